package com.example.rensaro.api

import android.util.Log
import com.blankj.utilcode.util.ToastUtils
import com.example.rensaro.base.RensaRoApplication
import com.example.rensaro.bean.ApiResponse
import com.example.rensaro.config.AppConfig
import com.example.rensaro.ui.dialog.DialogUtils
import com.google.gson.Gson
import okhttp3.Interceptor
import okhttp3.ResponseBody.Companion.toResponseBody

class TokenOutInterceptor : Interceptor {
    val gson: Gson by lazy { Gson() }

    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        val originalResponse = chain.proceed(chain.request())
        // 读取响应内容
        val responseBody = originalResponse.body
        // A body with a content type is read fully into memory and rebuilt so later readers can
        // still consume it; status 17012 in it opens the login failure dialog too.
        if (responseBody?.contentType() != null) {
            val contentType = responseBody.contentType()
            val responseString = responseBody.string() // 这将关闭原始的 responseBody
            if (runCatching { gson.fromJson(responseString, ApiResponse::class.java) }.getOrNull()?.status == 17012) {
                RensaRoApplication.context?.apply { DialogUtils.loginFailureDialog(this) }
            }
            // 创建新的 responseBody
            val newResponseBody = responseString.toResponseBody(contentType)
            // 返回一个新的 response 对象
            return originalResponse.newBuilder().body(newResponseBody).build()
        }

        if (originalResponse.body != null) {
            val responseString = originalResponse.body!!.string() // 这将关闭原始的 responseBody

            // 使用 Gson 解析 JSON 字符串
            val apiResponse = runCatching { gson.fromJson(responseString, ApiResponse::class.java) }.getOrNull()

            if (apiResponse != null) {
                // 检查 status 是否为 17012
                val status = apiResponse.status ?: -1 // 如果 status 为 null，则赋值为 -1
                // Status 17012 opens the login failure dialog, but only when the application
                // context is non-null.
                if (status == 17012) {
                    RensaRoApplication.context?.apply {
                        DialogUtils.loginFailureDialog(
                            this
                        )
                    }
                } else {
                    // Every other status, including a missing one, takes this branch.
                    ToastUtils.showShort(AppConfig.getLanguageValueStr("失败"))
                }
                Log.d("srh", "status: ${apiResponse.status}, msg: ${apiResponse.msg}")
            }
            return originalResponse.newBuilder().body(responseString.toResponseBody()).build()
        }

        // 如果不需要重新创建 responseBody，可以直接返回原始响应
        return originalResponse
    }
}
