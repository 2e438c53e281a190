package com.example.rensaro.viewmodel

import com.example.rensaro.bean.ComeBackGainBean

/**
 * Hands the last element of the result to the request interface as a list.
 */
internal class ComebackGainAdSuccess(
    private val requestInterface: RequestInterface
) : Function1<ComeBackGainBean, Unit> {

    override fun invoke(t: ComeBackGainBean) {
        val lastRewards = t.last()
        requestInterface.success(lastRewards)
    }
}
