/*
 * Task-completion failure callback that shows the exception message, looked up through AppConfig's
 * language table, as a short toast.
 */
package com.example.rensaro.viewmodel

import com.blankj.utilcode.util.ToastUtils
import com.example.rensaro.config.AppConfig
import com.example.rensaro.network.AppException

/**
 * 任务完成接口
 */
object AppViewModelSysTaskGain3:((AppException) -> Unit){
    override fun invoke(it: AppException) {
        // A null message falls back to the "失败" key before the lookup.
        ToastUtils.showShort(AppConfig.getLanguageValueStr(it.message?:"失败"))
    }

}
