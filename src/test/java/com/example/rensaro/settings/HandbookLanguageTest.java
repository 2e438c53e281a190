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
import com.example.rensaro.config.AppConfig;
import com.example.rensaro.ui.aty.AppActivity;
import com.example.rensaro.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J52 the parenting handbook and the widget tutorial, J53 changing the language. */
@RunWith(RobolectricTestRunner.class)
public class HandbookLanguageTest {
    private AppActivity game;

    @Before
    public void setUp() {
        game = Home.open();
    }

    @Test
    public void theHandbookPagesOnAndCloses() {
        AppActivity.clickHandbook();
        Home.until(() -> Home.view(R.id.view_right_next) != null);
        TextView next = (TextView) Home.view(R.id.text_next_page);
        assertEquals(game.getString(R.string.next_text), next.getText().toString());
        Home.view(R.id.view_right_next).performClick();
        Home.view(R.id.view_left_up).performClick();
        Home.view(R.id.view_finish).performClick();
        assertNull(Home.view(R.id.view_right_next));
    }

    @Test
    public void theWidgetTutorialKeepsTheChosenCatSize() {
        game.findViewById(R.id.image_assembly).performClick();
        Home.until(() -> Home.view(R.id.recycler_size) != null);
        assertEquals(View.VISIBLE, Home.view(R.id.image_xuanfu).getVisibility());
        Home.view(R.id.radio_button_right).performClick();
        assertTrue(Home.view(R.id.radio_button_right).isSelected());
        assertEquals(View.VISIBLE, Home.view(R.id.ll_zujian).getVisibility());
        Home.tapRow(R.id.recycler_size, 1);
        assertEquals(0.8f, SpUtils.INSTANCE.getFloat("sizeCat", 0f), 0f);
        assertEquals(1, SpUtils.INSTANCE.getInt("sizePostion", 0));
        Home.view(R.id.image_widget_finish).performClick();

        game.findViewById(R.id.image_assembly).performClick();
        Home.until(() -> Home.view(R.id.recycler_size) != null);
        RecyclerView sizes = (RecyclerView) Home.view(R.id.recycler_size);
        Home.tapRow(sizes, 0);
        assertEquals(0.6f, SpUtils.INSTANCE.getFloat("sizeCat", 0f), 0f);
    }

    @Test
    public void aNewLanguageIsSavedItsDictionaryFetchedAndTheScreenAndGameFollowIt() {
        game.findViewById(R.id.imaeg_name_bg).performClick();
        Home.until(() -> Home.view(R.id.recycler_my_settings) != null);
        Home.tapRow(R.id.recycler_my_settings, 6);
        View background = Home.view(R.id.image_account_security_bg);
        RecyclerView languages = ((View) background.getParent()).findViewById(R.id.recycler_view);
        int mark = Home.mark();
        Home.tapRow(languages, 2);

        assertEquals(AppConfig.languageren, SpUtils.INSTANCE.getString("languageCode", ""));
        assertTrue(Home.told(mark).contains("NativeCallBack.pushDeviceLanuage(\"en\")"));
        Home.until(() -> !SpUtils.INSTANCE.getString("languageDictionaryEN", "").isEmpty());
        assertEquals("Dry food", AppConfig.INSTANCE.getLanguageValueStr("101"));
        ImageView signIn = game.findViewById(R.id.image_signin_text);
        assertTrue(signIn.getDrawable().getConstantState()
                == game.getDrawable(R.mipmap.icon_text_signin_en).getConstantState());
        assertFalse(signIn.getDrawable().getConstantState()
                == game.getDrawable(R.mipmap.icon_text_signin).getConstantState());
        Home.view(R.id.image_finish).performClick();
    }
}
