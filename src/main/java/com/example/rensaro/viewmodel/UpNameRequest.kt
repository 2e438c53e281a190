/*
 * Posts the given body through apiService.userSync, suspending until it completes, and returns the
 * Boolean BaseResponse unchanged.
 */
package com.example.rensaro.viewmodel

import com.example.rensaro.api.apiService
import com.example.rensaro.network.BaseResponse
import okhttp3.RequestBody

suspend fun upNameRequest(requestBody: RequestBody): BaseResponse<Boolean> {
    return apiService.userSync(requestBody)
}
