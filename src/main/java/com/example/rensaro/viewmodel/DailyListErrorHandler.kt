/*
 * Error callback that logs the AppException under the tokenOut tag, then shows the sign-in dialog
 * with the error text.
 */
package com.example.rensaro.viewmodel

import com.example.rensaro.network.AppException
import com.example.rensaro.utils.LogUtils

internal class DailyListErrorHandler(private val model: AppViewModel) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        LogUtils.debugLongInfo("tokenOut", "taskDailyList===app======error=====" + it)
        // A null message becomes an empty string, and both data arguments are null.
        model.catActionInterface?.getSigninDialog(null, null, it.message ?: "")
    }
}
