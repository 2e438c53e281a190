/*
 * Accepts a JsonMap as a one-argument function and returns without reading it.
 */
package com.example.rensaro.viewmodel

import com.kongzue.baseokhttp.util.JsonMap

internal object AliPayResultHandler : (JsonMap) -> Unit {
    override fun invoke(it: JsonMap) {
    }
}
