package com.example.desktopmeow.viewmodel

/**
 * Success callback that carries no data.
 */
interface Request2Interface {
    fun success()
}
