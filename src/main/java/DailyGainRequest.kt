package com.example.desktopmeow.viewmodel

import com.example.desktopmeow.api.apiService
import com.example.desktopmeow.bean.ConsumablesPool
import com.example.desktopmeow.network.BaseResponse

/**
 * Passes the current millisecond time; the reply carries the consumables granted for the day.
 */
private suspend fun dailyGainRequest(): BaseResponse<ArrayList<ConsumablesPool>> {
    return apiService.dailyGain(System.currentTimeMillis())
}
