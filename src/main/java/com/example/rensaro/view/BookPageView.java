/*
 * Adds no behavior: both constructors only pass through to CoverPageView, which does all the
 * drawing and touch handling.
 */
package com.example.rensaro.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * The page-turn view of the book screen (activity_book); the turning is CoverPageView's and shows
 * pages once a FrameAnimator is set with setPageFactory.
 */
public class BookPageView extends CoverPageView {

    public BookPageView(Context context) {
        super(context);
    }

    /**
     * The attribute constructor is the one that layout inflation calls.
     */
    public BookPageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
