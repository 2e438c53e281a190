/*
 * Tests of the care actions on the game screen. Each test adopts a cat in setUp and edits the
 * stored cat JSON with Game.store before Game.open, since the screen reads it when it opens. It
 * then calls the AppActivity callbacks the game engine would call. Results are polled from
 * Game.kitty(), the TestUi.told log and toasts. Needs are stored as fractions from 0 to 1, so the
 * "30" of a bowl is 0.3. server calls the test server directly, to change server-side state such
 * as today's free bowls.
 */
package com.example.rensaro.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.rensaro.R;
import com.example.rensaro.TestServer;
import com.example.rensaro.TestUi;
import com.example.rensaro.ad.AppLovinMaxManager;
import com.example.rensaro.ui.aty.AppActivity;
import com.example.rensaro.utils.DateUtils;
import com.example.rensaro.utils.SpUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** The needs tick, feeding, petting and bathing, shovelling, the other taps. */
@RunWith(RobolectricTestRunner.class)
public class CareTest {
    private static final long HOUR = 3_600_000L;

    @Before
    public void setUp() {
        Game.adopt("Mimi");
    }

    @Test
    public void theTickWearsTheNeedsDownForTheTimeGoneAndSavesTheCat() throws Exception {
        // Time offsets: reDate is 121 minutes back, quarter 61 minutes back and poopsTime two
        // hours back. The asserts expect four whole half hours, so food goes from 0.8 to 0.76 at
        // 0.01 each. They expect one poop, and cleanliness losing 0.05 for it plus 0.04, down to
        // 0.71.
        JSONObject cat = Game.kitty().put("currentFoodPercentage", 0.8).put("currentCleanPercentage", 0.8)
                .put("currentPoopsNumber", 0)
                .put("reDate", DateUtils.INSTANCE.longToDate(System.currentTimeMillis() - 2 * HOUR - 60_000));
        Game.store(cat);
        SpUtils.INSTANCE.putLong("quarter", System.currentTimeMillis() - HOUR - 60_000);
        SpUtils.INSTANCE.putLong("poopsTime", System.currentTimeMillis() - 2 * HOUR);
        Game.open();
        // A failed read or parse counts as "not yet", so the poll keeps trying instead of failing
        // the test.
        TestUi.until(5, () -> {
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
        // The tick must have rewritten quarter within the last minute.
        assertTrue(SpUtils.INSTANCE.getLong("quarter", 0) > System.currentTimeMillis() - 60_000);
    }

    @Test
    public void aBowlTapFeedsTheFreeFoodAndTellsTheGame() throws Exception {
        Game.store(Game.kitty().put("currentFoodPercentage", 0.2));
        Game.open();
        // Sent before the taps whose replies to the game are checked in the told log.
        AppActivity.isInitOkByCCC();
        int mark = TestUi.mark();
        AppActivity.clickFeedFoodAction();
        TestUi.until(5, () -> TestUi.told(mark, "onReciveNativeFood(\"-1\")"));
        assertTrue(TestUi.told(mark).contains("NativeCallBack.isCanUseProp(\"1,101\")"));
        // 0.2 plus the dry food's 0.3 gives 0.5.
        assertEquals(0.5, Game.kitty().getDouble("currentFoodPercentage"), 0.001); // dry food: 30
        // The bowl reads "1" after feeding, until StartFood sets it back to "0".
        assertEquals("1", AppActivity.getCurrentBowlStatus("1"));
        AppActivity.StartFood();
        assertEquals("0", AppActivity.getCurrentBowlStatus("1"));
    }

    @Test
    public void pettingLoadsItsSceneAndEachStageRaisesTheMood() throws Exception {
        Game.store(Game.kitty().put("currentMoodPercentage", 0.1).put("currentCleanPercentage", 0.1));
        AppActivity app = Game.open().get();
        app.findViewById(R.id.image_mood_tab).performClick(); // the petting tab sells a good for the mood
        assertEquals(View.VISIBLE, row(app, 1).findViewById(R.id.text_mood_small).getVisibility());
        app.findViewById(R.id.image_bathe).performClick(); // the bath tab, after its two actions, one for cleanliness
        assertEquals(View.VISIBLE, row(app, 2).findViewById(R.id.text_bathe_small).getVisibility());
        int mark = TestUi.mark();
        AppActivity.clickRuaCat();
        TestUi.until(2, () -> TestUi.told(mark, "loadScene(2)"));
        // The first stage alone must lift mood from 0.1 past 0.29. The end stage "66" must then
        // take it past 0.89.
        AppActivity.ruaCatStage("1");
        TestUi.until(2, () -> {
            try {
                return Game.kitty().getDouble("currentMoodPercentage") > 0.29;
            } catch (Exception e) {
                return false;
            }
        });
        AppActivity.ruaCatStage("66");
        TestUi.until(2, () -> {
            try {
                return Game.kitty().getDouble("currentMoodPercentage") > 0.89;
            } catch (Exception e) {
                return false;
            }
        });
        // The refusal of the second petting depends on this stored cooldown.
        assertTrue(SpUtils.INSTANCE.getString("ruaLong", "").length() > 0); // the cooldown's end
        int again = TestUi.mark();
        AppActivity.clickRuaCat(); // inside the 10 minutes: refused
        assertFalse(TestUi.told(again, "loadScene("));

        AppActivity.bathCatStage("3"); // bathing: 2 mood and 16 clean a stage, 10 and 80 in all
        AppActivity.bathCatStage("66");
        TestUi.until(2, () -> {
            try {
                return Game.kitty().getDouble("currentCleanPercentage") > 0.57;
            } catch (Exception e) {
                return false;
            }
        });
        // 0.96 is the 0.9 the petting left plus 0.06 from the bath. The clean poll threshold of
        // 0.57 sits just under 0.1 + 3 × 0.16 = 0.58.
        assertEquals(0.96, Game.kitty().getDouble("currentMoodPercentage"), 0.001);
    }

    /** A petting or a bath that runs through all its stages gives its amount once: its end adds no more. */
    @Test
    public void aFullPettingAndAFullBathGiveTheirAmountOnce() throws Exception {
        Game.store(Game.kitty().put("currentMoodPercentage", 0.0).put("currentCleanPercentage", 0.0));
        Game.open().get();
        for (String stage : new String[] {"1", "2", "3", "4", "66"}) {
            AppActivity.ruaCatStage(stage);
        }
        for (String stage : new String[] {"1", "2", "3", "4", "5", "66"}) {
            AppActivity.bathCatStage(stage);
        }
        // From 0: petting gives 0.8 and five bath stages give 5 × 0.02, so 0.9. Clean is 5 × 0.16
        // = 0.8. If either "66" end added more, these totals would be exceeded.
        assertEquals(0.9, Game.kitty().getDouble("currentMoodPercentage"), 0.001);
        assertEquals(0.8, Game.kitty().getDouble("currentCleanPercentage"), 0.001);
    }

    @Test
    public void aBarItemNotOwnedIsBoughtWithCoinsAndGivenToTheCat() {
        AppActivity app = Game.open().get();
        AppActivity.isInitOkByCCC();
        app.findViewById(R.id.image_food).performClick();
        RecyclerView bar = app.findViewById(R.id.recycler_tab);
        // Row 1 exists only after the bar's items load, and it is laid out before its holder is
        // read.
        TestUi.until(5, () -> bar.getAdapter().getItemCount() > 1);
        bar.scrollToPosition(1);
        bar.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 1080, 300);
        int mark = TestUi.mark();
        // The coin label of an item not owned is tapped, which pays with coins.
        bar.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.text_coin).performClick();
        TestUi.until(5, () -> TestUi.told(mark, "onReciveNativeUseProp("));
        // The whole told log is the failure message, and the gold change must be negative.
        assertTrue(TestUi.told(mark).toString(), TestUi.told(mark, "addGold(-"));
    }

