/*
 * Failure handler for the auto-renew trade query; it ignores the AppException.
 */
package com.example.rensaro.viewmodel

import com.example.rensaro.network.AppException

object FunautoRenewTradeQueryFailure : (AppException) -> Unit {
    override fun invoke(it: AppException) {
    }
}
