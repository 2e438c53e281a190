/*
 * Ignores the result value and only calls success() on the Request2Interface.
 */
package com.example.rensaro.viewmodel

internal class ConvertMenuAdSuccess(
    private val requestJsonMap: Request2Interface
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        requestJsonMap.success()
    }
}
