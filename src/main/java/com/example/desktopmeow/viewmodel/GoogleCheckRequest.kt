package com.example.desktopmeow.viewmodel

import com.example.desktopmeow.api.apiService
import okhttp3.RequestBody

/**
 * Sends the purchase for server-side checking; the body is built by the caller.
 */
class GoogleCheckRequest(private val requestBody: RequestBody) {
    suspend operator fun invoke() = apiService.googleCheck(requestBody)
}
