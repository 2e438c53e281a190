/*
 * Drops any AppException from the consumables list request; nothing is logged.
 */
package com.example.rensaro.viewmodel

import com.example.rensaro.network.AppException

/**
 * 忽略消耗品列表请求的错误。
 */
internal object PackageList2ErrorIgnored : (AppException) -> Unit {
    override fun invoke(it: AppException) = Unit
}
