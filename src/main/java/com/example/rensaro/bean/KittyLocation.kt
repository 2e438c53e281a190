/*
 * Holds four mutable Double values, h, w, x and y, each defaulting to 0.0.
 */
package com.example.rensaro.bean

data class KittyLocation(
    var h: Double = 0.0,
    var w: Double = 0.0,
    var x: Double = 0.0,
    var y: Double = 0.0
)
