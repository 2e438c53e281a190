package com.example.rensaro.ui.dialog

import com.example.rensaro.bean.ConsumablesPool
import com.example.rensaro.ui.aty.AppActivity
import com.example.rensaro.viewmodel.AppViewModel
import com.example.rensaro.viewmodel.RequestInterface
import java.util.ArrayList

/**
 * Reopens the reward dialog with tag 1 after an ad-backed claim; a null list shows nothing.
 */
class ClaimRewardsGainRequest(
    private val activity: AppActivity, private val appViewModel: AppViewModel
) : RequestInterface {

    override fun success(list: ArrayList<ConsumablesPool>?) {
        list?.let {
            DialogUtils.goOutToClaimRewards(activity, appViewModel, it, 1)
        }
    }
}
