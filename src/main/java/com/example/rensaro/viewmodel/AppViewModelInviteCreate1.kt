/*
 * Returns the result of apiService.inviteCreate for the given request body.
 */
package com.example.rensaro.viewmodel

import com.example.rensaro.api.apiService
import okhttp3.RequestBody

    internal suspend fun AppViewModelInviteCreate1(requestBody: RequestBody) = apiService.inviteCreate(requestBody)
