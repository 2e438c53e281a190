package com.example.rensaro.viewmodel

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import androidx.annotation.RequiresApi
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.d0_2
import com.example.rensaro.base.BaseViewModel
import com.example.rensaro.base.RensaRoApplication
import com.example.rensaro.bean.Kitty
import com.example.rensaro.bean.LoginInforBean
import com.example.rensaro.config.AppConfig
import com.example.rensaro.ext.request
import com.example.rensaro.network.AppException
import com.example.rensaro.ui.aty.AppActivity
import com.example.rensaro.utils.AppManager
import com.example.rensaro.utils.DateUtils
import com.example.rensaro.utils.DeviceIdUtils
import com.example.rensaro.utils.DeviceInfoUtils
import com.example.rensaro.utils.GsonUtils
import com.example.rensaro.utils.NetworkTypeUtils
import com.example.rensaro.utils.SpUtils
import com.example.rensaro.utils.UMEventObject
import com.example.rensaro.utils.logd
import com.example.rensaro.wxapi.WXEntryActivity
import com.kongzue.baseokhttp.util.JsonMap
import com.kongzue.dialogx.dialogs.WaitDialog
import permission.FloatPermissionUtils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

// This file is an excerpt of the AppViewModel class. It holds the view model's request and
// action code: login, travel, user settings, feedback and gains. The members used here that
// the rest of the class declares are:
//   private fun getJsonMap(s: String): JsonMap
//   fun getJsonMap(): JsonMap
//   val loginforBean: MutableLiveData<LoginInforBean>
//   val travelBean: MutableLiveData<TravelBean>
//   fun order2(activity: AppActivity)
//   fun saveKitty()
class AppViewModel : BaseViewModel() {

        var catActionInterface: CatActionInterface? = null
        var kittyLiveData: MutableLiveData<Kitty> = MutableLiveData()
        private var floatViewService: Intent? = null
        private var outTradeNo: String = ""

