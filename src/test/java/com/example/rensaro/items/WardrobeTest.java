/*
 * Covers the game's calls for costumes, cat changes, skin expiry and room decoration, the
 * turntable badge driven by the ad config, and the pages, web views and store links the game
 * opens. Each test starts from Cat.adoptAndOpen. Results are read from the view model's cat, the
 * stored "kitty" and "adConfig" JSON, the calls sent to the game, and the activities the screen
 * starts, which next takes off Robolectric's queue one at a time.
 */
package com.example.rensaro.items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.example.rensaro.R;
import com.example.rensaro.TestUi;
import com.example.rensaro.ui.aty.AgreementActivity;
import com.example.rensaro.ui.aty.AppActivity;
import com.example.rensaro.ui.aty.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Costume, cat change and room decoration, expiry, red points from the ad config, pages and market from the game. */
@RunWith(RobolectricTestRunner.class)
public class WardrobeTest {
    private AppActivity game;

    @Before
    public void setUp() {
        game = Cat.adoptAndOpen("Mimi");
    }

    @Test
    public void theGameOpensAMiniGamePageTheMarketAndAWebPage() {
        // Jump type 1 opens WebActivity with the URL as requestUrl. Type 2 opens a VIEW intent for
        // the store package, with the given package name at the end of its data.
        AppActivity.unpackMiniGamesOrShopWithjumpType(1, "https://games.test/mini");
        Intent web = next();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://games.test/mini", web.getStringExtra("requestUrl"));

        AppActivity.unpackMiniGamesOrShopWithjumpType(2, "com.other.game");
        Intent market = next();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("com.android.vending", market.getPackage());
        assertTrue(market.getDataString().endsWith("com.other.game"));

        // Web URLs from the game open AgreementActivity with tagPage 4.
        AppActivity.noticeNativeOpenWebUrl("https://news.test/a");
        Intent page = next();
        assertEquals(AgreementActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(4, page.getIntExtra("tagPage", 0));
        // Building the page from that intent shows it loads the given URL into its WebView.
        AgreementActivity shown = org.robolectric.Robolectric.buildActivity(AgreementActivity.class, page).setup().get();
        assertEquals("https://news.test/a", shadowOf((android.webkit.WebView) shown.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void theGamesRedDotCallShowsTheTurntableBadgeFromTheAdConfig() throws Exception {
        // The red-dot call fetches the ad config. A luckyRedPoint of 2 goes with a visible
        // turntable badge.
        AppActivity.RedDotTransform();
        TestUi.until(5, () -> !com.example.rensaro.utils.SpUtils.INSTANCE.getString("adConfig", "").isEmpty());
        assertEquals(2, Cat.stored("adConfig").getInt("luckyRedPoint")); // no spin yet today
        assertEquals(View.VISIBLE, game.findViewById(R.id.image_tag_turntable).getVisibility());
    }

    @Test
    public void theChosenCostumeIsStoredAndACatChangeRefreshesTheCatAndTellsTheGame() throws Exception {
        // The costume id is set on the live cat and in the stored cat alike.
        AppActivity.PushCostumeID("10");
        TestUi.until(5, () -> "10".equals(Cat.vm(game).getKittyLiveData().getValue().getCostumeID()));
        assertEquals("10", Cat.stored("kitty").getString("costumeID"));

        // A wrong name here lets the refresh show itself when the title returns to "Mimi".
        Cat.vm(game).getKittyLiveData().getValue().setName("Old"); // the cat shown before the change
        AppActivity.noticeNativeCatReplacement(); // the server's cat wears nothing: the costume follows it
        TestUi.until(5, () -> "00000000".equals(Cat.vm(game).getKittyLiveData().getValue().getCostumeID()));
        TestUi.until(5, () -> "Mimi".equals(((android.widget.TextView) game.findViewById(R.id.fontTextView2)).getText().toString()));
        assertEquals("00000000", Cat.stored("kitty").getString("costumeID"));
        AppActivity.nativeTurnOffLight(); // lights off after the change: the cat falls asleep again
        // Read at once, without a wait, so the light-off call takes effect synchronously.
        assertTrue(Cat.vm(game).sleepBoolean());
    }

    @Test
    public void anExpiredCatIsToldThenRevertedToTheServersCat() {
        // A different name marks the cat on show, so the revert is visible when "Mimi" comes back.
        Cat.vm(game).getKittyLiveData().getValue().setName("Rented"); // the timed cat on show
        int mark = TestUi.mark();
        // The expiry notice opens a dialog. Its confirm button sends nativeNoticeChangeCatSkin and
        // puts back the server's cat.
        game.catSkinAdExp(""); // as the view model passes the expiry on
        TestUi.tap(R.id.font_text_sure);
        TestUi.until(5, () -> TestUi.told(mark, "nativeNoticeChangeCatSkin"));
        assertEquals("Mimi", Cat.vm(game).getKittyLiveData().getValue().getName());

        Cat.vm(game).getKittyLiveData().getValue().setName("Rented");
        // A second mark, so only the call made after the animation's end counts.
        int end = TestUi.mark();
        AppActivity.catExpireViewEnd(); // the game's expiry animation is over
        TestUi.until(5, () -> TestUi.told(end, "nativeNoticeChangeCatSkin"));
        assertEquals("Mimi", Cat.vm(game).getKittyLiveData().getValue().getName());
    }

    @Test
    public void theRenovationButtonTellsTheServerAndTheGameWhichSendsBackTheRoomsFitment() throws Exception {
        // Cleared so the wait below sees only a freshly fetched ad config.
        com.example.rensaro.utils.SpUtils.INSTANCE.putString("adConfig", "");
        int mark = TestUi.mark();
        game.findViewById(R.id.image_renovation).performClick();
        TestUi.until(5, () -> TestUi.told(mark, "onEnterFitment()"));
        TestUi.until(5, () -> !com.example.rensaro.utils.SpUtils.INSTANCE.getString("adConfig", "").isEmpty()); // act 40 answered: the ad config is asked again

        // Only the first fitment type is stored. A later message of another type leaves fitmentID
        // as it was.
        AppActivity.noticeFitmentInfo("{\"fitmentType\":\"3002001\",\"fitmentID\":\"10007\"}");
        TestUi.until(5, () -> "10007".equals(Cat.vm(game).getKittyLiveData().getValue().getFitmentID()));
        assertEquals("10007", Cat.stored("kitty").getString("fitmentID"));
        AppActivity.noticeFitmentInfo("{\"fitmentType\":\"3002002\",\"fitmentID\":\"20001\"}"); // another kind: not kept
        TestUi.until(1, () -> true);
        assertEquals("10007", Cat.stored("kitty").getString("fitmentID"));
    }

    /**
     * Waits for the next started activity and removes it from the queue, so each call returns the
     * one after it.
     */
    private Intent next() {
        TestUi.until(5, () -> shadowOf(game).peekNextStartedActivity() != null);
        return shadowOf(game).getNextStartedActivity();
    }
}
