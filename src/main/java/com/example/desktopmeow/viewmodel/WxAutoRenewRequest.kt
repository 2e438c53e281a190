package com.example.desktopmeow.viewmodel

import com.example.desktopmeow.api.apiService
import okhttp3.RequestBody

/**
 * Sends the caller's body unchanged; the caller builds the renewal payload.
 */
internal suspend fun requestWxAutoRenew(requestBody: RequestBody) = apiService.wxAutoRenew(requestBody)
