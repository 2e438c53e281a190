/*
 * Click throttling for views, and a one-call clipboard copy.
 */
package com.example.rensaro.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View

/**
 * A click listener that ignores clicks coming within [interval] ms of the last accepted one.
 */
fun View.clickNoRepeat(interval: Long = 500L, action: (View) -> Unit) {
    // This time belongs to this listener alone; calling clickNoRepeat again installs a new
    // listener with a fresh time. With interval 500, clicks at 1000, 1300 and 1600 ms run, skip
    // and run.
    var lastClickTime = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (lastClickTime == 0L || now - lastClickTime >= interval) {
            lastClickTime = now
            action(it)
        }
    }
}

/** Puts the text on the clipboard under the label. */
fun copyToClipboard(context: Context, text: String, label: String) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
}
