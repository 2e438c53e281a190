/*
 * Continuation callback for dealOldPurchases. It drops the handled key from the shared pending
 * map. It then calls the view model again with the remaining map, the returned list and the
 * original action.
 */
package com.example.rensaro.viewmodel

import com.example.rensaro.bean.ConsumablesPool

class DealOldPurchasesCallback(
    private val map: HashMap<String, String>,
    private val key: String,
    private val viewModel: AppViewModel,
    private val action: (ArrayList<ConsumablesPool>?) -> Unit
) :
    (Int?, ArrayList<ConsumablesPool>?) -> Unit {
    override fun invoke(integer: Int?, list: ArrayList<ConsumablesPool>?) {
        // The key is removed first, so the next dealOldPurchases call no longer sees this entry in
        // the map it receives.
        map.remove(key)
        viewModel.dealOldPurchases(map, list, action)
    }
}
