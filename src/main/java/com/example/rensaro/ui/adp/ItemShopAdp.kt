/*
 * One adapter serves several shop tabs by checking each row's runtime type. Items show their stats
 * plus a price or an owned count, ConsumablesPool rows show their stats and held number,
 * FreeInstantItem rows show a free-use counter or fall back to an ad badge or a price, and String
 * rows are fixed actions. Two of those actions, "揉猫" and "洗澡", have cooldowns saved as absolute
 * end times in SpUtils. Binding such a row starts a CountDownTimer that counts seconds down and
 * rewrites the end time on every tick. The remaining time goes into that row's text_time view only
 * while bottomTab matches the action. isSubscribeTo, isNoAd and remainFreeCount are read only
 * during binding, so changing them shows only after a rebind.
 */
package com.example.rensaro.ui.adp

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.rensaro.R
import com.example.rensaro.bean.ConsumablesPool
import com.example.rensaro.bean.FreeInstantItem
import com.example.rensaro.bean.Item
import com.example.rensaro.config.AppConfig
import com.example.rensaro.utils.GlideUtils
import com.example.rensaro.utils.SpUtils
import com.example.rensaro.view.FontTextView

class ItemShopAdp<T> : BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_shop_adp) {
    /**
     * Only the timers read bottomTab: 3 lets the "揉猫" countdown appear and 4 lets the "洗澡"
     * countdown appear.
     */
    var bottomTab = 0
    var isSubscribeTo = false
    var isNoAd = false
    /**
     * Read only by FreeInstantItem rows. A value above 0 shows the free-count label and hides the
     * ad badge; 0 or less switches the row to the ad or price fallback.
     */
    var remainFreeCount = 0
    private var ruaTimer: CountDownTimer? = null
    /**
     * The getter returns the larger of the field and the seconds left until the end time saved
     * under "ruaLong". An empty or non-numeric saved value counts as 0, and the resulting large
     * negative remainder loses to any field value of 0 or more. For example, an end time 90 000 ms
     * away with a field of 0 gives 90.
     */
    var ruaLong = 0 //踩毛茸的秒数 10分钟
        get() = maxOf(field, ((SpUtils.getString("ruaLong", "").toLongOrNull() ?: 0L) - System.currentTimeMillis()).div(1000).toInt())
    private var betheTimer: CountDownTimer? = null
    /**
     * Same rule as ruaLong, except that the end time is saved as a Long under "betheLong" and 0
     * means no cooldown.
     */
    var betheLong = 0 //洗澡的秒数 10分钟
        get() = maxOf(field, ((SpUtils.getLong("betheLong", 0) - System.currentTimeMillis()) / 1000).toInt())

    /**
     * Views are recycled, so every optional label is hidden first. Each branch then shows only
     * what its type needs, and a row of any other type keeps just this cleared layout.
     */
    override fun convert(holder: BaseViewHolder, t: T) {
        holder.setGone(R.id.text_count,true)
            .setGone(R.id.image_ad,true)
            .setGone(R.id.text_coin,true)
            .setGone(R.id.text_time,true)
            .setGone(R.id.text_water_small,true)
            .setGone(R.id.text_food_small,true)
            .setGone(R.id.text_bathe_small,true)
            .setGone(R.id.text_mood_small,true)

        if (t is Item){
            GlideUtils.setImages(context,t.image,holder.getView<ImageView>(R.id.image_shop))
            holder.setGone(R.id.text_food_small,t.goods.hungry == 0)

                .setText(R.id.text_food_small,"${t.goods.hungry}")
                .setGone(R.id.text_water_small,t.goods.thirsty == 0)
                .setText(R.id.text_water_small,"${t.goods.thirsty}")
                .setGone(R.id.text_mood_small,t.goods.mood == 0)
                .setText(R.id.text_mood_small,"${t.goods.mood}")
                .setGone(R.id.text_bathe_small,t.goods.clean == 0)
                .setText(R.id.text_bathe_small,"${t.goods.clean}")
            val fontTextView = holder.getView<FontTextView>(R.id.image_ad)
            fontTextView.text = context.resources.getString(R.string.text_for_free)
            val drawable = ContextCompat.getDrawable(context,R.mipmap.icon_tab_ad)

            // The ad icon sits left of the free text only when the user is neither subscribed nor
            // ad-free; otherwise all compound drawables are removed.
            if (isSubscribeTo || isNoAd) {
                fontTextView.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null)
            }else{
                fontTextView.text = context.resources.getString(R.string.text_for_free)
                fontTextView.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null)
            }
            // Without an adConfig both values stay 0, which keeps the free-by-ad badge hidden.
            var menuAdFlag = 0
            var menuAdNumber = 0
            AppConfig.adConfig?.let {
                menuAdFlag = it.menuAdFlag
                menuAdNumber = it.menuAdNumber
            }
            fontTextView.visibility =
                if (menuAdFlag == 1 && menuAdNumber  > 0 && !isSubscribeTo && !isNoAd) View.VISIBLE else View.GONE

