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
import com.example.rensaro.network.apiService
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

class AppViewModel : BaseViewModel() {


    //判断用户是否有看广告去广告权限
    private var isNoAd: Boolean = false

    //判断用户是否有解锁特殊物品的权限
    private var isSubscribeTo: Boolean = false

    //猫的场景
    private var catSceneState: Int = 0

    //首页显示tab
    private var bottomTab: Int = 0

    private var stateBoolean: Boolean = false

    private var taskListDialog: ArrayList<DailyListBean>? = null

    /** 签到成功的返回数据 */
    private var dialogSignIn: DailyAttendanceBean? = null

    //判断是否是托管猫
    private var tocherCat: Boolean = false

    //判断是否是逛吃逛吃猫
    private var catClean: Boolean = false

    //是否签到按钮
    private var isCheckButton: Boolean = false

    //冷却时间
    private var valueTime1: Float = 0f

    //下次冷却时间
    private var valueTime2: Float = 0f

    private var currentPrice: Int = 0


    //旧的食物
    private var foodOld: Float = 0f

    //旧的水水
    private var waterOld: Float = 0f

    /*数据队列标记*/
    private var queueTag: Boolean = true

    var kittyLiveData: MutableLiveData<Kitty> = MutableLiveData()

    var loginforBean: MutableLiveData<LoginInforBean> = MutableLiveData()

    var conditionsBean: MutableLiveData<ConditionsBean> = MutableLiveData()

    var travelBean: MutableLiveData<TravelBean> = MutableLiveData()

    /** 选择的猫 列表 */
    var catNewInitInfoList: MutableLiveData<ArrayList<CatNewInitInfo>> = MutableLiveData()

    /** 前台悬浮窗服务 */
    private var floatViewService: Intent? = null

    var catActionInterface: CatActionInterface? = null

    /**
     * The kitty LiveData always starts with a fresh Kitty, so the kittyLiveData.value?. chains
     * below only yield null if something later sets it to null.
     */
    init {

        val kitty = Kitty()
        kittyLiveData.value = kitty

        //读取本地保存的已选择的猫
        val string = SpUtils.getString("selected_cat", "")
        val gson = GsonUtils.getInstance().getGson()
        val type = object : TypeToken<ArrayList<CatNewInitInfo>>() {}.type
        // With an empty or missing "selected_cat" string Gson returns null, and the list LiveData
        // is then left without a value.
        val list = gson.fromJson<ArrayList<CatNewInitInfo>>(string, type)
        if (list != null) {
            catNewInitInfoList.value = list
        }

    }

    private var handler: Handler = Handler()

    private var outTradeNo: String = ""

    private var packageTag: Int = 1

    /**
     * 设置JSONMap
     */
    private fun getJsonMap(name:String=""): JsonMap {
        val date = Date(System.currentTimeMillis())
        @SuppressLint("SimpleDateFormat")
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // Missing dates fall back to the current local time in the "yyyy-MM-dd HH:mm:ss" format.
        val birthDate = if (kittyLiveData.value?.birthDate==null) simpleDateFormat.format(date) else kittyLiveData.value?.birthDate!!
        val reDate = if (kittyLiveData.value?.reDate==null) simpleDateFormat.format(date) else kittyLiveData.value?.reDate!!

        val gsonStr = Gson().toJson(kittyLiveData.value?.consumablesPool)

        val map = JsonMap()
        // A non-empty argument overrides the stored name. Otherwise the stored name is used, or ""
        // when it is null.
        if(name.length>0){
            map.put("name", name)
        }else{
            map.put("name", kittyLiveData.value?.name?:"")
        }

        // An empty or null gender or color is sent as the fixed defaults "雌性" and "橘色".
        map.put("gender", if (kittyLiveData.value?.gender.isNullOrEmpty()) "雌性" else kittyLiveData.value?.gender)
        map.put("color", if (kittyLiveData.value?.color.isNullOrEmpty()) "橘色" else kittyLiveData.value?.color)
        map.put("birthDate", birthDate)
        map.put("character", kittyLiveData.value?.character?:"")
        map.put("reDate", reDate)
        map.put("isOpenWindow", false)
        map.put("ruaTime", "")
        map.put("propsTime", "")
        // The consumables pool is sent as a JSON string nested inside this map, not as an object.
        // A null pool serializes to "null".
        map.put("consumablesBag", gsonStr)
        map.put("ssID", "")
        map.put("umidString", "")

        return map
    }

