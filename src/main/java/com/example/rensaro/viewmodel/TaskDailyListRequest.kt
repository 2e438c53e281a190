/*
 * File-private helper that sends the given RequestBody to apiService.taskDailyList and returns the
 * wrapped DailyListBean list.
 */
package com.example.rensaro.viewmodel

import com.example.rensaro.api.apiService
import com.example.rensaro.bean.DailyListBean
import com.example.rensaro.network.BaseResponse
import okhttp3.RequestBody

private suspend fun taskDailyListRequest(body: RequestBody): BaseResponse<ArrayList<DailyListBean>> {
    return apiService.taskDailyList(body)
}
