/*
 * Receives event codes from AdUtils and reports each one to CocosManager. Code 1 also requests the
 * daily gain for the task at bean.taskIndex, unless that task's awardStatus is 2. A successful
 * result goes to CheckIn4Dialog27ClickSuccess, which closes the dialog, and a failure goes to
 * CheckIn4Dialog27ClickError.
 */
package com.example.rensaro.ui.dialog

import android.app.Dialog

import com.example.rensaro.ad.AdUtils
import com.example.rensaro.bean.DailyAttendanceBean
import com.example.rensaro.ui.aty.AppActivity
import com.example.rensaro.viewmodel.AppViewModel
import com.example.rensaro.viewmodel.CocosManager

internal class CheckIn4Dialog27AdListener(
    private val activity: AppActivity,
    private val bean: DailyAttendanceBean,
    private val appViewModel: AppViewModel,
    private val dialog: Dialog,
) : AdUtils.Lister {
    override fun onClick(i: Int) {
        when (i) {
            //激励视频广告播放完毕时回调
            1 -> {
                CocosManager.rewardedVideoAdDidClose(activity)
                // taskIndex must be a valid index into tasks, otherwise this lookup throws before
                // any request is made.
                val temp = bean.tasks[bean.taskIndex]
                val obtainType = temp.obtainType
                // With awardStatus 2 no request is sent, so the dialog stays open after the ad
                // closes.
                if (temp.awardStatus != 2) {
                    appViewModel.dailyGain(
                        true,
                        CheckIn4Dialog27ClickSuccess(
                            dialog,
                            activity,
                            appViewModel,
                            obtainType
                        ),
                        CheckIn4Dialog27ClickError
                    )
                }
            }
            // Codes other than 1, 2 and 3 fall through the when and are ignored.
            2 -> {
                CocosManager.clickSkip(activity)
            }
            //激励视频广告成功获得奖励
            3 -> {
                CocosManager.rewardDidSucceed(activity)
            }
        }
    }
}
