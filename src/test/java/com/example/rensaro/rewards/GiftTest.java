/*
 * Tests the daily task claim, the gift box request and the limited-time gift on a game opened with
 * a freshly adopted cat. Each test works through real view clicks plus TestUi's waits and script
 * marks. checkInTask reads the first row of the task list, returning null while the list is
 * missing or empty. The task test claims a row only after the check-in has marked it done. The
 * gift test checks that the gift box is asked for once and that the limited gift's timer counts
 * down and opens its own box.
 */
package com.example.rensaro.rewards;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.rensaro.R;
import com.example.rensaro.TestUi;
import com.example.rensaro.bean.DailyListBean;
import com.example.rensaro.items.Cat;
import com.example.rensaro.ui.adp.DialogTaskAdp;
import com.example.rensaro.ui.aty.AppActivity;
import com.example.rensaro.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The daily task claim, the new-user gift box and the limited-time gift. */
@RunWith(RobolectricTestRunner.class)
public class GiftTest {
    private AppActivity game;

    @Before
    public void setUp() {
        game = Cat.adoptAndOpen("Mimi");
    }

    private DailyListBean checkInTask() {
        RecyclerView list = (RecyclerView) TestUi.view(R.id.recycler_task);
        // Null covers both a closed dialog and an empty list, so the waits below can poll it
        // safely.
        return list == null || list.getAdapter().getItemCount() == 0 ? null : ((DialogTaskAdp) list.getAdapter()).getData().get(0);
    }

    @Test
    public void aFinishedDailyTaskIsClaimedOnce() {
        game.findViewById(R.id.image_signin_btn).performClick();
        TestUi.tap(R.id.image_claim_rewards_sure); // the check-in reports the act the first task counts
        TestUi.until(5, () -> TestUi.view(R.id.recycler_dialog) == null);
        TestUi.sleep(900); // the sign-in button takes one tap in 800 ms
        game.findViewById(R.id.image_signin_btn).performClick();
        // Status 1 is awaited before the claim and status 2 after it.
        TestUi.until(5, () -> checkInTask() != null && checkInTask().getStatus() == 1);

        RecyclerView list = (RecyclerView) TestUi.view(R.id.recycler_task);
        // The list is measured and laid out by hand at 1080 by 1920 so that row 0 gets a view
        // holder; without a layout pass findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_tag).performClick();
        TestUi.until(5, () -> checkInTask() != null && checkInTask().getStatus() == 2);
        // The reward sheet shows one of two accept buttons, so either one ends the wait.
        TestUi.until(5, () -> TestUi.view(R.id.image_accept) != null || TestUi.view(R.id.image_accept_2) != null);
        assertEquals(game.getString(R.string.task_completed),
                ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_tag)).getText().toString());
    }

    @Test
    public void theNewUserGiftBoxOpensOnceThenTheLimitedGiftCountsDown() {
        int mark = TestUi.mark();
        SpUtils.INSTANCE.putBoolean("guide", true); // as the finished tutorial stores it
        game.showDialogCommit(); // after a care action: the gift box list is asked 4 s later
        // Eight seconds leaves room for the 4 s delay before the gift box request.
        TestUi.until(8, () -> TestUi.told(mark, "openGiftBox(10)"));
        int again = TestUi.mark();
        game.showDialogCommit(); // the second showing of the day waits 5 minutes
        // Four and a half seconds is past the 4 s delay, so the missing call shows that the second
        // showing was held back.
        TestUi.sleep(4500);
        assertFalse(TestUi.told(again, "openGiftBox(10)"));

        game.newGuide7(); // the tutorial's end goes on with the startup queue: the limited gift
        TextView left = game.findViewById(R.id.image_limit_gift_text);
        TestUi.until(8, () -> SpUtils.INSTANCE.getBoolean("isShowLimit", false) && left.getText().length() > 0);
        String before = left.getText().toString();
        // The text reads either the full 10:00 or a value within the first 20 seconds, depending
        // on when it was read.
        assertTrue(before, before.matches("10:00|09:[45]\\d")); // 600 s from the start
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Three seconds of looper time must change the countdown text.
        assertNotEquals(before, left.getText().toString());
        game.findViewById(R.id.image_limit_gift).performClick();
        // Checked from the second mark onward, so only the box opened by this tap counts.
        assertTrue(TestUi.told(again, "openGiftBox(7)"));
    }
}
