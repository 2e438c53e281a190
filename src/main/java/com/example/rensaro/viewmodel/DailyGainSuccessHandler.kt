/*
 * Runs the same steps as DailyGainAdSuccessHandler: it marks the conditions bean checked in,
 * refreshes the UI, and calls saveKitty before forwarding the list.
 */
package com.example.rensaro.viewmodel

import com.example.rensaro.bean.ConsumablesPool

internal class DailyGainSuccessHandler(
    private val model: AppViewModel,
    private val requestInterface: RequestInterface,
) : (ArrayList<ConsumablesPool>) -> Unit {

    override fun invoke(it: ArrayList<ConsumablesPool>) {
        model.conditionsBean.value?.checkInOrNot = true
        model.catActionInterface?.checkInOrNoUI()
        model.saveKitty()
        requestInterface.success(it)
    }
}
