/*
 * Receives the result of a finished request. It closes the given dialog, clears
 * DialogUtils.qiandaoDialogIsShow, and forwards a non-empty result list to the reward popup with
 * the stored obtain type.
 */
package com.example.rensaro.ui.dialog

import android.app.Dialog

import com.example.rensaro.bean.ConsumablesPool
import com.example.rensaro.ui.aty.AppActivity
import com.example.rensaro.viewmodel.AppViewModel
import com.example.rensaro.viewmodel.RequestInterface

internal class CheckIn4Dialog26Success(
    private val dialog: Dialog,
    private val activity: AppActivity,
    private val appViewModel: AppViewModel,
    private val obtaintype: Int,
) : RequestInterface {
    override fun success(list: ArrayList<ConsumablesPool>?) {
        dialog.dismiss()
        DialogUtils.qiandaoDialogIsShow = false
        list?.let {
            // An empty or null list skips the popup, but the dialog stays dismissed.
            if (it.isNotEmpty()) {
                DialogUtils.congratulationsOnObtaining(activity, it, appViewModel, obtaintype)
            }
        }
    }
}
