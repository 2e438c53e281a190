/*
 * Robolectric tests of the floating cat, from the game screen's toggle to the started service and
 * the overlay window the service adds. Each toggle test first reaches the game screen through
 * openGame, which logs a guest in and adopts a cat through the real screens. It then taps the
 * toggle and reads the shadow application's queue of started and stopped services. The service is
 * built by hand from the recorded intent. Time on the main looper is advanced with idle and
 * idleFor so the service's delayed work runs. appIs sets the process importance the service reads,
 * and cats picks the cat windows out of the shadow window manager.
 */
package com.example.rensaro.floating;

import static android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND;
import static android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
import static com.example.rensaro.TestUi.find;
import static com.example.rensaro.TestUi.sleep;
import static com.example.rensaro.TestUi.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.rensaro.R;
import com.example.rensaro.TestServer;
import com.example.rensaro.service.SuspensionService;
import com.example.rensaro.ui.aty.AdoptActivity;
import com.example.rensaro.ui.aty.AppActivity;
import com.example.rensaro.utils.SpUtils;
import com.example.rensaro.view.persion.YellowCatPersionView;
import com.example.rensaro.viewmodel.SpreadViewModel;
import com.stx.xhb.androidx.XBanner;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** The floating desktop cat (SuspensionService and YellowCatPersionView). */
@RunWith(RobolectricTestRunner.class)
public class FloatingCatTest {
    /**
     * Fetched again before every test and used for the shadow service queues, system services and
     * broadcasts.
     */
    private Application app;

    @Before
    public void setUp() {
        // Called only for its effect; the returned URL is discarded. The shared Game.adopt setup
        // also calls it before any login.
        TestServer.url();
        app = RuntimeEnvironment.getApplication();
    }

