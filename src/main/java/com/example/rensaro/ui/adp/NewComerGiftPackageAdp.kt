/*
 * Shows newcomer gift rewards. An item that is a ConsumablesPool gets its image loaded through
 * GlideUtils, and its count and localized name set. Any other item, including null, leaves the row
 * untouched.
 */
package com.example.rensaro.ui.adp

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.rensaro.R
import com.example.rensaro.bean.ConsumablesPool
import com.example.rensaro.config.AppConfig
import com.example.rensaro.utils.GlideUtils

class NewComerGiftPackageAdp<T1: Any?> : BaseQuickAdapter<T1, BaseViewHolder>(R.layout.item_newcomer_gift_package) {
    override fun convert(holder: BaseViewHolder, item: T1) {
        (item as? ConsumablesPool)?.apply {
            GlideUtils.setImages(context,imageUrl,holder.getView<ImageView>(R.id.image_reward))
            holder.setText(R.id.text_sum,number.toString())
                .setText(R.id.title_name,AppConfig.getLanguageValueStr(name))
        }
    }
}
