/*
 * Forwards the request body to apiService.autoRenewCoinList and returns its response, typed as a
 * list of ConsumablesPool entries.
 */
package com.example.rensaro.viewmodel

import com.example.rensaro.api.apiService
import com.example.rensaro.bean.ConsumablesPool
import com.example.rensaro.network.BaseResponse
import okhttp3.RequestBody

internal suspend fun autoRenewCoinListRequest(requestBody: RequestBody): BaseResponse<ArrayList<ConsumablesPool>> {
    return apiService.autoRenewCoinList(requestBody)
}
