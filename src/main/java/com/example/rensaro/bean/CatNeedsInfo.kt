/*
 * Holds three mutable Long time values: a minimum, a maximum and the next time.
 */
package com.example.rensaro.bean

data class CatNeedsInfo(
        var timeMax: Long,
        var timeMin: Long,
        var nextTime: Long
)
