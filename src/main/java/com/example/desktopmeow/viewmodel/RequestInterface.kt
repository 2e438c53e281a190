package com.example.desktopmeow.viewmodel

import com.example.desktopmeow.bean.ConsumablesPool

/**
 * The list passed to success may be null.
 */
interface RequestInterface {
    fun success(data: ArrayList<ConsumablesPool>?)
}
