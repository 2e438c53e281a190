package com.example.desktopmeow.viewmodel

import com.example.desktopmeow.api.apiService
import com.example.desktopmeow.network.BaseResponse
import com.kongzue.baseokhttp.util.JsonMap

/**
 * 请求分享奖励金币。
 */
internal suspend fun AppViewModel.shareCoinRequest(): BaseResponse<JsonMap> =
    apiService.addShareCoin()
