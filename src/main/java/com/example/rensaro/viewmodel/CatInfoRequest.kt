/*
 * Suspending call that posts the body to catInformationGet and returns its CatInfoBean response
 * unchanged.
 */
package com.example.rensaro.viewmodel

import com.example.rensaro.api.apiService
import com.example.rensaro.bean.CatInfoBean
import com.example.rensaro.network.BaseResponse
import okhttp3.RequestBody

suspend fun catInfoRequest(requestBody:RequestBody): BaseResponse<CatInfoBean> {
    return apiService.catInformationGet(requestBody)
}
