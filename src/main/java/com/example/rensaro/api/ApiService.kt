/*
 * Declares the Retrofit contract for the app's backend: each method binds one HTTP verb and one
 * relative path, most under overseas-desktop-cat and a few under np-admin or gs-user, and Retrofit
 * builds the call from these annotations. Most methods are suspend functions, so they must be
 * called from a coroutine and return an ApiResponse that wraps a typed payload. The two
 * behaviour-sync calls return an RxJava Observable instead; Retrofit needs an RxJava call adapter
 * for these, and the request is sent only when the Observable is subscribed. Callers build each
 * JSON body themselves as an okhttp RequestBody. Only a few GET calls take query values: a
 * language string or a Long timestamp.
 */
package com.example.rensaro.api

import com.example.rensaro.bean.AdListBean
import com.example.rensaro.bean.ApiResponse
import com.example.rensaro.bean.CatInfoBean
import com.example.rensaro.bean.CategoryDataBean
import com.example.rensaro.bean.ComeBackGainBean
import com.example.rensaro.bean.ConfigBean
import com.example.rensaro.bean.ConsumablesPool
import com.example.rensaro.bean.DailyAttendanceBean
import com.example.rensaro.bean.DailyListBean
import com.example.rensaro.bean.GiftList
import com.example.rensaro.bean.LanguageDictionary
import com.example.rensaro.bean.LoginInforBean
import com.example.rensaro.bean.TravelBean
import com.example.rensaro.bean.UpdateInfo
import com.example.rensaro.bean.UserListBean
import com.kongzue.baseokhttp.util.JsonMap

import io.reactivex.Observable

import java.util.ArrayList

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Some paths are bound by two methods. login and userLoginV2 both post to user/login/v2, but only
 * login exposes a typed LoginInforBean. turntableList and saveInfo both post to
 * lucky/turntable/list, and only saveInfo sends a body. Methods declared as ApiResponse<*> give
 * the caller no typed payload, so their result can only be checked through the wrapper's own
 * fields. None of the paths starts with a slash, so Retrofit resolves each one against the path of
 * the base URL. The two feedback methods need the caller to pass a token, which Retrofit sends as
 * the i_am_a_simple_token header.
 */
interface ApiService {
    /**
     * 版本检测
     */
    @GET("np-admin/product/v2/version/check")
    suspend fun versionCheck(
        @Query("language") language: String?,
    ): ApiResponse<UpdateInfo>

    /**
     * 获取多语言
     */
    @POST("overseas-desktop-cat/product/v2/rule/languageDictionary")
    suspend fun languageRule(
        @Body request: RequestBody
    ): ApiResponse<LanguageDictionary>

    /**
     * v2版 用户登录
     */
    @POST("overseas-desktop-cat/user/login/v2")
    suspend fun login(
        @Body request: RequestBody
    ): ApiResponse<LoginInforBean>

    /**
     * v2版 用户登录
     */
    @POST("overseas-desktop-cat/user/login/v2")
    suspend fun userLoginV2(
        @Body request: RequestBody
    ): ApiResponse<*>

    /**
     * 看广告支付订单
     */
    @POST("overseas-desktop-cat/cat/order/ad/pay")
    suspend fun adPay(
        @Body body: RequestBody
    ): ApiResponse<*>

    /**
     * 扣除金币
     */
    @POST("overseas-desktop-cat/coin/deduction")
    suspend fun coinDeduction(
        @Body request: RequestBody
    ): ApiResponse<*>

    /**
     * v2猫咪信息 - 归属用户
     */
    @POST("overseas-desktop-cat/cat/catInformation/get")
    suspend fun catInformationGet(
        @Body request: RequestBody
    ): ApiResponse<CatInfoBean>

    /**
     * 绑定用户
     */
    @POST("overseas-desktop-cat/user/bind")
    suspend fun userBind(@Body body: RequestBody): ApiResponse<LoginInforBean>

    /**
     * 消耗背包物品
     */
    @POST("overseas-desktop-cat/package/consume/item")
    suspend fun consumeItem(@Body body: RequestBody): ApiResponse<*>

    /**
     * 领取回归奖励
     */
    @GET("overseas-desktop-cat/cat/comeback/gain")
    suspend fun comebackGain(): ApiResponse<ComeBackGainBean>

    /**
     * 领取回归奖励-看广告的
     */
    @GET("overseas-desktop-cat/cat/comeback/gain/ad")
    suspend fun comebackGainAd(): ApiResponse<ComeBackGainBean>

