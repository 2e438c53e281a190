/*
 * Edit field that loads a typeface from assets according to the first FontTextView styleable
 * attribute, and always reports itself as focused.
 */
package com.example.rensaro.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.example.rensaro.R;

public class FontEditView extends AppCompatEditText {
    private final int regularStyle = 1;
    private final int boldStyle = 2;

    /**
     * This constructor does not chain to the three-argument one, so no custom typeface is applied.
     */
    public FontEditView(Context context) {
        super(context);
    }

    public FontEditView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FontEditView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FontTextView, defStyleAttr, 0);
        // Defaults to 1, the regular font, when the attribute is absent; any value other than 1 or
        // 2 leaves fontPath null and keeps the default typeface.
        int typefaceStyle = typedArray.getInt(0, 1);
        String fontPath = null;
        switch (typefaceStyle) {
            case regularStyle:
                fontPath = "fonts/BOBOHEI.otf"; // 常规字体
                break;
            case boldStyle:
                fontPath = "fonts/BOBOHEIBLACK.otf"; // 粗体
                break;
        }
        if (!TextUtils.isEmpty(fontPath)) {
            Typeface customTypeface = Typeface.createFromAsset(getContext().getAssets(), fontPath);
            setTypeface(customTypeface);
        }
    }

    @Override
    public boolean isFocused() {
        // Every caller of isFocused gets true, whatever the view's actual focus state.
        return true;
    }
}
