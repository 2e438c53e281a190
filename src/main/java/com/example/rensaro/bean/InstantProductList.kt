/*
 * Pairs two integers with a non-null, mutable list of Item values.
 */
package com.example.rensaro.bean

data class InstantProductList(
    val coin: Int,
    val diamonds: Int,
    val items: ArrayList<Item>
)
