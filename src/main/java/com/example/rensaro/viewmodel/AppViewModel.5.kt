package com.example.rensaro.viewmodel

import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.os.Build
import android.os.Handler
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.Purchase
import com.example.rensaro.base.BaseViewModel
import com.example.rensaro.bean.ConditionsBean
import com.example.rensaro.bean.ConsumablesPool
import com.example.rensaro.bean.Kitty
import com.example.rensaro.config.AppConfig
import com.example.rensaro.ext.request
import com.example.rensaro.ui.aty.AppActivity
import com.example.rensaro.ui.dialog.DialogUtils
import com.example.rensaro.utils.DateUtils
import com.example.rensaro.utils.GsonUtils
import com.example.rensaro.utils.LogUtils
import com.example.rensaro.utils.SpUtils
import com.kongzue.baseokhttp.util.JsonMap
import java.lang.reflect.Method
import java.util.Locale
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class AppViewModel : BaseViewModel() {
    private var stateBoolean = false
    private var catActionInterface: CatActionInterface? = null
    var kittyLiveData = MutableLiveData<Kitty>()
    var conditionsBean = MutableLiveData<ConditionsBean>()
    private lateinit var handler: Handler
    var isNoAd: Boolean = false
    var isCheckButton = false
    var isSubscribeTo = false

    fun googleCheck(
        outTradeNo: String,
        purchase: Purchase,
        action: (Int, ArrayList<ConsumablesPool>) -> Unit,
        freeId: Int
    ) {
        val bodyJson = JsonMap().apply {
            put("orderSn", outTradeNo)
            // orderId can be null for some purchases, so an empty string is sent in its place.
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
            googleCheckRequest(requestBody),
            googleCheckOnSuccess(outTradeNo, action),
            googleCheckOnError(outTradeNo, action, freeId, this, purchase)
        )
    }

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
            googleOrderCreateRequest(requestBody),
            {
                // The order number from the response is stored before action runs, so the callback
                // and later checks see the same value.
                outTradeNo = it.getString("orderSn")
                action.invoke(outTradeNo)
            },
            googleOrderCreateOnError(
                error,
                context
            )
        )
    }

    fun googleSubscribe(
        outTradeNo: String,
        purchase: Purchase,
        action: (Int, ArrayList<ConsumablesPool>) -> Unit,
        freeId: Int
    ) {
        val bodyJson = JsonMap().apply {
            // The body matches googleCheck's, so both endpoints receive the same purchase fields.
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
            googleSubscribeRequest(requestBody),
            googleSubscribeOnSuccess(outTradeNo, action),
            googleSubscribeOnError(outTradeNo, action, freeId, this, purchase)
        )
    }

    /**
     *  定时器刷新 (小猫行为状态)
     * */
    fun halfAnHour(catActionInterface: CatActionInterface, activity: Activity) {
        this.catActionInterface = catActionInterface
        // handler is lateinit and must be assigned before this call, or it throws
        // UninitializedPropertyAccessException; the first run is posted after 50 ms.
        handler.postDelayed(halfAnHourRunnable(activity, this), 50)
    }

    /**
     *  检查快捷方式权限，没有权限时弹出提示框
     * */
    fun hasShortcutPermission(context: Activity): Boolean {
        var result = true
        try {
            val manufacturer: String = Build.BRAND
            Log.i("hhhhhh", "Build.BRAND = $manufacturer")
            // Brand matching is by substring on the lowercased Build.BRAND, so a brand containing
            // several names takes the first matching branch; huawei, honor, oppo and realme skip
            // the check and return true.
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
                // A non-Int result from the reflective call throws ClassCastException, which the
                // catch below swallows, leaving result true.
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
                // vivo and iQOO brands always report no permission, whatever the device state, and
                // show the tip dialog on API 23 and above.
                return false
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // Reached for unmatched brands, the skipped brands, Xiaomi and Redmi after the AppOps
        // check, and any exception, so failures count as permitted.
        return result
    }

    /**
     * 判断猫咪是否在家
     * */
    fun homeBoolean(): Boolean {
        // A missing kitty or outing info is passed as "0" to DateUtils.getDateLong.
        return DateUtils.getDateLong(kittyLiveData.value?.catGoOutInfo?.homeTime ?: "0")
    }

    /**
     * 好友分享添加接口
     * */
    fun inviteCreate(activity: Activity, fromCode: String, userId: String) {
        val params = JsonMap().apply {
            put("fromCode", fromCode)
            put("userId", userId)
        }
        val requestBody =
            RequestBody.create("application/json".toMediaTypeOrNull(), params.toString())
        request(
            inviteCreateRequest(requestBody),
            inviteCreateSuccess,
            inviteCreateError
        )
    }

    //==================================猫咪活动状态====================================================
    fun isStateBooleanUpdate() {
        // stateBoolean is true when either the wake-up time or the home time check holds; a
        // missing time is passed as "0".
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
        // Only the dictionary for the current language is requested, and only when it is not
        // already cached; an unlisted language or a cached one yields an empty list.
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
        // Unlike language(), this requests the current language dictionary even when it is already
        // cached.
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
        // moodValue is set on the current Kitty in place, without posting a new value to
        // kittyLiveData.
        val currentMoodPercentage = kittyLiveData.value?.currentMoodPercentage ?: 0f
        when {
            // Bands run from 1 to 5: exactly 1 gives 5, (0.7, 1) gives 4, (0.4, 0.7] gives 3, (0,
            // 0.4] gives 2; zero, negative, above 1 or a missing value give 1. For example 0.7
            // gives 3 and 0.71 gives 4.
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
        // Cleaning only takes effect once the guide flag has been set, which order1 does on first
        // use.
        if (SpUtils.getBoolean("guide", false)) {
            kittyLiveData.value?.apply {
                // Each pending poop adds 0.05 to cleanliness, capped at 1; for example 4 poops at
                // 0.6 gives 0.8, and 10 poops at 0.7 gives 1.0.
                val clean = (currentPoopsNumber * 0.05F) + (currentCleanPercentage)
                currentCleanPercentage = clean.let {
                    if (it >= 1) {
                        1f
                    } else it
                }
                // Poops are cleared after being counted into cleanliness, so swapping these steps
                // would lose the bonus.
                currentPoopsNumber = 0
            }
            // The clean time is stored even when kittyLiveData holds no value.
            SpUtils.putLong("poopsTime", System.currentTimeMillis())
            // The cleaning bubble and its toast are cleared only when the current status image is
            // the clean bubble.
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
        kittyLiveData.value?.currentPoopsNumber = 0
    }

    /**
     * 弹窗
     * */
    fun order1(activity: AppActivity, action: () -> Unit) {
        // The handbook dialog is shown only the first time; the flag is set before the dialog
        // opens, so it never shows twice, and later calls run action directly.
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

}
