// Stand-in for the AppLovin MAX SDK (served as com.applovin:applovin-sdk, but the ad service
// can't be had here, so the SDK is not in the build): the interstitial ad.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.content.Context;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd extends FullscreenAd {

    public MaxInterstitialAd(String adUnitId, Context context) {
        super(adUnitId, MaxAdFormat.INTERSTITIAL);
    }

    public void setListener(MaxAdListener listener) {
        listen(listener);
    }

    public void showAd(Activity activity) {
        // The activity is ignored, while the SDK presents the ad over it.
        show();
    }
}
