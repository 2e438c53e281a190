/*
 * Binds DailyListBean rows into a task list. Each row shows an icon, a title and an "x"-prefixed
 * goods count, and then a tag whose text and background both come from status.
 */
package com.example.rensaro.ui.adp

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.rensaro.R
import com.example.rensaro.bean.DailyListBean
import com.example.rensaro.utils.GlideUtils
import com.example.rensaro.view.FontTextView

class DialogTaskAdp: BaseQuickAdapter<DailyListBean, BaseViewHolder>(R.layout.item_task_adp) {


    override fun convert(holder: BaseViewHolder, item: DailyListBean) {
        GlideUtils.setImages(context,item.imageUrl,holder.getView<ImageView>(R.id.image_icon))
        // setText returns the holder, so the two calls chain; a goodNumber of 3 shows "x3".
        holder.setText(R.id.text_title,item.taskStr).
                setText(R.id.text_species_sum,"x${item.goodNumber}")
        val view = holder.getView<FontTextView>(R.id.text_tag)
        // A status of 1 shows the claim text and 2 shows the completed text. Any other value,
        // including 0 or a negative number, falls through to the go-to-complete text and its own
        // background.
        when(item.status){
            1->{
                view.text = context.resources.getString(R.string.task_claim)
                view.setBackgroundResource(R.drawable.bg_64c89d_w_1_radius_100)
            }
            2->{
                view.text = context.resources.getString(R.string.task_completed)
                view.setBackgroundResource(R.drawable.bg_aaaaaa_w_1_radius_100)
            }
            else -> {
                view.text = context.resources.getString(R.string.task_go_to_complete)
                view.setBackgroundResource(R.drawable.bg_fd7772_w_1_radius_100)
            }
        }
    }

}
