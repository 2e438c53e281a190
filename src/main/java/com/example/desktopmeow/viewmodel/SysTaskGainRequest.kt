package com.example.desktopmeow.viewmodel

import com.example.desktopmeow.api.apiService
import com.example.desktopmeow.bean.ConsumablesPool
import com.example.desktopmeow.network.BaseResponse
import okhttp3.RequestBody

/**
 * 任务完成接口
 */
suspend fun sysTaskGainRequest(requestBody: RequestBody): BaseResponse<ArrayList<ConsumablesPool>> {
    // Returns the list of consumables granted for the completed task, as the server sends it.
    return apiService.sysTaskGain(requestBody)
}
