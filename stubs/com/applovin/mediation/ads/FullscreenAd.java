// Stand-in for the AppLovin MAX SDK (served as com.applovin:applovin-sdk, but the ad service
// can't be had here, so the SDK is not in the build): what the full-screen ads share. An ad loads at once; shown, it is displayed, plays for
// PLAY_MILLIS (a rewarded ad then rewards) and is hidden, each callback on the main thread.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

abstract class FullscreenAd implements MaxAd {

    static final long PLAY_MILLIS = 5000;
    private static final int AD_NOT_READY = -24;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private final MaxAdFormat format;
    private MaxAdListener listener;
    private boolean ready;

    FullscreenAd(String adUnitId, MaxAdFormat format) {
        this.adUnitId = adUnitId;
        this.format = format;
    }

    void listen(MaxAdListener listener) {
        this.listener = listener;
    }

    /**
     * Loading always succeeds on the next main-loop turn and onAdLoadFailed is never called,
     * whereas the SDK loads over the network and can report failure.
     */
    public void loadAd() {
        mainHandler.post(() -> {
            ready = true;
            if (listener != null) listener.onAdLoaded(this);
        });
    }

    public boolean isReady() {
        return ready;
    }

    void show() {
        if (!ready) {
            MaxError error = new MaxError() {
                @Override
                public int getCode() {
                    return AD_NOT_READY;
                }

                @Override
                public String getMessage() {
                    return "The ad " + adUnitId + " is not ready";
                }
            };
            mainHandler.post(() -> {
                if (listener != null) listener.onAdDisplayFailed(this, error);
            });
            return;
        }
        ready = false;
        mainHandler.post(() -> {
            if (listener != null) listener.onAdDisplayed(this);
        });
        // Reward and hide follow after a fixed PLAY_MILLIS with no user input, while in the SDK
        // the ad hides when the user closes it.
        mainHandler.postDelayed(() -> {
            if (format == MaxAdFormat.REWARDED && listener instanceof MaxRewardedAdListener) {
                ((MaxRewardedAdListener) listener).onUserRewarded(this, new MaxReward() {
                });
            }
            if (listener != null) listener.onAdHidden(this);
        }, PLAY_MILLIS);
    }

    @Override
    public MaxAdFormat getFormat() {
        return format;
    }

    @Override
    public String getAdUnitId() {
        return adUnitId;
    }

    @Override
    public String getNetworkName() {
        return "AppLovin";
    }

    /** The stand-in network pays nothing. */
    @Override
    public double getRevenue() {
        return 0;
    }
}
