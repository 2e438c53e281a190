package com.example.desktopmeow.ui.dialog

import com.example.desktopmeow.bean.ConsumablesPool
import com.example.desktopmeow.ui.aty.AppActivity
import com.example.desktopmeow.viewmodel.AppViewModel
import com.example.desktopmeow.viewmodel.RequestInterface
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
            DialogUtils.goOutToClaimRewards(activity,appViewModel,it, tag = 1)
        }
    }
}
