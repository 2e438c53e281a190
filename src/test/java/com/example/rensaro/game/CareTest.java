package com.example.rensaro.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
import org.robolectric.shadows.ShadowToast;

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
        Game.store(Game.kitty().put("currentMoodPercentage", 0.1));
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
        int again = Game.mark();
        AppActivity.clickRuaCat(); // cooling down
        Game.told(again);
        assertFalse(Game.told(again, "loadScene(2)"));
    }

    @Test
    public void shovellingWithoutPoopOnlyToastsAndWithPoopCleans() throws Exception {
        Game.open();
        int mark = Game.mark();
        AppActivity.clickShovelShit();
        Game.told(mark);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.toast_master_meow),
                ShadowToast.getTextOfLatestToast());
        assertFalse(Game.told(mark, "onReciveNativeClean()"));

        SpUtils.INSTANCE.putBoolean("guide", true);
        Game.store(Game.kitty().put("currentPoopsNumber", 2));
        Game.open();
        AppActivity.clickShovelShit();
        Game.until(2, () -> Game.told(mark, "onReciveNativeClean()"));
        assertEquals(0, Game.kitty().getInt("currentPoopsNumber"));
    }

    @Test
    public void theGameReadsTheStatsAndTheWindowBubbleAndShakeTaps() throws Exception {
        Game.store(Game.kitty().put("currentWaterPercentage", 0.456)
                .put("kittyLocation", Game.kitty().getJSONObject("kittyLocation")
                        .put("status", new JSONObject().put("imageUrl", "bubble_eat").put("toast", "I am hungry"))));
        Game.open();
        assertEquals(45, AppActivity.transmitPercentage(3));
        assertEquals(0, AppActivity.transmitPercentage(9));
        AppActivity.clickCatBubble();
        Game.until(2, () -> "I am hungry".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        AppActivity.isInitOkByCCC();
        int mark = Game.mark();
        AppActivity.clickWindow(true);
        Game.until(2, () -> Game.told(mark, "catInfoByNative("));
        assertTrue(Game.kitty().getBoolean("isOpenWindow"));
        AppActivity.showToast("hello");
        Game.until(2, () -> "hello".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }
}
