/*
 * Each test starts from a freshly adopted cat on the game screen and drives the rate dialog, the
 * feedback screen and the about-us entry by taps. The rate test feeds food, then water, then taps
 * the second row of the bathe tab, and checks that the dialog appears only after all three and
 * obeys the wait stored under fankui. The feedback and about tests reach their screens through the
 * settings list opened from the name plate. They then check the intents the game starts, which
 * Robolectric records rather than launches.
 */
package com.example.rensaro.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.rensaro.R;
import com.example.rensaro.TestUi;
import com.example.rensaro.ui.aty.AgreementActivity;
import com.example.rensaro.ui.aty.AppActivity;
import com.example.rensaro.ui.aty.FeedbackActivity;
import com.example.rensaro.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The rate-us dialog, the feedback screen, about us. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    /**
     * Game screen built fresh by setUp for each test; care and the tests look views up in it.
     */
    private AppActivity game;

    @Before
    public void setUp() {
        game = Home.open();
    }

    /** Opens the bottom tab of that button and taps its row. */
    private void care(int tab, int row) {
        TestUi.sleep(1100); // the list takes one tap a second
        game.findViewById(tab).performClick();
        RecyclerView items = game.findViewById(R.id.recycler_tab);
        // Waits until the list holds more than row items, so tapRow never asks for a position the
        // adapter does not yet have.
        TestUi.until(5, () -> items.getAdapter().getItemCount() > row);
        TestUi.tapRow(items, row);
    }

    @Test
    public void afterFoodWaterAndPoopTheRateDialogAsksOnceWithinItsWait() {
        SpUtils.INSTANCE.putBoolean("guide", true); // what the end of the new-user guide stores
        int mark = TestUi.mark();
        AppActivity.clickFeedFoodAction();
        // Waits until the game is told isCanUseProp with an argument starting "1," so the water
        // step follows a finished food step.
        TestUi.until(5, () -> TestUi.told(mark).stream().anyMatch(s -> s.startsWith("NativeCallBack.isCanUseProp(\"1,")));
        AppActivity.clickFeedWaterAction();
        TestUi.until(5, () -> TestUi.told(mark).stream().anyMatch(s -> s.startsWith("NativeCallBack.isCanUseProp(\"2,")));
        // After food and water alone there is no rate dialog; the bathe step below is what brings
        // it.
        assertNull(TestUi.view(R.id.text_positive));
        care(R.id.image_bathe, 1);
        assertNotNull(TestUi.view(R.id.text_positive));

        // Closing the dialog stores a JSON value under fankui holding a time field, which starts
        // its wait.
        TestUi.view(R.id.imageView16).performClick();
        assertTrue(SpUtils.INSTANCE.getString("fankui", "").contains("time"));
        RecyclerView items = game.findViewById(R.id.recycler_tab);
        TestUi.sleep(1100); // the list takes one tap a second
        // Bathing again right away shows no dialog, since the stored time is recent.
        TestUi.tapRow(items, 1);
        assertNull(TestUi.view(R.id.text_positive));

        long wentBy = System.currentTimeMillis() - 73 * 3600_000L; // its 72-hour wait is over
        // Only the time field is written back; the next row tap then finds the wait over and shows
        // the dialog again.
        SpUtils.INSTANCE.putString("fankui", "{\"time\":" + wentBy + "}");
        TestUi.sleep(1100); // the list takes one tap a second
        TestUi.tapRow(items, 1);
        assertNotNull(TestUi.view(R.id.text_positive));
    }

    @Test
    public void feedbackNeedsAProblemTextThenGoesToTheServerAndBackToTheGame() {
        game.findViewById(R.id.imaeg_name_bg).performClick();
        TestUi.until(5, () -> TestUi.view(R.id.recycler_my_settings) != null);
        // Position 4 of the settings list starts FeedbackActivity; its intent is taken from the
        // shadow and built here, since Robolectric only records it.
        TestUi.tapRow(R.id.recycler_my_settings, 4);
        Intent open = shadowOf(game).getNextStartedActivity();
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, open).setup().get();

        ((EditText) feedback.findViewById(R.id.edit_problem)).setText("   ");
        // A problem made only of spaces is refused: a toast shows and the screen stays open.
        feedback.findViewById(R.id.text_sure).performClick();
        // Lets work due within 100 ms on the main looper run before the toast is checked.
        Home.later(100);
        assertNotNull(ShadowToast.getLatestToast());
        assertFalse(feedback.isFinishing());

        ((EditText) feedback.findViewById(R.id.edit_problem)).setText("My cat will not eat");
        feedback.findViewById(R.id.text_sure).performClick();
        // With real text the screen sends it and finishes, then starts the game screen again.
        TestUi.until(5, feedback::isFinishing);
        assertEquals(AppActivity.class.getName(),
                shadowOf(feedback).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aboutUsShowsTheVersionAndOpensBothAgreements() {
        game.findViewById(R.id.imaeg_name_bg).performClick();
        TestUi.until(5, () -> TestUi.view(R.id.recycler_my_settings) != null);
        // Position 7 opens about us, with the version text and two agreement links.
        TestUi.tapRow(R.id.recycler_my_settings, 7);
        assertEquals("V 1.6.1", ((android.widget.TextView) TestUi.view(R.id.text_visotion)).getText().toString());
        TestUi.view(R.id.text_agreement_left).performClick();
        Intent left = shadowOf(game).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), left.getComponent().getClassName());
        // The left agreement opens with tagPage 1 and the right with 2; the default 0 makes a
        // missing extra fail.
        assertEquals(1, left.getIntExtra("tagPage", 0));
        TestUi.view(R.id.text_agreement_right).performClick();
        assertEquals(2, shadowOf(game).getNextStartedActivity().getIntExtra("tagPage", 0));
    }
}
