package com.example.desktopmeow.viewmodel

import com.example.desktopmeow.api.apiService
import com.example.desktopmeow.network.BaseResponse
import okhttp3.RequestBody

/**
 * Same consume-item call as consumeItemRequest, with response body type left unchecked.
 */
private suspend fun consumeItemRequest2(requestBody: RequestBody): BaseResponse<*> {
    return apiService.consumeItem(requestBody)
}
