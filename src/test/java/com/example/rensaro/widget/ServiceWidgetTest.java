/*
 * Tests the widgets that foreground services draw, under Robolectric. Each test logs in through
 * Owner, places a widget with the shadow AppWidgetManager, and takes that provider's service from
 * the started-service queue and runs it. It then polls the widget's view until the service has
 * drawn into it. The large widget's service is held in a field so that redrawn can replace it
 * after an update broadcast, while the other services go into a list, and all of them are
 * destroyed after each test. Cat state and settings are written to SpUtils before a widget is
 * placed or redrawn, so the running service draws from them.
 */
package com.example.rensaro.widget;

import static com.example.rensaro.TestUi.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.rensaro.R;
import com.example.rensaro.bean.Kitty;
import com.example.rensaro.service.WidgetServiceLarge;
import com.example.rensaro.service.WidgetServiceLarge2;
import com.example.rensaro.service.WidgetServiceMiddle;
import com.example.rensaro.service.WidgetServiceMiddle2;
import com.example.rensaro.service.WidgetServiceSmall;
import com.example.rensaro.service.WidgetServiceSmall2;
import com.example.rensaro.ui.aty.AppActivity;
import com.example.rensaro.ui.aty.WidgetLarge;
import com.example.rensaro.ui.aty.WidgetLarge2;
import com.example.rensaro.ui.aty.WidgetMiddle;
import com.example.rensaro.ui.aty.WidgetMiddle2;
import com.example.rensaro.ui.aty.WidgetSmall;
import com.example.rensaro.ui.aty.WidgetSmall2;
import com.example.rensaro.utils.GsonUtils;
import com.example.rensaro.utils.SpUtils;
import com.example.rensaro.utils.WidgetFunUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The widgets that a foreground service draws (WidgetLarge and its WidgetServiceLarge). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Launcher.class)
public class ServiceWidgetTest {
    /**
     * JUnit makes a new instance for each test, so these fields start fresh every time.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));
    /**
     * The large widget's current service, replaced by redrawn and by the alarm path of the first
     * test.
     */
    private ServiceController<WidgetServiceLarge> service;

    /**
     * The services started for providers other than the large one, kept only so that stopServices
     * can destroy them.
     */
    private final List<ServiceController<? extends Service>> others = new ArrayList<>();

    @After
    public void stopServices() { // ends their timer threads
        // This is null when a test never placed the large widget.
        if (service != null) service.destroy();
        others.forEach(ServiceController::destroy);
    }

    /** Places the widget as a launcher does (enabling its provider), then runs the service it starts. */
    private View place() {
        // The returned id is the only handle for reading the drawn view back.
        int id = launcher.createWidget(WidgetLarge.class, R.layout.widget_large);
        // This must run before the view is read, because the widget shows nothing of the cat until
        // its service has drawn.
        service = startedService();
        return launcher.getViewFor(id);
    }

    /** The large widget's service among those started (the update broadcast starts every provider's). */
    private ServiceController<WidgetServiceLarge> startedService() {
        return startedService(WidgetServiceLarge.class);
    }

    /**
     * Pops started-service intents until one names the wanted class; the intents it skips are
     * lost. If the queue runs out first, assertNotNull fails the test instead of looping forever.
     */
    private <S extends Service> ServiceController<S> startedService(Class<S> type) {
        Intent started;
        do {
            started = shadowOf(app).getNextStartedService();
            assertNotNull(started);
        } while (!type.getName().equals(started.getComponent().getClassName()));
        // startCommand(0, 1) passes no flags and start id 1, as a first start would.
        return Robolectric.buildService(type, started).create().startCommand(0, 1);
    }

    /** The update broadcast, and the large widget's service it starts again. */
    private void redrawn() {
        app.sendBroadcast(new Intent("rensaro.appwidget.action.UPDATE").setPackage(app.getPackageName()));
        // Running the main looper delivers the broadcast to the receivers, which queue the service
        // start that the lines below take.
        Owner.idle();
        // The old controller is destroyed before the new start is taken, so that only one large
        // service keeps running.
        service.destroy();
        service = startedService();
    }

