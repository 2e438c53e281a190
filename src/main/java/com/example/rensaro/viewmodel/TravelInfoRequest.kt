/*
 * Suspending travel-info request that calls apiService.travelV2Info, the same endpoint
 * travelV2InfoRequest uses, and returns its TravelBean response.
 */
package com.example.rensaro.viewmodel

import com.example.rensaro.api.apiService
import com.example.rensaro.bean.TravelBean
import com.example.rensaro.network.BaseResponse
import okhttp3.RequestBody

/**
 * 游历信息接口
 */
suspend fun travelInfoRequest(requestBody: RequestBody): BaseResponse<TravelBean> {
    return apiService.travelV2Info(requestBody)
}
