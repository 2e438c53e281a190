package com.example.desktopmeow.ui.dialog

import com.example.desktopmeow.bean.ConsumablesPool
import com.example.desktopmeow.ui.aty.AppActivity
import com.example.desktopmeow.viewmodel.AppViewModel
import com.example.desktopmeow.viewmodel.RequestInterface

class NewcomerGiftPackageRewardCallback(
    private val appViewModel: AppViewModel,
    private val activity: AppActivity,
    private val action: () -> Unit
) : RequestInterface {
    /**
     * Refreshes the cat UI first; with rewards, the obtained dialog takes over calling action,
     * otherwise action runs at once.
     */
    override fun success(it: ArrayList<ConsumablesPool>?) {
        appViewModel.catActionInterface?.speciesUI()
        if (!it.isNullOrEmpty()) {
            DialogUtils.congratulationsOnObtaining(
                activity, it, appViewModel, 0, action = action
            )
        } else {
            action.invoke()
        }
    }
}
