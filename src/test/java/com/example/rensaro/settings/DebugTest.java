/*
 * Opens the game through Home, opens the debug dialog and taps its first food button. It then
 * reads the recorded native calls and checks that the cat data sent to the game has a food
 * percentage of zero.
 */
package com.example.rensaro.settings;

import static org.junit.Assert.assertEquals;

import com.example.rensaro.R;
import com.example.rensaro.TestUi;
import com.example.rensaro.ui.aty.AppActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The debug dialog of the cat's settings. */
@RunWith(RobolectricTestRunner.class)
public class DebugTest {

    @Test
    public void theDebugButtonsSetTheCatAndTellTheGame() throws Exception {
        AppActivity game = Home.open();
        AppActivity.isInitOkByCCC(); // the game's scene is ready
        game.findViewById(R.id.button_debug).performClick();
        TestUi.until(5, () -> TestUi.view(R.id.button_food_0) != null);
        int mark = TestUi.mark();
        TestUi.view(R.id.button_food_0).performClick();
        List<String> told = TestUi.told(mark);
        // reduce keeps the last matching call, so the newest cat info told since the mark is
        // checked; if none was told, the failure message lists every call since the mark.
        String cat = told.stream().filter(s -> s.startsWith("NativeCallBack.catInfoByNative("))
                .reduce((a, b) -> b).orElseThrow(() -> new AssertionError(told.toString()));
        // The argument is the text between the first '(' and the last ')', so a JSON value that
        // itself holds parentheses still parses whole.
        JSONObject sent = new JSONObject(cat.substring(cat.indexOf('(') + 1, cat.lastIndexOf(')')));
        assertEquals(0.0, sent.getDouble("currentFoodPercentage"), 0.0);
    }
}
