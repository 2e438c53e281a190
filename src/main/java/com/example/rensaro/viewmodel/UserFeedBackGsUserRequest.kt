/*
 * Posts the request body to apiService.userFeedBackGsUser with a fixed first string argument and
 * returns the untyped BaseResponse unchanged.
 */
package com.example.rensaro.viewmodel

import com.example.rensaro.api.apiService
import com.example.rensaro.network.BaseResponse
import okhttp3.RequestBody

suspend fun userFeedBackGsUserRequest(requestBody: RequestBody): BaseResponse<*> {
    return apiService.userFeedBackGsUser("whatever_you_want_to_set", requestBody)
}
