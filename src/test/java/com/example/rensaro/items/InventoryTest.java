package com.example.rensaro.items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.example.rensaro.R;
import com.example.rensaro.ui.aty.AppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J20 the backpack: owned items listed, one used as its rules say. */
@RunWith(RobolectricTestRunner.class)
public class InventoryTest {

    @Test
    public void theBackpackListsOwnedItemsAndUsingOneFeedsTheCat() throws Exception {
        AppActivity game = Cat.adoptAndOpen("Mimi");
        Cat.vm(game).userGain(list -> { }, e -> kotlin.Unit.INSTANCE); // the newcomer gift: 2 food, 2 water
        Cat.until(5, () -> !Cat.vm(game).getLoginforBean().getValue().getNewPersonTaskFlag());
        int mark = Cat.mark();
        AppActivity.clickPacksack();
        Cat.until(5, () -> Cat.view(R.id.recycler_view) != null);
        RecyclerView list = (RecyclerView) Cat.view(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        Cat.tapRow(R.id.recycler_view, 0);
        Cat.tap(R.id.text_sure);
        Cat.until(5, () -> Cat.told(mark, "onReciveNativeUseProp"));
        assertTrue(Cat.told(mark, "onReciveNativeUseProp(\"101\")"));
    }
}
