/*
 * Runs the login flow and the first sync of the pet record. touristLogin posts a login body and
 * saves the response to SpUtils. If adoptFlag is set, it opens AdoptActivity. Otherwise it fetches
 * the rule config, feeds it into kitty and the LiveData fields, then calls upConfig. upConfig
 * posts a payload built from kitty and the config, and on success saves kitty, closes the login
 * screens and opens AppActivity. kitty and configBeanLiveData are shared state, so getJsonMap only
 * sees a full record after the rule response has been applied.
 */
package com.example.rensaro.viewmodel

import android.app.Activity
import android.content.Intent
import android.text.SpannableString
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.appsflyer.AppsFlyerLib
import com.example.rensaro.R
import com.example.rensaro.api.apiService
import com.example.rensaro.base.BaseViewModel
import com.example.rensaro.base.RensaRoApplication
import com.example.rensaro.base.appContext
import com.example.rensaro.bean.CatNewInitInfo
import com.example.rensaro.bean.ConfigBean
import com.example.rensaro.bean.Kitty
import com.example.rensaro.bean.LoginInforBean
import com.example.rensaro.config.AppConfig
import com.example.rensaro.ext.request
import com.example.rensaro.ui.aty.AdoptActivity
import com.example.rensaro.ui.aty.AppActivity
import com.example.rensaro.ui.aty.LoginActivity
import com.example.rensaro.utils.AppManager
import com.example.rensaro.utils.DeviceIdUtils
import com.example.rensaro.utils.GsonUtils
import com.example.rensaro.utils.SpUtils
import com.example.rensaro.utils.UMEventObject
import com.example.rensaro.wxapi.WXEntryActivity
import com.google.gson.Gson
import com.kongzue.baseokhttp.util.JsonMap
import com.kongzue.dialogx.dialogs.WaitDialog
import com.safedk.android.utils.Logger
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import java.text.SimpleDateFormat
import java.util.Date

// Logs the call before starting the activity; a null intent is ignored.
private fun startActivityWithLog(activity: Activity, intent: Intent?) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V")
    if (intent == null) {
        return
    }
    activity.startActivity(intent)
}

class LoginViewModel : BaseViewModel() {
    /**
     * Filled from the login response and then the config, read by getJsonMap, and saved as JSON
     * under "kitty" after a successful sync.
     */
    var kitty=Kitty()

    var agreeWit = true
    /**
     * Set from the rule response; getJsonMap reads its consumablesPool.
     */
    var configBeanLiveData = MutableLiveData<ConfigBean>()

    var catNewInitInfoList = MutableLiveData<ArrayList<CatNewInitInfo>>()

    val value1: String = appContext.getResources().getString(R.string.i_have_read_and_agree)
    val value2: String = appContext.getResources().getString(R.string.user_agreement)
    val value3: String = appContext.getResources().getString(R.string.gentle)
    val value4: String = appContext.getResources().getString(R.string.privacy_policy)

    /**
     * Holds the four strings joined in this order; no spans are applied in this class.
     */
    var spannableString = SpannableString(value1+value2+value3+value4)

    /**
     * Builds the user record for userSync, with birthDate and reDate set to the same formatted
     * current time.
     */
    private fun getJsonMap(): JsonMap {
        val mDate = Date(System.currentTimeMillis())
        // Uses the device's default locale and time zone, giving text shaped like year-month-day
        // hours:minutes:seconds.
        val mFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val currentDate: String = mFormat.format(mDate)

        val gson2 = Gson()
        // If no config has been received yet, Gson serializes the null pool as the text null.
        val consumablesBageConfig=gson2.toJson(configBeanLiveData.value?.consumablesPool)

        val userInfo = JsonMap()
        userInfo["name"] = kitty.name
        // A null or empty gender or color is replaced with a fixed default string.
        userInfo["gender"] = if (kitty.gender.isNullOrEmpty()) "雌性" else kitty.gender
        userInfo["color"] = if (kitty.color.isNullOrEmpty()) "橘色" else kitty.color
        userInfo["birthDate"] = currentDate
        userInfo["character"] = kitty.character
        userInfo["reDate"] = currentDate
        userInfo["isOpenWindow"] = false
        userInfo["ruaTime"] = ""
        userInfo["propsTime"] = ""
        userInfo["consumablesBag"] =consumablesBageConfig
        userInfo["ssID"] =""
        userInfo["umidString"] =""
        return userInfo
    }

