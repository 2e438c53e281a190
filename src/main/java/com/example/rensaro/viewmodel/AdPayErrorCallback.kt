/*
 * Reports a failed adPay request to the given RequestData as success(false), so the exception's
 * details are not passed on.
 */
package com.example.rensaro.viewmodel

import com.example.rensaro.network.AppException

internal class AdPayErrorCallback(private val requestData: RequestData) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        requestData.success(false) // adPay 请求失败
    }
}
