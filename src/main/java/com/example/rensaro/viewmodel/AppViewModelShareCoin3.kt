/*
 * Share-failure callback; the received AppException is dropped with no toast, log or retry.
 */
package com.example.rensaro.viewmodel

import com.example.rensaro.network.AppException

/**
 * 分享一次
 */
object AppViewModelShareCoin3:((AppException))->Unit{
    override fun invoke(it: AppException) {
    }

}
