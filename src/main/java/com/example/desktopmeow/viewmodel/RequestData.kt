package com.example.desktopmeow.viewmodel

/**
 * Success callback that carries only a Boolean result.
 */
interface RequestData {
    fun success(data: Boolean)
}
