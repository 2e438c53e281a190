/*
 * Callback with a single method that passes one string to its implementer.
 */
package com.example.rensaro.ui.dialog

interface OnStringListener {
    fun onClickListener(text: String)
}
