/*
 * Clips the drawn image to a rounded rectangle whose four corner radii come from
 * RoundCornerImageView attributes. init reads the radii, onLayout caches the view's size, and
 * onDraw builds the clip path from both before the image is drawn. Below Android 4.3 a software
 * layer is forced so the clip can apply.
 */
package com.example.rensaro.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.example.rensaro.R;

public class RadiuImageView extends AppCompatImageView {
    private float viewWidth;
    private float viewHeight;
    private int radius;
    private int topLeftRadius;
    private int topRightRadius;
    private int bottomRightRadius;
    private int bottomLeftRadius;
    private int noRadius = 0;

    /**
     * Constructors chain to the three-argument one, and each level also calls init, so the same
     * attributes are read again with the same result.
     */
    public RadiuImageView(Context context) {
        this(context, null);
        init(context, null);
    }

    private void init(Context context, AttributeSet attrs) {
        // clipPath is not supported under hardware acceleration before API 18.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            //关闭硬件加速
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundCornerImageView);
        radius = typedArray.getDimensionPixelOffset(2, noRadius);

        topLeftRadius = typedArray.getDimensionPixelOffset(1, noRadius);
        topRightRadius = typedArray.getDimensionPixelOffset(4, noRadius);
        bottomRightRadius = typedArray.getDimensionPixelOffset(3, noRadius);
        bottomLeftRadius = typedArray.getDimensionPixelOffset(0, noRadius);

        // A corner value of 0 counts as unset and falls back to the shared radius: with radius 20
        // and only the top-right set to 8, the corners become 20, 8, 20, 20. An explicit 0
        // therefore cannot square one corner when radius is nonzero.
        if (noRadius == topLeftRadius) {
            topLeftRadius = radius;
        }
        if (noRadius == topRightRadius) {
            topRightRadius = radius;
        }
        if (noRadius == bottomRightRadius) {
            bottomRightRadius = radius;
        }
        if (noRadius == bottomLeftRadius) {
            bottomLeftRadius = radius;
        }

        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 只有宽高足够容纳圆角时才按圆角裁剪
        int minWidth = Math.max(topLeftRadius, bottomLeftRadius) + Math.max(topRightRadius, bottomRightRadius);
        // With corners 20, 8, 20, 20 both minimums are 40; smaller views, and views not yet laid
        // out, are drawn unclipped.
        int minHeight = Math.max(topLeftRadius, topRightRadius) + Math.max(bottomLeftRadius, bottomRightRadius);
        if (viewWidth >= minWidth && viewHeight > minHeight) {
            Path path = new Path();
            path.moveTo(topLeftRadius, 0);
            path.lineTo(viewWidth - topRightRadius, 0);
            // Each corner is a quadratic curve whose control point is the rectangle's corner,
            // which approximates a circular arc.
            path.quadTo(viewWidth, 0, viewWidth, topRightRadius);
            path.lineTo(viewWidth, viewHeight - bottomRightRadius);
            path.quadTo(viewWidth, viewHeight, viewWidth - bottomRightRadius, viewHeight);
            path.lineTo(bottomLeftRadius, viewHeight);
            path.quadTo(0, viewHeight, 0, viewHeight - bottomLeftRadius);
            path.lineTo(0, topLeftRadius);
            path.quadTo(0, 0, topLeftRadius, 0);
            // Clipping before super.onDraw confines the image drawing to the path.
            canvas.clipPath(path);


        }
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Cached for onDraw; both values stay 0 until the first layout.
        viewWidth = getWidth();
        viewHeight = getHeight();
    }

    public RadiuImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context, attrs);
    }

    public RadiuImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }
}