            // When the user owns none of the item, its price is shown. Otherwise the owned count
            // replaces the price; an ownerNumber of 2 shows "2" and hides the coin label.
            if (t.ownerNumber == 0){
                holder.setText(R.id.text_coin, "${t.currentPrice}")
                    .setGone(R.id.text_coin, false)
                    .setGone(R.id.text_count, true)

            }else{
                holder.setGone(R.id.text_coin, true)
                    .setGone(R.id.text_count, false)
                    .setText(R.id.text_count, "${t.ownerNumber}")

            }
        }else if (t is ConsumablesPool){
            // Pool entries never show a price; the count label carries the held number instead.
            GlideUtils.setImages(context,t.imageUrl,holder.getView<ImageView>(R.id.image_shop))
            holder.setGone(R.id.text_food_small,t.hungry == 0)
                .setText(R.id.text_food_small,"${t.hungry}")
                .setGone(R.id.text_water_small,t.thirsty == 0)
                .setText(R.id.text_water_small,"${t.thirsty}")
                .setGone(R.id.text_mood_small,t.mood == 0)
                .setText(R.id.text_mood_small,"${t.mood}")
                .setGone(R.id.text_bathe_small,t.clean == 0)
                .setText(R.id.text_bathe_small,"${t.clean}")
                .setGone(R.id.text_coin,true)
                .setGone(R.id.text_count,false)
                .setText(R.id.text_count,"${t.number}")


        }else if (t is FreeInstantItem){
            // With remainFreeCount 3 the label reads the free string, a colon and 3. A negative
            // count gives an empty string, but the label is hidden at 0 or below anyway.
            val s =
                if (remainFreeCount >= 0) context.resources.getString(R.string.text_for_free) + ":" + remainFreeCount else ""
            holder.setGone(R.id.text_food_small,t.hungry == 0)
                .setText(R.id.text_food_small,"${t.hungry}")
                .setGone(R.id.text_water_small,t.thirsty == 0)
                .setText(R.id.text_water_small,"${t.thirsty}")
                .setGone(R.id.text_mood_small,t.mood == 0)
                .setText(R.id.text_mood_small,"${t.mood}")
                .setGone(R.id.text_bathe_small,t.clean == 0)
                .setText(R.id.text_bathe_small,"${t.clean}")
                .setGone(R.id.text_coin,true)
                .setText(R.id.text_count,s)
                .setBackgroundResource(R.id.text_count, R.mipmap.icon_coin_bg)
                .setGone(R.id.text_count, remainFreeCount <= 0)
                .setGone(R.id.image_ad, remainFreeCount > 0)
            Log.d("zdl", "==========isSubscribeTo==========$isSubscribeTo")
            // A missing adConfig counts as 0, which leads to the price fallback.
            var freeItemNum = AppConfig.adConfig?.adFreeItemNum ?: 0
            // Once free uses are gone, the ad badge shows only when adFreeItemNum is 1 and the
            // user is neither subscribed nor ad-free. In every other case a fixed price of "50" is
            // shown. In the ad case text_coin still receives "50" but stays hidden.
            if (remainFreeCount <= 0) {
                if (freeItemNum != 1 || isSubscribeTo || isNoAd) {
                    holder.setGone(R.id.image_ad, true)
                        .setVisible(R.id.text_coin, true)
                        .setText(R.id.text_coin, "50")
                } else {
                    holder.setVisible(R.id.image_ad, true)
                        .setGone(R.id.text_coin, true)
                        .setText(R.id.text_coin, "50")
                }
            }
            GlideUtils.setImages(context,t.imageUrl,holder.getView<ImageView>(R.id.image_shop))

        }else if (t is String){
            val name = t
            // Rows are matched by exact text, and a String matching none of the three keeps the
            // cleared layout. ruaTimeStart runs first and refreshes ruaLong from the saved end
            // time, so the icon choice on the next line sees the current cooldown; while it is
            // above 0 the inactive image is used.
            if (name.equals("揉猫")){
                ruaTimeStart(holder.getView<TextView>(R.id.text_time))
                holder.setImageDrawable(R.id.image_shop,ContextCompat.getDrawable(context,if ( ruaLong > 0) R.mipmap.icon_touch_a_cat_false else R.drawable.icon_touch_a_cat))
                              .setText(R.id.text_mood_small,"80")
                              .setGone(R.id.text_mood_small,false)
            }else if (name.equals("洗澡")){
                // Same pattern for "洗澡", which also fills fixed values of 80 and 10 into its clean
                // and mood labels.
                betheTimeStart(holder.getView<TextView>(R.id.text_time))
                holder.setImageDrawable(R.id.image_shop,ContextCompat.getDrawable(context,if ( betheLong > 0) R.mipmap.icon_bathe_false else R.drawable.icon_bathe))
                              .setText(R.id.text_bathe_small,"80")
                              .setGone(R.id.text_bathe_small,false)
                              .setText(R.id.text_mood_small,"10")
                              .setGone(R.id.text_mood_small,false)
            }else if (name.equals("铲屎")){
                // This action has no cooldown and shows no stat labels.
                holder.setImageDrawable(R.id.image_shop,ContextCompat.getDrawable(context,R.drawable.icon_shovel_excrement))
            }

        }

    }

    /**
     * Restarts the "洗澡" countdown from the end time saved under "betheLong". Any previous timer
     * held in betheTimer is cancelled first, so rebinding the row replaces that timer rather than
     * adding a second one.
     */
    fun betheTimeStart(textTime: TextView) {
        //安全获取CountDownTimer为 null 的情况
        if (betheTimer != null) {
            betheTimer?.cancel()
            betheTimer = null
        }
        //每隔一秒钟回调一次
        val string = SpUtils.getLong("betheLong", 0)
        // A saved 0 means there is no cooldown, so no timer starts and text_time stays hidden, as
        // convert left it.
        if (string <= 0 ) return
        betheLong = ((string - System.currentTimeMillis()) / 1000).toInt() //计算剩余秒数

        // An end time already in the past is reset to 0, so later binds skip the timer.
        if (betheLong <= 0) {
            betheLong = 0
            SpUtils.putLong("betheLong", 0)
            return
        }
        // The timer runs for the remaining seconds and ticks once a second. The countdown is
        // tracked in the betheLong field, not in millisUntilFinished.
        betheTimer = object : CountDownTimer(betheLong * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                --betheLong
                // Each tick saves now plus the seconds left as the new end time, which keeps the
                // saved value in step with the field for the getter and for later restarts.
                SpUtils.putLong("betheLong", (betheLong * 1000 + System.currentTimeMillis()))
                var str = ""
                if (betheLong > 0) {
                    val minute = betheLong / 60
                    val second = betheLong % 60
                    // Shows minutes and zero-padded seconds: 125 seconds gives "2:05" and 600
                    // gives "10:00".
                    str = "$minute:${if (second <= 9) "0$second" else "$second"}"
                }
                // The timer keeps the TextView of the row it was started from, and writes to it
                // only while bottomTab is 4.
                if (bottomTab == 4) {
                    textTime.visibility = View.VISIBLE
                    textTime.text = str
                }
                // Reaching 0 clears the saved end time, hides the label and drops the timer, so
                // onFinish has nothing left to do.
                if (betheLong <= 0) {
                    SpUtils.putLong("betheLong", 0)
                    if (bottomTab == 4) {
                        textTime.visibility = View.GONE
                    }
                    betheTimer?.cancel()
                    betheTimer = null
                }
            }

            override fun onFinish() {
            }
        }.start()
    }


    /**
     * Same countdown as betheTimeStart, but for "揉猫": the end time is kept as text under
     * "ruaLong", an empty string means no cooldown, and the label shows only while bottomTab is 3.
     */
    @SuppressLint("SetTextI18n")
    fun ruaTimeStart(textTime: TextView) {
        //安全获取CountDownTimer为 null 的情况
        if (ruaTimer != null) {
            ruaTimer?.cancel()
            ruaTimer = null
        }
        //每隔一秒钟回调一次
        val string = SpUtils.getString("ruaLong","")
        if (string.length <= 0) return
        // Remaining whole seconds; an end time 61 500 ms ahead gives 61.
        ruaLong = ((string.toLong() - System.currentTimeMillis()) / 1000).toInt() //计算剩余秒数

        if (ruaLong <= 0) {
            ruaLong = 0
            SpUtils.putString("ruaLong","")
            return
        }
        ruaTimer = object : CountDownTimer(ruaLong * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                --ruaLong
                // The new end time is saved as text, matching the format that the ruaLong getter
                // and this method read back.
                SpUtils.putString("ruaLong","${ruaLong * 1000 + System.currentTimeMillis()}")
                var str = ""
                if (ruaLong > 0) {
                    val minute = ruaLong / 60
                    val second = ruaLong % 60
                    str = "$minute:${if (second <= 9) "0$second" else "$second"}"
                }
                if (bottomTab == 3) {
                    textTime.visibility = View.VISIBLE
                    textTime.text = str
                }
                if (ruaLong <= 0) {
                    SpUtils.putString("ruaLong","")
                    if (bottomTab == 3) {
                        textTime.visibility = View.GONE
                    }
                    ruaTimer?.cancel()
                    ruaTimer = null
                }
            }

            override fun onFinish() {
            }
        }.start()
    }

    //里面的数值是毫秒ms
    fun setRuaLong2() {
        // Saves the end of a ten-minute cooldown, now plus 600 000 ms, as text. No timer starts
        // here; the countdown begins the next time the "揉猫" row is bound.
        SpUtils.putString("ruaLong","${10*60 * 1000+ System.currentTimeMillis()}")
    }

    //里面的数值是毫秒ms
    fun setBetheLong2() {
        // Same ten-minute end time for the "洗澡" cooldown, saved as a Long.
        SpUtils.putLong("betheLong",10*60 * 1000+ System.currentTimeMillis())
    }


}
