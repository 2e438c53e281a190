/*
 * Posts the request body to apiService.userFeedBack with a fixed first string argument and returns
 * the untyped BaseResponse as is.
 */
package com.example.rensaro.viewmodel

import com.example.rensaro.api.apiService
import com.example.rensaro.network.BaseResponse
import okhttp3.RequestBody

suspend fun userFeedBackRequest(requestBody: RequestBody): BaseResponse<*> {
    return apiService.userFeedBack("whatever_you_want_to_set", requestBody)
}
