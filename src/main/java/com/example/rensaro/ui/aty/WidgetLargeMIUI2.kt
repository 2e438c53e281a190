/*
 * Draws a virtual cat in one of several room scenes on a home-screen widget, rebuilding
 * RemoteViews from a cat record stored as JSON in SpUtils preferences. onReceive keeps the Context
 * and filters broadcasts by action and by an enabled flag, then calls updateWidgetPeriodic. That
 * method runs catState to load shared fields, starts a repeating frame task through
 * updateCatAnimByTimer, and pushes the whole layout through updateStaticView. The frame task calls
 * updateCatAnim every 300 ms, which changes only the cat image with a partial update, so the rest
 * of the scene drawn by updateStaticView stays. Every method reads the same mutable fields
 * (widgetBgNum, actionName, itKitty, listPathFile, listMipmap, animationList), so catState has to
 * run before the other two for them to see current values.
 */
package com.example.rensaro.ui.aty

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RemoteViews
import com.example.rensaro.R
import com.example.rensaro.base.RensaRoApplication
import com.example.rensaro.bean.Kitty
import com.example.rensaro.bean.WidgetThemeBean
import com.example.rensaro.utils.ACTIONTAB
import com.example.rensaro.utils.BitmapLoader
import com.example.rensaro.utils.DateUtils
import com.example.rensaro.utils.GsonUtils
import com.example.rensaro.utils.SpUtils
import com.example.rensaro.utils.WidgetFunUtils
import java.io.File
import java.util.TimerTask
import kotlin.math.abs

/**
 * Widget provider whose drawing state lives in public mutable fields rather than parameters.
 * onReceive sets context and the other fields before any drawing method runs, and the scheduled
 * frame task keeps reading those same fields on this instance for as long as it runs.
 */
class WidgetLargeMIUI2 : AppWidgetProvider() {
    /**
     * Shows one animation frame by changing a single image view. index selects both
     * listPathFile[index] and listMipmap[index]. Both lookups happen before any branch runs, so an
     * index past the end of either list throws, and the timer's catch block handles that.
     * animationRes, when non-zero, is a drawable resource that replaces the file frame.
     */
    private fun updateCatAnim(
        context: Context,
        index: Int = 0,
        animationRes: Int = 0
    ) {
        // File path of the frame. It is decoded by BitmapLoader.loadScaled at factor 0.7, while
        // scenery bitmaps in updateStaticView use 0.6.
        val name = listPathFile[index]          // 路径

        // Resource id of the picture used while the cat is out. It is read on every call, even
        // when the cat is at home.
        val catYouliRes  = listMipmap[index]
        // A fresh RemoteViews that carries only the image change made below. It is sent with
        // partiallyUpdateAppWidget, so the visibility and scenery set by updateStaticView stay in
        // place.
        val views = RemoteViews(context.packageName, R.layout.widget_large_miui2)
        val componentName = ComponentName(context, WidgetLargeMIUI2::class.java)
        //出门中显示游历图
        if (itKitty?.catGoOutInfo?.isHome == true) {
            views.setImageViewResource(R.id.image_cat_10,catYouliRes)
        } else if (animationRes != 0) {
            // A one-shot animation always goes into image_cat, whatever the scene or actionName.
            views.setImageViewResource(R.id.image_cat, animationRes)
        } else {
            // Chooses the ImageView that receives the frame. Scenes "1" to "5" and every value not
            // listed share one rule: the maowo1 and maowo1_loop actions draw into
            // image_cat_7_maomi1, and all other actions draw into image_cat. For example,
            // widgetBgNum "16" with index 2 puts listPathFile[2] into image_cat_16.
            when (widgetBgNum) {
                "1" -> {
                    // Same actionName test as scene "1" in updateStaticView. Frames therefore land
                    // in whichever of fl_normal_maomi1 or fl_normal that method made visible.
                    if (actionName == "maowo1" || actionName == "maowo1_loop"){
                        views.setImageViewBitmap(R.id.image_cat_7_maomi1,
                            BitmapLoader.loadScaled(name,0.7f))
                    }else{
                        views.setImageViewBitmap(R.id.image_cat,
                            BitmapLoader.loadScaled(name,0.7f))
                    }
                }
                "2" -> {
                    if (actionName == "maowo1" || actionName == "maowo1_loop"){
                        views.setImageViewBitmap(R.id.image_cat_7_maomi1,
                            BitmapLoader.loadScaled(name,0.7f))
                    }else{
                        views.setImageViewBitmap(R.id.image_cat,
                            BitmapLoader.loadScaled(name,0.7f))
                    }
                }
                "3" -> {
                    if (actionName == "maowo1" || actionName == "maowo1_loop"){
                        views.setImageViewBitmap(R.id.image_cat_7_maomi1,
                            BitmapLoader.loadScaled(name,0.7f))
                    }else{
                        views.setImageViewBitmap(R.id.image_cat,
                            BitmapLoader.loadScaled(name,0.7f))
                    }
                }
                "4" -> {
                    if (actionName == "maowo1" || actionName == "maowo1_loop"){
                        views.setImageViewBitmap(R.id.image_cat_7_maomi1,
                            BitmapLoader.loadScaled(name,0.7f))
                    }else{
                        views.setImageViewBitmap(R.id.image_cat,
                            BitmapLoader.loadScaled(name,0.7f))
                    }
                }
                "5" -> {
                    if (actionName == "maowo1" || actionName == "maowo1_loop"){
                        views.setImageViewBitmap(R.id.image_cat_7_maomi1,
                            BitmapLoader.loadScaled(name,0.7f))
                    }else{
                        views.setImageViewBitmap(R.id.image_cat,
                            BitmapLoader.loadScaled(name,0.7f))
                    }
                }
                "7" -> {
                    // Scene "7" has one cat view for each fitmentID value. A null or unlisted
                    // fitmentID matches no branch, so the partial update below is sent with no
                    // image change.
                    when(itKitty?.fitmentID){
                        "10000"->  views.setImageViewBitmap(R.id.image_cat_7_10000,BitmapLoader.loadScaled(name,0.7f))
                        "10001"->  views.setImageViewBitmap(R.id.image_cat_7_10001,BitmapLoader.loadScaled(name,0.7f))
                        "10002"->  views.setImageViewBitmap(R.id.image_cat_7_10002,BitmapLoader.loadScaled(name,0.7f))
                        "10003"->  views.setImageViewBitmap(R.id.image_cat_7_10003,BitmapLoader.loadScaled(name,0.7f))
                    }
                }
                "8" -> {
                    // Scenes "8", "9" and "14" to "20" each own a single cat view and do not look
                    // at actionName.
                    views.setImageViewBitmap(R.id.image_cat_8,
                        BitmapLoader.loadScaled(name,0.7f))
                }
                "9" -> {
                    views.setImageViewBitmap(R.id.image_cat_9,
                        BitmapLoader.loadScaled(name,0.7f))
                }
                "14" -> {
                    views.setImageViewBitmap(R.id.image_cat_14,
                        BitmapLoader.loadScaled(name,0.7f))
                }
                "15" -> {
                    views.setImageViewBitmap(R.id.image_cat_15,
                        BitmapLoader.loadScaled(name,0.7f))
                }
                "16" -> {
                    views.setImageViewBitmap(R.id.image_cat_16,
                        BitmapLoader.loadScaled(name,0.7f))
                }
                "17" -> {
                    views.setImageViewBitmap(R.id.image_cat_17,
                        BitmapLoader.loadScaled(name,0.7f))
                }
                "18" -> {
                    views.setImageViewBitmap(R.id.image_cat_18,
                        BitmapLoader.loadScaled(name,0.7f))
                }
                "19" -> {
                    views.setImageViewBitmap(R.id.image_cat_19,
                        BitmapLoader.loadScaled(name,0.7f))
                }
                "20" -> {
                    views.setImageViewBitmap(R.id.image_cat_20,
                        BitmapLoader.loadScaled(name,0.7f))
                }
                else -> {
                    if (actionName == "maowo1" || actionName == "maowo1_loop"){
                        views.setImageViewBitmap(R.id.image_cat_7_maomi1,
                            BitmapLoader.loadScaled(name,0.7f))
                    }else{
                        views.setImageViewBitmap(R.id.image_cat,
                            BitmapLoader.loadScaled(name,0.7f))
                    }
                }
            }
        }

        // 通知系统刷新
        val manager = AppWidgetManager.getInstance(context)
        // Applies the partial update to every widget instance of this provider, found through the
        // componentName lookup.
        manager.partiallyUpdateAppWidget(manager.getAppWidgetIds(componentName), views)
    }

