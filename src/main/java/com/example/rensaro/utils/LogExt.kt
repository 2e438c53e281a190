/*
 * Two top-level debug helpers; a null text is logged as the word "null".
 */
package com.example.rensaro.utils

import android.util.Log

/** Logs the text at debug level. */
fun logd(msg: String?) {
    Log.d("logd", msg ?: "null")
}

/** Logs this text at debug level under the tag. */
fun String?.logd(tag: String = "logd") {
    Log.d(tag, this ?: "null")
}
