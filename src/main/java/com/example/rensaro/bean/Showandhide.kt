package com.example.rensaro.bean

/**
 * Describe : 返回 用于判断内购按钮是否应该显示的对象
 */
data class Showandhide(
    var isNewGiftBagBtn: Boolean,
    var isSignInBtn: Boolean
)
