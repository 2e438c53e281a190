/*
 * Sets up process-wide state when the application starts. It initializes MMKV, moves any old
 * SharedPreferences data into it, and stores the screen width, channel and context in companion
 * fields. It then configures WebView and dialogs, and only once the "agreement" flag is true does
 * it start the H5, ad, AppsFlyer and TikTok SDKs and register the activity lifecycle callbacks.
 * Those callbacks count visible activities to notice moves to and from the background. When the
 * app goes to the background they record toBackTime, and on return playForegroundAd compares the
 * elapsed seconds with the configured limit.
 */
package com.example.rensaro.base

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.support.multidex.MultiDex
import android.util.Log
import android.webkit.WebView
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.example.rensaro.ad.AppLovinMaxManager
import com.example.rensaro.config.AppConfig
import com.example.rensaro.ui.aty.AdoptActivity
import com.example.rensaro.ui.aty.AgreementActivity
import com.example.rensaro.ui.aty.AppActivity
import com.example.rensaro.ui.aty.ForegroundAdActivity
import com.example.rensaro.ui.aty.LoginActivity
import com.example.rensaro.ui.aty.SpreadActivity
import com.example.rensaro.utils.DeviceIdUtils
import com.example.rensaro.utils.LanguageUtil
import com.example.rensaro.utils.LogUtils
import com.example.rensaro.utils.SpUtils
import com.kongzue.baseokhttp.util.BaseOkHttp
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.style.MaterialStyle
import com.meituan.android.walle.WalleChannelReader
import com.tencent.mmkv.MMKV
import com.tiktok.TikTokBusinessSdk
import org.rensaro.OneH5Sdk
import java.util.LinkedHashMap
import java.util.Timer

class RensaRoApplication : Application() {

    /**
     * Counts started activities that pass both filters in the callbacks. onActivityStarted raises
     * it and onActivityStopped lowers it under the same conditions, so zero means none of the
     * counted activities is visible.
     */
    private var foregroundActivityNum: Int = 0
    /**
     * Set true on a return to AppActivity when hot-start ads are enabled, and set false when the
     * last counted activity to stop is an AppActivity.
     */
    var isForeground = false


