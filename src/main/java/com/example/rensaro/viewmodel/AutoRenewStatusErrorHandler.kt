/*
 * Accepts an AppException as a one-argument function and returns without reading it.
 */
package com.example.rensaro.viewmodel

import com.example.rensaro.network.AppException

internal object AutoRenewStatusErrorHandler : (AppException) -> Unit {
    override fun invoke(it: AppException) {
    }
}
