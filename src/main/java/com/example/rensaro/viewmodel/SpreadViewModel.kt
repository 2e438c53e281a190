/*
 * Runs a guest login and the setup chain that follows it, and separately checks the app version.
 * Each step starts the next from its success callback: touristLogin, then ruleFun, then upConfig,
 * then gotoMain. When adoptFlag is true the chain stops and the adoption screen opens instead.
 * kitty and configBean are shared state filled along the chain and read by getJsonMap. Every error
 * callback ends in failed(), which does nothing.
 */
package com.example.rensaro.viewmodel

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.appsflyer.AppsFlyerLib
import com.example.rensaro.api.apiService
import com.example.rensaro.base.BaseViewModel
import com.example.rensaro.base.RensaRoApplication
import com.example.rensaro.bean.ConfigBean
import com.example.rensaro.bean.Kitty
import com.example.rensaro.bean.LoginInforBean
import com.example.rensaro.bean.UpdateInfo
import com.example.rensaro.ext.request
import com.example.rensaro.ui.aty.AdoptActivity
import com.example.rensaro.ui.aty.AppActivity
import com.example.rensaro.ui.aty.LoginActivity
import com.example.rensaro.utils.AppManager
import com.example.rensaro.utils.DeviceIdUtils
import com.example.rensaro.utils.GsonUtils
import com.example.rensaro.utils.SpUtils
import com.example.rensaro.utils.UMEventObject
import com.example.rensaro.utils.logd
import com.example.rensaro.wxapi.WXEntryActivity
import com.google.gson.Gson
import com.kongzue.baseokhttp.util.JsonMap
import java.text.SimpleDateFormat
import java.util.Date
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class SpreadViewModel : BaseViewModel() {
    var updateLiveData = MutableLiveData<UpdateInfo>()
    var kitty = Kitty()
    var configBean: ConfigBean? = null


    /**
     * Builds the pet state map that upConfig sends. It reads kitty and configBean, so it is only
     * meaningful after ruleFun has filled both.
     */
    private fun getJsonMap(): JsonMap {
        val dData = Date(System.currentTimeMillis())
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // Fall back to the current time when the kitty has no birth date yet
        var birthDate = kitty.birthDate
        if (kitty.birthDate.isEmpty()) {
            birthDate = sdf.format(dData)
        }

        val gson = Gson()
        // If configBean is null, Gson writes the text null, so consumablesBag is sent as "null".
        val jsonPools = gson.toJson(configBean?.consumablesPool)

        return JsonMap().also {
            it["name"] = kitty.name
            // An empty or null gender or color is replaced with a fixed default string.
            it["gender"] = if (!kitty.gender.isNullOrEmpty()) kitty.gender else "雌性"
            it["color"] = if (!kitty.color.isNullOrEmpty()) kitty.color else "橘色"
            it["birthDate"] = birthDate
            it["character"] = kitty.character
            it["variety"] = kitty.variety
            // reDate uses the same instant as the birthDate fallback, so a kitty with no birth
            // date gets two equal timestamps.
            it["reDate"] = sdf.format(dData)
            it["isOpenWindow"] = false
            it["ruaTime"] = ""
            it["propsTime"] = ""
            it["consumablesBag"] = jsonPools
            it["ssID"] = ""
            it["umidString"] = ""

        }
    }


    //游客登录
    fun touristLogin(context: Activity) {
        val tojsonMap = JsonMap().also {
            val deviceId = DeviceIdUtils.getDeviceId(context)
            // The device id serves as the visitor code, so the same device logs in as the same
            // guest.
            it["visitorCode"] = deviceId
            it["loginType"] = 0
        }
        val requestBody =
            tojsonMap.toString().toRequestBody("application/json".toMediaTypeOrNull())
        request(
            { apiService.login(requestBody)},
            {
                val json = Gson().toJson(it)
                UMEventObject.login(context)
                // The whole response is stored as JSON so gotoMain can read userId from it later.
                SpUtils.putString("login",json)
                SpUtils.putString("token",it.token)
                // A missing createTimestamp is stored as 0.
                SpUtils.putLong("createTimestamp",it.createTimestamp ?: 0L)
                // A null adoptFlag counts as false and continues the setup chain.
                if (it.adoptFlag == true){
                    SpUtils.putLong("registerTime",System.currentTimeMillis())
                    AppManager.getInstance().finishActivityOfClass(LoginActivity::class.java)
                    AppManager.getInstance().finishActivityOfClass(WXEntryActivity::class.java)
                    context.startActivity(Intent(context, AdoptActivity::class.java))
                    context.finish()
                }else{
                    SpUtils.putBoolean("guide", true)
                    // The kitty is filled from the login data before ruleFun runs, so
                    // getConfigBean is applied on top of it.
                    kitty.getLoginInforBean(it)
                    ruleFun(context)
                }
            },
            {
                UMEventObject.loginerror(context,it.message)
                failed()
            })
    }

    //规则 获取规定
    fun ruleFun(context: Activity) {
        request({ apiService.rule() },
            {
                logd(it.toString())
                // configBean must be set before upConfig, because getJsonMap reads consumablesPool
                // from it.
                configBean = it
                SpUtils.putString("selected_cat",Gson().toJson(it.catNewInitInfo))
                kitty.getConfigBean(it)
                val kittyJson = Gson().toJson(kitty)
                SpUtils.putString("kitty",kittyJson)
                upConfig(context)
            },
            {
                // Uses the application context rather than the activity; if that context is null,
                // no error event is sent.
                RensaRoApplication.context?.let { it1 -> UMEventObject.configError(it1,it.message) }
                failed()
            })
    }




    fun upConfig(context: Activity) {
        val jsonMap = JsonMap().also {
            // The state map is nested as a string, so the body carries JSON text inside a JSON
            // field.
            it["dataString"] = getJsonMap().toString()
        }
        val requestBody = jsonMap.toString().toRequestBody("application/json".toMediaTypeOrNull())
        request({ apiService.userSync(requestBody) },
            {
                // Only a true result opens the main screen; a false result leaves the user on the
                // current screen with no callback.
                if (it){
                    gotoMain(context)
                }
            },
            {
                failed()
            })
    }

    private fun gotoMain(activity: Activity) {
        AppManager.getInstance().finishActivityOfClass(LoginActivity::class.java)
        AppManager.getInstance().finishActivityOfClass(WXEntryActivity::class.java)

        val login = SpUtils.getString("login", "")
        // An empty stored string makes Gson return null, so setting the AppsFlyer customer id is
        // skipped.
        val loginInforBean =  GsonUtils.getInstance().getGson().fromJson(login, LoginInforBean::class.java)
        if (loginInforBean != null){
            AppsFlyerLib.getInstance().setCustomerUserId(loginInforBean.userId.toString())
        }


        val intent = Intent(activity, AppActivity::class.java).apply {
            this.putExtra("login","1")
        }
        activity.startActivity(intent)
        activity.finish()
    }


    //获取应用版本信息
    fun checkUpdate(languageType:String?) {
        request(
            {
                apiService.versionCheck(languageType)
            },
            {
                // Observers of updateLiveData receive the version info.
                updateLiveData.value = it
            },
            {
                failed()
            }
        )
    }


    /**
     * Empty, so failures only produce the analytics events sent before it.
     */
    fun failed() {}
}
