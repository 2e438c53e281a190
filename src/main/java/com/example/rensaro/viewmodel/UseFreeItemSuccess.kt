/*
 * Passes the result's toString text to success, so a null result arrives as "null".
 */
package com.example.rensaro.viewmodel

class UseFreeItemSuccess(private val success: (String) -> Unit) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        success(it.toString())
    }
}