    /**
     * Paths of the cat's frame files. catState clears this list and then replaces it with the
     * result of WidgetFunUtils.getCatList, and the timer task skips drawing while it is empty.
     */
    var listPathFile = ArrayList<String>()
    /**
     * Gets a Timer from RensaRoApplication, keyed by this class's simple name, and schedules a
     * frame task on it. If the application returns null, nothing is scheduled. It reads the
     * lateinit context, so onReceive must have assigned it first.
     */
    private fun updateCatAnimByTimer() {
        val application = context.applicationContext as RensaRoApplication
        val widgetTimer = application.getWidgetTimer(WidgetLargeMIUI2::class.java.simpleName)
        //每隔300毫秒切换下一帧图片
        widgetTimer?.let {
            // Frame counter and one-shot animation position. Both are local to this call and
            // captured by the task, so each scheduled task counts on its own.
            var addDir=0 //数组索引
            var animationInt=0 //动画索引
            // The first run is 50 ms after scheduling, and later runs come every 300 ms on the
            // Timer's thread.
            it.schedule(object : TimerTask() {
                override fun run() {
                    // Returning while the list is empty keeps the modulo below from dividing by
                    // zero.
                    if (listPathFile.isEmpty()) return
                    try {
                        // The counter is incremented before use, so the first frame drawn is index
                        // 1. With 4 paths, successive ticks draw indexes 1, 2, 3, 0, 1 and so on.
                        addDir+=1
                        // While a one-shot sequence is queued, each tick passes the next animation
                        // resource together with the usual frame index.
                        if (animationList.size>0) {
                            updateCatAnim(context, (addDir) % listPathFile.size, animationList[animationInt])
                            // Clearing animationList ends the one-shot sequence, and later ticks
                            // take the frame-only path below.
                            if (++animationInt >= animationList.size - 1) {
                                animationList.clear()
                            }
                            // Returning here skips the frame-only update, so only one partial
                            // update is sent per tick.
                            return
                        }
                        // An animationRes of 0 lets the scene switch in updateCatAnim choose the
                        // target view.
                        updateCatAnim(context, (addDir) % listPathFile.size, 0)
                    } catch (e: Exception) {

                        // Any exception, such as an index beyond listMipmap, resets the counter.
                        // The next tick then draws index 1 again instead of stopping the task.
                        addDir = 0
                    }
                }
            }, 50, 300)
        }
    }
    /**
     * Builds the complete layout and replaces the widget with updateAppWidget. It first hides
     * every scene container, then binds click intents, then shows the parts for the away state or
     * for the scene in widgetBgNum, and finally sets bathing and status overlays. It reloads
     * actionName itself but relies on catState for every other field.
     */
    private fun updateStaticView(context: Context) {
        actionName = SpUtils.getString("actionName","zou_lu_dai_ji")
        val views = RemoteViews(context.packageName, R.layout.widget_large_miui2)
        val componentName = ComponentName(context, WidgetLargeMIUI2::class.java)
        // Every scene container, room and go-out layout is hidden first, so after the branches
        // below only the chosen scene is visible, whatever the layout's own defaults are.
        views.setViewVisibility(R.id.fl_normal,View.INVISIBLE)
        views.setViewVisibility(R.id.fl_normal_maomi1,View.INVISIBLE)
        views.setViewVisibility(R.id.fl_normal_8,View.INVISIBLE)
        views.setViewVisibility(R.id.fl_normal_9,View.INVISIBLE)
        views.setViewVisibility(R.id.fl_normal_7_10000,View.INVISIBLE)
        views.setViewVisibility(R.id.fl_normal_7_10001,View.INVISIBLE)
        views.setViewVisibility(R.id.fl_normal_7_10002,View.INVISIBLE)
        views.setViewVisibility(R.id.fl_normal_7_10003,View.INVISIBLE)
        views.setViewVisibility(R.id.fl_normal_cat_10,View.INVISIBLE)
        views.setViewVisibility(R.id.fl_normal_14,View.INVISIBLE)
        views.setViewVisibility(R.id.fl_normal_15,View.INVISIBLE)
        views.setViewVisibility(R.id.fl_normal_16,View.INVISIBLE)
        views.setViewVisibility(R.id.fl_normal_17,View.INVISIBLE)
        views.setViewVisibility(R.id.fl_normal_18,View.INVISIBLE)
        views.setViewVisibility(R.id.fl_normal_19,View.INVISIBLE)
        views.setViewVisibility(R.id.fl_normal_20,View.INVISIBLE)
        views.setViewVisibility(R.id.lv_changjing_1,View.INVISIBLE)
        views.setViewVisibility(R.id.lv_changjing_2,View.INVISIBLE)
        views.setViewVisibility(R.id.lv_changjing_3,View.INVISIBLE)
        views.setViewVisibility(R.id.lv_changjing_4,View.INVISIBLE)
        views.setViewVisibility(R.id.lv_changjing_7,View.INVISIBLE)
        views.setViewVisibility(R.id.layout_go_out,View.INVISIBLE)
        views.setViewVisibility(R.id.fl_normal_10,View.INVISIBLE)
        views.setViewVisibility(R.id.lv_changjing_14,View.INVISIBLE)
        views.setViewVisibility(R.id.lv_changjing_16,View.INVISIBLE)
        views.setViewVisibility(R.id.lv_changjing_17,View.INVISIBLE)
        views.setViewVisibility(R.id.lv_changjing_19,View.INVISIBLE)
        // Each scene container and the cat image open the app through
        // WidgetFunUtils.jumpAppActivity with ACTIONTAB.JUMP, so a tap anywhere on the scene has
        // the same effect.
        views.setOnClickPendingIntent(R.id.lv_changjing_1,WidgetFunUtils.jumpAppActivity(context,ACTIONTAB.JUMP)) //跳转到主界面
        views.setOnClickPendingIntent(R.id.lv_changjing_2,WidgetFunUtils.jumpAppActivity(context,ACTIONTAB.JUMP)) //跳转到主界面
        views.setOnClickPendingIntent(R.id.lv_changjing_3,WidgetFunUtils.jumpAppActivity(context,ACTIONTAB.JUMP)) //跳转到主界面
        views.setOnClickPendingIntent(R.id.lv_changjing_4,WidgetFunUtils.jumpAppActivity(context,ACTIONTAB.JUMP)) //跳转到主界面
        views.setOnClickPendingIntent(R.id.layout_go_out,WidgetFunUtils.jumpAppActivity(context,ACTIONTAB.JUMP)) //跳转到主界面
        views.setOnClickPendingIntent(R.id.image_cat,WidgetFunUtils.jumpAppActivity(context,ACTIONTAB.JUMP)) //跳转到主界面
        views.setOnClickPendingIntent(R.id.fl_normal,WidgetFunUtils.jumpAppActivity(context,ACTIONTAB.JUMP)) //跳转到主界面
        views.setOnClickPendingIntent(R.id.fl_normal_maomi1,WidgetFunUtils.jumpAppActivity(context,ACTIONTAB.JUMP)) //跳转到主界面
        views.setOnClickPendingIntent(R.id.fl_normal_8,WidgetFunUtils.jumpAppActivity(context,ACTIONTAB.JUMP)) //跳转到主界面
        views.setOnClickPendingIntent(R.id.fl_normal_9,WidgetFunUtils.jumpAppActivity(context,ACTIONTAB.JUMP)) //跳转到主界面
        views.setOnClickPendingIntent(R.id.fl_normal_7_10000,WidgetFunUtils.jumpAppActivity(context,ACTIONTAB.JUMP)) //跳转到主界面
        views.setOnClickPendingIntent(R.id.fl_normal_7_10001,WidgetFunUtils.jumpAppActivity(context,ACTIONTAB.JUMP)) //跳转到主界面
        views.setOnClickPendingIntent(R.id.fl_normal_7_10002,WidgetFunUtils.jumpAppActivity(context,ACTIONTAB.JUMP)) //跳转到主界面
        views.setOnClickPendingIntent(R.id.fl_normal_7_10003,WidgetFunUtils.jumpAppActivity(context,ACTIONTAB.JUMP)) //跳转到主界面
        views.setOnClickPendingIntent(R.id.fl_normal_10,WidgetFunUtils.jumpAppActivity(context,ACTIONTAB.JUMP)) //跳转到主界面
        views.setOnClickPendingIntent(R.id.fl_normal_cat_10,WidgetFunUtils.jumpAppActivity(context,ACTIONTAB.JUMP)) //跳转到主界面
        views.setOnClickPendingIntent(R.id.lv_changjing_14,WidgetFunUtils.jumpAppActivity(context,ACTIONTAB.JUMP)) //跳转到主界面
        views.setOnClickPendingIntent(R.id.lv_changjing_16,WidgetFunUtils.jumpAppActivity(context,ACTIONTAB.JUMP)) //跳转到主界面
        views.setOnClickPendingIntent(R.id.lv_changjing_17,WidgetFunUtils.jumpAppActivity(context,ACTIONTAB.JUMP)) //跳转到主界面
        views.setOnClickPendingIntent(R.id.lv_changjing_19,WidgetFunUtils.jumpAppActivity(context,ACTIONTAB.JUMP)) //跳转到主界面
        // Food, water and poop taps use WidgetFunUtils.getPendingSelfIntent. Bathe and rua go
        // through jumpAppActivity with their own ACTIONTAB values.
        views.setOnClickPendingIntent(R.id.image_food,WidgetFunUtils.getPendingSelfIntent(context,ACTIONTAB.FOOD)) //猫粮
        views.setOnClickPendingIntent(R.id.image_cat_water,WidgetFunUtils.getPendingSelfIntent(context,ACTIONTAB.WATER)) //水
        views.setOnClickPendingIntent(R.id.image_cat_poop,WidgetFunUtils.getPendingSelfIntent(context,ACTIONTAB.POOP)) //铲屎
        views.setOnClickPendingIntent(R.id.image_cat_bathe,WidgetFunUtils.jumpAppActivity(context,ACTIONTAB.BATHE)) //洗澡
        views.setOnClickPendingIntent(R.id.image_cat_rua,WidgetFunUtils.jumpAppActivity(context,ACTIONTAB.RUACAT)) //rua猫

        // When DateUtils.getDateLong is true for homeTime (or "0" when homeTime is null), scene
        // "4" is forced. Because widgetBgNum is a shared field, the running frame task also draws
        // scene "4" frames from then on.
        if (DateUtils.getDateLong(homeTime?:"0")){
            widgetBgNum = "4"
        }

        // Travel mode covers the room with the travel containers and a background picked by mapId.
        // mapId values 1 to 5 each have their own icon, and any other value uses icon_mapid_0.
        if (itKitty?.catGoOutInfo?.isHome == true) {//出门:显示游历背景
            val background = when (itKitty?.mapId) {
                1 -> {
                    R.mipmap.icon_mapid_1
                }
                2 -> {
                    R.mipmap.icon_mapid_2
                }
                3 -> {
                    R.mipmap.icon_mapid_3
                }
                4 -> {
                    R.mipmap.icon_mapid_4
                }
                5 -> {
                    R.mipmap.icon_mapid_5
                }
                else -> {
                    R.mipmap.icon_mapid_0
                }
            }
            // These two calls only make the containers visible. The travel picture itself is put
            // into image_cat_10 by updateCatAnim.
            views.setViewVisibility(R.id.fl_normal_10, View.VISIBLE) //只负责显示，具体图片在上方
            views.setViewVisibility(R.id.fl_normal_cat_10, View.VISIBLE) //只负责显示，具体图片在上方
            views.setImageViewResource(R.id.image_travel_bg,background) //背景
        }else{
            //判断背景图
            when (widgetBgNum) {
                "1" -> {
                    // Scene "1" shows exactly one of its two cat containers, using the same
                    // actionName test that updateCatAnim uses to place frames.
                    if (actionName == "maowo1" || actionName == "maowo1_loop"){

                        views.setViewVisibility(R.id.fl_normal,View.INVISIBLE)
                        views.setViewVisibility(R.id.fl_normal_maomi1,View.VISIBLE)
                    }else{
                        views.setViewVisibility(R.id.fl_normal_maomi1,View.INVISIBLE)
                        views.setViewVisibility(R.id.fl_normal,View.VISIBLE)
                    }
                    views.setViewVisibility(R.id.lv_changjing_1, View.VISIBLE)
                    // Only "1" counts as full here, so "0", null or any other value draws the
                    // empty bowl.
                    if (foodState=="1"){
                        views.setImageViewBitmap(R.id.image_fan_pen,BitmapLoader.loadScaled(WidgetThemeBean.foodBowlFull,0.6f))
                    }else{
                        views.setImageViewBitmap(R.id.image_fan_pen,BitmapLoader.loadScaled(WidgetThemeBean.foodBowlEmpty,0.6f))
                    }
                    if (waterState=="1"){
                        views.setImageViewBitmap(R.id.image_shui_pen,BitmapLoader.loadScaled(WidgetThemeBean.waterBowlFull,0.6f))
                    }else{
                        views.setImageViewBitmap(R.id.image_shui_pen,BitmapLoader.loadScaled(WidgetThemeBean.waterBowlEmpty,0.6f))
                    }
                    // Scenery images come from WidgetThemeBean fields and are decoded at scale 0.6
                    // on each full update.
                    views.setImageViewBitmap(R.id.zhuozi_1, BitmapLoader.loadScaled(WidgetThemeBean.tvDesk,0.6f))
                    views.setImageViewBitmap(R.id.img_maowo_ditan, BitmapLoader.loadScaled(WidgetThemeBean.catNestCarpet,0.6f)) // 猫窝底毯
                    views.setImageViewBitmap(R.id.image_maowo, BitmapLoader.loadScaled(WidgetThemeBean.catNest,0.6f)) // 猫窝
                    views.setImageViewBitmap(R.id.img_qiang_1, BitmapLoader.loadScaled(WidgetThemeBean.wallDay,0.6f)) // 墙
                    views.setImageViewBitmap(R.id.img_di_1, BitmapLoader.loadScaled(WidgetThemeBean.floorDay,0.6f)) // 地
                }
                "2" -> {
                    // Scene "2" uses fl_normal for the cat and its own room with sofa, litter box
                    // and stairs.
                    views.setViewVisibility(R.id.fl_normal,View.VISIBLE)
                    views.setViewVisibility(R.id.lv_changjing_2, View.VISIBLE)
                    views.setImageViewBitmap(R.id.img_shafa_ditan,BitmapLoader.loadScaled(WidgetThemeBean.softCarpet,0.6f)) // 沙发底毯
                    views.setImageViewBitmap(R.id.iamge_maoshipen,BitmapLoader.loadScaled(WidgetThemeBean.litterBox,0.6f)) // 猫砂盆
                    views.setImageViewBitmap(R.id.image_shafa,BitmapLoader.loadScaled(WidgetThemeBean.soft,0.6f)) // 沙发
                    views.setImageViewBitmap(R.id.img_qiang_2,BitmapLoader.loadScaled(WidgetThemeBean.wallDay,0.6f)) // 墙
                    views.setImageViewBitmap(R.id.img_di_2,BitmapLoader.loadScaled(WidgetThemeBean.floorDay,0.6f)) // 地
                    views.setImageViewResource(R.id.img_louti,R.mipmap.stairs) // 楼梯
                    // 便便数量
                    when(currentPoopsNumber){
                        // A count from 0 to 3 shows that many of maoshi_1 to maoshi_3. For
                        // example, 2 shows maoshi_1 and maoshi_2 and hides maoshi_3. Any other
                        // count matches no branch and leaves those views as the layout defines
                        // them.
                        0->{
                            views.setViewVisibility(R.id.maoshi_1,View.INVISIBLE)
                            views.setViewVisibility(R.id.maoshi_2,View.INVISIBLE)
                            views.setViewVisibility(R.id.maoshi_3,View.INVISIBLE)
                        }
                        1->{
                            views.setViewVisibility(R.id.maoshi_1,View.VISIBLE)
                            views.setViewVisibility(R.id.maoshi_2,View.INVISIBLE)
                            views.setViewVisibility(R.id.maoshi_3,View.INVISIBLE)
                        }
                        2->{
                            views.setViewVisibility(R.id.maoshi_1,View.VISIBLE)
                            views.setViewVisibility(R.id.maoshi_2,View.VISIBLE)
                            views.setViewVisibility(R.id.maoshi_3,View.INVISIBLE)
                        }
                        3->{
                            views.setViewVisibility(R.id.maoshi_1,View.VISIBLE)
                            views.setViewVisibility(R.id.maoshi_2,View.VISIBLE)
                            views.setViewVisibility(R.id.maoshi_3,View.VISIBLE)
                        }
                    }
                }
                "3" -> {
                    // Scene "3" uses room lv_changjing_3, and scene "8" reuses the same room with
                    // a different cat container.
                    views.setViewVisibility(R.id.fl_normal,View.VISIBLE)
                    views.setViewVisibility(R.id.lv_changjing_3, View.VISIBLE)
                    views.setImageViewBitmap(R.id.zhuozi_3,BitmapLoader.loadScaled(WidgetThemeBean.tvDesk,0.6f)) // 桌子
                    views.setImageViewBitmap(R.id.img_qiang_3,BitmapLoader.loadScaled(WidgetThemeBean.wallDay_3_4,0.6f)) // 墙
                    views.setImageViewBitmap(R.id.img_di_3,BitmapLoader.loadScaled(WidgetThemeBean.floorDay_3_4,0.6f)) // 地
                }
                "4" -> {
                    // Scene "4" has an open window. It is also the scene forced when the cat is
                    // away by time, and that is the only case where the go-out layout appears
                    // inside a room.
                    views.setViewVisibility(R.id.fl_normal,View.VISIBLE)
                    views.setViewVisibility(R.id.lv_changjing_4, View.VISIBLE)
                    views.setImageViewBitmap(R.id.img_window_4,BitmapLoader.loadScaled(WidgetThemeBean.windowOpen,0.6f)) //  窗户开关
                    // DateUtils.timeInterval being true selects the night view outside the window,
                    // and false selects the day view.
                    if (DateUtils.timeInterval()) views.setImageViewResource(R.id.img_window_day_night, R.mipmap.window_night) else views.setImageViewResource(R.id.img_window_day_night, R.mipmap.window_day) //  窗户内外场景 黑白天
                    views.setImageViewBitmap(R.id.img_qiang_4,BitmapLoader.loadScaled(WidgetThemeBean.wallDay_3_4,0.6f))
                    views.setImageViewBitmap(R.id.img_di_4,BitmapLoader.loadScaled(WidgetThemeBean.floorDay_3_4,0.6f))
                    // Same time test as the forced scene switch. When it is true, the status and
                    // bathing views are hidden and the go-out message is shown. A null homeTime is
                    // formatted as 0L.
                    if ( DateUtils.getDateLong(homeTime?: "0")){
                        views.setViewVisibility(R.id.image_status,View.INVISIBLE)
                        views.setViewVisibility(R.id.fly1,View.INVISIBLE)
                        views.setViewVisibility(R.id.fly2,View.INVISIBLE)
                        views.setViewVisibility(R.id.layout_go_out,View.VISIBLE)
                        // The message embeds the return time that DateUtils.getDateFromTimeMillis
                        // formats from homeTime.
                        views.setTextViewText(R.id.text_home_time, "主人，我出去玩啦，约${DateUtils.getDateFromTimeMillis(homeTime?.toLong()?:0L)}回家呦~喵~")
                    }
                }
                "5" -> {
                    // Scene "5" shares room lv_changjing_4 with scene "4" but shows the closed
                    // window and has no away check.
                    views.setViewVisibility(R.id.fl_normal,View.VISIBLE)
                    views.setViewVisibility(R.id.lv_changjing_4, View.VISIBLE)
                    views.setImageViewBitmap(R.id.img_window_4,BitmapLoader.loadScaled(WidgetThemeBean.windowClose,0.6f)) //  窗户开关
                    if (DateUtils.timeInterval()) views.setImageViewResource(R.id.img_window_day_night, R.mipmap.window_night) else views.setImageViewResource(R.id.img_window_day_night, R.mipmap.window_day) //  窗户内外场景 黑白天
                    views.setImageViewBitmap(R.id.img_qiang_4,BitmapLoader.loadScaled(WidgetThemeBean.wallDay_3_4,0.6f))
                    views.setImageViewBitmap(R.id.img_di_4,BitmapLoader.loadScaled(WidgetThemeBean.floorDay_3_4,0.6f))
                }
                "7" -> {
                    // Scene "7" shows one cat container chosen by fitmentID. With an unlisted or
                    // null fitmentID, the room still appears but no cat container does.
                    when(itKitty?.fitmentID){
                        "10000"-> views.setViewVisibility(R.id.fl_normal_7_10000,View.VISIBLE)
                        "10001"-> views.setViewVisibility(R.id.fl_normal_7_10001,View.VISIBLE)
                        "10002"-> views.setViewVisibility(R.id.fl_normal_7_10002,View.VISIBLE)
                        "10003"-> views.setViewVisibility(R.id.fl_normal_7_10003,View.VISIBLE)
                    }
                    views.setViewVisibility(R.id.lv_changjing_7, View.VISIBLE)
                    views.setImageViewBitmap(R.id.image_cat_rack,BitmapLoader.loadScaled(WidgetThemeBean.catRack,0.6f)) // 猫爬架
                    views.setImageViewBitmap(R.id.img_qiang_7,BitmapLoader.loadScaled(WidgetThemeBean.wallDay_3_4,0.6f))
                    views.setImageViewBitmap(R.id.img_di_7,BitmapLoader.loadScaled(WidgetThemeBean.floorDay_3_4,0.6f))
                }
                "8" -> {
                    // Scene "8" draws the same room and scenery as scene "3". Only the cat
                    // container differs.
                    views.setViewVisibility(R.id.fl_normal_8,View.VISIBLE) //猫
                    views.setViewVisibility(R.id.lv_changjing_3, View.VISIBLE) //此处与3号一致
                    views.setImageViewBitmap(R.id.zhuozi_3,BitmapLoader.loadScaled(WidgetThemeBean.tvDesk,0.6f))
                    views.setImageViewBitmap(R.id.img_qiang_3,BitmapLoader.loadScaled(WidgetThemeBean.wallDay_3_4,0.6f))
                    views.setImageViewBitmap(R.id.img_di_3,BitmapLoader.loadScaled(WidgetThemeBean.floorDay_3_4,0.6f))
                }
                "9" -> {
                    // Scene "9" reuses room lv_changjing_4, with the window bitmap chosen by
                    // itKitty.isOpenWindow. A null value counts as closed.
                    views.setViewVisibility(R.id.fl_normal_9,View.VISIBLE) //猫
                    views.setViewVisibility(R.id.lv_changjing_4, View.VISIBLE) //此处与4号一致
                    val windowRes = if (itKitty?.isOpenWindow == true) WidgetThemeBean.windowOpen else WidgetThemeBean.windowClose
                    views.setImageViewBitmap(R.id.img_window_4,BitmapLoader.loadScaled(windowRes,0.6f)) // 窗户开关
                    if (DateUtils.timeInterval()) views.setImageViewResource(R.id.img_window_day_night, R.mipmap.window_night) else views.setImageViewResource(R.id.img_window_day_night, R.mipmap.window_day) //  窗户内外场景 黑白天
                    views.setImageViewBitmap(R.id.img_qiang_4,BitmapLoader.loadScaled(WidgetThemeBean.wallDay_3_4,0.6f))
                    views.setImageViewBitmap(R.id.img_di_4,BitmapLoader.loadScaled(WidgetThemeBean.floorDay_3_4,0.6f))
                }
                "14" -> {
                    // Scene "14" shows the fish tank in room lv_changjing_14.
                    views.setViewVisibility(R.id.fl_normal_14,View.VISIBLE) //背景
                    views.setViewVisibility(R.id.lv_changjing_14, View.VISIBLE)
                    views.setViewVisibility(R.id.image_fishtank,View.VISIBLE)
                    // Here only "0" counts as empty, so a null foodState or waterState draws a
                    // full bowl. Scene "1" instead draws an empty bowl for null.
                    views.setImageViewBitmap(R.id.image_fan_pen_14,BitmapLoader.loadScaled(if(foodState=="0"){WidgetThemeBean.foodBowlEmpty}else{WidgetThemeBean.foodBowlFull},0.6f)) //  饭盆
                    views.setImageViewBitmap(R.id.image_shui_pen_14,BitmapLoader.loadScaled(if(waterState=="0"){WidgetThemeBean.waterBowlEmpty}else{WidgetThemeBean.waterBowlFull},0.6f)) // 水盆
                    views.setImageViewBitmap(R.id.img_qiang_14,BitmapLoader.loadScaled(WidgetThemeBean.wall_day_two,0.6f)) // 墙
                    views.setImageViewBitmap(R.id.img_di_14,BitmapLoader.loadScaled(WidgetThemeBean.floor_day_3_4_two,0.6f)) // 地
                    views.setImageViewBitmap(R.id.image_fishtank,BitmapLoader.loadScaled(WidgetThemeBean.fishtank,0.6f)) // 鱼缸
                    views.setImageViewBitmap(R.id.image_fish_tank_carpet,BitmapLoader.loadScaled(WidgetThemeBean.fish_tank_carpet,0.6f)) // 鱼缸底毯
                }
                "15" -> {
                    // Scene "15" shares room lv_changjing_14 but hides the fish tank view. Its
                    // bitmap is still loaded into the hidden view below.
                    views.setViewVisibility(R.id.fl_normal_15,View.VISIBLE)
                    views.setViewVisibility(R.id.lv_changjing_14, View.VISIBLE)
                    views.setViewVisibility(R.id.image_fishtank,View.INVISIBLE)
                    views.setImageViewBitmap(R.id.image_fan_pen_14,BitmapLoader.loadScaled(if(foodState=="0"){WidgetThemeBean.foodBowlEmpty}else{WidgetThemeBean.foodBowlFull},0.6f)) //  饭盆
                    views.setImageViewBitmap(R.id.image_shui_pen_14,BitmapLoader.loadScaled(if(waterState=="0"){WidgetThemeBean.waterBowlEmpty}else{WidgetThemeBean.waterBowlFull},0.6f))
                    views.setImageViewBitmap(R.id.img_qiang_14,BitmapLoader.loadScaled(WidgetThemeBean.wall_day_two,0.6f)) // 墙
                    views.setImageViewBitmap(R.id.img_di_14,BitmapLoader.loadScaled(WidgetThemeBean.floor_day_3_4_two,0.6f)) // 地
                    views.setImageViewBitmap(R.id.image_fishtank,BitmapLoader.loadScaled(WidgetThemeBean.fishtank,0.6f)) // 鱼缸
                    views.setImageViewBitmap(R.id.image_fish_tank_carpet,BitmapLoader.loadScaled(WidgetThemeBean.fish_tank_carpet,0.6f)) // 鱼缸底毯
                }
                "16" -> {
                    // Scene "16" uses room lv_changjing_16 with a curtain and a day or night
                    // window chosen by DateUtils.timeInterval.
                    views.setViewVisibility(R.id.fl_normal_16,View.VISIBLE)
                    views.setViewVisibility(R.id.lv_changjing_16, View.VISIBLE)
                    views.setImageViewBitmap(R.id.img_qiang_16,BitmapLoader.loadScaled(WidgetThemeBean.wall_day_two,0.6f))
                    views.setImageViewBitmap(R.id.img_chuanghu_16,BitmapLoader.loadScaled(WidgetThemeBean.curtain,0.6f))
                    views.setImageViewBitmap(R.id.img_di_16,BitmapLoader.loadScaled(WidgetThemeBean.floor_day_two,0.6f))
                    if (DateUtils.timeInterval()) views.setImageViewResource(R.id.image_window_day, R.mipmap.icon_window_night_2) else views.setImageViewResource(R.id.img_window_day_night, R.mipmap.icon_window_day_2) //  窗户内外场景 黑白天
                }
                "17" -> {
                    // Scene "17" uses room lv_changjing_17 with a bed, bed carpet and running
                    // machine.
                    views.setViewVisibility(R.id.fl_normal_17,View.VISIBLE)
                    views.setViewVisibility(R.id.lv_changjing_17, View.VISIBLE)
                    views.setImageViewBitmap(R.id.image_bed_carpet_17,BitmapLoader.loadScaled(WidgetThemeBean.bed_carpet,0.6f))
                    views.setImageViewBitmap(R.id.image_bed_17,BitmapLoader.loadScaled(WidgetThemeBean.bed,0.6f)) // 床
                    views.setImageViewBitmap(R.id.img_qiang_17,BitmapLoader.loadScaled(WidgetThemeBean.wall_day_3_4_two,0.6f)) // 墙
                    views.setImageViewBitmap(R.id.img_di_17,BitmapLoader.loadScaled(WidgetThemeBean.floor_day_3_4_two,0.6f)) // 地
                    views.setImageViewBitmap(R.id.image_runing,BitmapLoader.loadScaled(WidgetThemeBean.running,0.6f)) // 跑步机
                }
                "18" -> {
                    // Scene "18" shares room lv_changjing_17 with its own cat container and does
                    // not set the bed image.
                    views.setViewVisibility(R.id.fl_normal_18,View.VISIBLE)
                    views.setViewVisibility(R.id.lv_changjing_17, View.VISIBLE)
                    views.setImageViewBitmap(R.id.image_bed_carpet_17,BitmapLoader.loadScaled(WidgetThemeBean.bed_carpet,0.6f))
                    views.setImageViewBitmap(R.id.img_qiang_17,BitmapLoader.loadScaled(WidgetThemeBean.wall_day_3_4_two,0.6f))
                    views.setImageViewBitmap(R.id.img_qiang_17,BitmapLoader.loadScaled(WidgetThemeBean.wall_day_3_4_two,0.6f))
                    views.setImageViewBitmap(R.id.img_di_17,BitmapLoader.loadScaled(WidgetThemeBean.floor_day_3_4_two,0.6f))
                    views.setImageViewBitmap(R.id.image_runing,BitmapLoader.loadScaled(WidgetThemeBean.running,0.6f))
                }
                "19" -> {
                    // Scene "19" uses room lv_changjing_19 with a litter box, so it repeats the
                    // poop-count rule on the _19 views.
                    views.setViewVisibility(R.id.fl_normal_19,View.VISIBLE)
                    views.setViewVisibility(R.id.lv_changjing_19, View.VISIBLE)
                    views.setImageViewBitmap(R.id.image_bed_carpet,BitmapLoader.loadScaled(WidgetThemeBean.bed_carpet,0.6f))
                    views.setImageViewBitmap(R.id.img_qiang_19,BitmapLoader.loadScaled(WidgetThemeBean.wall_day_3_4_two,0.6f))
                    views.setImageViewBitmap(R.id.img_di_19,BitmapLoader.loadScaled(WidgetThemeBean.floor_day_3_4_two,0.6f))
                    views.setImageViewBitmap(R.id.iamge_maoshipen_19,BitmapLoader.loadScaled(WidgetThemeBean.litterBox,0.6f))
                    views.setImageViewBitmap(R.id.image_bed,BitmapLoader.loadScaled(WidgetThemeBean.bed,0.6f))
                    // 便便数量
                    when(currentPoopsNumber){
                        // Same 0-to-3 mapping as scene "2", using the maoshi views with the _19
                        // suffix.
                        0->{
                            views.setViewVisibility(R.id.maoshi_1_19,View.INVISIBLE)
                            views.setViewVisibility(R.id.maoshi_2_19,View.INVISIBLE)
                            views.setViewVisibility(R.id.maoshi_3_19,View.INVISIBLE)
                        }
                        1->{
                            views.setViewVisibility(R.id.maoshi_1_19,View.VISIBLE)
                            views.setViewVisibility(R.id.maoshi_2_19,View.INVISIBLE)
                            views.setViewVisibility(R.id.maoshi_3_19,View.INVISIBLE)
                        }
                        2->{
                            views.setViewVisibility(R.id.maoshi_1_19,View.VISIBLE)
                            views.setViewVisibility(R.id.maoshi_2_19,View.VISIBLE)
                            views.setViewVisibility(R.id.maoshi_3_19,View.INVISIBLE)
                        }
                        3->{
                            views.setViewVisibility(R.id.maoshi_1_19,View.VISIBLE)
                            views.setViewVisibility(R.id.maoshi_2_19,View.VISIBLE)
                            views.setViewVisibility(R.id.maoshi_3_19,View.VISIBLE)
                        }
                    }
                }
                "20" -> {
                    // Scene "20" reuses room lv_changjing_19 and its poop views, with a larger
                    // wall image and a different floor.
                    views.setViewVisibility(R.id.fl_normal_20,View.VISIBLE) //背景
                    views.setViewVisibility(R.id.lv_changjing_19,View.VISIBLE) //此处与19号一致
                    views.setImageViewBitmap(R.id.image_bed_carpet,BitmapLoader.loadScaled(WidgetThemeBean.bed_carpet,0.6f))
                    views.setImageViewBitmap(R.id.img_qiang_19,BitmapLoader.loadScaled(WidgetThemeBean.wall_day_big_two,0.6f))
                    views.setImageViewBitmap(R.id.img_di_19,BitmapLoader.loadScaled(WidgetThemeBean.floor_day_two,0.6f))
                    views.setImageViewBitmap(R.id.iamge_maoshipen_19,BitmapLoader.loadScaled(WidgetThemeBean.litterBox,0.6f))
                    views.setImageViewBitmap(R.id.image_bed,BitmapLoader.loadScaled(WidgetThemeBean.bed,0.6f))
                    // 便便数量
                    when(currentPoopsNumber){
                        0->{
                            views.setViewVisibility(R.id.maoshi_1_19,View.INVISIBLE)
                            views.setViewVisibility(R.id.maoshi_2_19,View.INVISIBLE)
                            views.setViewVisibility(R.id.maoshi_3_19,View.INVISIBLE)
                        }
                        1->{
                            views.setViewVisibility(R.id.maoshi_1_19,View.VISIBLE)
                            views.setViewVisibility(R.id.maoshi_2_19,View.INVISIBLE)
                            views.setViewVisibility(R.id.maoshi_3_19,View.INVISIBLE)
                        }
                        2->{
                            views.setViewVisibility(R.id.maoshi_1_19,View.VISIBLE)
                            views.setViewVisibility(R.id.maoshi_2_19,View.VISIBLE)
                            views.setViewVisibility(R.id.maoshi_3_19,View.INVISIBLE)
                        }
                        3->{
                            views.setViewVisibility(R.id.maoshi_1_19,View.VISIBLE)
                            views.setViewVisibility(R.id.maoshi_2_19,View.VISIBLE)
                            views.setViewVisibility(R.id.maoshi_3_19,View.VISIBLE)
                        }
                    }
                }
            }
        }

        //走路其他状态
        if (!DateUtils.getDateLong(homeTime?:"0")){

            // This runs only when the cat is not away by time. It hides the go-out message, shows
            // image_cat, sets the bathing overlay and hides every status image.
            views.setViewVisibility(R.id.layout_go_out,View.INVISIBLE)
            views.setViewVisibility(R.id.image_cat,View.VISIBLE)
            // 按洗澡状态显示 fly 视图：2 只显示 fly1，3 显示 fly1 和 fly2，其他全部隐藏
            when(bathDecrementStage){
                // Stage 2 shows only the fly1 view of the current scene. Scene "1" has no entry
                // here, so it falls to the else branch, which picks fly1_7_maomi1 or fly1 by
                // actionName, giving the same choice as the explicit "1" branch of stage 3.
                2 -> {
                    when (widgetBgNum) {
                        "7" -> {
                            // With an unlisted fitmentID, no fly view is made visible for scene
                            // "7".
                            when(itKitty?.fitmentID){
                                "10000"-> views.setViewVisibility(R.id.fly1_7_10000, View.VISIBLE)
                                "10001"-> views.setViewVisibility(R.id.fly1_7_10001, View.VISIBLE)
                                "10002"-> views.setViewVisibility(R.id.fly1_7_10002, View.VISIBLE)
                                "10003"-> views.setViewVisibility(R.id.fly1_7_10003, View.VISIBLE)
                            }
                        }
                        "8" -> views.setViewVisibility(R.id.fly1_8, View.VISIBLE)
                        "9" -> views.setViewVisibility(R.id.fly1_9, View.VISIBLE)
                        "14" -> views.setViewVisibility(R.id.fly1_14, View.VISIBLE)
                        "15" -> views.setViewVisibility(R.id.fly1_15, View.VISIBLE)
                        "16" -> views.setViewVisibility(R.id.fly1_16, View.VISIBLE)
                        "17" -> views.setViewVisibility(R.id.fly1_17, View.VISIBLE)
                        "18" -> views.setViewVisibility(R.id.fly1_18, View.VISIBLE)
                        "19" -> views.setViewVisibility(R.id.fly1_19, View.VISIBLE)
                        "20" -> views.setViewVisibility(R.id.fly1_20, View.VISIBLE)
                        else -> {
                            if (actionName == "maowo1" || actionName == "maowo1_loop"){
                                views.setViewVisibility(R.id.fly1_7_maomi1, View.VISIBLE)
                            }else{
                                views.setViewVisibility(R.id.fly1, View.VISIBLE)
                            }
                        }
                    }
                }
                // Stage 3 shows both fly1 and fly2 of the current scene. The scene and actionName
                // rules match those used to place the cat container.
                3 -> {
                    when (widgetBgNum) {
                        "1" -> {
                            if (actionName == "maowo1" || actionName == "maowo1_loop"){
                                views.setViewVisibility(R.id.fly1_7_maomi1, View.VISIBLE)
                                views.setViewVisibility(R.id.fly2_7_maomi1, View.VISIBLE)
                            }else{
                                views.setViewVisibility(R.id.fly1, View.VISIBLE)
                                views.setViewVisibility(R.id.fly2, View.VISIBLE)
                            }
                        }
                        "7" -> {
                            when(itKitty?.fitmentID){
                                "10000"->{
                                    views.setViewVisibility(R.id.fly1_7_10000, View.VISIBLE)
                                    views.setViewVisibility(R.id.fly2_7_10000, View.VISIBLE)
                                }
                                "10001"->{
                                    views.setViewVisibility(R.id.fly1_7_10001, View.VISIBLE)
                                    views.setViewVisibility(R.id.fly2_7_10001, View.VISIBLE)
                                }
                                "10002"->{
                                    views.setViewVisibility(R.id.fly1_7_10002, View.VISIBLE)
                                    views.setViewVisibility(R.id.fly2_7_10002, View.VISIBLE)
                                }
                                "10003"->{
                                    views.setViewVisibility(R.id.fly1_7_10003, View.VISIBLE)
                                    views.setViewVisibility(R.id.fly2_7_10003, View.VISIBLE)
                                }
                            }
                        }
                        "8" -> {
                            views.setViewVisibility(R.id.fly1_8, View.VISIBLE)
                            views.setViewVisibility(R.id.fly2_8, View.VISIBLE)
                        }
                        "9" -> {
                            views.setViewVisibility(R.id.fly1_9, View.VISIBLE)
                            views.setViewVisibility(R.id.fly2_9, View.VISIBLE)
                        }
                        "14" -> {
                            views.setViewVisibility(R.id.fly1_14, View.VISIBLE)
                            views.setViewVisibility(R.id.fly2_14, View.VISIBLE)
                        }
                        "15" -> {
                            views.setViewVisibility(R.id.fly1_15, View.VISIBLE)
                            views.setViewVisibility(R.id.fly2_15, View.VISIBLE)
                        }
                        "16" -> {
                            views.setViewVisibility(R.id.fly1_16, View.VISIBLE)
                            views.setViewVisibility(R.id.fly2_16, View.VISIBLE)
                        }
                        "17" -> {
                            views.setViewVisibility(R.id.fly1_17, View.VISIBLE)
                            views.setViewVisibility(R.id.fly2_17, View.VISIBLE)
                        }
                        "18" -> {
                            views.setViewVisibility(R.id.fly1_18, View.VISIBLE)
                            views.setViewVisibility(R.id.fly2_18, View.VISIBLE)
                        }
                        "19" -> {
                            views.setViewVisibility(R.id.fly1_19, View.VISIBLE)
                            views.setViewVisibility(R.id.fly2_19, View.VISIBLE)
                        }
                        "20" -> {
                            views.setViewVisibility(R.id.fly1_20, View.VISIBLE)
                            views.setViewVisibility(R.id.fly2_20, View.VISIBLE)
                        }
                        else -> {
                            if (actionName == "maowo1" || actionName == "maowo1_loop"){
                                views.setViewVisibility(R.id.fly1_7_maomi1, View.VISIBLE)
                                views.setViewVisibility(R.id.fly2_7_maomi1, View.VISIBLE)
                            }else{
                                views.setViewVisibility(R.id.fly1, View.VISIBLE)
                                views.setViewVisibility(R.id.fly2, View.VISIBLE)
                            }
                        }
                    }
                }
                else -> {
                    // Any other stage, including null, 0, 1 or values above 3, hides every fly
                    // view of every scene.
                    views.setViewVisibility(R.id.fly1_7_10000, View.INVISIBLE)
                    views.setViewVisibility(R.id.fly2_7_10000, View.INVISIBLE)
                    views.setViewVisibility(R.id.fly1_7_10001, View.INVISIBLE)
                    views.setViewVisibility(R.id.fly2_7_10001, View.INVISIBLE)
                    views.setViewVisibility(R.id.fly1_7_10002, View.INVISIBLE)
                    views.setViewVisibility(R.id.fly2_7_10002, View.INVISIBLE)
                    views.setViewVisibility(R.id.fly1_7_10003, View.INVISIBLE)
                    views.setViewVisibility(R.id.fly2_7_10003, View.INVISIBLE)
                    views.setViewVisibility(R.id.fly1_8, View.INVISIBLE)
                    views.setViewVisibility(R.id.fly2_8, View.INVISIBLE)
                    views.setViewVisibility(R.id.fly1_9, View.INVISIBLE)
                    views.setViewVisibility(R.id.fly2_9, View.INVISIBLE)
                    views.setViewVisibility(R.id.fly1_7_maomi1, View.INVISIBLE)
                    views.setViewVisibility(R.id.fly2_7_maomi1, View.INVISIBLE)
                    views.setViewVisibility(R.id.fly1, View.INVISIBLE)
                    views.setViewVisibility(R.id.fly2, View.INVISIBLE)
                    views.setViewVisibility(R.id.fly1_14, View.INVISIBLE)
                    views.setViewVisibility(R.id.fly2_14, View.INVISIBLE)
                    views.setViewVisibility(R.id.fly1_15, View.INVISIBLE)
                    views.setViewVisibility(R.id.fly2_15, View.INVISIBLE)
                    views.setViewVisibility(R.id.fly1_16, View.INVISIBLE)
                    views.setViewVisibility(R.id.fly2_16, View.INVISIBLE)
                    views.setViewVisibility(R.id.fly1_17, View.INVISIBLE)
                    views.setViewVisibility(R.id.fly2_17, View.INVISIBLE)
                    views.setViewVisibility(R.id.fly1_18, View.INVISIBLE)
                    views.setViewVisibility(R.id.fly2_18, View.INVISIBLE)
                    views.setViewVisibility(R.id.fly1_19, View.INVISIBLE)
                    views.setViewVisibility(R.id.fly2_19, View.INVISIBLE)
                    views.setViewVisibility(R.id.fly1_20, View.INVISIBLE)
                    views.setViewVisibility(R.id.fly2_20, View.INVISIBLE)
                }
            }
            // Status images of all scenes are hidden whenever the cat is not away by time, so the
            // statusImg field loaded by catState never reaches the layout here.
            views.setViewVisibility(R.id.image_status, View.INVISIBLE)
            views.setViewVisibility(R.id.image_status_8, View.INVISIBLE)
            views.setViewVisibility(R.id.image_status_9, View.INVISIBLE)
            views.setViewVisibility(R.id.image_status_7_maomi1, View.INVISIBLE)
            views.setViewVisibility(R.id.image_status_7_10003, View.INVISIBLE)
            views.setViewVisibility(R.id.image_status_7_10002, View.INVISIBLE)
            views.setViewVisibility(R.id.image_status_7_10001, View.INVISIBLE)
            views.setViewVisibility(R.id.image_status_7_10000, View.INVISIBLE)
            views.setViewVisibility(R.id.image_status_14, View.INVISIBLE)
            views.setViewVisibility(R.id.image_status_15, View.INVISIBLE)
            views.setViewVisibility(R.id.image_status_16, View.INVISIBLE)
            views.setViewVisibility(R.id.image_status_17, View.INVISIBLE)
            views.setViewVisibility(R.id.image_status_18, View.INVISIBLE)
            views.setViewVisibility(R.id.image_status_19, View.INVISIBLE)
            views.setViewVisibility(R.id.image_status_20, View.INVISIBLE)
        }
        // 通知系统刷新
        AppWidgetManager.getInstance(context)
            .updateAppWidget(componentName, views)
    }

