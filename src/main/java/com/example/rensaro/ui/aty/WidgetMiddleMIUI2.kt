/*
 * Draws a home-screen widget showing a cat in one of several room scenes, redrawn from broadcasts
 * handled in onReceive. Each accepted broadcast runs updateWidgetPeriodic. Unless the "sdcard"
 * preference is empty, that method has catState parse the stored Kitty JSON into the instance
 * fields, schedules a repeating timer that swaps cat frames through partial updates in
 * updateCatAnim, and then rebuilds the whole layout in updateStaticView. The fields are the shared
 * state: catState writes them, both drawing paths read them, and the timer task keeps reading them
 * on its own thread after onReceive returns. An "Enable" preference gates the custom update and
 * feed-sync actions; onEnabled and the MIUI update action set it, and onDisabled clears it.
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
 * Every drawing call targets all instances of this provider through ComponentName(context,
 * WidgetMiddleMIUI2::class.java), so every placed copy shows the same cat, scene and frame.
 */
class WidgetMiddleMIUI2 : AppWidgetProvider() {
    /**
     * Holds the Kitty last parsed by catState and stays null until a parse succeeds. While it is
     * null, every isHome and fitmentID test below fails, because each compares against a literal,
     * so the not-away branches are taken.
     */
    var itKitty: Kitty? = null
    var files: Array<File>? = null
    /**
     * Holds the frame image paths that catState fills from WidgetFunUtils.getCatList. The timer
     * cycles through it modulo its size, and each tick returns without drawing while it is empty.
     * catState clears it first, so a failed parse leaves it empty and the animation stands still.
     */
    var listPathFile = ArrayList<String>()
    /**
     * Holds the travel frames from getCatYouliList and is read with the same index as
     * listPathFile. updateCatAnim reads it on every tick, so it must be at least as long as
     * listPathFile, or the lookup throws into the timer task's catch.
     */
    var listMipmap = ArrayList<Int>()
    /**
     * Holds the scene key from the "widgetBgNum" preference, with default "1". updateStaticView
     * overwrites it with "6" while getDateLong(homeTime) holds. updateCatAnim picks its target
     * ImageView from this same field, so the frame goes to a view of the scene being shown.
     */
    var widgetBgNum = ""
    /**
     * Holds the cat action name from the "actionName" preference, with default "zou_lu_dai_ji".
     * The values "maowo1" and "maowo1_loop" send the cat, the flies and the scene-1 room to the
     * maomi1 and _1 view variants.
     */
    var actionName = ""
    /**
     * Holds the bowl flag copied from the Kitty. Scene "1" tests for "1" and scene "14" tests for
     * "0", so a null value draws an empty bowl in scene 1 and a full one in scene 14.
     */
    var foodState: String? = "0"
    var waterState: String? = "0"
    /**
     * A value of 2 shows one fly overlay in the current scene and 3 shows two. Any other value,
     * null included, hides every fly view.
     */
    var bathDecrementStage: Int? = 0
    var cleanPercentage = 0.8f
    var moodPercentage = 0.8f
    var foodPercentage = 0.7f
    var waterPercentage = 0.7f
    var age = "0"
    /**
     * Drives the three dropping icons in scenes "2" and "19": a count n from 0 to 3 shows the
     * first n. Any other count sets nothing, so the icons keep the visibility the layout gives
     * them, because a fresh RemoteViews is built on every redraw.
     */
    var currentPoopsNumber:Int=0
    /**
     * Holds the return time as text, copied from catGoOutInfo. It goes to DateUtils.getDateLong,
     * with "0" substituted when null, and is parsed with toLong for the away message in scene 6.
     */
    var homeTime: String? = null
    var statusImg: String? = null
    /**
     * Assigned at the start of onReceive and read by updateWidgetPeriodic, catState and the timer
     * task. Reading it before that assignment throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    /**
     * Holds the drawable resource ids of a one-off feeding animation; catState passes it to
     * WidgetFunUtils.getFeedAnimList on the sync actions. While it is non-empty, each tick draws
     * the next id into image_cat in place of the path frame. It is cleared once the step counter
     * reaches size - 1, or on any exception in the task.
     */
    var animationList = ArrayList<Int>()

    /**
     * 猫动画
     */
    private fun updateCatAnim(
        context: Context,
        index: Int = 0,
        resId: Int = 0
    ) {
        // Draws one animation frame. index is a position in listPathFile and listMipmap, and a
        // non-zero resId is a drawable that takes the place of the path frame. Both lists are read
        // before any branch, so an index out of range in either list throws even when that value
        // goes unused; the timer task catches this.
        var picPath = listPathFile[index]
        val mipmapId = listMipmap[index]
        // 获取RemoteViews
        val views = RemoteViews(context.packageName, R.layout.widget_middle_miui2)
        // 获取当前AppWidget
        val componentName = ComponentName(context, WidgetMiddleMIUI2::class.java)
        // When isHome is true, the travel frame from listMipmap goes to image_cat_10, the cat view
        // that updateStaticView shows in its travel branch. resId is ignored in this case.
        if (itKitty?.catGoOutInfo?.isHome == true) {
            views.setImageViewResource(
                R.id.image_cat_10,
                mipmapId
            )
        } else {
            // A feeding frame always goes to image_cat, whatever scene key is set.
            if (resId != 0) {
                views.setImageViewResource(R.id.image_cat, resId)
            } else {
                // The target ImageView follows the scene key, so the frame lands inside the frame
                // group that updateStaticView made visible. Every path frame is loaded through
                // BitmapLoader at scale 0.7f.
                when(widgetBgNum){
                    "7"->{
                        // Scene "7" has one cat view per fitmentID. Any other fitmentID, null
                        // included, draws nothing on this tick.
                        when (itKitty?.fitmentID) {
                            "10000" -> {
                                views.setImageViewBitmap(
                                    R.id.image_cat_7_10000,
                                    BitmapLoader.loadBitmap(picPath, 0.7f)
                                )
                            }
                            "10001" -> {
                                views.setImageViewBitmap(
                                    R.id.image_cat_7_10001,
                                    BitmapLoader.loadBitmap(picPath, 0.7f)
                                )
                            }
                            "10002" -> {
                                views.setImageViewBitmap(
                                    R.id.image_cat_7_10002,
                                    BitmapLoader.loadBitmap(picPath, 0.7f)
                                )
                            }
                            "10003" -> {
                                views.setImageViewBitmap(
                                    R.id.image_cat_7_10003,
                                    BitmapLoader.loadBitmap(picPath, 0.7f)
                                )
                            }
                        }
                    }
                    "8"->{
                        // Scenes "8" to "20" each put the frame into a cat view of their own,
                        // named after the scene key.
                        views.setImageViewBitmap(
                            R.id.image_cat_8,
                            BitmapLoader.loadBitmap(picPath, 0.7f)
                        )
                    }
                    "9"->{
                        views.setImageViewBitmap(
                            R.id.image_cat_9,
                            BitmapLoader.loadBitmap(picPath, 0.7f)
                        )
                    }
                    "14"->{
                        views.setImageViewBitmap(
                            R.id.image_cat_14,
                            BitmapLoader.loadBitmap(picPath, 0.7f)
                        )
                    }
                    "15"->{
                        views.setImageViewBitmap(
                            R.id.image_cat_15,
                            BitmapLoader.loadBitmap(picPath, 0.7f)
                        )
                    }
                    "16"->{
                        views.setImageViewBitmap(
                            R.id.image_cat_16,
                            BitmapLoader.loadBitmap(picPath, 0.7f)
                        )
                    }
                    "17"->{
                        views.setImageViewBitmap(
                            R.id.image_cat_17,
                            BitmapLoader.loadBitmap(picPath, 0.7f)
                        )
                    }
                    "18"->{
                        views.setImageViewBitmap(
                            R.id.image_cat_18,
                            BitmapLoader.loadBitmap(picPath, 0.7f)
                        )
                    }
                    "19"->{
                        views.setImageViewBitmap(
                            R.id.image_cat_19,
                            BitmapLoader.loadBitmap(picPath, 0.7f)
                        )
                    }
                    "20"->{
                        views.setImageViewBitmap(
                            R.id.image_cat_20,
                            BitmapLoader.loadBitmap(picPath, 0.7f)
                        )
                    }
                    else->{
                        // 更新Widget上ImageView的图片
                        if (actionName == "maowo1" || actionName == "maowo1_loop") {
                            // Scenes "1" to "6" and unknown keys share image_cat; only the two
                            // maomi1 action names switch the frame to image_cat_maomi1.
                            views.setImageViewBitmap(
                                R.id.image_cat_maomi1,
                                BitmapLoader.loadBitmap(picPath, 0.7f)
                            )
                        } else {
                            views.setImageViewBitmap(
                                R.id.image_cat,
                                BitmapLoader.loadBitmap(picPath, 0.7f)
                            )
                        }
                    }
                }
            }
        }
        // 更新AppWidget
        val appManager = AppWidgetManager.getInstance(context)
        // partiallyUpdateAppWidget applies only this image change to the view tree already on the
        // home screen, so the scene drawn by updateStaticView stays in place. A full
        // updateAppWidget here would replace that scene with this nearly empty RemoteViews. The
        // call takes every id of this provider, so all instances animate in step.
        appManager.partiallyUpdateAppWidget(appManager.getAppWidgetIds(componentName), views)
    }

