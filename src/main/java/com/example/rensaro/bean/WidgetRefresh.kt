/*
 * Carries a timeline date and a timeline number as two integers.
 */
package com.example.rensaro.bean

data class WidgetRefresh (
    open var timelineDate:Int,
    open var timelineNumber:Int
)
