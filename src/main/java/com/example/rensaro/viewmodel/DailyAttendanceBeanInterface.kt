/*
 * Callback contract that passes a DailyAttendanceBean to its one moodFoodWaterBethe method.
 */
package com.example.rensaro.viewmodel

import com.example.rensaro.bean.DailyAttendanceBean

interface DailyAttendanceBeanInterface {
    fun moodFoodWaterBethe(data: DailyAttendanceBean)
}
