/*
 * Success handler for the daily task list: it logs the list, then hands the attendance bean, the
 * list and an Order3Retry to getSigninDialog2.
 */
package com.example.rensaro.viewmodel

import com.example.rensaro.bean.DailyAttendanceBean
import com.example.rensaro.bean.DailyListBean
import com.example.rensaro.ui.aty.AppActivity
import com.example.rensaro.utils.LogUtils
import java.util.ArrayList

/**
 * 任务列表获取成功后弹出签到对话框，并在其回调中继续执行 order3。
 */
internal class DailyListSuccessCallback(
    private val model: AppViewModel,
    private val itDait: DailyAttendanceBean,
    private val activity: AppActivity
) : (ArrayList<DailyListBean>) -> Unit {
    override fun invoke(it: ArrayList<DailyListBean>) {
        LogUtils.debugLongInfo("tokenOut", "taskDailyList===app======success=====$it")
        // When catActionInterface is null, no dialog is shown and order3 is not reached from this
        // path.
        model.catActionInterface?.getSigninDialog2(itDait, it, Order3Retry(model, activity))
    }
}
