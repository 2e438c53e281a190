/*
 * Carries one request failure to the error callbacks; errorMsg is also passed up as the
 * exception's message.
 */
package com.example.rensaro.network

/**
 * The error handed to every error callback of a request: the server's status and message (or a
 * local failure), and where known the underlying log text.
 */
class AppException(
    val errCode: Int, val errorMsg: String, val errorLog: String? = null,
    val throwable: Throwable? = null
) :
    Exception(errorMsg) {

    /**
     * Gives only errorMsg, so string templates and logs show the message without the class name.
     */
    override fun toString(): String = errorMsg
}