        fun suspension(me: Activity) {
            if (FloatPermissionUtils.hasPermission(me)) {
                if (kittyLiveData.value?.color != null) {

                    // The color is read twice through !!; this is safe only because the check
                    // above ran on the same main-thread value, and a null kitty or color skips the
                    // whole block, including the saved flag.
                    AppConfig.setCatSettings(kittyLiveData.value!!.color!!)
                    UMEventObject.xuanfuchuang(me)
                    // The flag is written before the service starts, so it stays true even if the
                    // start throws and the exception is swallowed below.
                    SpUtils.putBoolean("suspension_boolean", true)
                    try {
                        // If floatViewService was never set, nothing starts, but the preference
                        // and event above are still recorded.
                        floatViewService?.let { catDojo ->
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                // From API 26 a background start needs startForegroundService, and
                                // the service must then call startForeground soon after, or the
                                // system stops it.
                                me.startForegroundService(catDojo)
                            } else {
                                me.startService(catDojo)
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
            } else {
                // Without overlay permission only the request is made; the service is not started
                // later from this call, so the caller must call suspension again.
                FloatPermissionUtils.requestPermission(me)

            }
        }
        fun sysTaskGain(
            type: Int,
            requestJsonMap: RequestInterface
        ) {
            val map1 = JsonMap().apply {
                put("id", type)
            }
            val body: RequestBody =
                map1.toString().toRequestBody("application/json".toMediaTypeOrNull())
            request(block = ({sysTaskGainBlock(body)}),
                sysTaskGainSuccess(requestJsonMap),sysTaskGainError)

        }

        fun touristLogin(jsonMapData: JsonMap) {
            WaitDialog.P2("")
            val body: RequestBody =
                jsonMapData.toString().toRequestBody("application/json".toMediaTypeOrNull())
            request(block = { touristLoginBlock(body) },
                success ={

                    WaitDialog.p1()
                    JsonMap.parse(it.toString())
                    RensaRoApplication.context?.let { it2 ->
                        AppManager.getInstance().finishActivityOfClass(WXEntryActivity::class.java)
                        // The token is stored before loginforBean is updated, so observers of
                        // loginforBean can already read the new token from SpUtils.
                        SpUtils.putString(
                            "token",
                            it.token
                        )
                        // The stored copy is serialized from loginforBean after assignment, so it
                        // matches the live value exactly.
                        loginforBean.value = it
                        loginforBean.value?.let {
                            SpUtils.putString(
                                "login",
                                GsonUtils.getInstance().getGson().toJson(it)
                            )

                        }
                        ToastUtils.V("绑定成功")

                    }
                },error = touristLoginError)
        }

        /**
         * The order number comes from outTradeNo, which starts as an empty string, so querying
         * before an order sets it sends an empty orderNo.
         */
        fun tradeQuery(requestJsonMap: RequestJsonMap) {
            val map1 = JsonMap().apply {
                put("orderNo", outTradeNo)
            }
            val body: RequestBody =
                map1.toString().toRequestBody("application/json".toMediaTypeOrNull())
            request(block = ({tradeQueryBlock(body)}),success =tradeQuerySuccess( requestJsonMap),error =  tradeQueryError)

        }

        fun travelInfo(activity: AppActivity) {
            val map1 = JsonMap()
            val body: RequestBody =
                map1.toString().toRequestBody("application/json".toMediaTypeOrNull())
            request(block = ({travelInfoBlock(body)}),success ={
                order2(activity)
                val json = d0_2.v(it)
                SpUtils.putString(
                    "youli", json
                )
                travelBean.value = it
                kittyLiveData.value?.mapId = it.mapId?:-1
                kittyLiveData.value?.catGoOutInfo?.homeTime =(it.travelEndTime?:0.toLong()).toString()
                var travel: Boolean =  kittyLiveData.value?.catGoOutInfo?.isHome==false && travelBean.value?.travelStatus==1
                if (travel){
                    // Server start time is in seconds; it is multiplied by 1000 for milliseconds
                    // before formatting, so 1700000000 becomes 1700000000000. A missing start time
                    // falls back to 0, the epoch.
                    kittyLiveData.value?.reDate= DateUtils.longToDate((travelBean.value?.travelStartTime?:0.toLong())*1000)
                }
                if (travelBean.value?.travelLastTime?:0!=0){
                    kittyLiveData.value?.catGoOutInfo?.isHome=true
                }

                catActionInterface?.travelInterface(it)
            },error = travelInfoErrorHandler)
        }
        fun travelStartAnimat() {
            catActionInterface?.cloneDialog()
        }
        /**
         * Same guard as userGain: it needs both a saved kitty and a token.
         */
        fun travelV2Info() {
            // With no saved kitty or no saved token the call returns without a request, so neither
            // travelBean nor the listener is updated.
            if (TextUtils.isEmpty(SpUtils.getString("kitty", ""))) {
                return
            }
            if (TextUtils.isEmpty(SpUtils.getString("token", ""))) {
                return
            }
            val map1 = JsonMap()
            val body: RequestBody =
                map1.toString().toRequestBody("application/json".toMediaTypeOrNull())
            request(block = ({travelV2InfoBlock(body)}),success ={
                val json = d0_2.v(it)
                SpUtils.putString(
                    "youli", json
                )
                travelBean.value = it
                kittyLiveData.value?.mapId = it.mapId?:-1
                kittyLiveData.value?.catGoOutInfo?.homeTime =(it.travelEndTime?:0.toLong()).toString()
                var travel: Boolean =  kittyLiveData.value?.catGoOutInfo?.isHome==false && travelBean.value?.travelStatus==1
                if (travel){
                    // Seconds are converted to milliseconds here the same way as in travelInfo;
                    // the two success handlers differ only in that travelInfo also calls order2.
                    kittyLiveData.value?.reDate= DateUtils.longToDate((travelBean.value?.travelStartTime?:0.toLong())*1000)
                }
                if (travelBean.value?.travelLastTime?:0!=0){
                    kittyLiveData.value?.catGoOutInfo?.isHome=true
                }

                catActionInterface?.travelInterface(it)
            },error = travelV2InfoError)
        }

        fun upConfig(activity: Activity) {

            val map1 = JsonMap().apply {
                // The nested map is sent as a string field, not an object, so the server receives
                // JSON within a JSON string.
                put("dataString", getJsonMap().toString())
            }
            val body: RequestBody =
                map1.toString().toRequestBody("application/json".toMediaTypeOrNull())
            request(block = ({upConfigBlock(body)}),success =upConfigSuccess(activity), error =upConfigError(activity))

        }
        /**
         * A caller that passes no error handler gets the empty default, so failures are silent.
         */
        fun upName(name: String, requestData: RequestData, error:(AppException) -> Unit={}) {
            val map1 = JsonMap().apply {
                put("dataString", getJsonMap(name).toString())
            }
            val body: RequestBody =
                map1.toString().toRequestBody("application/json".toMediaTypeOrNull())

            request(block = ({upNameBlock(body)}),success ={
                kittyLiveData.value?.name = name
                saveKitty()
                catActionInterface?.checkInOrNoUI()
                requestData.success(it)
            },error = error)
        }
        fun useFreeItem(cid:Int, isad:Boolean, success:(String)->Unit,error:(AppException) -> Unit) {
            val map1 = JsonMap().apply {
                put("cid", cid)
                put("isAd", isad)

            }
            val body: RequestBody =
                map1.toString().toRequestBody("application/json".toMediaTypeOrNull())
            request(block = ({useFreeItemBlock(body)}),success =useFreeItemSuccess(success), error =error)
        }
        @RequiresApi(Build.VERSION_CODES.O)
        fun userFeedBack(value1:String,value2: String,activity: Activity) {
            // If nothing is stored under "login", fromJson returns null and loginBean.userId
            // throws, so a login must be saved first.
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
                put("versionCode", 42)
                put("versionName", "1.6.1")
                put("pack", activity.getPackageName())
                put("cid", RensaRoApplication.getChannel())
                put("scid", "")
                put("ip", DeviceInfoUtils.getIpAddress(activity))
                put("suggest", value1)
                // The contact is added only when non-empty, so an empty value leaves the key out.
                if (value2.isNotEmpty()){
                    put("contact", value2)
                }
            }
            map1.toString().logd()
            val body: RequestBody =
                map1.toString().toRequestBody("application/json".toMediaTypeOrNull())

            // The China build sends to a separate endpoint with its own handlers; every other
            // channel value uses the global one.
            if (AppConfig.ANDROID_CHANNEL == "China"){
                request(block = ({userFeedBackChinaBlock(body)}),success =userFeedBackChinaSuccess(activity), error =userFeedBackChinaError(activity))

            }else{
                request({userFeedBackGlobalBlock(body)},userFeedBackGlobalSuccess(activity), userFeedBackGlobalError(activity))
            }
        }
        fun userGain(requestInterface: RequestInterface,error:(AppException) -> Unit={}){
            if (TextUtils.isEmpty(SpUtils.getString("kitty", ""))) {
                return
            }
            if (TextUtils.isEmpty(SpUtils.getString("token", ""))) {
                return
            }
            request(block = ({userGainBlock()}), success ={
                loginforBean.value?.newPersonTaskFlag = false
                loginforBean.value?.let { login ->
                    val json = GsonUtils.getInstance().getGson().toJson(login)
                    SpUtils.putString("login", json)
                }
                catActionInterface?.checkInOrNoUI()
                requestInterface.success(it)
            }, error = error)

        }
    }
