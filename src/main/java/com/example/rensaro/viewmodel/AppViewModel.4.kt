package com.example.rensaro.viewmodel

import android.content.Intent
import android.os.Handler
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.Purchase
import com.example.rensaro.R
import com.example.rensaro.base.BaseViewModel
import com.example.rensaro.bean.CatNewInitInfo
import com.example.rensaro.bean.ConditionsBean
import com.example.rensaro.bean.ConsumablesPool
import com.example.rensaro.bean.DailyAttendanceBean
import com.example.rensaro.bean.DailyListBean
import com.example.rensaro.bean.FreeInstantItem
import com.example.rensaro.bean.Kitty
import com.example.rensaro.bean.LoginInforBean
import com.example.rensaro.bean.OrnamentBean
import com.example.rensaro.bean.TravelBean
import com.example.rensaro.ext.request
import com.example.rensaro.network.apiService
import com.example.rensaro.ui.aty.AppActivity
import com.example.rensaro.utils.DateUtils
import com.example.rensaro.utils.GsonUtils
import com.example.rensaro.utils.SpUtils
import com.example.rensaro.utils.logd
import com.google.gson.reflect.TypeToken
import com.kongzue.baseokhttp.util.JsonMap
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class AppViewModel : BaseViewModel() {
    var catActionInterface: CatActionInterface? = null
    var bottomTab = 0
    var floatViewService: Intent? = null
    var queueTag = true
    var foodOld = 0f
    var waterOld = 0f
    var valueTime1 = 0f
    var valueTime2 = 0f

    var stateBoolean = false

    var tocherCat = false
    var currentPrice = 0
    var catSceneState = 0
    var catClean = false

    var taskListDialog: ArrayList<DailyListBean>? = null

    //签到数据
    var dialogSignIn: DailyAttendanceBean? = null

    //定义使用cat
    var kittyLiveData = MutableLiveData<Kitty>()
    var loginforBean = MutableLiveData<LoginInforBean>()
    var conditionsBean = MutableLiveData<ConditionsBean>()
    var travelBean = MutableLiveData<TravelBean>()

    var catNewInitInfoList = MutableLiveData<ArrayList<CatNewInitInfo>>()

    /**
     * Settles saved subscriptions one at a time: each valid entry triggers googleSubscribe, whose
     * callback re-enters this method with the new list, so action fires once, only after no valid
     * entry remains.
     */
    fun dealOldSubcribe(list: ArrayList<ConsumablesPool>?, action: (ArrayList<ConsumablesPool>?) -> Unit) {
        val string = SpUtils.getString("subscribe_list", "")
        val map = GsonUtils.getInstance().gson.fromJson<HashMap<String, String>?>(
            string,
            object : TypeToken<HashMap<String, String>?>() {}.type
        )
        if (map != null && !map.isEmpty()) {
            val iterator = map.keys.iterator()
            while (iterator.hasNext()) {
                val orderId = iterator.next()
                val purchaseJson = map[orderId]
                // Entries with an empty key, empty JSON or unparsable purchase are skipped rather
                // than failing the whole pass.
                if (orderId.isNullOrEmpty()) {
                    continue
                }
                if (purchaseJson.isNullOrEmpty()) {
                    continue
                }
                val purchase =
                    GsonUtils.getInstance().gson.fromJson<Purchase?>(
                        purchaseJson,
                        object : TypeToken<Purchase?>() {}.type
                    )
                if (purchase == null) {
                    continue
                }
                // The loop stops after the first valid entry; the next one is handled only when
                // this request completes, so subscriptions are never sent in parallel.
                googleSubscribe(orderId, purchase, { type, list2 ->
                    dealOldSubcribe(list2, action)
                })
                // Returning here means action is deferred to the recursive call; if
                // googleSubscribe never calls back, action is never called.
                return
            }
        }
        // 最终回调
        action(list)
    }

    fun deleteBathe() {
        val kitty = kittyLiveData.value
        if (kitty != null) {
            if (kitty.kittyLocation.status.imageUrl == "bubble_bath") {
                kitty.kittyLocation.status.imageUrl = ""
                kitty.kittyLocation.status.toast = ""
            }
        }
    }

    fun deleteRuaBubble() {
        val kitty = kittyLiveData.value
        if (kitty != null) {
            // The rua bubble is cleared only once mood has reached 60% or more; below that it
            // stays shown.
            if (kitty.currentMoodPercentage >= 0.6f) {
                if (kitty.kittyLocation.status.imageUrl == "bubble_rua") {
                    kitty.kittyLocation.status.imageUrl = ""
                    kitty.kittyLocation.status.name = ""
                    kitty.kittyLocation.status.toast = ""
                }
            }
        }
    }

    fun endYouli() {
        val kitty = kittyLiveData.value
        if (kitty != null) {
            if (kitty.catGoOutInfo?.isHome == true) {
                val minute = travelBean.value?.catFeedRatio?.minute?:0
                val travelEndTime=travelBean.value?.travelEndTime?:0L
                val homeTime = DateUtils.converTime(kittyLiveData.value?.reDate ?: "")
                if(kittyLiveData.value!=null){
                    if (travelEndTime != 0L) {
                        // travelEndTime is in seconds and homeTime in milliseconds, so the end
                        // time is scaled up before subtracting; the result is whole minutes
                        // between returning home and the trip end, e.g. (1000 s * 1000 - 940000
                        // ms) / 1000 / 60 = 1 minute.
                        val aaa=(travelEndTime * 1000 - homeTime) / 1000 / 60

                        Log.d("zdl", "===========aaa=====" + aaa)
                        if(aaa!=0L){
                        // One youlizhidijian() call is replayed per full catFeedRatio.minute
                        // interval elapsed, e.g. 90 minutes with minute = 30 gives 3 calls; a
                        // minute of 0 makes this Long division throw.
                        var size=aaa / minute
                        Log.d("zdl", "===========结束循环几次=====" + size)

                        if (size > 0) {
                            Log.d("zdl", "===========结束循环几次=====" + size)
                            while (size > 0) {
                                youlizhidijian()
                                size--
                            }
                        } else {
                            // When less than one full interval elapsed, one call is still made as
                            // long as the home time (converted to seconds) falls before the trip
                            // end.
                            if (homeTime / 1000 < travelEndTime) {
                                youlizhidijian()
                            }
                        }}
                    }
                }
                // Clearing isHome and stamping reDate now keeps a later call from replaying the
                // same trip intervals again.
                kittyLiveData.value?.catGoOutInfo?.isHome=false
                kittyLiveData.value?.reDate = DateUtils.longToDate()
                kittyLiveData.value?.let { catActionInterface?.foodAndWaterCat(it) }
            }
        }
    }

    fun getLog(value: String) {
        value.logd("zdl")
    }

    var handler = Handler()
    var outTradeNo: String = ""
    var packageTag = 0
    fun funautoRenewTradeQuery(requestJsonMap: RequestInterface) {
        val requestBody = JsonMap()
        requestBody.put("orderNo", outTradeNo)
        val mediaType = "application/json".toMediaTypeOrNull()
        val requestBody2 = RequestBody.create(mediaType, requestBody.toString())
        request(block = { apiService.autoRenewTradeQuery(requestBody2) },
            success = { requestJsonMap.requestSuccess(it) },
            error = {})
    }

    /**
     * Restores cat, trip, login and conditions state from stored JSON before requesting fresh cat
     * info, so the screen has data while catinfo2 runs.
     */
    fun getInit(requestData: RequestData) {
        val string = SpUtils.getString("kitty", "")
        val youli = SpUtils.getString("youli", "")
        val youListEntity: TravelBean? = GsonUtils.getInstance().gson.fromJson(
            youli,
            TravelBean::class.java
        )
        if (youListEntity != null) {
            travelBean.value = youListEntity
        }
        val kittyData: Kitty? = GsonUtils.getInstance().gson.fromJson(
            string,
            Kitty::class.java
        )
        if (kittyData != null) {
            kittyLiveData.value = kittyData
            foodOld = kittyData.currentFoodPercentage
            waterOld = kittyData.currentWaterPercentage
            // A stored cat without a home time gets "0" so later reads of homeTime see a number
            // string instead of null.
            if(kittyLiveData.value?.catGoOutInfo?.homeTime==null){
                kittyLiveData.value?.catGoOutInfo?.homeTime="0"
            }
            // Saved ornaments are replaced by a single default OrnamentBean rather than restored.
            kittyData.kittyLocation.ornaments?.let {
                it.clear()
                it.add(OrnamentBean())
            }
            // An empty reDate is set to now so the trip-end calculation in endYouli has a valid
            // return time.
            if(kittyData.reDate.isEmpty()){
                kittyData.reDate=DateUtils.longToDate()
            }

            // When the last unwell time falls on an earlier day, the daily unwell counter is reset
            // and the day restarted; a missing lastTime counts as 0.
            if (DateUtils.isNextDay(kittyLiveData.value?.catUnwellInfo?.lastTime?.toLong()?:0)) {//天数不在同一天，归零
                kittyLiveData.value?.catUnwellInfo?.currentNumber=0
                kittyLiveData.value?.catUnwellInfo?.lastTime=System.currentTimeMillis().toString()//重置
            }
        }
        val conditions = SpUtils.getString("login", "")
        val loginBean1: LoginInforBean? = GsonUtils.getInstance().gson.fromJson(
            conditions,
            LoginInforBean::class.java
        )
        if (loginBean1 != null) {
            loginforBean.value = loginBean1
        }
        val conditions1 = SpUtils.getString("conditions", "")
        val conditionsBean1: ConditionsBean? = GsonUtils.getInstance().gson.fromJson(
            conditions1,
            ConditionsBean::class.java
        )
        if (conditionsBean1 != null) {
            // Conditions are always initialised, falling back to a default ConditionsBean when
            // nothing valid is stored.
            conditionsBean.value = conditionsBean1.initBean()
        } else {
            conditionsBean.value = ConditionsBean().initBean()
        }
        catinfo2(requestData)
    }

    /**
     * 请求是否在限时礼物有效期内
     */
    fun getLimitGiftStatus(activity: AppActivity) {
        val requestBody = JsonMap()
        requestBody.put("groupType", arrayListOf(7))
        val mediaType = "application/json".toMediaTypeOrNull()
        val requestBody2 = RequestBody.create(mediaType, requestBody.toString())
        // Group type 7 marks the limited-time gift; a non-empty item list turns the flag on and
        // starts a 600 countdown. Both success and error paths continue to travelInfo so the
        // startup chain never stops here.
        request({ apiService.getGiftList(requestBody2) }, success = { result ->
            val giftItems = result?.items
            if (!giftItems.isNullOrEmpty()) {
                SpUtils.putBoolean("isShowLimit",true)
                catActionInterface?.updateLimitStatus()
                catActionInterface?.countDownTimerLimit(600)
            } else {
                SpUtils.putBoolean("isShowLimit",false)
                catActionInterface?.updateLimitStatus()
            }
            travelInfo(activity)
        }, error = {
            SpUtils.putBoolean("isShowLimit",false)
            catActionInterface?.updateLimitStatus()
            travelInfo(activity)
        })
    }

    /**
     * 请求是否是新用户发放礼物
     */
    fun getNewUserGiftStatus(activity: AppActivity) {
        val requestBody = JsonMap()
        requestBody.put("groupType", arrayListOf(10))
        val mediaType = "application/json".toMediaTypeOrNull()
        val requestBody2 = RequestBody.create(mediaType, requestBody.toString())
        // Group type 10 asks for the new-user gift; errors are ignored and no gift is shown.
        request(
            { apiService.getGiftList(requestBody2) },
            { activity.showNewUserGift(it) },
            {}
        )
    }


    fun getFoodResource(): Int {
        val f = kittyLiveData.value?.currentFoodPercentage ?: 0f
        // Branch order matters: 1 is full, (0.69, 1) level 3, (0.39, 0.69] level 2, [0.1, 0.39]
        // level 1; anything under 0.1, or above 1, shows the empty icon.
        val res = when {
            f == 1f -> {
                R.mipmap.icon_eat_4
            }

            f > 0.69f && f < 1f -> {
                R.mipmap.icon_eat_3
            }

            f <= 0.69f && f > 0.39 -> {
                R.mipmap.icon_eat_2
            }

            f <= 0.39f && f >= 0.1f -> {
                R.mipmap.icon_eat_1
            }

            else -> {
                R.mipmap.icon_eat_0
            }
        }
        return res
    }


    /**
     * 心情蛋
     */
    fun getMoodResource2(): Int {
        val mood = kittyLiveData.value?.currentMoodPercentage ?: 0f
        // Only exactly 1 gives state 1; (0.7, 1) is 2, (0.4, 0.7] is 3 and 0.4 or less is 4.
        // Values above 1, and NaN, fall through to state 5.
        return when {
            mood == 1f -> {
                R.mipmap.icon_mood_state_1
            }

            mood > 0.7f && mood < 1f -> {
                R.mipmap.icon_mood_state_2
            }

            mood <= 0.7f && mood > 0.4f -> {
                R.mipmap.icon_mood_state_3
            }

            mood <= 0.4f -> {
                R.mipmap.icon_mood_state_4
            }

            else -> {
                R.mipmap.icon_mood_state_5
            }
        }
    }

    fun getUpBottom():Int{
        // -1 is returned when no cat is loaded.
        return kittyLiveData.value?.upBottom?:-1
    }

    fun getFoodConsumablesPool(): ConsumablesPool? {
        return kittyLiveData.value?.foodConsumablesPool
    }

    fun getWaterConsumablesPool(): ConsumablesPool? {
        return kittyLiveData.value?.waterConsumablesPool
    }

    fun getSaveFood():FreeInstantItem?{
        return kittyLiveData.value?.saveFood
    }

    fun getSaveWater():FreeInstantItem?{
        return kittyLiveData.value?.saveWater
    }

}
