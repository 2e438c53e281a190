/*
 * Tags default to "LogUtils", and null texts are logged as "null".
 */
package com.example.rensaro.utils

import android.util.Log

/**
 * Debug logging; long texts are split so that logcat's line limit cuts nothing off.
 */
object LogUtils {

    private const val CHUNK = 3000

    fun debugLongInfo(tag: String, msg: String?) {
        val text = msg ?: "null"
        var start = 0
        // With CHUNK 3000, a 7000-character text is logged as three lines: 0–3000, 3000–6000 and
        // 6000–7000.
        while (start < text.length) {
            val end = minOf(start + CHUNK, text.length)
            Log.d(tag, text.substring(start, end))
            start = end
        }
        // The loop logs nothing for an empty text, so this keeps one log line per call.
        if (text.isEmpty()) Log.d(tag, text)
    }

    fun debugLongInfo(msg: String?) {
        debugLongInfo("LogUtils", msg)
    }

    fun debugInfo(tag: String, msg: String?) {
        Log.d(tag, msg ?: "null")
    }

    fun debugInfo(msg: String?) {
        debugInfo("LogUtils", msg)
    }
}
