/*
 * Drives the shop through the static entry points the game script calls on AppActivity, then
 * checks the scripts sent back to the game and the values left in storage. Before each test a
 * fresh device id and a reset billing client with three products give a new user, and the number
 * of scripts already evaluated is saved as a mark. told and scriptsSince look only at scripts
 * evaluated after that mark. rewardShown takes the newest showing dialog as the reward. Each test
 * waits with GameUser.await, which pumps the main looper, and the game screen is destroyed after
 * every test.
 */
package com.example.rensaro.pay;

import static com.example.rensaro.pay.GameUser.await;
import static com.example.rensaro.pay.GameUser.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.provider.Settings;


import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.example.rensaro.config.AppConfig;
import com.example.rensaro.ui.aty.AppActivity;
import com.example.rensaro.utils.SpUtils;
import com.example.rensaro.viewmodel.AppViewModel;
import com.google.gson.Gson;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import kotlin.Unit;

/** The shop, started as the game script starts it, against the stand-in store and server. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
    private int scriptsBefore;
    private ActivityController<AppActivity> game;

    @Before
    public void newUser() {
        // A new random device id for every test, so no test sees the user another one made.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, UUID.randomUUID().toString());
        // The store is emptied first so products and purchases from an earlier test don't carry
        // over. Prices are in micros, so 990_000 is 0.99 and 4_990_000 is 4.99.
        BillingClient.testReset();
        BillingClient.testAddProduct("coin_100", BillingClient.ProductType.INAPP, "100 coins", 990_000, "USD");
        BillingClient.testAddProduct("limited_gift", BillingClient.ProductType.INAPP, "Gift", 4_990_000, "USD");
        BillingClient.testAddProduct("subscribe_test_1", BillingClient.ProductType.SUBS, "VIP", 2_990_000, "USD");
        game = GameUser.openGame();
        // The mark is taken after openGame, so scripts sent during login and start-up never count
        // as answers.
        scriptsBefore = Cocos2dxJavascriptJavaBridge.getEvaluatedScripts().size();
    }

    @After
    public void close() {
        game.pause().stop().destroy();
    }

    static List<String> scriptsSince(int from) {
        List<String> all = Cocos2dxJavascriptJavaBridge.getEvaluatedScripts();
        // Returns a view into the bridge's list from the mark onward; callers read it at once
        // rather than keep it.
        return all.subList(from, all.size());
    }

    private boolean told(String call) {
        // The match is by prefix, so a name also matches any call whose name begins with it.
        for (String s : scriptsSince(scriptsBefore)) if (s.startsWith("NativeCallBack." + call)) return true;
        return false;
    }

    private static boolean rewardShown() {
        // Only the newest dialog is looked at; an older dialog still showing is not seen.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing();
    }

    private void queryPrices() {
        // coin_600 is asked for even though the store was never given it.
        AppActivity.callNativeQueryPrice("[\"coin_100\",\"limited_gift\",\"coin_600\"]");
        await(() -> told("onReceiveNativePrice"));
    }

    @Test
    public void j37_priceQueryTellsTheGameEachPriceAndCachesSubscriptions() {
        queryPrices();
        String reply = null;
        // The last matching script wins if the price reply was sent more than once.
        for (String s : scriptsSince(scriptsBefore)) if (s.startsWith("NativeCallBack.onReceiveNativePrice")) reply = s;
        // The argument is a JSON string literal. The text between the first '(' and the final
        // character is parsed once into a Java string, and that string is then parsed as the price
        // map.
        String json = new Gson().fromJson(reply.substring(reply.indexOf('(') + 1, reply.length() - 1), String.class);
        HashMap<?, ?> prices = new Gson().fromJson(json, HashMap.class);
        assertTrue(((String) prices.get("coin_100")).endsWith("$0.99")); // "US$" outside the US
        assertTrue(((String) prices.get("limited_gift")).endsWith("$4.99"));
        assertEquals("", prices.get("coin_600")); // not sold by the store: still one entry per id

        // Subscriptions are only cached: buying one afterwards finds it (no "query fail").
        AppActivity.callNativeQueryPriceSubscribe("[\"subscribe_test_1\"]");
        // No script reply is awaited for the subscription query; idling lets its result arrive
        // before the purchase below.
        idle();
        AppActivity.cocosSubscribe("subscribe_test_1", "109");
        // testPurchase was not called before this flow, so it ends without payment and only the
        // re-enable call reaches the script.
        await(() -> told("rechargeCanClick")); // the unpaid flow ends cancelled
        assertFalse(rewardShown());
    }

    @Test
    public void j38_purchaseIsCheckedByTheServerThenRewardedAndTheGameTold() {
        queryPrices();
        // Queued before the recharge so that the billing flow it starts completes as paid.
        BillingClient.testPurchase();
        AppActivity.cocosRecharge("limited_gift", "7", 7);
        // Both must hold: the reward dialog is showing, and purchase_list is back to an empty JSON
        // object after the check.
        await(() -> rewardShown() && "{}".equals(SpUtils.INSTANCE.getString("purchase_list", "")));
        boolean reported = false; // the purchase goes to the analytics (Facebook's shown here)
        // The |= keeps the scan going over every log line; any line with the 4.99 amount passes.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FacebookAppEvents")) reported |= item.msg.contains(" purchase 4.99");
        assertTrue(reported);
        assertTrue(told("rechargeCanClick"));
        assertTrue(told("refreshRecharge"));
        // The default is true, so this passes only if false was actually stored.
        assertFalse(SpUtils.INSTANCE.getBoolean("isShowLimit", true));
    }

    @Test
    public void j38_unpaidFlowGrantsNothing() {
        queryPrices();
        AppActivity.cocosRecharge("coin_100", "1", -1);
        await(() -> told("rechargeCanClick"));
        // A further idle after the cancel gives any late reward dialog or refresh a chance to show
        // before the checks.
        idle();
        assertFalse(rewardShown());
        assertFalse(told("refreshRecharge"));
        // An empty string, not "{}": nothing was ever written to the list for an unpaid flow.
        assertEquals("", SpUtils.INSTANCE.getString("purchase_list", ""));
    }

    @Test
    public void j39_j40_subscriptionSwitchesOnVipAndSwitchesOffAds() {
        AppActivity.callNativeQueryPriceSubscribe("[\"subscribe_test_1\"]");
        idle();
        BillingClient.testPurchase();
        AppActivity.cocosSubscribe("subscribe_test_1", "109");
        await(() -> told("subscribeToSucceed"));
        assertTrue(rewardShown());
        // the verified subscription leaves the list (a restore query running meanwhile puts it back until the server answers it again)
        await(() -> "{}".equals(SpUtils.INSTANCE.getString("subscribe_list", "")));
        // The status the server gives is kept, and the game's ad requests are answered at once.
        await(() -> AppConfig.INSTANCE.getDingYue());
        // A fresh mark, so only the answers to this ad request are read.
        int before = Cocos2dxJavascriptJavaBridge.getEvaluatedScripts().size();
        AppActivity.showRewardedVideoAd("{}");
        idle();
        List<String> answer = scriptsSince(before);
        // With the subscription on, both answers come straight away and in this order, with no ad
        // shown.
        assertEquals("NativeCallBack.rewardDidSucceed()", answer.get(0));
        assertEquals("NativeCallBack.rewardedVideoAdDidClose()", answer.get(1));
        int ads = SpUtils.INSTANCE.getInt("adNum", 0);
        AppActivity.showExpressFullscreenVideo();
        // Six seconds of looper time are let pass so that a delayed interstitial, had one been
        // scheduled, would have run and raised adNum.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(ads, SpUtils.INSTANCE.getInt("adNum", 0)); // no interstitial
    }

    @Test
    public void j40_statusIsReadAgainOnResume() {
        // A stale true is stored by hand; resuming makes the app read the status again, and the
        // wait passes once it reads false.
        SpUtils.INSTANCE.putBoolean("dingYue", true); // left from an expired subscription
        game.pause().resume();
        await(() -> !AppConfig.INSTANCE.getDingYue());
    }
    @Test
    public void j41_purchaseLeftInTheStoreIsCheckedAndRewardedAtTheNextStart() {
        String[] order = new String[1];
        // An order is created on the server first; its number arrives through the callback.
        AppViewModel.Companion.getInstance().googleOrderCreate(game.get(), 1, 6, sn -> {
            order[0] = sn;
            return Unit.INSTANCE;
        }, () -> Unit.INSTANCE);
        await(() -> order[0] != null);
        // Paid in a run that ended before the app handled it: the store still holds it.
        BillingClient store = BillingClient.newBuilder(game.get()).setListener((r, p) -> { }).build();
        store.startConnection(new BillingClientStateListener() {
            public void onBillingSetupFinished(BillingResult r) { }
            public void onBillingServiceDisconnected() { }
        });
        ProductDetails[] product = new ProductDetails[1];
        // The details callback fills product[0]; the idle below delivers it before the flow is
        // launched.
        store.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(Collections.singletonList(
                QueryProductDetailsParams.Product.newBuilder().setProductId("coin_100")
                        .setProductType(BillingClient.ProductType.INAPP).build())).build(), (r, l) -> product[0] = l.get(0));
        idle();
        BillingClient.testPurchase();
        store.launchBillingFlow(game.get(), BillingFlowParams.newBuilder().setProductDetailsParamsList(Collections.singletonList(
                        BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(product[0]).build()))
                .setObfuscatedAccountId(order[0]).setObfuscatedProfileId(BillingClient.ProductType.INAPP).build());
        idle();
        // The game is destroyed before it has handled anything, so the purchase is left only in
        // the store.
        game.pause().stop().destroy();

        // A new game screen built with no intent; the wait below passes once the reward dialog
        // shows.
        game = Robolectric.buildActivity(AppActivity.class).setup();
        await(PayTest::rewardShown);
        assertEquals("{}", SpUtils.INSTANCE.getString("purchase_list", ""));
    }

    @Test
    public void j38_j41_orderTheServerDoesNotKnowIsDroppedWithoutRetryOrReward() {
        HashMap<String, String> stored = new HashMap<>();
        // A stored purchase under an order id the server has no record of.
        stored.put("G-unknown", "{\"orderId\":\"GPA.1\",\"packageName\":\"com.example.rensaro\",\"products\":[\"coin_100\"],"
                + "\"purchaseTime\":1,\"purchaseState\":1,\"purchaseToken\":\"t\",\"quantity\":1,\"acknowledged\":false}");
        SpUtils.INSTANCE.putString("purchase_list", new Gson().toJson(stored));
        game.pause().stop().destroy();
        game = Robolectric.buildActivity(AppActivity.class).setup();
        // The entry is dropped, so the list goes back to an empty object and no reward dialog
        // appears.
        await(() -> "{}".equals(SpUtils.INSTANCE.getString("purchase_list", "")));
        assertFalse(rewardShown());
    }

    @Test
    public void j43_weChatOrderIsCreatedButStaysUnpaid() {
        AppViewModel model = AppViewModel.Companion.getInstance();
        // Cleared first so the wait below sees the new order's number, not one left over from
        // earlier.
        model.setOutTradeNo("");
        model.wxOrderCreate(game.get(), 1);
        await(() -> !model.getOutTradeNo().isEmpty());
        boolean[] paid = new boolean[1];
        model.tradeQuery(map -> paid[0] = true);
        // No await is used here: the looper is pumped for a whole second of wall time, and paid
        // must still be false at the end.
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) idle();
        assertFalse(paid[0]);
    }
}
