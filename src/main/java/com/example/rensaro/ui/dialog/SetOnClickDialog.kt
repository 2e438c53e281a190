/*
 * Callback with one method receiving a chosen text and its integer index.
 */
package com.example.rensaro.ui.dialog

interface SetOnClickDialog {

    fun OnClickListener(chooseText: String, index: Int)
}
