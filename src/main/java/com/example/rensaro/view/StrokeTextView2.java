/*
 * Draws an outlined copy of this view's own text behind the normal fill. A second TextView, never
 * added to any parent, is built from the same attributes and given a stroke-style paint. onMeasure
 * copies the current text into it, onLayout gives it the same bounds, and onDraw paints it before
 * the fill. Stroke color and width come from styleable indices 0 and 1.
 */
package com.example.rensaro.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.example.rensaro.R;

public class StrokeTextView2 extends AppCompatTextView {

    private TextView innerTextView = null;

    public StrokeTextView2(Context context) {
        this(context, null);
    }

    public StrokeTextView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StrokeTextView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Built from the same attributes and style so it reads the same text appearance as this
        // view; this view drives its measure, layout and draw by hand.
        innerTextView = new TextView(context, attrs, defStyleAttr);
        applyAttributes(attrs);
    }


    public void applyAttributes(AttributeSet attrs) {
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.StrokeTextView2);
        // Defaults are opaque white and a 4 pixel stroke when the attributes are absent.
        int strokeColor = attributes.getColor(0, 0xffffffff);
        float strokeWidth = attributes.getDimension(1, 4);
        attributes.recycle();

        TextPaint tp = innerTextView.getPaint();
        tp.setStrokeWidth(strokeWidth);
        tp.setStyle(Paint.Style.STROKE);
        innerTextView.setTextColor(strokeColor);
        // Gravity is copied only once here, so later setGravity calls on this view do not reach
        // the outline.
        innerTextView.setGravity(getGravity());
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is drawn first so the fill covers the inner half of the outline; with a 4
        // pixel stroke about 2 pixels stay visible outside each glyph.
        innerTextView.draw(canvas);
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        innerTextView.layout(left, top, right, bottom);
    }

    /**
     * 设置文字，刷新界面
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        CharSequence text = innerTextView.getText();
        // Text is synced only during measure passes, and only when it differs, so the outline
        // follows setText without a separate hook.
        if (text == null || !text.equals(this.getText())) {
            innerTextView.setText(getText());
            postInvalidate();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        innerTextView.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        innerTextView.setLayoutParams(params);
    }
}
