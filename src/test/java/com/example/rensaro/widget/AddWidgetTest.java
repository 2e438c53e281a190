/*
 * Tests the "add" button of the handbook dialog's widget tutorial. The tutorial is opened over a
 * Cocos2dxActivity subclass, the large widget is chosen and the button is pressed. Robolectric's
 * widget manager shadow decides whether pinning is supported, and ShadowBuild sets the brand. The
 * results checked are the number of WidgetLarge widgets placed, the toast text, or a tip dialog
 * whose button starts the home screen.
 */
package com.example.rensaro.widget;

import static com.example.rensaro.TestUi.find;
import static com.example.rensaro.TestUi.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.rensaro.R;
import com.example.rensaro.TestUi;
import com.example.rensaro.ui.aty.WidgetLarge;
import com.example.rensaro.ui.dialog.DialogUtils;
import com.example.rensaro.viewmodel.AppViewModel;

import kotlin.Unit;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowBuild;

/** Adding a widget from the handbook's widget tutorial. */
@RunWith(RobolectricTestRunner.class)
public class AddWidgetTest {
    /** The game screen the tutorial opens over. */
    public static class Game extends Cocos2dxActivity {
    }

    /**
     * A fresh shadow and game screen exist for each test, because JUnit creates a new instance of
     * the class per test.
     */
    private final ShadowAppWidgetManager launcher =
            shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
    private final Game game = Robolectric.buildActivity(Game.class).setup().get();

    /** Opens the widget tutorial, chooses the large widget and taps its lower "add" button. */
    private void addLarge() {
        // 3 is the handbook page this test opens. The callback is a Kotlin function, so from Java
        // it must return Unit.INSTANCE.
        DialogUtils.INSTANCE.parentingHandbookDialog(game, 3, new AppViewModel(), () -> Unit.INSTANCE);
        until(10, () -> find(R.id.radio_button_left) != null);
        find(R.id.radio_button_left).performClick();
        find(R.id.text_view_bottom).performClick();
        Owner.idle();
    }

    private int[] placed() {
        // Counts only the widgets placed for the WidgetLarge provider.
        return AppWidgetManager.getInstance(game).getAppWidgetIds(new ComponentName(game, WidgetLarge.class));
    }

    @Test
    public void addButtonPinsTheWidgetAndToastsTheResult() {
        // With pinning supported, one press places exactly one large widget and shows the
        // large_add_to_desktop toast.
        launcher.setRequestPinAppWidgetSupported(true);
        addLarge();
        assertEquals(1, placed().length);
        until(10, () -> game.getString(R.string.large_add_to_desktop).equals(TestUi.toast()));
    }

    @Test
    public void launcherWithoutPinningOrVivoGetsNoWidget() {
        // Pinning is unsupported by default in the shadow, so the press places nothing and only
        // shows the expected toast.
        addLarge();
        assertEquals("您的手机桌面程序：不支持一键添加组件", TestUi.toast());

        launcher.setRequestPinAppWidgetSupported(true);
        // With pinning supported and the brand set to vivo, the press still places no widget and
        // shows a tip dialog instead. That dialog's button starts an intent in the home category.
        ShadowBuild.setBrand("vivo");
        addLarge();
        assertEquals(0, placed().length);
        until(10, () -> find(R.id.btDo) != null);
        View tip = find(R.id.btDo).getRootView();
        assertEquals("如何添加小组件到桌面", ((TextView) tip.findViewById(R.id.title)).getText().toString());
        find(R.id.btDo).performClick();
        Intent home = shadowOf(game).getNextStartedActivity();
        assertNotNull(home);
        assertEquals(Intent.CATEGORY_HOME, home.getCategories().iterator().next());
    }
}
