package com.example.rensaro.ui.dialog

import com.blankj.utilcode.util.ToastUtils
import com.example.rensaro.R
import com.example.rensaro.config.AppConfig
import com.example.rensaro.network.AppException
import com.example.rensaro.ui.aty.AppActivity

// Falls back to the network error text when the exception carries no message
internal class ContinuousCheckIn2OnBind5Error(private val activity: AppActivity) :
    (AppException) -> Unit {
    /**
     * Unlike the other check-in error handlers, this one always shows text. When the message is
     * null it uses the network connection error string, still passed through getLanguageValueStr.
     */
    override fun invoke(it: AppException) {
        ToastUtils.showShort(AppConfig.getLanguageValueStr(it.message ?: activity.resources.getString(R.string.network_connection_error)))
    }
}
