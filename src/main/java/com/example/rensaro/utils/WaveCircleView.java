/*
 * Draws a ring with a liquid fill whose level follows a progress value from 0 to 100, plus a count
 * badge in the top-right corner when the count is nonzero. The fill is two sine waves of different
 * amplitude and frequency, clipped to a circle by a mask bitmap, and their phase advances on each
 * tick of an endless animator while flashing is set. onSizeChanged derives the diameter, speeds,
 * amplitudes, frequencies and mask from the height, and onDraw depends on them. Stopping lets the
 * amplitudes shrink to 0 before restoring them, and large progress jumps are animated rather than
 * applied at once.
 */
package com.example.rensaro.utils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

/**
 * 波形进度条view
 */

public class WaveCircleView extends View {

    private static final String TAG = "WaveCircleView";
    private Paint ringPaint;//圆弧画笔
    private Paint wavePaint;//波形画笔
    private Paint badgePaint;//角标背景画笔
    private Paint badgeTextPaint;//角标文字画笔
    private Bitmap waveMask;//波形遮罩图

    private int topOffset;//防止圆圈被挡
    private int circleSize;//圆的直径(不含圆环)
    private int ringWidth = 10;//圆圈的宽度

    private int cornerMarkNum = 0;//角标钱的数量
    private RectF badgeRect;//角标矩形区域
    private int badgeWidth;//角标宽度
    private int badgeHeight;//角标高度
    private int defaultWaveColor = 0xFFF0494F;//波浪的颜色(默认)
    private int defaultTextColor = 0xFFFFFFFF;//钱数文字(默认)的颜色
    private int alternateWaveColor = 0xFF222222;//波浪的颜色(备用)
    private int shadowColor = 0x8839B939;//投影的颜色
    private float waveFrequency1;//波的频率1
    private float waveFrequency2;//波的频率2
    private int waveSpeed1;//波的速度1
    private int waveSpeed2; //波的速度2
    private int waveHeight1;//波的高度1
    private int waveHeight2;//波的高度2
    /**
     * Fill level in percent: 100 means full and lower values give a proportionally lower surface,
     * with no clamping.
     */
    private int waveProgress = 0;
    private int waveOffset1 = 0;//波1的偏移
    private int waveOffset2 = 0;//波2的偏移
    private RectF innerRect;//内部矩形区域
    private boolean flashing;//是否正在闪烁
    private boolean useAlternateColors = false;//使用替换的颜色
    private ValueAnimator flashAnimator;//波浪移动动画
    private ObjectAnimator heightAnimator;//高度伸缩的属性动画
    private ObjectAnimator progressAnimator;//进度动画
    PorterDuffXfermode xfermode;//显示模式

