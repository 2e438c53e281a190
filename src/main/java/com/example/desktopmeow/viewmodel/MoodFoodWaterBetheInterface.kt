package com.example.desktopmeow.viewmodel

import com.example.desktopmeow.bean.CategoryDataBean

/**
 * Callback for a CategoryDataBean; same method name as DailyAttendanceBeanInterface.
 */
interface MoodFoodWaterBetheInterface {
    fun moodFoodWaterBethe(data: CategoryDataBean)
}
