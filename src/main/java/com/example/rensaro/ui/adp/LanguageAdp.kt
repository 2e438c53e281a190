/*
 * Lists language names and marks the row whose position equals positionTag with the checked image;
 * with the default of 0, the first row is checked.
 */
package com.example.rensaro.ui.adp

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.rensaro.R

class LanguageAdp: BaseQuickAdapter<String, BaseViewHolder>(R.layout.dialog_language_item) {
    /**
     * Changing positionTag moves the check only after both the old and the new rows are bound
     * again.
     */
    var positionTag = 0

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.text_language_name,item)
        val imageView = holder.getView<ImageView>(R.id.image_language)
        imageView.setImageResource(if (holder.layoutPosition == positionTag) R.mipmap.icon_language_true else R.mipmap.icon_language_false)
    }
}
