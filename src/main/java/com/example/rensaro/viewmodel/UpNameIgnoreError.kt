/*
 * Failure callback for the name update that ignores every AppException it receives.
 */
package com.example.rensaro.viewmodel

import com.example.rensaro.network.AppException

object UpNameIgnoreError : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        // 修改名称失败不需要额外处理
    }
}
