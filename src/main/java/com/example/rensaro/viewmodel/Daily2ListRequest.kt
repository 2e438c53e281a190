/*
 * Fetches DailyAttendanceBean data through apiService.daily2List, passing the current
 * epoch-millisecond time as its only argument.
 */
package com.example.rensaro.viewmodel

import com.example.rensaro.api.apiService
import com.example.rensaro.bean.DailyAttendanceBean
import com.example.rensaro.network.BaseResponse

internal suspend fun daily2ListRequest(): BaseResponse<DailyAttendanceBean> {
    return apiService.daily2List(System.currentTimeMillis())
}
