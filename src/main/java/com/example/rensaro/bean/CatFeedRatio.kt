/*
 * Holds deduct and ratio pairs for the clean, hungry, mood and thirsty values, plus a minute
 * count.
 */
package com.example.rensaro.bean

/**
 * Every field is nullable, so readers must handle null.
 */
data class CatFeedRatio(
    val cleanDeduct: Int?,
    val cleanRatio: Int?,
    val hungryDeduct: Int?,
    val hungryRatio: Int?,
    val minute: Int?,
    val moodDeduct: Int?,
    val moodRatio: Int?,
    val thirstyDeduct: Int?,
    val thirstyRatio: Int?
)
