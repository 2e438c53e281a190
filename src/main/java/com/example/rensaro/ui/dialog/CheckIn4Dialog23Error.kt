/*
 * Reports an AppException in a short toast, passing its full toString() text through AppConfig's
 * language lookup first.
 */
package com.example.rensaro.ui.dialog

import com.blankj.utilcode.util.ToastUtils
import com.example.rensaro.config.AppConfig
import com.example.rensaro.network.AppException

internal object CheckIn4Dialog23Error : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        ToastUtils.showShort(AppConfig.getLanguageValueStr(it.toString()))
    }
}
