/*
 * Toasts the exception message after language lookup; when the message is null, a fixed fallback
 * text is looked up instead.
 */
package com.example.rensaro.ui.dialog

import com.blankj.utilcode.util.ToastUtils
import com.example.rensaro.config.AppConfig
import com.example.rensaro.network.AppException

internal object CheckIn4Dialog26Error : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        ToastUtils.showShort(
            AppConfig.getLanguageValueStr(it.message ?: "网络连接错误")
        )
    }
}
