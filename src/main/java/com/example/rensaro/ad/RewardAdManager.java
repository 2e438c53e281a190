package com.example.rensaro.ad;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * 激励广告
 */
public class RewardAdManager {

    /**
     * Single shared instance. The Context from the first getInstance call is kept for every later
     * load.
     */
    private static RewardAdManager instance;

    private Context context;

    private RewardedAd rewardedAd;

    private String adUnitId = "ca-app-pub-0000000000000000/0000000000";

    /**
     * Set when showAd starts and read on dismissal to time how long the ad stayed up.
     */
    long lastShowTime = 0;

    private RewardAdManager(Context context) {
        this.context = context;
    }


    /**
     * Later calls ignore their context argument and return the first instance.
     */
    public static RewardAdManager getInstance(Context context) {
        if (instance == null) {
            instance = new RewardAdManager(context);
        }
        return instance;
    }


    private static void onUserEarnedReward(@NonNull RewardItem rewardItem) {
        Log.d("zdl", "The user earned the reward.");
    }


    @SuppressLint("LongLogTag")
    public void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(context, this.adUnitId,
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d("zdl", "rewardAd == null, " + loadAdError.getMessage());
                        // With the field cleared, the next showAd takes the not-ready branch and
                        // starts a new load.
                        rewardedAd = null;
                    }

                    @Override
                    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                        // Qualified because the parameter shadows the field of the same name.
                        RewardAdManager.this.rewardedAd = rewardedAd;
                        Log.d("zdl", "onAdLoaded");
                    }
                });
    }


    public void showAd(Activity activity, RewardCallback callback) {
        // Set even when no ad is ready, so it always marks the latest show attempt.
        lastShowTime = System.currentTimeMillis();
        if (rewardedAd != null) {
            rewardedAd.show(activity, rewardItem -> {
                RewardAdManager.onUserEarnedReward(rewardItem);
            });
            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    Log.d("zdl", "========onAdClicked===============");
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    // Truncated to whole seconds. 3999 ms gives 3 and counts as skipped, while
                    // 4000 ms gives 4 and counts as earned.
                    long diff = System.currentTimeMillis() - lastShowTime;
                    long s = diff / 1000;
                    Log.d("zdl", "========onAdDismissedFullScreenContent===============" + s);
                    // The earned or skipped outcome depends only on display time, not on the
                    // onUserEarnedReward callback.
                    if (callback != null) {
                        if (s > 3) {
                            callback.onRewardEarned();
                        } else {
                            callback.onRewardSkipped();
                        }
                    }
                    // Reloads after every dismissal so the next showAd has an ad. rewardedAd still
                    // refers to the shown ad until that load ends.
                    RewardAdManager.this.loadAd();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    ToastUtils.showShort("onAdFailedToShowFullScreenContent");
                    Log.d("zdl", "========onAdFailedToShowFullScreenContent===============");
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                    Log.d("zdl", "========onAdImpression===============");
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                    Log.d("zdl", "========onAdShowedFullScreenContent===============");
                }
            });
        } else {

            // Starts a load for a later call. This call does not wait, and no callback method
            // runs.
            loadAd();
            ToastUtils.showShort("The rewarded ad wasn't ready yet.");
            Log.d("zdl", "The rewarded ad wasn't ready yet.");
        }
    }


    /**
     * Exactly one of these runs per dismissed ad, and only when a callback was passed.
     */
    public interface RewardCallback {
        void onRewardEarned();

        void onRewardSkipped();
    }


}
