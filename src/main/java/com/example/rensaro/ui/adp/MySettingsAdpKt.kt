/*
 * Holds two parallel, mutable top-level lists of eight icon ids and eight title string ids;
 * MySettingsAdp reads titles by row position, so index n of each list must describe the same
 * entry.
 */
@file:JvmName("MySettingsAdpKt")

package com.example.rensaro.ui.adp

import com.example.rensaro.R

var listSettingsMyTab: MutableList<Int> = mutableListOf(
    R.mipmap.icon_searching_for_cats_tab,
    R.mipmap.icon_audio_setup_tab,
    R.mipmap.icon_parenting_handbook_tab,
    R.mipmap.icon_component_tutorial_tab,
    R.mipmap.icon_feed_back_tab,
    R.mipmap.icon_positive_support_tab,
    R.mipmap.icon_language_tab,
    R.mipmap.icon_about_us_tab,
)

/**
 * Reordering or shortening only this list shifts titles against icons, and a row position beyond
 * its size throws IndexOutOfBoundsException.
 */
var listSettingsTitle:MutableList<Int> = mutableListOf(
    R.string.searching_for_cats,
    R.string.audio_setup,
    R.string.parenting_handbook,
    R.string.add_component,
    R.string.feed_back,
    R.string.positive_support,
    R.string.language_settings,
    R.string.about_us
)
