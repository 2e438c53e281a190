package com.example.rensaro.viewmodel

import com.example.rensaro.api.getApiService
import com.example.rensaro.network.BaseResponse
import okhttp3.RequestBody

suspend fun userFeedBackGsUserRequest(requestBody: RequestBody): BaseResponse<Any?> {
    // Same fixed first argument as the plain feedback request.
    return getApiService().userFeedBackGsUser("whatever_you_want_to_set", requestBody)
}
