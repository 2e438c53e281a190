/*
 * Holds a cat's illness counters; numberMax and probability have no defaults and must be passed.
 */
package com.example.rensaro.bean

data class CatUnwellInfo(
    var currentNumber: Int  = 0,
    //数值是否最后一次触发时间
    var lastTime: String = "0",
    // 数值是否最高值(猫猫最大生病次数
    var numberMax: Int,
    //概率
    var probability: Double,
) {

}
