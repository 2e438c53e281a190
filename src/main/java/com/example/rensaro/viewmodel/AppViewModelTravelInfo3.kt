/*
 * Travel-info failure callback that only writes the exception message to the debug log under the
 * AppLog tag.
 */
package com.example.rensaro.viewmodel

import android.util.Log
import com.example.rensaro.network.AppException

/**
 * 旅游接口
 */
object AppViewModelTravelInfo3: ((AppException) -> Unit) {
    override fun invoke(it: AppException) {
        Log.d("AppLog","===========游历接口报错============"+it.message)
    }

}
