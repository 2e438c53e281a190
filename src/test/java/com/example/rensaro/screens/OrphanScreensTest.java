/*
 * Robolectric tests that build activities directly and drive them on the paused main looper. They
 * cover the picture-in-picture video, the service buttons, the ad screen that closes itself, the
 * book's page turn (checked by drawing the view and reading its middle pixel), and the real-name
 * dialog, whose callback codes are collected in a list. The helpers step the looper in one of two
 * ways: frames advances the clock 16 ms at a time and redraws only dirty views, while await mixes
 * looper idling with real sleeps until a condition holds or five seconds pass.
 */
package com.example.rensaro.screens;

import static com.example.rensaro.TestUi.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.os.Looper;
import android.widget.EditText;

import com.example.rensaro.R;
import com.example.rensaro.TestServer;
import com.example.rensaro.service.SuspensionService;
import com.example.rensaro.ui.aty.AppActivity;
import com.example.rensaro.ui.aty.BookActivity;
import com.example.rensaro.ui.aty.ErrorActivity;
import com.example.rensaro.ui.aty.ForegroundAdActivity;
import com.example.rensaro.ui.aty.MainActivity;
import com.example.rensaro.ui.aty.VideoActivity;
import com.example.rensaro.utils.IdCardValidator;
import com.example.rensaro.utils.IdVerifyUtils;
import com.example.rensaro.utils.SpUtils;
import com.example.rensaro.view.BookPageView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

import frame.animation.DrawableFrameAnimator;

/** The screens nothing in the app opens, and the real-name (ID card) check. */
@RunWith(RobolectricTestRunner.class)
public class OrphanScreensTest {

    @Before
    public void setUp() {
        TestServer.url();
    }

