/*
 * Declares three callbacks for an implementer: prepare, finish, and onErr, which receives an
 * integer error code.
 */
package com.example.rensaro.utils

interface MediaPlayerListener {
    fun prepare()
    fun finish()
    fun onErr(errCode: Int)
}
