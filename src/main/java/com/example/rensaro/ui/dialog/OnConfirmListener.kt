/*
 * Callback with one method that reports a confirmation by integer index.
 */
package com.example.rensaro.ui.dialog

interface OnConfirmListener {

    fun onConfirm(index: Int)
}