    /**
     * Number of droppings. catState copies it from the Kitty, and scenes "2", "19" and "20" read
     * it.
     */
    var currentPoopsNumber = 0 //猫便便数量
    var files : Array<File>? = null
    /**
     * Last Kitty parsed by catState. It stays null until a parse succeeds, and drawing code reads
     * it only through safe calls.
     */
    var itKitty :Kitty?=null
    /**
     * Entry point for every accepted broadcast. When the "sdcard" preference is empty, it shows a
     * bare room without the cat and returns before loading state or starting the timer.
     */
    private fun updateWidgetPeriodic(intent: Intent?){
        val sdcardPath = SpUtils.getString("sdcard","")
        if (sdcardPath.isEmpty()){
            val views = RemoteViews(context.packageName, R.layout.widget_large_miui2)
            val componentName = ComponentName(context, WidgetLargeMIUI2::class.java)
            // Fallback layout: room lv_changjing_1 only, with the other rooms, the go-out layout
            // and the cat image hidden.
            views.setViewVisibility(R.id.lv_changjing_1,View.VISIBLE)
            views.setViewVisibility(R.id.lv_changjing_2,View.INVISIBLE)
            views.setViewVisibility(R.id.lv_changjing_3,View.INVISIBLE)
            views.setViewVisibility(R.id.lv_changjing_4,View.INVISIBLE)
            views.setViewVisibility(R.id.layout_go_out,View.INVISIBLE)
            views.setViewVisibility(R.id.image_cat,View.INVISIBLE)
            // 通知系统刷新
            AppWidgetManager.getInstance(context)
                .updateAppWidget(componentName, views)
            return
        }
        // catState has to come first, because the timer and updateStaticView both read the fields
        // it fills.
        catState(intent)
        updateCatAnimByTimer()
        updateStaticView(context)
    }

