/*
 * Fetches a list of ConsumablesPool entries through apiService.userGain, suspending until it
 * completes, and returns the BaseResponse unchanged.
 */
package com.example.rensaro.viewmodel

import com.example.rensaro.api.apiService
import com.example.rensaro.bean.ConsumablesPool
import com.example.rensaro.network.BaseResponse
import java.util.ArrayList

suspend fun userGainRequest(): BaseResponse<ArrayList<ConsumablesPool>> {
    return apiService.userGain()
}
