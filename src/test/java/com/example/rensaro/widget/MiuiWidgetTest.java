/*
 * Places the MIUI home screen widgets through Robolectric's ShadowAppWidgetManager, drives them
 * with update broadcasts and taps, and checks the text, cat frames and started activities they
 * produce. Owner logs a user in and supplies the cat. captured writes frames into a temporary
 * folder that the sdcard preference points at. send broadcasts an action to the app's own package
 * and then calls Owner.idle. Most tests begin with shown, which logs in, captures, places
 * WidgetLargeMIUI and waits for its food number, so taps start from a drawn widget. After each
 * test, stopFrames cancels every widget's timer.
 */
package com.example.rensaro.widget;

import static com.example.rensaro.TestUi.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.rensaro.R;
import com.example.rensaro.TestServer;
import com.example.rensaro.TestUi;
import com.example.rensaro.base.RensaRoApplication;
import com.example.rensaro.bean.Kitty;
import com.example.rensaro.ui.aty.AppActivity;
import com.example.rensaro.ui.aty.WidgetLargeMIUI;
import com.example.rensaro.ui.aty.WidgetLargeMIUI2;
import com.example.rensaro.ui.aty.WidgetMiddleMIUI;
import com.example.rensaro.ui.aty.WidgetMiddleMIUI2;
import com.example.rensaro.ui.aty.WidgetSmallMIUI;
import com.example.rensaro.ui.aty.WidgetSmallMIUI2;
import com.example.rensaro.utils.GsonUtils;
import com.example.rensaro.utils.SpUtils;
import com.example.rensaro.utils.WidgetFunUtils;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** The MIUI widgets, which draw themselves (WidgetLargeMIUI, the one with the care buttons). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Launcher.class)
public class MiuiWidgetTest {
    /**
     * The app's own update action; a later test checks that the MIUI action below causes no redraw
     * shortly after it.
     */
    private static final String UPDATE = "rensaro.appwidget.action.UPDATE";
    private static final String MIUI_UPDATE = "miui.appwidget.action.APPWIDGET_UPDATE";

