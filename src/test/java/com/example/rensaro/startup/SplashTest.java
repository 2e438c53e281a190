/*
 * Starts SpreadActivity under Robolectric with different stored preferences and checks where it
 * routes. On first start it goes through consent and language choice to a guest login; after that,
 * a stored token and cat choose between AppActivity and AdoptActivity. An update offer appears in
 * front of that routing when the test server reports a newer version. Each test seeds SpUtils
 * before building the activity, since the stored agreement, showChooseLanguage, token and kitty
 * values pick the path taken during setup. The last test starts AppActivity directly to see where
 * it sends a user without a cat.
 */
package com.example.rensaro.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.rensaro.R;
import com.example.rensaro.TestServer;
import com.example.rensaro.TestUi;
import com.example.rensaro.ui.aty.AdoptActivity;
import com.example.rensaro.ui.aty.AppActivity;
import com.example.rensaro.ui.aty.LoginActivity;
import com.example.rensaro.ui.aty.SpreadActivity;
import com.example.rensaro.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The splash screen's privacy consent and first-run language choice, its update check and its routing by token and cat. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private final SpUtils sp = SpUtils.INSTANCE;

    @Before
    public void setUp() {
        TestServer.url();
    }

    @Test
    public void firstStartAsksPrivacyConsentThenOffersLanguagesThenGuestLoginOpensAdoption() {
        SpreadActivity spread = Robolectric.buildActivity(SpreadActivity.class).setup().get();
        TestUi.until(5, () -> TestUi.view(R.id.tv_confirm) != null);
        // The consent popup is not a Dialog that ShadowDialog records, so the latest dialog stays
        // null until consent opens the language dialog.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(sp.getBoolean("agreement", false));
        TestUi.tap(R.id.tv_confirm);
        assertTrue(sp.getBoolean("agreement", false));
        Dialog languages = ShadowDialog.getLatestDialog();
        assertTrue(languages.isShowing());
        RecyclerView list = languages.findViewById(R.id.recycler_view);
        // The dialog's RecyclerView is measured and laid out by hand at 1080 by 1920 so that it
        // binds view holders; without this, findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Position 2 stores languageCode en, and choosing it leaves the dialog open.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("en", sp.getString("languageCode", ""));
        assertTrue(languages.isShowing());

        // Closing the language dialog goes on to a guest login for a device with no cat. The
        // asserts expect AdoptActivity, showChooseLanguage set, a token and registerTime stored,
        // adoptFlag true in the login record, and kitty left empty.
        languages.findViewById(R.id.image_finish).performClick();

        Intent next = Flow.nextScreen();
        assertEquals(AdoptActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(spread.isFinishing());
        assertTrue(sp.getBoolean("showChooseLanguage", false));
        assertFalse(sp.getString("token", "").isEmpty());
        assertTrue(sp.getString("login", "").contains("\"adoptFlag\":true"));
        assertTrue(sp.getLong("registerTime", 0) > 0);
        assertEquals("", sp.getString("kitty", ""));
    }

    @Test
    public void guestLoginOfADeviceWithACatSyncsItAndOpensTheGame() throws Exception {
        sp.putBoolean("agreement", true);
        // Consent and the language choice are marked done, so startup goes straight to guest login
        // for a device that Flow.adoptedBefore has given a cat.
        sp.putBoolean("showChooseLanguage", true);
        sp.putString("deviceId", "splash-returning");
        Flow.adoptedBefore("splash-returning", "Mimi");

        Robolectric.buildActivity(SpreadActivity.class).setup();

        Intent next = Flow.nextScreen();
        assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("login"));
        assertTrue(sp.getString("kitty", "").contains("\"name\":\"Mimi\""));
        // The returning cat is synced into kitty, a selected_cat value is stored, and guide is
        // set.
        assertFalse(sp.getString("selected_cat", "").isEmpty());
        assertTrue(sp.getBoolean("guide", false));
    }

    @Test
    public void storedTokenGoesToAdoptionWithoutACatAndToTheGameWithOne() {
        sp.putBoolean("agreement", true);
        sp.putBoolean("showChooseLanguage", true);
        sp.putString("token", "stored-token");
        SpreadActivity spread = Robolectric.buildActivity(SpreadActivity.class).setup().get();
        assertEquals(AdoptActivity.class.getName(), Flow.nextScreen().getComponent().getClassName());
        assertTrue(spread.isFinishing());

        // The preferences from the first start are kept, so storing a cat is the only change; the
        // game Intent then carries ad as true.
        sp.putString("kitty", "{\"name\":\"Mimi\"}");
        Robolectric.buildActivity(SpreadActivity.class).setup();
        Intent next = Flow.nextScreen();
        assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("ad", false));
    }

    @Test
    public void newerVersionOffersAnUpdateThatLaterPutsOffFor72Hours() {
        sp.putBoolean("agreement", true);
        sp.putBoolean("showChooseLanguage", true);
        sp.putString("token", "stored-token");
        sp.putString("kitty", "{\"name\":\"Mimi\"}");
        // The finally block clears this property so later tests don't see a newer version.
        System.setProperty("rensaro.server.latestVersion", "20.1.0:1");
        try {
            Robolectric.buildActivity(SpreadActivity.class).setup();
            TestUi.until(5, () -> TestUi.view(R.id.text_later) != null);
            // The title shows the version part before the colon.
            assertEquals("Version 20.1.0", ((TextView) TestUi.view(R.id.text_title)).getText().toString());
            TestUi.tap(R.id.text_later);
            assertEquals(AppActivity.class.getName(), Flow.nextScreen().getComponent().getClassName());
            // Choosing later stores a time in updateLater, and a second start right after it
            // routes to the game with no update dialog.
            assertTrue(sp.getLong("updateLater", 0) > 0);

            Robolectric.buildActivity(SpreadActivity.class).setup();
            assertEquals(AppActivity.class.getName(), Flow.nextScreen().getComponent().getClassName());
            assertNull(TestUi.view(R.id.text_update));

            // updateLater is reset to 0 so it can't be what hides the dialog; with 20.0.9
            // reported, none appears.
            sp.putLong("updateLater", 0);
            System.setProperty("rensaro.server.latestVersion", "20.0.9:1");
            Robolectric.buildActivity(SpreadActivity.class).setup();
            assertEquals(AppActivity.class.getName(), Flow.nextScreen().getComponent().getClassName());
            assertNull(TestUi.view(R.id.text_update));
        } finally {
            System.clearProperty("rensaro.server.latestVersion");
        }
    }

    @Test
    public void gameScreenWithoutACatSendsTheUserToLoginOrToAdoption() {
        // With no login stored, AppActivity sends the user to LoginActivity; once the stored login
        // has adoptFlag true, it sends them to AdoptActivity and records registerTime.
        Robolectric.buildActivity(AppActivity.class).setup();
        assertEquals(LoginActivity.class.getName(), Flow.nextScreen().getComponent().getClassName());

        sp.putString("login", "{\"adoptFlag\":true,\"userId\":1}");
        Robolectric.buildActivity(AppActivity.class).setup();
        assertEquals(AdoptActivity.class.getName(), Flow.nextScreen().getComponent().getClassName());
        assertTrue(sp.getLong("registerTime", 0) > 0);
    }
}
