/*
 * Error handler for the daily list request that ignores every AppException.
 */
package com.example.rensaro.viewmodel

import com.example.rensaro.network.AppException

object DailyList2Failure : (AppException) -> Unit {
    override fun invoke(it: AppException) {
    }
}
