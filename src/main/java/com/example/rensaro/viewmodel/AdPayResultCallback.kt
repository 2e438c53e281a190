/*
 * Hands an adPay result to RequestJsonMap.success after parsing its text as a JsonMap.
 */
package com.example.rensaro.viewmodel

import com.kongzue.baseokhttp.util.JsonMap

internal class AdPayResultCallback(private val requestJsonMap: RequestJsonMap) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        // A null result becomes the text "null" before parsing, and the !! throws if parse returns
        // null.
        requestJsonMap.success(JsonMap.parse(it.toString())!!) // adPay 请求成功
    }
}
