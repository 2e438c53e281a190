/*
 * Same as consumeItemRequest: passes the body to apiService.consumeItem and returns the response.
 */
package com.example.rensaro.viewmodel

import com.example.rensaro.api.apiService
import com.example.rensaro.network.BaseResponse
import okhttp3.RequestBody

internal suspend fun consumeItemRequest2(requestBody: RequestBody): BaseResponse<*> {
    return apiService.consumeItem(requestBody)
}
