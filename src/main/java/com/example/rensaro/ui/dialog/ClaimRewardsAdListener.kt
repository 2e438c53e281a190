package com.example.rensaro.ui.dialog

import com.example.rensaro.ad.AdUtils
import com.example.rensaro.ui.aty.AppActivity
import com.example.rensaro.viewmodel.AppViewModel
import com.kongzue.dialogx.dialogs.CustomDialog

/**
 * Acts only when the ad reports click 1; any other value leaves the dialog open and grants
 * nothing.
 */
class ClaimRewardsAdListener(
    dialog: CustomDialog?,
    appViewModel: AppViewModel,
    activity: AppActivity
) : AdUtils.Lister {
    private val dialog = dialog
    private val appViewModel = appViewModel
    private val activity = activity

    override fun onClick(click: Int) {
        if (click == 1) {
            dialog?.dismiss()
            appViewModel.travelStartAnimat()
            // Errors are dropped, so a failed claim after a watched ad shows nothing.
            appViewModel.comebackGainAd(
                ClaimRewardsGainRequest(activity, appViewModel),
                ClaimAdErrorIgnore
            )
        }
    }
}
