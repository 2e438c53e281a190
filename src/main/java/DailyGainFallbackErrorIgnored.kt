package com.example.desktopmeow.viewmodel

import com.example.desktopmeow.network.AppException

/**
 * Failures of the fallback path are dropped too, with no callback to the caller.
 */
private object DailyGainFallbackErrorIgnored : (AppException) -> Unit {
    override fun invoke(it: AppException) {}
}
