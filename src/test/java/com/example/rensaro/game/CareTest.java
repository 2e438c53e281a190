package com.example.rensaro.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.rensaro.R;
import com.example.rensaro.ui.aty.AppActivity;
import com.example.rensaro.utils.DateUtils;
import com.example.rensaro.utils.SpUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J12 the needs tick, J15 feeding, J17 petting and bathing, J18 shovelling, J19 the other taps. */
@RunWith(RobolectricTestRunner.class)
public class CareTest {
    private static final long HOUR = 3_600_000L;

    @Before
    public void setUp() {
        Game.adopt("Mimi");
    }

    @Test
    public void theTickWearsTheNeedsDownForTheTimeGoneAndSavesTheCat() throws Exception {
        JSONObject cat = Game.kitty().put("currentFoodPercentage", 0.8).put("currentCleanPercentage", 0.8)
                .put("currentPoopsNumber", 0)
                .put("reDate", DateUtils.INSTANCE.longToDate(System.currentTimeMillis() - 2 * HOUR - 60_000));
        Game.store(cat);
        SpUtils.INSTANCE.putLong("quarter", System.currentTimeMillis() - HOUR - 60_000);
        SpUtils.INSTANCE.putLong("poopsTime", System.currentTimeMillis() - 2 * HOUR);
        Game.open();
        Game.until(5, () -> {
            try {
                return Game.kitty().getDouble("currentFoodPercentage") < 0.79;
            } catch (Exception e) {
                return false;
            }
        });
        JSONObject saved = Game.kitty();
        assertEquals(0.76, saved.getDouble("currentFoodPercentage"), 0.001); // four half hours
        assertEquals(1, saved.getInt("currentPoopsNumber"));
        assertEquals(0.8 - 0.05 - 4 * 0.01, saved.getDouble("currentCleanPercentage"), 0.001);
        assertTrue(SpUtils.INSTANCE.getLong("quarter", 0) > System.currentTimeMillis() - 60_000);
    }

    @Test
    public void aBowlTapFeedsTheFreeFoodAndTellsTheGame() throws Exception {
        Game.store(Game.kitty().put("currentFoodPercentage", 0.2));
        Game.open();
        AppActivity.isInitOkByCCC();
        int mark = Game.mark();
        AppActivity.clickFeedFoodAction();
        Game.until(5, () -> Game.told(mark, "onReciveNativeFood(\"-1\")"));
        assertTrue(Game.told(mark).contains("NativeCallBack.isCanUseProp(\"1,101\")"));
        assertEquals(0.5, Game.kitty().getDouble("currentFoodPercentage"), 0.001); // dry food: 30
        assertEquals("1", AppActivity.getCurrentBowlStatus("1"));
        AppActivity.StartFood();
        assertEquals("0", AppActivity.getCurrentBowlStatus("1"));
    }

    @Test
    public void pettingLoadsItsSceneAndEachStageRaisesTheMood() throws Exception {
        Game.store(Game.kitty().put("currentMoodPercentage", 0.1).put("currentCleanPercentage", 0.1));
        Game.open();
        int mark = Game.mark();
        AppActivity.clickRuaCat();
        Game.until(2, () -> Game.told(mark, "loadScene(2)"));
        AppActivity.ruaCatStage("1");
        Game.until(2, () -> {
            try {
                return Game.kitty().getDouble("currentMoodPercentage") > 0.29;
            } catch (Exception e) {
                return false;
            }
        });
        AppActivity.ruaCatStage("66");
        Game.until(2, () -> {
            try {
                return Game.kitty().getDouble("currentMoodPercentage") > 0.89;
            } catch (Exception e) {
                return false;
            }
        });
        assertTrue(SpUtils.INSTANCE.getString("ruaLong", "").length() > 0); // the cooldown's end

        AppActivity.bathCatStage("3"); // bathing: 2 mood and 16 clean a stage, 10 and 80 in all
        AppActivity.bathCatStage("66");
        Game.until(2, () -> {
            try {
                return Game.kitty().getDouble("currentCleanPercentage") > 0.57;
            } catch (Exception e) {
                return false;
            }
        });
        assertEquals(0.96, Game.kitty().getDouble("currentMoodPercentage"), 0.001);
    }

    @Test
    public void aBarItemNotOwnedIsBoughtWithCoinsAndGivenToTheCat() {
        AppActivity app = Game.open().get();
        AppActivity.isInitOkByCCC();
        app.findViewById(R.id.image_food).performClick();
        RecyclerView bar = app.findViewById(R.id.recycler_tab);
        Game.until(5, () -> bar.getAdapter().getItemCount() > 1);
        bar.scrollToPosition(1);
        bar.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 1080, 300);
        int mark = Game.mark();
        bar.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.text_coin).performClick();
        Game.until(5, () -> Game.told(mark, "onReciveNativeUseProp("));
        assertTrue(Game.told(mark).toString(), Game.told(mark, "addGold(-"));
    }

    private static int told(int mark, String call) {
        return (int) Game.told(mark).stream().filter(s -> s.startsWith("NativeCallBack." + call)).count();
    }

    @Test
    public void shovellingWithoutPoopOnlyToastsAndWithPoopCleans() throws Exception {
        Game.store(Game.kitty().put("currentPoopsNumber", 0));
        Game.open();
        int mark = Game.mark();
        AppActivity.clickShovelShit();
        String nothing = RuntimeEnvironment.getApplication().getString(R.string.toast_master_meow);
        Game.until(2, () -> nothing.equals(Game.toast()));
        assertFalse(Game.told(mark, "onReciveNativeClean()"));

        SpUtils.INSTANCE.putBoolean("guide", true);
        Game.store(Game.kitty().put("currentPoopsNumber", 2).put("currentCleanPercentage", 0.5));
        Game.open();
        AppActivity.isInitOkByCCC();
        AppActivity.clickShovelShit();
        Game.until(2, () -> Game.told(mark, "onReciveNativeClean()"));
        assertEquals(0, Game.kitty().getInt("currentPoopsNumber"));
        assertEquals(0.6, Game.kitty().getDouble("currentCleanPercentage"), 0.001); // 5 a poop
    }

    @Test
    public void theGameReadsTheStatsAndTheWindowBubbleAndToastTaps() throws Exception {
        Game.store(Game.kitty().put("currentWaterPercentage", 0.456)
                .put("kittyLocation", Game.kitty().getJSONObject("kittyLocation")
                        .put("status", new JSONObject().put("imageUrl", "bubble_eat").put("toast", "I am hungry"))));
        Game.open();
        assertEquals(45, AppActivity.transmitPercentage(3));
        assertEquals(0, AppActivity.transmitPercentage(9));
        AppActivity.clickCatBubble();
        Game.until(2, () -> "I am hungry".equals(Game.toast()));
        AppActivity.isInitOkByCCC();
        int mark = Game.mark();
        AppActivity.clickWindow(true);
        Game.until(2, () -> Game.told(mark, "catInfoByNative("));
        assertTrue(Game.kitty().getBoolean("isOpenWindow"));
        AppActivity.showToast("hello");
        Game.until(2, () -> "hello".equals(Game.toast()));
    }
}
