/*
 * Clickable span whose click does nothing; it paints the text with colorId passed straight in as
 * the color, underlined if isUnderline is set.
 */
package com.example.rensaro.ui.dialog

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

open class MyClickSpan(private val colorId: Int, private val isUnderline: Boolean) : ClickableSpan() {
    override fun onClick(view: View) {
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.setColor(colorId)
        ds.setUnderlineText(isUnderline) // 设置是否显示下划线
    }
}
