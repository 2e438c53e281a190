package com.example.desktopmeow.viewmodel

import com.example.desktopmeow.api.apiService
import com.example.desktopmeow.bean.ComeBackGainBean
import com.example.desktopmeow.network.BaseResponse

/**
 * Takes no body and returns the ad comeback gain response unchanged.
 */
suspend fun comebackGainAdRequest(): BaseResponse<ComeBackGainBean> {
    return apiService.comebackGainAd()
}
