package com.example.desktopmeow.viewmodel

import com.example.desktopmeow.api.apiService
import com.example.desktopmeow.bean.CategoryDataBean
import com.example.desktopmeow.network.BaseResponse
import okhttp3.RequestBody

/**
 * Posts the body to the category data endpoint and returns the wrapped response unchanged, without
 * retry.
 */
suspend fun categoryDataRequest1(requestBody:RequestBody): BaseResponse<CategoryDataBean> {
    return apiService.categoryData(requestBody)
}
