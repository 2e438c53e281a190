/*
 * Trade-query success callback that reparses the result's string form into a JsonMap and hands it
 * to RequestJsonMap.
 */
package com.example.rensaro.viewmodel

import com.kongzue.baseokhttp.util.JsonMap

/**
 * 交易查询
 */
class AppViewModelTradeQuery2(private val requestJsonMap: RequestJsonMap):((Any?))->Unit {
    override fun invoke(it: Any?) {
        val parse = JsonMap.parse(it.toString())
        // The !! throws NullPointerException if JsonMap.parse returns null.
        requestJsonMap.success(parse!!)
    }
}
