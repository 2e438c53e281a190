/*
 * Keeps the food, water, catFat and check-in flags together with the time they were last reset.
 * The boolean getter checks the flags, and initBean clears all four when
 * DateUtils.isNextDay(updateTime) is false.
 */
package com.example.rensaro.bean

import com.example.rensaro.utils.DateUtils
import com.example.rensaro.utils.logd

class ConditionsBean {
    var food = false
    var water = false
    var catFat = false
    var checkInOrNot = false
    /**
     * Epoch milliseconds from System.currentTimeMillis at the last reset; starts at 0.
     */
    var updateTime: Long = 0

    // 任一状态为真即返回 true
    val boolean: Boolean
        get() {
            logd("this.food:" + food + ",this.water:" + water + ",this.catFat:" + catFat)
            // checkInOrNot is left out, so a check-in alone still gives false.
            if (food || water || catFat) {
                return true
            }
            return false
        }

    fun initBean(): ConditionsBean {
        if (!DateUtils.isNextDay(updateTime)) {
            food = false
            water = false
            catFat = false
            checkInOrNot = false
            // Stamping the time here changes what the next isNextDay(updateTime) call sees.
            updateTime = System.currentTimeMillis()
        }
        // Returns the same instance, so a call can be chained.
        return this
    }
}
