package com.example.rensaro.viewmodel

import com.example.rensaro.api.apiService
import com.example.rensaro.bean.ConsumablesPool
import com.example.rensaro.network.BaseResponse
import java.util.ArrayList

/**
 * 请求消耗品列表。
 */
internal suspend fun AppViewModel.packageList2Request(): BaseResponse<ArrayList<ConsumablesPool>> =
    apiService.packageList()
