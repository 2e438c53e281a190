/*
 * Two lazily created Retrofit services share NetworkApi's client and interceptors. One points at
 * the game server and the other at WxService.wxURl.
 */
@file:JvmName("NetworkApiKt")

package com.example.rensaro.api

import com.example.rensaro.config.AppConfig

val apiService: ApiService by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
    NetworkApi.INSTANCE.getApi(
        ApiService::class.java, AppConfig.SERVER_URL
    )
}

val wxService: WxService by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
    NetworkApi.INSTANCE.getApi(
        WxService::class.java, WxService.wxURl
    )
}
