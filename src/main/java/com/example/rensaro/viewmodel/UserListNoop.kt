/*
 * Zero-argument callback that does nothing when invoked, for callers that require one.
 */
package com.example.rensaro.viewmodel

object UserListNoop : () -> Unit {
    override fun invoke() {
        // 无需额外处理
    }
}
