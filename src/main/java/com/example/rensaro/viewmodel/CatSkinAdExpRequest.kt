/*
 * Suspends while the request body is posted to apiService.catSkinAdExp, then returns that call's
 * BaseResponse of JsonMap unchanged.
 */
package com.example.rensaro.viewmodel

import com.example.rensaro.api.apiService
import com.example.rensaro.network.BaseResponse
import com.kongzue.baseokhttp.util.JsonMap
import okhttp3.RequestBody

suspend fun catSkinAdExp(body: RequestBody): BaseResponse<JsonMap> =
    apiService.catSkinAdExp(body)
