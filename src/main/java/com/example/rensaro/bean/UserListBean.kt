/*
 * Immutable entry whose goodsList is an ArrayList, so its contents can still change.
 */
package com.example.rensaro.bean

data class UserListBean(
    val id: Int,
    val name: String,
    val obtainType: Int,
    val image: List<String>,
    val goodsList: ArrayList<ConsumablesPool>

)
