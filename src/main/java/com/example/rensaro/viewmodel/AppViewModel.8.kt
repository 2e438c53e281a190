package com.example.rensaro.viewmodel

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.example.rensaro.base.BaseViewModel
import com.example.rensaro.bean.Kitty
import com.example.rensaro.bean.TravelBean
import com.example.rensaro.ext.request
import com.example.rensaro.ui.aty.AppActivity
import com.example.rensaro.utils.DateUtils
import com.example.rensaro.utils.GsonUtils
import com.example.rensaro.utils.LogUtils
import com.example.rensaro.utils.SpUtils
import com.example.rensaro.utils.UMEventObject
import com.kongzue.baseokhttp.util.JsonMap
import java.text.SimpleDateFormat
import java.util.Date
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class AppViewModel : BaseViewModel() {

    var catActionInterface: CatActionInterface? = null

    private var kittyLiveData = MutableLiveData<Kitty>()

    private var travelBean = MutableLiveData<TravelBean>()

fun userList(action: () -> Unit) {
    SpUtils.run {
        // Without a stored kitty or token the request is skipped and the caller's action runs at
        // once.
        if (TextUtils.isEmpty(getString("kitty", ""))) {
            action.invoke()
            return
        }
        if (TextUtils.isEmpty(getString("token", ""))) {
            action.invoke()
            return
        }
    }
    request({ userListRequest() }, {
        when {
            else -> {
                // Only the goods of the last list element are passed on; an empty list makes
                // last() throw.
                catActionInterface?.newcomerGiftPackageData(it.last().goodsList, "", action)
            }
        }
    }, {
        // This server message means the gift was already claimed, so the new-person flag is
        // cleared and the updated login data is written back to "login".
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
                // The gift message is shown only after the guide has been seen; otherwise the
                // action runs directly.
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

fun userRetentionReport(activity: Activity) {
    val startTime = SpUtils.getLong("createTimestamp", 0)
    LogUtils.debugLongInfo("srh", "createTimestamp====" + "$startTime")
    when {
        // Branches are tested in order and only the first true one runs, so each call reports at
        // most one retention event; the 1-day branch is checked before the 3, 7 and 14-day ones.
        // Each event is sent once, guarded by its own "isReportN" flag set before the event call.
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
        // A missing ratio falls back to one deduction per minute.
        val frequency = travelBean.value?.catFeedRatio?.minute ?: 1
        kittyLiveData.value?.run {
            Log.d("zdl", "===========waichuValue======1======")
            // With no reDate, it is set to the current time, so the first call starts the interval
            // from now.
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
                // Applies one deduction per elapsed interval, e.g. 7 intervals at frequency 1 run
                // youlizhidijian 7 times.
                while (youliTime >= 1) {
                    when {
                        else -> {
                            youlizhidijian()
                        }
                    }
                    youliTime--
                    Log.d("zdl", "============valueSum===========${youliTime}")
                    // reDate moves forward by only one frequency step (frequency * 60 * 1000 ms,
                    // e.g. 60000 ms at 1 minute), not by every interval consumed in the loop.
                    if (youliTime == 0) {
                        reDate = DateUtils.longToDate(DateUtils.converTime(reDate) + frequency * 60 * 1000)
                    }
                }
                // 刷新阀值
                catActionInterface?.foodAndWaterCat(this)
            }
        }
    }

    /**
     * Each ratio is a percent turned into a fraction, e.g. hungryDeduct 5 gives 0.05; a missing
     * ratio gives 0.01.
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
            // Values are clamped at 0 and never go negative.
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

            // The !! throws if kittyLiveData is cleared while this block runs.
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

    fun categoryData(i: Int, mInterface: MoodFoodWaterBetheInterface) {
        val jsonMap = JsonMap()
        jsonMap.put(
            "cid", i
        )
        val requestBody = RequestBody.create(
            "application/json".toMediaTypeOrNull(), jsonMap.toString()
        )
        request({ categoryDataRequest(requestBody) }, { mInterface.categoryData(it) }, {})
    }

    fun getJsonMap(): JsonMap {
        // The same timestamp is used for both birthDate and reDate, so a new kitty starts its
        // interval at creation time.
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

    fun language(list: List<String>) {

        val map = JsonMap()
        // An empty key list sends no request.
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
            {},
            {}
        )
    }

    fun catGoesHome() {

    }

    fun autoRenewCoinList(activity: AppActivity) {

    }

    fun awayFromHome() {

    }

    fun wxAutoRenew(context: Context, i: Int) {
        val jsonMap = JsonMap()
        jsonMap["rechargeId"] = i
        val requestBody =
            RequestBody.create(
                "application/json".toMediaTypeOrNull(),
                jsonMap.toString()
            )
        // outTradeNo is kept from the server reply before the payment data goes to wxpay.
        request(
            { wxAutoRenewRequest(requestBody) },
            { result ->
                outTradeNo = result.getString("outTradeNo")
                wxpay(context, result)
            },
            {}
        )
    }

    fun wxOrderCreate(context: Context, i: Int) {
        val jsonMap = JsonMap()
        jsonMap.put("rechargeId", i)
        val requestBody = RequestBody.create(
            "application/json".toMediaTypeOrNull(),
            jsonMap.toString()
        )
        request(
            { wxOrderCreateRequest(requestBody) },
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
