/*
 * Sends the caller's body through apiService.useFreeItem and returns its untyped BaseResponse
 * unchanged.
 */
package com.example.rensaro.viewmodel

import com.example.rensaro.api.apiService
import com.example.rensaro.network.BaseResponse
import okhttp3.RequestBody

suspend fun useFreeItemRequest(requestBody: RequestBody): BaseResponse<Any?> {
    return apiService.useFreeItem(requestBody)
}
