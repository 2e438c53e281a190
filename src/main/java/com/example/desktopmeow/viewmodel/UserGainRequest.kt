package com.example.desktopmeow.viewmodel

import com.example.desktopmeow.api.getApiService
import com.example.desktopmeow.bean.ConsumablesPool
import com.example.desktopmeow.network.BaseResponse
import java.util.ArrayList

/**
 * Returns the consumables list from userGain without filtering.
 */
suspend fun userGainRequest(): BaseResponse<ArrayList<ConsumablesPool>> {
    return getApiService().userGain()
}
