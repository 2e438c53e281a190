package com.example.desktopmeow.viewmodel

import com.example.desktopmeow.api.apiService
import com.example.desktopmeow.bean.DailyListBean
import com.example.desktopmeow.network.BaseResponse
import okhttp3.RequestBody

/**
 * The body is forwarded unchanged; building it is left to the caller.
 */
private suspend fun taskDailyListRequest(body: RequestBody): BaseResponse<ArrayList<DailyListBean>> {
    return apiService.taskDailyList(body)
}
