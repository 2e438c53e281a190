/*
 * Animates a draggable character sprite. Each onDraw rebuilds a scale-and-mirror matrix, then
 * draws one bitmap from frameBitmaps chosen by currentAction, advancing frameIndex for one-shot
 * actions or idleFrame for looping ones. loadAction swaps in frames from KittyBitmapLoader and
 * resets both counters, and finishing a one-shot action chains to the next: EFFECT_EDGE goes to
 * EFFECT_EDGE_LOOP, and EFFECT_DOWN goes to EFFECT_EDGE or a random entry of actions. Touch down
 * loads EFFECT_UP, moves update posX and posY, and release records whether it ended within 150
 * pixels of a screen edge before loading EFFECT_DOWN.
 */
package com.example.rensaro.view.persion;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.Log;
import android.view.MotionEvent;

import com.example.rensaro.R;
import com.example.rensaro.base.RensaRoApplication;
import com.example.rensaro.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class YellowCatPersionView extends BasePersonView {
    /**
     * Passed to KittyBitmapLoader.getFrames with each action to pick that skin's frames.
     */
    public int skinIndex = 0;
    /**
     * Set on release near a screen edge; while either flag is true pickRandomAction does nothing.
     */
    public boolean leftView = false;
    public boolean rightView = false;
    /**
     * Counter for looping actions, kept apart from frameIndex, which one-shot actions and the
     * bounce use.
     */
    int idleFrame = 0;
    /**
     * Holds a copy of the current action's frames; it is cleared and refilled by each loadAction.
     */
    private List<Bitmap> frameBitmaps = new ArrayList<Bitmap>();
    private final int strokeWidth = 20; // 画笔宽度

    public YellowCatPersionView(Context context, int skinIndex) {
        super(context);
        this.skinIndex = skinIndex;
        // 初始化画笔
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        // 初始化人物大小
        scale = SpUtils.INSTANCE.getFloat("sizeCat", 1.0f);
        // 设置获得焦点
        setFocusable(true);
        // 读取设定信息
        SharedPreferences settings = context.getSharedPreferences("one_piece_settings", 0);
        res = context.getResources();
        // The settings object is passed down, but setActionGroup builds a fixed list and does not
        // read it.
        loadPreferences(settings);
    }

    /**
     * 绘制执行中间帧
     *
     * @param canvas
     * @param paint
     */
    private void drawPlayingFrame(Canvas canvas, Paint paint) {
        Log.d("zdl", "==========frameFlag======" + frameIndex);
        // On the last index the final frame is drawn and the loop action is loaded; the increment
        // below then leaves frameIndex at 1, which the loop action does not read.
        if (frameIndex >= frameBitmaps.size() - 1) {
            drawFrame(canvas, frameBitmaps.get(frameIndex), drawMatrix, paint);
            // 循环执行空闲动作
            loadAction(KittyBitmapLoader.EFFECT_EDGE_LOOP);
        } else {
            drawFrame(canvas, frameBitmaps.get(frameIndex), drawMatrix, paint);
        }
        frameIndex++;
    }

    /**
     * 绘制空闲帧
     *
     * @param canvas
     * @param paint
     */
    private void drawIdleFrame(Canvas canvas, Paint paint) {
        // With 4 frames idleFrame runs 0, 1, 2, 3, 0 and so on; the second check fails only when
        // the list is empty, so nothing is drawn then.
        if (idleFrame >= frameBitmaps.size()) {
            idleFrame = 0;
        }
        if (idleFrame <= frameBitmaps.size() - 1) {
            drawFrame(canvas, frameBitmaps.get(idleFrame), drawMatrix, paint);
        }
        idleFrame++;
    }

    /**
     * 绘制拖拽后选择动作完成
     *
     * @param canvas
     * @param paint
     */
    private void drawReleaseFrame(Canvas canvas, Paint paint) {
        // At the last index this call draws nothing and only chooses the next action, which the
        // following onDraw shows.
        Log.d("zdl", "==========frameFlag======" + frameIndex);
        //绘制结束后，继续循环动作
        if (frameIndex >= frameBitmaps.size() - 1) {
            Log.d("zdl", "=====leftView======" + leftView);
            Log.d("zdl", "=====rightView======" + rightView);
            //如果停在屏幕边缘，则切换到固定动作
            if (leftView || rightView) {
                // An edge release plays EFFECT_EDGE once, and drawPlayingFrame then switches it to
                // the edge loop.
                loadAction(KittyBitmapLoader.EFFECT_EDGE);
            } else {
                //随机选择一个动作
                pickRandomAction();
            }
        } else {
            drawFrame(canvas, frameBitmaps.get(frameIndex), drawMatrix, paint);
        }
        frameIndex++;
    }

    /**
     * 绘制默认帧
     *
     * @param canvas
     * @param paint
     */
    private void drawDefaultFrame(Canvas canvas, Paint paint) {
        if (idleFrame >= frameBitmaps.size()) {
            idleFrame = 0;
        }
        if (idleFrame <= frameBitmaps.size() - 1) {
            drawFrame(canvas, frameBitmaps.get(idleFrame), drawMatrix, paint);
        }
        idleFrame++;
    }

    /**
     * 绘制弹跳帧
     *
     * @param canvas
     * @param paint
     */
    private void drawBounceFrame(Canvas canvas, Paint paint) {
        // touchX 是当前触摸的横坐标，lastTouchX 是上一次记录的横坐标
        if (touchX - lastTouchX > 0) {
            // frameIndex is signed and direction remembers the side: moving right steps 0 to 1 to
            // 2 and then holds, moving left steps to -1 then -2, and any direction change restarts
            // at 1 or -1.
            if (frameIndex < 1) {
                frameIndex = 1;
                direction = 1;
            } else {
                if (frameIndex == 1) {
                    frameIndex = 2;
                }
            }
        } else if (touchX - lastTouchX < 0) {
            if (frameIndex > -1) {
                frameIndex = -1;
                //标记为-1，表示向左移动
                direction = -1;
            } else {
                if (frameIndex == -1) {
                    frameIndex = -2;
                }
            }
        } else {
            // With no movement the index steps back toward 0 by direction each draw, for example
            // 2, 1, 0 or -2, -1, 0.
            if (frameIndex != 0) {
                frameIndex -= direction;
            }
        }
        // 点击位置移动时按照设定跳动，否则跳动归0点
        int flag = frameIndex * direction;
        // frameIndex * direction is never negative, giving a frame index of 0 to 2; values past
        // the list fall back to frame 1.
        if (flag >= frameBitmaps.size()) {
            flag = 1;
        }

        drawFrame(canvas, frameBitmaps.get(flag), drawMatrix, paint);
        // Updated only when drawing, so movement is measured between frames rather than between
        // touch events.
        lastTouchX = touchX;
    }

    /**
     * Scaling about the sprite centre, then shifting both axes by offset; with scale 0.5 and
     * personWidth 200 the offset is 50, and the same width-based offset is used vertically.
     */
    private void drawCurrentFrame(Canvas canvas, Paint paint) {
        // 计算缩放时左上角需要偏移的距离
        float offset = (1 - scale) * personWidth / 2;
        // 初始化矩阵
        drawMatrix = new Matrix();
        // A negative direction makes the x factor negative, mirroring the sprite about its centre
        // so it faces the way it was dragged.
        drawMatrix.postScale(direction * scale,
                scale,
                personWidth / 2,
                personHeight / 2);
        // 平移，使整体物体处于屏幕的中心
        drawMatrix.postTranslate(-offset, -offset);
        switch (currentAction) {
            case KittyBitmapLoader.EFFECT_EDGE:
                drawPlayingFrame(canvas, paint);
                break;
            case KittyBitmapLoader.EFFECT_UP:
                drawBounceFrame(canvas, paint);
                break;
            case KittyBitmapLoader.EFFECT_DOWN:
                drawReleaseFrame(canvas, paint);
                break;
            case KittyBitmapLoader.EFFECT_EDGE_LOOP:
                drawIdleFrame(canvas, paint);
                break;
            default:
                drawDefaultFrame(canvas, paint);
                break;
        }
    }

    /**
     * 加载动作对应的帧
     *
     * @param action
     */
    private void loadAction(int action) {
        // Both counters are reset so the new action starts at its first frame whichever draw
        // method handles it.
        currentAction = action;
        frameBitmaps.clear();
        frameIndex = 0;
        idleFrame = 0;
        List<Bitmap> frames = KittyBitmapLoader.getFrames(action, skinIndex);
        for (int i = 0; i < frames.size(); i++) {
            frameBitmaps.add(frames.get(i));
        }
    }

    /**
     * 设置可选动作
     *
     * @param settings 配置
     */
    private void setActionGroup(SharedPreferences settings) {
        // A fixed list of twelve actions is rebuilt on every call, and a random one starts
        // immediately.
        actions = new ArrayList<>();
        actions.add(KittyBitmapLoader.ACTION_SCRATCH);
        actions.add(KittyBitmapLoader.ACTION_WALK_IDLE);
        actions.add(KittyBitmapLoader.ACTION_BALL_PLAY);
        actions.add(KittyBitmapLoader.ACTION_LICK_FUR);
        actions.add(KittyBitmapLoader.ACTION_LICK_BUTT);
        actions.add(KittyBitmapLoader.ACTION_SLEEP_SOAK);
        actions.add(KittyBitmapLoader.ACTION_SIT_ON_BED);
        actions.add(KittyBitmapLoader.ACTION_WATCH_TV_SLEEP);
        actions.add(KittyBitmapLoader.ACTION_MPJ_SLEEP);
        actions.add(KittyBitmapLoader.ACTION_LICK_FLOOR);
        actions.add(KittyBitmapLoader.ACTION_PAW_CLIMB);
        actions.add(KittyBitmapLoader.ACTION_BUTT_UP);
        //默认随机播放一个动作
        pickRandomAction();
    }
    /**
     * personWidth is 9/10 of the yellow_up_1 bitmap width in integer arithmetic, so a 155 pixel
     * wide bitmap gives 1395 / 10 = 139.
     */
    @Override
    public void loadPreferences(SharedPreferences settings) {
        // 重置状态
        resetState();
        // 宽度
        personWidth = decodeBitmap(res, R.mipmap.yellow_up_1).getWidth()*9/10;
        // 高度
        personHeight = decodeBitmap(res, R.mipmap.yellow_up_1).getHeight();
        setActionGroup(settings);
        // 绘制中心
        posX = areaWidth / 2 - personWidth / 2;
        // Together with posX, this puts the sprite's unscaled box in the middle of the area.
        posY = areaHeight / 2 - personHeight / 2;

    }

    /**
     * 设置变化
     *
     * @param settings 配置
     * @param key      改变的键
     */
    @Override
    public void onPreferenceChanged(SharedPreferences settings, String key) {
        // Any key containing "luffy_action_" rebuilds the list, which also starts a new random
        // action.
        if (key.indexOf("luffy_action_") != -1) {
            setActionGroup(settings);
        }

    }

    /**
     * 从缓存中读取可选动作，并随机选择一个动作
     */
    @Override
    public void pickRandomAction() {
        // Skipped while parked at an edge or while being dragged.
        if (!leftView && !rightView && currentAction != KittyBitmapLoader.EFFECT_UP) {
            int sListSize = actions.size();
            // Math.random() is below 1, so with 12 actions the index is 0 to 11; the modulo keeps
            // it in range.
            int action = (int) (Math.random() * sListSize);
            loadAction(actions.get(action % actions.size()));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 绘制图
        drawCurrentFrame(canvas, paint);
    }

    /**
     * 拖动事件
     *
     * @param event 事件
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //记录拖动位置的坐标
        touchX = event.getRawX();
        // Raw coordinates are screen-based, so the sprite position below follows the finger
        // regardless of where the view sits.
        touchY = event.getRawY();
        // 人物的宽度
        int w1 = (int) (personWidth * scale);
        // 人物的高度
        int h1 = (int) (personHeight * scale);
        switch (event.getAction()) {
            // 点击屏幕
            case MotionEvent.ACTION_DOWN:
                touchDownTime = System.currentTimeMillis();
                // A touchState of -1 is never overwritten; any other value becomes 1 on down and 0
                // on move or up.
                if (touchState != -1) {
                    touchState = 1;
                }
                // Starting the bounce also makes pickRandomAction ignore calls until release
                // replaces EFFECT_UP.
                loadAction(KittyBitmapLoader.EFFECT_UP);
                // 记录当前点击的坐标
                lastTouchX = touchX;
                // 通过和构架左上角的距离来计算
                touchOffsetY = touchY - event.getY() - posY;
                // Raw y minus local y gives the view's top on screen; subtracting posY leaves the
                // offset that later move positions subtract.
                break;
            case MotionEvent.ACTION_UP:
                //松手时判断是否靠近屏幕左右边缘
                if (touchX <= 150 || touchX >= (RensaRoApplication.Companion.getScreenWidth() - 150)) {
                    // On a 1080 pixel wide screen a release at x 150 or less sets leftView and at
                    // 930 or more sets rightView.
                    if (touchX >= (RensaRoApplication.Companion.getScreenWidth() - 150)) {
                        rightView = true;
                    } else {
                        leftView = true;
                    }
                } else {
                    leftView = false;
                    rightView = false;
                }
                if (touchState != -1) {
                    touchState = 0;
                }
                loadAction(KittyBitmapLoader.EFFECT_DOWN);
                touchOffsetY = 0;
                if (releaseEnabled) {
                    releaseTriggered = true;
                    releaseCountdown = 10;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchState != -1) {
                    touchState = 0;
                }
                // The finger sits at the horizontal centre of the scaled sprite and one tenth of
                // its scaled height below its top; for h1 = 200 that is 20 pixels.
                posX = touchX - w1 / 2;
                posY = touchY - h1 / 10 - touchOffsetY;
                break;
        }
        // Returning true for every event keeps the move and up events of the gesture coming to
        // this view.
        return true;
    }
}
