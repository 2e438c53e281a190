package com.example.rensaro.bean

/**
 * Describe : 装饰商店的数据
 */
data class ScenePool(
    var id: Int,
    var imageNightUrl: String,
    var imageNightUrl1: String,
    var imageShadeUrl: String,
    var imageUrl: String,
    var imageUrl1: String,
    var kittyLocation: KittyLocation,
    var mediumPos: KittyLocation,
    var name: String,
    var ornaments: ArrayList<OrnamentBean>,
    var smallPos: KittyLocation
)
