/*
 * Handles the end of a rewarded ad: only closeAdState 1 claims the reward through
 * dailyGain(false), and failures are shown by ContinuousCheckIn4ClickError's toast.
 */
package com.example.rensaro.ui.dialog

import android.app.Dialog
import com.example.rensaro.ad.AdUtils
import com.example.rensaro.bean.ConsumablesPool
import com.example.rensaro.ui.aty.AppActivity
import com.example.rensaro.viewmodel.AppViewModel
import com.example.rensaro.viewmodel.RequestInterface

class ContinuousCheckIn4Lister(
    private val appViewModel: AppViewModel,
    private val dialog: Dialog,
    private val activity: AppActivity,
    private val obtainType: Int
) : AdUtils.Lister {
    override fun onClick(closeAdState: Int) {
        if (closeAdState == 1) {
            //领取
            appViewModel.dailyGain(
                false,
                object :RequestInterface{
                    override fun success(params: java.util.ArrayList<ConsumablesPool>?) {
                        // The flag is reset and the dialog dismissed before the result check, so a
                        // null or empty list still closes it, just without the congratulations
                        // dialog.
                        DialogUtils.qiandaoDialogIsShow = false
                        dialog.dismiss()
                        if (params == null || params.isEmpty()) return
                        DialogUtils.congratulationsOnObtaining(
                            activity,
                            params,
                            appViewModel,
                            obtainType)
                    }
                },
                ContinuousCheckIn4ClickError
            )
        }
    }
}
