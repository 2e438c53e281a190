/*
 * Makes the same dailyCheckout call as dailyGainCheckoutRequest, stamped with the current
 * epoch-millisecond time.
 */
package com.example.rensaro.viewmodel

import com.example.rensaro.api.apiService
import com.example.rensaro.network.BaseResponse

internal suspend fun dailyGainCheckoutRetryRequest(): BaseResponse<Any> {
    return apiService.dailyCheckout(System.currentTimeMillis())
}
