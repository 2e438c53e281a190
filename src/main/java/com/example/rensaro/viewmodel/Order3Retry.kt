/*
 * Callback that runs order3 on the held model and activity on each call.
 */
package com.example.rensaro.viewmodel

import com.example.rensaro.ui.aty.AppActivity

/**
 * 继续执行 order3。
 */
internal class Order3Retry(
    private val model: AppViewModel,
    private val activity: AppActivity
) : () -> Unit {
    override fun invoke() {
        model.order3(activity)
    }
}
