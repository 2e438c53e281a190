package com.example.desktopmeow.viewmodel

import com.example.desktopmeow.api.apiService
import com.example.desktopmeow.bean.ComeBackGainBean
import com.example.desktopmeow.network.BaseResponse

/**
 * Takes no body and returns the comeback gain response unchanged.
 */
suspend fun comebackGainRequest(): BaseResponse<ComeBackGainBean> {
    return apiService.comebackGain()
}
