package com.example.rensaro.ui.dialog

import com.example.rensaro.network.AppException

/**
 * Swallows errors from the ad-free claim request; the user sees no message.
 */
object ClaimRewardsErrorIgnore : (AppException) -> Unit {
    override fun invoke(it: AppException) {
    }
}
