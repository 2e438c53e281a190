/*
 * Error callback that takes an AppException and does nothing with it.
 */
package com.example.rensaro.viewmodel

import com.example.rensaro.network.AppException

private object ConsumeItemErrorIgnored : Function1<AppException, Unit> {

    override fun invoke(p1: AppException) {
    }
}
