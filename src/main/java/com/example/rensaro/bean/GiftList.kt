/*
 * Wraps a nullable GiftBean list, which is null unless one is given.
 */
package com.example.rensaro.bean

data class GiftList(
    var items: ArrayList<GiftBean>? =  null
)
