/*
 * Holds a no-argument callback whose invoke does nothing.
 */
package com.example.rensaro.ui.dialog

// 默认的空回调
object ContinuousCheckIn4Action : Function0<Unit> {
    override fun invoke() {
    }

}
