/*
 * Success callback that logs the received DailyListBean list, then opens the sign-in dialog with
 * that list and the DailyAttendanceBean supplied at construction.
 */
package com.example.rensaro.viewmodel

import com.example.rensaro.bean.DailyAttendanceBean
import com.example.rensaro.bean.DailyListBean
import com.example.rensaro.utils.LogUtils

internal class DailyListSuccessHandler(
    private val model: AppViewModel,
    private val itDait: DailyAttendanceBean?,
) : (ArrayList<DailyListBean>) -> Unit {

    override fun invoke(it: ArrayList<DailyListBean>) {

        LogUtils.debugLongInfo("tokenOut", "taskDailyList===app======success=====" + it)
        // itDait may be null, and the empty message distinguishes this path from
        // DailyListErrorHandler.
        model.catActionInterface?.getSigninDialog(itDait, it, "")
    }
}
