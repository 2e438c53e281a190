package com.example.desktopmeow.viewmodel

import com.example.desktopmeow.network.AppException

internal object BuyAndUseErrorHandler : (AppException) -> Unit {
    override fun invoke(it: AppException) {
    }
}
