package com.example.rensaro.ui.dialog

import com.blankj.utilcode.util.ToastUtils
import com.example.rensaro.config.AppConfig
import com.example.rensaro.network.AppException

/**
 * 弹窗点击失败回调
 */
internal val ContinuousCheckIn4ClickError = { error: AppException ->
    ToastUtils.showShort(AppConfig.getLanguageValueStr(error.toString()))
    Unit
}
