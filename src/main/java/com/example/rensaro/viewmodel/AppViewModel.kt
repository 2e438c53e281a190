/*
 * Keeps the state of one virtual cat in memory and moves it between local storage, the server and
 * the host UI. getInit loads the Kitty from shared preferences. Elapsed time is then charged
 * against it by catEatAndDrink, catCleanAndFat, waichuValue and endYouli, the add*Value methods
 * raise it again, and saveKitty writes it back as JSON. Most methods change the Kitty's fields in
 * place and then hand it to catActionInterface for redrawing. Network methods build JSON bodies
 * and pass them to request with success and error handlers, and several of them chain:
 * customOrder4 or getLimitGiftStatus lead to travelInfo, then order2, then order3. Order and
 * purchase methods share outTradeNo: googleOrderCreate, wxOrderCreate or wxAutoRenew must set it
 * before tradeQuery or funautoRenewTradeQuery read it.
 */
package com.example.rensaro.viewmodel

import android.annotation.SuppressLint
import android.app.Activity
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.lifecycle.MutableLiveData
import com.example.rensaro.BuildInfo
import com.example.rensaro.base.BaseViewModel
import com.example.rensaro.base.RensaRoApplication
import com.example.rensaro.bean.CatNewInitInfo
import com.example.rensaro.bean.ConditionsBean
import com.example.rensaro.bean.ConsumablesPool
import com.example.rensaro.bean.DailyAttendanceBean
import com.example.rensaro.bean.DailyListBean
import com.example.rensaro.bean.Kitty
import com.example.rensaro.bean.LoginInforBean
import com.example.rensaro.bean.TravelBean
import com.example.rensaro.config.AppConfig
import com.example.rensaro.ext.request
import com.example.rensaro.api.apiService
import com.example.rensaro.ui.aty.ReceiverAddWidgetResult
import com.example.rensaro.ui.aty.WidgetLarge
import com.example.rensaro.ui.aty.WidgetLarge2
import com.example.rensaro.ui.aty.WidgetLargeMIUI
import com.example.rensaro.ui.aty.WidgetLargeMIUI2
import com.example.rensaro.ui.aty.WidgetMiddle
import com.example.rensaro.ui.aty.WidgetMiddle2
import com.example.rensaro.ui.aty.WidgetMiddleMIUI
import com.example.rensaro.ui.aty.WidgetMiddleMIUI2
import com.example.rensaro.ui.aty.WidgetSmall
import com.example.rensaro.ui.aty.WidgetSmall2
import com.example.rensaro.ui.aty.WidgetSmallMIUI
import com.example.rensaro.ui.aty.WidgetSmallMIUI2
import com.example.rensaro.utils.GsonUtils
import com.example.rensaro.utils.SpUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.kongzue.baseokhttp.util.JsonMap
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import com.example.rensaro.network.AppException
import com.example.rensaro.utils.DateUtils
import java.util.Random
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import okhttp3.RequestBody.Companion.toRequestBody
import com.android.billingclient.api.Purchase
import com.example.rensaro.ui.aty.AppActivity
import com.example.rensaro.utils.LogUtils
import com.example.rensaro.R
import com.example.rensaro.bean.FreeInstantItem
import com.example.rensaro.bean.OrnamentBean
import com.example.rensaro.utils.logd
import android.app.AppOpsManager
import android.content.Context
import com.example.rensaro.ui.dialog.DialogUtils
import java.lang.reflect.Method
import java.util.Locale
import android.os.Looper
import com.example.rensaro.utils.LanguageUtil
import com.blankj.utilcode.util.ToastUtils
import com.example.rensaro.utils.AppManager
import com.example.rensaro.utils.DeviceIdUtils
import com.example.rensaro.utils.DeviceInfoUtils
import com.example.rensaro.utils.NetworkTypeUtils
import com.example.rensaro.utils.UMEventObject
import com.example.rensaro.wxapi.WXEntryActivity
import com.kongzue.dialogx.dialogs.WaitDialog
import permission.FloatPermissionUtils

/**
 * Most network methods first check that the "kitty" and "token" preference strings are non-empty
 * and return silently when they are not, so nothing is sent before a cat and a login are stored.
 * Changing the Kitty's fields in place does not notify LiveData observers; only assignments to
 * kittyLiveData.value do. Callers therefore learn of changes through catActionInterface.
 */
class AppViewModel : BaseViewModel() {
    //判断用户是否有看广告去广告权限
    private var isNoAd = false // 是否免广告

    //判断用户是否有解锁特殊物品的权限
    private var isSubscribeTo = false // 是否订阅中

    //猫的场景
    var catSceneState = 0

    //首页显示tab
    var bottomTab = 0;

    /**
     * True while the cat is asleep or away, as computed by isStateBooleanUpdate, and
     * catEatAndDrink and catCleanAndFat skip all decay while it is true. This class recomputes it
     * only in isStateBooleanUpdate, so it can lag behind wakeUpTime and homeTime.
     */
    var stateBoolean = false

    var taskListDialog: ArrayList<DailyListBean>? = null

    /** 签到成功的返回数据 */
    //签到数据
    var dialogSignIn: DailyAttendanceBean? = null

    //判断是否是托管猫
    var tocherCat = false

    //判断是否是逛吃逛吃猫
    var catClean = false

    //是否签到按钮
    var isCheckButton = false

    //冷却时间
    var valueTime1 = 0f

    //下次冷却时间
    var valueTime2 = 0f

    var currentPrice = 0

    //旧的食物
    var foodOld = 0f

    //旧的水水
    var waterOld = 0f

    /*数据队列标记*/
    var queueTag = true

    //定义使用cat
    var kittyLiveData: MutableLiveData<Kitty> = MutableLiveData()

    /**
     * Filled from the "login" preference in getInit and replaced by touristLogin. userGain and
     * userList clear its newPersonTaskFlag and write it back to the same preference.
     */
    var loginforBean: MutableLiveData<LoginInforBean> = MutableLiveData()

    /**
     * Loaded from "conditions" in getInit, or set to a fresh ConditionsBean().initBean() when none
     * is stored. addFoodValue, addWaterValue and onReciveNativeClean set flags on it, and
     * singIntSave persists it.
     */
    var conditionsBean: MutableLiveData<ConditionsBean> = MutableLiveData()

    /**
     * Trip data from travelInfo or travelV2Info, also cached under "youli". Its catFeedRatio sets
     * the interval and the deductions for the away-from-home decay in waichuValue, youlizhidijian
     * and endYouli.
     */
    var travelBean: MutableLiveData<TravelBean> = MutableLiveData()

    /** 选择的猫 列表 */
    var catNewInitInfoList: MutableLiveData<ArrayList<CatNewInitInfo>> = MutableLiveData()

    /** 前台悬浮窗服务 */
    var floatViewService: Intent? = null

    /**
     * Host callbacks, set by halfAnHour. Every use goes through ?., so until the host registers,
     * state changes are still computed but nothing is shown.
     */
    var catActionInterface: CatActionInterface? = null

    /**
     * Starts with a default Kitty so kittyLiveData.value is non-null before getInit replaces it
     * from storage. The selected-cat list is restored from "selected_cat"; when Gson yields null
     * the LiveData stays unset.
     */
    init {

        val kitty = Kitty()
        kittyLiveData.value = kitty

        //读取本地保存的已选择的猫
        val string = SpUtils.getString("selected_cat", "")
        val gson = GsonUtils.getInstance().getGson()
        val type = object : TypeToken<ArrayList<CatNewInitInfo>>() {}.type
        // The TypeToken keeps the ArrayList<CatNewInitInfo> element type, which Gson would
        // otherwise lose to erasure and read as generic maps.
        val list = gson.fromJson<ArrayList<CatNewInitInfo>>(string, type)
        if (list != null) {
            catNewInitInfoList.value = list
        }

    }

    /**
     * Bound to the main looper, so the runnable posted by halfAnHour runs on the UI thread, where
     * LiveData.value may be assigned.
     */
    var handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Order number of the latest order, set by googleOrderCreate, wxOrderCreate and wxAutoRenew
     * and read by tradeQuery and funautoRenewTradeQuery. One of the setters must succeed before a
     * query is meaningful.
     */
    var outTradeNo: String = ""

    var packageTag = 0

    /**
     * 设置JSONMap
     */
    private fun getJsonMap(name:String=""): JsonMap {
        // Builds the cat profile that upName sends as dataString. A non-empty name argument
        // overrides the Kitty's name. A missing birthDate or reDate falls back to the current time
        // formatted yyyy-MM-dd HH:mm:ss, and an empty gender or color falls back to a fixed
        // default. The rua, props, window, ssID and umid fields are always sent with fixed values.
        val date = Date(System.currentTimeMillis())
        @SuppressLint("SimpleDateFormat")
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val birthDate = if (kittyLiveData.value?.birthDate==null) simpleDateFormat.format(date) else kittyLiveData.value?.birthDate!!
        val reDate = if (kittyLiveData.value?.reDate==null) simpleDateFormat.format(date) else kittyLiveData.value?.reDate!!

        // Gson turns a null pool into the JSON text null, so consumablesBag is present even when
        // the Kitty has no pool.
        val gsonStr = Gson().toJson(kittyLiveData.value?.consumablesPool)

        val map = JsonMap()
        if(name.length>0){
            map.put("name", name)
        }else{
            map.put("name", kittyLiveData.value?.name?:"")
        }

        map.put("gender", if (kittyLiveData.value?.gender.isNullOrEmpty()) "雌性" else kittyLiveData.value?.gender)
        map.put("color", if (kittyLiveData.value?.color.isNullOrEmpty()) "橘色" else kittyLiveData.value?.color)
        map.put("birthDate", birthDate)
        map.put("character", kittyLiveData.value?.character?:"")
        map.put("reDate", reDate)
        map.put("isOpenWindow", false)
        map.put("ruaTime", "")
        map.put("propsTime", "")
        map.put("consumablesBag", gsonStr)
        map.put("ssID", "")
        map.put("umidString", "")

        return map
    }

    /**
     * Sends only the rechargeId. The result and the error go to the AdPayResultCallback and
     * AdPayErrorCallback wrappers around the given listeners.
     */
    fun adPay(value: String,requestJsonMap: RequestJsonMap,requestData: RequestData){

        val jsonMap = JsonMap()
        jsonMap.put("rechargeId",value)
        val body = RequestBody.create("application/json".toMediaTypeOrNull(), jsonMap.toString())

        request({
            val tokenStr = SpUtils.getString("token","")
            apiService.adPay(body)
        }, AdPayResultCallback(requestJsonMap), AdPayErrorCallback(requestData))
    }

    /**
     * Runs only when both a cat and a token are stored. The ad list is saved through
     * AppConfig.putAdConfig as JSON, and the same JSON, parsed into a JsonMap, goes to
     * turntableUI. Errors are ignored.
     */
    fun adList(){

        //没有猫或没有token时不请求
        if ( TextUtils.isEmpty(SpUtils.getString("kitty", ""))) {
            return
        } else{
            //
            if ( TextUtils.isEmpty(SpUtils.getString("token", ""))) {

                return
            }
        }

        request({
            val tokenStr = SpUtils.getString("token","")
            apiService.adList()
        }, {

            //保存广告数据
            AppConfig.putAdConfig(GsonUtils.getInstance().getGson().toJson(it))

            catActionInterface?.turntableUI(JsonMap.parse(GsonUtils.getInstance().getGson().toJson(it)))

        }, { })

    }

