/*
 * Resets the check-in shown flag shared through DialogUtils, closes the dialog, then passes any
 * returned consumables to the reward popup with the obtain type fixed at construction.
 */
package com.example.rensaro.ui.dialog

import android.app.Dialog

import com.example.rensaro.bean.ConsumablesPool
import com.example.rensaro.ui.aty.AppActivity
import com.example.rensaro.viewmodel.AppViewModel
import com.example.rensaro.viewmodel.RequestInterface

/**
 * Clears the shown flag, then dismisses; the reward popup opens only for a non-empty list.
 */
internal class CheckIn4Dialog27Success(
    private val dialog: Dialog,
    private val activity: AppActivity,
    private val appViewModel: AppViewModel,
    private val obtaintype: Int,
) : RequestInterface {
    override fun success(list: ArrayList<ConsumablesPool>?) {
        // Every CheckIn4 success handler resets this same shared flag.
        DialogUtils.qiandaoDialogIsShow = false
        dialog.dismiss()
        // A null or empty list still leaves the dialog closed.
        list?.let {
            if (it.isNotEmpty()) {
                DialogUtils.congratulationsOnObtaining(activity, it, appViewModel, obtaintype)
            }
        }
    }
}