    //存储猫的变量
    var homeTime:String?=null //返回家的时间
    /**
     * Defaults used until catState copies the Kitty's values.
     */
    var cleanPercentage :Float = 0.8f
    var moodPercentage :Float= 0.8f
    var foodPercentage :Float= 0.7f
    var waterPercentage :Float= 0.7f
    var age :String="0"
    var statusImg :String?=null
    /**
     * Bathing stage copied from the Kitty. updateStaticView reads 2 and 3 as fly overlays and any
     * other value as none.
     */
    var bathDecrementStage : Int? = 0
    var foodState :String?="0"
    var waterState :String?="0"
    /**
     * Scene number as a string. Before catState runs it is empty and matches no scene branch.
     */
    var widgetBgNum = ""
    var actionName = ""


    /**
     * Loads the scene number and action from preferences, parses the "kitty" JSON with the shared
     * Gson, and copies the cat's values into the fields. Sync actions queue a one-shot animation.
     * Other actions run the periodic checks, at most once per 480 seconds.
     */
    fun catState(intent: Intent?) {
        widgetBgNum = SpUtils.getString("widgetBgNum","1")
        actionName = SpUtils.getString("actionName","zou_lu_dai_ji")
        // The list is cleared before parsing. If no Kitty is parsed, it stays empty, so the timer
        // draws nothing while the other fields keep their previous values.
        listPathFile.clear()
        val kittyJson: String = SpUtils.getString("kitty","")
        val kitty = GsonUtils.getInstance().getGson().fromJson(kittyJson, Kitty::class.java)
        if (kitty!=null){
            itKitty= kitty
            when(intent?.action){
                "rensaro.appwidget.action.FOOD_SYNC" ->
                    WidgetFunUtils.getFeedAnimList(intent, context, itKitty!!, animationList)
                "rensaro.appwidget.action.WATER_SYNC" ->
                    WidgetFunUtils.getFeedAnimList(intent, context, itKitty!!, animationList)
                "rensaro.appwidget.action.POOP_SYNC" ->
                    WidgetFunUtils.getFeedAnimList(intent, context, itKitty!!, animationList)
                else -> {
                    // Throttle of 480 * 1000 = 480000 ms. For example, with a stored time of
                    // 1,000,000 and a current time of 1,400,000, the difference of 400,000 is too
                    // small and the checks are skipped. abs lets a clock moved backwards pass as
                    // well.
                    if (abs((System.currentTimeMillis() - (SpUtils.getLong("lastUpTimeMIUIWidget",0)))) > 480*1000){
                        // The timestamp is stored before the checks run, so the next window starts
                        // now even if no check acts.
                        SpUtils.putLong("lastUpTimeMIUIWidget", System.currentTimeMillis())
                        //每季度做一次干净以及肥胖度判定
                        if (WidgetFunUtils.isQuarter()) {
                            WidgetFunUtils.catCleanAndFat(itKitty!!)
                        }
                        // The eat and drink update runs only when DateUtils.isMoreThanHalfHour
                        // holds for reDate after conversion by DateUtils.converTime.
                        if (DateUtils.isMoreThanHalfHour(DateUtils.converTime(itKitty?.reDate!!))) {
                            //超过半小时判定拉吃喝
                            WidgetFunUtils.catEatAndDrink(itKitty)
                        }
                    }
                }
            }

            // Fields are copied after the helper calls above, so they reflect any change those
            // helpers made to this Kitty object.
            homeTime = kitty.catGoOutInfo?.homeTime
            cleanPercentage = kitty.currentCleanPercentage
            moodPercentage = kitty.currentMoodPercentage
            foodPercentage = kitty.currentFoodPercentage
            waterPercentage = kitty.currentWaterPercentage
            age = kitty.birthDate
            statusImg = kitty.kittyLocation.status.imageUrl
            bathDecrementStage = kitty.bathDecrementStage //洗澡状态
            currentPoopsNumber = kitty.currentPoopsNumber
            foodState = kitty.foodState
            waterState = kitty.waterState
            // Assigning a new list object is enough for a running frame task, because the task
            // reads the field on every tick.
            listPathFile = WidgetFunUtils.getCatList(kitty)
            // Travel pictures for each frame index, read in updateCatAnim in step with
            // listPathFile.
            listMipmap = WidgetFunUtils.getCatYouliList(kitty) //出门专用图片

        }

    }

