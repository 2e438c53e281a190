package com.example.desktopmeow.ui.dialog

import com.example.desktopmeow.network.AppException

/**
 * Swallows errors from the ad-free claim request; the user sees no message.
 */
object ClaimRewardsErrorIgnore : (AppException) -> Unit {
    override fun invoke(it: AppException) {
    }
}
