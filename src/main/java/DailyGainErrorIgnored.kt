package com.example.desktopmeow.viewmodel

import com.example.desktopmeow.network.AppException

/**
 * Errors are dropped: check-in state stays unset and the caller gets no callback.
 */
private object DailyGainErrorIgnored : (AppException) -> Unit {
    override fun invoke(it: AppException) {}
}
