/*
 * Callback contract that passes a CategoryDataBean to its one moodFoodWaterBethe method.
 */
package com.example.rensaro.viewmodel

import com.example.rensaro.bean.CategoryDataBean

interface MoodFoodWaterBetheInterface {
    fun moodFoodWaterBethe(data: CategoryDataBean)
}
