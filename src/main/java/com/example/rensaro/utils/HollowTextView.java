/*
 * Renders a TextView whose glyphs are punched out of a colored fill, so whatever lies behind the
 * view shows through the letters. The fill color and corner radius come from styled attributes and
 * are read before the paints are built. Each size change allocates two off-screen bitmaps. Each
 * draw paints the text into one and the fill into the other, then merges them inside a layer so
 * the text erases the fill.
 */
package com.example.rensaro.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.example.rensaro.R;

/**
 * 空心【镂空】文字view
 */
public class HollowTextView extends AppCompatTextView {
    /**
     * textBitmap holds the fill and maskBitmap the rendered text; both stay null until a non-zero
     * size arrives, and until then onDraw draws nothing.
     */
    private Bitmap textBitmap, maskBitmap;
    private Canvas textCanvas, maskCanvas;
    private Paint hollowPaint;
    private Paint fillPaint;
    private RectF bounds;
    private int fillColor;
    private float cornerRadius;

    public HollowTextView(Context context) {
        this(context, null);
    }

    public HollowTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attributes must be read first because initPaints copies fillColor into fillPaint; with
        // null attrs both fill values stay 0.
        readAttributes(attrs, 0);
        initPaints();
    }

    public HollowTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        readAttributes(attrs, defStyle);
        initPaints();
    }

    private void readAttributes(AttributeSet attrs, int defStyle) {
        if (attrs == null) {
            return;
        }

        final TypedArray array = getContext().obtainStyledAttributes(attrs,
                R.styleable.HollowTextView, defStyle, 0);
        // index 0: fill color, index 1: corner radius
        fillColor = array.getColor(0, 0);
        cornerRadius = array.getDimension(1, 0);
        array.recycle();
    }

    private void initPaints() {
        hollowPaint = new Paint();
        // cut the text shape out of the background
        hollowPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        hollowPaint.setAntiAlias(true);
        // view-coloring
        fillPaint = new Paint();
        fillPaint.setColor(fillColor);
        fillPaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (maskBitmap == null) {
            return;
        }
        // fill textCanvas and maskCanvas
        maskBitmap.eraseColor(0);
        // The text goes to the off-screen canvas, so only the holes it leaves ever reach the
        // screen.
        super.onDraw(maskCanvas);
        drawBackground(textCanvas);
        final int saveCount;

        // use layer to preserve the painting
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            saveCount = canvas.saveLayer(0, 0, getMeasuredWidth(), getMeasuredHeight(), null);
        } else {
            saveCount = canvas.saveLayer(0, 0, getMeasuredWidth(), getMeasuredHeight(), null, Canvas.ALL_SAVE_FLAG);
        }
        canvas.drawBitmap(textBitmap, 0, 0, null);
        // DST_OUT scales the fill's alpha by one minus the text's alpha: an opaque glyph pixel
        // leaves a hole, and a half-transparent edge pixel halves the fill there.
        canvas.drawBitmap(maskBitmap, 0, 0, hollowPaint);
        canvas.restoreToCount(saveCount);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Recreated on every size change; the previous bitmaps are simply dropped. A width or
        // height of 0 would make createBitmap throw, so such sizes are skipped.
        if (w <= 0 || h <= 0) {
            return;
        }
        textBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
        textCanvas = new Canvas(textBitmap);
        maskBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
        maskCanvas = new Canvas(maskBitmap);
        bounds = new RectF(0, 0, getWidth(), getHeight());
    }

    private void drawBackground(Canvas canvas) {
        // A positive radius fills only the rounded rect and leaves the corners clear; otherwise
        // the whole bitmap is flooded, and a fillColor of 0 adds nothing.
        if (cornerRadius > 0)
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, fillPaint);
        else
            canvas.drawColor(fillColor);
    }
}