    @Rule
    public TemporaryFolder screenshots = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shadow of the app's AppWidgetManager, acting as the launcher that creates widgets and keeps
     * their views.
     */
    private final ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));

    @After
    public void stopFrames() {
        // The six MIUI providers' timers are held by the application under each provider's simple
        // name, and each one is cancelled.
        for (Class<?> widget : new Class<?>[] {WidgetSmallMIUI.class, WidgetSmallMIUI2.class, WidgetMiddleMIUI.class,
                WidgetMiddleMIUI2.class, WidgetLargeMIUI.class, WidgetLargeMIUI2.class}) {
            ((RensaRoApplication) app).getWidgetTimer(widget.getSimpleName()).cancel();
        }
    }

    /** What the game's screen capture leaves: its folder and the frames of the cat's pose in it. */
    private void captured() throws IOException {
        // Points the sdcard preference, with a trailing slash, at the temporary folder, then
        // writes a 40 by 40 picture at every path getCatList gives for the current cat.
        SpUtils.INSTANCE.putString("sdcard", screenshots.getRoot().getPath() + "/");
        for (String path : WidgetFunUtils.INSTANCE.getCatList(Owner.kitty())) {
            Owner.picture(path, 40, 40);
        }
    }

    /** Places the widget as a launcher does (the first one enables its provider). */
    private View place() {
        // createWidget returns the new widget's id, which getViewFor turns into the view the
        // launcher shows.
        return launcher.getViewFor(launcher.createWidget(WidgetLargeMIUI.class, R.layout.widget_large_miui));
    }

    private void send(String action) {
        // setPackage limits the broadcast to this app's receivers, and Owner.idle runs before the
        // test goes on.
        app.sendBroadcast(new Intent(action).setPackage(app.getPackageName()));
        Owner.idle();
    }

    private static String text(View widget, int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }

    private static String percent(float value) {
        // Truncates rather than rounds, to match the widget's text: 0.734 gives "73" and 0.999
        // gives "99".
        return String.valueOf((int) (value * 100));
    }

    /** A widget shown with the cat's state, after a tap has passed the care buttons' debounce. */
    private View shown() throws IOException {
        Owner.logIn();
        captured();
        View widget = place();
        send(UPDATE);
        // The food number is computed from the same stored cat, and seeing it on the widget marks
        // the widget as drawn.
        String food = percent(Owner.kitty().getCurrentFoodPercentage());
        until(10, () -> text(widget, R.id.text_food_small).equals(food));
        return widget;
    }

    @Test
    public void updateBroadcastDrawsTheCatAndItsTimerPlaysFrames() throws IOException {
        View widget = shown();
        Kitty cat = Owner.kitty();
        assertEquals(percent(cat.getCurrentWaterPercentage()), text(widget, R.id.text_water_small));
        assertEquals(percent(cat.getCurrentCleanPercentage()), text(widget, R.id.text_bathe_small));
        // The frames come every 300 ms from the application's timer: a captured picture at 0.7.
        until(10, () -> {
            Drawable frame = ((ImageView) widget.findViewById(R.id.image_cat)).getDrawable();
            return frame instanceof BitmapDrawable && ((BitmapDrawable) frame).getBitmap().getWidth() == 28;
        });
        // The launcher builds the widget again from what it keeps (as after a restart): the frames
        // changed only the cat, so the scene and its numbers are still there.
        int id = AppWidgetManager.getInstance(app).getAppWidgetIds(new ComponentName(app, WidgetLargeMIUI.class))[0];
        launcher.reconstructWidgetViewAsIfPhoneWasRotated(id);
        assertEquals(percent(cat.getCurrentFoodPercentage()), text(launcher.getViewFor(id), R.id.text_food_small));
    }

    @Test
    public void theOtherMiuiWidgetsPlayTheCatToo() throws IOException {
        Owner.logIn();
        captured();
        Object[][] widgets = {
                {WidgetSmallMIUI.class, R.layout.widget_small_miui},
                {WidgetSmallMIUI2.class, R.layout.widget_small_miui2},
                {WidgetMiddleMIUI.class, R.layout.widget_middle_miui},
                {WidgetMiddleMIUI2.class, R.layout.widget_middle_miui2},
                {WidgetLargeMIUI2.class, R.layout.widget_large_miui2}};
        List<View> views = new ArrayList<>();
        // Each entry pairs a provider with its layout; the cast is unchecked because the array
        // holds plain Objects.
        for (Object[] widget : widgets) {
            @SuppressWarnings("unchecked")
            Class<AppWidgetProvider> provider = (Class<AppWidgetProvider>) widget[0];
            views.add(launcher.getViewFor(launcher.createWidget(provider, (int) widget[1])));
            if (widget != widgets[0]) { // Robolectric enables only the first provider; the system does each
                ReflectionHelpers.callConstructor(provider).onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED));
            }
        }
        // One app update broadcast must bring every placed widget to life.
        send(UPDATE);
        for (View widget : views) {
            until(10, () -> { // a captured frame (40 px) at the widget's scale
                Drawable frame = ((ImageView) widget.findViewById(R.id.image_cat)).getDrawable();
                return frame instanceof BitmapDrawable && ((BitmapDrawable) frame).getBitmap().getWidth() < 40
                        && ((BitmapDrawable) frame).getBitmap().getWidth() >= 24;
            });
        }
    }

    @Test
    public void withoutCaptureShowsDashesAndMiuiUpdatesWaitTenSecondsAfterOthers() throws IOException {
        Owner.logIn();
        // Nothing is captured yet, so the first update shows dashes instead of numbers.
        View widget = place();
        send(UPDATE);
        until(10, () -> text(widget, R.id.text_food_small).equals("--"));
        // Frames exist only from here on, so any redraw would now show numbers; the MIUI broadcast
        // must not cause one, but the app's next update must.
        captured();
        send(MIUI_UPDATE); // within 10 s of the app's update
        // An extra idle gives any redraw from the MIUI broadcast time to happen before the dashes
        // are checked.
        Owner.idle();
        assertEquals("--", text(widget, R.id.text_food_small));
        send(UPDATE);
        String food = percent(Owner.kitty().getCurrentFoodPercentage());
        until(10, () -> text(widget, R.id.text_food_small).equals(food));
    }

    @Test
    public void foodButtonFeedsThroughTheServerAndSyncsTheOthers() throws IOException {
        View widget = shown();
        float before = Owner.kitty().getCurrentFoodPercentage();

        // The food tap feeds through the server, raising food by 0.5 capped at 1; for example, 0.8
        // gives min(1, 1.3) = 1, shown as "100". The cat, the widget text and a FOOD_SYNC
        // broadcast are all checked.
        widget.findViewById(R.id.image_food).performClick();
        String fed = percent(Math.min(1f, before + 0.5f));
        until(10, () -> percent(Owner.kitty().getCurrentFoodPercentage()).equals(fed));
        until(10, () -> text(widget, R.id.text_food_small).equals(fed));
        assertTrue(shadowOf(app).getBroadcastIntents().stream()
                .anyMatch(i -> "rensaro.appwidget.action.FOOD_SYNC".equals(i.getAction())));
    }

    @Test
    public void middleWidgetFeedsThroughTheLargeOnesReceiverAndRedrawsOnItsSync() throws IOException {
        Owner.logIn();
        captured();
        // Only a middle widget is placed here, and the same capped feed of 0.5 must show on it.
        View widget = launcher.getViewFor(launcher.createWidget(WidgetMiddleMIUI.class, R.layout.widget_middle_miui));
        send(UPDATE);
        float before = Owner.kitty().getCurrentFoodPercentage();
        until(10, () -> text(widget, R.id.text_food_small).equals(percent(before)));

        widget.findViewById(R.id.image_food).performClick();
        String fed = percent(Math.min(1f, before + 0.5f));
        until(10, () -> text(widget, R.id.text_food_small).equals(fed));
    }

    @Test
    public void poopButtonCleansLocallyOrSaysTheCatIsClean() throws IOException, InterruptedException {
        View widget = shown();
        Kitty cat = Owner.kitty();
        cat.setCurrentPoopsNumber(2);
        cat.setCurrentCleanPercentage(0.5f);
        // Two poops and half cleanliness are written back as the stored kitty JSON, so the
        // widget's next read sees them.
        SpUtils.INSTANCE.putString("kitty", GsonUtils.getInstance().getGson().toJson(cat));

        widget.findViewById(R.id.image_cat_poop).performClick();
        // Cleaning clears the poops and lifts cleanliness from 0.5 to 0.6, shown as "60".
        until(10, () -> text(widget, R.id.text_bathe_small).equals("60"));
        assertEquals(0, Owner.kitty().getCurrentPoopsNumber());

        Thread.sleep(1100); // past the buttons' 1 s debounce
        // With no poops left, the second tap must only show the toast checked below.
        widget.findViewById(R.id.image_cat_poop).performClick();
        until(10, () -> "主人已经很香香了~".equals(TestUi.toast()));
    }

    @Test
    public void tapsOpenTheAppAtTheirAction() throws IOException {
        View widget = shown();
        // The bath tap starts AppActivity directly, marked isFromComponent and carrying its action
        // as the value extra.
        widget.findViewById(R.id.image_cat_bathe).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("isFromComponent", false));
        assertEquals("洗澡", started.getStringExtra("value"));

        // Counts the scripts evaluated so far, so only those sent after the game screen opens are
        // searched.
        int told = Cocos2dxJavascriptJavaBridge.getEvaluatedScripts().size();
        Robolectric.buildActivity(AppActivity.class, started).setup();
        until(10, () -> { // the game screen turns to the bath scene 4 s after it opens
            List<String> scripts = Cocos2dxJavascriptJavaBridge.getEvaluatedScripts();
            return scripts.subList(told, scripts.size()).contains("NativeCallBack.loadScene(1)");
        });
    }

    @Test
    public void foodButtonWithNoFreeFoodLeftOpensTheAppToFeed() throws Exception {
        View widget = shown();
        float before = Owner.kitty().getCurrentFoodPercentage();
        for (int i = 0; i < 4; i++) eatFreeFood(); // today's free food, used up in the app

        // With free food used up, the tap opens the app with the feed value instead of feeding, so
        // the food level must stay exactly where it was.
        widget.findViewById(R.id.image_food).performClick();
        Intent[] started = new Intent[1];
        // The array keeps the Intent that the polled getNextStartedActivity returned.
        until(10, () -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(AppActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals("喂食", started[0].getStringExtra("value"));
        assertEquals(before, Owner.kitty().getCurrentFoodPercentage(), 0f);
    }

    private static void eatFreeFood() throws IOException {
        // Posts to useFreeItem with cid 1 and isAd false, sending the stored token as np-token;
        // the response is closed unread.
        Request request = new Request.Builder().url(TestServer.url() + "np-user/feed/useFreeItem")
                .header("np-token", SpUtils.INSTANCE.getString("token", ""))
                .post(RequestBody.create("{\"cid\":1,\"isAd\":false}", MediaType.get("application/json"))).build();
        new OkHttpClient().newCall(request).execute().close();
    }
}
