/*
 * Holds cat cleanliness thresholds and a score total in one mutable data object.
 */
package com.example.rensaro.bean

data class CatCleanlinessInfo(
    var bath: Double, //猫猫沐浴阈值
    var shit: Double, //猫猫处理大便阈值
    var totalScore: Int//猫猫要产生一个便便及一次双倍扣分的总分数
)
