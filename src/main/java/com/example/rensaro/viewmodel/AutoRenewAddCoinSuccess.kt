/*
 * Handles a successful auto-renew coin result by logging it and showing the congratulations dialog
 * for itList, handing over a lambda that re-requests limit-gift status.
 */
package com.example.rensaro.viewmodel

import android.util.Log
import com.example.rensaro.bean.ConsumablesPool
import com.example.rensaro.ui.aty.AppActivity
import com.example.rensaro.ui.dialog.DialogUtils

internal class AutoRenewAddCoinSuccess(
    private val activity: AppActivity,
    private val itList: ArrayList<ConsumablesPool>,
    private val viewModel: AppViewModel
) : Function1<Any?, Unit> {

    override fun invoke(t: Any?) {
        // A null result still logs, because the string template prints it as null.
        Log.d("zdl", "========autoRenewAddCoin==========${t}")
        DialogUtils.congratulationsOnObtaining(activity, itList, viewModel, 1) {
            viewModel.getLimitGiftStatus(activity)
        }
    }
}
