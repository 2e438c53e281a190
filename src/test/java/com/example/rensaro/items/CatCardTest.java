package com.example.rensaro.items;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.rensaro.R;
import com.example.rensaro.TestServer;
import com.example.rensaro.TestUi;
import com.example.rensaro.bean.ComeBackGainBean;
import com.example.rensaro.bean.Kitty;
import com.example.rensaro.ui.aty.AppActivity;
import com.example.rensaro.ui.dialog.ClaimRewardsReturnCallback;
import com.example.rensaro.viewmodel.ComebackGainAdSuccess;
import com.example.rensaro.utils.DateUtils;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The ID card and the renames, the trip and the home-coming reward. */
@RunWith(RobolectricTestRunner.class)
public class CatCardTest {
    private AppActivity game;

    @Before
    public void setUp() {
        game = Cat.adoptAndOpen("Mimi");
    }

    @Test
    public void theIdCardRenamesTheCatOnTheServerAndOnTheScreen() throws Exception {
        AppActivity.clickPicture();
        TestUi.until(5, () -> TestUi.view(R.id.text_name) != null);
        assertTrue(((TextView) TestUi.view(R.id.text_name)).getText().toString().endsWith("Mimi"));
        TestUi.tap(R.id.image_edit_dialog);
        TestUi.until(5, () -> TestUi.view(R.id.edit_text_name) != null);
        ((EditText) TestUi.view(R.id.edit_text_name)).setText("Tom");
        TestUi.tap(R.id.image_edit_save);
        TestUi.until(5, () -> "Tom".equals(Cat.vm(game).getKittyLiveData().getValue().getName()));
        assertEquals("Tom", Cat.stored("kitty").getString("name"));
        assertEquals("Tom", ((TextView) game.findViewById(R.id.fontTextView2)).getText().toString());
    }

    @Test
    public void aBlankNameIsRefusedAndALongOneCutToTenCharacters() {
        AppActivity.clickPicture();
        TestUi.tap(R.id.image_edit_dialog);
        TestUi.until(5, () -> TestUi.view(R.id.edit_text_name) != null);
        EditText edit = (EditText) TestUi.view(R.id.edit_text_name);
        edit.setText("   ");
        TestUi.tap(R.id.image_edit_save);
        assertEquals(game.getString(R.string.toast_cannot_be_empty), TestUi.toast());
        assertNotNull(TestUi.view(R.id.edit_text_name));
        edit.setText("ABCDEFGHIJKLMN");
        assertEquals("ABCDEFGHIJ", edit.getText().toString());
    }

    @Test
    public void theGameAsksARenameOfTheCatOfItsColourAfterAnAd() throws Exception {
        String colour = Cat.vm(game).getKittyLiveData().getValue().getColor();
        int mark = TestUi.mark();
        AppActivity.ChangeTheName(colour);
        TestUi.until(5, () -> TestUi.view(R.id.edit_text_name) != null);
        ((EditText) TestUi.view(R.id.edit_text_name)).setText("Kiki");
        TestUi.tap(R.id.image_edit_save);
        TestUi.until(5, () -> TestUi.told(mark, "NameChanged"));
        assertEquals("Kiki", Cat.stored("kitty").getString("name"));

        AppActivity.ChangeTheName(colour + "x"); // another cat's colour: the game hears, this cat keeps its name
        TestUi.until(5, () -> TestUi.view(R.id.edit_text_name) != null);
        ((EditText) TestUi.view(R.id.edit_text_name)).setText("Other");
        TestUi.tap(R.id.image_edit_save);
        TestUi.until(5, () -> TestUi.told(mark, "NameChanged(\"Other\")"));
        assertEquals("Kiki", Cat.stored("kitty").getString("name"));
    }

