/*
 * Accepts the save-info response map and discards it without reading any field.
 */
package com.example.rensaro.viewmodel

import com.kongzue.baseokhttp.util.JsonMap

/**
 * 忽略提交用户信息的返回结果。
 */
internal object SaveInfoSuccessIgnored : (JsonMap) -> Unit {
    override fun invoke(it: JsonMap) = Unit
}
