/*
 * Passes the returned ConsumablesPool list, which may be null, straight to the RequestInterface's
 * success method.
 */
package com.example.rensaro.viewmodel

import com.example.rensaro.bean.ConsumablesPool

class FunautoRenewTradeQuerySuccess(private val requestJsonMap: RequestInterface) :
    (ArrayList<ConsumablesPool>?) -> Unit {
    override fun invoke(purchasesList: ArrayList<ConsumablesPool>?) {
        requestJsonMap.success(purchasesList)
    }
}
