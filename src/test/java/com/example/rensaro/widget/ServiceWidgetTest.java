package com.example.rensaro.widget;

import static com.example.rensaro.widget.Owner.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.rensaro.R;
import com.example.rensaro.bean.Kitty;
import com.example.rensaro.service.WidgetServiceLarge;
import com.example.rensaro.ui.aty.WidgetLarge;
import com.example.rensaro.utils.SpUtils;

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

/** J59: the widgets that a foreground service draws (WidgetLarge and its WidgetServiceLarge). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Launcher.class)
public class ServiceWidgetTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));
    private ServiceController<WidgetServiceLarge> service;

    @After
    public void stopService() {
        if (service != null) service.destroy(); // ends its timer threads
    }

    /** Places the widget as a launcher does (enabling its provider), then runs the service it starts. */
    private View place() {
        int id = launcher.createWidget(WidgetLarge.class, R.layout.widget_large);
        service = startedService();
        return launcher.getViewFor(id);
    }

    /** The large widget's service among those started (the update broadcast starts every provider's). */
    private ServiceController<WidgetServiceLarge> startedService() {
        Intent started;
        do {
            started = shadowOf(app).getNextStartedService();
            assertNotNull(started);
        } while (!WidgetServiceLarge.class.getName().equals(started.getComponent().getClassName()));
        return Robolectric.buildService(WidgetServiceLarge.class, started).create().startCommand(0, 1);
    }

    @Test
    public void enabledWidgetShowsTheCatAndRefreshesOnTheAlarm() {
        Owner.logIn();
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        View widget = place();
        Kitty cat = Owner.kitty();

        String food = String.valueOf((int) (cat.getCurrentFoodPercentage() * 100));
        until(() -> ((TextView) widget.findViewById(R.id.text_food_small)).getText().toString().equals(food));
        assertEquals(String.valueOf((int) (cat.getCurrentMoodPercentage() * 100)),
                ((TextView) widget.findViewById(R.id.text_mood_small)).getText().toString());
        assertEquals(View.INVISIBLE, widget.findViewById(R.id.image_deauthorization).getVisibility());
        assertTrue(((TextView) widget.findViewById(R.id.ageText)).getText().toString()
                .contains(app.getString(R.string.text_day)));
        assertEquals(2659, shadowOf(service.get()).getLastForegroundNotificationId());

        // The 30 s alarm sends the update broadcast, which starts the service again.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals("rensaro.appwidget.action.UPDATE",
                shadowOf(alarm.operation).getSavedIntent().getAction());
        alarms.fireAlarm(alarm);
        Owner.idle();
        service.destroy();
        service = startedService();
    }

    @Test
    public void withoutAgreementOrCatShowsTheirImage() {
        View widget = place();
        until(() -> widget.findViewById(R.id.image_deauthorization).getVisibility() == View.VISIBLE);
        int deauthorized = shadowOf(((ImageView) widget.findViewById(R.id.image_deauthorization)).getDrawable())
                .getCreatedFromResId();

        SpUtils.INSTANCE.putBoolean("agreement", true);
        app.sendBroadcast(new Intent("rensaro.appwidget.action.UPDATE").setPackage(app.getPackageName()));
        Owner.idle();
        service.destroy();
        service = startedService();
        until(() -> shadowOf(((ImageView) widget.findViewById(R.id.image_deauthorization)).getDrawable())
                .getCreatedFromResId() == R.mipmap.icon_widget_login);
        assertTrue(deauthorized != R.mipmap.icon_widget_login);
    }
}