    @Test
    public void theHomeComingRewardIsClaimedThenDoubledWithAnAd() throws Exception {
        Cat.vm(game).travelV2Info();
        TestUi.until(5, () -> !com.example.rensaro.utils.SpUtils.INSTANCE.getString("youli", "").isEmpty());
        Cat.vm(game).comebackGain();
        TestUi.until(5, () -> TestUi.view(R.id.text_sure) != null);
        assertEquals("0", Cat.vm(game).getKittyLiveData().getValue().getCatGoOutInfo().getHomeTime());
        TestUi.tap(R.id.text_sure);
        TestUi.until(5, () -> TestUi.view(R.id.text_clone_box) != null && TestUi.view(R.id.text_sure) == null);
        assertFalse(TestUi.view(R.id.text_title_name) == null);
        TestUi.tap(R.id.text_clone_box);
        TestUi.until(5, () -> TestUi.view(R.id.text_clone_box) == null);

        // a trip that brought nothing back: the claim's list is empty, and the dialog still shows
        new ClaimRewardsReturnCallback(game, Cat.vm(game)).success(new ArrayList<>());
        TestUi.until(5, () -> TestUi.view(R.id.text_clone_box) != null);
        new ComebackGainAdSuccess(list -> fail("an empty claim has no list to show")).invoke(new ComeBackGainBean());
    }

    @Test
    public void aTripTheGameStartsCountsDownThenTheCatComesHome() throws Exception {
        // The game's explore popup sends the cat to map 1 (30 minutes) by the server's clock set
        // back: the trip began all but 3 s ago.
        System.setProperty("rensaro.server.clockOffset", String.valueOf(-(30 * 60 - 3) * 1000L));
        try {
            assertTrue(Cat.startTrip(1).contains("\"travelStatus\":1"));
        } finally {
            System.clearProperty("rensaro.server.clockOffset");
        }
        int mark = TestUi.mark();
        float food = kitty().getCurrentFoodPercentage();
        AppActivity.ExploreChange();
        TestUi.until(5, () -> TestUi.told(mark, "showTravelTips"));
        List<String> told = Cocos2dxJavascriptJavaBridge.getEvaluatedScripts();
        assertTrue(told.get(told.size() - 1).contains("isShow\\\":true"));
        assertTrue(kitty().getCatGoOutInfo().isHome()); // isHome marks the cat as out
        assertFalse(((TextView) game.findViewById(R.id.text_daojishi)).getText().toString().isEmpty());

        // The wall clock passes the trip's end (homeTime, in seconds) before the looper runs on, so
        // the tick ends the trip once and every later ask is answered "ended"; then the looper runs
        // through the 5-second tick and the countdown's end (at most 5 s) in one step, the
        // countdown's ask answered after that end has run, as a device's network would.
        TestUi.sleep(Math.max(0, Long.parseLong(kitty().getCatGoOutInfo().getHomeTime()) * 1000 + 50 - System.currentTimeMillis()));
        synchronized (TestServer.answers()) {
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
        }
        TestUi.until(15, () -> !kitty().getCatGoOutInfo().isHome()); // the 5-second tick ends the trip
        assertEquals(food - 0.01f, kitty().getCurrentFoodPercentage(), 1e-4); // one 30-minute deduction
        TestUi.until(15, () -> TestUi.told(mark, "showExplorePopup")); // the countdown's end: the award waits
        assertEquals(View.VISIBLE, game.findViewById(R.id.text_lingqu).getVisibility());
    }

    /** While the cat is out, each interval that has passed is taken off once, however often it is counted. */
    @Test
    public void eachIntervalOfATripIsTakenOffOnce() {
        Cat.vm(game).getTravelBean().setValue(null); // no ratio: one interval a minute, 1% each
        kitty().setReDate(DateUtils.INSTANCE.longToDate(System.currentTimeMillis() - 3 * 60_000 - 30_000));
        float food = kitty().getCurrentFoodPercentage();
        Cat.vm(game).waichuValue();
        Cat.vm(game).waichuValue();
        assertEquals(food - 0.03f, kitty().getCurrentFoodPercentage(), 1e-4);
    }

    private Kitty kitty() {
        return Cat.vm(game).getKittyLiveData().getValue();
    }
}
