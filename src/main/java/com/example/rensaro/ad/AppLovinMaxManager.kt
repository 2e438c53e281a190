/*
 * Loads and shows AppLovin MAX rewarded, interstitial and app-open ads, and reports each displayed
 * ad's revenue to several analytics services. Each public show method registers a callback with
 * AppLovinConfigHelper, so the private loaders run only when that helper reports configSuccess.
 * Each loader sets a listener that passes SDK events on to the caller's AdListener. When forceShow
 * is true, it shows the ad as soon as the ad is ready. After the ad is hidden or fails to display,
 * it detaches that listener and preloads the next ad. On every display, onAdShow sends the
 * impression to UMEventObject, Firebase, AppsFlyer, Facebook and TikTok and bumps a persisted
 * counter. The three ad holders below are shared by every call.
 */
package com.example.rensaro.ad

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxAppOpenAd
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.ads.MaxRewardedAd
import com.appsflyer.AppsFlyerLib
import com.example.rensaro.utils.LogUtils
import com.example.rensaro.utils.SpUtils
import com.example.rensaro.utils.UMEventObject
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.tiktok.TikTokBusinessSdk
import com.tiktok.appevents.base.EventName
import com.tiktok.appevents.base.TTBaseEvent
import java.util.HashMap

object AppLovinMaxManager {
    //开屏广告
    private val splashPostId = "YOUR_SPLASH_AD_UNIT_ID"
    //热启广告
    private val hotSplashPostId = "YOUR_SPLASH_AD_UNIT_ID"

    //激励广告
    private val rewardPostId = "YOUR_REWARD_AD_UNIT_ID"

    //插屏广告
    private val fullScreenPostId = "YOUR_INTERSTITIAL_AD_UNIT_ID"

    /**
     * Created on the first rewardAD call and reused afterwards. Later calls only swap its
     * listener, so the instance keeps the ad unit id it was built with.
     */
    private var rewardedAd: MaxRewardedAd? = null
    /**
     * Replaced by a new MaxInterstitialAd on every fullScreenAD call.
     */
    private var interstitialAd: MaxInterstitialAd? = null
    /**
     * Created once by splashAd and shared by both showSplashAD and showHotSplashAD.
     */
    private var appOpenAd: MaxAppOpenAd? = null

    /**
     * Reassigned from FirebaseAnalytics.getInstance on every revenue report, so it holds no state
     * between impressions.
     */
    private var mFirebaseAnalytics: FirebaseAnalytics? = null


    /**
     * Must run before any show method can make progress, because those methods wait on the config
     * callback from this helper.
     */
    fun initSDK(context: Context) {
        AppLovinConfigHelper.init(context)
    }

    /**
     * Reward Type
     */
    fun showRewardAD(
        act_: Activity,
        adListener: AdListener?,
        showAdWhenReady: Boolean = false
    ) {
        // The ad request is deferred until the helper calls configSuccess. Loading and showing
        // then happen inside that callback.
        AppLovinConfigHelper.registerConfigCallback(object :
            AppLovinConfigHelper.ConfigListener {
            override fun configSuccess() {
                rewardAD(act_, rewardPostId, adListener, showAdWhenReady)
            }
        })
    }


    /**
     * Interstitial Type
     */
    fun showFullScreenAD(
        act_: Activity,
        adListener: AdListener?,
        showAdWhenReady: Boolean = true
    ) {
        AppLovinConfigHelper.registerConfigCallback(object :
            AppLovinConfigHelper.ConfigListener {
            override fun configSuccess() {
                fullScreenAD(act_, fullScreenPostId, adListener, showAdWhenReady)
            }
        })
    }

    /**
     * Splash Type
     */
    fun showSplashAD(
        act_: Activity,
        adListener: AdListener?,
        showAdWhenReady: Boolean = false
    ) {
        AppLovinConfigHelper.registerConfigCallback(object :
            AppLovinConfigHelper.ConfigListener {
            override fun configSuccess() {
                splashAd(act_, splashPostId, adListener, showAdWhenReady)
            }
        })
    }

