/*
 * Immutable value holder for one cat's appearance, identity, age and birthday.
 */
package com.example.rensaro.bean

data class CatInforSwitchBean(
    val color: String,
    val gender: String,
    val catHead: String,
    val variety:String,
    val name: String,
    val age: Int,
    val birthDay: String
)
