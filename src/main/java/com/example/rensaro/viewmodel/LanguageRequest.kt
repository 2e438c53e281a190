package com.example.rensaro.viewmodel

import com.example.rensaro.api.apiService
import com.example.rensaro.bean.LanguageDictionary
import com.example.rensaro.network.BaseResponse
import okhttp3.RequestBody

/**
 * 请求语言字典。
 */
internal suspend fun AppViewModel.languageRequest(body: RequestBody): BaseResponse<LanguageDictionary> =
    apiService.languageRule(body)
