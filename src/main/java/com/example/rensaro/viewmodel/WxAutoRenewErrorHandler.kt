/*
 * Function object that takes an AppException; its body is empty, so every error is dropped.
 */
package com.example.rensaro.viewmodel

import com.example.rensaro.network.AppException

internal object WxAutoRenewErrorHandler : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        // 请求失败时不做处理
    }
}
