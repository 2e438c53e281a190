/*
 * A single shared (AppException) -> Unit callback with an empty body, so any error passed to it
 * has no effect.
 */
package com.example.rensaro.viewmodel

import com.example.rensaro.network.AppException

internal object DailyGainErrorIgnored : Function1<AppException, Unit> {

    override fun invoke(p1: AppException) {
    }
}
