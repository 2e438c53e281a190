/*
 * Same as the Bind2 handler: the message is translated through AppConfig, and null is skipped
 * silently.
 */
package com.example.rensaro.ui.dialog

import com.blankj.utilcode.util.ToastUtils
import com.example.rensaro.config.AppConfig
import com.example.rensaro.network.AppException

val ContinuousCheckIn2OnBind4Error = { it: AppException ->
    it.message?.let {
        ToastUtils.showShort(AppConfig.getLanguageValueStr(it))
    }
    Unit
}
