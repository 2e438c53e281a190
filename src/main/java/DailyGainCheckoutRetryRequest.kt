package com.example.desktopmeow.viewmodel

import com.example.desktopmeow.api.apiService
import com.example.desktopmeow.network.BaseResponse

/**
 * Same call as the first checkout request, again stamped with a fresh current time.
 */
private suspend fun dailyGainCheckoutRetryRequest(): BaseResponse<Any> {
    return apiService.dailyCheckout(System.currentTimeMillis())
}
