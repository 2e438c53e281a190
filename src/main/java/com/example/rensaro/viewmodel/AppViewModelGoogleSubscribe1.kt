/*
 * Returns the result of apiService.googleCheckSub for the given request body.
 */
package com.example.rensaro.viewmodel

import com.example.rensaro.api.apiService
import okhttp3.RequestBody

    internal suspend fun AppViewModelGoogleSubscribe1(requestBody: RequestBody) = apiService.googleCheckSub(requestBody)
