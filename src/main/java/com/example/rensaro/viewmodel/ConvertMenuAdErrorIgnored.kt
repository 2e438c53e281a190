/*
 * Error callback that takes an AppException and leaves it unhandled.
 */
package com.example.rensaro.viewmodel

import com.example.rensaro.network.AppException

internal object ConvertMenuAdErrorIgnored : Function1<AppException, Unit> {

    override fun invoke(p1: AppException) {
    }
}
