/*
 * Error callback with an empty body, so deduction failures produce no reaction.
 */
package com.example.rensaro.viewmodel

import com.example.rensaro.network.AppException

object CoinDeductionError : (AppException) -> Unit {
    override fun invoke(error: AppException) {}
}
