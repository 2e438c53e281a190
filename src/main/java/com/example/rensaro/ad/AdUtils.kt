/*
 * Grants rewards that sit behind a rewarded ad. incentiveAd either answers at once or passes
 * AppLovinMaxManager.showRewardAD a listener object. That listener records whether the reward was
 * verified and turns the ad's end, by error or by close, into a single Lister call.
 */
package com.example.rensaro.ad

import android.app.Activity
import com.example.rensaro.base.RensaRoApplication
import com.example.rensaro.viewmodel.AppViewModel

/**
 * 激励广告 (rewarded video) for every "watch an ad for a reward" button.
 */
object AdUtils {

    /**
     * Result of one rewarded ad: type 1 the reward was earned (the ad is over as well), type 2 the
     * ad closed or failed without a reward. Exactly one call per incentiveAd.
     */
    fun interface Lister {
        fun onClick(type: Int)
    }

    /**
     * Subscribers and no-ad owners get the reward at once. Otherwise the rewarded ad is loaded and
     * shown; the return from the ad screen is marked in RensaRoApplication.isAd so it does not
     * count as a return from the background (no hot-start ad after it).
     */
    fun incentiveAd(activity: Activity, appViewModel: AppViewModel, lister: Lister?) {
        if (appViewModel.isSubscribeTo() || appViewModel.isNoAd()) {
            lister?.onClick(1)
            return
        }
        AppLovinMaxManager.showRewardAD(activity, object : AdListener {
            // Set by onRewardVerify and read only when the ad ends, so a reward verified at any
            // point before the close still gives type 1.
            private var rewarded = false
            // Guards the single result: an error after a close, or a close after an error, would
            // otherwise call the Lister twice.
            private var done = false

            override fun onLoadSuccess() {
            }

            override fun onError(code: Int?, msg: String?) {
                finish()
            }

            override fun onAdShow() {
                // Set only once the ad is actually on screen, so a load error leaves isAd
                // untouched.
                RensaRoApplication.isAd = true
            }

            override fun onAdClick() {
            }

            override fun onRewardVerify() {
                rewarded = true
            }

            override fun onAdClose() {
                finish()
            }

            private fun finish() {
                // The first end wins; for example onError followed by onAdClose reports once, with
                // whatever rewarded held at the error.
                if (done) return
                done = true
                lister?.onClick(if (rewarded) 1 else 2)
            }
        }, true)
    }
}
