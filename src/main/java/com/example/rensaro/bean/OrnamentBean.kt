package com.example.rensaro.bean

// 桌面挂件
data class OrnamentBean(
    // 场景的位置关系
    var appPosition: OrnamentPool = OrnamentPool(),

    var imageUrl: String = "",

    var sceneId: Int = 1,

    var widgetPosition: KittyLocation = KittyLocation(),

    // 图层位置
    var zPosition: Int = 0,

)
