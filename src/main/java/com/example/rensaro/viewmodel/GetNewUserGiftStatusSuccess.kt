/*
 * Decides whether to open the new-user gift box once the gift list arrives. It allows at most two
 * openings per day, counted in shared preferences. The count resets when the stored time falls on
 * a different day than now. The first opening happens at once; the second only after more than
 * five minutes past that stored reset time.
 */
package com.example.rensaro.viewmodel

import com.example.rensaro.bean.GiftList
import com.example.rensaro.ui.aty.AppActivity
import com.example.rensaro.utils.DateUtils
import com.example.rensaro.utils.SpUtils

class GetNewUserGiftStatusSuccess(private val activity: AppActivity) :
    (GiftList?) -> Unit {
    override fun invoke(itGiftList: GiftList?) {
        // A null list, or one with no items, returns early and leaves both stored values
        // untouched.
        itGiftList?.let { goodsList ->
            if (goodsList.items.isNullOrEmpty()) return
            var showNewUserGiftTime =
                SpUtils.getLong("showNewUserGiftTime", 0L)
            //不是同一天，重置次数
            if (!DateUtils.isSameDay(
                    showNewUserGiftTime,
                    System.currentTimeMillis()
                )
            ) {
                // The time is stored only at a reset, not at each opening, so the five-minute wait
                // is measured from the day's first check.
                SpUtils.putInt("showNewUserGiftNum", 0)
                showNewUserGiftTime = System.currentTimeMillis()
                SpUtils.putLong(
                    "showNewUserGiftTime",
                    showNewUserGiftTime
                )
            }
            val showNewUserGiftNum =
                SpUtils.getInt("showNewUserGiftNum", 0)
            // The count is saved before the box opens, so that opening always uses up the slot.
            if (showNewUserGiftNum == 0) {
                SpUtils.putInt(
                    "showNewUserGiftNum",
                    showNewUserGiftNum + 1
                )
                CocosManager.openGiftBox(activity, 10)
            } else {
                // Example: reset at time t and the first box opens. A call at t+240 s is skipped,
                // and a call at t+301 s opens the second box. Later calls that day do nothing,
                // since the count is 2.
                if (showNewUserGiftNum < 2 && System.currentTimeMillis() - showNewUserGiftTime > 300 * 1000) {
                    SpUtils.putInt(
                        "showNewUserGiftNum",
                        showNewUserGiftNum + 1
                    )
                    CocosManager.openGiftBox(activity, 10)
                }
            }
        }
    }
}
