/*
 * Groups the cat drinking settings with a message text and a video path.
 */
package com.example.rensaro.bean

data class CatDrinkInfo(
    var minValue: Float,
    var maxValue: Float,
    var maxvarue: Double,
    var minvarue: Double,
    var overturn: Double,
    var toast: String,
    var videoPath: String
)
