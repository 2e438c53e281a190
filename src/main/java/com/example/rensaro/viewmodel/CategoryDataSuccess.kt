/*
 * Success callback that forwards the received CategoryDataBean to moodFoodWaterBethe on the
 * interface passed in.
 */
package com.example.rensaro.viewmodel

import com.example.rensaro.bean.CategoryDataBean

class CategoryDataSuccess(private val mInterface: MoodFoodWaterBetheInterface) : (CategoryDataBean) -> Unit {
    override fun invoke(data: CategoryDataBean) {
        mInterface.moodFoodWaterBethe(data)
    }
}
