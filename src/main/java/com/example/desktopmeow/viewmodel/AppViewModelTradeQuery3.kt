package com.example.desktopmeow.viewmodel

import com.example.desktopmeow.network.AppException

/**
 * 交易查询
 */
object AppViewModelTradeQuery3:((AppException))->Unit {
    /**
     * Trade query failures are ignored and no callback reaches the caller.
     */
    override fun invoke(it: AppException) {
    }
}
