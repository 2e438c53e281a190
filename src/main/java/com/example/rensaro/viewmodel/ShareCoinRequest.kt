package com.example.rensaro.viewmodel

import com.example.rensaro.api.apiService
import com.example.rensaro.network.BaseResponse
import com.kongzue.baseokhttp.util.JsonMap

/**
 * 请求分享奖励金币。
 */
internal suspend fun AppViewModel.shareCoinRequest(): BaseResponse<JsonMap> =
    apiService.addShareCoin()
