package com.example.desktopmeow.viewmodel

import com.example.desktopmeow.network.AppException

/**
 * Request errors are ignored here: nothing is reported or retried.
 */
object DailyList2Failure : (AppException) -> Unit {
    override fun invoke(it: AppException) {
    }
}
