/*
 * Drops any AppException from the language request; nothing is logged or rethrown.
 */
package com.example.rensaro.viewmodel

import com.example.rensaro.network.AppException

/**
 * 忽略语言请求的错误。
 */
internal object LanguageErrorIgnored : (AppException) -> Unit {
    override fun invoke(it: AppException) = Unit
}
