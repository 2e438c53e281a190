package com.example.desktopmeow.viewmodel

import com.example.desktopmeow.api.apiService
import com.example.desktopmeow.network.BaseResponse
import okhttp3.RequestBody

/**
 * The response type is unchecked, so success handlers receive the raw payload.
 */
suspend fun coinDeductionRequest(requestBody:RequestBody): BaseResponse<*> {
    return apiService.coinDeduction(requestBody)
}
