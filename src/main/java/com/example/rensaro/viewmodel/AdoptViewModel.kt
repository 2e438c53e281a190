/*
 * Fetches remote rule config and exposes it through LiveData, builds a Kitty from it, fetches any
 * language dictionary not yet cached, and posts the adoption data to the server. ruleFun must
 * succeed first: it fills configBeanLiveData and the two CatNewInitInfo lists, picks a random
 * character and builds kitty through initKitty. upConfig then sends the caller's JsonMap, and on
 * success stores kitty.value and opens AppActivity. language runs on its own and only touches the
 * shared preferences cache. Failures are sent to UMEventObject, and for ruleFun and upConfig also
 * to messageLiveData.
 */
package com.example.rensaro.viewmodel

import android.app.Activity
import android.content.Intent
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.appsflyer.AppsFlyerLib
import com.example.rensaro.api.apiService
import com.example.rensaro.base.BaseViewModel
import com.example.rensaro.base.RensaRoApplication
import com.example.rensaro.bean.CatNewInitInfo
import com.example.rensaro.bean.ConfigBean
import com.example.rensaro.bean.Kitty
import com.example.rensaro.bean.LoginInforBean
import com.example.rensaro.config.AppConfig
import com.example.rensaro.ext.request
import com.example.rensaro.ui.aty.AppActivity
import com.example.rensaro.utils.GsonUtils
import com.example.rensaro.utils.SpUtils
import com.example.rensaro.utils.UMEventObject
import com.google.gson.Gson
import com.kongzue.baseokhttp.util.JsonMap
import com.orhanobut.logger.Logger
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class AdoptViewModel : BaseViewModel() {

    var configBeanLiveData = MutableLiveData<ConfigBean>()

    /**
     * Always set to the config's default list when ruleFun succeeds.
     */
    var catNewInitInfoList = MutableLiveData<ArrayList<CatNewInitInfo>>()
    /**
     * Holds the list for AppConfig.language; for Chinese, languagerTW and any unmatched language
     * it gets the same default list as catNewInitInfoList.
     */
    var catNewInitInfoListEn = MutableLiveData<ArrayList<CatNewInitInfo>>()

    /**
     * Receives error text from failed ruleFun or upConfig calls, which may be null for ruleFun.
     */
    var messageLiveData = MutableLiveData<String>()

    /**
     * Stays empty until initKitty runs; upConfig serializes whatever it holds at that moment.
     */
    var kitty = MutableLiveData<Kitty>()
    /**
     * Keeps this default until a successful ruleFun replaces it with an entry from characterPool.
     */
    var character: String = "热情"

    /**
     * Copies the config's pools and URLs one-to-one into a new Kitty, then replaces kitty.value;
     * LiveData's value setter must be called on the main thread.
     */
    fun initKitty(configBean: ConfigBean) {
        kitty.value = Kitty(
            catInitInfo = configBean.catInitInfo,
            actionPool = configBean.actionPool,
            catUnwellInfo = configBean.catUnwellInfo,
            catNewInitInfo = configBean.catNewInitInfo,
            catSleepInfo = configBean.catSleepInfo,
            unhappyEatPool = configBean.unhappyEatPool,
            catCleanInfo = configBean.catCleanInfo,
            unhappyDrinkPool = configBean.unhappyDrinkPool,
            catEatInfo = configBean.catEatInfo,
            catDrinkInfo = configBean.catDrinkInfo,
            unhappyCleanPool = configBean.unhappyCleanPool,
            sleepPool = configBean.sleepPool,
            catNeedsInfo = configBean.catNeedsInfo,
            unwellPool = configBean.unwellPool,
            ornamentPool = configBean.ornamentPool,
            scenePool = configBean.scenePool,
            dailyGiftsInfo = configBean.dailyGiftsInfo,
            consumablesPool = configBean.consumablesPool,
            questionnaireUrl = configBean.questionnaireUrl,
            inviteFriendURL = configBean.inviteFriendURL,
            shareURL = configBean.shareURL,
            sceneTime = configBean.sceneTime,
            widgetRefresh = configBean.widgetRefresh,
            materialInfo = configBean.materialInfo,
            parentingImageUrlS = configBean.parentingImageUrlS,
            catGoOutInfo = configBean.catGoOutInfo,
            catMoodInfo = configBean.catMoodInfo,
            goHomeRewardInfo = configBean.goHomeRewardInfo,
            showandhide = configBean.showandhide,

        )

    }


    /**
     * 获取多语言
     * @param activity Activity
     */
    fun language(activity: Activity) {
        val jsonObject = JsonMap()
        var list = ArrayList<String>()
        // Only request the current language's dictionary when it is not cached yet
        if (AppConfig.language == AppConfig.languageren) {
            // An empty or missing cached string means the dictionary has not been fetched yet.
            if (SpUtils.getString("languageDictionaryEN", "").isNullOrEmpty()) {
                list.add("languageDictionaryEN")
            }
        } else if (AppConfig.language == AppConfig.languageren_MS) {
            if (SpUtils.getString("languageDictionaryMS", "").isNullOrEmpty()) {
                list.add("languageDictionaryMS")
            }
        } else if (AppConfig.language == AppConfig.languagerth_TH) {
            if (SpUtils.getString("languageDictionaryTh", "").isNullOrEmpty()) {
                list.add("languageDictionaryTh")
            }
        } else if (AppConfig.language == AppConfig.languagerid_rID) {
            if (SpUtils.getString("languageDictionaryId", "").isNullOrEmpty()) {
                list.add("languageDictionaryId")
            }
        } else if (AppConfig.language == AppConfig.languagervi_VN) {
            if (SpUtils.getString("languageDictionaryVI", "").isNullOrEmpty()) {
                list.add("languageDictionaryVI")
            }
        }
        // Nothing is sent when the dictionary is already cached or the language has no branch
        // above, such as Chinese.
        if (list.isEmpty()) {
            return
        }
        // Only one branch can run, so ruleKeys holds exactly one key here.
        jsonObject.put("ruleKeys", list)
        val body = RequestBody.create(
            "application/json".toMediaTypeOrNull(),
            jsonObject.toString()
        )
        request(
            { apiService.languageRule(body) }, {
                Log.d("zdl", "===language=========")
                // A successful but null response is reported to analytics instead of being saved.
                if (it != null) {
                    AppConfig.saveLanguage(it)
                } else {
                    UMEventObject.languageerror(activity, "LanguageDictionary is null")
                }
            }, {
                // The failure is only reported to analytics, and messageLiveData is not updated.
                UMEventObject.languageerror(activity, it.message)
            })
    }

    fun ruleFun() {
        request(
            { apiService.rule() }, {
                // configBeanLiveData is set before the character is picked and kitty is built, so
                // its observers can run while character still holds the previous value.
                configBeanLiveData.value = it
                catNewInitInfoList.value = it.catNewInitInfo
                when (AppConfig.language) {
                    AppConfig.languageZh -> {
                        catNewInitInfoListEn.value = it.catNewInitInfo
                    }
                    AppConfig.languageren -> {
                        catNewInitInfoListEn.value = it.catNewInitInfoEN
                    }
                    AppConfig.languageren_MS -> {
                        catNewInitInfoListEn.value = it.catNewInitInfoMs
                    }
                    AppConfig.languagerth_TH -> {
                        catNewInitInfoListEn.value = it.catNewInitInfoTh
                    }
                    AppConfig.languagerid_rID -> {
                        catNewInitInfoListEn.value = it.catNewInitInfoId
                    }
                    AppConfig.languagervi_VN -> {
                        catNewInitInfoListEn.value = it.catNewInitInfoVi
                    }
                    AppConfig.languagerTW -> {
                        catNewInitInfoListEn.value = it.catNewInitInfo
                    }
                    else -> {
                        catNewInitInfoListEn.value = it.catNewInitInfo
                    }
                }

                // The range covers every pool entry; an empty pool leaves the range empty and
                // makes random() throw.
                val random =
                    (0 until it.catInitInfo.characterPool.size).random()
                // For example, a pool of three entries gives the range 0 to 2, and the drawn index
                // selects one entry.
                character = it.catInitInfo.characterPool[random]
                // Called last so kitty is built after the new character is chosen.
                initKitty(it)

            }, {
                // Analytics is skipped when no application context exists, but the message below
                // is still posted.
                RensaRoApplication.context?.let { context ->
                    UMEventObject.configError(
                        context,
                        it.message
                    )
                }
                messageLiveData.value = it.throwable?.message
            }
        )
    }

    fun upConfig(jsonMap: JsonMap, activity: Activity) {
        // The server takes the caller's map as one JSON string under dataString, so the body holds
        // JSON inside a string field.
        val jsonObject = JsonMap()
        Logger.d("AdoptActivity===jsonMap==53===$jsonMap")
        jsonObject.put("dataString", jsonMap.toString())
        val body = RequestBody.create(
            "application/json".toMediaTypeOrNull(),
            jsonObject.toString()
        )
        request(
            { apiService.userSync(body) }, {
                // The sync response is a Boolean; only true completes the adoption.
                if (it) {
                    Logger.d(kitty.value?.name)
                    // Stores kitty under the "kitty" key, then reads it back and logs its name to
                    // check the round trip.
                    SpUtils.putString("kitty", Gson().toJson(kitty.value))
                    val resumeString: String = SpUtils.getString("kitty", "")
                    Logger.d("==========分隔符============")
                    Logger.d(com.example.rensaro.utils.GsonUtils.getInstance().gson.fromJson(resumeString, Kitty::class.java).name)
                    // The activity finishes first but is still used below to start AppActivity.
                    activity.finish()
                    val user = SpUtils.getString("login", "")
                    // Gson returns null for an empty string, so the customer user id is only set
                    // when login data was stored.
                    val loginInforBean: LoginInforBean? =
                        GsonUtils.getInstance().gson.fromJson(user, LoginInforBean::class.java)
                    loginInforBean?.let { loginInfor ->
                        AppsFlyerLib.getInstance().setCustomerUserId(loginInfor.userId.toString())
                    }
                    val intent = Intent(activity, AppActivity::class.java)
                    // Tells AppActivity through the "login" extra that it was opened after
                    // adoption.
                    intent.putExtra("login", "1")
                    activity.startActivity(intent)
                } else {
                    // A false response is only reported to analytics, and the user stays on this
                    // screen with no message.
                    UMEventObject.xuanmaoerror(activity, "sync false")
                }
            },
            {
                // The error message goes both to analytics and to observers of messageLiveData.
                UMEventObject.xuanmaoerror(activity, it.errorMsg)
                messageLiveData.value = it.errorMsg
            }
        )
    }
}
