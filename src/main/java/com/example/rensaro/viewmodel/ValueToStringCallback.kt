/*
 * Turns any result into a string for success, so null arrives as "null".
 */
package com.example.rensaro.viewmodel

internal class ValueToStringCallback(
    private val success: (String) -> Unit
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        success.invoke(p1.toString())
    }
}
