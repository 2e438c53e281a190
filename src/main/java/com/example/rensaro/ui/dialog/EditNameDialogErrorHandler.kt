/*
 * An (AppException) -> Unit callback that has no effect, for requests whose failures need no
 * handling.
 */
package com.example.rensaro.ui.dialog

import com.example.rensaro.network.AppException

class EditNameDialogErrorHandler:(AppException) -> Unit {
    // Errors are ignored
    override fun invoke(it: AppException) {
    }
}
