/*
 * Holds immutable integer settings, each defaulted, so an instance can be built with no arguments.
 */
package com.example.rensaro.bean

data class AdListBean(
    val coldStartAdFlag:Int = 1,
    val hotStartAdFlag:Int = 1,
    val adSecond: Int = 60,
    val menuAdFlag:Int = 1,
    val menuAdNumber:Int = 0,
    val luckyRedPoint:Int = 1,
    val taskRedPoint: Int = 1,
    val cupBoardRedPoint:Int = 1,
    val adFreeItemNum:Int = 1
)