    /**
     * Counts the entries after mark that begin with "NativeCallBack." plus call, so a call sent
     * twice counts 2.
     */
    private static int told(int mark, String call) {
        return (int) TestUi.told(mark).stream().filter(s -> s.startsWith("NativeCallBack." + call)).count();
    }

    @Test
    public void shovellingWithoutPoopOnlyToastsAndWithPoopCleans() throws Exception {
        Game.store(Game.kitty().put("currentPoopsNumber", 0));
        Game.open();
        int mark = TestUi.mark();
        AppActivity.clickShovelShit();
        String nothing = RuntimeEnvironment.getApplication().getString(R.string.toast_master_meow);
        // With no poop, the only result is the toast_master_meow text, and nothing is sent to the
        // game.
        TestUi.until(2, () -> nothing.equals(TestUi.toast()));
        assertFalse(TestUi.told(mark, "onReciveNativeClean()"));

        // guide is set before the second opening; the cleaning path is checked only with it on.
        SpUtils.INSTANCE.putBoolean("guide", true);
        Game.store(Game.kitty().put("currentPoopsNumber", 2).put("currentCleanPercentage", 0.5));
        Game.open();
        AppActivity.isInitOkByCCC();
        AppActivity.clickShovelShit();
        TestUi.until(2, () -> TestUi.told(mark, "onReciveNativeClean()"));
        assertEquals(0, Game.kitty().getInt("currentPoopsNumber"));
        // Two poops at 0.05 each take cleanliness from 0.5 to 0.6.
        assertEquals(0.6, Game.kitty().getDouble("currentCleanPercentage"), 0.001); // 5 a poop
    }

