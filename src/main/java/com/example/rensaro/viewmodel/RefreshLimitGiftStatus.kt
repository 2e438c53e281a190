/*
 * Zero-argument callback that re-requests limit-gift status through the view model for its stored
 * activity.
 */
package com.example.rensaro.viewmodel

import com.example.rensaro.ui.aty.AppActivity

internal class RefreshLimitGiftStatus(
    private val viewModel: AppViewModel,
    private val activity: AppActivity
) : Function0<Unit> {

    override fun invoke() {
        viewModel.getLimitGiftStatus(activity)
    }
}
