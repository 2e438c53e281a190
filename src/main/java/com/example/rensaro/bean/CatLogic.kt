package com.example.rensaro.bean

/**
 * 猫咪等级规则: one entry per level; AppViewModel.statuBann counts the entries (food first, water
 * second) to sum the experience gained.
 */
data class CatLogic(
    var catLevelData: ArrayList<Any> = arrayListOf()
)
