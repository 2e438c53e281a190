/*
 * Brings a guest through the app's own login and adoption screens to the game screen, then gives
 * the item tests access to that screen. adoptAndOpen must run first. It records each game screen's
 * ActivityController in a weak map, and resume drives that controller through a pause-to-resume
 * cycle. vm reaches the screen's view model by reflection. startTrip posts straight to the server
 * with the stored token, and stored parses JSON that the app keeps in SpUtils.
 */
package com.example.rensaro.items;

import static android.os.Looper.getMainLooper;
import static com.example.rensaro.TestUi.sleep;
import static com.example.rensaro.TestUi.until;
import static com.example.rensaro.TestUi.view;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.example.rensaro.R;
import com.example.rensaro.TestServer;
import com.example.rensaro.ui.aty.AdoptActivity;
import com.example.rensaro.ui.aty.AppActivity;
import com.example.rensaro.utils.SpUtils;
import com.example.rensaro.viewmodel.AppViewModel;
import com.example.rensaro.viewmodel.SpreadViewModel;
import com.stx.xhb.androidx.XBanner;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * What the item and reward tests share: a guest who adopted a cat through the app's own login and
 * adoption screens, the game screen as adoption opens it, its dialogs and what the game was told.
 */
public final class Cat {
    private Cat() {
    }

    /** Guest login (splash) and adoption of the first starter cat, then the game screen. */
    public static AppActivity adoptAndOpen(String name) {
        // Called before any request is made. Its result is not used here.
        TestServer.url();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo()); // the cat's cry
        SpUtils.INSTANCE.putBoolean("agreement", true); // as the splash stores it: the SDKs start with the game screen
        // A bare Activity stands in as the splash screen, only as the context for the guest login.
        Activity splash = Robolectric.buildActivity(Activity.class).setup().get();
        new SpreadViewModel().touristLogin(splash);
        // Login is finished once the token is stored.
        until(5, () -> !SpUtils.INSTANCE.getString("token", "").isEmpty());
        AdoptActivity adopt = Robolectric.buildActivity(AdoptActivity.class).setup().get();
        // The banner's first child is taken as its ViewPager. The starter cats are listed once its
        // adapter has items.
        ViewPager cats = (ViewPager) ((XBanner) adopt.findViewById(R.id.xBanner)).getChildAt(0);
        until(5, () -> cats.getAdapter() != null && cats.getAdapter().getCount() > 0);
        // Picks the cat and opens the naming dialog that the next lines fill in.
        adopt.findViewById(R.id.imageView5).performClick();
        until(5, () -> view(R.id.edit_name) != null);
        ((EditText) view(R.id.edit_name)).setText(name);
        sleep(800); // the sure button takes no tap in its first 800 ms
        view(R.id.imageSure).performClick();
        // Adoption is done once the cat is stored under "kitty".
        until(5, () -> !SpUtils.INSTANCE.getString("kitty", "").isEmpty());
        org.robolectric.android.controller.ActivityController<AppActivity> c =
                Robolectric.buildActivity(AppActivity.class, new Intent().putExtra("login", "1")).setup();
        AppActivity game = c.get();
        // The controller is kept so resume can drive this screen's lifecycle later.
        controllers.put(game, c);
        TextView title = game.findViewById(R.id.fontTextView2);
        // The title fills in once the cat has loaded.
        until(5, () -> title.getText().length() > 0);
        return game;
    }

    /** The game screen's view model (the field the screen keeps it in). */
    public static AppViewModel vm(AppActivity game) {
        // If the field is renamed or retyped, this fails as an AssertionError instead of returning
        // null.
        try {
            java.lang.reflect.Field f = AppActivity.class.getDeclaredField("appViewModel");
            f.setAccessible(true);
            return (AppViewModel) f.get(game);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The game screen leaves the front and comes back (onPause, onResume). */
    public static void resume(AppActivity game) {
        // A screen not opened through adoptAndOpen has no entry here, so this path would throw a
        // NullPointerException.
        org.robolectric.android.controller.ActivityController<AppActivity> c = controllers.get(game);
        // A full stop-restart-resume cycle. The looper is idled afterwards so that work posted by
        // onResume runs before the caller checks anything.
        c.pause().stop().restart().start().resume();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Weak keys let a finished screen be collected, so screens from earlier tests are not kept
     * alive here.
     */
    private static final java.util.Map<AppActivity, org.robolectric.android.controller.ActivityController<AppActivity>> controllers = new java.util.WeakHashMap<>();

    /** The game's explore popup sends the cat on a trip to a map (the game's own call); the server's answer. */
    public static String startTrip(int map) throws java.io.IOException {
        // Sends the same request the explore popup would, with the body {"mapId":N} and the token
        // the game screen holds, without going through the UI.
        okhttp3.Request start = new okhttp3.Request.Builder().url(TestServer.url() + "overseas-desktop-cat/cat/travel/v2/start")
                .header("np-token", AppActivity.getToken())
                .post(okhttp3.RequestBody.create("{\"mapId\":" + map + "}", okhttp3.MediaType.get("application/json"))).build();
        // try-with-resources closes the response after its body is read.
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(start).execute()) {
            return response.body().string();
        }
    }

    public static JSONObject stored(String key) throws Exception {
        // A missing key yields an empty string, which JSONObject rejects with a JSONException.
        return new JSONObject(SpUtils.INSTANCE.getString(key, ""));
    }
}
