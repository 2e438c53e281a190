package com.example.rensaro.viewmodel

import com.example.rensaro.api.apiService
import com.example.rensaro.network.BaseResponse
import com.kongzue.baseokhttp.util.JsonMap
import okhttp3.RequestBody

/**
 * 提交用户信息。
 */
internal suspend fun AppViewModel.saveInfoRequest(body: RequestBody): BaseResponse<JsonMap> =
    apiService.saveInfo(body)
