package com.example.desktopmeow.viewmodel

import com.example.desktopmeow.network.AppException

/**
 * Errors are swallowed, so the caller gets no callback on failure.
 */
object CoinDeductionError : (AppException) -> Unit {
    override fun invoke(error: AppException) {}
}
