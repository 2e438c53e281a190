package com.example.rensaro.base

import android.app.Application

//懒加载 等到有地方使用到这个属性的时候才会初始化
val appContext: Application by lazy { Ktx.app }

/**
 * Holder of the running Application (RensaRoApplication keeps it in its companion's context).
 */
object Ktx {
    val app: Application
        get() = RensaRoApplication.context?.applicationContext as Application
}
