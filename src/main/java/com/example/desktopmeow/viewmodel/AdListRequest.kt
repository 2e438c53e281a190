package com.example.desktopmeow.viewmodel

import com.example.desktopmeow.api.apiService
import com.example.desktopmeow.bean.AdListBean
import com.example.desktopmeow.network.BaseResponse

/**
 * Suspends until apiService.adList returns, so callers must run inside a coroutine.
 */
suspend fun adList(): BaseResponse<AdListBean> =
    apiService.adList()
