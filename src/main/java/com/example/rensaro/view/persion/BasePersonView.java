/*
 * Holds the shared state of a floating figure: its frame, facing, scale, window position, touch
 * state and release pause. Subclasses supply loading, preference handling and the choice of
 * action. The service drives it: loadPreferences first, then f() on each tick and d() after a
 * rotation. It sizes and places the window from getBmpW/getBmpH and getX/getY.
 */
package com.example.rensaro.view.persion;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.view.View;

import java.util.List;

/**
 * A figure that lives in its own floating window (SuspensionService): posX/posY is where the
 * window stands on the screen (getX/getY report it, and the service moves the window there),
 * areaWidth/areaHeight the screen it roams. Subclasses load the frames of each action and draw
 * them with drawFrame.
 */
public abstract class BasePersonView extends View {

    /* 当前帧 */
    protected int frameIndex = 0;
    /* 朝向: 1 右, -1 左 */
    protected int direction = 1;
    protected Paint paint;
    /**
     * Shared with subclasses, so a frame's transform can be rebuilt for each draw without
     * allocating a new Matrix.
     */
    protected Matrix drawMatrix = new Matrix();
    /* 缩放 */
    protected float scale = 1.0f;
    protected Resources res;
    protected int personWidth;
    protected int personHeight;
    /* 活动范围 (屏幕) */
    protected int areaWidth;
    protected int areaHeight;
    /* 窗口位置 */
    protected float posX;
    protected float posY;
    protected float touchX;
    protected float touchY;
    protected float lastTouchX;
    protected float touchOffsetY;
    /* 触摸状态: 1 按下, 0 没有, -1 不跟踪 */
    protected int touchState = 0;
    protected long touchDownTime = 0;
    /* 松手后静止几个周期 */
    protected boolean releaseEnabled = false;
    protected boolean releaseTriggered = false;
    protected int releaseCountdown = 0;
    /* 可随机的动作 */
    protected List<Integer> actions;
    protected int currentAction = 0;

    public BasePersonView(Context context) {
        super(context);
        // The roaming area starts as the screen size in the context's display metrics; d() reads
        // it again later.
        readArea(context.getResources());
    }

    /**
     * Reads the settings and sets up size, actions and start position.
     */
    public abstract void loadPreferences(SharedPreferences settings);

    public abstract void onPreferenceChanged(SharedPreferences settings, String key);

    /**
     * Starts a random action from actions.
     */
    public abstract void pickRandomAction();

    private void readArea(Resources resources) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        areaWidth = metrics.widthPixels;
        areaHeight = metrics.heightPixels;
    }

    protected void resetState() {
        // Position, scale and the current action survive a reset; only the frame, facing, touch
        // state and release pause start over.
        frameIndex = 0;
        direction = 1;
        touchState = 0;
        touchOffsetY = 0;
        releaseTriggered = false;
        releaseCountdown = 0;
    }

    /**
     * BitmapFactory returns null when the resource cannot be decoded, and drawFrame then draws
     * nothing.
     */
    protected Bitmap decodeBitmap(Resources resources, int resId) {
        return BitmapFactory.decodeResource(resources, resId);
    }

    protected void drawFrame(Canvas canvas, Bitmap bitmap, Matrix matrix, Paint paint) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, matrix, paint);
        }
    }

    /**
     * The window's position on the screen, not the position inside a parent.
     */
    @Override
    public float getX() {
        return posX;
    }

    @Override
    public float getY() {
        return posY;
    }

    /* 窗口宽高 = 缩放后的人物大小 */
    public int getBmpW() {
        // The window never gets a zero size: 120 px at scale 0.5 gives 60, and at scale 0.001 the
        // result 0 becomes 1.
        return Math.max(1, (int) (personWidth * scale));
    }

    public int getBmpH() {
        return Math.max(1, (int) (personHeight * scale));
    }

    public int getOnPerson() {
        // Returns the raw touch state, 1, 0 or -1, as listed at the field.
        return touchState;
    }

    public void setOnPerson(int onPerson) {
        touchState = onPerson;
    }

    public long getTouchDownTime() {
        return touchDownTime;
    }

    /**
     * The service's 10-second tick: after a release the figure holds still for releaseCountdown
     * ticks, otherwise it starts another random action.
     */
    public void f() {
        // With releaseCountdown 3 after a release, three ticks only count down to 0, and the
        // fourth clears the flag and picks an action. A triggered release with a count of 0 picks
        // one at once.
        if (releaseTriggered && releaseCountdown > 0) {
            releaseCountdown--;
            return;
        }
        releaseTriggered = false;
        pickRandomAction();
        invalidate();
    }

    /**
     * After a rotation: the screen size is read again and the figure is kept inside it.
     */
    public void d() {
        readArea(getResources());
        // Clamps into [0, area - size]: on a 1080-wide screen, a 200-wide figure at posX 1000
        // moves to 880, and a figure wider than the screen goes to 0.
        posX = Math.max(0, Math.min(posX, areaWidth - getBmpW()));
        posY = Math.max(0, Math.min(posY, areaHeight - getBmpH()));
        invalidate();
    }
}
