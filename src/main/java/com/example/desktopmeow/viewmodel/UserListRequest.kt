package com.example.desktopmeow.viewmodel

import com.example.desktopmeow.api.apiService

/**
 * Suspends, so it must be called from a coroutine; the return type is whatever
 * apiService.userList() returns.
 */
internal suspend fun requestUserList() = apiService.userList()
