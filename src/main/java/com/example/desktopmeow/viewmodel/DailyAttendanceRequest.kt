package com.example.desktopmeow.viewmodel

import com.example.desktopmeow.api.apiService
import com.example.desktopmeow.bean.DailyAttendanceBean
import com.example.desktopmeow.network.BaseResponse

/**
 * 以当前时间戳请求签到数据。
 */
internal suspend fun AppViewModel.dailyAttendanceRequest(): BaseResponse<DailyAttendanceBean> =
    apiService.daily2List(System.currentTimeMillis())
