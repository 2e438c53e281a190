package com.example.rensaro.bean

/**
 * Dates and times are held as plain strings, so the class does not check their format. Only
 * isOpenWindow has a default, which makes callers pass every other field, including the later
 * ones, by name or in full.
 */
data class Cat(
    //猫猫ID
    var id: Int,
    //我的ID
    var userId: Int,
    //名字
    val name: String,
    //性别
    var gender: String,
    //生日
    var birthDate: String,
    //性格
    var personality: String,
    //颜色
    var color: String,
    //领取日期
    var reDate: String,
    //是否打开窗口
    var isOpenWindow: Boolean = true,
    var dailyFlag: Boolean,
    //创建时间
    var createDt: String,
    //修改时间
    val updateDt: String,
    //品种
    val variety: String,

    //道具使用时间
    var propsTime: String,
    //撸猫时间
    val ruaTime: String,
)
