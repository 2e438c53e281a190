/*
 * Handles the result of a sysTaskGain request for one task row. When the list is non-empty, it
 * refreshes the ad list, shows the reward popup with obtain type 11, marks the row's bean with
 * status 2 and redraws that row.
 */
package com.example.rensaro.ui.dialog

import com.example.rensaro.bean.ConsumablesPool
import com.example.rensaro.bean.DailyListBean
import com.example.rensaro.ui.adp.DialogTaskAdp
import com.example.rensaro.ui.aty.AppActivity
import com.example.rensaro.viewmodel.AppViewModel
import com.example.rensaro.viewmodel.RequestInterface

internal class CheckIn4Dialog28GainSuccess(
    private val appViewModel: AppViewModel,
    private val activity: AppActivity,
    private val dailyListBean: DailyListBean,
    private val adapterTask: DialogTaskAdp,
    private val position: Int,
) : RequestInterface {
    override fun success(list: ArrayList<ConsumablesPool>?) {
        // A null or empty list changes nothing, so the row keeps status 1 and can be tapped again.
        list?.let {
            if (it.isNotEmpty()) {
                appViewModel.adList()
                DialogUtils.congratulationsOnObtaining(
                    activity,
                    it,
                    appViewModel,
                    11
                )
                // Status 2 makes the next tap on this row return early in
                // CheckIn4Dialog28ItemClickListener.
                dailyListBean.status = 2
                adapterTask.notifyItemChanged(position)
            }
        }
    }
}
