package com.example.desktopmeow.viewmodel

import com.example.desktopmeow.network.AppException

/**
 * Gift status errors are ignored, so no gift box is shown.
 */
object GetNewUserGiftStatusFailure : (AppException) -> Unit {
    override fun invoke(it: AppException) {
    }
}
