/*
 * Immutable record of an id, name, images, award status and goods list.
 */
package com.example.rensaro.bean

data class Task(
    val awardStatus: Int,
    val goodsList: ArrayList<ConsumablesPool>,
    val id: Int,
    val image: List<String>,
    val name: String,
    val obtainType: Int
)
