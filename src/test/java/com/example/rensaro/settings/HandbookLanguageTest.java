/*
 * Drives three dialogs from the game screen Home builds: the handbook pager, the widget tutorial
 * with its cat-size list, and the language list in the settings. Each test taps views found
 * through TestUi. It then checks the text they show, the values SpUtils stores or the calls told
 * to the game since a mark.
 */
package com.example.rensaro.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.rensaro.R;
import com.example.rensaro.TestUi;
import com.example.rensaro.config.AppConfig;
import com.example.rensaro.ui.aty.AppActivity;
import com.example.rensaro.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The parenting handbook and the widget tutorial, changing the language. */
@RunWith(RobolectricTestRunner.class)
public class HandbookLanguageTest {
    /**
     * Game screen built fresh by setUp for each test.
     */
    private AppActivity game;

    @Before
    public void setUp() {
        game = Home.open();
    }

    @Test
    public void theHandbookPagesOnAndCloses() {
        AppActivity.clickHandbook();
        // The handbook is shown once its right-hand next area exists.
        TestUi.until(5, () -> TestUi.view(R.id.view_right_next) != null);
        TextView next = (TextView) TestUi.view(R.id.text_next_page);
        assertEquals(game.getString(R.string.next_text), next.getText().toString());
        // Right then left turns one page forward and back, so the loop starts from the first page.
        TestUi.view(R.id.view_right_next).performClick();
        TestUi.view(R.id.view_left_up).performClick();
        for (int page = 1; page < 5; page++) next.performClick(); // five pages: the last one says "I see"
        assertEquals(game.getString(R.string.i_see), next.getText().toString());
        next.performClick();
        // Tapping the button on the last page closes the handbook, so its views are gone.
        assertNull(TestUi.view(R.id.view_right_next));
    }

    @Test
    public void theWidgetTutorialKeepsTheChosenCatSize() {
        game.findViewById(R.id.image_assembly).performClick();
        TestUi.until(5, () -> TestUi.view(R.id.recycler_size) != null);
        assertEquals(View.VISIBLE, TestUi.view(R.id.image_xuanfu).getVisibility());
        // Choosing the right tab selects it and shows the widget part.
        TestUi.view(R.id.radio_button_right).performClick();
        assertTrue(TestUi.view(R.id.radio_button_right).isSelected());
        assertEquals(View.VISIBLE, TestUi.view(R.id.ll_zujian).getVisibility());
        TestUi.tapRow(R.id.recycler_size, 1);
        // Row 1 of the size list stores 0.8 as the cat size and 1 as its position; row 0 below
        // stores 0.6.
        assertEquals(0.8f, SpUtils.INSTANCE.getFloat("sizeCat", 0f), 0f);
        assertEquals(1, SpUtils.INSTANCE.getInt("sizePostion", 0));
        TestUi.view(R.id.image_widget_finish).performClick();

        // Reopening the tutorial shows the size list again; tapping row 0 there overwrites the
        // stored size.
        game.findViewById(R.id.image_assembly).performClick();
        TestUi.until(5, () -> TestUi.view(R.id.recycler_size) != null);
        RecyclerView sizes = (RecyclerView) TestUi.view(R.id.recycler_size);
        TestUi.tapRow(sizes, 0);
        assertEquals(0.6f, SpUtils.INSTANCE.getFloat("sizeCat", 0f), 0f);
    }

    @Test
    public void aNewLanguageIsSavedItsDictionaryFetchedAndTheScreenAndGameFollowIt() {
        game.findViewById(R.id.imaeg_name_bg).performClick();
        TestUi.until(5, () -> TestUi.view(R.id.recycler_my_settings) != null);
        // Position 6 of the settings list opens the language dialog.
        TestUi.tapRow(R.id.recycler_my_settings, 6);
        View background = TestUi.view(R.id.image_account_security_bg);
        // Searching from the parent of the dialog's background picks the list inside this dialog
        // rather than another view with the same id.
        RecyclerView languages = ((View) background.getParent()).findViewById(R.id.recycler_view);
        int mark = TestUi.mark();
        // Row 2 is English: it stores the English code, tells the game the device language "en"
        // and fetches the English dictionary.
        TestUi.tapRow(languages, 2);

        assertEquals(AppConfig.languageren, SpUtils.INSTANCE.getString("languageCode", ""));
        assertTrue(TestUi.told(mark).contains("NativeCallBack.pushDeviceLanuage(\"en\")"));
        // Waits up to 5 seconds for the dictionary to be stored under languageDictionaryEN before
        // reading key 101 from it.
        TestUi.until(5, () -> !SpUtils.INSTANCE.getString("languageDictionaryEN", "").isEmpty());
        assertEquals("Dry food", AppConfig.INSTANCE.getLanguageValueStr("101"));
        ImageView signIn = game.findViewById(R.id.image_signin_text);
        // Comparing constant states tells which drawable resource the sign-in image shows: the
        // English one, not the default.
        assertTrue(signIn.getDrawable().getConstantState()
                == game.getDrawable(R.mipmap.icon_text_signin_en).getConstantState());
        assertFalse(signIn.getDrawable().getConstantState()
                == game.getDrawable(R.mipmap.icon_text_signin).getConstantState());
        TestUi.view(R.id.image_finish).performClick();
    }
}