    /**
     * Same flow as showSplashAD but with hotSplashPostId. Both go through splashAd and the single
     * appOpenAd holder.
     */
    fun showHotSplashAD(
        act_: Activity,
        adListener: AdListener?,
        showAdWhenReady: Boolean = false
    ) {
        AppLovinConfigHelper.registerConfigCallback(object :
            AppLovinConfigHelper.ConfigListener {
            override fun configSuccess() {
                splashAd(act_, hotSplashPostId, adListener, showAdWhenReady)
            }
        })
    }


    /**
     * @act 在Activity上下文进行广告加载
     * @adv AD回调
     * @forceShow 为true则加载完成后强制展示广告
     */
    private fun rewardAD(
        act: Activity,
        rewardPostId: String,
        adv: AdListener?,
        forceShow: Boolean = false
    ) {
        if (rewardedAd == null) {
            rewardedAd = MaxRewardedAd.getInstance(rewardPostId, act)
        }
        // The listener is replaced on every call, so events reach the most recent adv and use the
        // most recent forceShow value.
        rewardedAd?.setListener(object : MaxRewardedAdListener {
            override fun onAdLoaded(ad: MaxAd) {
                adv?.onLoadSuccess()
                // With forceShow false, the ad only loads here. A later call with forceShow true
                // finds isReady true and shows it at the check below.
                if (rewardedAd?.isReady == true && forceShow) {
                    rewardedAd?.showAd(act)
                }
            }

            override fun onAdDisplayed(ad: MaxAd) {
                UMEventObject.adShow(act, rewardPostId)
                // adType 2 marks a rewarded impression. In the revenue helpers it falls into the
                // else branch and is labelled "reward".
                onAdShow(ad, act,adType = 2)
                adv?.onAdShow()
            }

            // The listener is removed before the preload. The next ad then loads without notifying
            // this adv, and the next rewardAD call attaches a fresh listener.
            override fun onAdHidden(ad: MaxAd) {
                adv?.onAdClose()
                rewardedAd?.setListener(null)
                rewardedAd?.loadAd()
            }

            override fun onAdClicked(ad: MaxAd) {
                adv?.onAdClick()
                TikTokBusinessSdk.trackTTEvent(EventName.IN_APP_AD_CLICK)
            }

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                adv?.onError(error.code, error.message)
            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                adv?.onError(error.code, error.message)
                rewardedAd?.setListener(null)
                rewardedAd?.loadAd()
            }

            // Reward verification is reported separately from onAdClose. The SDK decides the order
            // of the two callbacks.
            override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
                adv?.onRewardVerify()
            }

        })
        // Shows the ad only if it is already loaded and forceShow is set. In every other case it
        // loads, and the listener shows the ad on load when forceShow is true.
        if (rewardedAd?.isReady == true && forceShow) {
           rewardedAd?.showAd(act)
        } else {
            rewardedAd?.loadAd()
        }
    }


    /**
     * @act 在Activity上下文进行广告加载
     * @adv AD回调
     * @forceShow 为true则加载完成后强制展示广告
     */
    private fun fullScreenAD(
        act_: Activity,
        postId: String,
        adv: AdListener?,
        forceShow: Boolean = true
    ) {
        // A fresh instance per call. The listener set below is the only one attached to it.
        interstitialAd = MaxInterstitialAd(postId, act_)
        interstitialAd?.setListener(object : MaxAdListener {

            override fun onAdLoaded(ad: MaxAd) {
                LogUtils.debugLongInfo("srh", "onAdLoaded")
                adv?.onLoadSuccess()
                if (interstitialAd?.isReady == true && forceShow) {
                    interstitialAd?.showAd(act_)
                }
            }

            override fun onAdDisplayed(ad: MaxAd) {
                LogUtils.debugLongInfo("srh", "onAdDisplayed")
                UMEventObject.adShow(act_, postId)
                // adType 1 maps to "fullScreen" in the TikTok, Facebook and AppsFlyer payloads.
                onAdShow(ad,act_,adType = 1)
                adv?.onAdShow()
            }

            override fun onAdHidden(ad: MaxAd) {
                LogUtils.debugLongInfo("srh", "onAdHidden")
                adv?.onAdClose()
                interstitialAd?.setListener(null)
                interstitialAd?.loadAd()
            }

            override fun onAdClicked(ad: MaxAd) {
                LogUtils.debugLongInfo("srh", "onAdClicked")
                adv?.onAdClick()
                TikTokBusinessSdk.trackTTEvent(EventName.IN_APP_AD_CLICK)
            }

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                LogUtils.debugLongInfo("srh", "onAdLoadFailed====" + adUnitId + "====" + error.message)
                adv?.onError(error.code, error.message)
            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                LogUtils.debugLongInfo(
                    "srh",
                    "onAdDisplayFailed====" + ad + "====" + error.message
                )
                adv?.onError(error.code, error.message)
                interstitialAd?.setListener(null)
                interstitialAd?.loadAd()
            }
        })
        // The same show-or-load decision as in rewardAD, applied to the newly built interstitial.
        if (interstitialAd?.isReady == true && forceShow) {
            interstitialAd?.showAd(act_)
        } else {
            interstitialAd?.loadAd()
        }
    }

    /**
     * @act 在Activity上下文进行广告加载
     * @adv AD回调
     * @forceShow 为true则加载完成后强制展示广告
     */
    private fun splashAd(act_: Activity, id: String, adv: AdListener?, forceShow: Boolean = false) {
        if (appOpenAd == null) {
            appOpenAd = MaxAppOpenAd(id, act_)
        }
        appOpenAd?.setListener(object : MaxAdListener {
            override fun onAdLoaded(ad: MaxAd) {
                adv?.onLoadSuccess()
                if (appOpenAd?.isReady == true && forceShow) {
                    // Unlike the other two formats, the app-open showAd takes no Activity
                    // argument.
                    appOpenAd?.showAd()
                }
            }

            override fun onAdDisplayed(ad: MaxAd) {
                UMEventObject.adShow(act_, id)
                // adType 0 maps to "Splash" in the revenue payloads.
                onAdShow(ad, act_,adType = 0)
                adv?.onAdShow()
            }

            override fun onAdHidden(ad: MaxAd) {
                adv?.onAdClose()
                appOpenAd?.setListener(null)
                appOpenAd?.loadAd()
            }

            override fun onAdClicked(ad: MaxAd) {
                adv?.onAdClick()
                TikTokBusinessSdk.trackTTEvent(EventName.IN_APP_AD_CLICK)
            }

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                adv?.onError(error.code, error.message)
            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                adv?.onError(error.code, error.message)
                appOpenAd?.setListener(null)
                appOpenAd?.loadAd()
            }
        })

        if (appOpenAd?.isReady == true && forceShow) {
            appOpenAd?.showAd()
        } else {
            appOpenAd?.loadAd()
        }
    }

    /**
     * 广告每次展示时触发
     */
    fun onAdShow(impressionData: MaxAd,act_: Activity,adType:Int) {
        // Every service below receives the same impressionData.revenue value and a hard-coded
        // "USD" currency.
        UMEventObject.adPrice(act_,impressionData.revenue)
        onAdRevenuePaid(impressionData,act_)
        onAdRevenueAppsflyer(impressionData,act_,adType)
        onAdRevenueFacebook(impressionData,act_,adType)
        onAdRevenueTikTok(impressionData,act_,adType)
        // The counter is read before it is incremented. Trace: the 1st impression reads 0 and
        // writes 1. The 2nd reads 1, fires adNum3 and writes 2. The 4th reads 3 and fires adNum5.
        // The 8th reads 7 and fires adNum9. Each milestone fires once while the stored value only
        // grows.
        val adNum = SpUtils.getInt("adNum", 0)
        if(adNum == 1){
            UMEventObject.adNum3(act_)
        }
        if(adNum == 3){
            UMEventObject.adNum5(act_)
        }
        if(adNum == 7){
            UMEventObject.adNum9(act_)
        }
        // Written after the milestone checks, so a missing key (default 0) counts as the first
        // impression.
        SpUtils.putInt("adNum",adNum + 1)

    }


    fun onAdRevenuePaid(impressionData: MaxAd, act_: Activity){
        val revenue = impressionData.revenue
        // Fetched on every call from the showing Activity. The cached field is only used for this
        // one logEvent.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(act_)
        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.AD_PLATFORM, "appLovin")
        params.putString(FirebaseAnalytics.Param.AD_SOURCE, impressionData.networkName)
        params.putString(FirebaseAnalytics.Param.AD_FORMAT, impressionData.format.displayName)
        params.putString(FirebaseAnalytics.Param.AD_UNIT_NAME, impressionData.adUnitId)
        params.putDouble(FirebaseAnalytics.Param.VALUE, revenue)
        params.putString(FirebaseAnalytics.Param.CURRENCY, "USD")
        // The UMEventObject mirror is sent before the Firebase event is logged. Both carry the
        // same revenue.
        UMEventObject.allRevenueFire(act_,revenue,"USD")
        mFirebaseAnalytics?.logEvent(FirebaseAnalytics.Event.AD_IMPRESSION, params)
    }


    fun onAdRevenueTikTok(impressionData: MaxAd, act_: Activity,adType:Int) {
        val revenue = impressionData.revenue
        // content_type uses the same adType mapping as the other helpers: 0 is Splash, 1 is
        // fullScreen, and any other value is reward. Revenue is sent as both value and price, with
        // quantity fixed at 1.
        val ttEvent = TTBaseEvent.newBuilder(EventName.IN_APP_AD_IMPR.toString())
            .addProperty("currency", "USD")
            .addProperty("value", revenue)
            .addProperty("content_id", impressionData.adUnitId)
            .addProperty("content_type", when(adType){
                0 -> "Splash"
                1 -> "fullScreen"
                else -> "reward"
            })
            .addProperty("price", revenue)
            .addProperty("quantity", 1)
            .build()
        TikTokBusinessSdk.trackTTEvent(ttEvent)
        UMEventObject.allRevenueTT(act_,revenue,"USD")
    }

    fun onAdRevenueFacebook(impressionData: MaxAd, act_: Activity,adType:Int) {
        val revenue = impressionData.revenue
        // A new logger is created per impression. The revenue is passed as the event's valueToSum
        // and again as the "value" parameter.
        val logger = AppEventsLogger.newLogger(act_)
        val params = Bundle()
        params.putString("ad_type", when(adType){
            0 -> "Splash"
            1 -> "fullScreen"
            else -> "reward"
        })
        params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "USD")
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, impressionData.adUnitId)
        params.putDouble("value", revenue)
        logger.logEvent(AppEventsConstants.EVENT_NAME_AD_IMPRESSION, revenue, params)
        UMEventObject.allRevenueFb(act_,revenue,"USD")
    }

    fun onAdRevenueAppsflyer(impressionData: MaxAd, act_: Activity,adType: Int) {
        val revenue = impressionData.revenue
        // Keys follow AppsFlyer's af_ naming. The ad type is chosen with the same 0/1/else mapping
        // used for TikTok and Facebook.
        val data: MutableMap<String, Any> = HashMap()
        data["af_content_id"] = impressionData.adUnitId
        data["af_currency"] = "USD"
        when(adType){
            0 -> data["af_adrev_ad_type"] = "Splash"
            1 -> data["af_adrev_ad_type"] = "fullScreen"
            else -> data["af_adrev_ad_type"] = "reward"
        }
        data["af_revenue"]  = revenue
        // Sent as an "af_ad_view" event rather than through a dedicated ad-revenue API. The debug
        // log afterwards prints only the revenue.
        AppsFlyerLib.getInstance().logEvent(act_, "af_ad_view", data)
        LogUtils.debugLongInfo("srh","AppsFlyer_2======" + revenue)
        UMEventObject.allRevenueAF(act_,revenue,"USD")
    }

}
