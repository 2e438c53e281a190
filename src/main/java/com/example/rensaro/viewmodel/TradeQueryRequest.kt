/*
 * Suspending trade-query request that returns the BaseResponse from apiService.tradeQuery with a
 * star-projected payload type.
 */
package com.example.rensaro.viewmodel

import com.example.rensaro.api.apiService
import com.example.rensaro.network.BaseResponse
import okhttp3.RequestBody

/**
 * 交易查询
 */
suspend fun tradeQueryRequest(requestBody: RequestBody): BaseResponse<*> {
    return apiService.tradeQuery(requestBody)
}
