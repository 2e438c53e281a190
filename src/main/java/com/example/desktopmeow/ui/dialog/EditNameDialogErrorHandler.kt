package com.example.desktopmeow.ui.dialog

import com.example.desktopmeow.network.AppException

/**
 * Used as the rename request's error callback.
 */
class EditNameDialogErrorHandler:(AppException) -> Unit {
    // Errors are ignored
    override fun invoke(it: AppException) {
    }
}
