/*
 * Checks the backpack and item use. It lists the newcomer gift's items, uses a food item, wakes a
 * sleeping cat with one item and recalls a travelling one with another. It also checks that other
 * items are refused while the cat sleeps or is away, leaving the server's counts untouched. Items
 * come from the server through userGain or the check-in. Use is confirmed by the
 * onReciveNativeUseProp call sent to the game, with the item's id as its argument.
 */
package com.example.rensaro.items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.example.rensaro.R;
import com.example.rensaro.TestUi;
import com.example.rensaro.bean.Kitty;
import com.example.rensaro.ui.aty.AppActivity;
import com.example.rensaro.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The backpack: owned items listed, one used as its rules say. */
@RunWith(RobolectricTestRunner.class)
public class InventoryTest {

    @Test
    public void theBackpackListsOwnedItemsAndUsingOneFeedsTheCat() throws Exception {
        AppActivity game = Cat.adoptAndOpen("Mimi");
        // Both callbacks ignore their input. Completion is read from newPersonTaskFlag turning
        // false.
        Cat.vm(game).userGain(list -> { }, e -> kotlin.Unit.INSTANCE); // the newcomer gift: 2 food, 2 water
        TestUi.until(5, () -> !Cat.vm(game).getLoginforBean().getValue().getNewPersonTaskFlag());
        int mark = TestUi.mark();
        AppActivity.clickPacksack();
        TestUi.until(5, () -> TestUi.view(R.id.recycler_view) != null);
        RecyclerView list = (RecyclerView) TestUi.view(R.id.recycler_view);
        // One row per owned kind: the food and the water of the gift.
        assertEquals(2, list.getAdapter().getItemCount());
        // The first row is used. The game is told id "101".
        TestUi.tapRow(R.id.recycler_view, 0);
        TestUi.tap(R.id.text_sure);
        TestUi.until(5, () -> TestUi.told(mark, "onReciveNativeUseProp"));
        assertTrue(TestUi.told(mark, "onReciveNativeUseProp(\"101\")"));
    }

    @Test
    public void theLullabyWakesASleepingCatAndTheRecallTicketBringsItHome() throws Exception {
        AppActivity game = Cat.adoptAndOpen("Mimi");
        // The first check-in. Its reward dialog is confirmed, and the test waits until the dialog
        // is gone.
        game.findViewById(R.id.image_signin_btn).performClick(); // the first check-in: a recall ticket and a lullaby
        TestUi.tap(R.id.image_claim_rewards_sure);
        TestUi.until(5, () -> TestUi.view(R.id.recycler_dialog) == null);
        AppActivity.nativeTurnOffLight(); // lights off: the cat falls asleep
        TestUi.until(5, () -> Cat.vm(game).sleepBoolean());
        int mark = TestUi.mark();
        // Waking the cat goes out as id "13", and the cat is then awake.
        AppActivity.clickRouseCat();
        TestUi.tap(R.id.text_sure);
        TestUi.until(5, () -> TestUi.told(mark, "onReciveNativeUseProp(\"13\")"));
        assertFalse(Cat.vm(game).sleepBoolean());

        // This reference is kept across the trip and the recall and checked at the end.
        Kitty kitty = Cat.vm(game).getKittyLiveData().getValue();
        // The trip is started on the server. ExploreChange makes the screen fetch it, after which
        // the cat counts as away.
        Cat.startTrip(1); // out for 30 minutes
        AppActivity.ExploreChange();
        TestUi.until(5, () -> Cat.vm(game).homeBoolean());
        // The recall goes out as id "12" and sets the home time to "0".
        AppActivity.clickRecallCat();
        TestUi.until(5, () -> TestUi.view(R.id.text_sure) != null);
        TestUi.tap(R.id.text_sure);
        TestUi.until(5, () -> TestUi.told(mark, "onReciveNativeUseProp(\"12\")"));
        assertEquals("0", kitty.getCatGoOutInfo().getHomeTime());
        assertFalse(Cat.vm(game).homeBoolean());
        // Clearing "youli" lets the next wait see only the answer to the fresh ask.
        SpUtils.INSTANCE.putString("youli", "");
        AppActivity.ExploreChange(); // the game asks again: the trip is over, the cat stays home
        TestUi.until(5, () -> !SpUtils.INSTANCE.getString("youli", "").isEmpty());
        assertFalse(Cat.vm(game).homeBoolean());
    }

    @Test
    public void otherItemsAreRefusedWhileTheCatSleepsOrIsOutAndNoneIsUsed() {
        AppActivity game = Cat.adoptAndOpen("Mimi");
        Cat.vm(game).userGain(list -> { }, e -> kotlin.Unit.INSTANCE); // 2 food, 2 water
        TestUi.until(5, () -> !Cat.vm(game).getLoginforBean().getValue().getNewPersonTaskFlag());
        AppActivity.nativeTurnOffLight();
        TestUi.until(5, () -> Cat.vm(game).sleepBoolean());
        int mark = TestUi.mark();
        AppActivity.clickPacksack();
        TestUi.until(5, () -> TestUi.view(R.id.recycler_view) != null);
        TestUi.tapRow(R.id.recycler_view, 0);
        TestUi.tap(R.id.text_sure);
        assertEquals(game.getString(R.string.toast_cat_sleep), TestUi.toast());

        Kitty kitty = Cat.vm(game).getKittyLiveData().getValue();
        // Ends the sleep and puts the home time an hour ahead, in seconds, so the second refusal
        // comes from the trip, not the sleep.
        kitty.getCatSleepInfo().setWakeUpTime("0");
        kitty.getCatGoOutInfo().setHomeTime(String.valueOf(System.currentTimeMillis() / 1000 + 3600));
        TestUi.sleep(1000); // the sure button takes one tap a second
        TestUi.tap(R.id.text_sure);
        assertEquals("Mimi" + game.getString(R.string.cats_go_out), TestUi.toast());

        // The local pool is emptied and reloaded from the server. Finding the first item still at
        // 2, with no use call sent, shows that neither refusal consumed it.
        kitty.getConsumablesPool().clear();
        Cat.vm(game).packageList2(); // the server still holds both foods
        TestUi.until(5, () -> !kitty.getConsumablesPool().isEmpty());
        assertEquals(2, kitty.getConsumablesPool().get(0).getNumber());
        assertFalse(TestUi.told(mark, "onReciveNativeUseProp"));
    }
}
