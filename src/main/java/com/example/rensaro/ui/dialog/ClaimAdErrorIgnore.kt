package com.example.rensaro.ui.dialog

import com.example.rensaro.network.AppException

/**
 * Swallows errors from the ad-backed claim request; the user sees no message.
 */
object ClaimAdErrorIgnore : (AppException) -> Unit {
    override fun invoke(it: AppException) {
    }
}
