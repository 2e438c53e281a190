package com.example.rensaro.viewmodel

import com.example.rensaro.api.apiService
import com.example.rensaro.bean.DailyListBean
import com.example.rensaro.network.BaseResponse
import okhttp3.RequestBody
import java.util.ArrayList

/**
 * 请求每日任务列表。
 */
internal suspend fun AppViewModel.dailyListRequest(
    body: RequestBody,
): BaseResponse<ArrayList<DailyListBean>> = apiService.taskDailyList(body)
