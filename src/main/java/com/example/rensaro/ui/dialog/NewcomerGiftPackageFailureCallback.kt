/*
 * Turns an AppException failure callback into the given no-argument action and ignores the
 * exception itself.
 */
package com.example.rensaro.ui.dialog

import com.example.rensaro.network.AppException

class NewcomerGiftPackageFailureCallback(private val action: () -> Unit) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        action.invoke()
    }

}
