/*
 * Error handler for the daily task list request: on any AppException it calls order3 on the held
 * model with the held activity, then logs the error.
 */
package com.example.rensaro.viewmodel

import com.example.rensaro.network.AppException
import com.example.rensaro.ui.aty.AppActivity
import com.example.rensaro.utils.LogUtils

/**
 * 任务列表获取失败时直接继续执行 order3。
 */
internal class DailyListErrorCallback(
    private val model: AppViewModel,
    private val activity: AppActivity
) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        model.order3(activity)
        // The log runs after order3 returns, so a throw from order3 skips it.
        LogUtils.debugLongInfo("tokenOut", "taskDailyList===app======error=====$it")
    }
}
