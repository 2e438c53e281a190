/*
 * Singleton whose only function, appActivity, has an empty body and does nothing.
 */
package com.example.rensaro.utils

object MultilingualUtils {
    fun appActivity() {
    }
}
