/*
 * A second error callback that receives an AppException and discards it.
 */
package com.example.rensaro.viewmodel

import com.example.rensaro.network.AppException

internal object ConsumeItemErrorIgnored2 : Function1<AppException, Unit> {

    override fun invoke(p1: AppException) {
    }
}
