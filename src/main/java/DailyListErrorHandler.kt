package com.example.desktopmeow.viewmodel

import com.example.desktopmeow.network.AppException
import com.example.desktopmeow.utils.LogUtils

private class DailyListErrorHandler(private val model: AppViewModel) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        LogUtils.debugLongInfo("tokenOut", "taskDailyList===app======error=====" + it)
        // Shows the dialog with no data; a null exception message becomes an empty string.
        model.catActionInterface?.getSigninDialog(null, null, it.message ?: "")
    }
}
