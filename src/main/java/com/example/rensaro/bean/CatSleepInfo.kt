/*
 * Holds a cat's sleep values; only wakeUpTime has a default ("0"), so callers must pass every
 * other field.
 */
package com.example.rensaro.bean

data class CatSleepInfo(
    var wakeUpTime: String = "0",
    var time: Int?,
    var dayMax: Int?,
    var dayMix: Int?,
    var dayProbability: Float?,
    var nightProbability: Float?,
    var updataTime: String?
) {

}
