/*
 * Success callback that receives a non-null JsonMap; it declares no failure method.
 */
package com.example.rensaro.viewmodel

import com.kongzue.baseokhttp.util.JsonMap

interface RequestJsonMap {
    fun success(data: JsonMap)
}
