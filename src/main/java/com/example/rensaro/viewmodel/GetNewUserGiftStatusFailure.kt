/*
 * Failure handler for the new-user gift status request; it ignores the AppException.
 */
package com.example.rensaro.viewmodel

import com.example.rensaro.network.AppException

object GetNewUserGiftStatusFailure : (AppException) -> Unit {
    override fun invoke(it: AppException) {
    }
}
