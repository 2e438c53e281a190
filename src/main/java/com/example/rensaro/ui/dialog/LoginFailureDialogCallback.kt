/*
 * Binds the login-failure dialog from its layout resource, where the logout button closes every
 * open dialog, and clears DialogUtils.isLoginFailure. It then removes the stored session and
 * progress keys from SpUtils and opens LoginActivity in a new task.
 */
package com.example.rensaro.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import com.example.rensaro.R
import com.example.rensaro.ui.aty.LoginActivity
import com.example.rensaro.utils.SpUtils
import com.example.rensaro.view.FontTextView
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.BaseDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.safedk.android.utils.Logger

open class LoginFailureDialogCallback : OnBindView<CustomDialog>(R.layout.dialog_login_failure) {

    @SuppressLint("CheckResult", "SetTextI18n")
    override fun onBind(dialog: CustomDialog?, v: View?) {
        v?.let { view ->
            view.findViewById<FontTextView>(R.id.font_text_view_logout).setOnClickListener {
                //  登出

                BaseDialog.cleanAll()
                dialog?.dismiss()
                DialogUtils.isLoginFailure = false
                // The write only happens when the stored value is already true, so the
                // suspension_boolean value stays the same either way.
                if (SpUtils.getBoolean("suspension_boolean", false)) {
                    SpUtils.putBoolean("suspension_boolean", true)
                }
                // Each listed key is removed on its own, so keys left out of this list survive
                // logout.
                SpUtils.remove("login")
                SpUtils.remove("token")
                SpUtils.remove("kitty")
                SpUtils.remove("sdcard")
                SpUtils.remove("guide")
                SpUtils.remove("youli")
                SpUtils.remove("poopsTime")
                SpUtils.remove("quarter")
                // FLAG_ACTIVITY_NEW_TASK is needed because the view's context may not be an
                // Activity, and starting an activity from a non-Activity context requires it.
                startActivityLogged(
                    it.context,
                    Intent(
                        it.context,
                        LoginActivity::class.java
                    ).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
                )

            }
        }
    }

    companion object {
        // 记录日志后启动页面
        @JvmStatic
        fun startActivityLogged(context: Context, intent: Intent?) {
            // The fixed log line is written on every call, before the null check; a null intent
            // returns without starting anything.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }
}
