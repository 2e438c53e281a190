package com.example.rensaro.viewmodel

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * colorId is assigned straight to the paint colour, so it must be a resolved colour value, not a
 * resource id.
 */
class MyClickSpan(private val colorId: Int,private val isUnderline: Boolean): ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        ds.color = colorId
        ds.isUnderlineText = isUnderline // 设置是否显示下划线
    }

    /**
     * Clicks run no action here.
     */
    override fun onClick(view: View) {
    }

}
