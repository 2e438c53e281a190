package com.example.desktopmeow.viewmodel

import com.example.desktopmeow.api.apiService
import com.example.desktopmeow.bean.LoginInforBean
import com.example.desktopmeow.network.BaseResponse
import okhttp3.RequestBody

/**
 * 游客登录
 */
suspend fun touristLoginRequest(requestBody: RequestBody): BaseResponse<LoginInforBean> {
    // Tourist login goes through the userBind endpoint and yields the login info bean.
    return apiService.userBind(requestBody)
}
