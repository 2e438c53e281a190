/*
 * Calls apiService.dailyGainAd with the current epoch-millisecond time and returns the wrapped
 * ConsumablesPool list.
 */
package com.example.rensaro.viewmodel

import com.example.rensaro.api.apiService
import com.example.rensaro.bean.ConsumablesPool
import com.example.rensaro.network.BaseResponse

internal suspend fun dailyGainAdRequest(): BaseResponse<ArrayList<ConsumablesPool>> {
    return apiService.dailyGainAd(System.currentTimeMillis())
}