    /** The cat as the app saves it, with its cleanliness and its bowls' states. */
    private static void save(float clean, String food, String water) {
        // This reads the cat saved by logIn, so Owner.logIn must already have run.
        Kitty cat = Owner.kitty();
        cat.setCurrentCleanPercentage(clean);
        // The bath stage is derived from the cleanliness just set; without this call it would keep
        // the stage of the old cleanliness.
        WidgetFunUtils.INSTANCE.setBathDecrementStage(cat);
        cat.setFoodState(food);
        cat.setWaterState(water);
        SpUtils.INSTANCE.putString("kitty", GsonUtils.getInstance().getGson().toJson(cat));
    }

    @Test
    public void enabledWidgetShowsTheCatAndRefreshesOnTheAlarm() {
        Owner.logIn();
        // This must be set before place(), because the alarm that the test peeks at below already
        // exists once the widget is placed.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        View widget = place();
        Kitty cat = Owner.kitty();

        // The cast truncates, so 0.576 gives "57" and never rounds up to "58".
        String food = String.valueOf((int) (cat.getCurrentFoodPercentage() * 100));
        // Polls because the service draws asynchronously; the mood text is checked only after the
        // food text has appeared.
        until(10, () -> ((TextView) widget.findViewById(R.id.text_food_small)).getText().toString().equals(food));
        assertEquals(String.valueOf((int) (cat.getCurrentMoodPercentage() * 100)),
                ((TextView) widget.findViewById(R.id.text_mood_small)).getText().toString());
        assertEquals(View.INVISIBLE, widget.findViewById(R.id.image_deauthorization).getVisibility());
        assertTrue(((TextView) widget.findViewById(R.id.ageText)).getText().toString()
                .contains(app.getString(R.string.text_day)));
        // The service has gone to the foreground with this notification id.
        assertEquals(2659, shadowOf(service.get()).getLastForegroundNotificationId());

        // The 30 s alarm sends the update broadcast, which starts the service again.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals("rensaro.appwidget.action.UPDATE",
                shadowOf(alarm.operation).getSavedIntent().getAction());
        // Firing the alarm only sends its saved intent; idle delivers it. startedService then
        // asserts that a new start of the large service was queued, which is the test's proof that
        // the alarm restarted it.
        alarms.fireAlarm(alarm);
        Owner.idle();
        service.destroy();
        service = startedService();
    }

    @Test
    public void tapOpensTheAppFromTheWidget() {
        Owner.logIn();
        View widget = place();
        // Waiting until the placeholder image is hidden ensures the service has drawn the tap
        // targets before the click.
        until(10, () -> widget.findViewById(R.id.image_deauthorization).getVisibility() == View.INVISIBLE);
        widget.findViewById(R.id.lv_changjing_1).performClick();
        // The click starts the activity through the application context, so the app's shadow, not
        // a widget activity, records it.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("isFromComponent", false));
    }

    @Test
    public void theOtherServiceWidgetsDrawTheCatToo() {
        Owner.logIn();
        // Each row holds the provider class, the service it starts, and the layout it is placed
        // with.
        Object[][] widgets = {
                {WidgetSmall.class, WidgetServiceSmall.class, R.layout.widget_small},
                {WidgetSmall2.class, WidgetServiceSmall2.class, R.layout.widget_small2},
                {WidgetMiddle.class, WidgetServiceMiddle.class, R.layout.widget_middle},
                {WidgetMiddle2.class, WidgetServiceMiddle2.class, R.layout.widget_middle2},
                {WidgetLarge2.class, WidgetServiceLarge2.class, R.layout.widget_large2}};
        for (Object[] widget : widgets) {
            @SuppressWarnings("unchecked")
            Class<AppWidgetProvider> provider = (Class<AppWidgetProvider>) widget[0];
            View view = launcher.getViewFor(launcher.createWidget(provider, (int) widget[2]));
            // This compares by reference, so only the first row skips the extra enable broadcast.
            if (widget != widgets[0]) { // Robolectric enables only the first provider; the system does each
                ReflectionHelpers.callConstructor(provider).onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED));
            }
            // Without the enable broadcast above, this intent would be null for every row after
            // the first.
            Intent started = shadowOf(app).getNextStartedService();
            assertEquals(((Class<?>) widget[1]).getName(), started.getComponent().getClassName());
            @SuppressWarnings("unchecked")
            ServiceController<? extends Service> running =
                    Robolectric.buildService((Class<? extends Service>) widget[1], started).create().startCommand(0, 1);
            others.add(running);
            // Each widget must finish drawing before the next row is placed, so that the start
            // queue holds only the next provider's service.
            until(10, () -> view.findViewById(R.id.image_deauthorization).getVisibility() == View.INVISIBLE);
        }
    }

    /** In the dining room (scene 15) a clean cat has no flies, and a dirty one (stage 3) has both of its own. */
    @Test
    public void theDiningRoomShowsTheFliesOfTheBathStage() {
        Owner.logIn();
        // The scene number is stored as a string, and the service reads it when it draws.
        SpUtils.INSTANCE.putString("widgetBgNum", "15");
        save(1f, "1", "1");
        View widget = place();
        until(10, () -> widget.findViewById(R.id.image_deauthorization).getVisibility() == View.INVISIBLE);
        assertEquals(View.VISIBLE, widget.findViewById(R.id.fl_normal_15).getVisibility());
        assertEquals(View.INVISIBLE, widget.findViewById(R.id.fly1_15).getVisibility());
        assertEquals(View.INVISIBLE, widget.findViewById(R.id.fly2_15).getVisibility());

        // The cat becomes dirty only after the widget has drawn it clean, so the second draw
        // proves that the flies follow the saved state.
        save(0.05f, "1", "1");
        redrawn();
        // Polls on fly2 because the old view stays on screen until the new service has drawn.
        until(10, () -> widget.findViewById(R.id.fly2_15).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, widget.findViewById(R.id.fly1_15).getVisibility());
    }

    /** The middle widget's first room draws the food bowl by the food and the water bowl by the water. */
    @Test
    public void theMiddleWidgetDrawsEachBowlByItsOwnState() throws IOException {
        Owner.logIn();
        // A food state of "1" and a water state of "0" match the file names food_bowl_full and
        // water_bowl_empty below.
        save(1f, "1", "0");
        File theme = Files.createTempDirectory("theme").toFile();
        Owner.picture(new File(theme, "food_bowl_full.png").getPath(), 10, 20);
        Owner.picture(new File(theme, "water_bowl_empty.png").getPath(), 20, 10);
        AppActivity.cocosScreenSpecialCaptureFinish("", theme.getPath() + "/"); // the game's capture of its room
        View widget = launcher.getViewFor(launcher.createWidget(WidgetMiddle2.class, R.layout.widget_middle2));
        others.add(startedService(WidgetServiceMiddle2.class));
        // Water 12 and food 6 keep the 20:10 ratio of the two files' widths, so each width shows
        // which picture that bowl was drawn from.
        until(10, () -> width(widget, R.id.image_shui_pen) == 12);
        assertEquals(6, width(widget, R.id.image_fan_pen));
    }

    private static int width(View widget, int id) {
        Drawable shown = ((ImageView) widget.findViewById(id)).getDrawable();
        // Returns -1 while no bitmap is shown, so until keeps polling instead of throwing.
        return shown instanceof BitmapDrawable && ((BitmapDrawable) shown).getBitmap() != null
                ? ((BitmapDrawable) shown).getBitmap().getWidth() : -1;
    }

    @Test
    public void withoutAgreementOrCatShowsTheirImage() {
        // No logIn runs here, so there is neither an agreement nor a saved cat.
        View widget = place();
        until(10, () -> widget.findViewById(R.id.image_deauthorization).getVisibility() == View.VISIBLE);
        int deauthorized = shadowOf(((ImageView) widget.findViewById(R.id.image_deauthorization)).getDrawable())
                .getCreatedFromResId();

        // Only the agreement is granted; the cat is still missing, so the widget must switch to
        // the login image.
        SpUtils.INSTANCE.putBoolean("agreement", true);
        redrawn();
        until(10, () -> shadowOf(((ImageView) widget.findViewById(R.id.image_deauthorization)).getDrawable())
                .getCreatedFromResId() == R.mipmap.icon_widget_login);
        // The image shown before the agreement must differ from the login image, or the first half
        // of the test proves nothing.
        assertTrue(deauthorized != R.mipmap.icon_widget_login);
    }
}
