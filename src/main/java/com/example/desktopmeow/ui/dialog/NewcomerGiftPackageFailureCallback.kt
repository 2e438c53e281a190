package com.example.desktopmeow.ui.dialog

import com.example.desktopmeow.network.AppException

/**
 * On a failed claim the flow still continues by running the same follow-up action.
 */
class NewcomerGiftPackageFailureCallback(private val action: () -> Unit) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        action.invoke()
    }

}
