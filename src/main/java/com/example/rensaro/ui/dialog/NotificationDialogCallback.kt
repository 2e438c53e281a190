/*
 * Binds the notification-permission dialog, whose close icon only dismisses it. The open button
 * dismisses it and launches the system notification settings for this app. If that launch throws,
 * it falls back to the app details settings screen.
 */
package com.example.rensaro.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.example.rensaro.databinding.DialogNotificationBinding
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.safedk.android.utils.Logger

/**
 * dialog   notification   权限关闭  立刻打开通知
 * activity
 */
open class NotificationDialogCallback(
    private val binding: DialogNotificationBinding,
    private val activity: Activity,
    dialogNotificationView: ConstraintLayout,
) :
    OnBindView<CustomDialog>(dialogNotificationView) {
    @SuppressLint("CheckResult", "SetTextI18n")
    override fun onBind(dialog: CustomDialog?, v: View?) {

        binding.textOpen.setOnClickListener {
            dialog?.dismiss()
            val localIntent = Intent()
            // On API 26 and up the package goes in the android.provider.extra.APP_PACKAGE extra;
            // older versions read the app_package and app_uid extras instead.
            if (Build.VERSION.SDK_INT >= 26) { // android 8.0引导
                localIntent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                localIntent.putExtra("android.provider.extra.APP_PACKAGE", activity.packageName)
            } else { // android 8.0以下
                localIntent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                localIntent.putExtra("app_package", activity.packageName)
                localIntent.putExtra("app_uid", activity.applicationInfo.uid)
            }
            // startActivity throws when no screen handles the action, for example
            // ActivityNotFoundException, and the catch then opens the app details page.
            try {
                startActivityLogged(activity, localIntent)
            } catch (e: Exception) {
                e.printStackTrace()
                // 出现异常则跳转到应用设置界面
                val intent = Intent()

                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                // A package:<name> URI tells the details screen which app to show; this second
                // launch is outside the try, so its exception propagates.
                intent.data = Uri.fromParts("package", activity.packageName, null)
                startActivityLogged(activity, intent)
            }
        }
        binding.imageView16.setOnClickListener {
            dialog?.dismiss()
        }
    }

    companion object {
        // 记录日志后启动页面
        @JvmStatic
        fun startActivityLogged(activity: Activity, intent: Intent?) {
            // The fixed log line is written on every call, before the null check; a null intent
            // returns without starting anything.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            activity.startActivity(intent)
        }
    }
}
