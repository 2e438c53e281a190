/*
 * Data holder where only status can be reassigned after construction; id is stored as text.
 */
package com.example.rensaro.bean

data class DailyListBean(//actType 为领取日常奖励的id
    var status: Int,
    val actType: Int,
    val taskNumber: Int,
    val goodNumber: Int,
    val imageUrl: String,
    val name: String,
    val id: String,
    val taskStr: String

)
