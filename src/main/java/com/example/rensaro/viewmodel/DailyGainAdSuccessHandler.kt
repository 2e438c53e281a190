/*
 * Success callback for a ConsumablesPool list: it marks the conditions bean checked in, refreshes
 * the UI, calls saveKitty, then forwards the list.
 */
package com.example.rensaro.viewmodel

import com.example.rensaro.bean.ConsumablesPool

internal class DailyGainAdSuccessHandler(
    private val model: AppViewModel,
    private val requestInterface: RequestInterface,
) : (ArrayList<ConsumablesPool>) -> Unit {

    override fun invoke(it: ArrayList<ConsumablesPool>) {
        // If conditionsBean holds null, this step is skipped but later steps still run.
        model.conditionsBean.value?.checkInOrNot = true
        model.catActionInterface?.checkInOrNoUI()
        model.saveKitty()
        requestInterface.success(it)
    }
}
