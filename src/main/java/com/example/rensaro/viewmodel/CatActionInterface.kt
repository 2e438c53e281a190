/*
 * Declares the UI actions a cat screen must provide. None has a default body, so every implementer
 * must override all twenty members. Several take server beans or a JsonMap. Two also take a
 * no-argument block that hands control back to the caller. Nothing here says when a block must
 * run.
 */
package com.example.rensaro.viewmodel

import com.example.rensaro.bean.CategoryDataBean
import com.example.rensaro.bean.ConsumablesPool
import com.example.rensaro.bean.DailyAttendanceBean
import com.example.rensaro.bean.DailyListBean
import com.example.rensaro.bean.Kitty
import com.example.rensaro.bean.TravelBean
import com.kongzue.baseokhttp.util.JsonMap

interface CatActionInterface {
    fun cloneDialog()
    fun speciesUI()
    fun updateCat()
    fun catDebugButton(distance:Int)
    fun countDownTimerLimit(limitGrowTime:Int)
    fun turntableUI(data:JsonMap)
    fun catSkinAdExp(id:String)
    fun updateLimitStatus()
    /**
     * The item is nullable, so an implementer must handle a null ConsumablesPool.
     */
    fun usingItems(item: ConsumablesPool?,title:String)
    fun openInventoryDialog(data: ArrayList<ConsumablesPool>,title:String)
    fun newcomerGiftPackageData(data: ArrayList<ConsumablesPool>?,title:String, block: () -> Unit)
    fun comebackGainDialog(data: ArrayList<ConsumablesPool>?,title:String)
    fun getSigninDialog(data: DailyAttendanceBean?,dailyList:ArrayList<DailyListBean>?, title:String)
    /**
     * Like getSigninDialog, both arguments may be null, but this one takes a callback in place of
     * a title.
     */
    fun getSigninDialog2(data: DailyAttendanceBean?,dailyList:ArrayList<DailyListBean>?, block: () -> Unit)
    fun taskTag(tag:Int)
    fun languageUi()
    fun checkInOrNoUI()
    fun moodFoodWaterBethe(categoryDataBean: CategoryDataBean)
    fun travelInterface(travelBean: TravelBean)
    fun foodAndWaterCat(kitty:Kitty)
}
