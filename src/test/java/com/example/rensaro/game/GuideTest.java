/*
 * Drives the popups that appear once the game's scene is shown. For a new player they form the
 * six-step guide. For a returning player they form a queue of offers ending in the sign-in and the
 * VIP offer, or, for a subscriber, no VIP offer. The stored "guide" flag chooses between the two
 * paths. Dialogs are found through DialogX's running-dialog list or by view id through TestUi, and
 * each wait goes through TestUi.until.
 */
package com.example.rensaro.game;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.example.rensaro.R;
import com.example.rensaro.TestUi;
import com.example.rensaro.config.AppConfig;
import com.example.rensaro.items.Cat;
import com.example.rensaro.ui.aty.AppActivity;
import com.example.rensaro.utils.SpUtils;
import com.android.billingclient.api.BillingClient;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.dialogs.GuideDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The start-up popups once the scene shows, the first-run guide. */
@RunWith(RobolectricTestRunner.class)
public class GuideTest {

    @Before
    public void setUp() {
        Game.adopt("Mimi");
    }

    @Test
    public void theFirstRunGuideFeedsWatersBathesShovelsThenOpensTheHandbook() {
        AppActivity app = Game.open().get();
        int mark = TestUi.mark();
        // The game's call when its scene is shown. It starts the popup sequence that the rest of
        // the test walks through.
        AppActivity.noticeNativeShowUI();
        List<BaseDialog> seen = new ArrayList<>();
        // Each step waits for a guide dialog not seen before, taps its background mask with
        // view_top as the clicked view, then dismisses it so the next step can appear.
        for (int step = 1; step <= 6; step++) {
            // A one-slot array, because the lambda cannot assign a local variable.
            GuideDialog[] guide = new GuideDialog[1];
            TestUi.until(6, () -> (guide[0] = newGuide(seen)) != null);
            // Recording the dialog makes later steps skip it even if it is still in the running
            // list.
            seen.add(guide[0]);
            View mask = app.findViewById(R.id.view_top);
            guide[0].getOnBackgroundMaskClickListener().onClick((CustomDialog) guide[0], mask);
            guide[0].dismiss();
        }
        // Once all six steps are done, the game is told the guide is complete, after the food,
        // water and clean calls checked below.
        TestUi.until(6, () -> TestUi.told(mark, "completedNativeGuide(true)"));
        List<String> told = TestUi.told(mark);
        assertTrue(told.contains("NativeCallBack.onReciveNativeFood(\"-1\")"));
        assertTrue(told.contains("NativeCallBack.onReciveNativeWater(\"-1\")"));
        assertTrue(told.contains("NativeCallBack.onReciveNativeClean()"));
        assertTrue(SpUtils.INSTANCE.getBoolean("guide", false));
    }

    /**
     * Returns the first running GuideDialog not yet in seen, or null while the next step has not
     * appeared, which keeps the until loop waiting.
     */
    private static GuideDialog newGuide(List<BaseDialog> seen) {
        for (BaseDialog d : BaseDialog.getRunningDialogList()) {
            if (d instanceof GuideDialog && !seen.contains(d)) return (GuideDialog) d;
        }
        return null;
    }

    @Test
    public void aReturningPlayerGoesThroughTheWholeQueueToTheVipOffer() {
        // With the guide flag set, the first-run guide is skipped and the returning player's queue
        // runs instead.
        SpUtils.INSTANCE.putBoolean("guide", true);
        AppActivity app = Game.open().get();
        int mark = TestUi.mark();
        AppActivity.noticeNativeShowUI();
        assertEquals(View.VISIBLE, app.findViewById(R.id.group_all_layout).getVisibility());
        TestUi.tap(R.id.image_finish); // the newcomer gift, left for later
        // no subscriber coins (customOrder4), the limited gift, the travel info, then the sign-in
        TestUi.until(5, () -> TestUi.view(R.id.image_icon_dialog2_clone) != null);
        assertEquals(View.VISIBLE, app.findViewById(R.id.limit_group).getVisibility());
        assertTrue(SpUtils.INSTANCE.getString("youli", "").contains("travelStatus"));
        // The VIP offer must not appear before the sign-in dialog is tapped.
        assertFalse(TestUi.told(mark, "showVipView()"));
        TestUi.tap(R.id.image_icon_dialog2_clone);
        TestUi.until(5, () -> TestUi.told(mark, "showVipView()"));
    }

    @Test
    public void aSubscriberTakesTheDailyCoinsAndIsOfferedNoVip() {
        SpUtils.INSTANCE.putBoolean("guide", true);
        Game.open();
        // Registers a subscription product for the price query on the next line to find.
        BillingClient.testAddProduct("subscribe_test_1", BillingClient.ProductType.SUBS, "VIP", 2_990_000, "USD");
        AppActivity.callNativeQueryPriceSubscribe("[\"subscribe_test_1\"]");
        // Lets the query's results reach the main thread before the purchase starts.
        shadowOf(getMainLooper()).idle();
        BillingClient.testPurchase();
        AppActivity.cocosSubscribe("subscribe_test_1", "109");
        accept();
        // Waits until the app records the subscription.
        TestUi.until(5, AppConfig.INSTANCE::getDingYue);
        SpUtils.INSTANCE.putBoolean("dingYue", false); // order3 reads it again
        int mark = TestUi.mark();
        AppActivity.noticeNativeShowUI();
        TestUi.tap(R.id.image_finish);
        accept(); // the subscriber's coins of the day (customOrder4)
        // The sign-in dialog is tapped, then the test waits for the subscription flag to be read
        // as set again. Only after that is the absence of a VIP call asserted.
        TestUi.tap(R.id.image_icon_dialog2_clone);
        TestUi.until(5, AppConfig.INSTANCE::getDingYue);
        assertFalse(TestUi.told(mark, "showVipView()"));
    }

    /**
     * The accept button carries one of two ids depending on the dialog shown. This waits for
     * either one and taps image_accept when it exists, otherwise image_accept_2.
     */
    private static void accept() {
        TestUi.until(5, () -> TestUi.view(R.id.image_accept) != null || TestUi.view(R.id.image_accept_2) != null);
        TestUi.tap(TestUi.view(R.id.image_accept) != null ? R.id.image_accept : R.id.image_accept_2);
    }
}