    /** The handbook's floating-window toggle: the cat floats over other apps, hides while the app is in front, stops when off. */
    @Test
    public void toggleShowsDraggableCatOverOtherAppsUntilSwitchedOff() {
        // With the overlay permission granted, the toggle starts the service;
        // withoutOverlayPermissionToggleAsksForIt covers the other branch.
        ShadowSettings.setCanDrawOverlays(true);
        openGame();
        // image_assembly is tapped and the looper drained before image_suspension is looked up;
        // every toggle test reaches the toggle only this way.
        find(R.id.image_assembly).performClick();
        idle();
        find(R.id.image_suspension).performClick();
        // The default false makes this pass only if the tap actually wrote true.
        assertTrue(SpUtils.INSTANCE.getBoolean("suspension_boolean", false));
        // Robolectric records the start instead of running the service, so the recorded intent is
        // reused below to build the service by hand.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(SuspensionService.class.getName(), started.getComponent().getClassName());

        // Set before create, so the service's first check sees the app in the background and shows
        // the cat.
        appIs(IMPORTANCE_BACKGROUND);
        // startCommand(0, 1) passes flags 0 and start id 1, as a first start would.
        ServiceController<SuspensionService> service =
                Robolectric.buildService(SuspensionService.class, started).create().startCommand(0, 1);
        assertEquals("meow_channel_001", shadowOf(service.get()).getLastForegroundNotification().getChannelId());
        // 300 ms of looper time lets the service's posted work add its window, and exactly one cat
        // window is expected.
        idleFor(300);
        assertEquals(1, cats().size());
        View cat = cats().get(0);
        assertEquals(View.VISIBLE, cat.getVisibility());
        // This is the window's own params object, so the later asserts on x read the values the
        // drag wrote into it.
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) cat.getLayoutParams();
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, params.type);

        // dragged: the window follows the finger
        long t = SystemClock.uptimeMillis();
        // The finger goes down at (400, 500) and moves to (300, 700). With a window 200 wide, the
        // expected x is 300 - 100 = 200, which centres the cat on the finger.
        cat.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, 500, 0));
        cat.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 300, 700, 0));
        // The move's effect is checked only after 40 ms of looper time.
        idleFor(40);
        assertEquals(300 - params.width / 2, params.x);

        // Once the app is in front, 300 ms later the cat window must be gone.
        appIs(IMPORTANCE_FOREGROUND);
        idleFor(300);
        assertTrue(cats().isEmpty());

        // The second tap turns it off. The default true makes the next assert pass only if false
        // was written, and a stop of the service must be recorded.
        find(R.id.image_suspension).performClick();
        assertFalse(SpUtils.INSTANCE.getBoolean("suspension_boolean", true));
        assertEquals(SuspensionService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // The hand-built service is destroyed by the test itself, since no system stop runs it.
        service.destroy();
    }

    /** Choosing another size while the cat is on restarts it at that size. */
    @Test
    public void newSizeRestartsTheCatAtThatSize() {
        ShadowSettings.setCanDrawOverlays(true);
        openGame();
        find(R.id.image_assembly).performClick();
        idle();
        find(R.id.image_suspension).performClick();
        // The first start is consumed so that the next getNextStartedService returns the restart.
        shadowOf(app).getNextStartedService();
        RecyclerView sizes = (RecyclerView) find(R.id.recycler_size);
        // Measuring and laying out at 1080x1920 creates the row views, because
        // findViewHolderForAdapterPosition returns null for rows that were never laid out.
        sizes.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        sizes.layout(0, 0, 1080, 1920);
        sizes.findViewHolderForAdapterPosition(0).itemView.performClick(); // small
        // Changing size stops the running service and then queues a new start, in that order.
        assertEquals(SuspensionService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
        Intent restarted = shadowOf(app).getNextStartedService();

        appIs(IMPORTANCE_BACKGROUND);
        ServiceController<SuspensionService> service =
                Robolectric.buildService(SuspensionService.class, restarted).create().startCommand(0, 1);
        idleFor(300);
        // The expected base width is the yellow_up_1 bitmap's width times 9/10 in integer
        // division. The small size then scales it by 0.6 and truncates: a 200 px bitmap gives 180
        // and then 108.
        int catWidth = BitmapFactory.decodeResource(app.getResources(), R.mipmap.yellow_up_1).getWidth() * 9 / 10;
        assertEquals((int) (catWidth * 0.6f), cats().get(0).getLayoutParams().width);
        service.destroy();
    }

    /** Without the overlay permission the toggle only opens the system's permission page for this app. */
    @Test
    public void withoutOverlayPermissionToggleAsksForIt() {
        ShadowSettings.setCanDrawOverlays(false);
        Activity game = openGame();
        find(R.id.image_assembly).performClick();
        idle();
        find(R.id.image_suspension).performClick();
        // The permission page is started from the game activity, so it is read from that
        // activity's shadow and not from the application.
        Intent asked = shadowOf(game).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked.getAction());
        // The "package:" data limits the settings page to this app.
        assertEquals("package:" + app.getPackageName(), asked.getDataString());
        // Asking for the permission neither starts the service nor stores the toggle as on.
        assertNull(shadowOf(app).getNextStartedService());
        assertFalse(SpUtils.INSTANCE.getBoolean("suspension_boolean", false));
    }

    /** After boot the cat comes back two minutes later, unless boot start-up is turned off. */
    @Test
    public void bootStartsTheCatTwoMinutesLater() {
        ShadowAlarmManager.setAutoSchedule(true); // the system fires the alarm when its time comes
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // The alarm is checked twice. After 60 s of looper time nothing has started; after another
        // 60 s, two minutes in all, the service must have started.
        idleFor(60_000);
        assertNull(shadowOf(app).getNextStartedService());
        idleFor(60_000);
        assertEquals(SuspensionService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());

        // The flag is written straight into the "person_show_name" preferences file. After the
        // next boot broadcast, even 180 s starts nothing.
        app.getSharedPreferences("person_show_name", Context.MODE_PRIVATE).edit().putBoolean("boot_startup", false).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idleFor(180_000);
        assertNull(shadowOf(app).getNextStartedService());
    }

    /** Each start asks for the widgets' update 30 s later, when exact alarms are allowed. */
    @Test
    public void eachStartSchedulesTheWidgetUpdate() {
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // With exact alarms refused, a start schedules no alarm at all.
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        ServiceController<SuspensionService> service =
                Robolectric.buildService(SuspensionService.class).create().startCommand(0, 1);
        assertNull(shadowOf(alarms).getNextScheduledAlarm());
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        // The second start command goes to the same service instance, with start id 2.
        service.startCommand(0, 2);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        // in is the time left until the trigger. The 28–30 s window allows for up to 2 s spent
        // between scheduling and this check: a trigger set 150 ms ago gives 29 850.
        long in = alarm.getTriggerAtMs() - System.currentTimeMillis();
        assertTrue(in > 28_000 && in <= 30_000);
        // The alarm's PendingIntent wraps the widget update broadcast's action.
        assertEquals("rensaro.appwidget.action.UPDATE", shadowOf(alarm.operation).getSavedIntent().getAction());
        service.destroy();
    }

    /**
     * Replaces the whole process list with one entry named after this package, so each call undoes
     * the one before.
     */
    private void appIs(int importance) {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = app.getPackageName();
        process.importance = importance;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
    }

    /** The cat windows among all the windows shown. */
    private List<View> cats() {
        // getViews lists every window view added, so other windows are filtered out by type.
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
        return views.stream().filter(v -> v instanceof YellowCatPersionView).collect(Collectors.toList());
    }

    /** A guest logged in with an adopted cat (the app's own login and adoption screens), on the game screen. */
    private AppActivity openGame() {
        // ShadowMediaPlayer fails on a data source it has no media info for, so every source gets
        // an empty MediaInfo.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo()); // the cat's cry
        // touristLogin needs an Activity; a bare one is built and set up only to pass to it.
        new SpreadViewModel().touristLogin(Robolectric.buildActivity(Activity.class).setup().get());
        until(10, () -> !SpUtils.INSTANCE.getString("token", "").isEmpty());
        AdoptActivity adopt = Robolectric.buildActivity(AdoptActivity.class).setup().get();
        // The XBanner's first child is its ViewPager. Waiting for a non-empty adapter means the
        // adoptable cats have loaded.
        ViewPager cats = (ViewPager) ((XBanner) adopt.findViewById(R.id.xBanner)).getChildAt(0);
        until(10, () -> cats.getAdapter() != null && cats.getAdapter().getCount() > 0);
        adopt.findViewById(R.id.imageView5).performClick();
        // The adopt tap opens the naming view, which may appear later, so the wait is on find
        // returning it.
        until(10, () -> find(R.id.edit_name) != null);
        ((EditText) find(R.id.edit_name)).setText("Mimi");
        sleep(800); // the sure button takes no tap in its first 800 ms
        find(R.id.imageSure).performClick();
        // A stored "kitty" string marks the adoption as done.
        until(10, () -> !SpUtils.INSTANCE.getString("kitty", "").isEmpty());
        // The "login" extra "1" opens the game screen as Game.open does.
        AppActivity game = Robolectric.buildActivity(AppActivity.class, new Intent().putExtra("login", "1")).setup().get();
        TextView name = game.findViewById(R.id.fontTextView2);
        // A non-empty name in fontTextView2 is the sign that the screen has loaded the cat.
        until(10, () -> name.getText().length() > 0);
        return game;
    }

    /**
     * Runs everything already due on the main looper without moving its clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Moves the main looper's clock forward by ms and runs each task that falls due on the way,
     * including alarms when auto-scheduling is on.
     */
    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
