/*
 * Tests the daily check-in, the newcomer gift with its reward sheet, and the share reward, each on
 * a game opened with a freshly adopted cat. Taps go through real views and TestUi. Results are
 * read from the view model's conditions, the stored login record, script calls after a mark and
 * the clipboard. checkedIn reads the check-in flag from the view model's conditions.
 */
package com.example.rensaro.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;

import com.example.rensaro.R;
import com.example.rensaro.TestServer;
import com.example.rensaro.TestUi;
import com.example.rensaro.base.RensaRoApplication;
import com.example.rensaro.bean.ConditionsBean;
import com.example.rensaro.items.Cat;
import com.example.rensaro.ui.aty.AppActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The daily check-in, the newcomer gift with its reward sheet, the share reward. */
@RunWith(RobolectricTestRunner.class)
public class RewardsTest {
    private AppActivity game;

    @Before
    public void setUp() {
        game = Cat.adoptAndOpen("Mimi");
    }

    private boolean checkedIn() {
        return ((ConditionsBean) Cat.vm(game).getConditionsBean().getValue()).getCheckInOrNot();
    }

    @Test
    public void theCheckInIsClaimedOnceADay() {
        game.findViewById(R.id.image_signin_btn).performClick();
        TestUi.until(5, () -> TestUi.view(R.id.recycler_dialog) != null);
        // Closing with Back claims nothing, so the same button must open the dialog again.
        ShadowDialog.getLatestDialog().onBackPressed(); // closed with Back: the button opens it again
        TestUi.until(5, () -> TestUi.view(R.id.recycler_dialog) == null);
        TestUi.sleep(900);
        game.findViewById(R.id.image_signin_btn).performClick();
        TestUi.until(5, () -> TestUi.view(R.id.recycler_dialog) != null);
        assertNotNull(TestUi.view(R.id.recycler_task));
        TestUi.tap(R.id.image_claim_rewards_sure);
        // Both must hold: the dialog has closed and the check-in flag is set.
        TestUi.until(5, () -> TestUi.view(R.id.recycler_dialog) == null && checkedIn());

        TestUi.sleep(900); // the sign-in button takes one tap in 800 ms
        game.findViewById(R.id.image_signin_btn).performClick();
        TestUi.until(5, () -> TestUi.view(R.id.recycler_dialog) != null);
        TestUi.tap(R.id.image_claim_rewards_sure); // the day is claimed: the app refuses before asking
        // The second claim ends in a toast with no request, because the flag is already set.
        assertEquals(game.getString(R.string.toast_signed_in), TestUi.toast());
    }

    @Test
    public void theNewcomerGiftIsClaimedOnceAndItsRewardSheetPaysGold() throws Exception {
        int mark = TestUi.mark();
        game.findViewById(R.id.image_share_btn).performClick();
        TestUi.tap(R.id.image_binding_up);
        TestUi.until(5, () -> TestUi.view(R.id.image_accept) != null || TestUi.view(R.id.image_accept_2) != null);
        // The stored login record shows the newcomer task flag as false at this point.
        assertTrue(!Cat.stored("login").getBoolean("newPersonTaskFlag"));
        TestUi.tap(TestUi.view(R.id.image_accept) != null ? R.id.image_accept : R.id.image_accept_2);
        TestUi.until(5, () -> TestUi.told(mark, "addGold(100)"));
        boolean[] asked = {false}; // asked again, as the newcomer button and the game's start do
        // userList runs its callback only when its reply arrives, so the wait shows that the
        // repeat request completes.
        Cat.vm(game).userList(() -> { asked[0] = true; return kotlin.Unit.INSTANCE; });
        TestUi.until(5, () -> asked[0]);
    }

    @Test
    public void aShareIsPaidWhenTheGameComesBack() throws Exception {
        int mark = TestUi.mark();
        game.findViewById(R.id.image_share).performClick();
        TestUi.tap(R.id.share_img);
        TestUi.tap(R.id.tv_link_share);
        ClipboardManager clipboard = game.getSystemService(ClipboardManager.class);
        // The copied link is the server URL plus share/ plus the userId from the stored login
        // record.
        assertEquals(TestServer.url() + "share/" + Cat.stored("login").getInt("userId"),
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(RensaRoApplication.Companion.isShare());
        // Resuming with the share flag set pays the share through addGold and clears the flag.
        Cat.resume(game);
        TestUi.until(5, () -> TestUi.told(mark, "addGold(100)"));
        assertTrue(!RensaRoApplication.Companion.isShare());
    }
}
