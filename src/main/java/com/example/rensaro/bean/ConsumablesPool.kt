/*
 * Plain data holder with no logic; Kotlin generates equality, hashing, copy and string form from
 * all its constructor properties.
 */
package com.example.rensaro.bean

/**
 * Eight properties are var and may be reassigned after construction; clean, deleted, hungry, mood
 * and obtainType default to 0 when omitted.
 */
data class ConsumablesPool(

    val appType: Int,
    var description: String,
    var id: Int,
    var imageUrl: String,
    var name: String,
    var status: StatusBean,
    var videoPath: String,
    var level: Int,
    var number: Int,
    val remark: String,
    val type: Int,
    val createDt: String,
    val updateDt: String,
    val cid: Int,
    val clean: Int = 0,
    val deleted: Int = 0,
    val hungry: Int = 0,
    val instantTag: Int,


    val mood: Int = 0,
    val obtainType: Int = 0,
    val putPackage: Int,
    val resource: String,
    val thirsty: Int,
    val rewardType: Int
)
