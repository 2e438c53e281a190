package com.example.desktopmeow.viewmodel

import com.example.desktopmeow.api.apiService
import com.example.desktopmeow.bean.DailyListBean
import com.example.desktopmeow.network.BaseResponse
import okhttp3.RequestBody
import java.util.ArrayList

/**
 * 请求每日任务列表。
 */
internal suspend fun AppViewModel.dailyListRequest(
    body: RequestBody,
): BaseResponse<ArrayList<DailyListBean>> = apiService.taskDailyList(body)
