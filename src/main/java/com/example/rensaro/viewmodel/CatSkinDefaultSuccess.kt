/*
 * Success callback that passes the received JsonMap on to RequestJsonMap.success.
 */
package com.example.rensaro.viewmodel

import com.kongzue.baseokhttp.util.JsonMap

class CatSkinDefaultSuccess(private val requestJsonMap: RequestJsonMap) : (JsonMap) -> Unit {
    override fun invoke(jsonMap: JsonMap) {
        // The map is turned into a string and parsed again before it is handed on.
        requestJsonMap.success(JsonMap.parse(jsonMap.toString()))
    }
}
