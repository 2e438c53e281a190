package com.example.desktopmeow.viewmodel

import com.example.desktopmeow.api.apiService
import com.example.desktopmeow.bean.ConsumablesPool
import com.example.desktopmeow.network.BaseResponse
import okhttp3.RequestBody

/**
 * Returns the typed pool list, unlike the other wrappers here whose response body type stays
 * unchecked.
 */
private suspend fun autoRenewCoinListRequest(requestBody: RequestBody): BaseResponse<ArrayList<ConsumablesPool>> {
    return apiService.autoRenewCoinList(requestBody)
}
