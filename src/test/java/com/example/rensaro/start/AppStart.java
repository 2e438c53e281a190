/*
 * Walks the app from its launcher activity through each screen a new user sees, acting on it and
 * following whatever activity it starts next, and records every step to disk. start alternates
 * open and use at most eight times. use first waits for a screen that moves on by itself, then
 * does that screen's own taps by activity type, then waits for the next intent. Every record goes
 * through save, which settles the looper, draws each window of the activity with a dimming layer
 * under dialogs, and writes a numbered PNG and a view-tree text. The shots counter orders those
 * files across the whole run.
 */
package com.example.rensaro.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inspector.WindowInspector;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.rensaro.R;
import com.example.rensaro.TestServer;
import com.example.rensaro.ui.aty.AdoptActivity;
import com.example.rensaro.ui.aty.AppActivity;
import com.example.rensaro.ui.aty.LoginActivity;
import com.example.rensaro.ui.aty.SpreadActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Starts the app the way its host would, from the launcher activity with the stand-in game
 * server up, and goes through the screens it opens as a new user: language, agreement, guest
 * login, adoption, then the main screen. What each screen shows is saved under target/screens/
 * as a PNG and a text dump of its view tree. Run by the README's start command; it is not a test
 * (surefire's default includes leave it out) and checks nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    /**
     * Output folder, relative to the working directory; start creates it.
     */
    private static final File DIR = new File("target/screens");
    /**
     * Counts saved screens so file names carry a two-digit prefix in the order taken.
     */
    private int shots;

    @Test
    public void start() throws IOException {
        System.out.println("game server: " + TestServer.url());
        DIR.mkdirs();
        // the host's media player: every sound the app plays lasts a second
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The launcher intent names its class, so open can load the activity type from the
        // component.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.example.rensaro", SpreadActivity.class.getName());
        ActivityController<? extends Activity> screen = open(null, intent);
        // At most eight screens are opened; the loop also ends once a screen starts nothing within
        // use's waits.
        for (int i = 0; screen != null && i < 8; i++) {
            Intent next = use(screen.get());
            // The current controller is passed as before, so open can pause and stop it around the
            // new screen.
            screen = next == null ? null : open(screen, next);
        }
    }

    /** Builds the started activity as the host would; the one before is paused and stopped. */
    private ActivityController<? extends Activity> open(ActivityController<? extends Activity> before,
                                                        Intent intent) {
        Class<? extends Activity> type;
        try {
            // Loads the class named by the intent; await returns only intents with a component, so
            // this lookup always has a name.
            type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        System.out.println("start " + type.getSimpleName());
        if (before != null) {
            // Pausing before building the next screen and stopping after follows the order the
            // platform uses when one activity replaces another.
            before.pause();
        }
        ActivityController<? extends Activity> next = Robolectric.buildActivity(type, intent).setup();
        if (before != null) {
            before.stop();
            // Only a finishing activity is destroyed; one left behind in the back stack stays
            // stopped.
            if (before.get().isFinishing()) {
                before.destroy();
            }
        }
        settle();
        return next;
    }

    /** Does on this screen what a new user does; returns the activity the app starts next. */
    private Intent use(Activity a) throws IOException {
        // A three-second wait with a condition that never holds catches a screen that starts
        // another activity by itself; the screen is saved either way.
        Intent early = await(a, 3, () -> false);
        save(a, a.getClass().getSimpleName());
        if (early != null) {
            return early;
        }
        // A shown tv_confirm is accepted first on any screen, before the steps for each activity
        // type.
        View accept = find(a, R.id.tv_confirm);
        if (accept != null) {
            click(a, accept);
            save(a, "privacy accepted");
        }
        if (a instanceof SpreadActivity) {
            // The language dialog is the latest dialog Robolectric tracked, and it is used only
            // while still showing.
            Dialog language = ShadowDialog.getLatestDialog();
            if (language != null && language.isShowing()) {
                RecyclerView list = language.findViewById(R.id.recycler_view);
                // Printed without a newline so click's own line completes it with the view's id.
                System.out.print("item English: ");
                // Position 2 of the list is the row clicked as English.
                click(a, list.findViewHolderForAdapterPosition(2).itemView);
                save(a, "language chosen");
                click(a, language.findViewById(R.id.image_finish));
            }
        } else if (a instanceof LoginActivity) {
            click(a, R.id.image_agree_wit);
            save(a, "login agreed");
            click(a, R.id.imageView);
        } else if (a instanceof AdoptActivity) {
            // Waits up to ten seconds for the breed text to show that the cats loaded, returning
            // early if the screen starts another activity meanwhile.
            Intent away = await(a, 10, () -> find(a, R.id.text_breed) != null);
            if (away != null) {
                return away;
            }
            save(a, "adopt");
            click(a, R.id.imageView5);
            save(a, "name and sex");
            EditText name = (EditText) find(a, R.id.edit_name);
            // A missing name field is skipped so the walk still saves the following steps.
            if (name != null) {
                name.setText("Mimi");
            }
            click(a, R.id.image_female);
            save(a, "name and sex chosen");
            click(a, R.id.imageSure);
        }
        // Up to 15 seconds for the next screen; a null ends the walk in start.
        Intent next = await(a, 15, () -> false);
        if (next == null) {
            save(a, a.getClass().getSimpleName() + " settled");
            System.out.println("no further screen after " + a.getClass().getSimpleName());
        }
        return next;
    }

    private void click(Activity a, int id) {
        View view = find(a, id);
        // A missing view is reported by its resource name and skipped rather than failing the
        // walk.
        if (view == null) {
            System.out.println("not on screen: #" + a.getResources().getResourceEntryName(id));
            return;
        }
        click(a, view);
    }

    private void click(Activity a, View view) {
        System.out.println("click " + name(view));
        view.performClick();
        settle();
    }

    /** Runs the app's posted work for up to the given seconds, until it starts an activity. */
    private Intent await(Activity a, int seconds, BooleanSupplier done) {
        // Wall-clock deadline: each pass moves the looper clock 50 ms and also sleeps 50 ms of
        // real time, so work on other threads gets real time to finish.
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next = shadowOf(a).getNextStartedActivity();
            // getNextStartedActivity removes the intent it returns, so one without a component is
            // dropped and the wait goes on.
            if (next != null && next.getComponent() != null) {
                return next;
            }
            // The started-activity check comes first, so an activity started in the same pass wins
            // over done.
            if (done.getAsBoolean()) {
                return null;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag set and ends the wait as if nothing had started.
                Thread.currentThread().interrupt();
                return null;
            }
        }
        return null;
    }

    /** Lets animations and layout passes run (the clock moves on one second). */
    private static void settle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The shown view with that id in the activity's windows (its own and its dialogs'). */
    private static View find(Activity a, int id) {
        for (View root : windows(a)) {
            View v = root.findViewById(id);
            // Only shown views count, so a hidden view with the same id is passed over for a
            // visible one in a later window.
            if (v != null && v.isShown()) {
                return v;
            }
        }
        return null;
    }

    /** The activity's decor view, then the windows of its dialogs, bottom to top. */
    private static java.util.List<View> windows(Activity a) {
        java.util.List<View> roots = new java.util.ArrayList<>();
        View decor = a.getWindow().getDecorView();
        roots.add(decor);
        // All window roots in the process are scanned; only shown ones whose context leads back to
        // this activity are kept, which leaves out other activities' windows.
        for (View root : WindowInspector.getGlobalWindowViews()) {
            if (root != decor && root.isShown() && ownedBy(root.getContext(), a)) {
                roots.add(root);
            }
        }
        return roots;
    }

    private static boolean ownedBy(Context context, Activity a) {
        // Follows the chain of base contexts, since a dialog's context can wrap the activity; it
        // stops at the first context that is not a wrapper.
        while (context instanceof ContextWrapper) {
            if (context == a) {
                return true;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return false;
    }

    /** Draws the windows as the screen shows them into a PNG and writes their view trees. */
    private void save(Activity a, String title) throws IOException {
        settle();
        // a first frame starts the views' animations (dialogs fade in), the one saved shows them ended
        for (View root : windows(a)) {
            // The 1-by-1 bitmap is a throwaway canvas: only the side effect of drawing matters
            // here.
            frame(root, new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        }
        settle();
        // Each run of characters other than letters and digits becomes one dash, e.g. shot 3
        // titled "login agreed" gives "03-login-agreed".
        String file = String.format("%02d-%s", ++shots, title.replaceAll("[^A-Za-z0-9]+", "-"));
        View decor = a.getWindow().getDecorView();
        // The bitmap has the decor's size but at least 1 by 1, since createBitmap rejects a zero
        // width or height.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        StringBuilder tree = new StringBuilder();
        for (View root : windows(a)) {
            WindowManager.LayoutParams lp = root.getLayoutParams() instanceof WindowManager.LayoutParams
                    ? (WindowManager.LayoutParams) root.getLayoutParams() : null;
            // A dialog that dims behind it first paints black over everything drawn so far, with
            // alpha from dimAmount, e.g. 0.6 gives 153.
            if (root != decor && lp != null && (lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
            }
            int[] at = new int[2];
            // Each window is drawn at its screen position; save and restore undo the offset before
            // the next window.
            root.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            frame(root, canvas);
            canvas.restore();
            tree.append("window ").append(root == decor ? a.getClass().getSimpleName() : "dialog")
                    .append(" at ").append(at[0]).append(',').append(at[1]).append('\n');
            dump(root, "  ", tree);
        }
        File png = new File(DIR, file + ".png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Files.write(new File(DIR, file + ".txt").toPath(), tree.toString().getBytes(StandardCharsets.UTF_8));
        System.out.println("screen " + title + ": " + png.getPath() + " (view tree: " + file + ".txt)");
    }

    /** Draws a window as its frame at the current time (view animations run on that time). */
    private static void frame(View root, Canvas canvas) {
        try {
            // Sets the attach info's drawing time to the current uptime, which follows the looper
            // clock, so animations are drawn at the time the clock shows.
            Field info = View.class.getDeclaredField("mAttachInfo");
            info.setAccessible(true);
            Object attachInfo = info.get(root);
            // A view that is not attached has no attach info and is drawn without setting the
            // time.
            if (attachInfo != null) {
                Field time = attachInfo.getClass().getDeclaredField("mDrawingTime");
                time.setAccessible(true);
                time.setLong(attachInfo, SystemClock.uptimeMillis());
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        root.draw(canvas);
    }

    private static void dump(View view, String indent, StringBuilder out) {
        out.append(indent).append(view.getClass().getName()).append(' ').append(name(view))
                .append(" [").append(view.getLeft()).append(',').append(view.getTop()).append(' ')
                .append(view.getWidth()).append('x').append(view.getHeight()).append(']');
        // Only values that differ from the defaults are written, keeping each line short.
        if (view.getAlpha() != 1f) {
            out.append(" alpha ").append(view.getAlpha());
        }
        if (view.getTranslationX() != 0 || view.getTranslationY() != 0 || view.getScaleX() != 1 || view.getScaleY() != 1) {
            out.append(" moved ").append(view.getTranslationX()).append(',').append(view.getTranslationY())
                    .append(" scaled ").append(view.getScaleX()).append(',').append(view.getScaleY());
        }
        if (view.getAnimation() != null) {
            out.append(" animating");
        }
        if (view.getVisibility() != View.VISIBLE) {
            out.append(view.getVisibility() == View.GONE ? " gone" : " invisible");
        }
        // Newlines in text are escaped so each view stays on one line of the dump.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText().toString().replace("\n", "\\n")).append('"');
        }
        out.append('\n');
        // Children of gone groups are left out; invisible groups are still walked.
        if (view instanceof ViewGroup && view.getVisibility() != View.GONE) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent + "  ", out);
            }
        }
    }

    private static String name(View view) {
        if (view.getId() == View.NO_ID) {
            return "";
        }
        // An id whose top byte is zero has no package part and so no resource entry; it prints as
        // a plain number.
        if ((view.getId() & 0xff000000) == 0) {
            return "#" + view.getId();
        }
        try {
            return "#" + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "#" + view.getId();
        }
    }
}
