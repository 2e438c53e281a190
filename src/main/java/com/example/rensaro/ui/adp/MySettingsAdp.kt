/*
 * Binds each settings row: the item is an image resource id shown as the icon, and the title comes
 * from listSettingsTitle at the row's layout position, so both lists must line up.
 */
package com.example.rensaro.ui.adp

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.rensaro.R

class MySettingsAdp : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.adp_image_layout) {
    override fun convert(holder: BaseViewHolder, item: Int) {
        holder.apply {
            setImageResource(R.id.image_tab, item)
                .setText(R.id.text_title, context.resources.getString(listSettingsTitle[layoutPosition]))
        }
    }
}
