package com.example.rensaro.viewmodel

import com.example.rensaro.bean.ComeBackGainBean

/**
 * Hands the last element of the result to the request interface as a list; an empty result,
 * as in the plain come-back claim, hands on nothing.
 */
internal class ComebackGainAdSuccess(
    private val requestInterface: RequestInterface
) : Function1<ComeBackGainBean, Unit> {

    override fun invoke(t: ComeBackGainBean) {
        val lastRewards = t.lastOrNull() ?: return
        requestInterface.success(lastRewards)
    }
}