    private fun initWebViewForWidgetProcess() {
        //解决webview多进程兼容问题
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return
        }
        val processName = getProcessName(this)
        if ("com.example.rensaro" != getProcessName(this)) {
            WebView.setDataDirectorySuffix(processName)
        }
    }

    private fun oneH5Init() {

        // Success and failure are only logged, so a failed init does not stop the later SDK setup
        // in getInitApplication.
        OneH5Sdk.init(this@RensaRoApplication, "rensaro", object :
            OneH5Sdk.InitListener {

            override fun onFail(msg: String) {
                LogUtils.debugLongInfo("srh", "失败：" + msg.toString())
            }


            override fun onSuccess(msg: String) {
                LogUtils.debugLongInfo("srh", "成功：" + msg.toString())

            }
        })



    }

    private fun spToMMKV() {
        val sourceSharedPreferences =
            getSharedPreferences(SpUtils.SP_NAME, MODE_PRIVATE)
        val maps: Map<String, *> = sourceSharedPreferences.all
        // The import runs only when the old file has entries. The file is then cleared with
        // commit, which writes synchronously, so later launches find it empty and skip the
        // migration.
        if (!maps.isEmpty()) {
            val mmkvShareData = MMKV.mmkvWithID(
                SpUtils.MMKV_NAME, MMKV.MULTI_PROCESS_MODE
            )
            // 执行数据迁移SP  To MMKV
            mmkvShareData.importFromSharedPreferences(sourceSharedPreferences)
            // 然后清除原SP中的数据
            sourceSharedPreferences.edit().clear().commit()
        }
    }

    //初始化应用
    fun getInitApplication() {
        //判断是否同意用户协议
        if (SpUtils.getBoolean("agreement", false)) {
            // Everything in this branch, including registering activityLifecycleCallbacks at its
            // end, depends on the "agreement" flag. When onCreate calls this before agreement,
            // neither SDK setup nor foreground counting happens.
            WalleChannelReader.getChannel(this)

            // The string template turns a null channel into "null", and that is replaced by
            // "dm_google". An APK without a channel therefore gets "dm_google", which is also
            // saved under "channel".
            RensaRoApplication.channel =
                if ("${WalleChannelReader.getChannel(this)}" == "null") "dm_google" else "${WalleChannelReader.getChannel(this)}"
            SpUtils.putString("channel", RensaRoApplication.channel)

            deviceIdCode = DeviceIdUtils.getDeviceId(this)
            oneH5Init()
            //初始化MAX聚合广告
            AppLovinMaxManager.initSDK(this)
            val conversionListener: AppsFlyerConversionListener =
                object : AppsFlyerConversionListener {
                    /**
                     * 短链转化返回数据
                     */
                    override fun onAppOpenAttribution(attributionData: MutableMap<String?, String?>?) {
                        LogUtils.debugLongInfo(
                            "srh",
                            "onAppOpenAttribution====" + attributionData
                        )

                    }

                    /**
                     * 短链转化返回失败
                     *
                     * @param errorMessage Error description
                     */
                    override fun onAttributionFailure(errorMessage: String?) {
                        LogUtils.debugLongInfo("srh", "onAttributionFailure====" + errorMessage)

                    }

                    override fun onConversionDataFail(errorMessage: String?) {
                        LogUtils.debugLongInfo("srh", "onConversionDataFail====" + errorMessage)

                    }

                    override fun onConversionDataSuccess(conversionData: MutableMap<String?, Any?>?) {
                        LogUtils.debugLongInfo(
                            "srh",
                            "onConversionDataSuccess====" + conversionData
                        )
                        // Only an af_status of "Non-organic" stores media_source, converted to
                        // text, so a missing key gives "null". Null data or any other status, for
                        // example {af_status=Organic}, stores "Firebase".
                        if (conversionData != null && conversionData["af_status"] == "Non-organic") {
                            SpUtils.putString("channelSource", conversionData["media_source"].toString())
                        } else {
                            SpUtils.putString("channelSource", "Firebase")
                        }


                    }

                }
            val appsFlyer = AppsFlyerLib.getInstance()
            appsFlyer.init("YOUR_APPSFLYER_DEV_KEY", conversionListener, this)
            appsFlyer.start(this)

            // Reads the companion context, which onCreate assigns before calling
            // getInitApplication.
            val ttConfig = TikTokBusinessSdk.TTConfig(context)
                .setAppId("YOUR_APPLICATION_ID") // Replace with your applicationId
                .setTTAppId("YOUR_TIKTOK_APP_ID") // Replace with your AppID
                .enableAutoIapTrack()

            TikTokBusinessSdk.initializeSdk(ttConfig)
            TikTokBusinessSdk.startTrack()

            //监听生命周期
            registerActivityLifecycleCallbacks(activityLifecycleCallbacks)

        }
    }

    override fun onCreate() {
        super.onCreate()
        // MMKV.initialize must come before MMKV.mmkvWithID, which spToMMKV calls next.
        MMKV.initialize(this);
        spToMMKV()
        val dm = resources.displayMetrics
        //屏幕宽度（像素）
        screenWidth = dm.widthPixels
        WalleChannelReader.getChannel(this)
        channel = if ("${WalleChannelReader.getChannel(this)}" == "null") "dm_google" else "${WalleChannelReader.getChannel(this)}"
        // Ktx.app and the TikTok config read this field, so it is set before getInitApplication
        // runs.
        context = this

        initWebViewForWidgetProcess()

        BaseOkHttp.DEBUGMODE = true

        DialogX.init(this)

        DialogX.globalStyle = MaterialStyle.style()
        // This second assignment replaces the style set on the line above.
        DialogX.globalStyle = com.kongzue.dialogx.style.MaterialStyle()

        DialogX.globalTheme = DialogX.THEME.AUTO

        getInitApplication()
        LanguageUtil.setLanguageUtils(this, AppConfig.language)
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Running this in attachBaseContext, before onCreate, lets onCreate load classes from
        // secondary dex files.
        MultiDex.install(this)
    }

    var activityLifecycleCallbacks: ActivityLifecycleCallbacks =
        object : ActivityLifecycleCallbacks {
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                //用来存储一些键值对到Bundle当中
            }

            // Starts of LoginActivity, AdoptActivity, SpreadActivity, ForegroundAdActivity and
            // AgreementActivity are never counted, and nothing is counted while AppConfig.dingYue
            // is true. Example: the count is 0 and the user returns to AppActivity with
            // hotStartAdFlag 1. isForeground becomes true, playForegroundAd runs, and the count
            // becomes 1.
            override fun onActivityStarted(activity: Activity) {
                //用于activity由不可见到可见状态
                if ((activity !is LoginActivity)
                    && activity !is AdoptActivity
                    && activity !is SpreadActivity
                    && activity !is ForegroundAdActivity
                ) {//跳过启动页
                    if (!AppConfig.dingYue && (activity !is AgreementActivity)
                        && !AppConfig.dingYue && activity !is AdoptActivity) {

                        if (activity is AppActivity) {
                            Log.d(
                                "zdl",
                                "===================开始播放广告2=================="
                            )
                            // Zero means no counted activity was visible, so this start of
                            // AppActivity is a return from the background. 未开启热启动广告时不播放,
                            // but the start is still counted, to pair with onActivityStopped.
                            if (foregroundActivityNum == 0 && AppConfig.adConfig?.hotStartAdFlag == 1) {
                                Log.d(
                                    "zdl",
                                    "===================开始播放广告1=================="
                                )
                                isForeground = true

                                //播放前台广告
                                playForegroundAd()

                            }
                        }
                        foregroundActivityNum++
                    }
                }
            }

            override fun onActivityResumed(activity: Activity) {
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
                //用于activity由可见状态到不可见状态;
                if ((activity !is LoginActivity)
                    && activity !is AdoptActivity
                    && activity !is SpreadActivity
                    && activity !is ForegroundAdActivity
                ) {//跳过启动页
                    if (!AppConfig.dingYue && (activity !is AgreementActivity)
                        && !AppConfig.dingYue && activity !is AdoptActivity) {

                        // The filters match onActivityStarted, so each counted start is paired
                        // with one decrement here.
                        foregroundActivityNum--
                        if (foregroundActivityNum == 0) {//表示回到后台了
                            // toBackTime is recorded only when the last counted activity to stop
                            // is an AppActivity. If another counted activity stops last,
                            // toBackTime keeps its previous value, and playForegroundAd returns
                            // early on the next return if that value is 0.
                            if (activity is AppActivity) {
                                isForeground = false
                                toBackTime = System.currentTimeMillis();
                                AppLovinMaxManager.showHotSplashAD(
                                    activity,
                                    null,
                                    true
                                )
                            }


                        }
                    }
                }
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                //实例化Activity
            }

            override fun onActivityDestroyed(activity: Activity) {
                //用于当前activity被销毁
            }
        }

    /**
     * 获取当前进程名
     */
    fun getProcessName(context: Context): String {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Finds the entry whose pid matches this process. If none matches, the empty string is
        // returned.
        for (processInfo in manager.runningAppProcesses) {
            if (processInfo.pid == Process.myPid()) {
                return processInfo.processName
            }
        }
        return ""
    }

    /**
     * Holds one Timer per class-name key, kept in insertion order.
     */
    private val widgetTimerMap: MutableMap<String, Timer> = LinkedHashMap<String, Timer>()

    fun getWidgetTimer(className: String): Timer? {
        // Any Timer already under this key is cancelled, which drops its scheduled tasks, and
        // purged. A new Timer then replaces it, so calling twice with the same className stops the
        // first Timer's tasks and returns a different Timer.
        var timer = widgetTimerMap[className]
        if (timer != null) {
            timer.cancel()
        }
        timer = widgetTimerMap[className]
        if (timer != null) {
            timer.purge()
        }
        widgetTimerMap[className] = Timer()
        return widgetTimerMap[className]
    }

    //播放广告
    fun playForegroundAd() {
        // Zero means no background time was recorded, so there is nothing to measure.
        if (toBackTime == 0L) {
            Log.d("zdl", "===================开始播放广告0==================")
            return
        }

        // isAd consumes itself: the flag and toBackTime are both reset and the time check is
        // skipped.
        if (isAd) {
            toBackTime = 0L
            isAd = false
            return
        }
        // Falls back to 60 seconds when adConfig is null.
        val secSplashTime: Int = AppConfig.adConfig?.adSecond ?: 60
        Log.d("zdl", "===================开始播放广告==================")
        Log.d(
            "zdl",
            "==================多少秒=============" + (System.currentTimeMillis() - toBackTime) / 1000
        )
        Log.d(
            "zdl",
            "==================secSplashTime=============" + ((System.currentTimeMillis() - toBackTime) / 1000 > secSplashTime)
        )
        // Integer seconds with a strict comparison. With the default 60, a gap of 61 000 ms gives
        // 61 > 60, which sets "isShowAd" and clears toBackTime. A gap of 60 999 ms gives 60, so
        // nothing changes and toBackTime is kept. This method only stores the flag and shows no ad
        // itself.
        if ((System.currentTimeMillis() - toBackTime) / 1000 > secSplashTime) {
            toBackTime = 0L
            SpUtils.putBoolean("isShowAd", true)
        }
    }


    /**
     * 判断当前应用程序处于前台还是后台状态
     */
    val isTaskRoot: Boolean
        get() {
            val activityManager =
                getSystemService(ACTIVITY_SERVICE) as ActivityManager
            val appProcesses = activityManager.runningAppProcesses
            // The first process named like the package decides: it returns true only at
            // IMPORTANCE_FOREGROUND. A null list or no matching process returns false.
            if (appProcesses != null) {
                for (appProcess in appProcesses) {
                    if (appProcess.processName == packageName
                    ) {
                        if (appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                            return false
                        } else {
                            return true
                        }
                    }
                }
            }
            return false
        }


    /**
     * App-wide fields shared across classes. context is assigned in onCreate and read by Ktx.
     * toBackTime is written in onActivityStopped and cleared in playForegroundAd.
     */
    companion object {
        var context: Context? = null
        var toBackTime: Long = 0L       //每次切到后台的时间
        var isAd: Boolean = false       //是否展示异常广告显示
        var isShare: Boolean = false        //是否展示后台分享
        var screenWidth: Int = 0
        var channel: String = ""
        var testType: String = ""       //测试Push
        var deviceIdCode = ""
    }

}
