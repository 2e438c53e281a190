/*
 * Suspending configuration-update request sent through apiService.userSync, returning a
 * BaseResponse whose payload is a Boolean.
 */
package com.example.rensaro.viewmodel

import com.example.rensaro.api.apiService
import com.example.rensaro.network.BaseResponse
import okhttp3.RequestBody

/**
 * 修改配置接口
 */
suspend fun upConfigRequest(requestBody: RequestBody): BaseResponse<Boolean> {
    return apiService.userSync(requestBody)
}
