/*
 * Failure callback for the free-item request that drops any AppException without acting.
 */
package com.example.rensaro.viewmodel

import com.example.rensaro.network.AppException

object UseFreeItemIgnoreError : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        // 失败回调无需处理
    }
}
