package com.example.rensaro.items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.example.rensaro.R;
import com.example.rensaro.ui.aty.AppActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J21 the ID card and the renames, J22 the home-coming reward. */
@RunWith(RobolectricTestRunner.class)
public class CatCardTest {
    private AppActivity game;

    @Before
    public void setUp() {
        game = Cat.adoptAndOpen("Mimi");
    }

    @Test
    public void theIdCardRenamesTheCatOnTheServerAndOnTheScreen() throws Exception {
        AppActivity.clickPicture();
        Cat.until(5, () -> Cat.view(R.id.text_name) != null);
        assertTrue(((TextView) Cat.view(R.id.text_name)).getText().toString().endsWith("Mimi"));
        Cat.tap(R.id.image_edit_dialog);
        Cat.until(5, () -> Cat.view(R.id.edit_text_name) != null);
        ((EditText) Cat.view(R.id.edit_text_name)).setText("Tom");
        Cat.tap(R.id.image_edit_save);
        Cat.until(5, () -> "Tom".equals(Cat.vm(game).getKittyLiveData().getValue().getName()));
        assertEquals("Tom", Cat.stored("kitty").getString("name"));
        assertEquals("Tom", ((TextView) game.findViewById(R.id.fontTextView2)).getText().toString());
    }

    @Test
    public void aBlankNameIsRefusedAndALongOneCutToTenCharacters() {
        AppActivity.clickPicture();
        Cat.tap(R.id.image_edit_dialog);
        Cat.until(5, () -> Cat.view(R.id.edit_text_name) != null);
        EditText edit = (EditText) Cat.view(R.id.edit_text_name);
        edit.setText("   ");
        Cat.tap(R.id.image_edit_save);
        assertEquals(game.getString(R.string.toast_cannot_be_empty), Cat.toast());
        assertNotNull(Cat.view(R.id.edit_text_name));
        edit.setText("ABCDEFGHIJKLMN");
        assertEquals("ABCDEFGHIJ", edit.getText().toString());
    }

    @Test
    public void theGameAsksARenameOfTheCatOfItsColourAfterAnAd() throws Exception {
        String colour = Cat.vm(game).getKittyLiveData().getValue().getColor();
        int mark = Cat.mark();
        AppActivity.ChangeTheName(colour);
        Cat.until(5, () -> Cat.view(R.id.edit_text_name) != null);
        ((EditText) Cat.view(R.id.edit_text_name)).setText("Kiki");
        Cat.tap(R.id.image_edit_save);
        Cat.until(5, () -> Cat.told(mark, "NameChanged"));
        assertEquals("Kiki", Cat.stored("kitty").getString("name"));

        AppActivity.ChangeTheName(colour + "x"); // another cat's colour: the game hears, this cat keeps its name
        Cat.until(5, () -> Cat.view(R.id.edit_text_name) != null);
        ((EditText) Cat.view(R.id.edit_text_name)).setText("Other");
        Cat.tap(R.id.image_edit_save);
        Cat.until(5, () -> Cat.told(mark, "NameChanged(\"Other\")"));
        assertEquals("Kiki", Cat.stored("kitty").getString("name"));
    }

    @Test
    public void theHomeComingRewardIsClaimedThenDoubledWithAnAd() throws Exception {
        Cat.vm(game).travelV2Info();
        Cat.until(5, () -> !com.example.rensaro.utils.SpUtils.INSTANCE.getString("youli", "").isEmpty());
        Cat.vm(game).comebackGain();
        Cat.until(5, () -> Cat.view(R.id.text_sure) != null);
        assertEquals("0", Cat.vm(game).getKittyLiveData().getValue().getCatGoOutInfo().getHomeTime());
        Cat.tap(R.id.text_sure);
        Cat.until(5, () -> Cat.view(R.id.text_clone_box) != null && Cat.view(R.id.text_sure) == null);
        assertFalse(Cat.view(R.id.text_title_name) == null);
    }
}
