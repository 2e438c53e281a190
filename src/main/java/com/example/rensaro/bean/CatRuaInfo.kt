/*
 * Pairs an Int named ruavaridTime with a StatusBean; both fields are mutable.
 */
package com.example.rensaro.bean

data class CatRuaInfo(var ruavaridTime: Int, var status: StatusBean)
