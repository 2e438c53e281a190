/*
 * Suspending task-completion request that passes the body to apiService.sysTaskGain and returns
 * its ConsumablesPool list response; any exception reaches the caller.
 */
package com.example.rensaro.viewmodel

import com.example.rensaro.api.apiService
import com.example.rensaro.bean.ConsumablesPool
import com.example.rensaro.network.BaseResponse
import okhttp3.RequestBody

/**
 * 任务完成接口
 */
suspend fun sysTaskGainRequest(requestBody: RequestBody): BaseResponse<ArrayList<ConsumablesPool>> {
    return apiService.sysTaskGain(requestBody)
}