    /**
     * i is in percentage points: i = 20 on a clean level of 0.9 gives 1.1, which is clamped to
     * 1.0. Zero changes nothing and skips the save. Only the upper bound is applied here. The !!
     * throws when no Kitty is loaded.
     */
    fun addCleanValue(i: Int, activity: Activity) {
        if (i != 0) {
            val cleanValue: Float = (kittyLiveData.value?.currentCleanPercentage?.plus(i / 100.0f))!!
            kittyLiveData.value?.currentCleanPercentage = if (cleanValue > 1.0f) 1.0f else cleanValue
            saveKitty()
        }
    }

    /**
     * Asks the launcher to pin one widget. Numbers 1 to 3 pick WidgetSmall, WidgetMiddle and
     * WidgetLarge; 4 to 6 pick the ...2 classes. The checks run in order: Android 8.0 (API 26) or
     * later, a launcher that supports pinning, a known widget number, then hasShortcutPermission.
     * Each failure shows a toast or the permission dialog and stops.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    fun addComponentsWidget(context: Activity, i: Int) {
        val manager: AppWidgetManager = context.getSystemService(AppWidgetManager::class.java)
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt < 26) {
            Toast.makeText(context, "您的Android系统版低于8.0，不支持一键添加组件", Toast.LENGTH_LONG).show()
            return
        }
        if (!manager.isRequestPinAppWidgetSupported) {
            Toast.makeText(context, "您的手机桌面程序：不支持一键添加组件", Toast.LENGTH_LONG).show()
            return
        }
        val intent = Intent(context, ReceiverAddWidgetResult::class.java)
        val name: ComponentName
        //小米渠道使用MIUI专用的组件
        when (i) {
            1 -> {
                // On the dm_xiaomi channel the MIUI widget classes are pinned instead of the
                // standard ones. The broadcast action is shared by numbers 1 and 4, 2 and 5, and 3
                // and 6.
                name = if (RensaRoApplication.channel == "dm_xiaomi") ComponentName(context, WidgetSmallMIUI::class.java)
                else ComponentName(context, WidgetSmall::class.java)
                intent.action = "android.appwidget.action.AddWidgetSmall"
            }
            2 -> {
                name = if (RensaRoApplication.channel == "dm_xiaomi") ComponentName(context, WidgetMiddleMIUI::class.java)
                else ComponentName(context, WidgetMiddle::class.java)
                intent.action = "android.appwidget.action.AddWidgetMiddle"
            }
            3 -> {
                name = if (RensaRoApplication.channel == "dm_xiaomi") ComponentName(context, WidgetLargeMIUI::class.java)
                else ComponentName(context, WidgetLarge::class.java)
                intent.action = "android.appwidget.action.AddWidgetLarge"
            }
            4 -> {
                name = if (RensaRoApplication.channel == "dm_xiaomi") ComponentName(context, WidgetSmallMIUI2::class.java)
                else ComponentName(context, WidgetSmall2::class.java)
                intent.action = "android.appwidget.action.AddWidgetSmall"
            }
            5 -> {
                name = if (RensaRoApplication.channel == "dm_xiaomi") ComponentName(context, WidgetMiddleMIUI2::class.java)
                else ComponentName(context, WidgetMiddle2::class.java)
                intent.action = "android.appwidget.action.AddWidgetMiddle"
            }
            6 -> {
                name = if (RensaRoApplication.channel == "dm_xiaomi") ComponentName(context, WidgetLargeMIUI2::class.java)
                else ComponentName(context, WidgetLarge2::class.java)
                intent.action = "android.appwidget.action.AddWidgetLarge"
            }
            else -> {
                Toast.makeText(context, "未匹配到您要添加的组件", Toast.LENGTH_LONG).show()
                return
            }
        }
        // The result is delivered to ReceiverAddWidgetResult. From API 31 a PendingIntent must
        // declare mutability, so FLAG_MUTABLE is added there. PendingIntents match on action and
        // request code, and the request code is always 0. Numbers that share an action therefore
        // reuse one PendingIntent, which FLAG_UPDATE_CURRENT refreshes.
        if (hasShortcutPermission(context)) {
            manager.requestPinAppWidget(name, null,
                if (sdkInt >= 31) PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
                else PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT))
        }
    }

    /**
     * Uses the same percentage-point rule as addCleanValue: i = 25 on 0.5 gives 0.75. Eating also
     * clears an eat bubble and marks conditionsBean.food. saveKitty then writes both the Kitty and
     * the conditions.
     */
    fun addFoodValue(i: Int, activity: Activity) {
        Log.d("zdl", "==========addFoodValue===============" + i)
        if (i != 0) {
            val foodValue: Float = (kittyLiveData.value?.currentFoodPercentage?.plus(i / 100.0f))!!
            kittyLiveData.value?.currentFoodPercentage = if (foodValue > 1.0f) 1.0f else foodValue
            //吃过后去掉吃东西的气泡
            if (kittyLiveData.value?.kittyLocation?.status?.imageUrl == "bubble_eat") {
                kittyLiveData.value?.kittyLocation?.status?.imageUrl = ""
                kittyLiveData.value?.kittyLocation?.status?.toast = ""
            }
            conditionsBean.value?.food = true
            saveKitty()
        }
    }

    /**
     * After mood is raised and capped at 1.0, moodState recomputes the 1-to-5 moodValue before
     * saving, so the stored moodValue matches the new percentage.
     */
    fun addMoodValue(i: Int, activity: Activity) {
        if (i != 0) {
            val moodValue: Float = (kittyLiveData.value?.currentMoodPercentage?.plus(i / 100.0f))!!
            kittyLiveData.value?.currentMoodPercentage = if (moodValue > 1.0f) 1.0f else moodValue
            moodState()
            saveKitty()
        }
    }

    /**
     * Applies a consumable's four effects in turn. Each adder saves on its own, so one item can
     * write the Kitty up to four times. A null pool does nothing, and zero effects are skipped
     * inside the adders.
     */
    fun addState(pool: ConsumablesPool?, activity: Activity) {
        if (pool != null) {
            addFoodValue(pool.hungry, activity)
            addWaterValue(pool.thirsty, activity)
            addMoodValue(pool.mood, activity)
            addCleanValue(pool.clean, activity)
        }
    }

    /**
     * Unlike the other adders, this one checks for a loaded Kitty first, so it does nothing
     * without one. It also clears a drink bubble and marks conditionsBean.water.
     */
    fun addWaterValue(i: Int, activity: Activity) {
        if (i != 0 && kittyLiveData.value != null) {
            val waterValue: Float = (kittyLiveData.value?.currentWaterPercentage?.plus(i / 100.0f))!!
            kittyLiveData.value?.currentWaterPercentage = if (waterValue > 1.0f) 1.0f else waterValue
            //喝过后去掉喝水的气泡
            if (kittyLiveData.value?.kittyLocation?.status?.imageUrl == "bubble_drink") {
                kittyLiveData.value?.kittyLocation?.status?.imageUrl = ""
                kittyLiveData.value?.kittyLocation?.status?.toast = ""
            }
            conditionsBean.value?.water = true
            saveKitty()
        }
    }

    /**
     * Lazily built shared instance. It is created by calling the constructor, so its init block
     * runs on first access.
     */
    companion object {
        val instance by lazy { AppViewModel() }
    }

    /**
     * These flags are set from the server by autoRenewStatus, which also persists them through
     * AppConfig.
     */
    fun isSubscribeTo(): Boolean {
        return isSubscribeTo
    }

    fun setSubscribeTo(subscribeTo: Boolean) {
        isSubscribeTo = subscribeTo
    }

    fun isNoAd(): Boolean {
        return isNoAd
    }

    fun setNoAd(noAd: Boolean) {
        isNoAd = noAd
    }

    /**
     * Sends an empty JSON object to aliPayOrder. The success handler does nothing with the result,
     * and no error handler is given.
     */
    fun aliPay() {
        val jsmap = JsonMap()
        request(
            block = {
                aliPayOrder(
                    jsmap.toString().toRequestBody("application/json".toMediaTypeOrNull())
                )
            },
            success = {
            }
        )
    }

