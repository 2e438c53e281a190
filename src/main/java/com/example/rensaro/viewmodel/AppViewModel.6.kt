package com.example.rensaro.viewmodel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.example.rensaro.base.BaseViewModel
import com.example.rensaro.bean.CatNewInitInfo
import com.example.rensaro.bean.ConditionsBean
import com.example.rensaro.bean.ConsumablesPool
import com.example.rensaro.bean.DailyAttendanceBean
import com.example.rensaro.bean.DailyListBean
import com.example.rensaro.bean.FreeInstantItem
import com.example.rensaro.bean.Kitty
import com.example.rensaro.bean.LoginInforBean
import com.example.rensaro.bean.TravelBean
import com.example.rensaro.config.AppConfig
import com.example.rensaro.ext.request
import com.example.rensaro.ui.aty.AppActivity
import com.example.rensaro.ui.dialog.DialogUtils
import com.example.rensaro.utils.DateUtils
import com.example.rensaro.utils.GsonUtils
import com.example.rensaro.utils.LanguageUtil
import com.example.rensaro.utils.LogUtils
import com.example.rensaro.utils.SpUtils
import com.kongzue.baseokhttp.util.JsonMap
import java.util.ArrayList
import java.util.Random
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class AppViewModel : BaseViewModel() {

    var foodOld = 0f
    var waterOld = 0f

    var valueTime1 = 0f
    var valueTime2 = 0f

    var isNoAd = false

    var isSubscribeTo = false

    var packageTag = 0

    var stateBoolean: Boolean = false
    var isCheckButton: Boolean = false
    var catClean = false

    var catSceneState = 0

    var bottomTab: Int = 0

    var currentPrice: Int = 0

    var taskListDialog: ArrayList<DailyListBean>? = null

    var dialogSignIn: DailyAttendanceBean? = null


    var tocherCat = false

    var kittyLiveData = MutableLiveData<Kitty>()

    var loginforBean = MutableLiveData<LoginInforBean>()

    var conditionsBean = MutableLiveData<ConditionsBean>()

    var floatViewService: Intent? = null

    var catNewInitInfoList = MutableLiveData<ArrayList<CatNewInitInfo>>()
    var travelBean = MutableLiveData<TravelBean>()

    var handler: Handler = Handler(Looper.getMainLooper())

    var outTradeNo: String = ""

    //判断当前时间是否是睡觉的时间
    fun sleepBoolean(): Boolean {
        return DateUtils.getDateLong(
            kittyLiveData.value?.catSleepInfo?.wakeUpTime ?: "0"
        )
    }

    var catActionInterface: CatActionInterface? = null

    var queueTag = true


    fun setLanguage(context: Context, position: Int) {
        // Positions outside 0..6 keep the default languageZh. The choice is saved before it is
        // applied, and then the UI is told to refresh its text.
        var language = AppConfig.languageZh
        when (position) {
            0 -> {
                language = AppConfig.languageZh
            }

            1 -> {
                language = AppConfig.languagerTW
            }

            2 -> {
                language = AppConfig.languageren
            }

            3 -> {
                language = AppConfig.languageren_MS
            }

            4 -> {
                language = AppConfig.languagerth_TH
            }

            5 -> {
                language = AppConfig.languagerid_rID
            }

            6 -> {
                language = AppConfig.languagervi_VN
            }
        }
        SpUtils.putString("languageCode", language)
        LanguageUtil.setLanguageUtils(context, language)
        catActionInterface?.languageUi()
    }


    fun order2(activity: AppActivity) {
        // Nothing is requested until a kitty has been stored locally.
        if (TextUtils.isEmpty(SpUtils.getString("kitty", ""))) {
            return
        }
        request(
            {
                appService.order2()
            },
            { itDait ->
                LogUtils.debugLongInfo("tokenOut", "daily2List===app======success=====$itDait")
                var num = 1
                // Indices from 6 upward read tasks[6], so tasks must hold at least 7 entries. When
                // taskIndex is below 6, that entry must exist too.
                if (itDait.taskIndex >= 6) {
                    if (itDait.tasks[6].awardStatus == 2) {
                        num = 0
                    }
                } else {
                    if (itDait.tasks[itDait.taskIndex].awardStatus == 2) {
                        num = 0
                    }
                }
                //num=1代表未领取
                val str = JsonMap().apply {
                    // The language code falls back to "CN" for any language without its own case,
                    // Traditional Chinese included.
                    put(
                        "languageType", when (AppConfig.language) {
                            AppConfig.languageren -> {
                                "EN"
                            }

                            AppConfig.languageren_MS -> {
                                "MS"
                            }

                            AppConfig.languagerth_TH -> {
                                "TH"
                            }

                            AppConfig.languagerid_rID -> {
                                "ID"
                            }

                            AppConfig.languagervi_VN -> {
                                "VI"
                            }

                            else -> {
                                "CN"
                            }
                        }
                    )
                }.toString()
                val body: RequestBody =
                    str.toRequestBody("application/json".toMediaTypeOrNull())

                // num 1 means the reward for the current task is not claimed yet. Only then is
                // order2S called. Every other path, including either request failing, goes on to
                // order3.
                if (num == 1) {
                    request(
                        { appService.order2S(body) },
                        { order2S ->
                            itDait.setCup(order2S.cup)

                            // Adds the coins just awarded to the running total before the
                            // completion dialog shows it.
                            val sumCoin = itDait.sumCoin + order2S.sumCoin
                            itDait.sumCoin = sumCoin

                            DialogUtils.missionCompleteDialog(
                                activity, order2S.coin, this@AppViewModel, order2S, 2, ""
                            )
                        },
                        {
                            order3(activity)
                        })
                } else {
                    order3(activity)
                }
            },
            {
                order3(activity)

                LogUtils.debugLongInfo("tokenOut", "daily2List===app======error=====$it")

            })
    }

    fun order3(activity: AppActivity) {

        autoRenewStatus(object : RequestJsonMap() {
            override fun success(data: JsonMap) {
                // The VIP view is shown only to users without an active subscription, after
                // autoRenewStatus succeeds.
                if (!isSubscribeTo) {
                    CocosManager.showVipView(activity)
                }
            }
        })
    }

    fun packageList() {
        if (TextUtils.isEmpty(SpUtils.getString("kitty", ""))) {
            return
        }
        if (TextUtils.isEmpty(SpUtils.getString("token", ""))) {
            return
        }
        Log.d("meowlog", "======packageList2=======1========")

        request(
            { appService.packageList() },
            {
                // The inventory is cached on the kitty only when one is loaded. The dialog opens
                // either way, and on failure it gets an empty list and the error message.
                kittyLiveData.value?.apply {
                    consumablesPool = it
                }
                catActionInterface?.openInventoryDialog(it, "")
            },

            {
                catActionInterface?.openInventoryDialog(arrayListOf(), it.message ?: "")

            })
    }

    /**
     * Same fetch as packageList, but it only refreshes the cache and shows nothing.
     */
    fun packageList2() {
        if (TextUtils.isEmpty(SpUtils.getString("kitty", ""))) {
            return
        }
        if (TextUtils.isEmpty(SpUtils.getString("token", ""))) {
            return
        }
        request(
            { appService.packageList() },
            {
                kittyLiveData.value?.apply {
                    consumablesPool = it
                }

            }, {}
        )
    }

    fun saveInfo(valueName: String) {
        val str = JsonMap().apply {
        }.toString()
        val body: RequestBody =
            str.toRequestBody("application/json".toMediaTypeOrNull())
        request({ appService.saveInfo(body) }, {}, {})
    }

    fun saveKitty() {
        if (TextUtils.isEmpty(SpUtils.getString("kitty", ""))) {
            return
        }
        // Overwrites the stored kitty only when one already exists, then saves the conditions too.
        SpUtils.putString("kitty", GsonUtils.getInstance().gson.toJson(kittyLiveData.value))
        singIntSave()

    }

    fun singIntSave() {
        SpUtils.putString(
            "conditions", GsonUtils.getInstance().gson.toJson(conditionsBean.value)
        )

    }

    /**
     * Each setter below changes the loaded kitty, if there is one, and then saves it.
     */
    fun setupbottom(upBottom: Int) {
        kittyLiveData.value?.apply {
            this.upBottom = upBottom
        }
        saveKitty()
    }

    fun setFoodConsumablesPool(foodConsumablesPool: ConsumablesPool?) {
        kittyLiveData.value?.apply {
            this.foodConsumablesPool = foodConsumablesPool
        }
        saveKitty()
    }


    fun setWaterConsumablesPool(waterConsumablesPool: ConsumablesPool?) {
        kittyLiveData.value?.apply {
            this.waterConsumablesPool = waterConsumablesPool
        }
        saveKitty()
    }

    fun setSaveFood(saveFood: FreeInstantItem?) {
        kittyLiveData.value?.apply {
            this.saveFood = saveFood
        }
        saveKitty()
    }

    fun setSaveWater(saveWater: FreeInstantItem?) {
        kittyLiveData.value?.apply {
            this.saveWater = saveWater
        }
        saveKitty()
    }


    /**
     * The checks run in order food, water, poops, so when more than one need applies, the last one
     * sets imageUrl. The demand, rua and bath steps that follow can overwrite it again.
     */
    fun statuBann() {
        kittyLiveData.value?.let {
            if (it.currentFoodPercentage <= 0.3f) {
                it.kittyLocation.status.imageUrl = "bubble_eat"
                it.kittyLocation.status.toast = ""
            }
            if (it.currentWaterPercentage <= 0.3f) {
                it.kittyLocation.status.imageUrl = "bubble_drink"
                it.kittyLocation.status.toast = ""
            }
            if (it.currentPoopsNumber >= 3) {
                it.kittyLocation.status.imageUrl = "bubble_clean"
                it.kittyLocation.status.toast = ""
            }
            setDemandBubble()
            setRuaBubble(  )
            setBathDecrementStage()

        }

    }

    fun setBathDecrementStage() {
        kittyLiveData.value?.let {
            //在10%以下则显示3个渐进图片
            if (it.currentCleanPercentage <= 0.1f) {
                it.bathDecrementStage = 3
                // The sleep bubble takes priority over the bath bubble, which does not replace it.
                if (it.kittyLocation.status.imageUrl != "bubble_sleep") {
                    it.kittyLocation.status.imageUrl = "bubble_bath"
                }
                it.kittyLocation.status.toast = ""
                //10%-20%
            } else if (0.21f > it.currentCleanPercentage && it.currentCleanPercentage >= 0.1f) {
                it.bathDecrementStage = 2
                if (it.kittyLocation.status.imageUrl != "bubble_sleep") {
                    it.kittyLocation.status.imageUrl = "bubble_bath"
                }
                it.kittyLocation.status.toast = ""
                //20%-30%
            } else if (0.31f > it.currentCleanPercentage && it.currentCleanPercentage >= 0.2f) {
                it.bathDecrementStage = 1
                if (it.kittyLocation.status.imageUrl != "bubble_sleep") {
                    it.kittyLocation.status.imageUrl = "bubble_bath"
                }
                it.kittyLocation.status.toast = ""
                //清洁度30%以上，移除清洁度气泡
            } else {
                if (it.kittyLocation.status.imageUrl == "bubble_bath") {
                    it.kittyLocation.status.imageUrl = ""
                    it.kittyLocation.status.toast = ""
                }
                it.bathDecrementStage = 0
            }
        }
    }

    fun setDemandBubble() {
        kittyLiveData.value?.let {
            // No demand bubble while the cat is asleep or while homeBoolean() is true.
            if (sleepBoolean()) {
                return
            }
            if (homeBoolean()){
                return
            }
            it.consumablesPool.forEach { c ->
                if (c.status?.isNeeds == true) {
                    it.catNeedsInfo?.let { catNeedsInfo ->
                        //已过期且非0的时间点跳过，其余重新计算下一次的时间
                        if (catNeedsInfo.nextTime >= System.currentTimeMillis() / 1000 || catNeedsInfo.nextTime == 0L) {
                            // New time = now + timeMax + a random offset in 0..(timeMax -
                            // timeMin). Example: timeMin 60 and timeMax 120 give now + 120 to now
                            // + 180 seconds. A range below 1 makes nextInt throw.
                            catNeedsInfo.nextTime =
                                Random().nextInt((catNeedsInfo.timeMax - catNeedsInfo.timeMin + 1).toInt()) + catNeedsInfo.timeMax + System.currentTimeMillis() / 1000
                            // Every consumable that needs something overwrites the status, so the
                            // last matching item in consumablesPool wins.
                            it.kittyLocation.status = c.status
                        }
                    }
                }
            }
        }
    }

    //rua搓宠状态
    fun setRuaBubble() {
        kittyLiveData.value?.let {
            // Mood at or below 60% sets the rua bubble. This runs after the food, water and poop
            // checks in statuBann and overrides them.
            if (it.currentMoodPercentage <= 0.6f) {
                it.kittyLocation.status.imageUrl = "bubble_rua"
            }
        }
    }

    fun shareCoin(activity: AppActivity) {
        request({ appService.shareCoin() }, { }, {})
    }

    fun showBindDialog(activity : Activity ){
        // With no stored registerTime, the current time is used, so the 24-hour check fails until
        // one is saved.
        val registerTime = SpUtils.getLong("registerTime", System.currentTimeMillis())
        val showBind = SpUtils.getBoolean("showBind", false)
        // Users with either account bound never see the prompt.
        if ((loginforBean.value?.wxBind != null || loginforBean.value?.qqBind != null)) {
            return
        }
        // Shows the account security dialog at most once, and only more than 24 hours (86,400,000
        // ms) after registration. The flag is saved before the dialog opens.
        if (!showBind&&(loginforBean.value?.wxBind == null && loginforBean.value?.qqBind == null)  && System.currentTimeMillis()  - registerTime > 24 * 60 * 60 * 1000
        ) {
            SpUtils.putBoolean("showBind",true)
            DialogUtils.accountSecurityDialog(activity,this)

        }
    }

}
