package com.example.rensaro.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.example.rensaro.R;
import com.example.rensaro.base.RensaRoApplication;
import com.example.rensaro.ui.aty.AppActivity;
import com.example.rensaro.ui.aty.SpreadActivity;
import com.example.rensaro.utils.SpUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** J57 the debug dialogs: the cat's debug settings and the A/B switch. */
@RunWith(RobolectricTestRunner.class)
public class DebugTest {

    @Test
    public void theDebugButtonsSetTheCatAndTellTheGame() throws Exception {
        AppActivity game = Home.open();
        AppActivity.isInitOkByCCC(); // the game's scene is ready
        game.findViewById(R.id.button_debug).performClick();
        Home.until(() -> Home.view(R.id.button_food_0) != null);
        int mark = Home.mark();
        Home.view(R.id.button_food_0).performClick();
        List<String> told = Home.told(mark);
        String cat = told.stream().filter(s -> s.startsWith("NativeCallBack.catInfoByNative("))
                .reduce((a, b) -> b).orElseThrow(() -> new AssertionError(told.toString()));
        JSONObject sent = new JSONObject(cat.substring(cat.indexOf('(') + 1, cat.lastIndexOf(')')));
        assertEquals(0.0, sent.getDouble("currentFoodPercentage"), 0.0);
    }

    @Test
    public void aLongPressOnThePrivacyCancelOpensTheABSwitch() {
        Robolectric.buildActivity(SpreadActivity.class).setup();
        Home.until(() -> Home.view(R.id.tv_cancel) != null);
        Home.view(R.id.tv_cancel).performLongClick();
        Home.until(() -> Home.view(R.id.changeTest) != null);
        Home.view(R.id.changeTest).performClick();
        assertEquals("A", SpUtils.INSTANCE.getString("testType", ""));
        assertEquals(1, SpUtils.INSTANCE.getInt("abTestDebutType", 0));
        Home.view(R.id.changeTest).performClick();
        assertEquals("B", RensaRoApplication.Companion.getTestType());
        Home.view(R.id.changeNew).performClick();
        assertTrue(SpUtils.INSTANCE.getBoolean("isNewUser", false));
    }
}
