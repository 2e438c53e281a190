package com.example.desktopmeow.viewmodel

import com.example.desktopmeow.network.AppException

/**
 * Query errors are ignored here: nothing is reported or retried.
 */
object FunautoRenewTradeQueryFailure : (AppException) -> Unit {
    override fun invoke(it: AppException) {
    }
}
