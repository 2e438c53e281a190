package com.example.rensaro.bean

/**
 *
 * 版本更新信息
 *
 */
data class VersionMessage (

    /**
     * 版本号
     */
    open var id:Int = 0,
    /**
     * 更新方式
     */
    open var updateType:Int = 0,
    /**
     * 请求标题
     */
    open var title:String? = "",
    /**
     * 请求副标题
     */
    open var subTitle:String? = "",
    /**
     * 描述信息
     */
    open var description:String? = ""
)
