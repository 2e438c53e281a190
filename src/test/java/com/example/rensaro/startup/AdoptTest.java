/*
 * Runs the adoption screen alone with a visitor token from Flow. It chooses the second of two
 * starter cats, checks that a blank name is refused, then adopts with a padded name and the male
 * choice. It then checks that the game screen is started with login "1" and that adoption
 * finishes. It also checks that the stored kitty JSON carries the trimmed name and the chosen
 * cat's sex, color and variety.
 */
package com.example.rensaro.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.example.rensaro.R;
import com.example.rensaro.TestServer;
import com.example.rensaro.ui.aty.AdoptActivity;
import com.example.rensaro.ui.aty.AppActivity;
import com.example.rensaro.utils.SpUtils;
import com.stx.xhb.androidx.XBanner;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Adopting a starter cat, naming it and choosing its sex. */
@RunWith(RobolectricTestRunner.class)
public class AdoptTest {
    /**
     * Storage shared with the app, used both to seed the token and to read the adopted cat.
     */
    private final SpUtils sp = SpUtils.INSTANCE;

    @Before
    public void setUp() {
        TestServer.url();
        // Every sound the app plays reports a length of one second.
        ShadowMediaPlayer.setMediaInfoProvider(cry -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    private static View find(AdoptActivity adopt, int id) {
        // Waits until the view exists in the window before returning it, since dialog views appear
        // only after a tap.
        Flow.until(() -> adopt.getWindow().getDecorView().findViewById(id) != null);
        return adopt.getWindow().getDecorView().findViewById(id);
    }

    @Test
    public void adoptingTheSecondStarterCatSyncsItAndOpensTheGame() throws Exception {
        // Stores a visitor token from Flow so the screen acts for a logged-in guest.
        sp.putString("token", Flow.visitorToken("adopt-new"));
        AdoptActivity adopt = Robolectric.buildActivity(AdoptActivity.class).setup().get();
        ViewPager cats = (ViewPager) ((XBanner) adopt.findViewById(R.id.xBanner)).getChildAt(0);
        Flow.until(() -> cats.getAdapter().getCount() == 2);
        // Selects the second cat, whose details the stored kitty must carry.
        cats.setCurrentItem(1);

        adopt.findViewById(R.id.imageView5).performClick();
        EditText name = (EditText) find(adopt, R.id.edit_name);
        assertEquals("Kitty", name.getText().toString());
        // A name of only spaces is refused with a toast, and the name dialog stays open.
        name.setText("   ");
        find(adopt, R.id.imageSure).performClick();
        assertEquals(adopt.getString(R.string.please_give_the_cat_a_name), Flow.toast());
        assertNotNull(adopt.getWindow().getDecorView().findViewById(R.id.edit_name));

        // The surrounding spaces are trimmed, so "Luna" is stored.
        name.setText(" Luna ");
        find(adopt, R.id.image_male).performClick();
        // Real time must pass, since the sure button ignores taps in its first 800 ms.
        Thread.sleep(800);
        find(adopt, R.id.imageSure).performClick();

        Intent next = Flow.nextScreen();
        assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("login"));
        // Adoption finishes itself once it starts the game screen.
        assertTrue(adopt.isFinishing());
        JSONObject kitty = new JSONObject(sp.getString("kitty", ""));
        assertEquals("Luna", kitty.getString("name"));
        // The gender, color and variety strings are those the app stores for the male choice and
        // the second starter cat.
        assertEquals("雄性", kitty.getString("gender"));
        assertEquals("橘色", kitty.getString("color"));
        assertEquals("橘子猫", kitty.getString("variety"));
    }
}