    /**
     * 签到状态
     */
    @GET("overseas-desktop-cat/task/daily/list")
    suspend fun dailyList(@Query("timestamp") timestamp: Long): ApiResponse<DailyAttendanceBean>

    /**
     * abtest签到状态
     */
    @GET("overseas-desktop-cat/task/abtest/daily/list")
    suspend fun daily2List(@Query("timestamp") timestamp: Long): ApiResponse<DailyAttendanceBean>

    /**
     * 领取签到物品
     */
    @GET("overseas-desktop-cat/task/abtest/daily/gain")
    suspend fun dailyGain(@Query("timestamp") timestamp: Long): ApiResponse<ArrayList<ConsumablesPool>>

    /**
     * 领取签到奖励广告
     */
    @GET("overseas-desktop-cat/task/daily/gain/ad")
    suspend fun dailyGainAd(@Query("timestamp") timestamp: Long): ApiResponse<ArrayList<ConsumablesPool>>

    /**
     * 一键签到
     */
    @GET("overseas-desktop-cat/task/daily/checkout")
    suspend fun dailyCheckout(@Query("timestamp") timestamp: Long): ApiResponse<Any>

    /**
     * 猫咪行为同步
     */
    @POST("overseas-desktop-cat/new/act/sync")
    fun newActSync(
        @Body request: RequestBody
    ): Observable<ApiResponse<Any>>

    /**
     * 猫咪行为同步
     */
    @POST("overseas-desktop-cat/cat/new/act/sync")
    fun catActSync(
        @Body request: RequestBody
    ): Observable<ApiResponse<Any>>

    /**
     * 用户拥有的剩余资源包
     */
    @GET("overseas-desktop-cat/package/list")
    suspend fun packageList(): ApiResponse<ArrayList<ConsumablesPool>>

    /**
     * 商品规则
     */
    @GET("overseas-desktop-cat/product/v2/rule")
    suspend fun rule(): ApiResponse<ConfigBean>

    /**
     * 同步用户信息
     */
    @POST("overseas-desktop-cat/user/sync")
    suspend fun userSync(@Body request: RequestBody): ApiResponse<Boolean>

    /**
     * 创建支付宝订单
     */
    @POST("overseas-desktop-cat/zfb/order/create")
    suspend fun orderCreate(@Body request: RequestBody): ApiResponse<JsonMap>

    /**
     * 创建邀请码
     */
    @POST("np-admin/invite/create")
    suspend fun inviteCreate(@Body request: RequestBody): ApiResponse<*>

    /**
     * 创建微信订单
     */
    @POST("overseas-desktop-cat/wx/order/create")
    suspend fun wxOrderCreate(@Body request: RequestBody): ApiResponse<JsonMap>

    /**
     * 新人任务状态
     */
    @GET("overseas-desktop-cat/task/new/user/list")
    suspend fun userList(): ApiResponse<ArrayList<UserListBean>>

    /**
     * 新人任务完成获取福利
     */
    @GET("overseas-desktop-cat/task/new/user/gain")
    suspend fun userGain(): ApiResponse<ArrayList<ConsumablesPool>>

    /**
     * 查询自动续费状态
     */
    @POST("overseas-desktop-cat/wx/order/query/autoRenewStatus")
    suspend fun autoRenewStatus(@Body request: RequestBody): ApiResponse<JsonMap>

    /**
     * 购买资源并使用资源
     */
    @POST("overseas-desktop-cat/feed/buyAndUse")
    suspend fun buyAndUse(@Body request: RequestBody): ApiResponse<*>

    /**
     * 建议反馈
     */
    @POST("gs-user/did/user/feedback")
    suspend fun userFeedBack(
        @Header("i_am_a_simple_token") token: String,
        @Body request: RequestBody
    ): ApiResponse<*>

    /**
     * 建议反馈
     */
    @POST("overseas-desktop-cat/test/user/feedback")
    suspend fun userFeedBackGsUser(
        @Header("i_am_a_simple_token") token: String,
        @Body request: RequestBody
    ): ApiResponse<*>

    /**
     * 指定猫猫的使用皮肤
     */
    @POST("overseas-desktop-cat/cat/skin/default")
    suspend fun catSkinDefault(@Body request: RequestBody): ApiResponse<JsonMap>

    /**
     * 获取猫猫信息
     */
    @POST("overseas-desktop-cat/cat/info")
    suspend fun catInfo(@Body request: RequestBody): ApiResponse<CatInfoBean>

    /**
     * 创建订单
     */
    @POST("overseas-desktop-cat/google/create")
    suspend fun googleOrderCreate(@Body request: RequestBody): ApiResponse<JsonMap>

