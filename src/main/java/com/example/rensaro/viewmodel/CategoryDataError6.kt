/*
 * Error callback that toasts the exception message after AppConfig.getLanguageValueStr, as
 * CategoryDataError3 does.
 */
package com.example.rensaro.viewmodel

import com.blankj.utilcode.util.ToastUtils
import com.example.rensaro.config.AppConfig
import com.example.rensaro.network.AppException

object CategoryDataError6 : (AppException) -> Unit {
    override fun invoke(error: AppException) {
        // A missing message is replaced by 失败, so the toast always has text.
        ToastUtils.showShort(AppConfig.getLanguageValueStr(error.message ?: "失败"))
    }
}
