/*
 * Robolectric tests of the "my settings" dialog opened from the name plate. One checks that each
 * of the eight rows opens its screen or intent. The other checks that the sound and vibration
 * switches are saved in SpUtils and sent to the game as NativeCallBack scripts, which TestUi.mark
 * and told read from a chosen point onward. entry must be used after the first tap on the plate,
 * because it waits out the plate's tap limit before opening the dialog again.
 */
package com.example.rensaro.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.rensaro.R;
import com.example.rensaro.TestUi;
import com.example.rensaro.ui.aty.AppActivity;
import com.example.rensaro.ui.aty.FeedbackActivity;
import com.example.rensaro.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The "my settings" dialog and its eight entries, find my cat, sound and vibration. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private AppActivity game;

    @Before
    public void setUp() {
        game = Home.open();
    }

    /** Opens the settings from the name plate and taps the entry at position. */
    private void entry(int position) {
        // the name plate takes one tap in 800 ms: let that pass on both clocks
        Home.later(900);
        // Without the looper advance and the real sleep together, a second call to entry within
        // 800 ms of the previous tap would find the plate ignoring the click.
        try { Thread.sleep(900); } catch (InterruptedException e) { throw new AssertionError(e); }
        game.findViewById(R.id.imaeg_name_bg).performClick();
        TestUi.until(5, () -> TestUi.view(R.id.recycler_my_settings) != null);
        TestUi.tapRow(R.id.recycler_my_settings, position);
    }

    @Test
    public void theSettingsShowTheCatAndEachEntryOpensItsPart() {
        // The first opening calls the plate directly, since no earlier tap has to be waited out.
        game.findViewById(R.id.imaeg_name_bg).performClick();
        TestUi.until(5, () -> TestUi.view(R.id.recycler_my_settings) != null);
        assertEquals("Mimi", ((TextView) TestUi.view(R.id.text_name)).getText().toString());
        assertEquals(8, ((RecyclerView) TestUi.view(R.id.recycler_my_settings)).getAdapter().getItemCount());
        // Tapping the name swaps the settings for the rename dialog, so the list is asserted gone.
        TestUi.view(R.id.text_name).performClick();
        assertNotNull(TestUi.view(R.id.edit_text_name));
        assertNull(TestUi.view(R.id.recycler_my_settings));

        // Marking before the tap limits told to the scripts sent by the find-my-cat row.
        int mark = TestUi.mark();
        entry(0);
        assertTrue(TestUi.told(mark).contains("NativeCallBack.catFindByNative()"));
        assertNull(TestUi.view(R.id.recycler_my_settings));

        entry(1);
        assertNotNull(TestUi.view(R.id.image_operate_sound_effects));
        TestUi.view(R.id.image_finish).performClick();
        TestUi.view(R.id.image_finish).performClick();

        entry(2);
        assertEquals(game.getString(R.string.next_text), ((TextView) TestUi.view(R.id.text_next_page)).getText().toString());
        TestUi.view(R.id.view_finish).performClick();

        entry(3);
        assertNotNull(TestUi.view(R.id.recycler_size));
        TestUi.view(R.id.image_widget_finish).performClick();

        entry(4);
        // Row 4 leaves the dialog and starts the feedback activity; rows 5 and 6 each show a
        // screen that must be closed before the next entry.
        assertEquals(FeedbackActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());

        entry(5);
        Intent market = shadowOf(game).getNextStartedActivity();
        // The store link is built from the running package name.
        assertEquals("market://details?id=" + game.getPackageName(), market.getDataString());
        TestUi.view(R.id.image_finish).performClick();

        entry(6);
        assertNotNull(TestUi.view(R.id.image_account_security_bg));
        TestUi.view(R.id.image_finish).performClick();

        entry(7);
        assertEquals("V 1.6.1", ((TextView) TestUi.view(R.id.text_visotion)).getText().toString());
    }

    @Test
    public void soundSwitchesAreSavedToldToTheGameAndKeptForItsNextStart() {
        entry(1);
        int mark = TestUi.mark();
        Switch operate = (Switch) TestUi.view(R.id.image_operate_sound_effects);
        Switch background = (Switch) TestUi.view(R.id.image_bg_sound_effects);
        // Operation sound starts checked; turning it off sends 0 at once, while background sound
        // sends nothing until it is toggled too.
        assertTrue(operate.isChecked());
        operate.performClick();
        assertTrue(TestUi.told(mark).contains("NativeCallBack.closeOperationSound(0)"));
        assertFalse(TestUi.told(mark, "closeBackSound"));
        background.performClick();
        TestUi.view(R.id.image_vibrate).performClick();
        assertEquals("0", SpUtils.INSTANCE.getString("operate_sound", ""));
        assertEquals("0", SpUtils.INSTANCE.getString("bg_sound", ""));
        // The saved values are the strings "0", while vibration is stored as a boolean that the
        // tap turned on.
        assertTrue(SpUtils.INSTANCE.getBoolean("vibration", false));
        assertTrue(TestUi.told(mark).contains("NativeCallBack.closeBackSound(0)"));

        background.performClick(); // background music on again, operation sounds still off
        // A fresh mark makes told show only the scripts sent on game start, which replay both
        // saved states: operation off (0) and background on (1).
        mark = TestUi.mark();
        AppActivity.isInitOkByCCC();
        assertTrue(TestUi.told(mark).contains("NativeCallBack.closeOperationSound(0)"));
        assertTrue(TestUi.told(mark).contains("NativeCallBack.closeBackSound(1)"));
    }
}