    // 状态查询
    fun autoRenewStatus(requestJsonMap: RequestJsonMap) {
        // Runs only when a cat is stored. A string "1" in autoRenewStatus or adStatus turns the
        // subscription or ad-free flag on; any other value turns it off. Both flags are persisted
        // through AppConfig before requestJsonMap is called. A null result or an error calls
        // nothing, so callers that wait on the listener, such as order3, then do nothing.
        if (!TextUtils.isEmpty(SpUtils.getString("kitty", ""))) {
            val jsmap = JsonMap()
            request(
                block = {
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

    /**
     * Buys and uses the item in one request. BuyAndUseCallback hands the result to success as a
     * string, and errors go straight to error.
     */
    fun buyAndUse(itemId: Int, success: (s :String) -> Unit, error: (apiException: AppException) -> Unit) {
        val jsonMap = JsonMap()
        jsonMap.put("itemId", itemId)
        request(
            block = {
                apiService.buyAndUse(jsonMap.toString().toRequestBody("application/json".toMediaTypeOrNull()))
            },
            success = BuyAndUseCallback(success),
            error = error

        )
    }

    // 三餐饮食&每日饮水
    fun catEatAndDrink() {
        // Charges elapsed time against food, water and mood. Nothing changes while stateBoolean is
        // true, but the host is still sent the Kitty. foodOld and waterOld keep the values from
        // before this run so the host can compare.
        kittyLiveData.value?.let {
            if (!stateBoolean) {// 不处于待机状态
                foodOld = it.currentFoodPercentage
                waterOld = it.currentWaterPercentage
                // A cat that is neither away nor asleep may fall asleep. The night or day
                // probability (20 or 10 when missing) is scaled to 0..100 and compared with a draw
                // from 0 to 99. With nightProbability 0.2 the cat sleeps when the draw is 20 or
                // less, 21 times in 100.
                if (!homeBoolean() && !sleepBoolean()) {// 不处于在家不处于休眠状态
                    // 启动猫睡觉功能
                    if (DateUtils.timeInterval()) { // 判断是否是夜间
                        val groupListBean = it.catSleepInfo?.nightProbability?.times(100) ?: 20f
                        if (groupListBean >= Random().nextInt(100)) {
                            val randomLong = DateUtils.getRandomLong2()
                            val duration1 = randomLong.toDuration(DurationUnit.MINUTES)
                            // Sleep lasts getRandomLong2() minutes, and wakeUpTime is stored as
                            // epoch seconds: 45 minutes gives now/1000 + 2700.
                            val wakeUpSeconds = (System.currentTimeMillis() / 1000 + duration1.inWholeSeconds)
                            kittyLiveData.value?.catSleepInfo?.wakeUpTime = wakeUpSeconds.toString()
                            kittyLiveData.value?.catSleepInfo?.time = randomLong
                            kittyLiveData.value?.kittyLocation?.status?.imageUrl = "bubble_sleep"

                        }
                    } else {
                        val groupListBean = it.catSleepInfo?.dayProbability?.times(100) ?: 10f
                        if (groupListBean >= Random().nextInt(100)) {
                            val randomLong = DateUtils.getRandomLong2()
                            val duration1 = randomLong.toDuration(DurationUnit.MINUTES)
                            val wakeUpSeconds = (System.currentTimeMillis() / 1000 + duration1.inWholeSeconds)
                            kittyLiveData.value?.catSleepInfo?.wakeUpTime = wakeUpSeconds.toString()
                            kittyLiveData.value?.catSleepInfo?.time = randomLong
                            kittyLiveData.value?.kittyLocation?.status?.imageUrl = "bubble_sleep"

                        }
                    }

                }
                // Each consumable whose status is marked unwell gets a 1-in-10 chance (nextInt(10)
                // == 1) of making the cat sick. The test is currentNumber ≤ 2 before the
                // increment, so the count tops out at 3. The sick status replaces
                // kittyLocation.status, and getInit resets the count when lastTime falls on
                // another day.
                it.consumablesPool.forEach { item ->
                    // 随机抽生病状态
                    if (item.status?.isUnwell == true && (it.catUnwellInfo?.currentNumber
                            ?: 0) <= 2
                    ) {// 允许生病
                        val groupListBean = Random().nextInt(10);
                        if (groupListBean == 1) {// 符合疾病
                            // Each sickness counts once toward the day's limit.
                            it.catUnwellInfo?.currentNumber =
                                (it.catUnwellInfo?.currentNumber ?: 0) + 1
                            it.catUnwellInfo?.lastTime = System.currentTimeMillis().toString()
                            it.kittyLocation.status = item.status
                        }

                    }

                }
                // The number of elapsed intervals comes from DateUtils.isMoreThanHalfHourSum
                // applied to reDate, or to the current time when reDate is empty.
                val groupListBean = DateUtils.converTime(
                    if (it.reDate.isEmpty()) DateUtils.longToDate() else it.reDate
                )
                val numberIntegral = DateUtils.isMoreThanHalfHourSum(groupListBean)
                var numberIntegral1 = numberIntegral

                // Each interval takes 0.01 food, 0.01 water (only when catDrinkInfo exists) and
                // 0.008 mood, never going below 0. valueTime1 and valueTime2 end up holding the
                // last step: 1 for a full step, or the remainder that was left. For example, food
                // 0.025 over three intervals goes 0.015, 0.005, then 0 with valueTime1 = 0.005, up
                // to float rounding.
                while (numberIntegral1 >= 1) {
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
                    // A Float minus the Double 0.008 gives a Double, so the clamped value is
                    // converted back with toFloat.
                    val waterPercentage = kittyLiveData.value?.currentMoodPercentage?.minus(0.008)
                    // 负数需要改为0
                    val mood = waterPercentage!!
                    kittyLiveData.value?.let {
                        it.currentMoodPercentage = if (mood < 0) 0f else mood.toFloat()

                    }

                    // reDate moves to now on every interval, so the next run counts from this one.
                    // Any partial interval after the last full one is not carried over. With no
                    // full interval, reDate is left alone and time keeps adding up.
                    it.reDate = DateUtils.longToDate()

                }
                // Bubbles are recomputed after the decay even when no interval has passed.
                statuBann()
            }

            // Runs on every call, including when stateBoolean is true.
            catActionInterface?.foodAndWaterCat(it)

        }

    }

    /**
     * Forwards a debug button index to the host.
     */
    fun catFecesIntface(index: Int) {
        catActionInterface?.catDebugButton(index)
    }

    // 清洁和排便功能
    fun catCleanAndFat() {
        // For each elapsed quarter, counted from the "quarter" timestamp by
        // DateUtils.isQuartersum, cleanliness drops 0.01 and mood 0.002. Each new poop takes a
        // further 0.05 and 0.01. Both values are clamped at 0, and moodValue is recomputed. For
        // example, clean 0.5 and mood 0.5 with one new poop give 0.44 and 0.488. The whole method,
        // host notification included, is skipped while stateBoolean is true.
        kittyLiveData.value?.let {
            if (!stateBoolean) {

                var quarterSum =
                    DateUtils.isQuartersum(SpUtils.getLong("quarter", System.currentTimeMillis()))
                while (quarterSum >= 1) {
                    quarterSum--
                    var cleanage = kittyLiveData.value?.currentCleanPercentage ?: 0f

                    var tempValue = kittyLiveData.value?.currentMoodPercentage ?: 0f
                    // 看是否需要排便
                    var time = SpUtils.getLong("poopsTime", 0)
                    // The first poop appears once DateUtils.timeComparison passes for poopsTime;
                    // when no poopsTime is stored yet, the clock starts now. Further poops come
                    // when DateUtils.isHour(poopsTime) holds, up to 3. Each added poop restarts
                    // poopsTime.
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
                    // quarter is rewritten on every iteration, so after the loop it holds the time
                    // of this run, and the next run counts from it.
                    SpUtils.putLong("quarter", System.currentTimeMillis())

                }

                catActionInterface?.foodAndWaterCat(it)

            }

        }

    }

    /**
     * Runs only with a stored cat and token. When adExpFlag is 1 the host gets the returned
     * imageUrl; other values and errors do nothing.
     */
    fun catSkinAdExp() {
        if (!TextUtils.isEmpty(SpUtils.getString("kitty", ""))) {
            if (!TextUtils.isEmpty(SpUtils.getString("token", ""))) {
                val jsmap = JsonMap()
                request(
                    block = {
                        apiService.catSkinAdExp(
                            jsmap.toString().toRequestBody("application/json".toMediaTypeOrNull())
                        )
                    },
                    success = {
                        val jsmap = JsonMap.parse(it.toString())
                        if (jsmap.getInt("adExpFlag") == 1) {
                            catActionInterface?.catSkinAdExp(jsmap.getString("imageUrl"))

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
        // Sends an empty body. The parsed result reaches requestJsonMap only on success; errors
        // call nothing.
        if (!TextUtils.isEmpty(SpUtils.getString("kitty", ""))) {
            if (!TextUtils.isEmpty(SpUtils.getString("token", ""))) {
                request(
                    block = {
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
        if (kittyLiveData.value?.catSleepInfo?.wakeUpTime != null
            && kittyLiveData.value?.catSleepInfo?.wakeUpTime != "0"
        ) {
            return
        }
        // Sleep length is getRandomLong2() minutes and wakeUpTime is in epoch seconds: 30 minutes
        // adds 1800 to now/1000. stateBoolean is recomputed right after, so decay stops while the
        // cat sleeps. A missing catSleepInfo leaves wakeUpTime null, so the method goes on but
        // sets nothing on it.
        val randomLong = DateUtils.getRandomLong2()
        val duration1 = randomLong.toDuration(DurationUnit.MINUTES)
        val wakeUpSeconds = (System.currentTimeMillis() / 1000 + duration1.inWholeSeconds)
        kittyLiveData.value?.catSleepInfo?.wakeUpTime = wakeUpSeconds.toString()
        kittyLiveData.value?.catSleepInfo?.time = randomLong
        kittyLiveData.value?.kittyLocation?.status?.imageUrl = "bubble_sleep"
        isStateBooleanUpdate()
        catActionInterface?.foodAndWaterCat(kittyLiveData.value!!)
    }

    /**
     * Uses bottomTab as the category id and sends the result to the host's moodFoodWaterBethe.
     */
    fun categoryData() {
        val jsmap = JsonMap()
        jsmap.put("cid", bottomTab)
        request(
            block = {
                apiService.categoryData(
                    jsmap.toString().toRequestBody("application/json".toMediaTypeOrNull())
                )
            },
            success = {
                catActionInterface?.moodFoodWaterBethe(it)
            },
            error = {
            }
        )
    }

    var isTab = 0;

    /**
     * Copies id, color, variety and name from the server into the Kitty, builds costumeID and
     * saves. A null result calls no listener. An exception while copying reports success(false).
     * Request errors go to CatInfoError.
     */
    fun catinfo2(requestData: RequestData) {
        val requestBody: RequestBody =
            RequestBody.create("application/json".toMediaTypeOrNull(), "")
        request({ catInfoRequest(requestBody) }, {
            if (it != null) {
                try {
                    Log.d("zdl", "==========数据解析出来了==============" + it)
                    kittyLiveData.value?.id = it.id ?: -1
                    kittyLiveData.value?.color = it.color ?: ""
                    kittyLiveData.value?.variety = it.variety ?: ""
                    kittyLiveData.value?.name = it.name ?: ""
                    // costumeID joins four slots for goods cid 9, 10, 11 and 12, in that order,
                    // with "00" for an empty slot. For example, cid 9 with resource 03 and cid 11
                    // with resource 12 give 03001200. If two goods share a cid, the later one
                    // wins.
                    var costumeId1 = "00"
                    var costumeId2 = "00"
                    var costumeId3 = "00"
                    var costumeId4 = "00"
                    it.goodsVos?.forEach {
                        when (it.cid) {
                            9 -> {
                                costumeId1 = it.resource ?: "00"
                            }
                            10 -> {
                                costumeId2 = it.resource ?: "00"
                            }
                            11 -> {
                                costumeId3 = it.resource ?: "00"
                            }
                            12 -> {
                                costumeId4 = it.resource ?: "00"
                            }
                        }
                    }
                    val costumeId = costumeId1 + costumeId2 + costumeId3 + costumeId4
                    LogUtils.debugInfo("zdl", "========costumeId:$costumeId===========")
                    kittyLiveData.value?.costumeID = costumeId
                    saveKitty()
                    requestData.success(true)
                } catch (e: Exception) {
                    requestData.success(false)
                }
            }
        }, CatInfoError(requestData)
        )
    }

    /**
     * Clears suspension_boolean and stops floatViewService, undoing what suspension started.
     */
    fun cloneSuspension(me: Activity) {
        SpUtils.putBoolean("suspension_boolean", false)
        me.stopService(floatViewService)
    }

    /**
     * Always asks to deduct a fixed count of 50 with currencyType 0.
     */
    fun coinDeduction(requestJsonMap: RequestJsonMap) {// Deduct coins
        val map0 = JsonMap()
        map0.put("count", "50")
        map0.put("currencyType", "0")
        val requestBody: RequestBody =
            RequestBody.create("application/json".toMediaTypeOrNull(), map0.toString())
        request({ coinDeductionRequest(requestBody) },
            CoinDeductionSuccess(requestJsonMap), CoinDeductionError
        )
    }

    /**
     * Marks the cat as home locally and saves before the request, so the local state changes even
     * if the request fails. Only the last gain item in the result is shown.
     */
    fun comebackGain() {
        kittyLiveData.value?.catGoOutInfo?.homeTime = "0"
        kittyLiveData.value?.catGoOutInfo?.isHome = false
        saveKitty()
        request({ comebackGainRequest() },
            {
                it.lastOrNull()?.let { it1 -> catActionInterface?.comebackGainDialog(it1, "") }
            }, ComeBackGainError
        )
    }

    /**
     * The ad-based return gain; the result goes to ComebackGainAdSuccess and errors go to the
     * given handler.
     */
    fun comebackGainAd(requestInterface: RequestInterface, error: (AppException) -> Unit) {
        request({ comebackGainAdRequest() },
            ComebackGainAdSuccess(requestInterface), error
        )
    }

    /**
     * Uses one unit of the item. On success the host gets the item; on failure it gets null and
     * the error message.
     */
    fun consumeItem(inventoryBean: ConsumablesPool) {// Consume items
        val map0 = JsonMap()
        map0.put("goodId", inventoryBean.id)
        map0.put("number", 1)

        val requestBody: RequestBody =
            RequestBody.create("application/json".toMediaTypeOrNull(), map0.toString())
        request({ consumeItemRequest(requestBody) },
            {
                catActionInterface?.usingItems(inventoryBean, "")
            }, {
                catActionInterface?.usingItems(null, it.message.toString())
            }
        )
    }

    /**
     * Sends the same one-unit body as consumeItem through consumeItemRequest2. Success is passed
     * on as a string, and errors go to ConsumeItemErrorIgnored2.
     */
    fun consumeItem2(
        inventoryBean: ConsumablesPool,
        success: (String) -> Unit,
        error: (AppException) -> Unit
    ) {// Consume items
        val map0 = JsonMap()
        map0.put("goodId", inventoryBean.id)
        map0.put("number", 1)

        val requestBody: RequestBody =
            RequestBody.create("application/json".toMediaTypeOrNull(), map0.toString())
        request({ consumeItemRequest2(requestBody) },
            ValueToStringCallback(success), ConsumeItemErrorIgnored2
        )
    }

    /**
     * Runs only with a stored cat and token. Sends an empty body, and the result goes through
     * ConvertMenuAdSuccess.
     */
    fun convertMenuAd(requestJsonMap: Request2Interface) {
        if (TextUtils.isEmpty(SpUtils.getString("kitty", ""))) return
        if (TextUtils.isEmpty(SpUtils.getString("token", ""))) return
        val requestBody: RequestBody =
            RequestBody.create("application/json".toMediaTypeOrNull(), "")
        request({ convertMenuAdRequest(requestBody) },
            ConvertMenuAdSuccess(requestJsonMap), ConvertMenuAdErrorIgnored
        )
    }

    /**
     * Starts the chain. If the auto-renew coin list is not empty, the add-coin request follows
     * with the same body. Otherwise, or when the list request fails, getLimitGiftStatus runs,
     * which leads on to travelInfo, order2 and order3.
     */
    fun customOrder4(activity: AppActivity) {
        if (TextUtils.isEmpty(SpUtils.getString("kitty", ""))) return
        if (TextUtils.isEmpty(SpUtils.getString("token", ""))) return
        val map = JsonMap()
        val requestBody: RequestBody =
            RequestBody.create("application/json".toMediaTypeOrNull(), map.toString())

        request({ autoRenewCoinListRequest(requestBody) },
            {
                if (!it.isNullOrEmpty()) {
                    val cmfr = request(
                        {
                            autoRenewAddCoinRequest(requestBody)
                        },
                        AutoRenewAddCoinSuccess(activity, it, this), GiftStatusOnError(this, activity)
                    )
                    // When this request call returns null, this model and the activity are handed
                    // to RefreshLimitGiftStatus.
                    if (cmfr == null) {
                        RefreshLimitGiftStatus(this, activity)
                    }
                } else {
                    getLimitGiftStatus(activity)
                }
            }, {
                getLimitGiftStatus(activity)
            }
        )
    }

    /**
     * reportError picks the path. True runs the checkout request and then the ad reward, with
     * checkout errors passed to error. False runs the retry checkout and then the plain reward,
     * ignoring errors at both steps. In both paths the second request starts only after the first
     * succeeds.
     */
    fun dailyGain(reportError: Boolean, requestInterface: RequestInterface, error: (AppException) -> Unit) {
        if (reportError) {
            request({ dailyGainCheckoutRequest() },
                {
                    request(
                        { dailyGainAdRequest() },
                        DailyGainAdSuccessHandler(this, requestInterface), DailyGainAdErrorIgnored
                    )
                }, error
            )
        } else {
            request({ dailyGainCheckoutRetryRequest() },
                {
                    request(
                        { dailyGainRequest() },
                        DailyGainSuccessHandler(this, requestInterface), DailyGainErrorIgnored
                    )
                }, DailyGainFallbackErrorIgnored
            )
        }
    }

    /** After a check-in claim the check-in state shown by the host refreshes. */
    fun onReciveNativeDayRefresh() {
        catActionInterface?.checkInOrNoUI()
    }

    /** After a day-7 claim of obtain type 7, 8 or 9 (a cat or a skin): the cat info is fetched again. */
    fun postRefaulchGift(type: Int) {
        catinfo2(object : RequestData {
            override fun success(data: Boolean) {
                catActionInterface?.updateCat()
            }
        })
    }

    /**
     * Fetches the attendance first, then the task list in the current language. The language code
     * sent is EN, MS, TH, ID or VI, and CN for every other setting, including both Chinese ones.
     */
    fun dailyList() {
        if (TextUtils.isEmpty(SpUtils.getString("kitty", ""))) return

        request({ dailyAttendanceRequest() },
            { attendance ->
                val isSign = if (attendance.taskIndex >= 6) {
                    attendance.tasks[6].awardStatus
                } else {
                    attendance.tasks[attendance.taskIndex].awardStatus
                }
                val requestBody: RequestBody = RequestBody.create(
                    "application/json".toMediaTypeOrNull(),
                    JsonMap().apply {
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
                )
                request(
                    { dailyListRequest(requestBody) },
                    DailyListSuccessHandler(this, attendance), DailyListErrorHandler(this)
                )
            }, {
                // On failure the host's sign-in dialog opens with no data and the error message.
                LogUtils.debugLongInfo("tokenOut", "daily2List===app======error=====$it")
                catActionInterface?.getSigninDialog(null, null, it.message ?: "")
            }
        )
    }

    /**
     * Runs only with a stored cat. The result goes to DailyList2Success, which wraps the given
     * interface.
     */
    fun dailyList2(dailyAttendanceBeanInterface: DailyAttendanceBeanInterface) {
        if (TextUtils.isEmpty(SpUtils.getString("kitty", ""))) return

        request({ daily2ListRequest() },
            DailyList2Success(dailyAttendanceBeanInterface), DailyList2Failure
        )
    }

    fun dealOldPurchases(
        map: HashMap<String, String>?,
        list: ArrayList<ConsumablesPool>?,
        action: (list: ArrayList<ConsumablesPool>?) -> Unit
    ) {
        // map holds stored purchases keyed by order number, each with its Purchase as JSON. A null
        // or empty map passes list straight on. Entries with an empty key or value are skipped.
        if (map.isNullOrEmpty()) {
            action.invoke(list)
            return
        }
        // The first stored purchase that parses is verified; only if none does is the list passed on
        var goon = true
        run lit@{
            map.keys.forEach { t ->
                val u = map[t]
                var payload: String
                if (t.isNullOrEmpty()) return@forEach
                if (u.isNullOrEmpty()) return@forEach
                payload = u
                val purchase = GsonUtils.getInstance().gson.fromJson<Purchase>(payload,
                    object : TypeToken<Purchase>() {}.type
                )
                purchase?.let {
                    // DealOldPurchasesCallback gets the map, the key, this model and action, so
                    // passing the list on from here is up to it. return@lit ends the forEach after
                    // this one check.
                    googleCheck(t, it, DealOldPurchasesCallback(map, t, this, action))
                    goon = false
                    return@lit
                }
            }
        }
        if (goon) {
            action.invoke(list)
        }
    }

    /**
     * Verifies stored subscriptions from "subscribe_list" one at a time. The first entry with a
     * key, a value and a parseable Purchase goes to googleSubscribe, whose callback calls this
     * method again with the list it returns, so the preference is read afresh each round.
     * action(list) runs only in a round that finds nothing to check.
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
                googleSubscribe(orderId, purchase, { type, list2 ->
                    dealOldSubcribe(list2, action)
                })
                // Returning here leaves the final action to the recursive call.
                return
            }
        }
        // 最终回调
        action(list)
    }

    /**
     * Clears only a bath bubble; other bubbles stay. Nothing is saved.
     */
    fun deleteBathe() {
        val kitty = kittyLiveData.value
        if (kitty != null) {
            if (kitty.kittyLocation.status.imageUrl == "bubble_bath") {
                kitty.kittyLocation.status.imageUrl = ""
                kitty.kittyLocation.status.toast = ""
            }
        }
    }

    /**
     * The rua bubble is removed only once mood is 0.6 or more, and the status name is cleared too.
     */
    fun deleteRuaBubble() {
        val kitty = kittyLiveData.value
        if (kitty != null) {
            if (kitty.currentMoodPercentage >= 0.6f) {
                if (kitty.kittyLocation.status.imageUrl == "bubble_rua") {
                    kitty.kittyLocation.status.imageUrl = ""
                    kitty.kittyLocation.status.name = ""
                    kitty.kittyLocation.status.toast = ""
                }
            }
        }
    }

    /**
     * Settles a trip when the cat is flagged as home. The upkeep steps missed between reDate and
     * the trip end are replayed, then isHome is cleared, reDate is set to now and the host is sent
     * the Kitty.
     */
    fun endYouli() {
        val kitty = kittyLiveData.value
        if (kitty != null) {
            if (kitty.catGoOutInfo?.isHome == true) {
                val minute = travelBean.value?.catFeedRatio?.minute?:0
                val travelEndTime=travelBean.value?.travelEndTime?:0L
                val homeTime = DateUtils.converTime(kittyLiveData.value?.reDate ?: "")
                if(kittyLiveData.value!=null){
                    if (travelEndTime != 0L) {
                        // travelEndTime is in epoch seconds and homeTime in milliseconds, hence
                        // the * 1000. A reDate 90 minutes before the trip end gives 90.
                        val minutesToTripEnd=(travelEndTime * 1000 - homeTime) / 1000 / 60

                        Log.d("zdl", "===========minutesToTripEnd=====" + minutesToTripEnd)
                        if(minutesToTripEnd!=0L){
                        // One youlizhidijian() call is replayed per full catFeedRatio.minute
                        // interval elapsed, e.g. 90 minutes with minute = 30 gives 3 calls; a
                        // minute of 0 counts as less than one full interval.
                        var size=if (minute != 0) minutesToTripEnd / minute else 0L
                        Log.d("zdl", "===========结束循环几次=====" + size)

                        if (size > 0) {
                            Log.d("zdl", "===========结束循环几次=====" + size)
                            while (size > 0) {
                                youlizhidijian()
                                size--
                            }
                        } else {
                            // With no full interval, one step still runs when reDate lies before
                            // the trip end.
                            if (homeTime / 1000 < travelEndTime) {
                                youlizhidijian()
                            }
                        }}
                    }
                }
                kittyLiveData.value?.catGoOutInfo?.isHome=false
                kittyLiveData.value?.reDate = DateUtils.longToDate()
                kittyLiveData.value?.let { catActionInterface?.foodAndWaterCat(it) }
            }
        }
    }

    fun getLog(value: String) {
        value.logd("zdl")
    }

    /**
     * Queries by outTradeNo, so an order must have been created first. Errors are ignored.
     */
    fun funautoRenewTradeQuery(requestJsonMap: RequestInterface) {
        val requestBody = JsonMap()
        requestBody.put("orderNo", outTradeNo)
        val mediaType = "application/json".toMediaTypeOrNull()
        val requestBody2 = RequestBody.create(mediaType, requestBody.toString())
        request(block = { apiService.funautoRenewTradeQuery(requestBody2) },
            success = { requestJsonMap.success(it) },
            error = {})
    }

    /**
     * Restores trip, cat, login and conditions from preferences, then calls catinfo2, whose result
     * is what requestData receives. A missing trip or login leaves that LiveData unchanged.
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
            if(kittyLiveData.value?.catGoOutInfo?.homeTime==null){
                kittyLiveData.value?.catGoOutInfo?.homeTime="0"
            }
            // Stored ornaments are replaced by a single default OrnamentBean on every load.
            kittyData.kittyLocation.ornaments?.let {
                it.clear()
                it.add(OrnamentBean())
            }
            // An empty reDate becomes now, so later interval counts start from this load.
            if(kittyData.reDate.isEmpty()){
                kittyData.reDate=DateUtils.longToDate()
            }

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
            // initBean is applied to stored conditions as well as to fresh ones.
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
        // groupType 7 asks for the limited gift boxes. Any item sets isShowLimit and starts a 600
        // countdown on the host; no items or an error clear it. travelInfo follows on every path.
        val requestBody = JsonMap()
        requestBody.put("groupType", arrayListOf(7))
        val mediaType = "application/json".toMediaTypeOrNull()
        val requestBody2 = RequestBody.create(mediaType, requestBody.toString())
        request({ apiService.giftBoxList(requestBody2) }, success = { result ->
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
        // groupType 10 asks for the new-user gift boxes. The result goes to
        // GetNewUserGiftStatusSuccess, and errors are ignored.
        val requestBody = JsonMap()
        requestBody.put("groupType", arrayListOf(10))
        val mediaType = "application/json".toMediaTypeOrNull()
        val requestBody2 = RequestBody.create(mediaType, requestBody.toString())
        request(
            { apiService.giftBoxList(requestBody2) },
            GetNewUserGiftStatusSuccess(activity),
            {}
        )
    }

    /**
     * Maps food to five icons: exactly 1.0, above 0.69, above 0.39, 0.1 to 0.39, and below 0.1.
     * For example, 0.05 gives icon_eat_0 and 0.4 gives icon_eat_2.
     */
    fun getFoodResource(): Int {
        val f = kittyLiveData.value?.currentFoodPercentage ?: 0f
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
        // Uses the same bands as moodState with the icon numbers running the other way: 1.0 gives
        // state_1, 0.5 gives state_3, and 0.4 or below gives state_4.
        val mood = kittyLiveData.value?.currentMoodPercentage ?: 0f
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
        // -1 when no Kitty is loaded.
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

    /**
     * Sends the purchase fields together with the order number as orderSn for server checking;
     * only the first product id is sent. GoogleCheckSuccess gets outTradeNo and action, and the
     * error handler also gets freeId, this model and the purchase.
     */
    fun googleCheck(
        outTradeNo: String,
        purchase: Purchase,
        action: (Int, ArrayList<ConsumablesPool>?) -> Unit,
        freeId: Int = 0
    ) {
        val bodyJson = JsonMap().apply {
            put("orderSn", outTradeNo)
            put("orderId", purchase.orderId ?: "")
            put("packageName", purchase.packageName)
            put(
                "productId",
                if (purchase.products.isNotEmpty()) purchase.products[0] as String else ""
            )
            put("purchaseTime", purchase.purchaseTime)
            put("purchaseState", purchase.purchaseState)
            put("purchaseToken", purchase.purchaseToken)
            put("quantity", purchase.quantity)
            put("acknowledged", purchase.isAcknowledged)
        }
        LogUtils.debugLongInfo(
            "srh info",
            GsonUtils.getInstance().gson.toJson(bodyJson)
        )
        val requestBody =
            RequestBody.create("application/json".toMediaTypeOrNull(), bodyJson.toString())

        request(
            { GoogleCheckRequest(requestBody)() },
            GoogleCheckSuccess(outTradeNo, action),
            AppViewModelGoogleCheck3(outTradeNo, action, freeId, this, purchase)
        )
    }

    /**
     * Creates a server order for rechargeId and cashDeskType. The returned orderSn is stored in
     * outTradeNo before action receives it, so later queries and checks can use it.
     */
    fun googleOrderCreate(
        context: Context,
        id: Int,
        type: Int,
        action: (String) -> Unit,
        error: () -> Unit
    ) {
        val bodyJson = JsonMap().apply {
            put("rechargeId", id)
            put("cashDeskType", type)
        }
        val requestBody =
            RequestBody.create("application/json".toMediaTypeOrNull(), bodyJson.toString())
        request(
            { AppViewModelGoogleOrderCreate1(requestBody) },
            {
                outTradeNo = it.getString("orderSn")
                action.invoke(outTradeNo)
            },
            AppViewModelGoogleOrderCreate3(
                error,
                context
            )
        )
    }

    /**
     * Sends the same body as googleCheck through the subscription endpoint, with the matching
     * success and error handlers.
     */
    fun googleSubscribe(
        outTradeNo: String,
        purchase: Purchase,
        action: (Int, ArrayList<ConsumablesPool>?) -> Unit,
        freeId: Int = 0
    ) {
        val bodyJson = JsonMap().apply {
            put("orderSn", outTradeNo)
            put("orderId", purchase.orderId ?: "")
            put("packageName", purchase.packageName)
            put(
                "productId",
                if (purchase.products.isNotEmpty()) purchase.products[0] as String else ""
            )
            put("purchaseTime", purchase.purchaseTime)
            put("purchaseState", purchase.purchaseState)
            put("purchaseToken", purchase.purchaseToken)
            put("quantity", purchase.quantity)
            put("acknowledged", purchase.isAcknowledged)
        }
        LogUtils.debugLongInfo("srh info2", GsonUtils.getInstance().gson.toJson(bodyJson))
        val requestBody =
            RequestBody.create("application/json".toMediaTypeOrNull(), bodyJson.toString())

        request(
            { AppViewModelGoogleSubscribe1(requestBody) },
            AppViewModelGoogleSubscribe2(outTradeNo, action),
            AppViewModelGoogleSubscribe3(outTradeNo, action, freeId, this, purchase)
        )
    }

    /**
     *  定时器刷新 (小猫行为状态)
     * */
    fun halfAnHour(catActionInterface: CatActionInterface, activity: Activity) {
        // Registers the host callbacks and posts AppViewModelHalfAnHourRunnable1 after 50 ms on
        // the main thread.
        this.catActionInterface = catActionInterface
        handler.postDelayed(AppViewModelHalfAnHourRunnable1(activity, this), 50)
    }

    /**
     *  检查快捷方式权限，没有权限时弹出提示框
     * */
    fun hasShortcutPermission(context: Activity): Boolean {
        // The brand decides. Huawei, Honor, Oppo and Realme return true with no check. Xiaomi and
        // Redmi read an AppOps mode. vivo and iQOO always show the tip dialog and return false.
        // Other brands return true. Any exception, such as the reflective call failing, is printed
        // and the result so far is returned, which is true unless the mode was already read as not
        // allowed.
        var result = true
        try {
            val manufacturer: String = Build.BRAND
            Log.i("hhhhhh", "Build.BRAND = $manufacturer")
            if (manufacturer.lowercase(Locale.getDefault()).contains("huawei")
                || manufacturer.lowercase(Locale.getDefault()).contains("honor")
                || manufacturer.lowercase(Locale.getDefault()).contains("oppo")
                || manufacturer.lowercase(Locale.getDefault()).contains("realme")
            ) {
                //这些机型不做权限判断
            } else if (manufacturer.lowercase(Locale.getDefault()).contains("xiaomi")
                || manufacturer.lowercase(Locale.getDefault()).contains("redmi")
            ) { //小米、红米机型通过 AppOps 判断权限
                val ops = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                val packageName = context.applicationContext.packageName
                val ai = context.applicationInfo
                val uid = ai.uid
                val appOpsClass: Class<*>?
                appOpsClass = Class.forName(AppOpsManager::class.java.name)
                val checkOpNoThrowMethod: Method? = appOpsClass.getDeclaredMethod(
                    "checkOpNoThrow", *arrayOf<Class<*>>(
                        Integer.TYPE, Integer.TYPE, String::class.java
                    )
                )
                val value1: Any?
                value1 = checkOpNoThrowMethod?.invoke(ops, 10017, uid, packageName)
                result = (value1 as Int) == AppOpsManager.MODE_ALLOWED
                if (!result && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    DialogUtils.shortcutPermissionTipDialog(context)
                }
            } else if (manufacturer.lowercase(Locale.getDefault()).contains("vivo")
                || manufacturer.lowercase(Locale.getDefault()).contains("iqoo")
            ) { //vivo、iQOO 机型直接弹出提示
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    DialogUtils.shortcutPermissionTipDialog(context)
                }
                return false
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * 判断猫咪是否在家
     * */
    fun homeBoolean(): Boolean {
        // Passes homeTime, the trip end in epoch seconds as set by travelInfo ("0" when missing),
        // to DateUtils.getDateLong.
        return DateUtils.getDateLong(kittyLiveData.value?.catGoOutInfo?.homeTime ?: "0")
    }

    /**
     * 好友分享添加接口
     * */
    fun inviteCreate(activity: Activity, fromCode: String, userId: String) {
        // Sends the sharer's code and the user id, with handling left to the
        // AppViewModelInviteCreate handlers.
        val params = JsonMap().apply {
            put("fromCode", fromCode)
            put("userId", userId)
        }
        val requestBody =
            RequestBody.create("application/json".toMediaTypeOrNull(), params.toString())
        request(
            { AppViewModelInviteCreate1(requestBody) },
            AppViewModelInviteCreate2,
            AppViewModelInviteCreate3
        )
    }

    //==================================猫咪活动状态====================================================
    fun isStateBooleanUpdate() {
        // True when either wakeUpTime or homeTime passes DateUtils.getDateLong; missing values are
        // read as "0".
        stateBoolean = (DateUtils.getDateLong(
            kittyLiveData.value?.catSleepInfo?.wakeUpTime ?: "0"
        ) ||
                DateUtils.getDateLong(
                    kittyLiveData.value?.catGoOutInfo?.homeTime ?: "0"
                ))
    }

    /**=====多语言=====
     *
     * */
    fun language() {
        // Requests the current language's dictionary only when it is not cached in preferences.
        // Chinese settings match no branch, so the list stays empty and language(list) sends
        // nothing.
        val arrayList = arrayListOf<String>()
        when (AppConfig.language) {
            AppConfig.languageren -> {
                if (SpUtils.getString("languageDictionaryEN", "").isEmpty()) arrayList.add("languageDictionaryEN")
            }
            AppConfig.languageren_MS -> {
                if (SpUtils.getString("languageDictionaryMS", "").isEmpty()) arrayList.add("languageDictionaryMS")
            }
            AppConfig.languagerth_TH -> {
                if (SpUtils.getString("languageDictionaryTh", "").isEmpty()) arrayList.add("languageDictionaryTh")
            }
            AppConfig.languagerid_rID -> {
                if (SpUtils.getString("languageDictionaryId", "").isEmpty()) arrayList.add("languageDictionaryId")
            }
            AppConfig.languagervi_VN -> {
                if (SpUtils.getString("languageDictionaryVI", "").isEmpty()) arrayList.add("languageDictionaryVI")
            }
        }
        language(arrayList)
    }

    fun languageAll() {
        // Uses the same mapping but always asks, so a cached dictionary is fetched again.
        val arrayList = arrayListOf<String>()
        when (AppConfig.language) {
            AppConfig.languageren -> {
                arrayList.add("languageDictionaryEN")
            }
            AppConfig.languageren_MS -> {
                arrayList.add("languageDictionaryMS")
            }
            AppConfig.languagerth_TH -> {
                arrayList.add("languageDictionaryTh")
            }
            AppConfig.languagerid_rID -> {
                arrayList.add("languageDictionaryId")
            }
            AppConfig.languagervi_VN -> {
                arrayList.add("languageDictionaryVI")
            }
        }
        language(arrayList)
    }

    //==========================情绪值更新=========================================================

    fun moodState() {
        // Bands: exactly 1.0 gives 5, above 0.7 gives 4, above 0.4 gives 3, above 0 gives 2, and
        // anything else gives 1. For example, 0.55 gives 3 and 0 gives 1.
        val currentMoodPercentage = kittyLiveData.value?.currentMoodPercentage ?: 0f
        when {
            currentMoodPercentage == 1F -> {
                kittyLiveData.value?.moodValue = 5
            }
            currentMoodPercentage > 0.7F && currentMoodPercentage < 1F -> {
                kittyLiveData.value?.moodValue = 4
            }
            currentMoodPercentage <= 0.7F && currentMoodPercentage > 0.4F -> {
                kittyLiveData.value?.moodValue = 3
            }
            currentMoodPercentage <= 0.4F && currentMoodPercentage > 0.0F -> {
                kittyLiveData.value?.moodValue = 2
            }
            else -> {
                kittyLiveData.value?.moodValue = 1
            }
        }
    }
    //========================情绪值更新===========================================================

    //====================卫生值更新==============================================================
    fun onReciveNativeClean() {
        // Runs only after the guide has been shown. Each poop cleared gives back 0.05 cleanliness,
        // capped at 1, so two poops on 0.85 give 0.95. Poops reset to 0 and poopsTime restarts
        // now, which delays the next poop. The Kitty is not saved here.
        if (SpUtils.getBoolean("guide", false)) {
            kittyLiveData.value?.apply {
                val clean = (currentPoopsNumber * 0.05F) + (currentCleanPercentage)
                currentCleanPercentage = clean.let {
                    if (it >= 1) {
                        1f
                    } else it
                }
                currentPoopsNumber = 0
            }
            SpUtils.putLong("poopsTime", System.currentTimeMillis())
            if (kittyLiveData.value?.kittyLocation?.status?.imageUrl == "bubble_clean") {
                kittyLiveData.value?.kittyLocation?.status?.imageUrl = ""
                kittyLiveData.value?.kittyLocation?.status?.toast = ""
            }
            Log.d(
                "zdl",
                "============铲屎后的清洁度==============" + kittyLiveData.value?.currentCleanPercentage
            )
            conditionsBean.value?.catFat = true
        }
    }
    //========================卫生值更新==============================================================
    /**
     * 卫生状态更新
     * */
    fun onReciveNativeCleanNew() {
        // Resets only the poop count; cleanliness and poopsTime stay as they are.
        kittyLiveData.value?.currentPoopsNumber = 0
    }

    /**
     * 弹窗
     * */
    fun order1(activity: AppActivity, action: () -> Unit) {
        // The first call marks guide as shown and opens the handbook dialog with action; later
        // calls run action at once. guide also gates onReciveNativeClean and the error dialog in
        // userList.
        if (!SpUtils.getBoolean("guide", false)) {
            SpUtils.putBoolean("guide", true)
            DialogUtils.parentingHandbookDialog(
                activity, 1, this,
                action
            )
        } else {
            action.invoke()
        }
    }

    //判断当前时间是否是睡觉的时间
    fun sleepBoolean(): Boolean {
        // Passes wakeUpTime, in epoch seconds as set by catSleep or catEatAndDrink ("0" when
        // missing), to DateUtils.getDateLong.
        return DateUtils.getDateLong(
            kittyLiveData.value?.catSleepInfo?.wakeUpTime ?: "0"
        )
    }

    /**
     * Positions 0 to 6 map to the AppConfig language codes, and any other position keeps
     * languageZh. The code is stored as languageCode, applied through LanguageUtil, and the host's
     * languageUi runs.
     */
    fun setLanguage(context: Context, position: Int) {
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

    /**
     * The step after travelInfo in the chain. Without a stored cat it returns, and order3 never
     * runs.
     */
    fun order2(activity: AppActivity) {
        if (TextUtils.isEmpty(SpUtils.getString("kitty", ""))) {
            return
        }
        request(
            {
                dailyAttendanceRequest()
            },
            { attendance ->
                LogUtils.debugLongInfo("tokenOut", "daily2List===app======success=====$attendance")
                // num starts at 1 and becomes 0 when awardStatus is 2, for tasks[taskIndex] or for
                // tasks[6] when taskIndex is 6 or more.
                var num = 1
                if (attendance.taskIndex >= 6) {
                    if (attendance.tasks[6].awardStatus == 2) {
                        num = 0
                    }
                } else {
                    if (attendance.tasks[attendance.taskIndex].awardStatus == 2) {
                        num = 0
                    }
                }
                //num=1代表未领取
                val str = JsonMap().apply {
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

                // num 1 means the reward for the current task is not claimed yet. Only then are
                // the tasks fetched for the sign-in dialog, which goes on to order3 when it closes.
                // Every other path, including either request failing, goes on to order3.
                if (num == 1) {
                    request(
                        { dailyListRequest(body) },
                        DailyListSuccessCallback(this, attendance, activity), DailyListErrorCallback(this, activity))
                } else {
                    order3(activity)
                }
            },
            {
                order3(activity)

                LogUtils.debugLongInfo("tokenOut", "daily2List===app======error=====$it")

            })
    }

    /**
     * The last step: refreshes the subscription state and shows the VIP view only when not
     * subscribed. If autoRenewStatus does not call back (no cat, a null result or an error),
     * nothing is shown.
     */
    fun order3(activity: AppActivity) {

        autoRenewStatus(object : RequestJsonMap {
            override fun success(data: JsonMap) {
                if (!isSubscribeTo) {
                    CocosManager.showVipView(activity)
                }
            }
        })
    }

    /**
     * Refreshes the inventory into consumablesPool and opens the inventory dialog. On failure the
     * dialog opens empty with the error message.
     */
    fun packageList() {
        if (TextUtils.isEmpty(SpUtils.getString("kitty", ""))) {
            return
        }
        if (TextUtils.isEmpty(SpUtils.getString("token", ""))) {
            return
        }
        Log.d("meowlog", "======packageList2=======1========")

        request(
            { apiService.packageList() },
            {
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
     * Does the same refresh without opening the dialog; errors are ignored.
     */
    fun packageList2() {
        if (TextUtils.isEmpty(SpUtils.getString("kitty", ""))) {
            return
        }
        if (TextUtils.isEmpty(SpUtils.getString("token", ""))) {
            return
        }
        request(
            { apiService.packageList() },
            {
                kittyLiveData.value?.apply {
                    consumablesPool = it
                }

            }, {}
        )
    }

    /**
     * Sends an empty JSON object; results and errors are ignored.
     */
    fun saveInfo(valueName: String) {
        val str = JsonMap().apply {
        }.toString()
        val body: RequestBody =
            str.toRequestBody("application/json".toMediaTypeOrNull())
        request({ apiService.saveInfo(body) }, {}, {})
    }

    /**
     * Writes the Kitty only when a "kitty" entry already exists, so nothing is saved until a cat
     * has been stored by other means. The conditions are written as well, through singIntSave.
     */
    fun saveKitty() {
        if (TextUtils.isEmpty(SpUtils.getString("kitty", ""))) {
            return
        }
        SpUtils.putString("kitty", GsonUtils.getInstance().gson.toJson(kittyLiveData.value))
        singIntSave()

    }

    /**
     * Saves conditionsBean as JSON; a null value is written as the JSON text null.
     */
    fun singIntSave() {
        SpUtils.putString(
            "conditions", GsonUtils.getInstance().gson.toJson(conditionsBean.value)
        )

    }

    /**
     * Each setter from here on changes one Kitty field and saves the whole Kitty through
     * saveKitty; without a Kitty only the save is attempted.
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
     * Later checks overwrite earlier ones, so the bubble shown is set by the last rule that
     * matched: food ≤ 0.3, then water ≤ 0.3, then 3 poops, then a due need, then mood ≤ 0.6 (rua),
     * then cleanliness at or below 0.3 (bath, unless sleeping). For example, food 0.2, mood 0.5
     * and clean 0.8 end on the rua bubble.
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

    /**
     * Stage 3 at 0.1 or less; 2 above 0.1 and below 0.21; 1 from 0.21 to below 0.31, since the
     * earlier branch already takes 0.2 to 0.21; otherwise 0, and a bath bubble is cleared. For
     * example, 0.25 gives stage 1. The bath bubble never replaces a sleep bubble.
     */
    fun setBathDecrementStage() {
        kittyLiveData.value?.let {
            //在10%以下则显示3个渐进图片
            if (it.currentCleanPercentage <= 0.1f) {
                it.bathDecrementStage = 3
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

    /**
     * Skipped while asleep or away. For each pool item flagged as a need, once
     * catNeedsInfo.nextTime (epoch seconds) has passed or is 0, the item's status is shown. The
     * next time becomes now + timeMax + a draw from 0 to timeMax - timeMin, so timeMin 60 and
     * timeMax 120 put it 120 to 180 seconds ahead. nextTime moves on at the first match, so later
     * items in the same pass are not shown.
     */
    fun setDemandBubble() {
        kittyLiveData.value?.let {
            if (sleepBoolean()) {
                return
            }
            if (homeBoolean()){
                return
            }
            it.consumablesPool.forEach { c ->
                if (c.status?.isNeeds == true) {
                    it.catNeedsInfo?.let { catNeedsInfo ->
                        //未到时间的跳过，已到时间或为0的重新计算下一次的时间
                        if (catNeedsInfo.nextTime <= System.currentTimeMillis() / 1000 || catNeedsInfo.nextTime == 0L) {
                            catNeedsInfo.nextTime =
                                Random().nextInt((catNeedsInfo.timeMax - catNeedsInfo.timeMin + 1).toInt()) + catNeedsInfo.timeMax + System.currentTimeMillis() / 1000
                            it.kittyLocation.status = c.status
                        }
                    }
                }
            }
        }
    }

    //rua搓宠状态
    fun setRuaBubble() {
        // Sets the rua bubble image at mood 0.6 or less without touching toast or name;
        // deleteRuaBubble removes it at 0.6 or more.
        kittyLiveData.value?.let {
            if (it.currentMoodPercentage <= 0.6f) {
                it.kittyLocation.status.imageUrl = "bubble_rua"
            }
        }
    }

    fun shareCoin(activity: AppActivity) {
        // The result goes to AppViewModelShareCoin2 with the activity, and errors go to
        // AppViewModelShareCoin3.
        request({ shareCoinRequest() }, AppViewModelShareCoin2(activity), AppViewModelShareCoin3)
    }

    fun showBindDialog(activity : Activity ){
        // Shown once, only when neither wxBind nor qqBind is set and more than 24 hours
        // (86,400,000 ms) have passed since registerTime. showBind is set before the dialog opens,
        // so it never repeats. A missing registerTime reads as now, so the dialog waits until one
        // is stored.
        val registerTime = SpUtils.getLong("registerTime", System.currentTimeMillis())
        val showBind = SpUtils.getBoolean("showBind", false)
        if ((loginforBean.value?.wxBind != null || loginforBean.value?.qqBind != null)) {
            return
        }
        if (!showBind&&(loginforBean.value?.wxBind == null && loginforBean.value?.qqBind == null)  && System.currentTimeMillis()  - registerTime > 24 * 60 * 60 * 1000
        ) {
            SpUtils.putBoolean("showBind",true)
            DialogUtils.accountSecurityDialog(activity,this)

        }
    }

        fun suspension(me: Activity) {
            // Needs the overlay permission (requested otherwise) and a cat color. It sets the cat
            // settings, logs an event and sets suspension_boolean before starting
            // floatViewService, as a foreground service from Android 8.0. The flag stays true even
            // when the start throws, because that exception is caught and dropped. A null intent
            // starts nothing.
            if (FloatPermissionUtils.hasPermission(me)) {
                if (kittyLiveData.value?.color != null) {

                    AppConfig.setCatSettings(kittyLiveData.value!!.color!!)
                    UMEventObject.xuanfuchuang(me)
                    SpUtils.putBoolean("suspension_boolean", true)
                    try {
                        floatViewService?.let { serviceIntent ->
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                me.startForegroundService(serviceIntent)
                            } else {
                                me.startService(serviceIntent)
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
            } else {
                FloatPermissionUtils.requestPermission(me)

            }
        }
        fun sysTaskGain(
            type: Int,
            requestJsonMap: RequestInterface
        ) {
            // Claims the system task whose id is type, with the result going to
            // AppViewModelSysTaskGain2.
            val map1 = JsonMap().apply {
                put("id", type)
            }
            val body: RequestBody =
                map1.toString().toRequestBody("application/json".toMediaTypeOrNull())
            request(block = ({sysTaskGainRequest(body)}),
                AppViewModelSysTaskGain2(requestJsonMap),AppViewModelSysTaskGain3)

        }

        fun touristLogin(jsonMapData: JsonMap) {
            // A wait dialog shows until success; on error the dialog is left to
            // AppViewModelTouristLogin3. On success, when the application context exists,
            // WXEntryActivity instances are finished, the token and the login JSON are stored, and
            // loginforBean is replaced.
            WaitDialog.show("")
            val body: RequestBody =
                jsonMapData.toString().toRequestBody("application/json".toMediaTypeOrNull())
            request(block = { touristLoginRequest(body) },
                success ={

                    WaitDialog.dismiss()
                    JsonMap.parse(it.toString())
                    RensaRoApplication.context?.let { it2 ->
                        AppManager.getInstance().finishActivityOfClass(WXEntryActivity::class.java)
                        SpUtils.putString(
                            "token",
                            it.token
                        )
                        loginforBean.value = it
                        loginforBean.value?.let {
                            SpUtils.putString(
                                "login",
                                GsonUtils.getInstance().getGson().toJson(it)
                            )

                        }
                        ToastUtils.showShort("绑定成功")

                    }
                },error = AppViewModelTouristLogin3)
        }

        fun tradeQuery(requestJsonMap: RequestJsonMap) {
            val map1 = JsonMap().apply {
                put("orderNo", outTradeNo)
            }
            val body: RequestBody =
                map1.toString().toRequestBody("application/json".toMediaTypeOrNull())
            request(block = ({tradeQueryRequest(body)}),success =AppViewModelTradeQuery2( requestJsonMap),error =  AppViewModelTradeQuery3)

        }

        /**
         * The step after getLimitGiftStatus. On success order2 starts first, before the trip data
         * is applied; on error neither order2 nor order3 runs. The trip is cached as "youli", and
         * homeTime becomes travelEndTime in seconds. reDate moves to travelStartTime when the cat
         * is out on a trip with travelStatus 1. A non-zero travelLastTime marks the cat as home
         * for endYouli.
         */
        fun travelInfo(activity: AppActivity) {
            val map1 = JsonMap()
            val body: RequestBody =
                map1.toString().toRequestBody("application/json".toMediaTypeOrNull())
            request(block = ({travelInfoRequest(body)}),success ={
                order2(activity)
                val json = com.blankj.utilcode.util.GsonUtils.toJson(it)
                SpUtils.putString(
                    "youli", json
                )
                travelBean.value = it
                kittyLiveData.value?.mapId = it.mapId?:-1
                kittyLiveData.value?.catGoOutInfo?.homeTime =(it.travelEndTime?:0.toLong()).toString()
                var travel: Boolean =  kittyLiveData.value?.catGoOutInfo?.isHome==false && travelBean.value?.travelStatus==1
                if (travel){
                    // travelStartTime is in seconds; times 1000 gives the milliseconds that
                    // longToDate takes, as in waichuValue.
                    kittyLiveData.value?.reDate= DateUtils.longToDate((travelBean.value?.travelStartTime?:0.toLong())*1000)
                }
                if (travelBean.value?.travelLastTime?:0!=0){
                    kittyLiveData.value?.catGoOutInfo?.isHome=true
                }

                catActionInterface?.travelInterface(it)
            },error = AppViewModelTravelInfo3)
        }
        fun travelStartAnimat() {
            catActionInterface?.cloneDialog()
        }
        /**
         * Applies the trip the same way as travelInfo, but only with a stored cat and token, and
         * without starting order2.
         */
        fun travelV2Info() {
            if (TextUtils.isEmpty(SpUtils.getString("kitty", ""))) {
                return
            }
            if (TextUtils.isEmpty(SpUtils.getString("token", ""))) {
                return
            }
            val map1 = JsonMap()
            val body: RequestBody =
                map1.toString().toRequestBody("application/json".toMediaTypeOrNull())
            request(block = ({travelV2InfoRequest(body)}),success ={
                val json = com.blankj.utilcode.util.GsonUtils.toJson(it)
                SpUtils.putString(
                    "youli", json
                )
                travelBean.value = it
                kittyLiveData.value?.mapId = it.mapId?:-1
                kittyLiveData.value?.catGoOutInfo?.homeTime =(it.travelEndTime?:0.toLong()).toString()
                var travel: Boolean =  kittyLiveData.value?.catGoOutInfo?.isHome==false && travelBean.value?.travelStatus==1
                if (travel){
                    kittyLiveData.value?.reDate= DateUtils.longToDate((travelBean.value?.travelStartTime?:0.toLong())*1000)
                }
                if (travelBean.value?.travelLastTime?:0!=0){
                    kittyLiveData.value?.catGoOutInfo?.isHome=true
                }

                catActionInterface?.travelInterface(it)
            },error = AppViewModelTravelV2Info3)
        }

        /**
         * With no argument, getJsonMap resolves to the parameterless overload further down, since
         * Kotlin prefers the candidate that needs no default values. That overload stamps
         * birthDate and reDate with the current time. The result goes to UpConfigLogout.
         */
        fun upConfig(activity: Activity) {

            val map1 = JsonMap().apply {
                put("dataString", getJsonMap().toString())
            }
            val body: RequestBody =
                map1.toString().toRequestBody("application/json".toMediaTypeOrNull())
            request(block = ({upConfigRequest(body)}),success =UpConfigLogout(activity), error =UpConfigError(activity))

        }
        /**
         * Uses the private getJsonMap with the new name, so the stored birthDate, reDate and pool
         * are sent. The name is written locally only after the server accepts it.
         */
        fun upName(name: String, requestData: RequestData, error:(AppException) -> Unit={}) {
            val map1 = JsonMap().apply {
                put("dataString", this@AppViewModel.getJsonMap(name).toString())
            }
            val body: RequestBody =
                map1.toString().toRequestBody("application/json".toMediaTypeOrNull())

            request(block = ({upNameRequest(body)}),success ={
                kittyLiveData.value?.name = name
                saveKitty()
                catActionInterface?.checkInOrNoUI()
                requestData.success(it)
            },error = error)
        }
        /**
         * Sends cid and isAd as given; the result goes through UseFreeItemSuccess to success.
         */
        fun useFreeItem(cid:Int, isad:Boolean, success:(String)->Unit,error:(AppException) -> Unit) {
            val map1 = JsonMap().apply {
                put("cid", cid)
                put("isAd", isad)

            }
            val body: RequestBody =
                map1.toString().toRequestBody("application/json".toMediaTypeOrNull())
            request(block = ({useFreeItemRequest(body)}),success =UseFreeItemSuccess(success), error =error)
        }
        /**
         * Builds the feedback from the user id in the stored login, device and network details,
         * the app version and the channel. contact is added only when non-empty.
         * AppConfig.ANDROID_CHANNEL equal to "China" picks userFeedBackRequest; any other value
         * picks the GsUser endpoint.
         */
        @RequiresApi(Build.VERSION_CODES.O)
        fun userFeedBack(value1:String,value2: String,activity: Activity) {
            val string = SpUtils.getString("login", "")
            val loginBean = GsonUtils.getInstance().getGson().fromJson(string, LoginInforBean::class.java)
            val map1 = JsonMap().apply {
                put("appId", "")
                put("uid", loginBean.userId)
                put("did", DeviceIdUtils.getDeviceId(activity))
                put("gid", "")
                put("ph", DeviceInfoUtils.getPhoneModel())
                put("pt", DeviceInfoUtils.getPlatform())
                put("sv", DeviceInfoUtils.getSystemVersion())
                put("nt", NetworkTypeUtils.getNetworkType(activity).toString())
                put("versionCode", BuildInfo.VERSION_CODE)
                put("versionName", BuildInfo.VERSION_NAME)
                put("pack", activity.getPackageName())
                put("cid", RensaRoApplication.channel)
                put("scid", "")
                put("ip", DeviceInfoUtils.getIpAddress(activity))
                put("suggest", value1)
                if (value2.isNotEmpty()){
                    put("contact", value2)
                }
            }
            map1.toString().logd()
            val body: RequestBody =
                map1.toString().toRequestBody("application/json".toMediaTypeOrNull())

            if (AppConfig.ANDROID_CHANNEL == "China"){
                request(block = ({userFeedBackRequest(body)}),success =UserFeedBackSuccess(activity), error =UserFeedBackError(activity))

            }else{
                request({userFeedBackGsUserRequest(body)},UserFeedBackGsUserSuccess(activity), UserFeedBackGsUserError(activity))
            }
        }
        /**
         * Runs only with a stored cat and token. On success the newcomer flag is cleared and
         * saved, the check-in UI refreshes, and requestInterface gets the result.
         */
        fun userGain(requestInterface: RequestInterface,error:(AppException) -> Unit={}){
            if (TextUtils.isEmpty(SpUtils.getString("kitty", ""))) {
                return
            }
            if (TextUtils.isEmpty(SpUtils.getString("token", ""))) {
                return
            }
            request(block = ({userGainRequest()}), success ={
                loginforBean.value?.newPersonTaskFlag = false
                loginforBean.value?.let { login ->
                    val json = GsonUtils.getInstance().getGson().toJson(login)
                    SpUtils.putString("login", json)
                }
                catActionInterface?.checkInOrNoUI()
                requestInterface.success(it)
            }, error = error)

        }
    

/**
 * action is passed along so the caller can continue. It runs at once when no cat or token is
 * stored, or after an error when the guide has not been shown; otherwise it is handed to
 * newcomerGiftPackageData.
 */
fun userList(action: () -> Unit) {
    SpUtils.run {
        if (TextUtils.isEmpty(getString("kitty", ""))) {
            action.invoke()
            return
        }
        if (TextUtils.isEmpty(getString("token", ""))) {
            action.invoke()
            return
        }
    }
    request({ requestUserList() }, {
        when {
            else -> {
                // Only the goods of the last entry are shown.
                catActionInterface?.newcomerGiftPackageData(it.lastOrNull()?.goodsList, "", action)
            }
        }
    }, {
        // This exact server message clears the newcomer flag, saves the login and refreshes the
        // check-in UI before the usual error handling.
        if (it.message == "已经领取了新人礼包") {
            loginforBean.value?.run {
                newPersonTaskFlag = false
            }
            loginforBean.value?.let { value ->
                SpUtils.putString("login", GsonUtils.getInstance().gson.toJson(value))
            }
            catActionInterface?.checkInOrNoUI()

        }
        when {
            else -> {
                if (SpUtils.getBoolean("guide", false)) {
                    catActionInterface?.newcomerGiftPackageData(null, it.message ?: "", action)
                } else {
                    action.invoke()
                }
            }
        }
    }

    )

}

/**
 * Checks days 1, 3, 7 and 14 since createTimestamp, in that order, and stops at the first one that
 * DateUtils.isDifferSomeDay accepts. Each report event is sent once, guarded by its isReport flag.
 * A missing createTimestamp reads as 0.
 */
fun userRetentionReport(activity: Activity) {
    val startTime = SpUtils.getLong("createTimestamp", 0)
    LogUtils.debugLongInfo("srh", "createTimestamp====" + "$startTime")
    when {
        DateUtils.isDifferSomeDay(System.currentTimeMillis(), startTime, 1) -> {
            if (!SpUtils.getBoolean("isReport1", false)) {
                SpUtils.putBoolean("isReport1", true)
                UMEventObject.userRetention1(activity)
            }
        }
        DateUtils.isDifferSomeDay(System.currentTimeMillis(), startTime, 3) -> {
            if (!SpUtils.getBoolean("isReport3", false)) {
                SpUtils.putBoolean("isReport3", true)
                UMEventObject.userRetention3(activity)
            }
        }
        DateUtils.isDifferSomeDay(System.currentTimeMillis(), startTime, 7) -> {
            if (!SpUtils.getBoolean("isReport7", false)) {
                SpUtils.putBoolean("isReport7", true)
                UMEventObject.userRetention7(activity)
            }
        }
        DateUtils.isDifferSomeDay(System.currentTimeMillis(), startTime, 14) -> {
            if (!SpUtils.getBoolean("isReport14", false)) {
                SpUtils.putBoolean("isReport14", true)
                UMEventObject.userRetention14(activity)
            }
        }
    }
}

    /**
     *   外出时刷新下时间数值
     *1、catFeedRatio.minute：每隔多少分钟扣减一次，默认1分钟
     */
    fun waichuValue() {
        // Charges trip decay. When DateUtils.isJianGeTiame says at least one interval of frequency
        // minutes has passed since reDate, youlizhidijian runs once for each interval that
        // DateUtils.youliTime counts. frequency defaults to 1.
        val frequency = travelBean.value?.catFeedRatio?.minute ?: 1
        kittyLiveData.value?.run {
            Log.d("zdl", "===========waichuValue======1======")
            if (reDate == null) {
                reDate = DateUtils.longToDate()
            }
            val time = DateUtils.converTime(reDate)
            if (DateUtils.isJianGeTiame(time, frequency)) {
                Log.d("zdl", "===========waichuValue======5======")
                Log.d("zdl", "===============shuaxinjiange==========${frequency}")
                var youliTime =
                    DateUtils.youliTime(time, frequency)
                Log.d("zdl", "==============游历要循环的===================${youliTime}")
                val steps = youliTime
                // reDate moves forward by the consumed intervals rather than to now, so a partial
                // interval carries over to the next call. With frequency 10 and three intervals,
                // reDate moves 30 minutes.
                while (youliTime >= 1) {
                    when {
                        else -> {
                            youlizhidijian()
                        }
                    }
                    youliTime--
                    Log.d("zdl", "============valueSum===========${youliTime}")
                    // reDate moves forward by every interval consumed in the loop (steps *
                    // frequency * 60 * 1000 ms, e.g. 60000 ms per interval at 1 minute).
                    if (youliTime == 0) {
                        reDate = DateUtils.longToDate(DateUtils.converTime(reDate) + steps.toLong() * frequency * 60 * 1000)
                    }
                }
                // 刷新阀值
                catActionInterface?.foodAndWaterCat(this)
            }
        }
    }

    /**
     * Each deduction from catFeedRatio is in percentage points, 0.01 when missing, so hungryDeduct
     * 2 takes 0.02 food. A value smaller than its deduction drops to 0: food 0.015 with a
     * deduction of 0.02 becomes 0. Nothing is saved or sent to the host here.
     */
    fun youlizhidijian() {
        // 下面定义 饱腹
        val hungryDeduct =
            (travelBean.value?.catFeedRatio?.hungryDeduct?.div(100.0) ?: 0.01).toFloat()
        // 下面定义 口渴
        val thirstyDeduct =
            (travelBean.value?.catFeedRatio?.thirstyDeduct?.div(100.0) ?: 0.01).toFloat()
        // 下面定义 心情
        val moodDeduct =
            (travelBean.value?.catFeedRatio?.moodDeduct?.div(100.0) ?: 0.01).toFloat()

        // 下面定义 清洁
        val cleanDeduct =
            (travelBean.value?.catFeedRatio?.cleanDeduct?.div(100.0) ?: 0.01).toFloat()

        Log.d("zdl", "=========hungryDeduct=========$hungryDeduct")
        kittyLiveData.value?.run {
            if (currentFoodPercentage >= hungryDeduct) {
                currentFoodPercentage -= hungryDeduct
            } else {
                currentFoodPercentage = 0f
            }

            if (currentWaterPercentage >= thirstyDeduct) {
                currentWaterPercentage -= thirstyDeduct
            } else {
                currentWaterPercentage = 0f
            }

            if (kittyLiveData.value?.currentMoodPercentage!! >= moodDeduct) {
                currentMoodPercentage -= moodDeduct
            } else {
                currentMoodPercentage = 0f
            }

            if (kittyLiveData.value?.currentCleanPercentage!! >= cleanDeduct) {
                currentCleanPercentage -= cleanDeduct
            } else {
                currentCleanPercentage = 0f
            }
        }

    }

    /**
     * Sends the same request as categoryData() with an explicit category id, and the result goes
     * to the given interface. Errors are ignored.
     */
    fun categoryData(i: Int, mInterface: MoodFoodWaterBetheInterface) {
        val jsonMap = JsonMap()
        jsonMap.put(
            "cid", i
        )
        val requestBody = RequestBody.create(
            "application/json".toMediaTypeOrNull(), jsonMap.toString()
        )
        request({ categoryDataRequest1(requestBody) }, { mInterface.moodFoodWaterBethe(it) }, {})
    }

    /**
     * The profile built for upConfig. birthDate and reDate are always the current time. An empty
     * gender or color and a null character get fixed defaults, and variety is included.
     * consumablesBag is the Kitty's stored string rather than the serialised pool that the private
     * overload sends.
     */
    fun getJsonMap(): JsonMap {
        val currentTime = Date(System.currentTimeMillis())
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val time = format.format(currentTime)

        val jsonMap = JsonMap()
        kittyLiveData.value.apply {
            //姓名
            jsonMap.put(
                "name", kittyLiveData.value?.name ?: ""
            )

            //性别
            jsonMap.put(
                "gender", this?.gender.orEmpty().ifEmpty { "雌性" }
            )

            //颜色
            jsonMap.put(
                "color", this?.color.orEmpty().ifEmpty { "橘色" }
            )
            //生日
            jsonMap.put(
                "birthDate", time
            )

            //性格
            jsonMap.put(
                "character", kittyLiveData.value?.character ?: "热情"
            )
            //品种
            jsonMap.put(
                "variety", kittyLiveData.value?.variety ?: ""
            )

            jsonMap.put(
                "reDate", format.format(currentTime)
            )
            jsonMap.put(
                "isOpenWindow", false
            )

            // 揉猫时间
            jsonMap.put(
                "ruaTime", ""
            )

            // 玩道具时间
            jsonMap.put(
                "propsTime", ""
            )
            jsonMap.put(
                "consumablesBag", kittyLiveData.value?.consumablesBag ?: ""
            )
            jsonMap.put(
                "ssID", ""
            )
            jsonMap.put(
                "umidString", ""
            )
        }

        return jsonMap
    }

    /**
     * An empty list sends nothing. The keys go as ruleKeys, LanguageSaveCallback handles the
     * result, and errors are ignored.
     */
    fun language(list: List<String>) {

        val map = JsonMap()
        if (list.isEmpty()) {
            return
        }
        map["ruleKeys"] = list
        val requestBody = RequestBody.create(
            "application/json".toMediaTypeOrNull(),
            map.toString()
        )
        request(
            { languageRequest(requestBody) },
            LanguageSaveCallback,
            {}
        )
    }

    fun catGoesHome() {

    }

    fun autoRenewCoinList(activity: AppActivity) {

    }

    fun awayFromHome() {

    }

    /**
     * Keeps the returned outTradeNo for later trade queries before wxpay gets the full result.
     * Errors are ignored.
     */
    fun wxAutoRenew(context: Context, i: Int) {
        val jsonMap = JsonMap()
        jsonMap["rechargeId"] = i
        val requestBody =
            RequestBody.create(
                "application/json".toMediaTypeOrNull(),
                jsonMap.toString()
            )
        request(
            { requestWxAutoRenew(requestBody) },
            { result ->
                outTradeNo = result.getString("outTradeNo")
                wxpay(context, result)
            },
            {}
        )
    }

    /**
     * Works like wxAutoRenew but through the order-creation request.
     */
    fun wxOrderCreate(context: Context, i: Int) {
        val jsonMap = JsonMap()
        jsonMap.put("rechargeId", i)
        val requestBody = RequestBody.create(
            "application/json".toMediaTypeOrNull(),
            jsonMap.toString()
        )
        request(
            { requestWxOrderCreate(requestBody) },
            { result ->
                outTradeNo = result.getString("outTradeNo")
                wxpay(context, result)
            },
            {}
        )
    }

    private fun wxpay(context: Context, map: JsonMap) {

    }


}
