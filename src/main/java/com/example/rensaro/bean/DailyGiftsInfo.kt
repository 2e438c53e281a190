package com.example.rensaro.bean

/**
 * Nothing here enforces numberMin not exceeding numberMax; isOpen marks whether it has started.
 */
data class DailyGiftsInfo(
    var isOpen: Boolean, //是否开始
    var numberMax: Int,  //最大次数
    var numberMin: Int //最小次数
)
