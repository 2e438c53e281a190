package com.example.desktopmeow.viewmodel

import com.example.desktopmeow.api.getApiService
import com.example.desktopmeow.network.BaseResponse
import okhttp3.RequestBody

suspend fun userFeedBackRequest(requestBody: RequestBody): BaseResponse<Any?> {
    // The first argument is a fixed string sent with every feedback call.
    return getApiService().userFeedBack("whatever_you_want_to_set", requestBody)
}
