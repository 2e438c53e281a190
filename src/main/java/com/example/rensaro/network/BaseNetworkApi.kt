/*
 * A template for Retrofit services. getApi sets the base URL and the shared OkHttp client, then
 * lets the subclass finish the Retrofit builder.
 */
package com.example.rensaro.network

import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Builds a Retrofit service for a base URL; subclasses add their interceptors, timeouts,
 * converters and call adapters through the two builders.
 */
abstract class BaseNetworkApi {

    abstract fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder

    abstract fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder

    /** One client is shared by every service of this api. */
    private val okHttpClient: OkHttpClient by lazy {
        // Built on first use, so setHttpClientBuilder runs once per api object, not once per
        // service.
        setHttpClientBuilder(OkHttpClient.Builder()).build()
    }

    fun <T> getApi(serviceClass: Class<T>, baseUrl: String): T {
        // Every call builds a new Retrofit instance, but all of them share the one client.
        val builder = Retrofit.Builder().baseUrl(baseUrl).client(okHttpClient)
        return setRetrofitBuilder(builder).build().create(serviceClass)
    }
}
