package com.example.desktopmeow.viewmodel

import com.example.desktopmeow.network.AppException

class CatInfoError(private val requestData: RequestData) : (AppException) -> Unit {
    override fun invoke(error: AppException) {
        // Any error is reported to the caller as false.
        requestData.success(false)
    }
}
