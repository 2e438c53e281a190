package com.example.desktopmeow.viewmodel

import com.example.desktopmeow.network.AppException

/**
 * Errors from using a free item are dropped, so the caller gets no error signal.
 */
object UseFreeItemIgnoreError : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        // 失败回调无需处理
    }
}
