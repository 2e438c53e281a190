/*
 * Forwards the caller's request body to apiService.buyAndUse; the return type comes from that
 * call.
 */
package com.example.rensaro.viewmodel

import com.example.rensaro.api.apiService
import okhttp3.RequestBody

suspend fun buyAndUse(body: RequestBody) = apiService.buyAndUse(body)
