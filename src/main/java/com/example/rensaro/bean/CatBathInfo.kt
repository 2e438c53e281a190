/*
 * Mutable bath data: clean and mood triples, time bounds, stage time and a status object.
 */
package com.example.rensaro.bean

data class CatBathInfo(
    var bathvaridTime: Int,
    var clean1: Double,
    var clean2: Double,
    var clean3: Int,
    var mood1: Int,
    var mood2: Int,
    var mood3: Int,
    var stageTime: Int,
    var status: StatusBean,
    var timeMax: Int,
    var timeMin: Int
)
