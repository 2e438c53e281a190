/*
 * Adapts a status, message, payload and trace id envelope to BaseResponse, mapping null text to
 * empty strings.
 */
package com.example.rensaro.bean

import com.example.rensaro.network.BaseResponse

data class ApiResponse<T>(
    var status: Int? = 0,
    val msg: String?,
    val info: T,
    val traceId: String?
) : BaseResponse<T>() {

    override fun getResponseCode(): Int {
        return status ?: 0
    }

    override fun getResponseData(): T {
        return info
    }

    override fun getResponseMsg(): String {
        return msg ?: ""
    }

    override fun getTraceId1(): String {
        return traceId ?: ""
    }

    /**
     * Only status 0 counts as success; a null status fails here though getResponseCode reports it
     * as 0.
     */
    override fun isSucces(): Boolean {
        return status != null
                && status == 0
    }

    override fun isTokenOut(): Boolean {
        return status != null
                && status == 17012
    }
}
