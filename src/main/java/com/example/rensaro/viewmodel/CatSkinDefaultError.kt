/*
 * Error callback whose invoke discards the exception, so callers get no failure signal.
 */
package com.example.rensaro.viewmodel

import com.example.rensaro.network.AppException

object CatSkinDefaultError : (AppException) -> Unit {
    override fun invoke(error: AppException) {
        // 默认空实现
    }
}
