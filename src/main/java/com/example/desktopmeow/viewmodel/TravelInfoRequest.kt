package com.example.desktopmeow.viewmodel

import com.example.desktopmeow.api.apiService
import com.example.desktopmeow.bean.TravelBean
import com.example.desktopmeow.network.BaseResponse
import okhttp3.RequestBody

/**
 * 游历信息接口
 */
suspend fun travelInfoRequest(requestBody: RequestBody): BaseResponse<TravelBean> {
    // Uses the travelV2Info endpoint, the same one travelV2InfoRequest calls.
    return apiService.travelV2Info(requestBody)
}