    /**
     * Drawable resources of a one-shot sequence. Sync actions fill it through
     * WidgetFunUtils.getFeedAnimList, and the frame task clears it once the sequence ends.
     */
    var animationList = ArrayList<Int>() //猫的动画
    /**
     * Assigned in onReceive before any drawing. Reading it before that throws, because it is
     * lateinit.
     */
    lateinit var context: Context

    /**
     * Only calls the superclass, so a size change does not redraw the widget.
     */
    override fun onAppWidgetOptionsChanged(context: Context?, manager: AppWidgetManager?, appWidgetId: Int, bundle: Bundle?) {
        super.onAppWidgetOptionsChanged(context, manager, appWidgetId, bundle)

    }

    /**
     * Only calls the superclass. The enabled flag is changed by onEnabled and onDisabled instead.
     */
    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)

    }

    /**
     * Resource ids for travel frames, filled by catState from WidgetFunUtils.getCatYouliList.
     */
    var listMipmap = ArrayList<Int>()

    /**
     * Sets the preference flag to false. Every branch of onReceive checks that flag, so later
     * broadcasts no longer redraw.
     */
    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        val application = context.applicationContext as RensaRoApplication
        application.getWidgetTimer(WidgetLargeMIUI2::class.java.simpleName)
        SpUtils.putBoolean(WidgetLargeMIUI2::class.java.simpleName+"Enable",false)
    }

    /**
     * Sets the flag that every onReceive branch requires before it redraws.
     */
    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        SpUtils.putBoolean(WidgetLargeMIUI2::class.java.simpleName+"Enable",true)
    }

    /**
     * super.onReceive runs first, so the standard widget callbacks such as onEnabled and
     * onDisabled have already updated the flag before the checks below. A null context stops here,
     * before the lateinit field is assigned.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        val goIntent = intent
        if (context == null) return
        this.context = context
        Log.i("dddddd", "4x4 large widget MIUI2 onReceive goIntent.action=" + goIntent?.action)
        // An update broadcast from the app redraws at once and resets the shared upTimeMIUILarge2
        // timestamp.
        if (goIntent?.action == "rensaro.appwidget.action.UPDATE") {
            //主应用更新
            if (SpUtils.getBoolean(WidgetLargeMIUI2::class.java.simpleName+"Enable",false)){
                Log.i("dddddd", "4x4 large widget MIUI2 onReceive: 主应用更新")
                SpUtils.putLong("upTimeMIUILarge2",System.currentTimeMillis())
                updateWidgetPeriodic(goIntent)
                return
            }
        }

        // For the "miui.appwidget.action.APPWIDGET_UPDATE" action, redraws happen at most once per
        // 10000 ms. upTimeMIUILarge2 is shared with the other paths, so a refresh stored at
        // 100,000 makes a broadcast at 105,000 (difference 5,000) do nothing. The method returns
        // whether or not it redrew.
        if (goIntent?.action == "miui.appwidget.action.APPWIDGET_UPDATE") {
            if (SpUtils.getBoolean(WidgetLargeMIUI2::class.java.simpleName+"Enable",false)){
                //MIUI 系统更新，10 秒内只刷新一次
                SpUtils.putBoolean(WidgetLargeMIUI2::class.java.simpleName+"Enable",true)
                if ((abs((System.currentTimeMillis() - (SpUtils.getLong("upTimeMIUILarge2",0)))) > 10000) ){
                    SpUtils.putLong("upTimeMIUILarge2",System.currentTimeMillis())
                    updateWidgetPeriodic(goIntent)
                }
                return
            }
        }
        // Food, water and poop sync actions redraw immediately. catState then sends these actions
        // to WidgetFunUtils.getFeedAnimList, which queues the one-shot animation.
        if (goIntent?.action == "rensaro.appwidget.action.FOOD_SYNC"||goIntent?.action == "rensaro.appwidget.action.WATER_SYNC"||goIntent?.action == "rensaro.appwidget.action.POOP_SYNC"){
            //组件同步
            if (SpUtils.getBoolean(WidgetLargeMIUI2::class.java.simpleName+"Enable",false)){
                Log.i("dddddd", "4x4 large widget MIUI2 onReceive: 组件同步")
                SpUtils.putLong("upTimeMIUILarge2",System.currentTimeMillis())
                updateWidgetPeriodic(goIntent)
                return
            }
        }
    }
    /**
     * Only calls the superclass, so the standard periodic update redraws nothing here. Redraws
     * come only from the actions handled in onReceive.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }
}
