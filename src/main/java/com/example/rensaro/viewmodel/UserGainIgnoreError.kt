/*
 * Failure callback for the gain request that ignores every AppException it is given.
 */
package com.example.rensaro.viewmodel

import com.example.rensaro.network.AppException

object UserGainIgnoreError : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        // 不处理错误
    }
}
