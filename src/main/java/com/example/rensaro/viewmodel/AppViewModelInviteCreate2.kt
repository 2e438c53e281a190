/*
 * A no-op Function1 that accepts any value, including null, and returns Unit.
 */
package com.example.rensaro.viewmodel

internal object AppViewModelInviteCreate2 : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {}

}
