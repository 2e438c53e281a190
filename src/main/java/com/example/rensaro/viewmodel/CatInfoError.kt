/*
 * Error callback that reports any failure to the held RequestData as success(false).
 */
package com.example.rensaro.viewmodel

import com.example.rensaro.network.AppException

class CatInfoError(private val requestData: RequestData) : (AppException) -> Unit {
    override fun invoke(error: AppException) {
        requestData.success(false)
    }
}
