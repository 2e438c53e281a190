package com.example.desktopmeow.viewmodel

import com.example.desktopmeow.bean.DailyAttendanceBean

/**
 * Callback for a DailyAttendanceBean; shares its method name with MoodFoodWaterBetheInterface.
 */
interface DailyAttendanceBeanInterface {
    fun moodFoodWaterBethe(data: DailyAttendanceBean)
}
