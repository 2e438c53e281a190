/*
 * Retrofit service with one GET call; its base URL is kept in the companion's mutable wxURl.
 */
package com.example.rensaro.api

import com.example.rensaro.bean.ApiResponse
import retrofit2.http.GET

interface WxService {
    companion object {
        var wxURl = "https://api.weixin.qq.com/sns/"
    }

    //获取AccessToken
    @GET("oauth2/access_token")
    suspend fun accessToken():ApiResponse<*>
}
