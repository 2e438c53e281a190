/*
 * Every helper first runs the main looper, so posted work and dialogs have settled before views
 * are looked up or toasts and game scripts are read. Waits are bounded by real time, while the
 * looper's clock moves in small steps.
 */
package com.example.rensaro;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inspector.WindowInspector;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the test groups share on the app's screens: waiting on the main looper, views, taps, and what the game was told. */
public final class TestUi {
    private TestUi() {
    }

    /** Runs the main looper (the clock moving on) until done holds, at most the given seconds. */
    public static void until(int seconds, BooleanSupplier done) {
        // The deadline is in real time, so a 5-second wait ends after about 5 s of wall clock,
        // however far the looper clock has advanced.
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("not reached in " + seconds + " s");
            // Each pass moves the looper clock 20 ms and then sleeps 10 ms of real time, letting
            // other threads, such as the server's, deliver their answers.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            sleep(10);
        }
        // Runs anything posted by the work that made the condition true.
        shadowOf(getMainLooper()).idle();
    }

    public static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The shown view of that id in any window (the screens and their dialogs), or null. */
    public static View view(int id) {
        shadowOf(getMainLooper()).idle();
        return find(id);
    }

    /** As view(), without running the main looper first. */
    public static View find(int id) {
        // The first shown match in window order wins; a hidden view with the id is skipped and the
        // search goes on.
        for (View root : WindowInspector.getGlobalWindowViews()) {
            View view = root.findViewById(id);
            if (view != null && view.isShown()) return view;
        }
        return null;
    }

    /** The text of the latest toast (utilcode's ToastUtils shows it in a view of its own), or null. */
    public static String toast() {
        shadowOf(getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        // ShadowToast gives a text only for a plain toast; a toast with its own view yields null
        // there, so the text is read from its android.R.id.message view.
        if (toast == null || ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast();
        return ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** Waits for a view to show, then taps it. */
    public static void tap(int id) {
        until(5, () -> view(id) != null);
        // Looked up again, because until() only tests for presence and keeps no reference.
        view(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Taps the row of the shown list of that id. */
    public static void tapRow(int listId, int position) {
        tapRow((RecyclerView) view(listId), position);
    }

    /** Taps the row of the list. */
    public static void tapRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // A fixed 1080×1920 layout makes the list bind rows, so the holder for the scrolled-to
        // position exists; without it, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** A mark in what the game was told, for told(). */
    public static int mark() {
        return Cocos2dxJavascriptJavaBridge.getEvaluatedScripts().size();
    }

    /** The scripts the game was given since the mark. */
    public static List<String> told(int mark) {
        shadowOf(getMainLooper()).idle();
        List<String> all = Cocos2dxJavascriptJavaBridge.getEvaluatedScripts();
        // The mark is capped at the list size, so a mark past the end yields an empty list rather
        // than an exception.
        return all.subList(Math.min(mark, all.size()), all.size());
    }

    /** Whether a script since the mark starts with the call. */
    public static boolean told(int mark, String call) {
        // A prefix match, so with call "x" every script starting "NativeCallBack.x" matches,
        // including ones for longer call names that begin with "x".
        return told(mark).stream().anyMatch(s -> s.startsWith("NativeCallBack." + call));
    }
}
