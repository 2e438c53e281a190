package com.example.desktopmeow.viewmodel

import com.example.desktopmeow.api.apiService
import com.example.desktopmeow.bean.TravelBean
import com.example.desktopmeow.network.BaseResponse
import okhttp3.RequestBody

/**
 * 游历信息接口 (v2)
 */
suspend fun travelV2InfoRequest(requestBody: RequestBody): BaseResponse<TravelBean> {
    // Same endpoint and return type as travelInfoRequest.
    return apiService.travelV2Info(requestBody)
}
