/*
 * A fun interface, so a lambda can receive the ConsumablesPool list, which may be null.
 */
package com.example.rensaro.viewmodel

import com.example.rensaro.bean.ConsumablesPool

fun interface RequestInterface {
    fun success(data: ArrayList<ConsumablesPool>?)
}