    /** Each screen opens and does what its code does. */
    @Test
    public void orphanScreensOpenAndWork() {
        // the meow video loops in picture-in-picture over the home screen, and the game comes back when it closes
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true);
        // The picture-in-picture feature is switched on above, before the activity is built,
        // because the activity is expected to be in that mode as soon as setup() returns.
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class).setup().get();
        assertTrue(video.isInPictureInPictureMode());
        ShadowVideoView player = shadowOf(video.videoView);
        assertEquals("android.resource://com.example.rensaro/" + R.raw.meow, player.getVideoURIString());
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        video.onPictureInPictureModeChanged(true, new Configuration());
        // getNextStartedActivity removes the intent it returns, so the later check sees only the
        // intent started on leaving picture-in-picture.
        assertTrue(shadowOf(video).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        video.onPictureInPictureModeChanged(false, new Configuration());
        assertTrue(video.isFinishing());
        assertEquals(AppActivity.class.getName(), shadowOf(video).getNextStartedActivity().getComponent().getClassName());

        // the floating-window test buttons start and stop the cat service
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.button_open).performClick();
        // The open button starts the service and the close button stops it; Robolectric records
        // each in a separate queue.
        assertEquals(SuspensionService.class.getName(), shadowOf(main).getNextStartedService().getComponent().getClassName());
        main.findViewById(R.id.button_clone).performClick();
        assertEquals(SuspensionService.class.getName(), shadowOf(main).getNextStoppedService().getComponent().getClassName());

        assertNotNull(Robolectric.buildActivity(BookActivity.class).setup().get().findViewById(R.id.book_page_view));
        assertFalse(Robolectric.buildActivity(ErrorActivity.class).setup().get().isFinishing());

        // the hot-start ad screen closes itself once the ad is over (or its one-second timer runs out)
        Activity ad = Robolectric.buildActivity(ForegroundAdActivity.class).setup().get();
        // Polling is needed because the ad screen finishes from a timer; both looper idling and
        // real elapsed time are given to it.
        await(ad::isFinishing);
    }

    /** The book's pages: a drag from the right third turns to the next page, which stays drawn after a tap in the middle and a new layout pass. */
    @Test
    public void bookPageTurnsToTheNextPageAndKeepsIt() {
        BookActivity book = Robolectric.buildActivity(BookActivity.class).setup().get();
        View screen = book.getWindow().getDecorView();
        BookPageView pages = book.findViewById(R.id.book_page_view);
        // Two colour resources act as the two pages, so which page is shown can be read from a
        // single pixel.
        pages.setPageFactory(new DrawableFrameAnimator(book, new int[]{R.color.white, R.color.color_ff5757}));
        // The layout is requested, and the following frames run it, so the view has a width before
        // any touch is sent.
        pages.requestLayout();
        frames(screen, 100);
        assertEquals(Color.WHITE, middle(pages));
        int width = pages.getWidth();
        // The drag starts at 90% of the width, inside the right third, and moves to 60%. The
        // frames between the move and the release let the curl be drawn.
        touch(pages, MotionEvent.ACTION_DOWN, width * 0.9f);
        touch(pages, MotionEvent.ACTION_MOVE, width * 0.6f);
        frames(screen, 100);
        touch(pages, MotionEvent.ACTION_UP, width * 0.6f);
        // A full second of frames lets the turn animation finish before the page is sampled.
        frames(screen, 1000);
        int red = middle(pages);
        // A loose match is used rather than an exact colour: the red channel must be 0xFF and the
        // green below 0x80. That rules out white, whose green is 0xFF.
        assertTrue(Color.red(red) == 0xFF && Color.green(red) < 0x80);

        touch(pages, MotionEvent.ACTION_DOWN, width * 0.5f); // the middle third turns nothing
        touch(pages, MotionEvent.ACTION_UP, width * 0.5f);
        // A fresh layout pass after the tap checks that relayout does not reset the view to the
        // first page; the exact pixel must match the one read before.
        pages.requestLayout();
        frames(screen, 100);
        assertEquals(red, middle(pages));
    }

    /** The real-name check: a wrong name or ID number is refused, a right one passes once and for all. */
    @Test
    public void idVerifyAcceptsOnlyAValidNameAndIdCard() {
        Activity host = Robolectric.buildActivity(BookActivity.class).setup().get();
        List<Integer> heard = new ArrayList<>();
        IdVerifyUtils.INSTANCE.showIdVerify(host, heard::add);
        // The first dialog is confirmed, and idling lets the input dialog that follows it appear.
        find(R.id.tv_confirm).performClick();
        idle();
        ((EditText) find(R.id.edit_name)).setText("Tom");
        ((EditText) find(R.id.edit_id)).setText("11010519491231002X");
        find(R.id.imageSure).performClick();
        ((EditText) find(R.id.edit_name)).setText("张三");
        ((EditText) find(R.id.edit_id)).setText("110105194912310021");
        // Neither the refused name nor the ID number whose final character differs from the
        // accepted one produces a callback.
        find(R.id.imageSure).performClick();
        assertTrue(heard.isEmpty());
        ((EditText) find(R.id.edit_id)).setText("11010519491231002X");
        find(R.id.imageSure).performClick();
        idle();
        assertEquals(List.of(0), heard);
        // A null lookup shows the input dialog was dismissed after the accepted entry.
        assertNull(find(R.id.imageSure));

        IdVerifyUtils.INSTANCE.showIdVerify(host, heard::add);
        // The second call reports 0 synchronously, with no idle, and shows no first dialog,
        // because the earlier pass is remembered.
        assertEquals(List.of(0, 0), heard);
        assertNull(find(R.id.tv_confirm));
    }

    /** Closing the check tells the caller 1 (the launch screen then finishes). */
    @Test
    public void idVerifyClosedTellsOne() {
        // BookActivity serves only as a host window for the dialog.
        Activity host = Robolectric.buildActivity(BookActivity.class).setup().get();
        List<Integer> heard = new ArrayList<>();
        IdVerifyUtils.INSTANCE.showIdVerify(host, heard::add);
        find(R.id.image_finish).performClick();
        assertEquals(List.of(1), heard);
    }

    /** IdCardValidator: area, digits and check character; 15-digit numbers upgraded, the age stored. */
    @Test
    public void idCardRules() {
        IdCardValidator validator = new IdCardValidator();
        // A lowercase check character is accepted. The next three numbers are refused for their
        // leading digits, a letter inside the digits, and a length of 17.
        assertTrue(validator.isValidIdCard("11010519491231002x"));
        assertFalse(validator.isValidIdCard("00010519491231002X"));
        assertFalse(validator.isValidIdCard("1101051949123100AX"));
        assertFalse(validator.isValidIdCard("11010519491231002"));
        assertEquals("11010519491231002x", validator.upgradeIdCard("110105491231002"));
        // checkIdCard accepts the 15-digit form and, as a side effect, saves an age under
        // idCardAge.
        assertTrue(validator.checkIdCard("张三", "110105491231002"));
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) - 1949, SpUtils.INSTANCE.getInt("idCardAge", 0));
    }

    /** The frames of the given time, each drawn as the host does: only when a view has asked for it since the last. */
    private static void frames(View screen, int ms) {
        // With ms of 100, time takes the values 0, 16 and so on up to 96, which is seven steps or
        // 112 ms of looper time.
        for (int time = 0; time < ms; time += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            // Drawing only when the decor view is dirty means a view that stops invalidating keeps
            // its last frame, as it would on a device.
            if (screen.isDirty()) {
                screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
            }
        }
    }

    private static int middle(View view) {
        Bitmap shown = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // A new bitmap is drawn each time, and integer division picks the centre pixel.
        view.draw(new Canvas(shown));
        return shown.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    private static void touch(View view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        // Each event gets its own down time and is placed at the vertical middle, so only x
        // differs between the down, move and up events.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, view.getHeight() / 2f, 0));
    }

    private static void await(BooleanSupplier condition) {
        long end = System.nanoTime() + Duration.ofSeconds(5).toNanos();
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) fail("timed out");
            // Idling runs the tasks already posted, and the 20 ms sleep lets real time pass for
            // timers that use the wall clock.
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static void idle() {
        // This runs every task due now without moving the looper clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
