package com.example.desktopmeow.viewmodel

import com.example.desktopmeow.api.apiService
import com.example.desktopmeow.network.BaseResponse
import okhttp3.RequestBody

/**
 * Suspends until the auto-renew add-coin call returns; response body type is left unchecked.
 */
private suspend fun autoRenewAddCoinRequest(requestBody: RequestBody): BaseResponse<*> {
    return apiService.autoRenewAddCoin(requestBody)
}