    /**
     * 定时器更新猫动画
     */
    private fun updateCatAnimByTimer() {
        // index and animationInt are locals captured by the task. They persist across the ticks of
        // this schedule and start again at 0 for each new schedule.
        var index = 0
        var animationInt = 0
        // Throws ClassCastException if the application object is not a RensaRoApplication.
        val application: RensaRoApplication =
            context.applicationContext as RensaRoApplication
        // The timer is looked up by the class's simple name, the same key that onDisabled passes.
        val widgetTimer = application.getWidgetTimer(WidgetMiddleMIUI2::class.java.simpleName)
        // With no timer returned, no frames are animated, and only the drawing done by
        // updateStaticView appears.
        if (null != widgetTimer) {
            // The task starts 50 ms after scheduling and runs every 300 ms. getWidgetTimer has
            // cancelled the timer of the previous call with its task, so one task redraws the
            // widget.
            widgetTimer.schedule(object : TimerTask() {
                // Runs on the Timer's own thread rather than the main thread and reads the fields
                // that catState wrote.
                override fun run() {
                    // An empty list would make index % listPathFile.size divide by zero. Returning
                    // skips the tick while the timer keeps its schedule.
                    if (listPathFile.isEmpty()){
                        return
                    }
                    // An exception escaping run would end a java.util.Timer's thread and cancel
                    // every later tick. Catching it keeps the schedule alive: after the reset the
                    // next tick draws position 1 again and drops any pending feeding frames.
                    try {
                        // The counter is incremented before use, so the first tick draws position
                        // 1. With 4 frames, the ticks show 1, 2, 3, 0, 1 and so on; a single frame
                        // always gives 0.
                        index++
                        if (animationList.size > 0) {
                            // listPathFile.size is read on each tick, so the modulo keeps the
                            // position in range even after catState swaps in a list of another
                            // length.
                            updateCatAnim(context, index % listPathFile.size, animationList[animationInt])
                            // The feeding list is cleared when animationInt reaches
                            // animationList.size - 1. Until then, each tick advances animationInt
                            // by one.
                            animationInt++
                            if (animationInt >= animationList.size - 1) {
                                animationList.clear()
                            }
                        } else {
                            // Passing 0 as resId makes updateCatAnim draw the path frame for this
                            // position.
                            updateCatAnim(context, index % listPathFile.size, 0)
                        }
                    } catch (e: Exception) {
                        // All three animation counters return to their starting state, so the next
                        // tick starts cleanly from position 1 with no feeding frames.
                        index = 0
                        animationInt = 0
                        animationList.clear()
                    }

                }
            }, 50, 300)
        }
    }