    @Test
    public void theGameReadsTheStatsAndTheWindowBubbleAndToastTaps() throws Exception {
        Game.store(Game.kitty().put("currentWaterPercentage", 0.456)
                .put("kittyLocation", Game.kitty().getJSONObject("kittyLocation")
                        .put("status", new JSONObject().put("imageUrl", "bubble_eat").put("toast", "I am hungry"))));
        Game.open();
        // Water 0.456 is reported as 45: index 3 reads water, and the value is truncated, not
        // rounded to 46. Index 9 gives 0.
        assertEquals(45, AppActivity.transmitPercentage(3));
        assertEquals(0, AppActivity.transmitPercentage(9));
        AppActivity.clickCatBubble();
        TestUi.until(2, () -> "I am hungry".equals(TestUi.toast()));
        AppActivity.isInitOkByCCC();
        int mark = TestUi.mark();
        // Opening the window both sends catInfoByNative and saves isOpenWindow as true.
        AppActivity.clickWindow(true);
        TestUi.until(2, () -> TestUi.told(mark, "catInfoByNative("));
        assertTrue(Game.kitty().getBoolean("isOpenWindow"));
        AppActivity.showToast("hello");
        TestUi.until(2, () -> "hello".equals(TestUi.toast()));
    }

    @Test
    public void withNoFreeBowlLeftTheDaysAdPaysForOneAndThenCoinsDo() throws Exception {
        // The empty loop body repeats the request until the server reports no free count left, for
        // cid 1 and cid 2.
        for (int cid = 1; cid <= 2; cid++) { // the user eats and drinks up today's free bowls
            while (server("feed/useFreeItem", "cid", cid, "isAd", false).getInt("remainFreeCount") > 0) ;
        }
        Game.store(Game.kitty().put("currentFoodPercentage", 0.2).put("currentWaterPercentage", 0.2));
        AppLovinMaxManager.INSTANCE.initSDK(RuntimeEnvironment.getApplication()); // as the launch screen starts it
        AppActivity app = Game.open().get();
        AppActivity.isInitOkByCCC();
        AppActivity.RedDotTransform(); // the game asks for the ad config: one ad-paid bowl a day
        // Waits until the server's config grants one ad-paid bowl.
        TestUi.until(5, () -> SpUtils.INSTANCE.getString("adConfig", "").contains("\"adFreeItemNum\":1"));
        int mark = TestUi.mark();
        AppActivity.clickFeedFoodAction(); // none free: the food bar opens, the free row offers an ad
        // Row 0 is the free row; here it is paid with the day's ad, so no gold changes and food
        // goes from 0.2 to 0.5.
        row(app, 0).performClick();
        TestUi.until(5, () -> TestUi.told(mark, "onReciveNativeFood(\"-1\")"));
        assertEquals(0.5, Game.kitty().getDouble("currentFoodPercentage"), 0.001);
        assertFalse(TestUi.told(mark, "addGold("));

        // Once the single ad is used, the config shows 0 left. The next bowl costs 50 coins.
        TestUi.until(5, () -> SpUtils.INSTANCE.getString("adConfig", "").contains("\"adFreeItemNum\":0"));
        app.findViewById(R.id.image_water).performClick(); // the day's ad is spent: 50 coins
        row(app, 0).performClick();
        TestUi.until(5, () -> TestUi.told(mark, "onReciveNativeWater(\"-1\")"));
        assertTrue(TestUi.told(mark, "addGold(-50)"));
        assertEquals(0.5, Game.kitty().getDouble("currentWaterPercentage"), 0.001); // water: 30
    }

