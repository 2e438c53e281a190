/*
 * Error callback for AppException that ignores the error and does nothing.
 */
package com.example.rensaro.viewmodel

import com.example.rensaro.network.AppException

internal object DailyGainFallbackErrorIgnored : (AppException) -> Unit {
    override fun invoke(it: AppException) {}
}
