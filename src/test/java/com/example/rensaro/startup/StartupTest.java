/*
 * Runs Application.onCreate again after seeding the old "bm_share_data" preferences file. It
 * checks that the old values move into SpUtils and the old file is emptied, that the locale
 * follows the moved languageCode, and that a channel and a device id are stored, with the same id
 * exposed on the companion. It then stops a game screen and checks that a back time was recorded.
 */
package com.example.rensaro.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.example.rensaro.TestServer;
import com.example.rensaro.base.RensaRoApplication;
import com.example.rensaro.ui.aty.AppActivity;
import com.example.rensaro.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What the process start prepares, and what waits for the user's agreement. */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    private final SpUtils sp = SpUtils.INSTANCE;

    @Before
    public void setUp() {
        TestServer.url();
    }

    @Test
    public void processStartMovesOldSettingsAndStartsTheSdksOnceAgreed() {
        RensaRoApplication app = (RensaRoApplication) RuntimeEnvironment.getApplication();
        assertEquals("", sp.getString("channel", ""));
        assertEquals("", sp.getString("deviceId", ""));
        SharedPreferences old = app.getSharedPreferences("bm_share_data", 0);
        // commit writes synchronously, so the values are on disk before onCreate reads them.
        old.edit().putBoolean("agreement", true).putString("languageCode", "en").putString("token", "old").commit();

        // Robolectric already created the application once. This second call runs the start-up
        // steps again over the seeded file.
        app.onCreate();

        assertTrue(old.getAll().isEmpty());
        assertEquals("old", sp.getString("token", ""));
        assertEquals("en", app.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("dm_google", sp.getString("channel", ""));
        assertFalse(sp.getString("deviceId", "").isEmpty());
        assertEquals(sp.getString("deviceId", ""), RensaRoApplication.Companion.getDeviceIdCode());

        // Reset to 0, so the later > 0 check shows that pausing and stopping the game screen set
        // it.
        RensaRoApplication.Companion.setToBackTime(0L);
        sp.putString("adConfig", "{\"hotStartAdFlag\":1}");
        Robolectric.buildActivity(AppActivity.class).setup().pause().stop();
        assertTrue(RensaRoApplication.Companion.getToBackTime() > 0);
    }
}
