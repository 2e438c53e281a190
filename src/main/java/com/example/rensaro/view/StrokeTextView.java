/*
 * A subclass with no members of its own; its three constructors pass straight through to
 * StrokeTextView2.
 */
package com.example.rensaro.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Outlined text under the name the web screen's layout uses; the outline comes from
 * StrokeTextView2 and reads the same attributes.
 */
public class StrokeTextView extends StrokeTextView2 {

    public StrokeTextView(Context context) {
        super(context);
    }

    /**
     * The two-argument constructor serves layout inflation; the third passes a default style
     * attribute through.
     */
    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
