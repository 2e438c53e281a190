/*
 * Drives LoginActivity and AgreementActivity under Robolectric against the test server, then
 * checks which screen each action starts and what it leaves in the SpUtils preferences. Most tests
 * build a fresh LoginActivity, act on its views, and then read the next started Intent through
 * Flow.nextScreen. They also read the stored keys agreement, token, login, kitty and channel.
 * Tests that skip the consent popup store agreement as true before building the activity, so those
 * two steps must stay in that order.
 */
package com.example.rensaro.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.example.rensaro.R;
import com.example.rensaro.TestServer;
import com.example.rensaro.ui.aty.AdoptActivity;
import com.example.rensaro.ui.aty.AgreementActivity;
import com.example.rensaro.ui.aty.AppActivity;
import com.example.rensaro.ui.aty.LoginActivity;
import com.example.rensaro.utils.DeviceIdUtils;
import com.example.rensaro.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** Privacy consent on the login screen, guest login, Facebook login. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * The app's preference store, written directly to set up each case and read back to check its
     * results.
     */
    private final SpUtils sp = SpUtils.INSTANCE;

    @Before
    public void setUp() {
        // Called before each test for its effect, with the returned base address unused here.
        TestServer.url();
    }

    /**
     * Looks the view up from the window's decor view after handing Flow.until the condition that
     * it is present, so views that appear after setup, such as the consent popup's text and
     * buttons, are found.
     */
    private static View find(LoginActivity login, int id) {
        Flow.until(() -> login.getWindow().getDecorView().findViewById(id) != null);
        return login.getWindow().getDecorView().findViewById(id);
    }

    @Test
    public void privacyPopupOpensBothPagesAndAcceptingShowsTheLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Before consent the guest login image is invisible, and accepting is what makes it
        // visible further down.
        assertEquals(View.INVISIBLE, login.findViewById(R.id.imageView).getVisibility());
        Spanned text = (Spanned) ((TextView) find(login, R.id.text_content)).getText();
        // The asserts below fix the order of the two links: links[0] opens AgreementActivity with
        // tagPage 2, which the agreement test maps to the user agreement title, and links[1] opens
        // it with tagPage 1, the privacy policy.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);

        links[0].onClick(login.findViewById(R.id.text_content));
        Intent page = Flow.nextScreen();
        assertEquals(AgreementActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(2, page.getIntExtra("tagPage", 0));
        links[1].onClick(login.findViewById(R.id.text_content));
        assertEquals(1, Flow.nextScreen().getIntExtra("tagPage", 0));

        find(login, R.id.tv_confirm).performClick();
        // Waits for the confirm button to leave the window before checking the stored flag and the
        // login views.
        Flow.until(() -> login.getWindow().getDecorView().findViewById(R.id.tv_confirm) == null);
        assertTrue(sp.getBoolean("agreement", false));
        assertEquals(View.VISIBLE, login.findViewById(R.id.imageView).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.image_agree_wit).getVisibility());
        // Accepting also stores dm_google as the channel.
        assertEquals("dm_google", sp.getString("channel", ""));
    }

    @Test
    public void decliningThePrivacyPopupClosesTheLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A long press on cancel must not close the screen; only the plain click below finishes
        // the activity, and declining leaves agreement unset.
        find(login, R.id.tv_cancel).performLongClick();
        assertFalse(login.isFinishing());

        find(login, R.id.tv_cancel).performClick();
        assertTrue(login.isFinishing());
        assertFalse(sp.getBoolean("agreement", false));
    }

    @Test
    public void guestLoginOfADeviceWithACatStoresItAndOpensTheGame() throws Exception {
        sp.putBoolean("agreement", true);
        sp.putString("deviceId", "login-returning");
        // Flow.adoptedBefore is told that this stored device ID already owns a cat named Tom, so
        // the guest login meets a returning device.
        Flow.adoptedBefore("login-returning", "Tom");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        login.findViewById(R.id.imageView).performClick();

        Intent next = Flow.nextScreen();
        assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
        // A returning device goes to AppActivity with login extra "1", the stored login record's
        // adoptFlag is false, and the cat is saved under kitty.
        assertEquals("1", next.getStringExtra("login"));
        assertFalse(sp.getString("token", "").isEmpty());
        assertTrue(sp.getString("login", "").contains("\"adoptFlag\":false"));
        assertTrue(sp.getString("kitty", "").contains("\"name\":\"Tom\""));
        assertTrue(login.isFinishing());
    }

    /** The device ID that the guest login sends: the time fallback is not Base64, and normalizes to itself. */
    @Test
    public void aDeviceIdThatIsNotBase64NormalizesToItself() throws Exception {
        sp.putString("deviceId", "1702857600000");
        assertEquals("1702857600000", DeviceIdUtils.normalizeDeviceId(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void guestLoginWithoutTheAgreementTickOnlyToasts() {
        sp.putBoolean("agreement", true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Tapping the tick clears it, so with consent stored but the tick off the guest login tap
        // must only toast, start nothing and store no token.
        login.findViewById(R.id.image_agree_wit).performClick();

        login.findViewById(R.id.imageView).performClick();

        assertEquals(login.getString(R.string.toast_please_agree_first), Flow.toast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("", sp.getString("token", ""));
    }

    @Test
    public void facebookLoginOfANewUserStoresTheSessionAndOpensAdoption() {
        sp.putBoolean("agreement", true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        // The click alone is expected to complete a Facebook login as a new user: loginType 4 is
        // stored in the login record, a token is saved, and AdoptActivity opens instead of the
        // game.
        login.findViewById(R.id.login_button).performClick();

        assertEquals(AdoptActivity.class.getName(), Flow.nextScreen().getComponent().getClassName());
        assertTrue(sp.getString("login", "").contains("\"loginType\":4"));
        assertFalse(sp.getString("token", "").isEmpty());
        assertTrue(login.isFinishing());
    }

    private static AgreementActivity page(Intent intent) {
        return Robolectric.buildActivity(AgreementActivity.class, intent).setup().get();
    }

    @Test
    public void agreementScreenShowsEachPageAndAGivenAddress() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AgreementActivity.class);
        // Each page is built from its own copy of the base Intent, so extras from one case don't
        // carry into the next.
        AgreementActivity privacy = page(new Intent(intent).putExtra("tagPage", 1));
        assertEquals(privacy.getString(R.string.privacy_policy), ((TextView) privacy.findViewById(R.id.text_title)).getText().toString());
        // tagPage 1 shows its text with the web view gone, while tagPage 4 hides the scroll view
        // and loads the url extra, which the shadow WebView reports as its last loaded URL.
        assertEquals(View.GONE, privacy.findViewById(R.id.web_view).getVisibility());
        AgreementActivity terms = page(new Intent(intent).putExtra("tagPage", 2));
        assertEquals(terms.getString(R.string.user_agreement), ((TextView) terms.findViewById(R.id.text_title)).getText().toString());

        AgreementActivity web = page(new Intent(intent).putExtra("tagPage", 4).putExtra("url", TestServer.url() + "help"));
        assertEquals(View.GONE, web.findViewById(R.id.scroll_view).getVisibility());
        assertEquals(TestServer.url() + "help", shadowOf((android.webkit.WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        web.findViewById(R.id.image_finish).performClick();
        assertTrue(web.isFinishing());
    }
}
