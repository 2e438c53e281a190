/*
 * Holds the going-out probability and time ranges, plus the cat's home state.
 */
package com.example.rensaro.bean

/**
 * isHome defaults to false and homeTime to the string "0".
 */
data class CatGoOutInfo(
    var probabilityMax: Double,
    var probabilityMix: Double,
    var timeMax: Int,
    var timeMin: Int,
    var isHome: Boolean = false,
    var homeTime: String = "0"
)
