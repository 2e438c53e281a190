/*
 * Text view that picks its typeface from assets by the first FontTextView styleable attribute and
 * always reports itself as focused.
 */
package com.example.rensaro.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.example.rensaro.R;

public class FontTextView extends AppCompatTextView {
    private final int regularStyle = 1;
    private final int boldStyle = 2;

    /**
     * Built without attributes, so no asset typeface is loaded.
     */
    public FontTextView(Context context) {
        super(context);
    }

    public FontTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FontTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 从XML中获取自定义属性的值
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FontTextView, defStyleAttr, 0);
        // Reads index 0 of the styleable, defaulting to 1: 1 selects the regular file, 2 the bold
        // file, and anything else keeps the system typeface.
        int typefaceStyle = typedArray.getInt(0, 1);

        // 根据typefaceStyle设置不同的字体
        String fontPath = null;
        switch (typefaceStyle) {
            case regularStyle:
                fontPath = "fonts/BOBOHEI.otf"; // 常规字体
                break;
            case boldStyle:
                fontPath = "fonts/BOBOHEIBLACK.otf"; // 粗体
                break;
        }

        // 设置自定义字体
        if (!TextUtils.isEmpty(fontPath)) {
            Typeface customTypeface = Typeface.createFromAsset(getContext().getAssets(), fontPath);
            setTypeface(customTypeface);
        }
    }

    @Override
    public boolean isFocused() {
        // TextView code that checks focus, such as the marquee started for ellipsize="marquee",
        // behaves as if the view were focused even when it is not.
        return true;
    }
}
