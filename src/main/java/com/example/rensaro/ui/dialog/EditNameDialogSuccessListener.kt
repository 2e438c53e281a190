/*
 * RequestData callback that, on success with either Boolean value, starts an incentive ad with no
 * listener unless the user is subscribed or has no-ad status.
 */
package com.example.rensaro.ui.dialog

import android.app.Activity
import com.example.rensaro.ad.AdUtils
import com.example.rensaro.viewmodel.AppViewModel
import com.example.rensaro.viewmodel.RequestData

class EditNameDialogSuccessListener(private val appViewModel: AppViewModel,private val activity: Activity): RequestData {
    override fun success(Success: Boolean) {
        if (!appViewModel.isSubscribeTo() && !appViewModel.isNoAd()) AdUtils.incentiveAd(activity,appViewModel, null)
    }
}
