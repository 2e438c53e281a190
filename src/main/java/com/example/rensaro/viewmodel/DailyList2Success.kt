/*
 * Success handler that passes each DailyAttendanceBean, unchanged, to the injected interface's
 * moodFoodWaterBethe method.
 */
package com.example.rensaro.viewmodel

import com.example.rensaro.bean.DailyAttendanceBean

class DailyList2Success(private val dailyAttendanceBeanInterface: DailyAttendanceBeanInterface) :
    (DailyAttendanceBean) -> Unit {
    override fun invoke(itDait: DailyAttendanceBean) {
        dailyAttendanceBeanInterface.moodFoodWaterBethe(itDait)
    }
}
