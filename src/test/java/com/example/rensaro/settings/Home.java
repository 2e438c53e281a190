package com.example.rensaro.settings;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inspector.WindowInspector;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.rensaro.R;
import com.example.rensaro.TestServer;
import com.example.rensaro.ui.aty.AdoptActivity;
import com.example.rensaro.ui.aty.AppActivity;
import com.example.rensaro.utils.SpUtils;
import com.example.rensaro.viewmodel.SpreadViewModel;
import com.stx.xhb.androidx.XBanner;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What the settings tests share: a guest who adopted a cat through the app's own login and
 * adoption screens, the game screen as adoption opens it, the views of the dialogs it shows and
 * what the game was told.
 */
final class Home {
    private Home() {
    }

    /** Runs the main looper (the clock moving on) until done holds, at most 5 seconds. */
    static void until(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("not reached in 5 s");
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            sleep(10);
        }
        shadowOf(getMainLooper()).idle();
    }

    /** Moves the app's clock on by ms, running what falls due. */
    static void later(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Guest login and adoption of the first starter cat, then the game screen adoption opens. */
    static AppActivity open() {
        TestServer.url();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo()); // the cat's cry
        Activity splash = Robolectric.buildActivity(Activity.class).setup().get();
        new SpreadViewModel().touristLogin(splash);
        until(() -> !SpUtils.INSTANCE.getString("token", "").isEmpty());
        AdoptActivity adopt = Robolectric.buildActivity(AdoptActivity.class).setup().get();
        ViewPager cats = (ViewPager) ((XBanner) adopt.findViewById(R.id.xBanner)).getChildAt(0);
        until(() -> cats.getAdapter() != null && cats.getAdapter().getCount() > 0);
        adopt.findViewById(R.id.imageView5).performClick();
        until(() -> view(R.id.edit_name) != null);
        ((EditText) view(R.id.edit_name)).setText("Mimi");
        sleep(800); // the sure button takes no tap in its first 800 ms
        view(R.id.imageSure).performClick();
        until(() -> !SpUtils.INSTANCE.getString("kitty", "").isEmpty());
        AppActivity game = Robolectric.buildActivity(AppActivity.class, new Intent().putExtra("login", "1"))
                .setup().get();
        TextView name = game.findViewById(R.id.fontTextView2);
        until(() -> name.getText().length() > 0);
        return game;
    }

    /** The shown view of that id in any window (the screens and their dialogs), or null. */
    static View view(int id) {
        shadowOf(getMainLooper()).idle();
        for (View root : WindowInspector.getGlobalWindowViews()) {
            View view = root.findViewById(id);
            if (view != null && view.isShown()) return view;
        }
        return null;
    }

    /** Taps the row of the shown list of that id. */
    static void tapRow(int listId, int position) {
        tapRow((RecyclerView) view(listId), position);
    }

    /** Taps the row of the list. */
    static void tapRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** A mark in what the game was told, for told(). */
    static int mark() {
        return Cocos2dxJavascriptJavaBridge.getEvaluatedScripts().size();
    }

    /** The scripts the game was given since the mark. */
    static List<String> told(int mark) {
        shadowOf(getMainLooper()).idle();
        List<String> all = Cocos2dxJavascriptJavaBridge.getEvaluatedScripts();
        return all.subList(Math.min(mark, all.size()), all.size());
    }
}
