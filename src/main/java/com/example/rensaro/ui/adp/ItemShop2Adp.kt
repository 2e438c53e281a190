/*
 * Binds shop Items into cells showing the image, one small label for each nonzero stat of the
 * item's goods, and the current price; the owned-count label is always hidden.
 */
package com.example.rensaro.ui.adp

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.rensaro.R
import com.example.rensaro.bean.Item
import com.example.rensaro.utils.GlideUtils

class ItemShop2Adp: BaseQuickAdapter<Item, BaseViewHolder>(R.layout.item_shop_adp) {
    override fun convert(holder: BaseViewHolder, item: Item) {
        GlideUtils.setImages(context, item.image, holder.getView<ImageView>(R.id.image_shop));
        // Each stat label gets setGone and setText on every bind, so a recycled view never keeps
        // an old value. A stat of 0 hides its label: hungry 0 with thirsty 5 shows only the water
        // label, reading "5".
        holder.setGone(R.id.text_food_small, item.goods.hungry == 0)
            .setText(R.id.text_food_small, "${item.goods.hungry}")
            .setGone(R.id.text_water_small, item.goods.thirsty == 0)
            .setText(R.id.text_water_small, "${item.goods.thirsty}")
            .setGone(R.id.text_mood_small, item.goods.mood == 0)
            .setText(R.id.text_mood_small, "${item.goods.mood}")
            .setGone(R.id.text_bathe_small, item.goods.clean == 0)
            .setText(R.id.text_bathe_small, "${item.goods.clean}")
            .setText(R.id.text_coin, "${item.currentPrice}")
            .setVisible(R.id.text_coin, true)
            .setVisible(R.id.text_count, false);
    }
}
