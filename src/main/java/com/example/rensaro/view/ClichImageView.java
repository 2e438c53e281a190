/*
 * Darkens the button's image while a finger is down and restores it on release or cancel, using a
 * touch listener that every constructor installs.
 */
package com.example.rensaro.view;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;

public class ClichImageView extends AppCompatImageButton {

    public ClichImageView(@NonNull Context context) {
        super(context);
        bindTouchListener();
    }

    public ClichImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        bindTouchListener();
    }

    public ClichImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindTouchListener();
    }

    /**
     * Field initializers run right after the super constructor, so this listener already exists
     * when the constructor body calls bindTouchListener.
     */
    private View.OnTouchListener touchListener = (v, event) -> handleTouch(v, event);

    //按下时将图片压暗
    private void applyGrayFilter() {
        ColorMatrix matrix = new ColorMatrix();
        // Subtracts 80 from red, green and blue and keeps alpha, so a pixel of 200, 100, 50
        // becomes 120, 20, 0 after clamping.
        matrix.set(new float[] {1, 0, 0, 0, -80, 0, 1, 0, 0, -80, 0, 0, 1, 0, -80, 0, 0, 0, 1, 0});

        ColorMatrixColorFilter filter = new android.graphics.ColorMatrixColorFilter(matrix);
        setColorFilter(filter);
    }

    private void bindTouchListener(){
        setOnTouchListener(touchListener);
    }


    private boolean handleTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                applyGrayFilter();
                break;
            case MotionEvent.ACTION_UP:
                setColorFilter(null);
                break;
            case MotionEvent.ACTION_CANCEL:
                setColorFilter(null);
                break;
        }
        // Returning false leaves the event unconsumed, so the button's own onTouchEvent still
        // handles pressed state and clicks.
        return false;
    }
}
