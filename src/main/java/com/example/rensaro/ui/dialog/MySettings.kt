package com.example.rensaro.ui.dialog

interface MySettings {
    /**
     * A single callback with no arguments, for the cat search action.
     */
    fun searchingForCats()
}
