/*
 * Sends analytics events to Firebase Analytics, Facebook App Events, AppsFlyer and TikTok from one
 * singleton object. Most screen and action events build a one-entry map from the event name to the
 * current time in milliseconds. They turn that map into a string and pass it to the private
 * Firebase helper. The ad, checkout, retention and in-app events send the same string to Facebook
 * and TikTok and the map itself to AppsFlyer. Purchase and subscription amounts arrive in
 * micro-units and are divided by 1,000,000 before each SDK's own event, and each per-SDK method
 * then logs an "allRevennue" event for that SDK.
 */
package com.example.rensaro.utils

import android.content.Context
import android.os.Bundle

import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.tiktok.TikTokBusinessSdk
import com.tiktok.appevents.base.EventName
import com.tiktok.appevents.base.TTBaseEvent
import com.tiktok.appevents.contents.TTAddToCartEvent
import com.tiktok.appevents.contents.TTContentParams
import com.tiktok.appevents.contents.TTContentsEventConstants

import java.math.BigDecimal
import java.util.Currency

/**
 * Kotlin object, so callers use UMEventObject.method(...) with no instance, and nothing here keeps
 * state between calls.
 */
object UMEventObject {
    /**
     * Logs one Firebase event named key, with the current millis as ITEM_ID, key as ITEM_NAME and
     * the caller's text under "params"; every Firebase-only event below goes through here. A null
     * context makes the !! throw NullPointerException before anything is logged, even though the
     * parameter type allows null.
     */
    private fun EventSum(context: Context?, key: String, value: String){
        var mFirebaseAnalytics = FirebaseAnalytics.getInstance(context!!)
        val bundle = Bundle()
        bundle.putString(
            FirebaseAnalytics.Param.ITEM_ID,
            System.currentTimeMillis().toString()
        )
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, key)
        bundle.putString("params", value)
        mFirebaseAnalytics.logEvent(key, bundle)
        LogUtils.debugLongInfo("eventSum", "$key==================$value")
    }

    /**
     * Sends a TikTok event named key with a single "value" property holding the string; context is
     * not read, and the debug line is written before the event is tracked.
     */
    fun ttLog(context: Context, key: String, value: String){
        val ttEvent = TTBaseEvent.newBuilder(key)
            .addProperty("value",value)
            .build()
        LogUtils.debugLongInfo("eventSum--tt", "$key==================$value")
        TikTokBusinessSdk.trackTTEvent(ttEvent)
    }

    /**
     * Creates a new Facebook AppEventsLogger on every call and stores the whole text under the
     * content parameter, so callers pass a map's toString() rather than separate fields.
     */
    fun faceBookLog(context: Context, key: String, value: String){
        var facebookEvents = AppEventsLogger.newLogger(context)
        val parameters = Bundle()
        parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT, value)
        LogUtils.debugLongInfo("eventSum--facebook", "$key==================$value")
        facebookEvents.logEvent(key, parameters)
    }

    /**
     * Unlike the other three helpers this takes the map itself, so AppsFlyer gets each entry as a
     * separate event value instead of one joined string.
     */
    fun appsFlyerLog(
        context: Context,
        key: String,
        value: MutableMap<String, Any>
    ) {
        LogUtils.debugLongInfo("eventSum--apps", "$key==================$value")
        AppsFlyerLib.getInstance().logEvent(context, key, value)
    }

    //服装
    fun zhuangxiu(context: Context){
        // Pattern shared by the Firebase-only events: a one-entry map from the event name to
        // System.currentTimeMillis() as a Long, whose toString() becomes the params text, e.g.
        // "{zhuangxiu=<millis>}".
        val value = mutableMapOf<String, Any>()
        value["zhuangxiu"] = System.currentTimeMillis()
        EventSum(context,"zhuangxiu",value.toString())
    }
    //玩具
    fun zujian(context: Context){
        val value = mutableMapOf<String, Any>()
        value["zujian"] = System.currentTimeMillis()
        EventSum(context,"zujian",value.toString())
    }
    //元宝/流猫
    fun lumao(context: Context){
        val value = mutableMapOf<String, Any>()
        value["lumao"] = System.currentTimeMillis()
        EventSum(context,"lumao",value.toString())
    }
    //流猫完成
    fun lumaowancheng(context: Context){
        val value = mutableMapOf<String, Any>()
        value["lumaowancheng"] = System.currentTimeMillis()
        EventSum(context,"lumaowancheng",value.toString())
    }

    //毛馆
    fun maoguan(context: Context){
        val value = mutableMapOf<String, Any>()
        value["maoguan"] = System.currentTimeMillis()
        EventSum(context,"maoguan",value.toString())
    }
    //起名字
    fun qimingzi(context: Context){
        val value = mutableMapOf<String, Any>()
        value["qimingzi"] = System.currentTimeMillis()
        EventSum(context,"qimingzi",value.toString())
    }
    //喂养，仅在引导完成后上报
    fun weiyang(context: Context){
        // The event is sent only when SpUtils.getBoolean returns true for "guide", with false
        // passed as the fallback; otherwise the call does nothing at all.
        if (SpUtils.getBoolean("guide", false)){
            val value = mutableMapOf<String, Any>()
            value["weiyang"] = System.currentTimeMillis()
            EventSum(context,"weiyang",value.toString())
        }
    }
    //签到
    fun qiandao(context: Context){
        val value = mutableMapOf<String, Any>()
        value["qiandao"] = System.currentTimeMillis()
        EventSum(context,"qiandao",value.toString())
    }
    //玩
    fun yangyu(context: Context){
        val value = mutableMapOf<String, Any>()
        value["yangyu"] = System.currentTimeMillis()
        EventSum(context,"yangyu",value.toString())
    }
    /**
     * Stores the caller's text instead of a timestamp, so xuanmao(ctx, "abc") logs params
     * "{xuanmao=abc}".
     */
    fun xuanmao(context: Context, value: String){
        val map = mutableMapOf<String, Any>()
        map["xuanmao"] = value
        EventSum(context,"xuanmao",map.toString())
    }
    /**
     * A null error falls back to the current millis, so the entry is a String or a Long; the
     * Firebase event name is "xuanmao_error" with an underscore, unlike the method name.
     */
    fun xuanmaoerror(context: Context, error: String?){
        val value = mutableMapOf<String, Any>()
        value["xuanmao_error"] = error ?: System.currentTimeMillis()
        EventSum(context,"xuanmao_error",value.toString())
    }
    /**
     * Same null fallback as xuanmaoerror, logged under "login_error"; languageerror and
     * configError below follow it too.
     */
    fun loginerror(context: Context, error: String?){
        val value = mutableMapOf<String, Any>()
        value["login_error"] = error ?: System.currentTimeMillis()
        EventSum(context,"login_error",value.toString())
    }
    fun languageerror(context: Context, error: String?){
        val value = mutableMapOf<String, Any>()
        value["language_error"] = error ?: System.currentTimeMillis()
        EventSum(context,"language_error",value.toString())
    }
    fun configError(context: Context, error: String?){
        val value = mutableMapOf<String, Any>()
        value["config_error"] = error ?: System.currentTimeMillis()
        EventSum(context,"config_error",value.toString())
    }
    //签到广告
    fun qiandaoad(context: Context){
        val value = mutableMapOf<String, Any>()
        value["qiandaoad"] = System.currentTimeMillis()
        EventSum(context,"qiandaoad",value.toString())
    }
    //inapp
    fun inAppPurchase(context: Context,price: String?){
        // mutableMapOf keeps insertion order, so price "4.99" gives "{appPurchase=<millis>,
        // value=4.99}". A null price puts the millis, a Long, in value instead, so value has no
        // fixed type.
        val value = mutableMapOf<String, Any>()
        value["appPurchase"] = System.currentTimeMillis().toString()
        value["value"] = price ?: System.currentTimeMillis()
        // The same payload reaches all four SDKs in this order: Firebase, Facebook and TikTok get
        // the string, AppsFlyer gets the map. An exception from an earlier SDK call skips the
        // later ones.
        EventSum(context,"appPurchase",value.toString())
        faceBookLog(context,"appPurchase",value.toString())
        ttLog(context,"appPurchase",value.toString())
        appsFlyerLog(context,"appPurchase",value)
    }
    fun inAppPurchaseLow(context: Context,price: String?){
        // Same four-SDK fan-out as inAppPurchase; only the event name and first map key differ, as
        // in inAppPurchaseHigh and inAppSubscribe.
        val value = mutableMapOf<String, Any>()
        value["appPurchaseLow"] = System.currentTimeMillis().toString()
        value["value"] = price ?: System.currentTimeMillis()
        EventSum(context,"appPurchaseLow",value.toString())
        faceBookLog(context,"appPurchaseLow",value.toString())
        ttLog(context,"appPurchaseLow",value.toString())
        appsFlyerLog(context,"appPurchaseLow",value)
    }
    fun inAppPurchaseHigh(context: Context,price: String?){
        val value = mutableMapOf<String, Any>()
        value["appPurchaseHigh"] = System.currentTimeMillis().toString()
        value["value"] = price ?: System.currentTimeMillis()
        EventSum(context,"appPurchaseHigh",value.toString())
        faceBookLog(context,"appPurchaseHigh",value.toString())
        ttLog(context,"appPurchaseHigh",value.toString())
        appsFlyerLog(context,"appPurchaseHigh",value)
    }
    //continuity subscribe
    fun inAppSubscribe(context: Context,price: String?){
        val value = mutableMapOf<String, Any>()
        value["inAppSubscribe"] = System.currentTimeMillis().toString()
        value["value"] = price ?: System.currentTimeMillis()
        EventSum(context,"inAppSubscribe",value.toString())
        faceBookLog(context,"inAppSubscribe",value.toString())
        ttLog(context,"inAppSubscribe",value.toString())
        appsFlyerLog(context,"inAppSubscribe",value)
    }
    //ad show
    fun adShow(context: Context,adid: String?){
        // value holds the ad id, or the current millis when the id is null.
        val value = mutableMapOf<String, Any>()
        value["adShow"] = System.currentTimeMillis().toString()
        value["value"] = adid ?: System.currentTimeMillis()
        EventSum(context,"adShow",value.toString())
        faceBookLog(context,"adShow",value.toString())
        ttLog(context,"adShow",value.toString())
        appsFlyerLog(context,"adShow",value)
    }
    fun adNum3(context: Context){
        // One entry whose millis is stored as a String, not the Long used by the Firebase-only
        // events, sent to all four SDKs; adNum5 and adNum9 differ only in name.
        val value = mutableMapOf<String, Any>()
        value["adNum3"] = System.currentTimeMillis().toString()
        EventSum(context,"adNum3",value.toString())
        faceBookLog(context,"adNum3",value.toString())
        ttLog(context,"adNum3",value.toString())
        appsFlyerLog(context,"adNum3",value)
    }
    fun adNum5(context: Context){
        val value = mutableMapOf<String, Any>()
        value["adNum5"] = System.currentTimeMillis().toString()
        EventSum(context,"adNum5",value.toString())
        faceBookLog(context,"adNum5",value.toString())
        ttLog(context,"adNum5",value.toString())
        appsFlyerLog(context,"adNum5",value)
    }
    fun adNum9(context: Context){
        val value = mutableMapOf<String, Any>()
        value["adNum9"] = System.currentTimeMillis().toString()
        EventSum(context,"adNum9",value.toString())
        faceBookLog(context,"adNum9",value.toString())
        ttLog(context,"adNum9",value.toString())
        appsFlyerLog(context,"adNum9",value)
    }
    fun adPrice(context: Context,price: Double?){
        // price is a Double, so value is a Double or, when null, a Long millis; e.g. 0.0123 gives
        // "{adPrice=<millis>, value=0.0123}".
        val value = mutableMapOf<String, Any>()
        value["adPrice"] = System.currentTimeMillis().toString()
        value["value"] = price ?: System.currentTimeMillis()
        EventSum(context,"adPrice",value.toString())
        faceBookLog(context,"adPrice",value.toString())
        ttLog(context,"adPrice",value.toString())
        appsFlyerLog(context,"adPrice",value)
    }
    //检出
    fun clickSubscribe(context: Context){
        // Timestamp-only event sent to all four SDKs, like clickPurchase below.
        val value = mutableMapOf<String, Any>()
        value["clickSubscribe"] = System.currentTimeMillis().toString()
        EventSum(context,"clickSubscribe",value.toString())
        faceBookLog(context,"clickSubscribe",value.toString())
        ttLog(context,"clickSubscribe",value.toString())
        appsFlyerLog(context,"clickSubscribe",value)
    }
    fun clickPurchase(context: Context){
        val value = mutableMapOf<String, Any>()
        value["clickPurchase"] = System.currentTimeMillis().toString()
        EventSum(context,"clickPurchase",value.toString())
        faceBookLog(context,"clickPurchase",value.toString())
        ttLog(context,"clickPurchase",value.toString())
        appsFlyerLog(context,"clickPurchase",value)
    }
    //支付取消或失败
    fun payFail(context: Context, micro: String?){
        // The single entry holds the caller's micro text itself, falling back to the millis as a
        // String when null, so the entry is always a String.
        val value = mutableMapOf<String, Any>()
        value["payFail"] = micro ?: System.currentTimeMillis().toString()
        EventSum(context,"payFail",value.toString())
        faceBookLog(context,"payFail",value.toString())
        ttLog(context,"payFail",value.toString())
        appsFlyerLog(context,"payFail",value)
    }

    /////////////////////////////////////////////////////////////////留存
    fun userRetention1(context: Context){
        // Retention events carry only the millis as a String and go to all four SDKs; the numbered
        // variants differ only in name.
        val value = mutableMapOf<String, Any>()
        value["userRetention1"] = System.currentTimeMillis().toString()
        EventSum(context,"userRetention1",value.toString())
        faceBookLog(context,"userRetention1",value.toString())
        ttLog(context,"userRetention1",value.toString())
        appsFlyerLog(context,"userRetention1",value)
    }
    fun userRetention3(context: Context){
        val value = mutableMapOf<String, Any>()
        value["userRetention3"] = System.currentTimeMillis().toString()
        EventSum(context,"userRetention3",value.toString())
        faceBookLog(context,"userRetention3",value.toString())
        ttLog(context,"userRetention3",value.toString())
        appsFlyerLog(context,"userRetention3",value)
    }
    fun userRetention7(context: Context){
        val value = mutableMapOf<String, Any>()
        value["userRetention7"] = System.currentTimeMillis().toString()
        EventSum(context,"userRetention7",value.toString())
        faceBookLog(context,"userRetention7",value.toString())
        ttLog(context,"userRetention7",value.toString())
        appsFlyerLog(context,"userRetention7",value)
    }
    fun userRetention14(context: Context){
        val value = mutableMapOf<String, Any>()
        value["userRetention14"] = System.currentTimeMillis().toString()
        EventSum(context,"userRetention14",value.toString())
        faceBookLog(context,"userRetention14",value.toString())
        ttLog(context,"userRetention14",value.toString())
        appsFlyerLog(context,"userRetention14",value)
    }
    /////////////////////////////////////////////////////////////////留存
    ///////////////////////////////////////////////////////////////////////////cocos///////////////////////////////////////////////////////////////////////////
    fun cocosAdEvent(context: Context, eventName: String?, value: String?){
        // A null eventName becomes "key", used both as the map key and as the Firebase event name,
        // so all unnamed calls share one event name.
        val event = mutableMapOf<String, Any>()
        event[eventName ?: "key"] = System.currentTimeMillis().toString()
        // value is added only when it is neither null nor empty: ("adClick", "") logs
        // "{adClick=<millis>}", ("adClick", "5") logs "{adClick=<millis>, value=5}".
        if (!value.isNullOrEmpty()) event["value"] = value
        EventSum(context,eventName ?: "key",event.toString())
    }
    ///////////////////////////////////////////////////////////////////////////cocos///////////////////////////////////////////////////////////////////////////
    //洋屋游览界面
    fun youli(context: Context){
        // Firebase-only timestamp event like zhuangxiu, as are the screen and bath events that
        // follow.
        val value = mutableMapOf<String, Any>()
        value["youli"] = System.currentTimeMillis()
        EventSum(context,"youli",value.toString())
    }
    //衣橱界面
    fun yichu(context: Context){
        val value = mutableMapOf<String, Any>()
        value["yichu"] = System.currentTimeMillis()
        EventSum(context,"yichu",value.toString())
    }
    //悬浮窗
    fun xuanfuchuang(context: Context){
        val value = mutableMapOf<String, Any>()
        value["xuanfuchuang"] = System.currentTimeMillis()
        EventSum(context,"xuanfuchuang",value.toString())
    }
    //商城
    fun shangcheng(context: Context){
        val value = mutableMapOf<String, Any>()
        value["shangcheng"] = System.currentTimeMillis()
        EventSum(context,"shangcheng",value.toString())
    }
    //洗澡
    fun xizao(context: Context){
        val value = mutableMapOf<String, Any>()
        value["xizao"] = System.currentTimeMillis()
        EventSum(context,"xizao",value.toString())
    }
    //洗澡完成
    fun xizaowancheng(context: Context){
        val value = mutableMapOf<String, Any>()
        value["xizaowancheng"] = System.currentTimeMillis()
        EventSum(context,"xizaowancheng",value.toString())
    }
    //新手
    fun yindao(context: Context){
        val value = mutableMapOf<String, Any>()
        value["yindao"] = System.currentTimeMillis()
        EventSum(context,"yindao",value.toString())
    }

    fun login(context: Context){
        // AppsFlyer gets its LOGIN event type with a null value map, Facebook gets its
        // activated-app event and TikTok gets its LOGIN event name. Nothing goes through EventSum,
        // so Firebase receives no event from this call.
        val eventValues: MutableMap<String, Any>? = null
        AppsFlyerLib.getInstance().logEvent(context,
            AFInAppEventType.LOGIN, eventValues)
        val facebookEvents = AppEventsLogger.newLogger(context)
        facebookEvents.logEvent(AppEventsConstants.EVENT_NAME_ACTIVATED_APP)
        //tt
        TikTokBusinessSdk.trackTTEvent(EventName.LOGIN)
    }

    //loaded adopt layout
    fun loadAdopt(context: Context){
        val value = mutableMapOf<String, Any>()
        // The map key and event name use the underscored form "load_adopt", as loadMain uses
        // "load_main".
        value["load_adopt"] = System.currentTimeMillis()
        EventSum(context,"load_adopt",value.toString())
    }

    //loaded main layout
    fun loadMain(context: Context){
        val value = mutableMapOf<String, Any>()
        value["load_main"] = System.currentTimeMillis()
        EventSum(context,"load_main",value.toString())
    }

    //pay success const bundle
    //三方SDK，代码由无到有
    fun purchaseFire(context: Context, micro: Long, currency: String, orderId: String) {
        // Divides micro-units by 1,000,000 to get currency units, e.g. 4990000 becomes 4.99, and
        // logs a Firebase "inAppPurchase" event with the order id under "projectId".
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)
        val bundle = Bundle()
        bundle.putDouble("value", micro.toDouble() / 1000000)
        bundle.putString("projectId", orderId)
        bundle.putString("currency", currency)
        mFirebaseAnalytics.logEvent("inAppPurchase", bundle)
        //in order to sum
        allRevenueFire(
            context,
            micro.toDouble() / 1000000,
            currency
        )
    }
    //三方SDK，代码由无到有
    fun purchaseFb(context: Context, micro: Long, currency: String, orderId: String) {
        // Content id, type and currency go into the parameters bundle, while the amount also goes
        // to logPurchase as its own argument.
        val facebookEvents = AppEventsLogger.newLogger(context)
        val parameters = Bundle()
        parameters.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currency)
        parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, orderId)
        parameters.putString(
            AppEventsConstants.EVENT_PARAM_CONTENT_TYPE,
            "in_app_purchase"
        )
        parameters.putDouble(
            "value",
            micro.toDouble() / 1000000
        )
        // BigDecimal built from a Double keeps the Double's exact binary expansion, not the
        // rounded decimal. Currency.getInstance throws IllegalArgumentException for a code that is
        // not ISO 4217, which skips allRevenueFb and, inside purchase(), the TikTok step too.
        facebookEvents.logPurchase(
            BigDecimal(
                micro.toDouble() / 1000000
            ), Currency.getInstance(currency), parameters
        )
        //in order to sum
        allRevenueFb(
            context,
            micro.toDouble() / 1000000,
            currency
        )
    }

    //三方SDK，代码由无到有
    fun purchaseAF(context: Context, micro: Long, currency: String, orderId: String) {
        // Uses AppsFlyer's standard PURCHASE event type with quantity fixed at "1" as a String and
        // revenue as the converted Double.
        val eventValue: MutableMap<String, Any> =
            HashMap()
        eventValue[AFInAppEventParameterName.ORDER_ID] = orderId
        eventValue[AFInAppEventParameterName.CONTENT_TYPE] = "in_app_purchase"
        eventValue[AFInAppEventParameterName.CURRENCY] = currency
        eventValue[AFInAppEventParameterName.QUANTITY] = "1"
        eventValue[AFInAppEventParameterName.REVENUE] =
            micro.toDouble() / 1000000
        AppsFlyerLib.getInstance().logEvent(
            context,
            AFInAppEventType.PURCHASE, eventValue
        )
        //in order to sum
        allRevenueAF(
            context,
            micro.toDouble() / 1000000,
            currency
        )
    }

    //三方SDK，代码由无到有
    fun purchaseTT(context: Context, micro: Long, currency: String, orderId: String) {
        // The event value is a Double, while the content price uses micro.toFloat() and so has
        // Float precision, e.g. 4990000 gives 4.99f.
        val event = TTAddToCartEvent.newBuilder()
            .setDescription(orderId)
            .setCurrency(TTContentsEventConstants.Currency.USD)
            .setValue(micro.toDouble() / 1000000)
            .setContents(
                TTContentParams.newBuilder()
                    .setBrand("tt").setPrice(micro.toFloat() / 1000000)
                    .setQuantity(1).build()
            )
            .setContentType("IAP")
            .build()
        TikTokBusinessSdk.trackTTEvent(event)
        allRevenueTT(
            context,
            micro.toDouble() / 1000000,
            currency
        )
    }

    /**
     * Reports one purchase to Firebase, AppsFlyer, Facebook and TikTok in that order. Each step
     * also logs its own allRevennue event, so a successful call sends eight events, and an
     * exception in one step stops the steps after it.
     */
    fun purchase(context: Context, micro: Long, currency: String, orderId: String) {
        purchaseFire(context, micro, currency, orderId)
        purchaseAF(context, micro, currency, orderId)
        purchaseFb(context, micro, currency, orderId)
        purchaseTT(context, micro, currency, orderId)
    }

    //subscribe
    //三方SDK，代码由无到有
    fun subscribeFire(context: Context, micro: Long, currency: String, orderId: String) {
        // Same as purchaseFire, but logged as "SubscribeOnPurchase" in Firebase.
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)
        val bundle = Bundle()
        bundle.putDouble("value", micro.toDouble() / 1000000)
        bundle.putString("projectId", orderId)
        bundle.putString("currency", currency)
        mFirebaseAnalytics.logEvent("SubscribeOnPurchase", bundle)
        //in order to sum
        allRevenueFire(
            context,
            micro.toDouble() / 1000000,
            currency
        )
    }

    //三方SDK，代码由无到有
    fun subscribeAF(context: Context, micro: Long, currency: String, orderId: String) {
        // Logs under the literal "af_subscribe" name instead of an AFInAppEventType constant, with
        // content type "subscribe" and quantity "1".
        val eventValue: MutableMap<String, Any> =
            HashMap()
        eventValue[AFInAppEventParameterName.ORDER_ID] = orderId
        eventValue[AFInAppEventParameterName.CONTENT_TYPE] = "subscribe"
        eventValue[AFInAppEventParameterName.CURRENCY] = currency
        eventValue[AFInAppEventParameterName.QUANTITY] = "1"
        eventValue[AFInAppEventParameterName.REVENUE] =
            micro.toDouble() / 1000000
        AppsFlyerLib.getInstance().logEvent(context, "af_subscribe", eventValue)
        //in order to sum
        allRevenueAF(
            context,
            micro.toDouble() / 1000000,
            currency
        )
    }

    //三方SDK，代码由无到有
    fun subscribeFb(context: Context, micro: Long, currency: String, orderId: String) {
        // Uses logEvent with a sum value instead of logPurchase, so no Currency lookup happens
        // here and an unknown currency code does not throw in this method.
        val facebookEvents = AppEventsLogger.newLogger(context)
        val parameters = Bundle()
        parameters.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currency)
        parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, orderId)
        parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "subscribe")
        parameters.putDouble(
            "value",
            micro.toDouble() / 1000000
        )
        facebookEvents.logEvent(
            "Subscribe",
            micro.toDouble() / 1000000,
            parameters
        )
        allRevenueFb(
            context,
            micro.toDouble() / 1000000,
            currency
        )
    }

    //三方SDK，代码由无到有
    fun subscribeTT(context: Context, micro: Long, currency: String, orderId: String) {
        // Builds a generic TTBaseEvent under the SDK's SUBSCRIBE event name; value and price both
        // carry the same converted amount, e.g. 4.99 for 4990000 micros.
        val event = TTBaseEvent.newBuilder(EventName.SUBSCRIBE.toString())
            .addProperty("currency", currency)
            .addProperty("value", micro.toDouble() / 1000000)
            .addProperty("content_id", orderId)
            .addProperty("content_type", "subscribe")
            .addProperty("price", micro.toDouble() / 1000000)
            .addProperty("quantity", 1)
            .build()
        TikTokBusinessSdk.trackTTEvent(event)
        allRevenueTT(
            context,
            micro.toDouble() / 1000000,
            currency
        )
    }

    /**
     * Same four-step order as purchase, so a successful call also sends eight events, and an
     * exception in one step skips the rest.
     */
    fun subscribe(context: Context, micro: Long, currency: String, orderId: String){
        subscribeFire(context,micro,currency,orderId)
        subscribeAF(context,micro,currency,orderId)
        subscribeFb(context,micro,currency,orderId)
        subscribeTT(context,micro,currency,orderId)
    }

    //多渠道统计总收入总金额
    fun allRevenueAF(context: Context, micro: Double, currency: String) {
        // Every caller in this object passes the amount already divided by 1,000,000, whatever the
        // parameter name says. AppsFlyer gets it as REVENUE, with the current millis as
        // CONTENT_ID.
        LogUtils.debugLongInfo("srh", "AppsFlyer_======$micro")
        val eventValue: MutableMap<String, Any> =
            HashMap()
        eventValue[AFInAppEventParameterName.CONTENT_ID] = System.currentTimeMillis()
        eventValue[AFInAppEventParameterName.CURRENCY] = currency
        eventValue[AFInAppEventParameterName.REVENUE] = micro
        AppsFlyerLib.getInstance().logEvent(context, "allRevennue", eventValue)
    }

    /**
     * The second logEvent argument is the amount to sum, used as received; the content id is the
     * current millis stored as a Long.
     */
    fun allRevenueFb(context: Context, micro: Double, currency: String) {
        LogUtils.debugLongInfo("srh", "allRevenueFb======" + micro + currency)
        val facebookEvents = AppEventsLogger.newLogger(context)
        val parameters = Bundle()
        parameters.putString("fb_currency", currency)
        parameters.putLong("fb_content_id", System.currentTimeMillis())
        parameters.putDouble("value", (micro / 1000000))
        facebookEvents.logEvent("allRevennue", micro, parameters)
    }

    /**
     * Logs the received amount and currency under "allRevennue" with no order id, so purchases and
     * subscriptions add to one Firebase event name.
     */
    fun allRevenueFire(context: Context, micro: Double, currency: String) {
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)
        val bundle = Bundle()
        bundle.putDouble("value", micro)
        bundle.putString("currency", currency)
        mFirebaseAnalytics.logEvent("allRevennue", bundle)
    }

    /**
     * value and price both carry the received amount and content_id is the current millis, so
     * TikTok sees one "allRevennue" event per purchase or subscription.
     */
    fun allRevenueTT(context: Context, micro: Double, currency: String) {
        LogUtils.debugLongInfo("srh", "allRevenueFb======" + micro + currency)
        val event = TTBaseEvent.newBuilder("allRevennue")
            .addProperty("currency", currency)
            .addProperty("value", micro)
            .addProperty("content_id", System.currentTimeMillis())
            .addProperty("price", micro)
            .build()
        TikTokBusinessSdk.trackTTEvent(event)
    }
}
