/*
 * Tests the AppManager singleton's activity stack. finishActivityOfClass finishes only activities
 * of the given class, and afterwards that activity is still returned as the top one.
 * finishAllActivities then finishes the rest.
 */
package com.example.rensaro.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The activity stack that login and adoption use to close the game screen. */
@RunWith(RobolectricTestRunner.class)
public class AppManagerTest {
    /**
     * A distinct subclass, so finishActivityOfClass can tell it apart from the plain Activity.
     */
    public static class GameScreen extends Activity {}

    @Test
    public void finishActivityOfClassFinishesOnlyThatScreen() {
        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        Activity game = Robolectric.buildActivity(GameScreen.class).setup().get();
        AppManager manager = AppManager.getInstance();
        manager.addActivity(other);
        manager.addActivity(game);

        manager.finishActivityOfClass(GameScreen.class);

        assertTrue(game.isFinishing());
        assertFalse(other.isFinishing());
        // The finished activity is still the one reported as top after finishActivityOfClass.
        assertSame(game, manager.getTopActivity());
        manager.finishAllActivities();
        assertTrue(other.isFinishing());
    }
}
