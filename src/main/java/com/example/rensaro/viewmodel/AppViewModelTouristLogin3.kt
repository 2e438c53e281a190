/*
 * Guest-login failure callback that shows the localized error, dismisses the wait dialog and
 * finishes WXEntryActivity so the login screen closes.
 */
package com.example.rensaro.viewmodel

import com.blankj.utilcode.util.ToastUtils
import com.example.rensaro.base.RensaRoApplication
import com.example.rensaro.config.AppConfig
import com.example.rensaro.network.AppException
import com.example.rensaro.utils.AppManager
import com.example.rensaro.wxapi.WXEntryActivity
import com.kongzue.dialogx.dialogs.WaitDialog

/**
 *游客登录
 */
object AppViewModelTouristLogin3:((AppException))->Unit {
    override fun invoke(it: AppException) {
        // With no application context the whole handler is skipped, so no toast appears and any
        // open dialog or activity stays as it is.
        if (RensaRoApplication.context != null){
            // A null exception message falls back to the "失败" key before the lookup.
            ToastUtils.showShort(AppConfig.getLanguageValueStr(it.message
                ?: "失败"))
            WaitDialog.dismiss()//隐藏等待弹窗
            //退出登录界面
            AppManager.getInstance().finishActivityOfClass(WXEntryActivity::class.java)
        }
    }
}
