/*
 * Forwards the caller's request body to apiService.adPay; the return type comes from that call.
 */
package com.example.rensaro.viewmodel

import com.example.rensaro.api.apiService
import okhttp3.RequestBody

suspend fun adPay(body: RequestBody) = apiService.adPay(body)