    @Test
    public void aSleepingOrTravellingCatIsNotFed() throws Exception {
        JSONObject cat = Game.kitty();
        // wakeUpTime is in seconds, so the current millis are divided by 1000 before the hour is
        // added.
        String inAnHour = String.valueOf(System.currentTimeMillis() / 1000 + 3600);
        cat.getJSONObject("catSleepInfo").put("wakeUpTime", inAnHour);
        Game.store(cat);
        AppActivity app = Game.open().get();
        app.findViewById(R.id.image_food).performClick();
        String asleep = app.getString(R.string.toast_cat_sleep);
        TestUi.until(2, () -> asleep.equals(TestUi.toast()));
        // "0" marks an awake cat, the same value the lights test waits to see replaced.
        cat.getJSONObject("catSleepInfo").put("wakeUpTime", "0");
        cat.getJSONObject("catGoOutInfo").put("isHome", true).put("homeTime", inAnHour); // out travelling
        Game.store(cat);
        app = Game.open().get();
        app.findViewById(R.id.image_water).performClick();
        String out = app.getString(R.string.toast_traveling);
        TestUi.until(5, () -> out.equals(TestUi.toast()));
        // When travelling, the tap shows the toast and leaves the bar empty.
        assertEquals(0, ((RecyclerView) app.findViewById(R.id.recycler_tab)).getAdapter().getItemCount());
    }

    @Test
    public void lightsFloorsShakeAndSceneLoadTaps() throws Exception {
        AppActivity app = Game.open().get();
        AppActivity.isInitOkByCCC();
        // Turning off the light must put the cat to sleep: wakeUpTime stops being "0" and the
        // bubble becomes bubble_sleep.
        AppActivity.nativeTurnOffLight();
        TestUi.until(2, () -> {
            try {
                return !"0".equals(Game.kitty().getJSONObject("catSleepInfo").getString("wakeUpTime"));
            } catch (Exception e) {
                return false;
            }
        });
        assertEquals("bubble_sleep", Game.kitty().getJSONObject("kittyLocation").getJSONObject("status").getString("imageUrl"));

        int mark = TestUi.mark();
        AppActivity.EntryFloorFuns(2);
        int[] polls = {0}; // each poll is one more act 29; the app's own report makes the count pass the polls
        // polls is incremented before the comparison. Two polls that read times 3 mean one act
        // came from the app itself, which ends the wait.
        TestUi.until(5, () -> server("cat/new/act/sync", "actType", 29, "catAct", 1).optInt("times") > ++polls[0]);
        AppActivity.EntryFloorFuns(1);
        assertTrue(TestUi.told(mark).contains("NativeCallBack.loadScene(3)"));
        assertTrue(TestUi.told(mark).contains("NativeCallBack.loadScene(0)"));

        AppActivity.callNativeLoadSceneFinish(2); // the first time on the second floor
        TestUi.until(2, () -> TestUi.told(mark, "FirstEntryToTheSecondFloor("));
        assertTrue(Game.kitty().getBoolean("isSecondFloor"));

        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        // With "vibration" not yet set true, a shake does not vibrate.
        AppActivity.playShake();
        assertFalse(shadowOf(vibrator).isVibrating());
        SpUtils.INSTANCE.putBoolean("vibration", true);
        AppActivity.playShake();
        assertTrue(shadowOf(vibrator).isVibrating());
    }

    /** The bar's row at the position, laid out as on screen, once the bar holds it. */
    private static View row(AppActivity app, int position) {
        // Waits until the bar is visible and holds the position. It then scrolls and lays the bar
        // out at 1080x300 so the holder exists, since the lookup returns null for a row not laid
        // out.
        RecyclerView bar = app.findViewById(R.id.recycler_tab);
        TestUi.until(5, () -> bar.getVisibility() == View.VISIBLE && bar.getAdapter().getItemCount() > position);
        bar.scrollToPosition(position);
        bar.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 1080, 300);
        return bar.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A call to the game server as this user (the body's keys and values), the info of its reply. */
    private static JSONObject server(String path, Object... body) {
        try {
            JSONObject json = new JSONObject();
            // body holds key, value pairs in turn, so an odd count throws and ends as the
            // AssertionError below.
            for (int i = 0; i < body.length; i += 2) json.put((String) body[i], body[i + 1]);
            // The path is appended to the test server's URL under "overseas-desktop-cat/", with
            // the stored token in the np-token header.
            Request request = new Request.Builder().url(TestServer.url() + "overseas-desktop-cat/" + path)
                    .header("np-token", SpUtils.INSTANCE.getString("token", ""))
                    .post(RequestBody.create(json.toString(), MediaType.get("application/json"))).build();
            // try-with-resources closes the response after its body is read. Only the reply's
            // "info" object is returned.
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                return new JSONObject(response.body().string()).getJSONObject("info");
            }
        } catch (Exception e) {
            // Any failure in building, sending or parsing fails the test instead of being
            // returned.
            throw new AssertionError(e);
        }
    }
}
