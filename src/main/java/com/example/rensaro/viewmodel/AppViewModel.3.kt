package com.example.rensaro.viewmodel

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.Purchase
import com.example.rensaro.base.BaseViewModel
import com.example.rensaro.bean.ConsumablesPool
import com.example.rensaro.bean.Kitty
import com.example.rensaro.config.AppConfig
import com.example.rensaro.ext.request
import com.example.rensaro.network.AppException
import com.example.rensaro.ui.aty.AppActivity
import com.example.rensaro.utils.GsonUtils
import com.example.rensaro.utils.LogUtils
import com.example.rensaro.utils.SpUtils
import com.google.gson.reflect.TypeToken
import com.kongzue.baseokhttp.util.JsonMap
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class AppViewModel : BaseViewModel() {

    var kittyLiveData = MutableLiveData<Kitty>()
    var floatViewService: Intent? = null
    var catActionInterface: CatActionInterface? = null
    /**
     * Writes the response into the existing kitty and reports to requestData. A null response gets
     * no callback, and any exception while applying the response reports false.
     */
    fun catinfo2(requestData: RequestData) {
        val requestBody: RequestBody =
            RequestBody.create("application/json".toMediaTypeOrNull(), "")
        request({ catinfo2Request(requestBody) }, {
            if (it != null) {
                try {
                    Log.d("zdl", "==========数据解析出来了==============" + it)
                    // If kittyLiveData holds no value, these assignments are skipped, yet
                    // saveKitty still runs and success(true) is still reported.
                    kittyLiveData.value?.id = it.id ?: -1
                    kittyLiveData.value?.color = it.color ?: ""
                    kittyLiveData.value?.variety = it.variety ?: ""
                    kittyLiveData.value?.name = it.name ?: ""
                    // There are four two-character slots, filled from goods with cid 9, 10, 11 and
                    // 12. A missing slot stays "00".
                    var costumeId1 = "00"
                    var costumeId2 = "00"
                    var costumeId3 = "00"
                    var costumeId4 = "00"
                    // If two goods share a cid, the later one overwrites the earlier one.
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
                    // Slot order is cid 9, 10, 11, 12. For example, a single good with cid 10 and
                    // resource "03" gives "00030000".
                    val costumeId = costumeId1 + costumeId2 + costumeId3 + costumeId4
                    LogUtils.debugInfo("zdl", "========costumeId:$costumeId===========")
                    kittyLiveData.value?.costumeID = costumeId
                    saveKitty()
                    requestData.success(true)
                } catch (e: Exception) {
                    requestData.success(false)
                }
            }
        }, catinfo2Error(requestData)
        )
    }

    fun cloneSuspension(me: Activity) {
        // The stored flag is cleared before the service is stopped.
        SpUtils.putBoolean("suspension_boolean", false)
        me.stopService(floatViewService)
    }

    fun coinDeduction(requestJsonMap: RequestJsonMap) {// Deduct coins
        val map0 = JsonMap()
        // The deducted amount and currency are fixed here and sent as strings.
        map0.put("count", "50")
        map0.put("currencyType", "0")
        val requestBody: RequestBody =
            RequestBody.create("application/json".toMediaTypeOrNull(), map0.toString())
        request({ coinDeductionRequest(requestBody) },
            coinDeductionSuccess(requestJsonMap), coinDeductionError
        )
    }

    /**
     * The outing state is reset and saved before the request, so it stays reset even if the
     * request fails.
     */
    fun comebackGain() {
        kittyLiveData.value?.catGoOutInfo?.homeTime = "0"
        kittyLiveData.value?.catGoOutInfo?.home = false
        saveKitty()
        request({ comebackGainRequest() },
            {
                // Only the last entry of the response is shown in the dialog.
                it.last()?.let { it1 -> catActionInterface?.comebackGainDialog(it1, "") }
            }, comebackGainError
        )
    }

    fun comebackGainAd(requestInterface: RequestInterface, error: (AppException) -> Unit) {
        request({ comebackGainAdRequest() },
            comebackGainAdSuccess(requestInterface), error
        )
    }

    /**
     * Consumes exactly one unit. Success passes the item with an empty message, and failure passes
     * a null item with the error text.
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
        request({ consumeItem2Request(requestBody) },
            consumeItem2Success(success), consumeItem2Error
        )
    }

    /**
     * Without a stored kitty or token, nothing is requested and the callback is never invoked.
     */
    fun convertMenuAd(requestJsonMap: Request2Interface) {
        if (TextUtils.isEmpty(SpUtils.getString("kitty", ""))) return
        if (TextUtils.isEmpty(SpUtils.getString("token", ""))) return
        val requestBody: RequestBody =
            RequestBody.create("application/json".toMediaTypeOrNull(), "")
        request({ convertMenuAdRequest(requestBody) },
            convertMenuAdSuccess(requestJsonMap), convertMenuAdError
        )
    }

    /**
     * Without a stored kitty or token, nothing is requested.
     */
    fun customOrder4(activity: AppActivity) {
        if (TextUtils.isEmpty(SpUtils.getString("kitty", ""))) return
        if (TextUtils.isEmpty(SpUtils.getString("token", ""))) return
        val map = JsonMap()
        val requestBody: RequestBody =
            RequestBody.create("application/json".toMediaTypeOrNull(), map.toString())

        request({ customOrder4Request(requestBody) },
            {
                // A non-empty first result triggers a second request with the same body. An empty
                // result or a failure falls back to getLimitGiftStatus.
                if (!it.isNullOrEmpty()) {
                    val cmfr = request(
                        {
                            customOrder4InnerRequest(requestBody)
                        },
                        customOrder4Success(activity, it, this), customOrder4Error(this, activity)
                    )
                    // If no result comes back from the inner request, the fallback path handles
                    // the activity.
                    if (cmfr == null) {
                        customOrder4Fallback(this, activity)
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
     * reportError chooses which request chain runs. The caller's error callback is used only by
     * the first request of the reportError chain.
     */
    fun dailyGain(reportError: Boolean, requestInterface: RequestInterface, error: (AppException) -> Unit) {
        if (reportError) {
            request({ dailyGainRequest() },
                {
                    request(
                        { dailyGainInnerRequest() },
                        dailyGainInnerSuccess(this, requestInterface), dailyGainInnerError
                    )
                }, error
            )
        } else {
            request({ dailyGainAltRequest() },
                {
                    request(
                        { dailyGainAltInnerRequest() },
                        dailyGainAltInnerSuccess(this, requestInterface), dailyGainAltInnerError
                    )
                }, dailyGainAltError
            )
        }
    }

    fun dailyList() {
        if (TextUtils.isEmpty(SpUtils.getString("kitty", ""))) return

        request({ dailyListRequest() },
            { itDait ->
                val isSign = if (itDait.taskIndex >= 6) {
                    itDait.tasks[6].awardStatus
                } else {
                    itDait.tasks[itDait.taskIndex].awardStatus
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
                // The inner request gets both this and the first response so that its handlers can
                // combine them.
                request(
                    { dailyListInnerRequest(requestBody) },
                    dailyListInnerSuccess(this, itDait), dailyListInnerError(this)
                )
            }, {
                LogUtils.debugLongInfo("tokenOut", "daily2List===app======error=====$it")
                catActionInterface?.getSigninDialog(null, null, it.message ?: "")
            }
        )
    }

    fun dailyList2(dailyAttendanceBeanInterface: DailyAttendanceBeanInterface) {
        if (TextUtils.isEmpty(SpUtils.getString("kitty", ""))) return

        request({ dailyList2Request() },
            dailyList2Success(dailyAttendanceBeanInterface), dailyList2Error
        )
    }

    fun dealOldPurchases(
        map: HashMap<String, String>?,
        list: ArrayList<ConsumablesPool>?,
        action: (list: ArrayList<ConsumablesPool>?) -> Unit
    ) {
        // With no stored purchases, the list is handed straight to action.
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
                // Entries with an empty key or value are skipped, and the loop moves on to the
                // next entry.
                if (t.isNullOrEmpty()) return@forEach
                if (u.isNullOrEmpty()) return@forEach
                payload = u
                val purchase = GsonUtils.getInstance().gson.fromJson<Purchase>(payload,
                    object : TypeToken<Purchase>() {}.type
                )
                purchase?.let {
                    // Passing the map and key lets the callback deal with the remaining entries
                    // and action after verification. The loop then stops, so at most one purchase
                    // is checked per call.
                    googleCheck(t, it, dealOldPurchasesCallback(map, t, this, action))
                    goon = false
                    return@lit
                }
            }
        }
        // Reached only when no stored entry parsed into a Purchase. Otherwise action is left to
        // the verification callback.
        if (goon) {
            action.invoke(list)
        }
    }

}
