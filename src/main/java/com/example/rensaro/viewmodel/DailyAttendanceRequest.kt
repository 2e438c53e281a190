package com.example.rensaro.viewmodel

import com.example.rensaro.api.apiService
import com.example.rensaro.bean.DailyAttendanceBean
import com.example.rensaro.network.BaseResponse

/**
 * 以当前时间戳请求签到数据。
 */
internal suspend fun AppViewModel.dailyAttendanceRequest(): BaseResponse<DailyAttendanceBean> =
    apiService.daily2List(System.currentTimeMillis())
