/*
 * Builds the starting point every settings test uses: a guest token from touristLogin, an adopted
 * cat saved under kitty, and the game screen started the way adoption starts it. Each step waits
 * with until for the stored value or view that the next step needs. later moves only the main
 * looper's clock, not the wall clock.
 */
package com.example.rensaro.settings;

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
import com.example.rensaro.viewmodel.SpreadViewModel;
import com.stx.xhb.androidx.XBanner;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/**
 * What the settings tests share: a guest who adopted a cat through the app's own login and
 * adoption screens, the game screen as adoption opens it, the views of the dialogs it shows and
 * what the game was told.
 */
final class Home {
    /**
     * Holds only static helpers.
     */
    private Home() {
    }

    /** Moves the app's clock on by ms, running what falls due. */
    static void later(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Guest login and adoption of the first starter cat, then the game screen adoption opens. */
    static AppActivity open() {
        // Called first so the server is in place for the login and adoption requests below.
        TestServer.url();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo()); // the cat's cry
        // A plain activity serves as the context touristLogin is given.
        Activity splash = Robolectric.buildActivity(Activity.class).setup().get();
        new SpreadViewModel().touristLogin(splash);
        // Login is done once a non-empty token is stored.
        until(5, () -> !SpUtils.INSTANCE.getString("token", "").isEmpty());
        AdoptActivity adopt = Robolectric.buildActivity(AdoptActivity.class).setup().get();
        // The XBanner's first child is its ViewPager; its adapter must hold cats before the adopt
        // button is tapped.
        ViewPager cats = (ViewPager) ((XBanner) adopt.findViewById(R.id.xBanner)).getChildAt(0);
        until(5, () -> cats.getAdapter() != null && cats.getAdapter().getCount() > 0);
        adopt.findViewById(R.id.imageView5).performClick();
        until(5, () -> view(R.id.edit_name) != null);
        ((EditText) view(R.id.edit_name)).setText("Mimi");
        sleep(800); // the sure button takes no tap in its first 800 ms
        view(R.id.imageSure).performClick();
        // Adoption is done once the cat is stored under kitty.
        until(5, () -> !SpUtils.INSTANCE.getString("kitty", "").isEmpty());
        // The login extra "1" matches the intent adoption starts, as AdoptTest checks.
        AppActivity game = Robolectric.buildActivity(AppActivity.class, new Intent().putExtra("login", "1"))
                .setup().get();
        TextView name = game.findViewById(R.id.fontTextView2);
        // The name plate filling in shows that the game screen has loaded the cat.
        until(5, () -> name.getText().length() > 0);
        return game;
    }

}
