/*
 * A no-op action for callers that need a () -> Unit but should do nothing.
 */
package com.example.rensaro.ui.dialog

object NewcomerGiftPackageEmptyAction : () -> Unit {
    override fun invoke() {}


}