    /**
     * 更新静态界面
     */
    private fun updateStaticView(context: Context) {
        // actionName is read again here, so the static layout follows the stored preference even
        // when catState skipped its assignments after a null parse.
        actionName = SpUtils.getString("actionName", "zou_lu_dai_ji")
        // 获取RemoteViews
        val views = RemoteViews(context.packageName, R.layout.widget_middle_miui2)
        // 获取当前AppWidget
        val componentName = ComponentName(context, WidgetMiddleMIUI2::class.java)
        // Every scene frame starts hidden, and the scene branch below shows only the groups for
        // the current key. An unknown key therefore leaves every frame hidden. Because
        // updateAppWidget replaces the whole tree, these calls are what override the layout's own
        // visibility.
        views.setViewVisibility(R.id.fl_normal, View.INVISIBLE)
        views.setViewVisibility(R.id.fl_normal_maomi1, View.INVISIBLE)
        views.setViewVisibility(R.id.fl_normal_7_10000, View.INVISIBLE)
        views.setViewVisibility(R.id.fl_normal_7_10001, View.INVISIBLE)
        views.setViewVisibility(R.id.fl_normal_7_10002, View.INVISIBLE)
        views.setViewVisibility(R.id.fl_normal_7_10003, View.INVISIBLE)
        views.setViewVisibility(R.id.fl_normal_8, View.INVISIBLE)
        views.setViewVisibility(R.id.fl_normal_9, View.INVISIBLE)
        views.setViewVisibility(R.id.fl_normal_10, View.INVISIBLE)
        views.setViewVisibility(R.id.fl_normal_cat_10, View.INVISIBLE)
        views.setViewVisibility(R.id.fl_normal_14, View.INVISIBLE)
        views.setViewVisibility(R.id.fl_normal_15, View.INVISIBLE)
        views.setViewVisibility(R.id.fl_normal_16, View.INVISIBLE)
        views.setViewVisibility(R.id.fl_normal_17, View.INVISIBLE)
        views.setViewVisibility(R.id.fl_normal_18, View.INVISIBLE)
        views.setViewVisibility(R.id.fl_normal_19, View.INVISIBLE)
        views.setViewVisibility(R.id.fl_normal_20, View.INVISIBLE)

        // Every scene background is hidden as well, including the _1_1, _3_1 and _6_1 variants,
        // which the maomi1 action, scene "8" and scene "9" use. Only the one chosen below becomes
        // visible.
        views.setViewVisibility(R.id.lv_changjing_1, View.INVISIBLE)
        views.setViewVisibility(R.id.lv_changjing_1_1, View.INVISIBLE)
        views.setViewVisibility(R.id.lv_changjing_2, View.INVISIBLE)
        views.setViewVisibility(R.id.lv_changjing_3, View.INVISIBLE)
        views.setViewVisibility(R.id.lv_changjing_3_1, View.INVISIBLE)
        views.setViewVisibility(R.id.lv_changjing_4, View.INVISIBLE)
        views.setViewVisibility(R.id.lv_changjing_6, View.INVISIBLE)
        views.setViewVisibility(R.id.lv_changjing_6_1, View.INVISIBLE)
        views.setViewVisibility(R.id.lv_changjing_7, View.INVISIBLE)
        views.setViewVisibility(R.id.lv_changjing_14, View.INVISIBLE)
        views.setViewVisibility(R.id.lv_changjing_15, View.INVISIBLE)
        views.setViewVisibility(R.id.lv_changjing_16, View.INVISIBLE)
        views.setViewVisibility(R.id.lv_changjing_17, View.INVISIBLE)
        views.setViewVisibility(R.id.lv_changjing_18, View.INVISIBLE)
        views.setViewVisibility(R.id.lv_changjing_19, View.INVISIBLE)
        views.setViewVisibility(R.id.lv_changjing_20, View.INVISIBLE)

        // Click intents are attached on every full update because updateAppWidget replaces the
        // previous RemoteViews together with its click actions. Backgrounds, cat views and the
        // travel groups all get the PendingIntent from jumpAppActivity with ACTIONTAB.JUMP.
        views.setOnClickPendingIntent(
            R.id.lv_changjing_1,
            WidgetFunUtils.jumpAppActivity(context, ACTIONTAB.JUMP)
        )
        views.setOnClickPendingIntent(
            R.id.lv_changjing_2,
            WidgetFunUtils.jumpAppActivity(context, ACTIONTAB.JUMP)
        )
        views.setOnClickPendingIntent(
            R.id.lv_changjing_3,
            WidgetFunUtils.jumpAppActivity(context, ACTIONTAB.JUMP)
        )
        views.setOnClickPendingIntent(
            R.id.lv_changjing_4,
            WidgetFunUtils.jumpAppActivity(context, ACTIONTAB.JUMP)
        )
        views.setOnClickPendingIntent(
            R.id.lv_changjing_6,
            WidgetFunUtils.jumpAppActivity(context, ACTIONTAB.JUMP)
        )
        views.setOnClickPendingIntent(
            R.id.layout_go_out,
            WidgetFunUtils.jumpAppActivity(context, ACTIONTAB.JUMP)
        )
        views.setOnClickPendingIntent(
            R.id.image_cat,
            WidgetFunUtils.jumpAppActivity(context, ACTIONTAB.JUMP)
        )
        views.setOnClickPendingIntent(
            R.id.image_cat_maomi1,
            WidgetFunUtils.jumpAppActivity(context, ACTIONTAB.JUMP)
        )
        views.setOnClickPendingIntent(
            R.id.image_cat_7_10000,
            WidgetFunUtils.jumpAppActivity(context, ACTIONTAB.JUMP)
        )
        views.setOnClickPendingIntent(
            R.id.image_cat_7_10001,
            WidgetFunUtils.jumpAppActivity(context, ACTIONTAB.JUMP)
        )
        views.setOnClickPendingIntent(
            R.id.image_cat_7_10002,
            WidgetFunUtils.jumpAppActivity(context, ACTIONTAB.JUMP)
        )
        views.setOnClickPendingIntent(
            R.id.image_cat_7_10003,
            WidgetFunUtils.jumpAppActivity(context, ACTIONTAB.JUMP)
        )
        views.setOnClickPendingIntent(
            R.id.image_cat_8,
            WidgetFunUtils.jumpAppActivity(context, ACTIONTAB.JUMP)
        )
        views.setOnClickPendingIntent(
            R.id.image_cat_9,
            WidgetFunUtils.jumpAppActivity(context, ACTIONTAB.JUMP)
        )
        views.setOnClickPendingIntent(
            R.id.fl_normal_10,
            WidgetFunUtils.jumpAppActivity(context, ACTIONTAB.JUMP)
        )
        views.setOnClickPendingIntent(
            R.id.fl_normal_cat_10,
            WidgetFunUtils.jumpAppActivity(context, ACTIONTAB.JUMP)
        )
        views.setOnClickPendingIntent(
            R.id.lv_changjing_14,
            WidgetFunUtils.jumpAppActivity(context, ACTIONTAB.JUMP)
        )
        views.setOnClickPendingIntent(
            R.id.lv_changjing_15,
            WidgetFunUtils.jumpAppActivity(context, ACTIONTAB.JUMP)
        )
        views.setOnClickPendingIntent(
            R.id.lv_changjing_16,
            WidgetFunUtils.jumpAppActivity(context, ACTIONTAB.JUMP)
        )
        views.setOnClickPendingIntent(
            R.id.lv_changjing_17,
            WidgetFunUtils.jumpAppActivity(context, ACTIONTAB.JUMP)
        )
        views.setOnClickPendingIntent(
            R.id.lv_changjing_18,
            WidgetFunUtils.jumpAppActivity(context, ACTIONTAB.JUMP)
        )
        views.setOnClickPendingIntent(
            R.id.lv_changjing_19,
            WidgetFunUtils.jumpAppActivity(context, ACTIONTAB.JUMP)
        )
        views.setOnClickPendingIntent(
            R.id.lv_changjing_20,
            WidgetFunUtils.jumpAppActivity(context, ACTIONTAB.JUMP)
        )
        // The food, water and litter views get their PendingIntents from getPendingSelfIntent with
        // FOOD, WATER and POOP, not from jumpAppActivity.
        views.setOnClickPendingIntent(
            R.id.image_food,
            WidgetFunUtils.getPendingSelfIntent(context, ACTIONTAB.FOOD)
        )
        views.setOnClickPendingIntent(
            R.id.image_cat_water,
            WidgetFunUtils.getPendingSelfIntent(context, ACTIONTAB.WATER)
        )
        views.setOnClickPendingIntent(
            R.id.image_cat_poop,
            WidgetFunUtils.getPendingSelfIntent(context, ACTIONTAB.POOP)
        )
        // The bathe and pet views also use jumpAppActivity, but with their own ACTIONTAB values,
        // BATHE and RUACAT.
        views.setOnClickPendingIntent(
            R.id.image_cat_bathe,
            WidgetFunUtils.jumpAppActivity(context, ACTIONTAB.BATHE)
        )
        views.setOnClickPendingIntent(
            R.id.image_cat_rua,
            WidgetFunUtils.jumpAppActivity(context, ACTIONTAB.RUACAT)
        )
        // While getDateLong(homeTime) is true, the scene key becomes "6", whatever was stored. The
        // timer reads the same field, so its frames go to image_cat through updateCatAnim's
        // fallback branch. The next catState reloads the stored key.
        if (DateUtils.getDateLong(homeTime ?: "0")) {
            widgetBgNum="6"
        }
        // An isHome value of true outranks every scene key, the forced "6" included. That branch
        // shows the travel groups, with the background chosen by mapId.
        if (itKitty?.catGoOutInfo?.isHome == true) {
            //出去游览了
            var resMipmapId = R.mipmap.icon_mapid_1
            val mapId = itKitty?.mapId
            // mapId values 1 to 5 pick their own picture; any other value, null included, gives
            // icon_mapid_0. Every branch assigns, so the initial value set above is always
            // replaced.
            when(mapId){
                1 -> {
                    resMipmapId = R.mipmap.icon_mapid_1
                }
                2 -> {
                    resMipmapId = R.mipmap.icon_mapid_2
                }
                3 -> {
                    resMipmapId = R.mipmap.icon_mapid_3
                }
                4 -> {
                    resMipmapId = R.mipmap.icon_mapid_4
                }
                5 -> {
                    resMipmapId = R.mipmap.icon_mapid_5
                }
                else -> {
                    resMipmapId = R.mipmap.icon_mapid_0
                }
            }
            // Both travel groups become visible. The timer draws its listMipmap frames into
            // image_cat_10 for as long as isHome stays true.
            views.setViewVisibility(R.id.fl_normal_10, View.VISIBLE)
            views.setViewVisibility(R.id.fl_normal_cat_10, View.VISIBLE)
            views.setImageViewResource(
                R.id.image_travel_bg,
                resMipmapId
            )
        } else {
            // Each branch shows its frame group and background, then loads themed images from
            // WidgetThemeBean paths. Scenes "1" to "6" and "14" to "20" load at scale 0.6f, and
            // scenes "7" to "9" at 0.5f.
            when (widgetBgNum) {
                "1" -> {
                    // The maomi1 actions use a parallel set of views with a _1 suffix for the
                    // frame, background, bowls, nest, carpet and floor. They are filled with the
                    // same images as the normal set in the else branch.
                    if (actionName == "maowo1" || actionName == "maowo1_loop") {
                        views.setViewVisibility(R.id.fl_normal_maomi1, View.VISIBLE)
                        views.setViewVisibility(R.id.lv_changjing_1_1, View.VISIBLE)
                        // Only "1" counts as full; "0", null or any other value draws the empty
                        // bowl. The water bowl below follows the same rule.
                        if (foodState == "1") {
                            views.setImageViewBitmap(
                                R.id.image_fan_pen_1,
                                BitmapLoader.loadBitmap(
                                    WidgetThemeBean.foodBowlFull,
                                    0.6f
                                )
                            )
                        } else {
                            views.setImageViewBitmap(
                                R.id.image_fan_pen_1,
                                BitmapLoader.loadBitmap(
                                    WidgetThemeBean.foodBowlEmpty,
                                    0.6f
                                )
                            )
                        }
                        if (waterState == "1") {
                            views.setImageViewBitmap(
                                R.id.image_shui_pen_1,
                                BitmapLoader.loadBitmap(
                                    WidgetThemeBean.waterBowlFull,
                                    0.6f
                                )
                            )
                        } else {
                            views.setImageViewBitmap(
                                R.id.image_shui_pen_1,
                                BitmapLoader.loadBitmap(
                                    WidgetThemeBean.waterBowlEmpty,
                                    0.6f
                                )
                            )
                        }
                        views.setImageViewBitmap(
                            R.id.img_maowo_ditan_1,
                            BitmapLoader.loadBitmap(
                                WidgetThemeBean.catNestCarpet,
                                0.6f
                            )
                        )
                        views.setImageViewBitmap(
                            R.id.image_maowo_1,
                            BitmapLoader.loadBitmap(
                                WidgetThemeBean.catNest,
                                0.6f
                            )
                        )
                        views.setImageViewBitmap(
                            R.id.img_di_1_1,
                            BitmapLoader.loadBitmap(
                                WidgetThemeBean.floorDay,
                                0.6f
                            )
                        )

                    } else {
                        // Without a maomi1 action, scene "1" uses the shared fl_normal frame and
                        // the plain scene-1 views.
                        views.setViewVisibility(R.id.fl_normal, View.VISIBLE)
                        views.setViewVisibility(R.id.lv_changjing_1, View.VISIBLE)

                        if (foodState == "1") {
                            views.setImageViewBitmap(
                                R.id.image_fan_pen,
                                BitmapLoader.loadBitmap(
                                    WidgetThemeBean.foodBowlFull,
                                    0.6f
                                )
                            )
                        } else {
                            views.setImageViewBitmap(
                                R.id.image_fan_pen,
                                BitmapLoader.loadBitmap(
                                    WidgetThemeBean.foodBowlEmpty,
                                    0.6f
                                )
                            )
                        }
                        if (waterState == "1") {
                            views.setImageViewBitmap(
                                R.id.image_shui_pen,
                                BitmapLoader.loadBitmap(
                                    WidgetThemeBean.waterBowlFull,
                                    0.6f
                                )
                            )
                        } else {
                            views.setImageViewBitmap(
                                R.id.image_shui_pen,
                                BitmapLoader.loadBitmap(
                                    WidgetThemeBean.waterBowlEmpty,
                                    0.6f
                                )
                            )
                        }
                        views.setImageViewBitmap(
                            R.id.img_maowo_ditan,
                            BitmapLoader.loadBitmap(
                                WidgetThemeBean.catNestCarpet,
                                0.6f
                            )
                        )
                        views.setImageViewBitmap(
                            R.id.image_maowo,
                            BitmapLoader.loadBitmap(
                                WidgetThemeBean.catNest,
                                0.6f
                            )
                        )
                        views.setImageViewBitmap(
                            R.id.img_di_1,
                            BitmapLoader.loadBitmap(
                                WidgetThemeBean.floorDay,
                                0.6f
                            )
                        )
                    }

                }
                "2" -> {
                    // Scene "2" also uses fl_normal. It differs from scene 1 only in its
                    // background and furniture: sofa, litter box, carpet and floor.
                    views.setViewVisibility(R.id.fl_normal, View.VISIBLE)
                    views.setViewVisibility(R.id.lv_changjing_2, View.VISIBLE)
                    views.setImageViewBitmap(
                        R.id.image_shafa,
                        BitmapLoader.loadBitmap(WidgetThemeBean.soft, 0.6f)
                    )
                    views.setImageViewBitmap(
                        R.id.iamge_maoshipen,
                        BitmapLoader.loadBitmap(WidgetThemeBean.litterBox, 0.6f)
                    )
                    views.setImageViewBitmap(
                        R.id.img_shafa_ditan,
                        BitmapLoader.loadBitmap(WidgetThemeBean.softCarpet, 0.6f)
                    )
                    views.setImageViewBitmap(
                        R.id.img_di_2,
                        BitmapLoader.loadBitmap(WidgetThemeBean.floorDay, 0.6f)
                    )
                    // Shows the first n droppings for a count n from 0 to 3. Counts outside that
                    // range set nothing, so the layout's own visibility stays.
                    when (currentPoopsNumber) {
                        0 -> {
                            views.setViewVisibility(R.id.maoshi_1, View.INVISIBLE)
                            views.setViewVisibility(R.id.maoshi_2, View.INVISIBLE)
                            views.setViewVisibility(R.id.maoshi_3, View.INVISIBLE)
                        }
                        1 -> {
                            views.setViewVisibility(R.id.maoshi_1, View.VISIBLE)
                            views.setViewVisibility(R.id.maoshi_2, View.INVISIBLE)
                            views.setViewVisibility(R.id.maoshi_3, View.INVISIBLE)
                        }
                        2->{
                            views.setViewVisibility(R.id.maoshi_1, View.VISIBLE)
                            views.setViewVisibility(R.id.maoshi_2, View.VISIBLE)
                            views.setViewVisibility(R.id.maoshi_3, View.INVISIBLE)
                        }
                        3->{
                            views.setViewVisibility(R.id.maoshi_1, View.VISIBLE)
                            views.setViewVisibility(R.id.maoshi_2, View.VISIBLE)
                            views.setViewVisibility(R.id.maoshi_3, View.VISIBLE)
                        }
                    }

                }
                "3" -> {
                    // Scene "3" shows the TV desk, wall and floor, loaded at 0.6f into the scene-3
                    // background.
                    views.setViewVisibility(R.id.fl_normal, View.VISIBLE)
                    views.setViewVisibility(R.id.lv_changjing_3, View.VISIBLE)
                    views.setImageViewBitmap(
                        R.id.zhuozi_3,
                        BitmapLoader.loadBitmap(WidgetThemeBean.tvDesk, 0.6f)
                    )
                    views.setImageViewBitmap(
                        R.id.img_qiang_3,
                        BitmapLoader.loadBitmap(WidgetThemeBean.wallDay, 0.6f)
                    )
                    views.setImageViewBitmap(
                        R.id.img_di_3,
                        BitmapLoader.loadBitmap(WidgetThemeBean.floorDay_3_4, 0.6f)
                    )
                }
                "4" -> {
                    // Scenes "4" and "5" share lv_changjing_4 and all its views; they differ only
                    // in the open or closed window picture.
                    views.setViewVisibility(R.id.fl_normal, View.VISIBLE)
                    views.setViewVisibility(R.id.lv_changjing_4, View.VISIBLE)
                    views.setImageViewBitmap(
                        R.id.img_window_4,
                        BitmapLoader.loadBitmap(WidgetThemeBean.windowOpen, 0.6f)
                    )
                    // A true result from timeInterval() selects the night picture behind the
                    // window, as the comment on scene "6" marks it.
                    if (DateUtils.timeInterval()) {
                        views.setImageViewResource(
                            R.id.img_window_day_night,
                            R.mipmap.window_night
                        )
                    } else {
                        views.setImageViewResource(
                            R.id.img_window_day_night,
                            R.mipmap.window_day
                        )
                    }
                    views.setImageViewBitmap(
                        R.id.img_qiang_4,
                        BitmapLoader.loadBitmap(WidgetThemeBean.wallDay, 0.6f)
                    )
                    views.setImageViewBitmap(
                        R.id.img_di_4,
                        BitmapLoader.loadBitmap(WidgetThemeBean.floorDay_3_4, 0.6f)
                    )
                }
                "5" -> {
                    views.setViewVisibility(R.id.fl_normal, View.VISIBLE)
                    views.setViewVisibility(R.id.lv_changjing_4, View.VISIBLE)
                    views.setImageViewBitmap(
                        R.id.img_window_4,
                        BitmapLoader.loadBitmap(WidgetThemeBean.windowClose, 0.6f)
                    )
                    if (DateUtils.timeInterval()) {
                        views.setImageViewResource(
                            R.id.img_window_day_night,
                            R.mipmap.window_night
                        )
                    } else {
                        views.setImageViewResource(
                            R.id.img_window_day_night,
                            R.mipmap.window_day
                        )
                    }
                    views.setImageViewBitmap(
                        R.id.img_qiang_4,
                        BitmapLoader.loadBitmap(WidgetThemeBean.wallDay, 0.6f)
                    )
                    views.setImageViewBitmap(
                        R.id.img_di_4,
                        BitmapLoader.loadBitmap(WidgetThemeBean.floorDay_3_4, 0.6f)
                    )
                }
                "6" -> {
                    // Scene "6" shows an open window in its own background. It is also the key
                    // forced when getDateLong(homeTime) holds.
                    views.setViewVisibility(R.id.fl_normal, View.VISIBLE)
                    views.setViewVisibility(R.id.lv_changjing_6, View.VISIBLE)
                    views.setImageViewBitmap(
                        R.id.img_window_6,
                        BitmapLoader.loadBitmap(WidgetThemeBean.windowOpen, 0.6f)
                    )
                    if (DateUtils.timeInterval()) { //夜间
                        views.setImageViewResource(
                            R.id.img_window_day_night_6,
                            R.mipmap.window_night
                        )
                    } else {
                        views.setImageViewResource(
                            R.id.img_window_day_night_6,
                            R.mipmap.window_day
                        )
                    }
                    views.setImageViewBitmap(
                        R.id.img_qiang_6,
                        BitmapLoader.loadBitmap(WidgetThemeBean.wallDay, 0.6f)
                    )
                    // This is the same test that forced the key to "6" above, so every away state
                    // not caught by isHome arrives here. The room frame, status icon and flies are
                    // hidden. text_home_time is set to a message that the cat went out to play and
                    // will be home around the time from getDateFromTimeMillis on homeTime parsed
                    // as a Long, or 0 when null.
                    if (DateUtils.getDateLong(homeTime ?: "0")) {
                        views.setViewVisibility(R.id.fl_normal, View.INVISIBLE)
                        views.setViewVisibility(R.id.image_status, View.INVISIBLE)
                        views.setViewVisibility(R.id.fly1, View.INVISIBLE)
                        views.setViewVisibility(R.id.fly2, View.INVISIBLE)
                        views.setTextViewText(
                            R.id.text_home_time,
                            "主人，我出去玩啦，约${DateUtils.getDateFromTimeMillis(
                                homeTime?.toLong() ?: 0
                            )}回家呦~喵~"
                        )
                    }
                }
                "7" -> {
                    // Scene "7" shows one frame group per fitmentID. An unknown ID shows no frame,
                    // while lv_changjing_7 and its rack, wall and floor are shown in every case.
                    when (itKitty?.fitmentID) {
                        "10000" -> {
                            views.setViewVisibility(R.id.fl_normal_7_10000, View.VISIBLE)
                        }
                        "10001" -> {
                            views.setViewVisibility(R.id.fl_normal_7_10001, View.VISIBLE)
                        }
                        "10002" -> {
                            views.setViewVisibility(R.id.fl_normal_7_10002, View.VISIBLE)
                        }
                        "10003" -> {
                            views.setViewVisibility(R.id.fl_normal_7_10003, View.VISIBLE)
                        }
                    }
                    views.setViewVisibility(R.id.lv_changjing_7, View.VISIBLE)
                    views.setImageViewBitmap(
                        R.id.image_cat_rack,
                        BitmapLoader.loadBitmap(WidgetThemeBean.catRack, 0.5f)
                    )
                    views.setImageViewBitmap(
                        R.id.img_qiang_7,
                        BitmapLoader.loadBitmap(WidgetThemeBean.wallDay_3_4, 0.5f)
                    )
                    views.setImageViewBitmap(
                        R.id.img_di_7,
                        BitmapLoader.loadBitmap(WidgetThemeBean.floorDay_3_4, 0.5f)
                    )
                }
                "8" -> {
                    // Scene "8" reuses the scene-3 furniture in the _3_1 views, at 0.5f inside its
                    // own fl_normal_8 frame.
                    views.setViewVisibility(R.id.fl_normal_8, View.VISIBLE)
                    views.setViewVisibility(R.id.lv_changjing_3_1, View.VISIBLE)
                    views.setImageViewBitmap(
                        R.id.zhuozi_3_1,
                        BitmapLoader.loadBitmap(WidgetThemeBean.tvDesk, 0.5f)
                    )
                    views.setImageViewBitmap(
                        R.id.img_qiang_3_1,
                        BitmapLoader.loadBitmap(WidgetThemeBean.wallDay_3_4, 0.5f)
                    )
                    views.setImageViewBitmap(
                        R.id.img_di_3_1,
                        BitmapLoader.loadBitmap(WidgetThemeBean.floorDay_3_4, 0.5f)
                    )
                }
                "9" -> {
                    // Scene "9" uses the _6_1 variant of the scene-6 background.
                    views.setViewVisibility(R.id.lv_changjing_6_1, View.VISIBLE)
                    views.setViewVisibility(R.id.fl_normal_9, View.VISIBLE)
                    // The window here follows itKitty.isOpenWindow, unlike scenes "4" to "6",
                    // where the key fixes the window state. A null Kitty or flag draws the closed
                    // window.
                    if (itKitty?.isOpenWindow == true) {//窗户开启
                        views.setImageViewBitmap(
                            R.id.img_window_6_1,
                            BitmapLoader.loadBitmap(WidgetThemeBean.windowOpen, 0.5f)
                        )
                    } else {
                        views.setImageViewBitmap(
                            R.id.img_window_6_1,
                            BitmapLoader.loadBitmap(WidgetThemeBean.windowClose, 0.5f)
                        )
                    }
                    if (DateUtils.timeInterval()) { //夜间
                        views.setImageViewResource(
                            R.id.img_window_day_night_6_1,
                            R.mipmap.window_night
                        )
                    } else {
                        views.setImageViewResource(
                            R.id.img_window_day_night_6_1,
                            R.mipmap.window_day
                        )
                    }
                    views.setImageViewBitmap(
                        R.id.img_qiang_6_1,
                        BitmapLoader.loadBitmap(WidgetThemeBean.wallDay_3_4, 0.5f)
                    )
                }
                "14"->{
                    // Scene "14" also makes image_fishtank visible and fills it. The bowl tests
                    // below treat only "0" as empty.
                    views.setViewVisibility(R.id.fl_normal_14, View.VISIBLE)
                    views.setViewVisibility(R.id.lv_changjing_14, View.VISIBLE)
                    views.setViewVisibility(R.id.image_fishtank, View.VISIBLE)
                    Log.i("zdl", "=========foodState=========$foodState")
                    // Any foodState other than "0", null included, draws the full bowl here. The
                    // water bowl follows the same rule.
                    views.setImageViewBitmap(
                        R.id.image_fan_pen_14,
                        BitmapLoader.loadBitmap(
                            if (foodState == "0") {
                                WidgetThemeBean.foodBowlEmpty
                            } else {
                                WidgetThemeBean.foodBowlFull
                            }, 0.6f
                        )
                    )
                    views.setImageViewBitmap(
                        R.id.image_shui_pen_14,
                        BitmapLoader.loadBitmap(
                            if (waterState == "0") {
                                WidgetThemeBean.waterBowlEmpty
                            } else {
                                WidgetThemeBean.waterBowlFull
                            }, 0.6f
                        )
                    )
                    views.setImageViewBitmap(
                        R.id.img_qiang_14,
                        BitmapLoader.loadBitmap(WidgetThemeBean.wall_day_two, 0.6f)
                    )
                    views.setImageViewBitmap(
                        R.id.img_di_14,
                        BitmapLoader.loadBitmap(WidgetThemeBean.floor_day_3_4_two, 0.6f)
                    )
                    views.setImageViewBitmap(
                        R.id.image_fishtank,
                        BitmapLoader.loadBitmap(WidgetThemeBean.fishtank, 0.6f)
                    )
                    views.setImageViewBitmap(
                        R.id.image_fish_tank_carpet,
                        BitmapLoader.loadBitmap(WidgetThemeBean.fishtank, 0.6f)
                    )
                }
                "15"->{
                    // Scene "15" loads only its wall image; everything else in its views comes
                    // from the layout.
                    views.setViewVisibility(R.id.fl_normal_15, View.VISIBLE)
                    views.setViewVisibility(R.id.lv_changjing_15, View.VISIBLE)
                    views.setImageViewBitmap(
                        R.id.img_qiang_15,
                        BitmapLoader.loadBitmap(WidgetThemeBean.wall_day_two, 0.6f)
                    )
                }
                "16"->{
                    // Scene "16" loads its curtain, wall and floor, then picks a day or night
                    // window picture from timeInterval().
                    views.setViewVisibility(R.id.fl_normal_16, View.VISIBLE)
                    views.setViewVisibility(R.id.lv_changjing_16, View.VISIBLE)
                    views.setImageViewBitmap(
                        R.id.img_chuanghu_16,
                        BitmapLoader.loadBitmap(WidgetThemeBean.curtain, 0.6f)
                    )
                    views.setImageViewBitmap(
                        R.id.img_qiang_16,
                        BitmapLoader.loadBitmap(WidgetThemeBean.wall_day_two, 0.6f)
                    )
                    views.setImageViewBitmap(
                        R.id.img_di_16,
                        BitmapLoader.loadBitmap(WidgetThemeBean.floor_day_two, 0.6f)
                    )
                    if (DateUtils.timeInterval()) { //夜间
                        views.setImageViewResource(
                            R.id.image_window_day,
                            R.mipmap.icon_window_night_2
                        )
                    } else {
                        views.setImageViewResource(
                            R.id.img_window_day_night,
                            R.mipmap.icon_window_day_2
                        )
                    }

                }
                "17"->{
                    // Scene "17" loads its wall, floor, bed, bed carpet and the running image at
                    // 0.6f.
                    views.setViewVisibility(R.id.fl_normal_17, View.VISIBLE)
                    views.setViewVisibility(R.id.lv_changjing_17, View.VISIBLE)
                    views.setImageViewBitmap(
                        R.id.img_qiang_17,
                        BitmapLoader.loadBitmap(WidgetThemeBean.wall_day_3_4_two, 0.6f)
                    )
                    views.setImageViewBitmap(
                        R.id.img_di_17,
                        BitmapLoader.loadBitmap(WidgetThemeBean.floor_day_3_4_two, 0.6f)
                    )
                    views.setImageViewBitmap(
                        R.id.image_bed_carpet_17,
                        BitmapLoader.loadBitmap(WidgetThemeBean.bed_carpet, 0.6f)
                    )
                    views.setImageViewBitmap(
                        R.id.image_bed_17,
                        BitmapLoader.loadBitmap(WidgetThemeBean.bed, 0.6f)
                    )
                    views.setImageViewBitmap(
                        R.id.image_runing,
                        BitmapLoader.loadBitmap(WidgetThemeBean.running, 0.6f)
                    )
                }
                "18"->{
                    // Scene "18" loads the same set of images as scene "17" into its own _18
                    // views.
                    views.setViewVisibility(R.id.fl_normal_18, View.VISIBLE)
                    views.setViewVisibility(R.id.lv_changjing_18, View.VISIBLE)
                    views.setImageViewBitmap(
                        R.id.image_bed_carpet_18,
                        BitmapLoader.loadBitmap(WidgetThemeBean.bed_carpet, 0.6f)
                    )
                    views.setImageViewBitmap(
                        R.id.image_bed_18,
                        BitmapLoader.loadBitmap(WidgetThemeBean.bed, 0.6f)
                    )
                    views.setImageViewBitmap(
                        R.id.img_qiang_18,
                        BitmapLoader.loadBitmap(WidgetThemeBean.wall_day_3_4_two, 0.6f)
                    )
                    views.setImageViewBitmap(
                        R.id.img_di_18,
                        BitmapLoader.loadBitmap(WidgetThemeBean.floor_day_3_4_two, 0.6f)
                    )
                    views.setImageViewBitmap(
                        R.id.image_runing_18,
                        BitmapLoader.loadBitmap(WidgetThemeBean.running, 0.6f)
                    )
                }
                "19"->{
                    // Scene "19" combines the bed set with the litter box and the same 0-to-3
                    // droppings rule as scene "2", applied to its _19 views.
                    views.setViewVisibility(R.id.fl_normal_19, View.VISIBLE)
                    views.setViewVisibility(R.id.lv_changjing_19, View.VISIBLE)
                    views.setImageViewBitmap(
                        R.id.image_bed_carpet,
                        BitmapLoader.loadBitmap(WidgetThemeBean.bed_carpet, 0.6f)
                    )
                    views.setImageViewBitmap(
                        R.id.img_qiang_19,
                        BitmapLoader.loadBitmap(WidgetThemeBean.wall_day_3_4_two, 0.6f)
                    )
                    views.setImageViewBitmap(
                        R.id.img_di_19,
                        BitmapLoader.loadBitmap(WidgetThemeBean.floor_day_3_4_two, 0.6f)
                    )
                    views.setImageViewBitmap(
                        R.id.iamge_maoshipen_19,
                        BitmapLoader.loadBitmap(WidgetThemeBean.litterBox, 0.6f)
                    )
                    views.setImageViewBitmap(
                        R.id.image_bed,
                        BitmapLoader.loadBitmap(WidgetThemeBean.bed, 0.6f)
                    )
                    // Counts 0 to 3 show the first n of the _19 droppings; other counts leave the
                    // layout's visibility.
                    when (currentPoopsNumber) {
                        0 -> {
                            views.setViewVisibility(R.id.maoshi_1_19, View.INVISIBLE)
                            views.setViewVisibility(R.id.maoshi_2_19, View.INVISIBLE)
                            views.setViewVisibility(R.id.maoshi_3_19, View.INVISIBLE)
                        }
                        1 -> {
                            views.setViewVisibility(R.id.maoshi_1_19, View.VISIBLE)
                            views.setViewVisibility(R.id.maoshi_2_19, View.INVISIBLE)
                            views.setViewVisibility(R.id.maoshi_3_19, View.INVISIBLE)
                        }
                        2->{
                            views.setViewVisibility(R.id.maoshi_1_19, View.VISIBLE)
                            views.setViewVisibility(R.id.maoshi_2_19, View.VISIBLE)
                            views.setViewVisibility(R.id.maoshi_3_19, View.INVISIBLE)
                        }
                        3->{
                            views.setViewVisibility(R.id.maoshi_1_19, View.VISIBLE)
                            views.setViewVisibility(R.id.maoshi_2_19, View.VISIBLE)
                            views.setViewVisibility(R.id.maoshi_3_19, View.VISIBLE)
                        }
                    }
                }
                "20"->{
                    // Scene "20" loads its wall, bed and bed carpet.
                    views.setViewVisibility(R.id.fl_normal_20, View.VISIBLE)
                    views.setViewVisibility(R.id.lv_changjing_20, View.VISIBLE)
                    views.setImageViewBitmap(
                        R.id.image_bed_carpet,
                        BitmapLoader.loadBitmap(WidgetThemeBean.bed_carpet, 0.6f)
                    )
                    views.setImageViewBitmap(
                        R.id.img_qiang_20,
                        BitmapLoader.loadBitmap(WidgetThemeBean.wall_day_3_4_two, 0.6f)
                    )
                    views.setImageViewBitmap(
                        R.id.image_bed_20,
                        BitmapLoader.loadBitmap(WidgetThemeBean.bed, 0.6f)
                    )
                }
            }
        }
        // This block runs only when the cat is not away by the same getDateLong test. In the away
        // case, the flies and status images keep the visibility set above or in the layout.
        if (!DateUtils.getDateLong(homeTime ?: "0")) {//内部
            // image_cat is made visible for every scene key, also in scenes that draw their cat
            // frame into a view of their own.
            views.setViewVisibility(R.id.image_cat, View.VISIBLE)
            // Stages 2 and 3 pick the fly views that belong to the current scene's frame group, so
            // the overlay appears in the visible frame. Scene "7" again depends on fitmentID, and
            // an unknown ID shows none.
            when (bathDecrementStage) {
                2->{
                    when (widgetBgNum) {
                        "7" -> {
                            when (itKitty?.fitmentID) {
                                "10000" -> views.setViewVisibility(R.id.fly1_7_10000, View.VISIBLE)
                                "10001" -> views.setViewVisibility(R.id.fly1_7_10001, View.VISIBLE)
                                "10002" -> views.setViewVisibility(R.id.fly1_7_10002, View.VISIBLE)
                                "10003" -> views.setViewVisibility(R.id.fly1_7_10003, View.VISIBLE)
                            }
                        }
                        "8"->{
                            views.setViewVisibility(R.id.fly1_8, View.VISIBLE)
                        }
                        "9"->{
                            views.setViewVisibility(R.id.fly1_9, View.VISIBLE)
                        }
                        "14"->{
                            views.setViewVisibility(R.id.fly1_14, View.VISIBLE)
                        }
                        "15"->{
                            views.setViewVisibility(R.id.fly1_15, View.VISIBLE)
                        }
                        "16"->{
                            views.setViewVisibility(R.id.fly1_16, View.VISIBLE)
                        }
                        "17"->{
                            views.setViewVisibility(R.id.fly1_17, View.VISIBLE)
                        }
                        "18"->{
                            views.setViewVisibility(R.id.fly1_18, View.VISIBLE)
                        }
                        "19"->{
                            views.setViewVisibility(R.id.fly1_19, View.VISIBLE)
                        }
                        "20"->{
                            views.setViewVisibility(R.id.fly1_20, View.VISIBLE)
                        }
                        else->{
                            if (actionName == "maowo1" || actionName == "maowo1_loop") {
                                views.setViewVisibility(R.id.fly1_7_maomi1, View.VISIBLE)
                            } else {
                                views.setViewVisibility(R.id.fly1, View.VISIBLE)
                            }
                        }
                    }
                }
                // Stage 3 adds the fly2 view next to fly1 in the same group. Keys outside "7" to
                // "20" use the plain or maomi1 pair, depending on actionName.
                3->{
                    when (widgetBgNum) {
                        "7" -> {
                            when (itKitty?.fitmentID) {
                                "10000" -> {
                                    views.setViewVisibility(R.id.fly1_7_10000, View.VISIBLE)
                                    views.setViewVisibility(R.id.fly2_7_10000, View.VISIBLE)
                                }
                                "10001" -> {
                                    views.setViewVisibility(R.id.fly1_7_10001, View.VISIBLE)
                                    views.setViewVisibility(R.id.fly2_7_10001, View.VISIBLE)
                                }
                                "10002" -> {
                                    views.setViewVisibility(R.id.fly1_7_10002, View.VISIBLE)
                                    views.setViewVisibility(R.id.fly2_7_10002, View.VISIBLE)
                                }
                                "10003" -> {
                                    views.setViewVisibility(R.id.fly1_7_10003, View.VISIBLE)
                                    views.setViewVisibility(R.id.fly2_7_10003, View.VISIBLE)
                                }
                            }
                        }
                        "8"-> {
                            views.setViewVisibility(R.id.fly1_8, View.VISIBLE)
                            views.setViewVisibility(R.id.fly2_8, View.VISIBLE)
                        }
                        "9"-> {
                            views.setViewVisibility(R.id.fly1_9, View.VISIBLE)
                            views.setViewVisibility(R.id.fly2_9, View.VISIBLE)
                        }
                        "14"->{
                            views.setViewVisibility(R.id.fly1_14, View.VISIBLE)
                            views.setViewVisibility(R.id.fly2_14, View.VISIBLE)
                        }
                        "15"->{
                            views.setViewVisibility(R.id.fly1_15, View.VISIBLE)
                            views.setViewVisibility(R.id.fly2_15, View.VISIBLE)
                        }
                        "16"->{
                            views.setViewVisibility(R.id.fly1_16, View.VISIBLE)
                            views.setViewVisibility(R.id.fly2_16, View.VISIBLE)
                        }
                        "17"->{
                            views.setViewVisibility(R.id.fly1_17, View.VISIBLE)
                            views.setViewVisibility(R.id.fly2_17, View.VISIBLE)
                        }
                        "18"->{
                            views.setViewVisibility(R.id.fly1_18, View.VISIBLE)
                            views.setViewVisibility(R.id.fly2_18, View.VISIBLE)
                        }
                        "19"->{
                            views.setViewVisibility(R.id.fly1_19, View.VISIBLE)
                            views.setViewVisibility(R.id.fly2_19, View.VISIBLE)
                        }
                        "20"->{
                            views.setViewVisibility(R.id.fly1_20, View.VISIBLE)
                            views.setViewVisibility(R.id.fly2_20, View.VISIBLE)
                        }
                        else->{
                            if (actionName == "maowo1" || actionName == "maowo1_loop") {
                                views.setViewVisibility(R.id.fly1_7_maomi1, View.VISIBLE)
                                views.setViewVisibility(R.id.fly2_7_maomi1, View.VISIBLE)
                            } else {
                                views.setViewVisibility(R.id.fly1, View.VISIBLE)
                                views.setViewVisibility(R.id.fly2, View.VISIBLE)
                            }
                        }
                    }
                }
                else -> {
                    // Any other stage hides every fly view of every group explicitly, overriding
                    // the layout's own visibility.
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
            // Every status image is hidden whenever the cat is not away, whatever the scene or
            // bath stage.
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
        // 更新AppWidget
        val appManager = AppWidgetManager.getInstance(context)
        // updateAppWidget replaces the whole view tree of every instance with this RemoteViews. A
        // frame the timer drew before this point is overwritten and comes back on the next 300 ms
        // tick.
        appManager.updateAppWidget(componentName, views)


    }

    /**
     * 周期更新widget
     */
    private fun updateWidgetPeriodic(
        intent: Intent?
    ) {
        // Entry point for every accepted broadcast. When the "sdcard" preference is empty, it
        // shows a minimal fallback and returns. Otherwise the steps run in the order catState,
        // timer, static view, because both drawing steps read the fields that catState sets.
        val num = SpUtils.getString("sdcard", "")
        // With the "sdcard" preference empty, nothing is parsed, and the animation is neither
        // scheduled nor rescheduled.
        if (num.isEmpty()) {
            // 获取RemoteViews
            val views = RemoteViews(context.packageName, R.layout.widget_middle_miui2)
            // 获取当前AppWidget
            val componentName = ComponentName(context, WidgetMiddleMIUI2::class.java)
            // The fallback sets only these few views; everything else shows as the layout defines
            // it, and no click intents are attached.
            views.setViewVisibility(R.id.lv_changjing_1, View.VISIBLE)
            views.setViewVisibility(R.id.lv_changjing_2, View.INVISIBLE)
            views.setViewVisibility(R.id.lv_changjing_3, View.INVISIBLE)
            views.setViewVisibility(R.id.lv_changjing_4, View.INVISIBLE)
            views.setViewVisibility(R.id.lv_changjing_6, View.INVISIBLE)
            views.setViewVisibility(R.id.layout_go_out, View.INVISIBLE)
            views.setViewVisibility(R.id.image_cat, View.INVISIBLE)
            // 更新AppWidget
            val appManager = AppWidgetManager.getInstance(context)
            appManager.updateAppWidget(componentName, views)
            return
        }
        // The intent is passed on so that catState can tell a feed sync apart from a periodic
        // update.
        catState(intent)
        // 定时刷新猫动画
        updateCatAnimByTimer()
        // 更新静态界面
        updateStaticView(context)
    }

    /**
     * Loads the stored Kitty and copies what the drawing code needs into the fields. It runs
     * before both drawing steps in updateWidgetPeriodic, and the timer keeps reading what it
     * wrote.
     */
    fun catState(intent: Intent?) {
        // Cleared before parsing, so a null parse leaves no stale frames, and each timer tick then
        // returns early. Every other field keeps its previous value in that case.
        listPathFile.clear()
        //更新猫状态
        val kittyString = SpUtils.getString("kitty", "")
        // Only a null result is handled: the whole block below is skipped.
        val kit = GsonUtils.getInstance().getGson().fromJson(
            kittyString,
            Kitty::class.java
        )
        if (null != kit) {
            this.itKitty = kit
            // The three sync actions build the feeding animation list. They do not run the
            // time-gated catCleanAndFat and catEatAndDrink calls of the else branch.
            when(intent?.action){
                "rensaro.appwidget.action.FOOD_SYNC", "rensaro.appwidget.action.WATER_SYNC", "rensaro.appwidget.action.POOP_SYNC"->{
                    WidgetFunUtils.getFeedAnimList(intent,context,itKitty!!,animationList)
                }
                else->{
                    // The 8-minute gate (480000 ms) uses its own stored timestamp. With the last
                    // run at 0, a call at 300000 ms is skipped, and one at 500000 ms runs and
                    // stores 500000. The abs call also lets a clock set back by more than 8
                    // minutes pass.
                    var currentTimeMIUIWidget=System.currentTimeMillis()
                    var lastTimeMIUIWidget=SpUtils.getLong("lastUpTimeMIUIWidget",0L)
                    if (abs(currentTimeMIUIWidget-lastTimeMIUIWidget)>480000){//8分钟
                        SpUtils.putLong("lastUpTimeMIUIWidget",currentTimeMIUIWidget)
                        // The gate's timestamp is stored before this check. So when isQuarter() is
                        // false at that moment, catCleanAndFat waits for the next opening of the
                        // gate, at least 8 minutes later.
                        if (WidgetFunUtils.isQuarter()) {
                            WidgetFunUtils.catCleanAndFat(itKitty!!)
                        }
                        // reDate must be non-null when this line is reached; otherwise the !!
                        // throws, and catState exits before the fields below are copied.
                        if (DateUtils.isMoreThanHalfHour(DateUtils.converTime(itKitty?.reDate!!))){
                            WidgetFunUtils.catEatAndDrink(itKitty)
                        }
                    }
                }
            }
            // The fields are copied from kit after the WidgetFunUtils calls, and kit is the same
            // object as itKitty. Whatever those calls leave on it is what the drawing code sees.
            homeTime = kit.catGoOutInfo?.homeTime
            cleanPercentage = kit.currentCleanPercentage
            moodPercentage = kit.currentMoodPercentage
            foodPercentage = kit.currentFoodPercentage
            waterPercentage = kit.currentWaterPercentage
            age = kit.birthDate
            statusImg = kit.kittyLocation.status.imageUrl
            bathDecrementStage = kit.bathDecrementStage
            currentPoopsNumber = kit.currentPoopsNumber
            foodState = kit.foodState
            waterState = kit.waterState
            // getCatList replaces the cleared list with a new one. The timer task reads this field
            // on every tick, so it picks up the new list from the next tick on.
            listPathFile = WidgetFunUtils.getCatList(kit)
            listMipmap = WidgetFunUtils.getCatYouliList(kit)
            // The scene key and action name are set only after a successful parse. Otherwise the
            // previous values or the field defaults stay.
            widgetBgNum = SpUtils.getString("widgetBgNum", "1")
            actionName = SpUtils.getString("actionName", "zou_lu_dai_ji")
        }
    }

    /**
     * Handles three groups of actions. Every path that draws stores "upTimeMIUIMiddle2" first, so
     * the 10-second guard on the MIUI action also counts updates started by the other two.
     */
    override fun onReceive(
        context: Context?,
        intent: Intent?
    ) {
        //当点击窗口小部件（或者发送广播）时会自动调用此回调方法，也就是说进入到此方法了代表你的窗口小部件被点到了，要在此方法中制定小部件响应策略。
        //需要注意，此回调方法也是一个广播，所以也需要指出Context上下文，这个上下文一般写为onReceive方法传过来的Content值即可。
        super.onReceive(context, intent)
        // With a null context nothing is drawn. The lateinit field is assigned only here.
        if (context != null) {
            this.context = context
            // The custom update is acted on only while the Enable preference is true.
            if ("rensaro.appwidget.action.UPDATE" == intent?.action) {//桌面更新
                if (SpUtils.getBoolean(
                        WidgetMiddleMIUI2::class.java.simpleName + "Enable",
                        false
                    )
                ) {
                    SpUtils.putLong(
                        "upTimeMIUIMiddle2", System.currentTimeMillis()
                    )
                    updateWidgetPeriodic(intent)
                }
            } else if ("miui.appwidget.action.APPWIDGET_UPDATE" == intent?.action) {
                // The MIUI update marks the widget enabled even when the throttle then skips the
                // redraw.
                SpUtils.putBoolean(
                    WidgetMiddleMIUI2::class.java.simpleName + "Enable", true
                )
                // Elapsed time since the last update stamped by any of the three action groups,
                // with 0 assumed when none was stored.
                val cutTime = System.currentTimeMillis() - SpUtils.getLong(
                    "upTimeMIUIMiddle2", 0
                )
                // With the last stamp at 0, a call at 6000 ms is skipped, and one at 12000 ms runs
                // and stores its own time. A stamp more than 10 s in the future also passes,
                // through abs.
                if (abs(cutTime) > 10000) {//10秒内不重复更新
                    SpUtils.putLong(
                        "upTimeMIUIMiddle2", System.currentTimeMillis()
                    )
                    updateWidgetPeriodic(intent)
                }
            } else if (
                "rensaro.appwidget.action.FOOD_SYNC" == intent?.action ||
                "rensaro.appwidget.action.WATER_SYNC" == intent?.action ||
                "rensaro.appwidget.action.POOP_SYNC" == intent?.action) {
                // The sync actions use the same Enable gate as the custom update. Their intent
                // reaches catState, which builds the feeding animation from it.
                if (SpUtils.getBoolean(
                        WidgetMiddleMIUI2::class.java.simpleName + "Enable",
                        false
                    )
                ) {
                    SpUtils.putLong(
                        "upTimeMIUIMiddle2", System.currentTimeMillis()
                    )
                    updateWidgetPeriodic(intent)
                }
            }
        }
    }

    /**
     * Standard update broadcasts reach here through super.onReceive and draw nothing. All drawing
     * comes from the actions handled in onReceive.
     */
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        //每当窗口小部件更新时调用此方法，相当于Activity中的OnResume()。
        //此时我们可以在onUpdate中写入我们要对窗口小部件的处理方法。
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }

    /**
     * Sets the flag that the custom update and sync actions check before drawing.
     */
    override fun onEnabled(context: Context) {
        //当窗口小部件第一次被创建时才会调用此方法，适合完成窗口小部件的初始化工作
        super.onEnabled(context)
        SpUtils.putBoolean(
            WidgetMiddleMIUI2::class.java.simpleName + "Enable", true
        )
    }

    /**
     * Clears the Enable flag, so later custom and sync broadcasts are ignored. A later MIUI update
     * action sets the flag back to true.
     */
    override fun onDisabled(context: Context) {
        //当窗口小部件的实例被全删除时才会调用此方法，与onEnable正好对应。当所有此窗口小部件的实例都被删除后，我们可以在此处做一些清理工作，比如关闭服务、取消开钟、关闭网络请求等
        super.onDisabled(context)
        val application: RensaRoApplication =
            context.applicationContext as RensaRoApplication
        // The returned timer is not used. As the note at the scheduling site says, this call
        // cancels the timer of the previous call, which ends the frame updates.
        application.getWidgetTimer(WidgetMiddleMIUI2::class.java.simpleName)
        SpUtils.putBoolean(
            WidgetMiddleMIUI2::class.java.simpleName + "Enable", false
        )
    }

    /**
     * Only delegates to the base class. The shared timer is not touched here, and each tick keeps
     * drawing to the ids that getAppWidgetIds still returns.
     */
    override fun onDeleted(
        context: Context?,
        appWidgetIds: IntArray?
    ) {
        //每从窗口小部件移除一次，就调用此方法一次。
        super.onDeleted(context, appWidgetIds)
    }

    /**
     * Only delegates to the base class. A size change causes no redraw here, and updateStaticView
     * uses the same layout at every size.
     */
    override fun onAppWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        //当第一次放置小部件时候就会调用此方法，当小部件的大小改变时也会被调用（获取窗口小部件大小之前获取不到值，在此方法中首先获取此值）
        super.onAppWidgetOptionsChanged(
            context,
            appWidgetManager,
            appWidgetId,
            newOptions
        )
    }
}
