/*
 * Failure handler that maps the AppException's errorLog through AppConfig.getLanguageValueStr and
 * shows the outcome as a short Toast on the activity; when errorLog is null, nothing appears.
 */
package com.example.rensaro.viewmodel

import android.app.Activity
import android.widget.Toast
import com.example.rensaro.config.AppConfig
import com.example.rensaro.network.AppException

class UserFeedBackGsUserError(private val activity: Activity) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        it.errorLog?.let { it1 ->
            Toast.makeText(
                activity,
                AppConfig.getLanguageValueStr(it1),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
