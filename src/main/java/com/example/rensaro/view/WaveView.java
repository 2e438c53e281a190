/*
 * Draws a water-wave fill inside a circle or square. When the view has a size, buildWaveShader
 * paints one bitmap holding a front sine wave and a back wave shifted by a quarter period, and
 * wraps it in a repeating BitmapShader. onDraw never repaints that bitmap: it maps the amplitude,
 * wavelength, water level and shift ratios onto a matrix applied to the shader, so most setters
 * only need to invalidate. Ratios, colors and shape come from XML attributes; setBorder creates
 * the border paint lazily.
 */
package com.example.rensaro.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.example.rensaro.R;

public class WaveView extends View {

    /**
     * The bitmap is always painted with these default ratios, and onDraw scales by ratio divided
     * by default, so a default ratio gives an identity transform on that axis.
     */
    private static final float DEFAULT_AMPLITUDE_RATIO = 0.05f;
    private static final float DEFAULT_WATER_LEVEL_RATIO = 0.5f;
    private static final float DEFAULT_WAVE_LENGTH_RATIO = 1.0f;
    private static final float DEFAULT_WAVE_SHIFT_RATIO = 0.0f;
    public static final int DEFAULT_FRONT_WAVE_COLOR = Color.parseColor("#28FFFFFF");
    public static final int DEFAULT_BACK_WAVE_COLOR = Color.parseColor("#3CFFFFFF");
    public static final ShapeType DEFAULT_SHAPE_TYPE = ShapeType.CIRCLE;
    /**
     * 水波振幅比率
     * 默认 0.05f
     */
    private float amplitudeRatio = DEFAULT_AMPLITUDE_RATIO;
    /**
     * 水波长度比率
     * 默认 1f
     */
    private float waveLengthRatio = DEFAULT_WAVE_LENGTH_RATIO;
    /**
     * 水位的高低比率，控制高低位
     */
    private float waterLevelRatio = DEFAULT_WATER_LEVEL_RATIO;
    /**
     * 水波转变的比率，改变可以让水波横向移动
     */
    private float waveShiftRatio = DEFAULT_WAVE_SHIFT_RATIO;
    // 前面波的颜色
    private int frontWaveColor = DEFAULT_FRONT_WAVE_COLOR;
    // 后面波的颜色
    private int backWaveColor = DEFAULT_BACK_WAVE_COLOR;
    // 当前形状属性
    private ShapeType shapeType = DEFAULT_SHAPE_TYPE;
    private BitmapShader waveShader;
    private Matrix waveMatrix;
    private Paint wavePaint;
    private Paint borderPaint;
    // 角频率，一个视图宽度对应一个完整周期
    private double waveFrequency;
    // 基线的高低，也就是水位明显的高低
    private float baselinePixels;
    // 波的振幅
    private float amplitudePixels;
    // 当前视图的宽度
    private float viewWidth;
    /**
     * Only the attribute constructors read the attribute default of true; the one-argument
     * constructor leaves this false, so nothing is drawn until setShowWave(true).
     */
    private boolean showWave;

    public WaveView(Context context) {
        super(context);
        initPaints();
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(attrs);
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(attrs);
    }

    public boolean isShowWave() {
        return showWave;
    }

    /**
     * The border is drawn only while its width is above 0, so setBorder(0, color) hides it without
     * dropping the paint.
     */
    public void setBorder(int width, int color) {
        if (borderPaint == null) {
            borderPaint = new Paint();
            borderPaint.setAntiAlias(true);
            borderPaint.setStyle(Paint.Style.STROKE);
        }
        borderPaint.setColor(color);
        borderPaint.setStrokeWidth(width);
        invalidate();
    }


    /**
     * Before the view has a size only the fields change; onSizeChanged later builds the shader
     * with these colors.
     */
    public void setWaveColor(int frontWaveColor, int backgroundWaveColor) {
        this.frontWaveColor = frontWaveColor;
        this.backWaveColor = backgroundWaveColor;
        if (getWidth() > 0 && getHeight() > 0) {
            waveShader = null;
            buildWaveShader();
            invalidate();
        }
    }

