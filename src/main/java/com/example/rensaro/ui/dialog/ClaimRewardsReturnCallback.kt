package com.example.rensaro.ui.dialog

import com.example.rensaro.bean.ConsumablesPool
import com.example.rensaro.ui.aty.AppActivity
import com.example.rensaro.viewmodel.AppViewModel
import com.example.rensaro.viewmodel.RequestInterface
import java.util.ArrayList

/**
 * Same as the ad path, but used when the ad is skipped for subscribers or ad-free users.
 */
class ClaimRewardsReturnCallback(
    private val activity: AppActivity,
    private val appViewModel: AppViewModel,
) : RequestInterface {
    override fun success(list: ArrayList<ConsumablesPool>?) {
        list?.let {
            DialogUtils.goOutToClaimRewards(activity,appViewModel,it, typeId = 1)
        }
    }
}
