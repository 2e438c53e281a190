/*
 * Makes requests through the BaseOkHttp library rather than Retrofit, using global settings
 * instead of interceptors. okConfig overwrites the library's base URL and headers, and
 * categoryData calls it first. After a successful category lookup, categoryData posts a
 * useFreeItem request and hands the earlier count to a callback.
 */
package com.example.rensaro.api

import android.content.Context
import com.example.rensaro.base.RensaRoApplication
import com.example.rensaro.config.AppConfig
import com.example.rensaro.utils.SpUtils
import com.kongzue.baseokhttp.HttpRequest
import com.kongzue.baseokhttp.util.JsonMap
import com.kongzue.baseokhttp.util.Parameter
import com.kongzue.baseokhttp.util.BaseOkHttp

object OkHttpUtils {
    /**
     * Rebuilds the global header set on each call, so the token read from SpUtils is current. The
     * version values here differ from those MyHeadInterceptor sends.
     */
    fun okConfig() {
        BaseOkHttp.serviceUrl = AppConfig.SERVER_URL
        BaseOkHttp.DEBUGMODE = true
        BaseOkHttp.overallHeader = Parameter()
            .add("appType", "39")
            .add("deviceCode", RensaRoApplication.deviceIdCode)
            .add("sys", "2")
            .add("version", "1.4.0")
            .add("versionCode", "10")
            .add(
                "channel", if (RensaRoApplication.channel.isNotEmpty()) {
                    RensaRoApplication.channel
                } else {
                    SpUtils.getString("channel", "")
                }
            )
            .add("subChannel", "")
            .add("np-token", SpUtils.getString("token", ""))
    }

    fun categoryData(context: Context, cid: Int, isAd: Boolean, data: CallbackData?) {
        okConfig()
        val jsonMap1 = JsonMap()
        jsonMap1.put("cid", cid)
        HttpRequest.JSONPOST(context, "np-user/feed/categoryData", jsonMap1
        ) { requestCode, e ->
            if (null != e) return@JSONPOST
            val json2 = JsonMap.parse(requestCode.toString())
            // Only status 0 leads to the second request. Any other status, or an error in the
            // first call, ends silently with no callback.
            if (json2.getInt("status") == 0) {
                // Taken from the categoryData reply, not from useFreeItem's. If the first reply
                // says 3, the callback receives 3.
                val remainFreeCount = json2.getJsonMap("info").getInt("remainFreeCount")
                val jsonMap = JsonMap()
                jsonMap.put("cid", cid)
                jsonMap.put("isAd", isAd)
                BaseOkHttp.DEBUGMODE = true
                HttpRequest.JSONPOST(context, "np-user/feed/useFreeItem", jsonMap
                ) { requestCode2, e2 ->
                    if (null == e2 && null != data) {
                        data.success(remainFreeCount)
                    }
                }
            }
        }
    }

    interface CallbackData {
        fun success(remainFreeCount: Int)
    }
}
