/*
 * Tests of the static and instance entry points on AppActivity that the game engine calls:
 * screenshot callbacks, mission reporting, and a task's act code. Each test starts from a freshly
 * adopted cat and Game.open. It checks effects through SpUtils keys, the broadcasts the shadow
 * application recorded, and the TestUi.told log of calls sent back to the game.
 */
package com.example.rensaro.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.example.rensaro.TestUi;
import com.example.rensaro.ui.aty.AppActivity;
import com.example.rensaro.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;

/** The screenshot callbacks, act reporting, a daily task's "go to". */
@RunWith(RobolectricTestRunner.class)
public class BridgeTest {

    @Before
    public void setUp() {
        // Runs before each test, so every test opens the screen with a newly adopted cat named
        // Mimi.
        Game.adopt("Mimi");
    }

    @Test
    public void screenshotCallbacksKeepThePathAndTellTheWidgets() {
        Game.open();
        AppActivity.cocosScreenCaptureWithPath("/sdcard/cat/");
        assertEquals("/sdcard/cat/", SpUtils.INSTANCE.getString("sdcard", ""));
        // actionName is polled for, and widgetBgNum is asserted only after it has appeared.
        AppActivity.currentCocosScreenCaptureWithActionName("3", "sleep");
        TestUi.until(2, () -> "sleep".equals(SpUtils.INSTANCE.getString("actionName", "")));
        assertEquals("3", SpUtils.INSTANCE.getString("widgetBgNum", ""));
        List<Intent> sent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertTrue(sent.stream().anyMatch(i -> "rensaro.appwidget.action.UPDATE".equals(i.getAction())));
    }

    @Test
    public void aReportedMissionReachesTheServerWhichRefreshesTheAdConfig() {
        Game.open();
        TestUi.sleep(1000);
        TestUi.until(1, () -> true);
        // adConfig is cleared first, so its becoming non-empty shows that the report led to a
        // fresh config.
        SpUtils.INSTANCE.putString("adConfig", "");
        AppActivity.noticeNativeMissionComplete(1);
        TestUi.until(5, () -> !SpUtils.INSTANCE.getString("adConfig", "").isEmpty());
    }

    @Test
    public void aTaskGoToOpensTheFeatureItsActCodeNames() {
        AppActivity app = Game.open().get();
        // mark fixes a point in the told log; told(mark, ...) then looks only at calls made after
        // it.
        int mark = TestUi.mark();
        // Act code 24 must lead to both showExplorePopup() and catFindByNative() being sent to the
        // game.
        app.taskTag(24);
        TestUi.until(3, () -> TestUi.told(mark, "showExplorePopup()"));
        assertTrue(TestUi.told(mark, "catFindByNative()"));
    }
}
