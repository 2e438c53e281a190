/*
 * Suspending call with no request body that returns the ComeBackGainBean response from
 * comebackGainAd.
 */
package com.example.rensaro.viewmodel

import com.example.rensaro.api.apiService
import com.example.rensaro.bean.ComeBackGainBean
import com.example.rensaro.network.BaseResponse

suspend fun comebackGainAdRequest(): BaseResponse<ComeBackGainBean> {
    return apiService.comebackGainAd()
}