    /**
     * Rounds to the nearest pixel: 2 dp at density 2.75 gives 5.5 + 0.5 = 6.
     */
    public int dp2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    public int sp2px(Context context, float sp) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scale + 0.5f);
    }


    /**
     * Returns the wave surface's distance below the circle's top: a baseline of (1 - progress/100)
     * times the diameter plus a sine of the given amplitude. With a 200 px diameter and progress
     * 25 the baseline sits at 150 px.
     */
    private double waveY(int x, int offset, int height, float frequency) {  //计算Y值
        //进度为100%时，Y值一直等于0
        if (waveProgress == 100) {
            // A y of 0 puts both surfaces at the circle's top, so the fill covers the whole
            // circle.
            return 0;
        }
        return height * Math.sin(frequency * (x + offset)) + (1 - waveProgress / 100.0) * circleSize;
    }

    //修改振幅
    @Keep
    public void setWaveHeight1(int waveHeight1) {
        this.waveHeight1 = waveHeight1;
    }

    @Keep
    public void setWaveHeight2(int waveHeight2) {
        this.waveHeight2 = waveHeight2;
    }

    //修改进度
    @Keep
    public void setWaveProgress(int waveProgress) {
        // Jumps of 20 points or more go through animateProgress; the progress animator's frames
        // call this setter again, and steps under 20 are applied and redrawn at once.
        if (Math.abs(waveProgress - this.waveProgress) >= 20) {
            animateProgress(waveProgress);
        } else {
            this.waveProgress = waveProgress;
            invalidate();
        }
    }

    public int getWaveHeight1() {
        return waveHeight1;
    }

    public int getWaveHeight2() {
        return waveHeight2;
    }

    public int getWaveProgress() {
        return waveProgress;
    }

    private void initPaints() {
        ringPaint = new Paint();//圆圈画笔
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(ringWidth);
        ringPaint.setAntiAlias(true);

        wavePaint = new Paint();//波浪画笔
        wavePaint.setStyle(Paint.Style.FILL);
        wavePaint.setAntiAlias(true);

        //右上角钱币画笔
        badgePaint = new Paint();
        badgePaint.setColor(defaultWaveColor);
        badgePaint.setAntiAlias(true);

        badgeTextPaint = new Paint();
        badgeTextPaint.setColor(defaultTextColor);
        badgeTextPaint.setTextSize(sp2px(getContext(), 10));
        badgeTextPaint.setTextAlign(Paint.Align.CENTER);
        badgeTextPaint.setAntiAlias(true);

        // DST_IN keeps destination pixels only where the drawn source is opaque, which is how the
        // mask clips the waves to the circle.
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);

        initFlashAnimator();
        // These sizes are set in the constructor path so they exist before the first measure,
        // since onMeasure and onSizeChanged both use topOffset.
        topOffset = dp2px(getContext(), 2);
        badgeWidth = dp2px(getContext(), 18);
        badgeHeight = dp2px(getContext(), 12);

    }

    private void initFlashAnimator() {
        // The animated value is ignored; the animator serves as a repeating 3 s frame tick, and
        // each tick moves the waves by the speeds set in onSizeChanged, for example 10 px for a
        // 200 px circle.
        flashAnimator = ValueAnimator.ofInt(100);
        flashAnimator.setDuration(3000);
        flashAnimator.setRepeatCount(ValueAnimator.INFINITE);
        flashAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Ticks are ignored while flashing is false, so the waves freeze in place.
                if (flashing) {
                    waveOffset1 += waveSpeed1;
                    waveOffset2 += waveSpeed2;
                    invalidate();
                }
            }
        });
    }

    public WaveCircleView(Context context) {
        this(context, null);
    }

    public WaveCircleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveCircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * 重置为正常的高低
     *
     * @param height1 默认的振幅1
     * @param height2 默认的振幅2
     */
    private void initHeightAnimator(final int height1, final int height2) {
        // With only an end value, each amplitude ramps from its current value, read through the
        // getters, down to 0 over 3 s.
        heightAnimator = ObjectAnimator.ofPropertyValuesHolder(this
                , PropertyValuesHolder.ofInt("WaveHeight1", 0)
                , PropertyValuesHolder.ofInt("WaveHeight2", 0));
        heightAnimator.setDuration(3000);
        heightAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Ending clears flashing and restores the sizes captured at size-change time, so
                // the next start shows full waves; ValueAnimator.cancel calls this after
                // onAnimationCancel, so cancelling also clears flashing.
                flashing = false;
                waveHeight1 = height1;
                waveHeight2 = height2;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                waveHeight1 = height1;
                waveHeight2 = height2;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The flash animator is already cancelled while this ramp runs, so these updates
                // keep the waves moving as they flatten.
                waveOffset1 += waveSpeed1;
                waveOffset2 += waveSpeed2;
                invalidate();
            }
        });

    }

    public int getCornerMarkNum() {
        return cornerMarkNum;
    }

    public boolean getIsFlashing() {
        return flashing;
    }

    /**
     * 修改角标钱的个数
     *
     * @param cornerMarkNum 钱的个数
     */
    public void setCornerMarkNum(int cornerMarkNum) {
        this.cornerMarkNum = cornerMarkNum;
        // While flashing, the running animators redraw on every tick, so an explicit redraw is
        // needed only when idle.
        if (!flashing) {
            invalidate();
        }
    }

    /**
     * 设置开始或停止波浪
     *
     * @param isFLashing true:开始; false 停止
     */
    public void setIsFlashing(boolean isFLashing) {
        if (isFLashing) {
            startFlashing();
        } else {
            stopFlashing();
        }
    }

    /**
     * 开始波浪
     */
    public void startFlashing() {
        flashing = true;
        if (flashAnimator == null) {
            initFlashAnimator();
        }
        // No start delay is set, so this starts the animator only when it is not already running,
        // and repeated calls do not restart it.
        if (!flashAnimator.isStarted() || !flashAnimator.isRunning()) {
            flashAnimator.start();
        }
    }

    /**
     * 停止波浪
     */
    public void stopFlashing() {
        if (flashAnimator != null) {
            flashAnimator.cancel();
        }
        // If the ramp animator exists, flashing stays true until the ramp finishes; before the
        // first usable size, or after detaching dropped the ramp, flashing ends at once.
        if (heightAnimator != null) {
            heightAnimator.start();
        } else {
            flashing = false;
        }
    }

    /**
     * 修改圆环和波浪画笔的透明度
     *
     * @param useAlternateColors 是否使用半透明的颜色
     */
    public void setViewAlpha(boolean useAlternateColors) {

        // The alternate colors in onDraw carry a leading 4D alpha byte, so they draw partly
        // transparent.
        this.useAlternateColors = useAlternateColors;
        invalidate();
    }

    public void animateProgress(int desProgress) {
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.cancel();
        }
        // Cancelling the ramp fires its end listener, which clears flashing, so the check below
        // starts the flash animator again.
        if (heightAnimator != null && heightAnimator.isRunning()) {
            heightAnimator.cancel();
        }

        if (!flashing) {
            startFlashing();
        }
        // With only a target, the animator starts from getWaveProgress and steps through
        // setWaveProgress for 1 s.
        progressAnimator = ObjectAnimator.ofInt(this, "WaveProgress", desProgress);
        progressAnimator.setDuration(1000);
        progressAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        //移除动画监听器，动画则无法进行
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.cancel();
            progressAnimator.removeAllListeners();
            progressAnimator = null;
        }
        // Animators are dropped only if they are running; a dropped flashAnimator is created again
        // on the next start.
        if (flashAnimator != null && flashAnimator.isRunning()) {
            flashAnimator.cancel();
            flashAnimator.removeAllListeners();
            flashAnimator = null;
        }
        // Cancelling before removing the listeners lets the ramp's end callback restore the
        // amplitudes and clear flashing.
        if (heightAnimator != null && heightAnimator.isRunning()) {
            heightAnimator.cancel();
            heightAnimator.removeAllListeners();
            heightAnimator = null;
        }
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        float x = circleSize / 2f;//圆心点
        float y = x;//圆心点

        // Colors follow the fill level: up to 30, from 31 to 70, and above 70 each pick a ring and
        // wave pair.
        if (waveProgress <= 30) {
            ringPaint.setColor(Color.parseColor(useAlternateColors ? "#4DFFD3AA" : "#FFD3AA"));
            wavePaint.setColor(Color.parseColor(useAlternateColors ? "#4DFD7E76" : "#FD7E76"));
        } else if (waveProgress <= 70 && waveProgress > 30) {
            ringPaint.setColor(Color.parseColor(useAlternateColors ? "#4DFFD3AA" : "#FFD3AA"));
            wavePaint.setColor(Color.parseColor(useAlternateColors ? "#4DFFAD62" : "#FFAD62"));
        } else {
            ringPaint.setColor(Color.parseColor(useAlternateColors ? "#4DD2F2FF" : "#D2F2FF"));
            wavePaint.setColor(Color.parseColor(useAlternateColors ? "#4D88DBFF" : "#88DBFF"));
        }


        // The stroke of width ringWidth is centered on radius + ringWidth/2, so its inner edge
        // sits on the circle: for a 200 px diameter, ringWidth 10 and topOffset 2, the center is
        // (110, 112) and the stroke spans radius 100 to 110.
        canvas.drawCircle(ringWidth + x, ringWidth + y + topOffset, x + ringWidth / 2f, ringPaint);//绘制圆圈

        canvas.drawColor(Color.TRANSPARENT);
        //canvas和波形阴影起点
        int sc = canvas.saveLayer(ringWidth, ringWidth + topOffset // 图层，包含多个叠加的图层
                , circleSize + ringWidth, circleSize + topOffset + ringWidth, null, Canvas.ALL_SAVE_FLAG);
        //阴影左上角
        for (int i = 0; i < circleSize; i++) {
            // Each wave is drawn as one-pixel columns from its surface down to the bottom inset,
            // one column for each pixel of the diameter.
            canvas.drawRect(ringWidth + i
                    , (float) (ringWidth + topOffset + waveY(i, waveOffset1, waveHeight1, waveFrequency1))
                    , ringWidth + i + 1
                    , getHeight() - ringWidth//底部
                    , wavePaint);
            canvas.drawRect(ringWidth + i
                    , (float) (ringWidth + topOffset + waveY(i, waveOffset2, waveHeight2, waveFrequency2))
                    , ringWidth + i + 1
                    , getHeight() - ringWidth
                    , wavePaint);
        }

        //使波浪背景图片和阴影同形状
        wavePaint.setXfermode(xfermode);
        // The mask is the filled circle drawn in onSizeChanged; DST_IN trims the column fill to
        // it, and the xfermode is cleared right after so later draws with this paint blend
        // normally.
        canvas.drawBitmap(waveMask, ringWidth, ringWidth + topOffset, wavePaint);
        wavePaint.setXfermode(null);
        canvas.restoreToCount(sc);

        if (cornerMarkNum != 0) {//右上角标签

            canvas.drawRoundRect(badgeRect, badgeHeight / 2f, badgeHeight / 2f, badgePaint);
            // Counts above 99 show as 99; any nonzero value, negative ones included, shows the
            // badge.
            int badgeCount = cornerMarkNum > 99 ? 99 : cornerMarkNum;
            canvas.drawText(String.valueOf(badgeCount), ringWidth * 2 + circleSize
                    , dp2px(getContext(), 9), badgeTextPaint);
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Grows whatever size the parent offers and keeps each spec's mode: width by 9 dp for the
        // badge and height by topOffset, so a 100 px exact height becomes 100 + topOffset.
        super.onMeasure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec)
                + dp2px(getContext(), 9), MeasureSpec.getMode(widthMeasureSpec))
                , MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec)
                        + topOffset, MeasureSpec.getMode(heightMeasureSpec)));

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        //圆的直径
        circleSize = h - topOffset - ringWidth * 2;
        Log.d(TAG, "onSizeChanged() called with: w = [" + w + "], h = [" + h + "], oldw = [" + oldw + "], oldh = [" + oldh + "]");
        // A diameter of zero or less leaves every derived value from the previous size unchanged.
        if (circleSize > 0) {
            waveSpeed1 = circleSize / 20;
            waveSpeed2 = circleSize / 30;//波速

            waveHeight1 = dp2px(getContext(), 10);//振幅1
            waveHeight2 = dp2px(getContext(), 5);//振幅2
            //如果设计尺寸缩小了
            if (circleSize / 10 < waveHeight1) {
                waveHeight1 = circleSize / 10;
                waveHeight2 = circleSize / 20;
            }
            //角标位置
            badgeRect = new RectF(w - badgeWidth, 0, w, badgeHeight);
            // The ramp animator is rebuilt with the new amplitudes, so stopping restores these
            // values.
            initHeightAnimator(waveHeight1, waveHeight2);
            //每两个波间隔的距离
            waveFrequency1 = (float) (3 * Math.PI / circleSize);
            waveFrequency2 = (float) (4 * Math.PI / circleSize);

            //波形图片生成
            waveMask = Bitmap.createBitmap(circleSize, circleSize, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(waveMask);
            RectF rect = new RectF(0, 0, circleSize, circleSize);

            canvas.drawOval(rect, wavePaint);

            //内部矩形区域
            innerRect = new RectF(
                    ringWidth + circleSize / 4f//left
                    , ringWidth + topOffset + circleSize / 4f//top
                    , ringWidth + 3 * circleSize / 4f//right
                    , h - circleSize / 4f - ringWidth);//bottom
        }
    }


}
