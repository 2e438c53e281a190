/*
 * Checks that ending a session clears the session preferences and returns to LoginActivity. It
 * covers three ways out: the login failure dialog after an expired token, the account dialog's
 * logout, and the account dialog's sync. A last test checks that the session headers are kept off
 * requests made through WxService. setUp fills every SESSION key with "{}" and sets guide, so
 * assertLoggedOut can tell a cleared store from an untouched one.
 */
package com.example.rensaro.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.example.rensaro.R;
import com.example.rensaro.api.NetworkApiKt;
import com.example.rensaro.api.WxService;
import com.example.rensaro.bean.Kitty;
import com.example.rensaro.TestServer;
import com.example.rensaro.ui.aty.AdoptActivity;
import com.example.rensaro.ui.aty.LoginActivity;
import com.example.rensaro.ui.dialog.DialogUtils;
import com.example.rensaro.utils.SpUtils;
import com.example.rensaro.viewmodel.AppViewModel;
import com.stx.xhb.androidx.XBanner;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/** An expired session (status 17012) and the two ways out of an account. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    /**
     * Preference keys that make up a stored session; each is seeded with "{}" and must read back
     * as "" after a logout.
     */
    private static final String[] SESSION = {"login", "token", "kitty", "sdcard", "youli", "poopsTime", "quarter"};
    private final SpUtils sp = SpUtils.INSTANCE;

    @Before
    public void setUp() {
        TestServer.url();
        // Every media source reports a 1000 ms duration and no preparation delay, so sounds the
        // screens play can be prepared under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(cry -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // DialogUtils is a single shared instance, so its login failure flag is reset before each
        // test; the first test expects it false again after logout.
        DialogUtils.INSTANCE.setLoginFailure(false);
        for (String key : SESSION) sp.putString(key, "{}");
        sp.putBoolean("guide", true);
    }

    private static View find(Activity activity, int id) {
        Flow.until(() -> activity.getWindow().getDecorView().findViewById(id) != null);
        return activity.getWindow().getDecorView().findViewById(id);
    }

    private void assertLoggedOut() {
        for (String key : SESSION) assertEquals(key, "", sp.getString(key, ""));
        // The guide flag seeded in setUp must also be cleared by logging out.
        assertTrue(!sp.getBoolean("guide", false));
        Intent next = Flow.nextScreen();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void expiredTokenShowsTheLoginFailureDialogWhoseLogoutEndsTheSession() {
        sp.putString("token", "expired");
        // With the kitty key removed and the expired token stored, AdoptActivity is the screen
        // used; the taps on imageView5 and imageSure lead to the dialog whose logout button is
        // pressed.
        sp.remove("kitty");
        AdoptActivity adopt = Robolectric.buildActivity(AdoptActivity.class).setup().get();
        // The XBanner's first child is cast to its ViewPager, and waiting for a non-empty adapter
        // lets the cat list arrive before the taps.
        ViewPager cats = (ViewPager) ((XBanner) adopt.findViewById(R.id.xBanner)).getChildAt(0);
        Flow.until(() -> cats.getAdapter().getCount() > 0);
        adopt.findViewById(R.id.imageView5).performClick();
        find(adopt, R.id.imageSure).performClick();

        find(adopt, R.id.font_text_view_logout).performClick();

        assertLoggedOut();
        assertTrue(!DialogUtils.INSTANCE.isLoginFailure());
    }

    @Test
    public void accountDialogLogoutEndsTheSession() {
        // Places registration 25 hours (90,000,000 ms) in the past before the account dialog is
        // shown on a plain Activity.
        sp.putLong("registerTime", System.currentTimeMillis() - 25 * 3600_000L);
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        new AppViewModel().showBindDialog(game);

        find(game, R.id.imageView9).performClick();

        assertLoggedOut();
    }

    @Test
    public void accountDialogSyncLogsOutOnceTheServerTakesTheCat() throws Exception {
        sp.putString("token", Flow.visitorToken("session-sync"));
        sp.putLong("registerTime", System.currentTimeMillis() - 25 * 3600_000L);
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        AppViewModel viewModel = new AppViewModel();
        Kitty cat = new Kitty();
        cat.setName("Mimi");
        // A visitor token for the session-sync device and a cat named Mimi in the view model's
        // live data give the sync something to send. Unlike assertLoggedOut, only token and login
        // are checked here, along with the outLogin flag.
        viewModel.getKittyLiveData().setValue(cat);
        viewModel.showBindDialog(game);

        find(game, R.id.imageView8).performClick();

        assertEquals(LoginActivity.class.getName(), Flow.nextScreen().getComponent().getClassName());
        assertEquals("", sp.getString("token", ""));
        assertEquals("", sp.getString("login", ""));
        assertTrue(sp.getBoolean("outLogin", false));
    }

    /** The app's client calls a third-party host too (wxService): the session's token and user id are not sent there. */
    @Test
    public void theSessionGoesOnlyToTheGameServer() throws Exception {
        sp.putString("token", "secret");
        sp.putString("login", "{\"userId\":7}");
        // A one-element array lets the handler lambda hand the received headers back to the test.
        Headers[] heard = new Headers[1];
        // Port 0 lets the system pick a free port, which getAddress reports when the WxService
        // base URL is built.
        HttpServer other = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        other.createContext("/", exchange -> {
            heard[0] = exchange.getRequestHeaders();
            byte[] body = "{}".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        other.start();
        try {
            WxService.Companion.setWxURl("http://127.0.0.1:" + other.getAddress().getPort() + "/sns/");
            // accessToken is a Kotlin suspend function, so Java calls it with the coroutine's
            // continuation as its last argument inside runBlocking.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, done) -> NetworkApiKt.getWxService().accessToken(done));
        } finally {
            // Stops the server with no delay, whether or not the call succeeded.
            other.stop(0);
        }
        // The appType header still reaches the other host, while np-token and userId must not.
        assertEquals("39", heard[0].getFirst("appType"));
        assertNull(heard[0].getFirst("np-token"));
        assertNull(heard[0].getFirst("userId"));
    }
}
