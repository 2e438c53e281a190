/*
 * A fixed set of actions that a widget click can pass to the main screen.
 */
package com.example.rensaro.utils

/**
 * What a widget click asks the main screen to do.
 */
enum class ACTIONTAB {
    FOOD, WATER, BATHE, RUACAT, POOP, JUMP
}
