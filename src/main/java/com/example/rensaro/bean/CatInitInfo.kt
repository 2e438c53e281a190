/*
 * Mutable holder of three string lists: character, gender and variety pools.
 */
package com.example.rensaro.bean

data class CatInitInfo(
        var characterPool: ArrayList<String>,
        var genderPool: ArrayList<String>,
        var varietyPool: ArrayList<String>
)
