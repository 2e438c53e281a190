/*
 * Shows an AppException's message as a short Toast on the given activity; when the message is
 * null, nothing is shown.
 */
package com.example.rensaro.viewmodel

import android.app.Activity
import android.widget.Toast
import com.example.rensaro.network.AppException

class UpConfigError(private val activity: Activity) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        it.message?.let { it1 -> Toast.makeText(activity, it1, Toast.LENGTH_SHORT).show() }
    }
}
