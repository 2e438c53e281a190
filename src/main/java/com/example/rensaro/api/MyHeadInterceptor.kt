/*
 * Intercepts every outgoing OkHttp request and rebuilds it with fixed client headers plus device
 * and channel identifiers. Session headers come from values in SpUtils and are added only when the
 * URL starts with the game server's base URL. Nothing in the original request is removed.
 */
package com.example.rensaro.api

import com.example.rensaro.BuildInfo
import com.example.rensaro.base.RensaRoApplication
import com.example.rensaro.bean.LoginInforBean
import com.example.rensaro.config.AppConfig
import com.example.rensaro.utils.GsonUtils
import com.example.rensaro.utils.SpUtils
import okhttp3.Interceptor
import okhttp3.Response

class MyHeadInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        // addHeader appends rather than replaces, so a header the request already carries is sent
        // twice. The version string is fixed here, while versionCode comes from the build.
        builder.addHeader("appType", "39")
            .addHeader("ab", "B")
            .addHeader("deviceCode", RensaRoApplication.deviceIdCode)
            .addHeader("sys", "2")
            .addHeader(
                "channelCode",
                if (AppConfig.ANDROID_CHANNEL == "China") "2" else "4"
            )
            .addHeader("version", "20.0.9")
            .addHeader("versionCode", BuildInfo.VERSION_CODE.toString())
            .addHeader(
                "channel",
                if (RensaRoApplication.channel.isNotEmpty()) {
                    RensaRoApplication.channel
                } else {
                    SpUtils.getString("channel", "")
                }
            )
            .addHeader("subChannel", "")
        // The session (token and user id) goes only to the game server, never to another host
        // that this client calls, such as wxService's.
        val toGameServer = request.url.toString().startsWith(AppConfig.SERVER_URL)
        val token = SpUtils.getString("token", "")
        if (toGameServer && token.isNotEmpty()) {
            builder.addHeader("np-token", token)
        }
        // The stored login JSON is parsed on every request. With the default empty string, Gson
        // returns null, so no userId header is added before login.
        val json = SpUtils.getString("login", "")
        val loginInforBean = GsonUtils.getInstance().gson.fromJson(json, LoginInforBean::class.java)
        if (toGameServer && null != loginInforBean) {
            builder.addHeader("userId", "" + loginInforBean.userId)
        }
        // Proceeds with the rebuilt request, and the downstream chain sees only that copy.
        return chain.proceed(builder.build())
    }
}
