package com.example.rensaro.viewmodel

import com.example.rensaro.api.apiService
import okhttp3.RequestBody

/**
 * Sends the purchase for server-side checking; the body is built by the caller.
 */
class GoogleCheckRequest(private val requestBody: RequestBody) {
    suspend operator fun invoke() = apiService.googleCheck(requestBody)
}
