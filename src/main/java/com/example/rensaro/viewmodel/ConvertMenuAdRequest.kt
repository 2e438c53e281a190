/*
 * Passes the request body to apiService.convertMenuAd and returns the response with no typed
 * payload.
 */
package com.example.rensaro.viewmodel

import com.example.rensaro.api.apiService
import com.example.rensaro.network.BaseResponse
import okhttp3.RequestBody

internal suspend fun convertMenuAdRequest(requestBody: RequestBody): BaseResponse<*> {
    return apiService.convertMenuAd(requestBody)
}
