/*
 * Returns the result of apiService.googleOrderCreate for the given request body.
 */
package com.example.rensaro.viewmodel

import com.example.rensaro.api.apiService
import okhttp3.RequestBody

    internal suspend fun AppViewModelGoogleOrderCreate1(requestBody: RequestBody) = apiService.googleOrderCreate(requestBody)
