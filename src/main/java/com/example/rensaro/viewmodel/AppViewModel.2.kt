package com.example.rensaro.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.example.rensaro.base.BaseViewModel
import com.example.rensaro.bean.Kitty
import com.example.rensaro.config.AppConfig
import com.example.rensaro.ext.request
import com.example.rensaro.network.AppException
import com.example.rensaro.network.apiService
import com.example.rensaro.utils.DateUtils
import com.example.rensaro.utils.SpUtils
import com.kongzue.baseokhttp.util.JsonMap
import java.util.Random
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class AppViewModel : BaseViewModel() {

    companion object {
        /**
         * This is one shared lazily built instance, so the flags and kittyLiveData are common to
         * every caller that uses it.
         */
        val instance by lazy { AppViewModel() }
    }

    var kittyLiveData = MutableLiveData<Kitty>()

    private var catActionInterface: CatActionInterface? = null
    fun getCatActionInterface() = catActionInterface
    fun setCatActionInterface(catActionInterface: CatActionInterface?) {
        this.catActionInterface = catActionInterface
    }


    private var isSubscribeTo = false // 是否订阅中
    fun isSubscribeTo(): Boolean {
        return isSubscribeTo
    }

    fun setSubscribeTo(subscribeTo: Boolean) {
        isSubscribeTo = subscribeTo
    }

    private var isNoAd = false // 是否免广告
    fun isNoAd(): Boolean {
        return isNoAd
    }

    fun setNoAd(noAd: Boolean) {
        isNoAd = noAd
    }

    private var stateBoolean = false

    var bottomTab = 0;


    fun aliPay() {
        val jsmap = JsonMap()
        request(
            request = {
                apiService.aliPay(
                    jsmap.toString().toRequestBody("application/json".toMediaTypeOrNull())
                )
            },
            success = {
            }
        )
    }


    // 状态查询
    fun autoRenewStatus(requestJsonMap: RequestJsonMap) {
        // The status check runs only when a "kitty" entry is stored. On error, no flags change and
        // requestJsonMap is never called.
        if (!TextUtils.isEmpty(SpUtils.getString("kitty", ""))) {
            val jsmap = JsonMap()
            request(
                request = {
                    apiService.autoRenewStatus(
                        jsmap.toString().toRequestBody("application/json".toMediaTypeOrNull())
                    )
                },
                success = {
                    it?.let {
                        val jsmap = JsonMap.parse(it.toString())
                        setSubscribeTo(jsmap.getString("autoRenewStatus") == "1") // 是否订阅
                        setNoAd(jsmap.getString("adStatus") == "1") // 是否免广告
                        val config = AppConfig
                        // The subscription and no-ad flags are mirrored into AppConfig, so the
                        // stored copies match the flags in memory.
                        config.putDingYue(isSubscribeTo())
                        config.putAdStatus(isNoAd())

                        requestJsonMap.success(jsmap)
                    }

                },
                error = {
                }
            )
        }
    }


    fun buyAndUse(itemId: Int, success: (s :String) -> Unit, error: (apiException: AppException) -> Unit) {
        val jsonMap = JsonMap()
        jsonMap.put("itemId", itemId)
        request(
            request = {
                apiService.buyAndUse(jsonMap.toString().toRequestBody("application/json".toMediaTypeOrNull()))
            },
            success = {
                success(it)
            },
            error = error


        )
    }


    private var foodOld = 0f
    private var waterOld = 0f

    // 三餐饮食&每日饮水
    fun catEatAndDrink() {
        kittyLiveData.value?.let {
            if (!stateBoolean) {// 不处于待机状态
                foodOld = it.currentFoodPercentage
                waterOld = it.currentWaterPercentage
                if (!homeBoolean() && !sleepBoolean()) {// 不处于在家不处于休眠状态
                    // 启动猫睡觉功能
                    if (DateUtils.timeInterval()) { // 判断是否是夜间
                        // nightProbability is a 0..1 fraction scaled to percent, with 20 used when
                        // it is missing. It is compared with a draw of 0..99, so 20 sleeps on 21
                        // of 100 draws.
                        val groupListBean = it.catSleepInfo?.nightProbability?.times(100) ?: 20f
                        if (groupListBean >= Random().nextInt(100)) {
                            val randomLong = DateUtils.getRandomLong2()
                            val duration1 = randomLong.toDuration(DurationUnit.MINUTES)
                            // wakeUpTime is stored in epoch seconds, not milliseconds. catSleep
                            // writes it the same way.
                            val i1 = (System.currentTimeMillis() / 1000 + duration1.inWholeSeconds)
                            kittyLiveData.value?.catSleepInfo?.wakeUpTime = i1.toString()
                            kittyLiveData.value?.catSleepInfo?.time = randomLong
                            kittyLiveData.value?.kittyLocation?.status?.imageUrl = "bubble_sleep"

                        }
                    } else {
                        // The daytime chance uses dayProbability, with 10 percent as the default
                        // when it is missing.
                        val groupListBean = it.catSleepInfo?.dayProbability?.times(100) ?: 10f
                        if (groupListBean >= Random().nextInt(100)) {
                            val randomLong = DateUtils.getRandomLong2()
                            val duration1 = randomLong.toDuration(DurationUnit.MINUTES)
                            val i1 = (System.currentTimeMillis() / 1000 + duration1.inWholeSeconds)
                            kittyLiveData.value?.catSleepInfo?.wakeUpTime = i1.toString()
                            kittyLiveData.value?.catSleepInfo?.time = randomLong
                            kittyLiveData.value?.kittyLocation?.status?.imageUrl = "bubble_sleep"

                        }
                    }

                }
                it.consumablesPool.forEach { item ->
                    // 随机抽生病状态
                    if (item.status?.isUnwell == true && (it.catUnwellInfo?.currentNumber
                            ?: 0) <= 2
                    ) {// 允许生病
                        // nextInt(10) == 1 gives a 1 in 10 chance per eligible consumable. Later
                        // hits in the same forEach overwrite the status.
                        val groupListBean = Random().nextInt(10);
                        if (groupListBean == 1) {// 符合疾病
                            // currentNumber keeps its own value here; 1 is used only when it was
                            // null.
                            it.catUnwellInfo?.currentNumber = it.catUnwellInfo?.currentNumber
                                ?: 1
                            it.catUnwellInfo?.lastTime = System.currentTimeMillis().toString()
                            it.kittyLocation.status = item.status
                        }

                    }

                }
                val groupListBean = DateUtils.converTime(
                    if (it.reDate.isEmpty()) DateUtils.longToDate() else it.reDate
                )
                val numberIntegral = DateUtils.isMoreThanHalfHourSum(groupListBean)
                var numberIntegral1 = numberIntegral

                // Each pass of this loop is one elapsed unit counted by
                // DateUtils.isMoreThanHalfHourSum since reDate. It takes 0.01 off food and off
                // water, clamping at 0, and 0.008 off mood. Example: food 0.035 over 4 units gives
                // 0.025, 0.015, 0.005, then 0 with valueTime1 = 0.005 on the last pass.
                while (numberIntegral1 >= 1) {
                    // valueTime1 and valueTime2 are reset on every pass, so statuBann only ever
                    // sees the amounts consumed in the current unit, not a running total.
                    valueTime1 = 0f
                    valueTime2 = 0f
                    numberIntegral1--
                    if (it.currentFoodPercentage > 0) {
                        if (it.currentFoodPercentage >= 0.01f) {
                            valueTime1 = 1f
                            it.currentFoodPercentage = it.currentFoodPercentage.plus(-0.01f)
                        } else {
                            valueTime1 = it.currentFoodPercentage
                            it.currentFoodPercentage = 0f
                        }
                    }
                    if (it.catDrinkInfo != null) {
                        if (it.currentWaterPercentage >= 0.01f) {

                            valueTime2 = 1f
                            it.currentWaterPercentage = it.currentWaterPercentage.plus(-0.01f)
                        } else {
                            valueTime2 = it.currentWaterPercentage
                            it.currentWaterPercentage = 0f
                        }
                    }
                    val waterPercentage = kittyLiveData.value?.currentMoodPercentage?.minus(0.008)
                    // 负数需要改为0
                    val mood = waterPercentage!!
                    kittyLiveData.value?.let {
                        it.currentMoodPercentage = if (mood < 0) 0f else mood.toFloat()

                    }

                    // reDate moves to now on every pass, so a later call counts only the units
                    // that are new since this one.
                    it.reDate = DateUtils.longToDate()


                }
                // statuBann is called once, after the loop, so only the last pass's valueTime1 and
                // valueTime2 feed the level check.
                statuBann()
            }

            catActionInterface?.foodAndWaterCat(it)


        }


    }

    var valueTime1 = 0f
    var valueTime2 = 0f
    fun statuBann() {
        // 将剩余经验值更新 通知给猫的附加形象
        var nextLevelExp = 0.0

        // 检查等级是否全部通过
        kittyLiveData.value?.catLogic?.catLevelData?.forEachIndexed { index, catLevelDataBean ->

            // 等级还是需要在剩余情况下才需要提升
            when (index) {
                // Index 0 adds valueTime1 * 0.01 * 100, which is 1.0 per full food unit. Index 1
                // adds valueTime2 * 0.004 * 100, which is 0.4 per full water unit.
                0 -> {
                    // 当经验值达到要求
                    nextLevelExp += ((valueTime1).times(0.01)) * 100
                }

                1 -> {
                    nextLevelExp += ((valueTime2).times(0.004)) * 100
                }
            }
        }
        // With one food entry and one water entry, a full pass gives 1.4, below 3. The threshold
        // is reached only when catLevelData has enough entries to add more than that.
        if (nextLevelExp >= 3) {
            kittyLiveData.value?.kittyLocation?.let {
                // 检查等级的全套服装是否下架 下架的直接换一套
                catActionInterface?.catOrnamentInfo(
                    it, 1
                )

            }
        }

    }

    fun catFecesIntface(index: Int) {
        catActionInterface?.catDebugButton(index)
    }

    // 清洁和排便功能
    fun catCleanAndFat() {
        kittyLiveData.value?.let {
            if (!stateBoolean) {

                // quarterSum is the number of elapsed units since the stored "quarter" time. When
                // nothing is stored, the current time is used, so the first run counts from now.
                var quarterSum =
                    DateUtils.isQuartersum(SpUtils.getLong("quarter", System.currentTimeMillis()))
                while (quarterSum >= 1) {
                    quarterSum--
                    var cleanage = kittyLiveData.value?.currentCleanPercentage ?: 0f

                    var tempValue = kittyLiveData.value?.currentMoodPercentage ?: 0f
                    // 看是否需要排便
                    var time = SpUtils.getLong("poopsTime", 0)
                    // With no poop present, the first call only stores a start time in
                    // "poopsTime". A poop is added once DateUtils.timeComparison passes for that
                    // time.
                    if (it.currentPoopsNumber == 0) {
                        if (time == 0L) {
                            time = System.currentTimeMillis()
                            SpUtils.putLong("poopsTime", System.currentTimeMillis())
                        }
                        if (DateUtils.timeComparison(time)) {// 能通过
                            it.currentPoopsNumber = 1 // 添加一个
                            SpUtils.putLong("poopsTime", System.currentTimeMillis())
                            cleanage = cleanage.minus(0.05f)
                            tempValue = tempValue.minus(0.01f)
                        }
                    } else {
                        Log.d("zdl", "=========判断是否是一个小时==============" + DateUtils.isHour(time))
                        // After the first poop, one more is added each time DateUtils.isHour(time)
                        // passes, capped at 3. Each addition costs 0.05 clean and 0.01 mood.
                        if (DateUtils.isHour(time)) {
                            it.currentPoopsNumber = it.currentPoopsNumber.plus(1)
                            Log.d("zdl", "=========便便数量==============" + it.currentPoopsNumber)
                            if (it.currentPoopsNumber >= 3) {
                                it.currentPoopsNumber = 3
                            }
                            SpUtils.putLong("poopsTime", System.currentTimeMillis())
                            cleanage = cleanage.minus(0.05f)
                            tempValue = tempValue.minus(0.01f)
                        }

                    }


                    // Every unit also costs 0.01 clean and 0.002 mood. Both values are clamped to
                    // 0 before they are stored.
                    cleanage = cleanage.minus(0.01f)
                    tempValue = tempValue.minus(0.002f)
                    kittyLiveData.value?.let { item ->

                        item.currentCleanPercentage = if (cleanage < 0) 0f else cleanage
                    }

                    kittyLiveData.value?.let { item ->
                        item.currentMoodPercentage = if (tempValue < 0) 0f else tempValue
                    }
                    Log.d("zdl", "========catCleanAndFat========心情值==========="+kittyLiveData.value?.currentMoodPercentage)
                    Log.d("zdl", "========catCleanAndFat========清洁值==========="+kittyLiveData.value?.currentCleanPercentage)
                    moodState()
                    // "quarter" is reset inside the loop, so it ends at the time of the last
                    // processed unit.
                    SpUtils.putLong("quarter", System.currentTimeMillis())

                }

                catActionInterface?.foodAndWaterCat(it)

            }


        }


    }


    fun catSkinAdExp() {
        // This needs both a stored kitty and a token. The skin image is passed on only when
        // adExpFlag is 1.
        if (!TextUtils.isEmpty(SpUtils.getString("kitty", ""))) {
            if (!TextUtils.isEmpty(SpUtils.getString("token", ""))) {
                val jsmap = JsonMap()
                request(
                    request = {
                        apiService.catSkinAdExp(
                            jsmap.toString().toRequestBody("application/json".toMediaTypeOrNull())
                        )
                    },
                    success = {
                        val jsmap = JsonMap.parse(it.toString())
                        if (jsmap.getInt("adExpFlag") == 1) {
                            getCatActionInterface()?.catSkinAdExp(jsmap.getString("imageUrl"))

                        }
                    },
                    error = {
                    }
                )

            }

        }
    }


    /**
     * 选择默认皮肤
     */
    fun catSkinDefault(requestJsonMap: RequestJsonMap) {
        if (!TextUtils.isEmpty(SpUtils.getString("kitty", ""))) {
            if (!TextUtils.isEmpty(SpUtils.getString("token", ""))) {
                request(
                    request = {
                        apiService.catSkinDefault(
                            "".toRequestBody("application/json".toMediaTypeOrNull())
                        )
                    },
                    success = {
                        requestJsonMap.success(JsonMap.parse(it.toString()))
                    },
                    error = {
                    }
                )
            }

        }

    }


    // 让猫进入睡眠，已在睡眠中（醒来时间不为"0"）则不处理
    fun catSleep() {
        // wakeUpTime is the string "0" or null when the cat is awake. Any other value means it is
        // already asleep, and nothing is changed.
        if (kittyLiveData.value?.catSleepInfo?.wakeUpTime != null
            && kittyLiveData.value?.catSleepInfo?.wakeUpTime != "0"
        ) {
            return
        }
        val randomLong = DateUtils.getRandomLong2()
        val duration1 = randomLong.toDuration(DurationUnit.MINUTES)
        val i1 = (System.currentTimeMillis() / 1000 + duration1.inWholeSeconds)
        kittyLiveData.value?.catSleepInfo?.wakeUpTime = i1.toString()
        kittyLiveData.value?.catSleepInfo?.time = randomLong
        kittyLiveData.value?.kittyLocation?.status?.imageUrl = "bubble_sleep"
        isStateBooleanUpdate()
        // The !! throws if no Kitty is loaded. The state fields above are updated only through
        // safe calls.
        catActionInterface?.foodAndWaterCat(kittyLiveData.value!!)
    }


    fun categoryData() {
        val jsmap = JsonMap()
        // The category requested is the currently selected bottomTab.
        jsmap.put("cid", bottomTab)
        request(
            request = {
                apiService.categoryData(
                    jsmap.toString().toRequestBody("application/json".toMediaTypeOrNull())
                )
            },
            success = {
                getCatActionInterface()?.moodFoodWaterBethe(it)
            },
            error = {
            }
        )
    }


    var isTab = 0;


}