    public float getAmplitudeRatio() {
        return amplitudeRatio;
    }

    public float getWaterLevelRatio() {
        return waterLevelRatio;
    }

    public float getWaveLengthRatio() {
        return waveLengthRatio;
    }

    public float getWaveShiftRatio() {
        return waveShiftRatio;
    }

    /**
     * 用水波着色器绘制形状，通过矩阵缩放和平移实现振幅、波长、水位和横向移动的变化
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // Scaling pivots on the baseline: amplitudeRatio 0.1 gives a vertical factor of 0.1 / 0.05
        // = 2, doubling wave height, and waveLengthRatio 2 stretches one period over two widths.
        // The translation then moves the water line: at height 200, waterLevelRatio 0.8 shifts by
        // (0.5 - 0.8) * 200 = -60, raising the line from y 100 to 40, while waveShiftRatio 0.25 at
        // width 400 shifts 100 pixels right.
        if (showWave && waveShader != null) {
            // 该函数去设定Paint对象要用的Shader
            if (wavePaint.getShader() == null) {
                // Reattaches the shader that the hidden branch below clears.
                wavePaint.setShader(waveShader);
            }
            // 缩放处理
            waveMatrix.setScale(waveLengthRatio / DEFAULT_WAVE_LENGTH_RATIO, amplitudeRatio / DEFAULT_AMPLITUDE_RATIO, 0, baselinePixels);
            // 平移变化
            waveMatrix.postTranslate(waveShiftRatio * getWidth(), (0.5f - waterLevelRatio) * getHeight());
            // 设置着色器的变换矩阵
            waveShader.setLocalMatrix(waveMatrix);

            // The wave shape is inset by the full border width so the fill sits inside the stroked
            // border.
            float borderWidth = borderPaint == null ? 0 : borderPaint.getStrokeWidth();
            switch (shapeType) {
                case SQUARE:
                    if (borderWidth > 0) {
                        float radius1 = borderWidth / 2;
                        // A stroke straddles its path, so the rectangle is inset by half the width
                        // to keep the border inside the view.
                        canvas.drawRect(radius1, radius1, getWidth() - radius1 - 0.5f, getHeight() - radius1 - 0.5f, borderPaint);
                    }
                    canvas.drawRect(borderWidth, borderWidth, getWidth() - borderWidth, getHeight() - borderWidth, wavePaint);
                    break;
                case CIRCLE:
                    if (borderWidth > 0) {
                        // Both circles take their radius from the width only, so a view taller
                        // than wide still gets a circle sized to its width.
                        canvas.drawCircle(getWidth() / (float) 2, getHeight() / (float) 2, (getWidth() - borderWidth) / (float) 2 - 1f, borderPaint);
                    }
                    // 这里重点
                    float radius = getWidth() / (float) 2 - borderWidth;
                    canvas.drawCircle(getWidth() / (float) 2, getHeight() / (float) 2, radius, wavePaint);
                    break;
            }
        } else {
            // Clearing the shader makes the next visible draw reattach it.
            wavePaint.setShader(null);
        }
    }
    // 尺寸变化后重新生成水波着色器
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            buildWaveShader();
        }
    }
    private void buildWaveShader() {
        // One full sine period spans the view width; at width 400, x 100 gives sin(pi/2) = 1, so
        // the wave top sits one amplitude below the baseline, because y grows downward.
        waveFrequency = 2 * Math.PI / getWidth();
        amplitudePixels = getHeight() * DEFAULT_AMPLITUDE_RATIO;
        baselinePixels = getHeight() * DEFAULT_WATER_LEVEL_RATIO;
        viewWidth = getWidth();

        Bitmap bitmap =
                Bitmap.createBitmap(
                        getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint wavePaint = new Paint();
        wavePaint.setStrokeWidth(2);
        wavePaint.setAntiAlias(true);

        // The + 1 covers x = width, where sin(2 pi) equals sin(0), so the left and right edges
        // meet when the shader repeats.
        int endX = getWidth() + 1;
        int endY = getHeight() + 1;

        // Keeps each front-wave top so the back wave can reuse it without recomputing the sine.
        float[] waveY = new float[endX];

        wavePaint.setColor(frontWaveColor);
        // 把图形分成一条条竖线来绘制，其中X为按顺序的X点，Y按照三角函数算出来，然后乘上振幅与长度，再加上基线，就形成了一像素宽度的图像就像柱状图一样一像素一像素的那样速度显示
        for (int beginX = 0; beginX < endX; beginX++) {
            // Each column is a vertical line from the wave top down to the bottom, filling
            // everything below the curve.
            double wx = beginX * waveFrequency;
            float beginY =
                    (float)
                            (baselinePixels + amplitudePixels * Math.sin(wx));
            canvas.drawLine(
                    beginX, beginY, beginX, endY, wavePaint);
            waveY[beginX] = beginY;
        }

        wavePaint.setColor(backWaveColor);
        // The back wave reads the front top a quarter width ahead, wrapping modulo endX; at width
        // 400, column 0 uses waveY[100], giving the same curve a quarter period out of phase.
        final int wave2Shift = (int) (viewWidth / 4);
        // 在绘制图片时，将背面的图也绘制上，这样在移动时看起来就想匀速的用一个图片在移动
        for (int beginX = 0; beginX < endX; beginX++) {
            canvas.drawLine(beginX, waveY[(beginX + wave2Shift) % endX], beginX, endY, wavePaint);
        }

        // Use the bitmap to create the shader
        waveShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
        // The shader just built repeats horizontally so shifted waves wrap, and clamps vertically
        // so raised water keeps the filled bottom row beneath it. It is set on the field paint,
        // not on the local paint used above for drawing the bitmap.
        this.wavePaint.setShader(waveShader);
    }
    private void initPaints() {
        waveMatrix = new Matrix();
        wavePaint = new Paint();
        wavePaint.setAntiAlias(true);
    }

    private void loadAttributes(AttributeSet attrs) {
        initPaints();
        // The numeric arguments below are indices into R.styleable.WaveView, not attribute IDs.
        final TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.WaveView, 0, 0);
        amplitudeRatio = a.getFloat(0, DEFAULT_AMPLITUDE_RATIO);
        waterLevelRatio = a.getFloat(7, DEFAULT_WATER_LEVEL_RATIO);
        waveLengthRatio = a.getFloat(4, DEFAULT_WAVE_LENGTH_RATIO);
        waveShiftRatio = a.getFloat(6, DEFAULT_WAVE_SHIFT_RATIO);
        backWaveColor = a.getColor(2, DEFAULT_BACK_WAVE_COLOR);
        frontWaveColor = a.getColor(1, DEFAULT_FRONT_WAVE_COLOR);
        // Shape value 0 selects a circle; any other value selects a square.
        shapeType = a.getInt(5, 0) == 0 ? ShapeType.CIRCLE : ShapeType.SQUARE;
        showWave = a.getBoolean(3, true);
        a.recycle();
    }

    /**
     * Equal values skip the invalidate; setWaveLengthRatio and setShowWave below never invalidate,
     * so their changes show at the next redraw.
     */
    public void setAmplitudeRatio(float amplitudeRatio) {
        if (this.amplitudeRatio != amplitudeRatio) {
            this.amplitudeRatio = amplitudeRatio;
            invalidate();
        }
    }

    public void setShapeType(ShapeType shapeType) {
        this.shapeType = shapeType;
        invalidate();
    }

    public void setShowWave(boolean showWave) {
        this.showWave = showWave;
    }

    public void setWaterLevelRatio(float waterLevelRatio) {
        if (this.waterLevelRatio != waterLevelRatio) {
            this.waterLevelRatio = waterLevelRatio;
            invalidate();
        }
    }

    public void setWaveLengthRatio(float waveLengthRatio) {
        this.waveLengthRatio = waveLengthRatio;
    }

    public void setWaveShiftRatio(float waveShiftRatio) {
        if (this.waveShiftRatio != waveShiftRatio) {
            this.waveShiftRatio = waveShiftRatio;
            invalidate();
        }
    }

    public enum ShapeType {
        CIRCLE, SQUARE
    }
}
