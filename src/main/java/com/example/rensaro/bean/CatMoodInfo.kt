/*
 * Mutable record of thirteen mood-related numbers; some fields are Double and others Int, so
 * arithmetic mixing them needs conversions.
 */
package com.example.rensaro.bean

data class CatMoodInfo(
        var bath: Double,
        var clean: Double,
        var drink: Double,
        var eat: Double,
        var excellent: Int,
        var general: Int,
        var happy: Int,
        var props: Double,
        var rua: Double,
        var sad: Int,
        var totalScore: Int,
        var unhappy: Double,
        var veryBad: Int
)
