/*
 * Receives the result of a finished request. It first clears DialogUtils.qiandaoDialogIsShow, then
 * closes the dialog it was given, then hands any returned items to the reward popup with the
 * obtain type fixed at construction.
 */
package com.example.rensaro.ui.dialog

import android.app.Dialog

import com.example.rensaro.bean.ConsumablesPool
import com.example.rensaro.ui.aty.AppActivity
import com.example.rensaro.viewmodel.AppViewModel
import com.example.rensaro.viewmodel.RequestInterface

internal class CheckIn4Dialog23Success(
    private val dialog: Dialog,
    private val activity: AppActivity,
    private val appViewModel: AppViewModel,
    private val obtaintype: Int,
) : RequestInterface {
    override fun success(list: ArrayList<ConsumablesPool>?) {
        DialogUtils.qiandaoDialogIsShow = false
        dialog.dismiss()
        list?.let {
            // A null or empty list closes the dialog without showing anything else.
            if (it.isNotEmpty()) {
                DialogUtils.congratulationsOnObtaining(activity, it, appViewModel, obtaintype)
            }
        }
    }
}
