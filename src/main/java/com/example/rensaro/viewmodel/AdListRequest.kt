/*
 * Suspending call that returns apiService's ad-list response, a BaseResponse wrapping AdListBean,
 * unchanged.
 */
package com.example.rensaro.viewmodel

import com.example.rensaro.api.apiService
import com.example.rensaro.bean.AdListBean
import com.example.rensaro.network.BaseResponse

suspend fun adList(): BaseResponse<AdListBean> =
    apiService.adList()
