/*
 * Parses the result's string form with JsonMap and toasts its text field after
 * AppConfig.getLanguageValueStr maps it. It then finishes the current activity and opens
 * AppActivity.
 */
package com.example.rensaro.viewmodel

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import com.example.rensaro.config.AppConfig
import com.example.rensaro.ui.aty.AppActivity
import com.kongzue.baseokhttp.util.JsonMap

class UserFeedBackGsUserSuccess(private val activity: Activity) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        val jsonMap: JsonMap = JsonMap.parse(it.toString())
        // If getString yields null for text, the Toast is skipped, but the activity still finishes
        // and AppActivity still starts.
        jsonMap.getString("text")?.let { it1 ->
            Toast.makeText(
                activity,
                AppConfig.getLanguageValueStr(it1),
                Toast.LENGTH_SHORT
            ).show()
        }
        activity.finish()
        activity.startActivity(Intent(activity, AppActivity::class.java))
    }
}
