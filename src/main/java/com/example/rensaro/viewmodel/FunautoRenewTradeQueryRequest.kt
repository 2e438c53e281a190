/*
 * Holds a prepared RequestBody and sends it to funautoRenewTradeQuery on the shared API service
 * when invoked.
 */
package com.example.rensaro.viewmodel

import com.example.rensaro.api.apiService
import okhttp3.RequestBody

class FunautoRenewTradeQueryRequest(private val requestBody: RequestBody) {
    suspend operator fun invoke() = apiService.funautoRenewTradeQuery(requestBody)
}