    /**
     * 订单自动续费请求
     */
    @POST("overseas-desktop-cat//wx/order/create/autoRenew")
    suspend fun wxAutoRenew(@Body request: RequestBody): ApiResponse<JsonMap>

    /**
     * google校验订单
     */
    @POST("overseas-desktop-cat/google/check/order")
    suspend fun googleCheck(@Body request: RequestBody): ApiResponse<ArrayList<ConsumablesPool>>

    /**
     * google订阅校验订单
     */
    @POST("overseas-desktop-cat/google/subscription/check/order")
    suspend fun googleCheckSub(@Body request: RequestBody): ApiResponse<ArrayList<ConsumablesPool>>

    /**
     * autoRenew/trade/query
     */
    @POST("overseas-desktop-cat/wx/order/autoRenew/trade/query")
    suspend fun funautoRenewTradeQuery(@Body request: RequestBody): ApiResponse<ArrayList<ConsumablesPool>>

    /**
     * 喂食物接口
     */
    @POST("overseas-desktop-cat/feed/useFreeItem")
    suspend fun useFreeItem(@Body request: RequestBody): ApiResponse<*>

    /**
     * 查询订单状态
     */
    @POST("overseas-desktop-cat/wx/order/trade/query")
    suspend fun tradeQuery(@Body request: RequestBody): ApiResponse<*>

    /**
     * 充值列表
     */
    @POST("overseas-desktop-cat/coin/autoRenewCoinList")
    suspend fun autoRenewCoinList(@Body request: RequestBody): ApiResponse<ArrayList<ConsumablesPool>>

    /**
     * 充值上报接口
     */
    @POST("overseas-desktop-cat/coin/autoRenewAddCoin")
    suspend fun autoRenewAddCoin(@Body request: RequestBody): ApiResponse<*>

    /**
     * 分享成功添加硬币
     */
    @GET("overseas-desktop-cat/coin/share/add")
    suspend fun addShareCoin(): ApiResponse<JsonMap>

    /**
     * 邀请兑换
     */
    @GET("np-admin/invite/exchange")
    suspend fun inviteExchange(): ApiResponse<ArrayList<ArrayList<ConsumablesPool>>>

    /**
     * 广告列表（kotlin协程）
     */
    @POST("overseas-desktop-cat/ad/convert/ad/list")
    suspend fun adList(): ApiResponse<AdListBean>

    /**
     * 转化广告上报
     */
    @POST("overseas-desktop-cat/ad/convert/menu/ad")
    suspend fun convertMenuAd(@Body request: RequestBody): ApiResponse<*>

    /**
     * 大转盘列表
     */
    @POST("overseas-desktop-cat/lucky/turntable/list")
    suspend fun turntableList(): ApiResponse<JsonMap>

    /**
     * 获取正在旅游的信息
     */
    @POST("overseas-desktop-cat/cat/travel/v2/info")
    suspend fun travelV2Info(@Body request: RequestBody): ApiResponse<TravelBean>

    /**
     * 我玩小游戏赢得的金币
     */
    @POST("overseas-desktop-cat/games/bn/zj")
    suspend fun gameReward(@Body request: RequestBody): ApiResponse<Any>

    /**
     * 转盘
     */
    @POST("overseas-desktop-cat/lucky/turntable/list")
    suspend fun saveInfo(@Body request: RequestBody): ApiResponse<JsonMap>

    /**
     * 食物分类数据
     */
    @POST("overseas-desktop-cat/feed/categoryData")
    suspend fun categoryData(@Body request: RequestBody): ApiResponse<CategoryDataBean>

    /**
     * 礼盒列表
     */
    @POST("overseas-desktop-cat/gift/box/list")
    suspend fun giftBoxList(@Body request: RequestBody): ApiResponse<GiftList>

    /**
     * 广告增加了经验值
     */
    @POST("overseas-desktop-cat/cat/skin/ad/exp")
    suspend fun catSkinAdExp(@Body request: RequestBody): ApiResponse<JsonMap>

    /**
     * 每日任务列表
     */
    @POST("overseas-desktop-cat/sys/task/daily/list")
    suspend fun taskDailyList(@Body request: RequestBody): ApiResponse<ArrayList<DailyListBean>>

    /**
     * 领取任务奖励
     */
    @POST("overseas-desktop-cat/sys/task/gain")
    suspend fun sysTaskGain(@Body request: RequestBody): ApiResponse<ArrayList<ConsumablesPool>>
}
