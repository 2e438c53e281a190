/*
 * Trade-query failure callback; the received AppException is ignored and nothing is reported.
 */
package com.example.rensaro.viewmodel

import com.example.rensaro.network.AppException

/**
 * 交易查询
 */
object AppViewModelTradeQuery3:((AppException))->Unit {
    override fun invoke(it: AppException) {
    }
}
