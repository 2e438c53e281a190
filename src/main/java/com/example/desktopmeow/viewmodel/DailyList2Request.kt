package com.example.desktopmeow.viewmodel

import com.example.desktopmeow.api.apiService

/**
 * Each call passes the current time in milliseconds, so every request carries a fresh value.
 */
class DailyList2Request {
    suspend operator fun invoke() = apiService.daily2List(System.currentTimeMillis())
}
