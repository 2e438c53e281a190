package com.example.rensaro.bean

/**
 * Describe : 我的装饰 — 返回对象
 */
data class OrnamentPool(
    var id: Int = 0,
    var name: String = "",
    var ornaments: ArrayList<OrnamentBean> = arrayListOf(),
    var status: StatusBean = StatusBean()
)
