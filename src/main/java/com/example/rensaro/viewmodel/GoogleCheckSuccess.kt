/*
 * After the server confirms a Google purchase, this removes its order number from the JSON map of
 * pending purchases stored under purchase_list. It then saves the map back and reports code 0 with
 * the returned list to the action.
 */
package com.example.rensaro.viewmodel

import com.example.rensaro.bean.ConsumablesPool
import com.example.rensaro.utils.GsonUtils
import com.example.rensaro.utils.SpUtils
import com.google.gson.Gson

class GoogleCheckSuccess(
    private val outTradeNo: String,
    private val action: (Int, ArrayList<ConsumablesPool>?) -> Unit
) :
    (ArrayList<ConsumablesPool>?) -> Unit {
    override fun invoke(purchasesList: ArrayList<ConsumablesPool>?) {
        //可以删除订单号了
        var purchases_map =
            SpUtils.getString("purchase_list", "")
        var map = GsonUtils.getInstance().gson.fromJson<HashMap<String, String>>(
            purchases_map,
            com.example.rensaro.viewmodel.GoogleCheckMapType().getType()
        )
        // Gson returns null for an empty stored string, so an empty map is used instead.
        if (map == null) {
            map = java.util.HashMap<String, String>()
        }
        // Removing an order number that is not present leaves the map unchanged, but it is still
        // saved.
        map.remove(outTradeNo)
        SpUtils.putString("purchase_list", Gson().toJson(map))
        action.invoke(0, purchasesList)
    }
}
