/*
 * Shows a failed ad-list request as a long toast, with the error message passed through
 * AppConfig's language lookup first.
 */
package com.example.rensaro.viewmodel

import com.blankj.utilcode.util.ToastUtils
import com.example.rensaro.config.AppConfig
import com.example.rensaro.network.AppException

internal object AdListErrorHandler : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        ToastUtils.showLong(AppConfig.getLanguageValueStr(it.errorMsg)) // 广告列表接口失败
    }
}
