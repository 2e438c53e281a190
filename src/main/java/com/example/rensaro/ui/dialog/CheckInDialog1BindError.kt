/*
 * Toasts the exception message after language lookup and shows nothing when the message is null.
 */
package com.example.rensaro.ui.dialog

import com.blankj.utilcode.util.ToastUtils
import com.example.rensaro.config.AppConfig
import com.example.rensaro.network.AppException

internal object CheckInDialog1BindError : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        it.message?.let { msg ->
            ToastUtils.showShort(AppConfig.getLanguageValueStr(msg))
        }
    }
}
