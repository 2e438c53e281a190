package com.example.desktopmeow.viewmodel

import com.example.desktopmeow.api.apiService
import com.example.desktopmeow.bean.ConsumablesPool
import com.example.desktopmeow.network.BaseResponse
import java.util.ArrayList

/**
 * 请求消耗品列表。
 */
internal suspend fun AppViewModel.packageList2Request(): BaseResponse<ArrayList<ConsumablesPool>> =
    apiService.packageList()
