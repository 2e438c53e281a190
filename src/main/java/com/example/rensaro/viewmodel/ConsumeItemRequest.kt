/*
 * Sends the request body to apiService.consumeItem and returns its response untyped.
 */
package com.example.rensaro.viewmodel

import com.example.rensaro.api.apiService
import com.example.rensaro.network.BaseResponse
import okhttp3.RequestBody

internal suspend fun consumeItemRequest(requestBody: RequestBody): BaseResponse<*> {
    return apiService.consumeItem(requestBody)
}
