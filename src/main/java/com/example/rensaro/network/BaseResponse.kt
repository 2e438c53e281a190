/*
 * Lets request() read any server envelope through one contract. isSucces picks the callback, and
 * the code, message and trace id fill the AppException.
 */
package com.example.rensaro.network

/**
 * The envelope of every server answer; ApiResponse says how its fields map. Covariant, so an
 * answer of any data type (ApiResponse<*>) is a BaseResponse<Any?>.
 */
abstract class BaseResponse<out T> {

    abstract fun getResponseCode(): Int

    abstract fun getResponseData(): T

    abstract fun getResponseMsg(): String

    abstract fun getTraceId1(): String

    abstract fun isSucces(): Boolean

    /** The login token has expired. */
    abstract fun isTokenOut(): Boolean
}
