package com.example.desktopmeow.viewmodel

import com.example.desktopmeow.api.apiService
import com.example.desktopmeow.bean.DailyAttendanceBean
import com.example.desktopmeow.network.BaseResponse

/**
 * Passes the current millisecond time and returns the attendance data used by the sign-in dialog.
 */
private suspend fun daily2ListRequest(): BaseResponse<DailyAttendanceBean> {
    return apiService.daily2List(System.currentTimeMillis())
}
