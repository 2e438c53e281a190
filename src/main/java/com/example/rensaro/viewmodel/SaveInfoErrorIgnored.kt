/*
 * Drops any AppException from the save-info request; nothing is logged or rethrown.
 */
package com.example.rensaro.viewmodel

import com.example.rensaro.network.AppException

/**
 * 忽略提交用户信息的错误。
 */
internal object SaveInfoErrorIgnored : (AppException) -> Unit {
    override fun invoke(it: AppException) = Unit
}