    fun adPay(value: String,requestJsonMap: RequestJsonMap,requestData: RequestData){

        val jsonMap = JsonMap()
        jsonMap.put("rechargeId",value)
        val body = RequestBody.create("application/json".toMediaTypeOrNull(), jsonMap.toString())


        request({
            // The token is read when the request runs, not when adPay is called.
            val tokenStr = SpUtils.getString("token","")
            apiService.postAdPay(tokenStr,body)
        }, { requestJsonMap }, { requestData })
    }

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
            apiService.getAdList(tokenStr)
        }, {

            //保存广告数据
            AppConfig.putAdConfig(GsonUtils.getInstance().getGson().toJson(it))

            catActionInterface?.turntableUI(JsonMap.parse(GsonUtils.getInstance().getGson().toJson(it)))

        }, { })



    }

    fun addCleanValue(i: Int, activity: Activity) {
        if (i != 0) {
            // The gain is given in percent and the stored value is a fraction, e.g. 0.95 + 10/100
            // = 1.05, which is capped to 1.0. There is no lower bound, so a negative gain can push
            // the value below 0. The !! throws if the kitty or its clean value is null.
            val cleanValue: Float = (kittyLiveData.value?.currentCleanPercentage?.plus(i / 100.0f))!!
            kittyLiveData.value?.currentCleanPercentage = if (cleanValue > 1.0f) 1.0f else cleanValue
            saveKitty()
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun addComponentsWidget(context: Activity, i: Int) {
        val manager: AppWidgetManager = context.getSystemService(AppWidgetManager::class.java)
        val sdkInt = Build.VERSION.SDK_INT
        // requestPinAppWidget exists only from API 26. The method is annotated for M, so older
        // devices still reach this point and get a toast instead.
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
        if (hasShortcutPermission(context)) {
            // Pinning needs a broadcast PendingIntent so the receiver hears the result. From API
            // 31 a PendingIntent must state its mutability, hence FLAG_MUTABLE there. Request code
            // 0 with FLAG_UPDATE_CURRENT means each new request replaces the extras of the earlier
            // pending one.
            manager.requestPinAppWidget(name, null,
                if (sdkInt >= 31) PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
                else PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT))
        }
    }

    fun addFoodValue(i: Int, activity: Activity) {
        Log.d("zdl", "==========addFoodValue===============" + i)
        if (i != 0) {
            // The same percent-to-fraction rule applies, capped at 1.0 with no floor. A zero gain
            // skips everything, including the bubble clearing and the save.
            val foodValue: Float = (kittyLiveData.value?.currentFoodPercentage?.plus(i / 100.0f))!!
            kittyLiveData.value?.currentFoodPercentage = if (foodValue > 1.0f) 1.0f else foodValue
            //吃过后去掉吃东西的气泡
            if (kittyLiveData.value?.kittyLocation?.status?.imageUrl == "bubble_eat") {
                kittyLiveData.value?.kittyLocation?.status?.imageUrl = ""
                kittyLiveData.value?.kittyLocation?.status?.toast = ""
            }
            // This is a safe call, so nothing is recorded when conditionsBean has no value yet.
            conditionsBean.value?.food = true
            saveKitty()
        }
    }

    fun addMoodValue(i: Int, activity: Activity) {
        if (i != 0) {
            // Mood is capped like the other stats, and moodState() runs before saveKitty() so that
            // any state it derives is stored in the same save.
            val moodValue: Float = (kittyLiveData.value?.currentMoodPercentage?.plus(i / 100.0f))!!
            kittyLiveData.value?.currentMoodPercentage = if (moodValue > 1.0f) 1.0f else moodValue
            moodState()
            saveKitty()
        }
    }

    fun addState(pool: ConsumablesPool?, activity: Activity) {
        if (pool != null) {
            // A null pool is ignored. Each adder saves on its own, so a pool that touches all four
            // stats writes the kitty up to four times.
            addFoodValue(pool.hungry, activity)
            addWaterValue(pool.thirsty, activity)
            addMoodValue(pool.mood, activity)
            addCleanValue(pool.clean, activity)
        }
    }

    fun addWaterValue(i: Int, activity: Activity) {
        // Only this adder checks for a null kitty first. The others rely on !! and throw instead.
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


}
