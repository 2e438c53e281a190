/*
 * Binds ConsumablesPool entries into inventory cells, each showing an image and a held count that
 * is capped for display.
 */
package com.example.rensaro.ui.adp

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.rensaro.R
import com.example.rensaro.bean.ConsumablesPool
import com.example.rensaro.utils.GlideUtils

class IntenetAdp: BaseQuickAdapter<ConsumablesPool, BaseViewHolder>(R.layout.dialog_item_inventory) {
    override fun convert(holder: BaseViewHolder, item: ConsumablesPool) {
        GlideUtils.setImages(context,item.imageUrl,holder.getView<ImageView>(R.id.image_inventory))
        // The cap starts at 100, so 99 shows "99" while 100 or more shows "99+".
        holder.setText(R.id.text_number,"${if (item.number >= 100) "99+" else "${item.number}"}")
    }

}
