/*
 * Handles a failed Google subscription check for one order. For codes 3001006, 3001008 and 3001009
 * it removes the order from the "subscribe_list" map and reports the code. Otherwise it calls
 * viewModel.googleSubscribe with retryNum+1 one second later, and it reports once the limit is
 * hit. Reported failures carry a null pool.
 */
package com.example.rensaro.viewmodel

import android.os.Handler
import com.android.billingclient.api.Purchase
import com.example.rensaro.bean.ConsumablesPool
import com.example.rensaro.network.AppException
import com.example.rensaro.utils.GsonUtils
import com.example.rensaro.utils.SpUtils
import com.google.gson.Gson
import java.util.ArrayList
import java.util.HashMap

internal class AppViewModelGoogleSubscribe3(
    private val outTradeNo: String,
    private val action: (Int, ArrayList<ConsumablesPool>?) -> Unit,
    private val retryNum: Int,
    private val viewModel: AppViewModel,
    private val purchase: Purchase
) : Function1<AppException, Unit> {
    override fun invoke(it: AppException) {
        when(it.errCode){
            3001006,3001008,3001009 -> {
                // Drop the order from the stored subscription list
                val strSubscribeList = SpUtils.getString("subscribe_list","")
                val gson = GsonUtils.getInstance().getGson()
                var list =
                    gson.fromJson<HashMap<String,String>>(strSubscribeList, AppViewModelGoogleSubscribe3Map1().type)
                if(list == null){
                    list = hashMapOf()
                }
                list.remove(outTradeNo)
                SpUtils.putString("subscribe_list",Gson().toJson(list))
                action(it.errCode,null)
            }
            else->{
                // Retry the check after one second
                if(retryNum < 3){
                    Handler().postDelayed(
                        {viewModel.googleSubscribe(outTradeNo,purchase,action,retryNum+1)}, 1000
                    )
                }else{
                    action(it.errCode,null)
                }
            }
        }
    }

}
