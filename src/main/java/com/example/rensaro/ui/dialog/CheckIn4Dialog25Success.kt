/*
 * Receives the result of a finished request. It closes the given dialog before clearing
 * DialogUtils.qiandaoDialogIsShow, then passes any returned items to the reward popup with the
 * obtain type fixed at construction.
 */
package com.example.rensaro.ui.dialog

import android.app.Dialog

import com.example.rensaro.bean.ConsumablesPool
import com.example.rensaro.ui.aty.AppActivity
import com.example.rensaro.viewmodel.AppViewModel
import com.example.rensaro.viewmodel.RequestInterface

internal class CheckIn4Dialog25Success(
    private val dialog: Dialog,
    private val activity: AppActivity,
    private val appViewModel: AppViewModel,
    private val obtaintype: Int,
) : RequestInterface {
    override fun success(list: ArrayList<ConsumablesPool>?) {
        dialog.dismiss()
        DialogUtils.qiandaoDialogIsShow = false
        list?.let {
            // A null or empty list leaves only the dismissal and the cleared flag.
            if (it.isNotEmpty()) {
                DialogUtils.congratulationsOnObtaining(activity, it, appViewModel, obtaintype)
            }
        }
    }
}
