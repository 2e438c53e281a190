/*
 * Holds two integers and a double, all non-null and reassignable.
 */
package com.example.rensaro.bean

data class GoHomeRewardInfo (
    var numberMax:Int,
    var numberMin:Int,
    var random: Double
)
