package com.example.rensaro.viewmodel

import com.example.rensaro.bean.ComeBackGainBean
import com.example.rensaro.bean.ConsumablesPool

/**
 * Hands the last element of the result to the request interface as a list.
 */
internal class ComebackGainAdSuccess(
    private val requestInterface: RequestInterface
) : Function1<ComeBackGainBean, Unit> {

    override fun invoke(t: ComeBackGainBean) {
        val rl = t.last()
        // The cast throws ClassCastException when that element is not an ArrayList.
        requestInterface.success(rl as ArrayList<ConsumablesPool>)
    }
}
