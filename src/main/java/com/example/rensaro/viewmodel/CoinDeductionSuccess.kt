/*
 * Success callback that parses the payload as JSON and calls RequestJsonMap.success only when its
 * status is 0.
 */
package com.example.rensaro.viewmodel

import com.kongzue.baseokhttp.util.JsonMap

class CoinDeductionSuccess(private val requestJsonMap: RequestJsonMap): (Any?) -> Unit {
    override fun invoke(data: Any?) {
        // This depends on the payload's toString giving JSON text, and a null payload becomes
        // "null".
        val resultString: String = data.toString()
        val resultJson = JsonMap.parse(resultString)
        val status = resultJson.getInt("status")
        // Any other status, such as 1, returns without notifying the caller.
        if (status == 0){
            requestJsonMap.success(resultJson)
        }
    }
}
