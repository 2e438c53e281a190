/*
 * Handles a failed Google purchase check for one order. For codes 3001006, 3001008 and 3001009 it
 * removes the order from the map stored under "purchase_list" and reports the code. For other
 * codes it calls viewModel.googleCheck again one second later with retryNum+1, until the limit is
 * reached. Whenever this class calls action, the pool it passes is null.
 */
package com.example.rensaro.viewmodel

import android.os.Handler
import com.android.billingclient.api.Purchase
import com.example.rensaro.bean.ConsumablesPool
import com.example.rensaro.network.AppException
import com.example.rensaro.utils.GsonUtils
import com.example.rensaro.utils.SpUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.ArrayList
import java.util.HashMap

internal class AppViewModelGoogleCheck3(private val outTradeNo: String, private val action:(errCode:Int, pool:ArrayList<ConsumablesPool>?)->Unit, private val retryNum:Int, private val viewModel:AppViewModel, private val purchase:Purchase
) : Function1<AppException, Unit> {
    override fun invoke(it: AppException) {
        when(it.errCode){
            3001006,3001008,3001009 -> {
                // Drop the order from the stored purchase list
                val strOrdersList = SpUtils.getString("purchase_list","")
                val gson = GsonUtils.getInstance().getGson()
                var list =
                    gson.fromJson<HashMap<String,String>>(strOrdersList, object : TypeToken<HashMap<String,String>>() {}.type)
                if(list == null){
                    list = hashMapOf()
                }
                list.remove(outTradeNo)
                SpUtils.putString("purchase_list",Gson().toJson(list))
                action(it.errCode,null)
            }
            else->{
                // Retry the check after one second
                if(retryNum < 5){
                    Handler().postDelayed(
                        {viewModel.googleCheck(outTradeNo,purchase,action,retryNum+1)}, 1000
                    )
                }else{
                    action(it.errCode,null)
                }
            }
        }
    }

}
