/*
 * Lets a String callback accept any result by passing its toString() text, so null arrives as
 * "null".
 */
package com.example.rensaro.viewmodel

internal class BuyAndUseCallback(private val success: (String) -> Unit) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        success.invoke(it.toString())
    }
}
