/*
 * Success callback that reports one Boolean result; it declares no failure method.
 */
package com.example.rensaro.viewmodel

interface RequestData {
    fun success(data: Boolean)
}
