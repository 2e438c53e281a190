/*
 * When called with true, it clears stored login data, opens LoginActivity and records an outLogin
 * flag; when called with false, it does nothing.
 */
package com.example.rensaro.viewmodel

import android.app.Activity
import android.content.Intent
import com.example.rensaro.ui.aty.LoginActivity
import com.example.rensaro.utils.SpUtils

class UpConfigLogout(private val activity: Activity) : (Boolean) -> Unit {
    override fun invoke(outLogin: Boolean) {
        if (outLogin) {
            // Removes the login, token and kitty values before LoginActivity is opened.
            SpUtils.remove("login")
            SpUtils.remove("token")
            SpUtils.remove("kitty")
            SpUtils.remove("")
            activity.startActivity(Intent(activity, LoginActivity::class.java))
            SpUtils.putBoolean("outLogin", true)
        }
    }
}