    /**
     * Logs in, then branches on adoptFlag into either adoption or config plus sync.
     */
    fun touristLogin(context: Activity,jsonMap: JsonMap? = null) {
        var params: JsonMap = JsonMap()
        // With no map given, this is a visitor login keyed by the device id with loginType 0;
        // otherwise the caller's map is sent unchanged.
        if (jsonMap == null) {
            params.set("visitorCode", DeviceIdUtils.getDeviceId(context))
            params.set("loginType", 0)

        } else {
            params = jsonMap
        }
        val body = (params.toString()).toRequestBody("application/json".toMediaTypeOrNull())
        request({ apiService.login(body) }, {
            WaitDialog.dismiss()
            UMEventObject.login(context)
            val gson = Gson()
            val json = gson.toJson(it)
            // The whole response is stored so that upConfig can read userId back later.
            SpUtils.putString("login", json)
            SpUtils.putString("token",it.token)
            // A null createTimestamp is stored as 0.
            SpUtils.putLong("createTimestamp",it.createTimestamp?:0L)
            // When adoptFlag is true, config loading and upConfig are skipped entirely.
            if(it.adoptFlag){
                AppManager.getInstance().finishActivityOfClass(LoginActivity::class.java)
                AppManager.getInstance().finishActivityOfClass(WXEntryActivity::class.java)
                startActivityWithLog(context, Intent(context, AdoptActivity::class.java))
            }else{
                kitty.getLoginInforBean(it)
                // Nested inside the login callback so the config is in kitty and
                // configBeanLiveData before upConfig builds its payload.
                request({ apiService.rule() }, {
                    com.orhanobut.logger.Logger.d(it)
                    kitty.getConfigBean(it)
                    configBeanLiveData.value=it
                    catNewInitInfoList.value=it.catNewInitInfo
                    upConfig(context)
                }, {
                    // A config failure is only reported as an event; the user sees nothing, and
                    // the wait dialog was already dismissed.
                    RensaRoApplication.context?.let { it1 -> UMEventObject.configError(it1, it.message) }
                })
            }


        }, {
            WaitDialog.dismiss()
            // A null message shows no toast; otherwise the message is mapped through AppConfig
            // before display.
            it.message?.let { message ->
                Toast.makeText(context,AppConfig.getLanguageValueStr(message),Toast.LENGTH_SHORT).show()
            }
        })
    }

    fun upConfig(activity: Activity) {

        val params: JsonMap = JsonMap()
        val userInfo = getJsonMap()
        // The record goes in as a JSON string inside dataString, not as a nested object.
        params["dataString"] = userInfo.toString()
        val body = (params.toString()).toRequestBody("application/json".toMediaTypeOrNull())
        request({ apiService.userSync(body) }, {
            // Only a true result continues; a false result or a failed request leaves the user on
            // the current screen.
            if (it) {
                val gson2 =Gson()
                SpUtils.putString("kitty", gson2.toJson(kitty))
                AppManager.getInstance().finishActivityOfClass(LoginActivity::class.java)
                AppManager.getInstance().finishActivityOfClass(WXEntryActivity::class.java)
                val string = SpUtils.getString("login", "")
                // If the stored login JSON parses to null, no AppsFlyer customer id is set.
                var inforBean = GsonUtils.getInstance().getGson()
                    .fromJson(string, LoginInforBean::class.java)
                if (inforBean != null) {
                    AppsFlyerLib.getInstance().setCustomerUserId(inforBean.userId.toString())
                }
                val intent = Intent(activity, AppActivity::class.java)
                // The new screen is launched with the extra login set to 1.
                intent.putExtra("login","1")
                startActivityWithLog(activity, intent)
            }
        }, {

        })
    }
}
