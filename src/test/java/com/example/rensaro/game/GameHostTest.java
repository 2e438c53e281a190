/*
 * Checks that the game screen, opened through Game after setUp adopts a cat named Mimi, builds its
 * overlay, passes each lifecycle step to the game script and answers the scene-ready call. Both
 * tests take a TestUi.mark before the step under test. TestUi.told then checks only the calls sent
 * to the game after that mark, so calls made while the screen opened do not count.
 */
package com.example.rensaro.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.example.rensaro.R;
import com.example.rensaro.TestUi;
import com.example.rensaro.service.SuspensionService;
import com.example.rensaro.ui.aty.AppActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** Hosting the game with its lifecycle, the game's ready handshake. */
@RunWith(RobolectricTestRunner.class)
public class GameHostTest {

    @Before
    public void setUp() {
        // Runs before every test so Game.open finds an adopted cat. The second test compares the
        // name sent to the game against Game.kitty().
        Game.adopt("Mimi");
    }

    @Test
    public void theGameViewCarriesTheOverlayAndHearsEachLifecycleStep() {
        // The mark is taken before opening, so the calls made while the activity is created,
        // started and resumed all count.
        int mark = TestUi.mark();
        ActivityController<AppActivity> game = Game.open();
        AppActivity app = game.get();
        assertNotNull(app.findViewById(R.id.image_food));
        assertTrue(((android.view.ViewGroup) app.findViewById(android.R.id.content)).getChildAt(0)
                instanceof android.widget.FrameLayout);
        assertTrue(TestUi.told(mark, "willEnterForeground()"));
        assertTrue(TestUi.told(mark, "refreshGoldCount()"));

        // A fresh mark, so the pause check sees only what the pause itself sent.
        mark = TestUi.mark();
        game.pause();
        assertTrue(TestUi.told(mark, "didEnterBackground()"));
        game.resume();
        // Back must hand the user to the home screen and keep the activity alive, not finish it.
        // The three asserts below check both, and that the app is flagged as in the background.
        app.onBackPressed();
        Intent home = shadowOf(app).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(app.isFinishing());
        assertTrue(SuspensionService.isAppInBackground);
    }

    @Test
    public void onceTheSceneIsReadyTheGameGetsConfigSoundAndTheCat() throws Exception {
        Game.open();
        int mark = TestUi.mark();
        // The game makes this call once its scene is ready. Everything asserted after it is the
        // host's reply.
        AppActivity.isInitOkByCCC();
        List<String> told = TestUi.told(mark);
        // The whole record is the failure message, so a missing call shows what was sent instead.
        assertTrue(told.toString(), TestUi.told(mark, "onReceiveAndroidWorldConfig(\""));
        assertTrue(TestUi.told(mark, "refreshToken()"));
        assertTrue(told.contains("NativeCallBack.closeBackSound(1)"));
        assertTrue(told.contains("NativeCallBack.closeOperationSound(1)"));
        assertTrue(told.contains("NativeCallBack.completedNativeGuide(false)"));
        assertTrue(TestUi.told(mark, "startScreenCapture()"));
        assertTrue(TestUi.told(mark, "pushDeviceLanuage(\""));
        // reduce keeps the last matching call, so if the cat was sent more than once the latest
        // send is checked. If it was never sent, an AssertionError is thrown.
        String cat = told.stream().filter(s -> s.startsWith("NativeCallBack.catInfoByNative("))
                .reduce((a, b) -> b).orElseThrow(AssertionError::new);
        // The argument is cut between the first '(' and the last ')', so a JSON object holding
        // parentheses of its own still parses whole.
        JSONObject sent = new JSONObject(cat.substring(cat.indexOf('(') + 1, cat.lastIndexOf(')')));
        assertEquals("Mimi", sent.getString("name"));
        assertEquals(Game.kitty().getString("name"), sent.getString("name"));
    }
}
