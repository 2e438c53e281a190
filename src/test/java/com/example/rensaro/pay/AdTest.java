/*
 * Covers the ads of a user who has not paid. It checks the opening ad, the ad after a long enough
 * time away, the interstitial and the rewarded video with its impression logs, and coins for
 * watching. Each test gets a new ANDROID_ID, opens the game through GameUser and records how many
 * scripts the game has been sent. told then returns only the scripts sent since. Ads are counted
 * by the stored "adNum", and watch runs the looper past an ad's 5 s.
 */
package com.example.rensaro.pay;

import static com.example.rensaro.pay.GameUser.await;
import static com.example.rensaro.pay.GameUser.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import com.example.rensaro.base.RensaRoApplication;
import com.example.rensaro.config.AppConfig;
import com.example.rensaro.ui.aty.AppActivity;
import com.example.rensaro.utils.SpUtils;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;
import java.util.UUID;

/** Ads for a user who has not paid, against the stand-in ad SDK and server. */
@RunWith(RobolectricTestRunner.class)
public class AdTest {
    private int scriptsBefore;
    private ActivityController<AppActivity> game;

    @Before
    public void newUser() {
        // A fresh device id per test, so the server sees a new user each time.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, UUID.randomUUID().toString());
        game = GameUser.openGame();
        scriptsBefore = Cocos2dxJavascriptJavaBridge.getEvaluatedScripts().size();
    }

    @After
    public void close() {
        // Closes the game screen each test leaves open, including one a test has replaced.
        game.pause().stop().destroy();
    }

    private List<String> told() {
        List<String> all = Cocos2dxJavascriptJavaBridge.getEvaluatedScripts();
        return all.subList(scriptsBefore, all.size());
    }

    private static int adsShown() {
        // The number of ads shown so far, kept by the app.
        return SpUtils.INSTANCE.getInt("adNum", 0);
    }

    /** An ad plays for 5 s in the stand-in SDK. */
    private static void watch() {
        idle();
        // Six seconds of looper time, one more than an ad plays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
    }

    @Test
    public void j44_coldStartShowsTheOpeningAd() {
        // Shown while the game screen was created (BaseCocosActivity.onCreate -> adShow).
        assertEquals(1, adsShown());
    }

    @Test
    public void j44_noOpeningAdWhenTheAdSettingsTurnItOff() {
        // The first screen is closed, which shows its background ad. With both start flags at 0, a
        // new screen must leave the count unchanged.
        game.pause().stop().destroy();
        watch(); // the ad shown on going to the background
        AppConfig.INSTANCE.putAdConfig("{\"coldStartAdFlag\":0,\"hotStartAdFlag\":0}");
        int before = adsShown();
        game = Robolectric.buildActivity(AppActivity.class).setup();
        watch();
        assertEquals(before, adsShown());
    }

    /** The game asks for its red dots; the ad settings come with them. */
    private static void adSettings() {
        AppActivity.RedDotTransform();
        // Waits until the ad config from the red-dot answer is in place.
        await(() -> AppConfig.INSTANCE.getAdConfig() != null);
    }

    @Test
    public void j45_returnAfterTheSetTimeAwayShowsTheAdAgain() {
        adSettings();
        game.pause().stop(); // to the background: the hot-start ad is loaded and shown
        watch();
        int away = adsShown();
        // The time away (measured on the wall clock, which the looper's clock does not move).
        long back = RensaRoApplication.Companion.getToBackTime();
        assertTrue(back > 0);
        // Moves the time of leaving back by adSecond + 1 seconds. For example, an adSecond of 30
        // moves it 31,000 ms earlier, so the absence is past the set time.
        RensaRoApplication.Companion.setToBackTime(back - (AppConfig.INSTANCE.getAdConfig().getAdSecond() + 1) * 1000L);
        game.start().resume();
        watch();
        assertEquals(away + 1, adsShown());
        // The flag reads false after the return ad has been shown.
        assertFalse(SpUtils.INSTANCE.getBoolean("isShowAd", true));
    }

    @Test
    public void j45_shortAbsenceShowsNoAd() {
        adSettings();
        game.pause().stop();
        watch();
        int away = adsShown();
        // No shift in toBackTime, so the absence stays under the set time and no ad follows.
        game.start().resume();
        watch();
        assertEquals(away, adsShown());
    }

    @Test
    public void j46_interstitialOnRequest() {
        int before = adsShown();
        AppActivity.showExpressFullscreenVideo();
        watch();
        assertEquals(before + 1, adsShown());
    }

    @Test
    public void j47_j48_rewardedVideoTellsTheGameAndReportsTheImpression() {
        ShadowLog.clear();
        AppActivity.showRewardedVideoAd("{}");
        watch();
        // Exactly these two calls, in this order, with nothing else sent.
        assertEquals(List.of("NativeCallBack.rewardDidSucceed()", "NativeCallBack.rewardedVideoAdDidClose()"), told());
        boolean facebook = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FacebookAppEvents")) {
            // Both SDKs' log lines are scanned for the impression event, and one match under each
            // tag is enough.
            facebook |= item.msg.contains("AdImpression") && item.msg.contains("ad_type=reward");
        }
        assertTrue(facebook);
        boolean tiktok = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TikTokBusinessSdk")) {
            tiktok |= item.msg.contains("IN_APP_AD_IMPR");
        }
        assertTrue(tiktok);
        assertEquals(2, adsShown()); // the opening ad and this one: the next one is the "3 ads" milestone
    }

    @Test
    public void j42_coinsForARewardedAd() {
        // After the ad, the game gets addGold(20), the recharge refresh and rechargeCanClick. The
        // wait is on the refresh, then the other two are checked.
        AppActivity.cocosVideoGetCoin("3");
        watch();
        await(() -> told().contains("NativeCallBack.refreshRecharge()"));
        assertTrue(told().contains("NativeCallBack.addGold(20)"));
        assertTrue(told().contains("NativeCallBack.rechargeCanClick()"));
    }
}
