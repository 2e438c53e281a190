package com.example.desktopmeow.viewmodel

import com.example.desktopmeow.api.apiService
import com.example.desktopmeow.bean.ConsumablesPool
import com.example.desktopmeow.network.BaseResponse

/**
 * Passes the current millisecond time; the reply carries the list of consumables granted.
 */
private suspend fun dailyGainAdRequest(): BaseResponse<ArrayList<ConsumablesPool>> {
    return apiService.dailyGainAd(System.currentTimeMillis())
}
