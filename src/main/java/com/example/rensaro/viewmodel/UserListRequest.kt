/*
 * Suspending pass-through that returns apiService.userList's result unchanged; call it only from a
 * coroutine.
 */
package com.example.rensaro.viewmodel

import com.example.rensaro.api.apiService

internal suspend fun requestUserList() = apiService.userList()
