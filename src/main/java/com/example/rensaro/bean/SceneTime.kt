/*
 * Data holder pairing a minimum and maximum day value for a scene.
 */
package com.example.rensaro.bean

/**
 * Nothing checks that dayMin is at most dayMax.
 */
data class SceneTime(
    var dayMax: Int,
    var dayMin: Int
)
