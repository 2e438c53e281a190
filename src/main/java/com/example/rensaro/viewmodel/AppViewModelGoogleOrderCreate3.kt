/*
 * Handles an AppException by running the caller's error hook first. Then, if the exception has a
 * message, it shows a short toast of the text AppConfig.getLanguageValueStr returns for that
 * message.
 */
package com.example.rensaro.viewmodel

import android.content.Context
import android.widget.Toast
import com.example.rensaro.config.AppConfig
import com.example.rensaro.network.AppException

internal class AppViewModelGoogleOrderCreate3(
    private val error: () -> Unit,
    private val context: Context
) : Function1<AppException, Unit> {
    override fun invoke(it: AppException) {
        error()
        it.message?.let { it1 -> Toast.makeText(context, AppConfig.getLanguageValueStr(it1),Toast.LENGTH_SHORT).show() }
    }

}
