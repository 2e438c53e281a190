package com.example.desktopmeow.viewmodel

import com.example.desktopmeow.api.apiService
import com.example.desktopmeow.network.BaseResponse
import com.kongzue.baseokhttp.util.JsonMap
import okhttp3.RequestBody

/**
 * 提交用户信息。
 */
internal suspend fun AppViewModel.saveInfoRequest(body: RequestBody): BaseResponse<JsonMap> =
    apiService.saveInfo(body)
