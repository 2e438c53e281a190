/*
 * A private singleton function object whose invoke does nothing.
 */
package com.example.rensaro.ui.dialog

private object ParentingHandbookDialogAction : () -> Unit {
    override fun invoke() {
    }
}
