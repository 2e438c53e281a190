package com.example.desktopmeow.viewmodel

import com.example.desktopmeow.api.apiService
import okhttp3.RequestBody

    /**
     * Sends the subscription-check request body unchanged to the API service.
     */
    private suspend fun AppViewModelGoogleSubscribe1(requestBody: RequestBody) = apiService.googleCheckSub(requestBody)
