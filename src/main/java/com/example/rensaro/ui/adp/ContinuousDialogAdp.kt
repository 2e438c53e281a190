/*
 * Binds one Task per row of a day-by-day list. Each row shows a day label made from its position
 * plus one, the Task's first image and the number of its first goods entry. The row whose position
 * equals itemPosition gets the selected background. A received badge appears when awardStatus is
 * 2, and AppConfig.language decides whether the Chinese or the English badge image is used.
 */
package com.example.rensaro.ui.adp

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.rensaro.R
import com.example.rensaro.bean.ConsumablesPool
import com.example.rensaro.bean.Task
import com.example.rensaro.config.AppConfig
import com.example.rensaro.utils.GlideUtils

/**
 * itemPosition is compared with layoutPosition on every bind, so changing it restyles only the
 * rows that are bound again afterwards.
 */
class ContinuousDialogAdp(var itemPosition: Int) :BaseQuickAdapter<Task, BaseViewHolder>(R.layout.item_dialog2_adp){
    override fun convert(holder: BaseViewHolder, item: Task) {
        // first() throws on an empty list, so each Task needs at least one image and at least one
        // goodsList entry.
        GlideUtils.setImages(context,item.image.first(),holder.getView<ImageView>(R.id.image_inventory_one))
        holder.setText(R.id.text_day,"${holder.layoutPosition + 1}${context.resources.getString(R.string.text_day)}")
        holder.setText(R.id.text_day_no,"${holder.layoutPosition + 1}${context.resources.getString(R.string.text_day)}")
        holder.setText(R.id.text_sum_one,"${item.goodsList.first().number}")
        val view = holder.getView<ImageView>(R.id.image_state_one)
        val imageBg = holder.getView<ImageView>(R.id.image_bg)
        val textDayNo = holder.getView<TextView>(R.id.text_day_no)
        val textDay = holder.getView<TextView>(R.id.text_day)
        // Both day labels hold the same text and only one is visible; for example, with
        // itemPosition 2 the third row shows text_day as "3" followed by the day string, and every
        // other row shows text_day_no instead.
        if (holder.layoutPosition == itemPosition){
            imageBg.setImageResource(R.mipmap.icon_select_qiandao)
            textDayNo.visibility = View.GONE
            textDay.visibility = View.VISIBLE
        }else{
            imageBg.setImageResource(R.mipmap.icon_no_select_qiandao)
            textDayNo.visibility = View.VISIBLE
            textDay.visibility = View.GONE
        }
        // Any awardStatus other than 2 hides the badge, which also clears a badge left on a
        // recycled row.
        if (item.awardStatus == 2){
            if (AppConfig.language == AppConfig.languageZh || AppConfig.language == AppConfig.languagerTW){
                view.setImageResource(R.mipmap.icon_received_top)
            }else{
                view.setImageResource(R.mipmap.icon_received_top_en)
            }
           view.visibility = View.VISIBLE
        }else{
            view.visibility = View.GONE
        }

    }

}
