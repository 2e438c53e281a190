package com.example.desktopmeow.viewmodel

import com.example.desktopmeow.api.apiService
import com.example.desktopmeow.network.BaseResponse

/**
 * Sends the current time in milliseconds as the only argument, so every call passes a different
 * value.
 */
private suspend fun dailyGainCheckoutRequest(): BaseResponse<Any> {
    return apiService.dailyCheckout(System.currentTimeMillis())
}
