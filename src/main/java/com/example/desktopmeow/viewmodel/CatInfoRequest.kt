package com.example.desktopmeow.viewmodel

import com.example.desktopmeow.api.apiService
import com.example.desktopmeow.bean.CatInfoBean
import com.example.desktopmeow.network.BaseResponse
import okhttp3.RequestBody

/**
 * Posts the body to the cat information endpoint and returns the wrapped response unchanged.
 */
suspend fun catInfoRequest(requestBody:RequestBody): BaseResponse<CatInfoBean> {
    return apiService.catInformationGet(requestBody)
}
