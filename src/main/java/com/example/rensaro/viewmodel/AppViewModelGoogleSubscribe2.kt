/*
 * Handles a successful subscription check. It removes the order's entry from the map stored under
 * "subscribe_list", then passes result code 0 and the received pool, which may be null, to action.
 */
package com.example.rensaro.viewmodel

import com.example.rensaro.bean.ConsumablesPool
import com.example.rensaro.utils.GsonUtils
import com.example.rensaro.utils.SpUtils
import com.google.gson.Gson
import java.util.ArrayList
import java.util.HashMap

internal class AppViewModelGoogleSubscribe2(
    private val outTradeNo: String,
    private val action: (Int, ArrayList<ConsumablesPool>?) -> Unit
) : Function1<ArrayList<ConsumablesPool>?, Unit> {
    override fun invoke(it: ArrayList<ConsumablesPool>?) {
        // Drop the order from the stored subscription list
        val strSubscribeList = SpUtils.getString("subscribe_list","")
        val gson = GsonUtils.getInstance().getGson()
        var list =
            gson.fromJson<HashMap<String,String>>(strSubscribeList, AppViewModelGoogleSubscribe2Map1().type)
        if(list == null){
            list = hashMapOf()
        }
        list.remove(outTradeNo)
        SpUtils.putString("subscribe_list",Gson().toJson(list))
        action(0,it)
    }

}
