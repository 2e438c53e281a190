package com.example.desktopmeow.viewmodel

import com.example.desktopmeow.api.getApiService
import com.example.desktopmeow.network.BaseResponse
import okhttp3.RequestBody

/**
 * Forwards the body to useFreeItem and returns whatever response comes back.
 */
suspend fun useFreeItemRequest(requestBody: RequestBody): BaseResponse<Any?> {
    return getApiService().useFreeItem(requestBody)
}
