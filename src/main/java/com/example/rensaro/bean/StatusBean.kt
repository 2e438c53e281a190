/*
 * Mutable status record whose fields default to empty text, false or zero.
 */
package com.example.rensaro.bean

data class StatusBean(
    var imageUrl: String = "",
    var name: String = "",
    var isNeeds: Boolean = false,
    var isUnwell: Boolean = false,
    var statusId:Int = 0,
    var toast:String = ""
)
