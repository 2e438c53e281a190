/*
 * Success callback with no arguments; it carries no result and no failure path.
 */
package com.example.rensaro.viewmodel

interface Request2Interface {
    fun success()
}
