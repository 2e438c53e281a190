/*
 * Suspending travel-info request that passes the body to apiService.travelV2Info and returns the
 * TravelBean response without changes.
 */
package com.example.rensaro.viewmodel

import com.example.rensaro.api.apiService
import com.example.rensaro.bean.TravelBean
import com.example.rensaro.network.BaseResponse
import okhttp3.RequestBody

/**
 * 游历信息接口 (v2)
 */
suspend fun travelV2InfoRequest(requestBody: RequestBody): BaseResponse<TravelBean> {
    return apiService.travelV2Info(requestBody)
}
