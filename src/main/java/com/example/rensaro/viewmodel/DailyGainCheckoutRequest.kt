/*
 * Calls apiService.dailyCheckout with the current epoch-millisecond time and returns an untyped
 * response.
 */
package com.example.rensaro.viewmodel

import com.example.rensaro.api.apiService
import com.example.rensaro.network.BaseResponse

internal suspend fun dailyGainCheckoutRequest(): BaseResponse<Any> {
    return apiService.dailyCheckout(System.currentTimeMillis())
}
