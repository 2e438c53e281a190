/*
 * Suspends while the request body is posted to apiService.orderCreate, then returns that call's
 * BaseResponse of JsonMap unchanged.
 */
package com.example.rensaro.viewmodel

import com.example.rensaro.api.apiService
import com.example.rensaro.network.BaseResponse
import com.kongzue.baseokhttp.util.JsonMap
import okhttp3.RequestBody

suspend fun aliPayOrder(body: RequestBody): BaseResponse<JsonMap> =
    apiService.orderCreate(body)
