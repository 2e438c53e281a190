/*
 * Suspending call to categoryData returning the CategoryDataBean response, which behaves the same
 * as categoryDataRequest1.
 */
package com.example.rensaro.viewmodel

import com.example.rensaro.api.apiService
import com.example.rensaro.bean.CategoryDataBean
import com.example.rensaro.network.BaseResponse
import okhttp3.RequestBody

suspend fun categoryDataRequest4(requestBody:RequestBody): BaseResponse<CategoryDataBean> {
    return apiService.categoryData(requestBody)
}
