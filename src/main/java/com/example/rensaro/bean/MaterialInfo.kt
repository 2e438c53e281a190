/*
 * Pairs the ptah string with an integer version; both fields are mutable.
 */
package com.example.rensaro.bean

data class MaterialInfo(
    var ptah: String,
    var version: Int
)
