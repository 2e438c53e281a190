/*
 * Calls daily2List on the shared API service, passing the current epoch milliseconds.
 */
package com.example.rensaro.viewmodel

import com.example.rensaro.api.apiService

class DailyList2Request {
    suspend operator fun invoke() = apiService.daily2List(System.currentTimeMillis())
}
