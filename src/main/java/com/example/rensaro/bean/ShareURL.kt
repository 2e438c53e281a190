package com.example.rensaro.bean

/**
 * 用于分享页面的url的对象 和 他的title
 */
data class ShareURL(
    var description: String,
    var shareUrl: String,
    var title: String
)
