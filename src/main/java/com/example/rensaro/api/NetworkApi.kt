/*
 * Supplies the OkHttp and Retrofit settings for BaseNetworkApi. These are two interceptors,
 * 30-second timeouts with no connection retry, Gson conversion and RxJava2 return types. One
 * shared instance serves every service built from it.
 */
package com.example.rensaro.api

import com.example.rensaro.network.BaseNetworkApi
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class NetworkApi : BaseNetworkApi() {
    override fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        // Every request built from this client, including wxService, carries the headers from
        // MyHeadInterceptor; only the game server's carry the session.
        builder.addInterceptor(MyHeadInterceptor())
        // Application interceptors run in the order added, so this one receives the request after
        // MyHeadInterceptor has added its headers.
        builder.addInterceptor(TokenOutInterceptor())
        builder.connectTimeout(30, TimeUnit.SECONDS)
        builder.readTimeout(30, TimeUnit.SECONDS)
        builder.writeTimeout(30, TimeUnit.SECONDS)
        builder.retryOnConnectionFailure(false) // 失败后不自动重试连接
        return builder
    }

    override fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder {
        builder.addConverterFactory(
            GsonConverterFactory.create(
                GsonBuilder().create()
            )
        )
        // Lets service methods return RxJava2 types, which the subscribeOn/observeOn chain in
        // syncCatAct depends on.
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        return builder
    }

    companion object {
        /**
         * Built on first access. SYNCHRONIZED ensures that concurrent first callers all get the
         * same single instance.
         */
        val INSTANCE: NetworkApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NetworkApi() }
    }
}
