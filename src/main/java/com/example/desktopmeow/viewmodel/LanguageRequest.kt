package com.example.desktopmeow.viewmodel

import com.example.desktopmeow.api.apiService
import com.example.desktopmeow.bean.LanguageDictionary
import com.example.desktopmeow.network.BaseResponse
import okhttp3.RequestBody

/**
 * 请求语言字典。
 */
internal suspend fun AppViewModel.languageRequest(body: RequestBody): BaseResponse<LanguageDictionary> =
    apiService.languageRule(body)
