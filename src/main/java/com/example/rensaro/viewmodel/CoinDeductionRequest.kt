/*
 * Suspending call that posts the body to coinDeduction and returns a response whose payload type
 * is unspecified.
 */
package com.example.rensaro.viewmodel

import com.example.rensaro.api.apiService
import com.example.rensaro.network.BaseResponse
import okhttp3.RequestBody

suspend fun coinDeductionRequest(requestBody:RequestBody): BaseResponse<*> {
    return apiService.coinDeduction(requestBody)
}
