/*
 * Handles the newcomer gift package reward response. It first refreshes the species UI through the
 * view model's optional catActionInterface. It then shows the congratulations dialog for a
 * non-empty reward list, handing action to it, or runs action directly when the list is null or
 * empty.
 */
package com.example.rensaro.ui.dialog

import com.example.rensaro.bean.ConsumablesPool
import com.example.rensaro.ui.aty.AppActivity
import com.example.rensaro.viewmodel.AppViewModel
import com.example.rensaro.viewmodel.RequestInterface

class NewcomerGiftPackageRewardCallback(
    private val appViewModel: AppViewModel,
    private val activity: AppActivity,
    private val action: () -> Unit
) : RequestInterface {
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
