// Stand-in for the AppLovin MAX SDK (served as com.applovin:applovin-sdk, but the ad service
// can't be had here, so the SDK is not in the build): the ad callbacks.
package com.applovin.mediation;

public interface MaxAdListener {

    void onAdLoaded(MaxAd ad);

    void onAdDisplayed(MaxAd ad);

    void onAdHidden(MaxAd ad);

    void onAdClicked(MaxAd ad);

    void onAdLoadFailed(String adUnitId, MaxError error);

    void onAdDisplayFailed(MaxAd ad, MaxError error);
}
