/*
 * Lists size labels with one selected row. getPosition holds the chosen index, starting at 0, and
 * setPositionItem stores a new index and redraws all rows.
 */
package com.example.rensaro.ui.adp

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.rensaro.R

class WidgetSizeAdp: BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_size_adp) {
    var getPosition = 0
    fun setPositionItem(position: Int){
        getPosition = position
        notifyDataSetChanged()
    }
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.fontext_size,item)
        holder.getView<ImageView>(R.id.image_false).setImageResource(
            if (holder.layoutPosition ==  getPosition) {
                R.mipmap.icon_true_size
            }else{
                R.mipmap.icon_false_size
            }
        )
    }
}
