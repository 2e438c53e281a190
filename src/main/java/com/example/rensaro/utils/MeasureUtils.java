/*
 * Turns a measure spec into one dimension for setMeasuredDimension.
 */
package com.example.rensaro.utils;

import android.view.View;

/**
 * onMeasure helper.
 */
public class MeasureUtils {

    /**
     * The size a view takes for a measure spec: the spec's size when exact, at most it when
     * bounded, else the default.
     */
    public static int measureSize(int defaultSize, int measureSpec) {
        int mode = View.MeasureSpec.getMode(measureSpec);
        int size = View.MeasureSpec.getSize(measureSpec);
        if (mode == View.MeasureSpec.EXACTLY) {
            return size;
        } else if (mode == View.MeasureSpec.AT_MOST) {
            // With defaultSize 200: AT_MOST 150 gives 150, AT_MOST 400 gives 200, EXACTLY 400
            // gives 400, and UNSPECIFIED gives 200.
            return Math.min(defaultSize, size);
        }
        return defaultSize;
    }
}
