/*
 * Suspending pass-through that sends the given RequestBody to apiService.wxOrderCreate and returns
 * its result.
 */
package com.example.rensaro.viewmodel

import com.example.rensaro.api.apiService
import okhttp3.RequestBody

internal suspend fun requestWxOrderCreate(requestBody: RequestBody) = apiService.wxOrderCreate(requestBody)
