/*
 * Mutable cleaning data: clean triple, count, time bounds, limit, toast text and video path.
 */
package com.example.rensaro.bean

data class CatCleanInfo(
    var clean1: Double,
    var clean2: Double,
    var clean3: Double,

    var currentNumber: Int,
    var timeMax: Int,
    var timeMin: Int,
    var toast: String,
    var upperLimit: Int,
    var videoPath: String
)
