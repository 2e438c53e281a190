/*
 * Suspending guest-login request that sends the body to apiService.userBind and returns the
 * LoginInforBean response as received.
 */
package com.example.rensaro.viewmodel

import com.example.rensaro.api.apiService
import com.example.rensaro.bean.LoginInforBean
import com.example.rensaro.network.BaseResponse
import okhttp3.RequestBody

/**
 * 游客登录
 */
suspend fun touristLoginRequest(requestBody: RequestBody): BaseResponse<LoginInforBean> {
    return apiService.userBind(requestBody)
}
