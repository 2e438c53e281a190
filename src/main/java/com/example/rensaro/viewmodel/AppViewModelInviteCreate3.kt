/*
 * A no-op Function1 that accepts an AppException and returns Unit without acting.
 */
package com.example.rensaro.viewmodel

import com.example.rensaro.network.AppException

internal object AppViewModelInviteCreate3 : Function1<AppException, Unit> {
    override fun invoke(it: AppException) {}

}
