/*
 * Holds a prepared RequestBody and sends it to the giftBoxList endpoint of the shared API service
 * when invoked.
 */
package com.example.rensaro.viewmodel

import com.example.rensaro.api.apiService
import okhttp3.RequestBody

class GetLimitGiftStatusRequest(private val requestBody: RequestBody) {
    suspend operator fun invoke() = apiService.giftBoxList(requestBody)
}
