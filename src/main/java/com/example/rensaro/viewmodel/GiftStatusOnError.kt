/*
 * On any AppException, ignores the error itself and re-requests limit-gift status for the stored
 * activity.
 */
package com.example.rensaro.viewmodel

import com.example.rensaro.network.AppException
import com.example.rensaro.ui.aty.AppActivity

internal class GiftStatusOnError(
    private val viewModel: AppViewModel,
    private val activity: AppActivity
) : Function1<AppException, Unit> {

    override fun invoke(p1: AppException) {
        viewModel.getLimitGiftStatus(activity)
    }
}
