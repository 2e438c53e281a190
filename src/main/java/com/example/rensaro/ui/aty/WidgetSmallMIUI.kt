/*
 * Renders a home-screen app widget that shows a cat in one of several scenes, with its four
 * attribute percentages and its age, or a travel picture while the cat is away. Broadcasts enter
 * through onReceive, which stores the context and, for the custom update and sync actions and the
 * MIUI update action, calls updateWidgetPeriodic. That method either pushes a placeholder layout
 * or runs three steps in order. First catState reloads cat data from SpUtils into the fields, then
 * a repeating TimerTask swaps cat frames in through partial updates, and finally updateStaticView
 * redraws the full layout. An enabled flag in SpUtils is set by onEnabled and cleared by
 * onDisabled, and it gates two of the three broadcast paths.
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

/**
 * AppWidgetProvider is a BroadcastReceiver, and the framework may create a new instance for each
 * broadcast. Every field below therefore starts from its initializer on each onReceive, and
 * catState refills the fields from SpUtils before anything is drawn. A scheduled TimerTask keeps
 * reading the fields of the instance that scheduled it.
 */
class WidgetSmallMIUI : AppWidgetProvider() {
    lateinit var context: Context               //当前上下文
    /**
     * Set by catState only when the stored record parses. While it is null, the safe calls in
     * updateCatAnim and updateStaticView fall through to the not-away branch and match no
     * fitmentID.
     */
    var itKitty: Kitty? = null                  //猫信息
    /**
     * Passed to DateUtils.getDateLong, with null replaced by "0". For the away text it is
     * converted with toLong and handed to DateUtils.getDateFromTimeMillis.
     */
    var homeTime: String? = null                //出宠回家时间
    var statusImg: String? = null
    /**
     * Copied from the cat record in catState. updateStaticView uses it to choose how many fly
     * overlays to show.
     */
    var bathDecrementStage: Int? = 0
    /**
     * Used in scenes "2", "19" and "20", where it picks how many of three litter marks are
     * visible. Only 0 to 3 have branches; other values make no visibility call for those marks.
     */
    var currentPoopsNumber: Int = 0
    var files: Array<File>? = null
    /**
     * File paths of cat frames from WidgetFunUtils.getCatList. The timer picks one by index on
     * each tick. catState clears this list first, so when no cat record parses it stays empty and
     * no timer task is scheduled.
     */
    var listPathFile: ArrayList<String> = ArrayList()  //等待播放的动画列表
    /**
     * Drawable ids read with the same index as listPathFile in updateCatAnim. It must hold at
     * least as many entries as listPathFile, or the lookup throws IndexOutOfBoundsException, which
     * the timer task catches.
     */
    var listMipmap: ArrayList<Int> = ArrayList()  //等待播放的动画列表
    /**
     * Read from SpUtils with default "1" and matched as a string in both updateCatAnim and
     * updateStaticView. updateStaticView overrides it with "4" whenever DateUtils.getDateLong
     * accepts homeTime.
     */
    var widgetBgNum: String = ""                //组件显示的场景
    /**
     * The values "maowo1" and "maowo1_loop" switch scene "1" and the fallback fly overlays to the
     * *_maomi1 views instead of the plain ones.
     */
    var actionName: String = ""                 //组件显示的动作

    /**
     * Compared as a string. Scene "1" shows a full bowl only for "1", while scenes "14" and "15"
     * show a full bowl for anything but "0". A value of "2" is drawn empty in scene "1" and full
     * in scene "14".
     */
    var foodState: String? = "0"                //食物状态
    /**
     * Follows the same string rules as foodState, applied to the water bowl views of each scene.
     */
    var waterState: String? = "0"

    /**
     * The four percentages are fractions copied from the cat record. updateStaticView multiplies
     * each by 100 and truncates with toInt. These initial values are shown only when catState
     * finds no parsable record.
     */
    var cleanPercentage: Float = 0.8f      //清洁度百分比
    var moodPercentage: Float = 0.8f       //心情百分比
    var foodPercentage: Float = 0.7f       //饥饿度百分比
    var waterPercentage: Float = 0.7f      //饮水度百分比
    /**
     * Holds the cat's birthDate string. updateStaticView passes it to DateUtils.getOldContrastNew
     * and appends the text_day resource.
     */
    var age: String = "0"                       //年龄

    /**
     * Drawable ids of a one-off sequence, filled by WidgetFunUtils.getFeedAnimList for food, water
     * or poop sync broadcasts. While it is non-empty, the timer puts these ids on image_cat
     * instead of decoding frame files.
     */
    var animationList = arrayListOf<Int>()  //动画资源表变量

    /* 定时播放猫咪动画 */
    private fun updateCatAnimByTimer() {
        // Tick counter captured by this call's TimerTask. It is incremented before use, so with
        // four frames the ticks show indices 1, 2, 3, 0, 1 and so on.
        var sum = 0
        // Position in animationList. It lives only in the TimerTask created by this call, so each
        // new schedule starts it at 0.
        var animationInt = 0
        // With no frames, no task is scheduled, which keeps sum % listPathFile.size from ever
        // dividing by zero.
        if (listPathFile.isNotEmpty()) {
            // The Timer is fetched from the application object under this class's simple name. If
            // it comes back null, the safe call skips scheduling and no animation runs.
            val widgetTimer =
                (context.applicationContext as RensaRoApplication).getWidgetTimer(
                    WidgetSmallMIUI::class.java.simpleName
                )
            // The first run comes after 50 ms and then one runs every 300 ms on the Timer's own
            // thread, not the main thread. Each tick sends one partial update built by
            // updateCatAnim.
            widgetTimer?.schedule(object : TimerTask() {
                override fun run() {
                    try {
                        ++sum
                        // A queued one-off sequence takes priority over the frame files. The frame
                        // index still advances and is passed along, but a non-zero resID makes
                        // updateCatAnim set image_cat from that resource, unless the cat is in the
                        // away state.
                        if (animationList.size > 0) {
                            updateCatAnim(
                                context,
                                sum % listPathFile.size,
                                animationList[animationInt]
                            )
                            // Once animationInt reaches animationList.size - 1, the shared list is
                            // cleared. From the next tick the else branch plays the frame files
                            // again.
                            animationInt++
                            if (animationInt >= animationList.size - 1) {
                                animationList.clear()
                            }
                        } else {
                            // This is the normal path: the frame at sum % size is decoded from its
                            // file and placed according to the scene.
                            updateCatAnim(context, sum % listPathFile.size)
                        }
                    } catch (e: Exception) {
                        // Catching here keeps the exception from escaping run, which would
                        // otherwise end the java.util.Timer thread. Resetting sum restarts the
                        // cycle, for example after catState replaced a list with a shorter one
                        // between ticks.
                        sum = 0
                    }
                }
            }, 50, 300)
        }
    }

    /**
     * 更新猫咪动画帧
     */
    private fun updateCatAnim(context: Context, catAnim: Int = 0, resID: Int = 0) {
        // catAnim indexes both listPathFile and listMipmap before any branch runs. A shorter
        // listMipmap therefore throws even on ticks that only use the file path.
        val catFilePath: String = listPathFile[catAnim]
        val catYouliRes = listMipmap[catAnim]
        val views = RemoteViews(context.packageName, com.example.rensaro.R.layout.widget_small_miui)
        // The component name covers every placed instance of this provider through getAppWidgetIds
        // below, so all instances animate in step. With none placed, the id array is empty.
        val componentName = ComponentName(context, WidgetSmallMIUI::class.java)
        // The same isHome test selects the travel scene in updateStaticView. In that state the
        // frame comes from listMipmap as a drawable id instead of a decoded file.
        val goOut = itKitty?.catGoOutInfo?.isHome ?: false        //是否外出
        if (goOut) {
            views.setImageViewResource(com.example.rensaro.R.id.image_cat_10, catYouliRes)
        } else
            if (resID != 0) {
                views.setImageViewResource(com.example.rensaro.R.id.image_cat, resID)
            } else {
                Log.d("zdl", "===============猫咪图片=================" + catFilePath)
                // Each scene has its own cat ImageView. The scene value chosen here must match the
                // container updateStaticView made visible, or the frame lands on a hidden view.
                when (widgetBgNum) {
                    "7" -> {
                        // Scene "7" has one cat view per fitmentID. A fitmentID outside the four
                        // listed values, or a null itKitty, sets no image at all on this tick.
                        when (itKitty?.fitmentID) {
                            "10000" -> views.setImageViewBitmap(
                                com.example.rensaro.R.id.image_cat_7_10000,
                                BitmapLoader.decodeScaledBitmap(catFilePath, 0.6F)
                            )
                            "10001" -> views.setImageViewBitmap(
                                com.example.rensaro.R.id.image_cat_7_10001,
                                BitmapLoader.decodeScaledBitmap(catFilePath, 0.6F)
                            )
                            "10002" -> views.setImageViewBitmap(
                                com.example.rensaro.R.id.image_cat_7_10002,
                                BitmapLoader.decodeScaledBitmap(catFilePath, 0.6F)
                            )
                            "10003" -> views.setImageViewBitmap(
                                com.example.rensaro.R.id.image_cat_7_10003,
                                BitmapLoader.decodeScaledBitmap(catFilePath, 0.6F)
                            )
                        }
                    }
                    "8" -> {
                        // Frames are decoded at scale 0.6 on every tick, which produces a new
                        // bitmap every 300 ms that is parcelled to the host inside the
                        // RemoteViews.
                        views.setImageViewBitmap(com.example.rensaro.R.id.image_cat_8, BitmapLoader.decodeScaledBitmap(catFilePath, 0.6F))
                    }
                    "9" -> {
                        views.setImageViewBitmap(com.example.rensaro.R.id.image_cat_9, BitmapLoader.decodeScaledBitmap(catFilePath, 0.6F))
                    }
                    "14" -> {
                        views.setImageViewBitmap(com.example.rensaro.R.id.image_cat_14, BitmapLoader.decodeScaledBitmap(catFilePath, 0.6F))
                    }
                    "15" -> {
                        views.setImageViewBitmap(com.example.rensaro.R.id.image_cat_15, BitmapLoader.decodeScaledBitmap(catFilePath, 0.6F))
                    }
                    "16" -> {
                        views.setImageViewBitmap(com.example.rensaro.R.id.image_cat_16, BitmapLoader.decodeScaledBitmap(catFilePath, 0.6F))
                    }
                    "17" -> {
                        views.setImageViewBitmap(com.example.rensaro.R.id.image_cat_17, BitmapLoader.decodeScaledBitmap(catFilePath, 0.6F))
                    }
                    "18" -> {
                        views.setImageViewBitmap(com.example.rensaro.R.id.image_cat_18, BitmapLoader.decodeScaledBitmap(catFilePath, 0.6F))
                    }
                    "19" -> {
                        views.setImageViewBitmap(com.example.rensaro.R.id.image_cat_19, BitmapLoader.decodeScaledBitmap(catFilePath, 0.6F))
                    }
                    "20" -> {
                        views.setImageViewBitmap(com.example.rensaro.R.id.image_cat_20, BitmapLoader.decodeScaledBitmap(catFilePath, 0.6F))
                    }
                    else -> {
                        // Scenes "1" to "5", and any value not listed, fall here. Both the
                        // nest-variant view and the plain cat view receive the same frame. Which
                        // one is seen depends on the container updateStaticView made visible from
                        // actionName.
                        views.setImageViewBitmap(com.example.rensaro.R.id.image_cat_7_maomi1, BitmapLoader.decodeScaledBitmap(catFilePath, 0.6F))
                        views.setImageViewBitmap(com.example.rensaro.R.id.image_cat, BitmapLoader.decodeScaledBitmap(catFilePath, 0.6F))
                    }
                }
            }
        // Only the image set here is merged into the current layout, so the scene, stats and
        // click intents pushed by updateStaticView stay in place.
        val manager = AppWidgetManager.getInstance(context)
        manager.partiallyUpdateAppWidget(manager.getAppWidgetIds(componentName), views)
    }


    /**
     * 静态逻辑
     */
    private fun updateStaticView(context: Context) {
        // actionName is re-read with the same key and default as catState, so the nest-variant
        // choice follows SpUtils at the moment of drawing.
        actionName = SpUtils.getString("actionName", "zou_lu_dai_ji")
        // Unlike updateCatAnim, this RemoteViews is sent with updateAppWidget, which replaces the
        // whole widget content. Any view not touched below falls back to how the layout file
        // declares it.
        val views = RemoteViews(context.packageName, com.example.rensaro.R.layout.widget_small_miui)
        val componentName = ComponentName(context, WidgetSmallMIUI::class.java)
        /*默认背景*/
        views.setViewVisibility(com.example.rensaro.R.id.fl_normal, View.INVISIBLE)
        // All scene containers, scene groups and the away layout start hidden, so only the branch
        // chosen below makes anything visible. A new scene's container has to be added to this
        // list as well.
        views.setViewVisibility(com.example.rensaro.R.id.fl_normal_maomi1, View.INVISIBLE)
        views.setViewVisibility(com.example.rensaro.R.id.fl_normal_8, View.INVISIBLE)
        views.setViewVisibility(com.example.rensaro.R.id.fl_normal_9, View.INVISIBLE)
        views.setViewVisibility(com.example.rensaro.R.id.fl_normal_7_10000, View.INVISIBLE)
        views.setViewVisibility(com.example.rensaro.R.id.fl_normal_7_10001, View.INVISIBLE)
        views.setViewVisibility(com.example.rensaro.R.id.fl_normal_7_10002, View.INVISIBLE)
        views.setViewVisibility(com.example.rensaro.R.id.fl_normal_7_10003, View.INVISIBLE)
        views.setViewVisibility(com.example.rensaro.R.id.fl_normal_cat_10, View.INVISIBLE)
        views.setViewVisibility(com.example.rensaro.R.id.fl_normal_14, View.INVISIBLE)
        views.setViewVisibility(com.example.rensaro.R.id.fl_normal_15, View.INVISIBLE)
        views.setViewVisibility(com.example.rensaro.R.id.fl_normal_16, View.INVISIBLE)
        views.setViewVisibility(com.example.rensaro.R.id.fl_normal_17, View.INVISIBLE)
        views.setViewVisibility(com.example.rensaro.R.id.fl_normal_18, View.INVISIBLE)
        views.setViewVisibility(com.example.rensaro.R.id.fl_normal_19, View.INVISIBLE)
        views.setViewVisibility(com.example.rensaro.R.id.fl_normal_20, View.INVISIBLE)

        // The scene groups are shared between scenes. lv_changjing_3 serves "3" and "8";
        // lv_changjing_4 serves "4", "5" and "9"; lv_changjing_14 serves "14" and "15";
        // lv_changjing_17 serves "17" and "18"; and lv_changjing_19 serves "19" and "20".
        views.setViewVisibility(com.example.rensaro.R.id.lv_changjing_1, View.INVISIBLE)
        views.setViewVisibility(com.example.rensaro.R.id.lv_changjing_2, View.INVISIBLE)
        views.setViewVisibility(com.example.rensaro.R.id.lv_changjing_3, View.INVISIBLE)
        views.setViewVisibility(com.example.rensaro.R.id.lv_changjing_4, View.INVISIBLE)
        views.setViewVisibility(com.example.rensaro.R.id.lv_changjing_7, View.INVISIBLE)
        views.setViewVisibility(com.example.rensaro.R.id.layout_go_out, View.INVISIBLE)
        views.setViewVisibility(com.example.rensaro.R.id.fl_normal_10, View.INVISIBLE)
        views.setViewVisibility(com.example.rensaro.R.id.lv_changjing_14, View.INVISIBLE)
        views.setViewVisibility(com.example.rensaro.R.id.lv_changjing_16, View.INVISIBLE)
        views.setViewVisibility(com.example.rensaro.R.id.lv_changjing_17, View.INVISIBLE)
        views.setViewVisibility(com.example.rensaro.R.id.lv_changjing_19, View.INVISIBLE)
        // Every clickable container gets a PendingIntent from WidgetFunUtils.jumpAppActivity with
        // ACTIONTAB.JUMP, so a tap on any visible scene triggers the same intent.
        views.setOnClickPendingIntent(
            com.example.rensaro.R.id.lv_changjing_1,
            WidgetFunUtils.jumpAppActivity(
                context,
                ACTIONTAB.JUMP
            )
        )
        views.setOnClickPendingIntent(
            com.example.rensaro.R.id.lv_changjing_2,
            WidgetFunUtils.jumpAppActivity(
                context,
                ACTIONTAB.JUMP
            )
        )
        views.setOnClickPendingIntent(
            com.example.rensaro.R.id.lv_changjing_3,
            WidgetFunUtils.jumpAppActivity(
                context,
                ACTIONTAB.JUMP
            )
        )
        views.setOnClickPendingIntent(
            com.example.rensaro.R.id.lv_changjing_4,
            WidgetFunUtils.jumpAppActivity(
                context,
                ACTIONTAB.JUMP
            )
        )
        views.setOnClickPendingIntent(
            com.example.rensaro.R.id.layout_go_out,
            WidgetFunUtils.jumpAppActivity(
                context,
                ACTIONTAB.JUMP
            )
        )
        /* 点击猫咪打开APP */
        views.setOnClickPendingIntent(
            com.example.rensaro.R.id.image_cat,
            WidgetFunUtils.jumpAppActivity(context, ACTIONTAB.JUMP)
        )
        // Each of the four fitment containers of scene "7" needs its own handler, because only one
        // of them is shown at a time.
        views.setOnClickPendingIntent(
            com.example.rensaro.R.id.fl_normal_7_10000,
            WidgetFunUtils.jumpAppActivity(
                context,
                ACTIONTAB.JUMP
            )
        )
        views.setOnClickPendingIntent(
            com.example.rensaro.R.id.fl_normal_7_10001,
            WidgetFunUtils.jumpAppActivity(
                context,
                ACTIONTAB.JUMP
            )
        )
        views.setOnClickPendingIntent(
            com.example.rensaro.R.id.fl_normal_7_10002,
            WidgetFunUtils.jumpAppActivity(
                context,
                ACTIONTAB.JUMP
            )
        )
        views.setOnClickPendingIntent(
            com.example.rensaro.R.id.fl_normal_7_10003,
            WidgetFunUtils.jumpAppActivity(
                context,
                ACTIONTAB.JUMP
            )
        )
        views.setOnClickPendingIntent(
            com.example.rensaro.R.id.lv_changjing_7,
            WidgetFunUtils.jumpAppActivity(
                context,
                ACTIONTAB.JUMP
            )
        )
        // fl_normal_10 and fl_normal_cat_10 are the away-scene views made visible in the isHome
        // branch below.
        views.setOnClickPendingIntent(
            com.example.rensaro.R.id.fl_normal_10,
            WidgetFunUtils.jumpAppActivity(
                context,
                ACTIONTAB.JUMP
            )
        )
        views.setOnClickPendingIntent(
            com.example.rensaro.R.id.fl_normal_cat_10,
            WidgetFunUtils.jumpAppActivity(
                context,
                ACTIONTAB.JUMP
            )
        )
        views.setOnClickPendingIntent(
            com.example.rensaro.R.id.lv_changjing_14,
            WidgetFunUtils.jumpAppActivity(
                context,
                ACTIONTAB.JUMP
            )
        )
        views.setOnClickPendingIntent(
            com.example.rensaro.R.id.lv_changjing_16,
            WidgetFunUtils.jumpAppActivity(
                context,
                ACTIONTAB.JUMP
            )
        )
        views.setOnClickPendingIntent(
            com.example.rensaro.R.id.lv_changjing_17,
            WidgetFunUtils.jumpAppActivity(
                context,
                ACTIONTAB.JUMP
            )
        )
        views.setOnClickPendingIntent(
            com.example.rensaro.R.id.lv_changjing_19,
            WidgetFunUtils.jumpAppActivity(
                context,
                ACTIONTAB.JUMP
            )
        )

        // When DateUtils.getDateLong accepts homeTime, the scene is forced to "4", whose branch
        // draws the away card. This also changes the widgetBgNum field read by the animation
        // timer, which then places frames on the else-branch views of updateCatAnim.
        if (DateUtils.getDateLong(homeTime ?: "0")) {
            widgetBgNum = "4"
        }
        // widgetBean refers to the WidgetThemeBean object declaration. Its properties supply the
        // image file paths decoded for each scene below.
        val widgetBean = WidgetThemeBean
        widgetBean.sdFilePath

        // The travel background is chosen when isHome is true, the same test updateCatAnim uses.
        // In that case no scene branch runs and the scene containers stay hidden.
        val goOut = itKitty?.catGoOutInfo?.isHome ?: false        //是否外出
        if (goOut) { //外出
            val mapId = itKitty?.mapId
            // A mapId from 1 to 5 picks the matching icon. Null or any other id keeps
            // icon_mapid_0; for example, mapId 7 shows icon_mapid_0.
            var mapIdUrl = R.mipmap.icon_mapid_0        //只要不等于其他ID就显示主题
            when (mapId) {
                1 -> mapIdUrl = (R.mipmap.icon_mapid_1)
                2 -> mapIdUrl = (R.mipmap.icon_mapid_2)
                3 -> mapIdUrl = (R.mipmap.icon_mapid_3)
                4 -> mapIdUrl = (R.mipmap.icon_mapid_4)
                5 -> mapIdUrl = (R.mipmap.icon_mapid_5)
            }
            views.setViewVisibility(com.example.rensaro.R.id.fl_normal_10, View.VISIBLE)
            views.setViewVisibility(com.example.rensaro.R.id.fl_normal_cat_10, View.VISIBLE)
            views.setImageViewResource(com.example.rensaro.R.id.image_travel_bg, mapIdUrl)
        } else {
            // Each branch shows its container and group, then pushes furniture bitmaps at scale
            // 0.5 for scenes up to "9" and 0.6 from "14" on. A value with no branch, such as "6",
            // leaves every scene container hidden.
            when (widgetBgNum) {
                "1" -> {
                    // The maowo1 actions use a separate container. updateCatAnim writes each frame
                    // into both cat views, so whichever container is visible has the current
                    // frame.
                    if (actionName == "maowo1" || actionName == "maowo1_loop") {
                        views.setViewVisibility(com.example.rensaro.R.id.fl_normal_maomi1, View.VISIBLE)
                    } else {
                        views.setViewVisibility(com.example.rensaro.R.id.fl_normal, View.VISIBLE)
                    }
                    views.setViewVisibility(com.example.rensaro.R.id.lv_changjing_1, View.VISIBLE)
                    // Only "1" counts as full here; null or any other value shows the empty bowl.
                    if (foodState == "1") {
                        views.setImageViewBitmap(com.example.rensaro.R.id.image_fan_pen, BitmapLoader.decodeScaledBitmap(widgetBean.foodBowlFull, 0.5f))
                    } else {
                        views.setImageViewBitmap(com.example.rensaro.R.id.image_fan_pen, BitmapLoader.decodeScaledBitmap(widgetBean.foodBowlEmpty, 0.5f))
                    }
                    if (waterState == "1") {
                        views.setImageViewBitmap(com.example.rensaro.R.id.image_shui_pen, BitmapLoader.decodeScaledBitmap(widgetBean.waterBowlFull, 0.5f))
                    } else {
                        views.setImageViewBitmap(com.example.rensaro.R.id.image_shui_pen, BitmapLoader.decodeScaledBitmap(widgetBean.waterBowlEmpty, 0.5f))
                    }
                    views.setImageViewBitmap(com.example.rensaro.R.id.zhuozi_1, BitmapLoader.decodeScaledBitmap(widgetBean.tvDesk, 0.5f))
                    views.setImageViewBitmap(com.example.rensaro.R.id.img_maowo_ditan, BitmapLoader.decodeScaledBitmap(widgetBean.catNestCarpet, 0.5f))
                    views.setImageViewBitmap(com.example.rensaro.R.id.image_maowo, BitmapLoader.decodeScaledBitmap(widgetBean.catNest, 0.5f))
                    views.setImageViewBitmap(com.example.rensaro.R.id.img_qiang_1, BitmapLoader.decodeScaledBitmap(widgetBean.wallDay, 0.5f))
                    views.setImageViewBitmap(com.example.rensaro.R.id.img_di_1, BitmapLoader.decodeScaledBitmap(widgetBean.floorDay, 0.5f))
                }
                "2" -> {
                    views.setViewVisibility(com.example.rensaro.R.id.fl_normal, View.VISIBLE)
                    views.setViewVisibility(com.example.rensaro.R.id.lv_changjing_2, View.VISIBLE)
                    views.setImageViewBitmap(com.example.rensaro.R.id.img_shafa_ditan, BitmapLoader.decodeScaledBitmap(widgetBean.softCarpet, 0.5f))
                    views.setImageViewBitmap(com.example.rensaro.R.id.iamge_maoshipen, BitmapLoader.decodeScaledBitmap(widgetBean.litterBox, 0.5f))
                    views.setImageViewBitmap(com.example.rensaro.R.id.image_shafa, BitmapLoader.decodeScaledBitmap(widgetBean.soft, 0.5f))
                    views.setImageViewBitmap(com.example.rensaro.R.id.img_qiang_2, BitmapLoader.decodeScaledBitmap(widgetBean.wallDay, 0.5f))
                    views.setImageViewBitmap(com.example.rensaro.R.id.img_di_2, BitmapLoader.decodeScaledBitmap(widgetBean.floorDay, 0.5f))
                    // The stairs come from a bundled mipmap instead of a themed file path.
                    views.setImageViewResource(com.example.rensaro.R.id.img_louti, R.mipmap.stairs)
                    // One litter mark is shown per count. For example, 2 makes maoshi_1 and
                    // maoshi_2 visible and hides maoshi_3.
                    when (currentPoopsNumber) {
                        0 -> {
                            views.setViewVisibility(com.example.rensaro.R.id.maoshi_1, View.INVISIBLE)
                            views.setViewVisibility(com.example.rensaro.R.id.maoshi_2, View.INVISIBLE)
                            views.setViewVisibility(com.example.rensaro.R.id.maoshi_3, View.INVISIBLE)
                        }
                        1 -> {
                            views.setViewVisibility(com.example.rensaro.R.id.maoshi_1, View.VISIBLE)
                            views.setViewVisibility(com.example.rensaro.R.id.maoshi_2, View.INVISIBLE)
                            views.setViewVisibility(com.example.rensaro.R.id.maoshi_3, View.INVISIBLE)
                        }
                        2 -> {
                            views.setViewVisibility(com.example.rensaro.R.id.maoshi_1, View.VISIBLE)
                            views.setViewVisibility(com.example.rensaro.R.id.maoshi_2, View.VISIBLE)
                            views.setViewVisibility(com.example.rensaro.R.id.maoshi_3, View.INVISIBLE)
                        }
                        3 -> {
                            views.setViewVisibility(com.example.rensaro.R.id.maoshi_1, View.VISIBLE)
                            views.setViewVisibility(com.example.rensaro.R.id.maoshi_2, View.VISIBLE)
                            views.setViewVisibility(com.example.rensaro.R.id.maoshi_3, View.VISIBLE)
                        }
                    }
                }
                "3" -> {
                    views.setViewVisibility(com.example.rensaro.R.id.fl_normal, View.VISIBLE)
                    views.setViewVisibility(com.example.rensaro.R.id.lv_changjing_3, View.VISIBLE)
                    views.setImageViewBitmap(com.example.rensaro.R.id.zhuozi_3, BitmapLoader.decodeScaledBitmap(widgetBean.tvDesk, 0.5f))
                    views.setImageViewBitmap(com.example.rensaro.R.id.img_qiang_3, BitmapLoader.decodeScaledBitmap(widgetBean.wallDay_3_4, 0.5f))
                    views.setImageViewBitmap(com.example.rensaro.R.id.img_di_3, BitmapLoader.decodeScaledBitmap(widgetBean.floorDay_3_4, 0.5f))
                }
                "4" -> {
                    views.setViewVisibility(com.example.rensaro.R.id.fl_normal, View.VISIBLE)
                    views.setViewVisibility(com.example.rensaro.R.id.lv_changjing_4, View.VISIBLE)
                    // Scenes "4" and "5" share this layout and differ only in the window bitmap:
                    // open here, closed in "5".
                    views.setImageViewBitmap(com.example.rensaro.R.id.img_window_4, BitmapLoader.decodeScaledBitmap(widgetBean.windowOpen, 0.5f))
                    // When DateUtils.timeInterval() is true the night window image is used;
                    // otherwise the day image is used.
                    if (DateUtils.timeInterval()) {
                        views.setImageViewResource(com.example.rensaro.R.id.img_window_day_night, R.mipmap.window_night)
                    } else {
                        views.setImageViewResource(com.example.rensaro.R.id.img_window_day_night, R.mipmap.window_day)
                    }
                    views.setImageViewBitmap(com.example.rensaro.R.id.img_qiang_4, BitmapLoader.decodeScaledBitmap(widgetBean.wallDay_3_4, 0.5f))
                    views.setImageViewBitmap(com.example.rensaro.R.id.img_di_4, BitmapLoader.decodeScaledBitmap(widgetBean.floorDay_3_4, 0.5f))
                    // This is the same check that forced widgetBgNum to "4" above, so the away
                    // state reaches this block unless the isHome branch ran instead. The cat
                    // container, the status view and the fly views are hidden, and the away card
                    // is shown.
                    if (DateUtils.getDateLong(homeTime ?: "0")) { //外出
                        views.setViewVisibility(com.example.rensaro.R.id.fl_normal, View.INVISIBLE)
                        views.setViewVisibility(com.example.rensaro.R.id.image_status, View.INVISIBLE)
                        views.setViewVisibility(com.example.rensaro.R.id.fly1, View.INVISIBLE)
                        views.setViewVisibility(com.example.rensaro.R.id.fly2, View.INVISIBLE)
                        views.setViewVisibility(com.example.rensaro.R.id.layout_go_out, View.VISIBLE)
                        // homeTime is parsed as a Long for DateUtils.getDateFromTimeMillis. Null
                        // gives 0L, while a non-numeric string throws NumberFormatException out of
                        // updateStaticView.
                        views.setTextViewText(
                            com.example.rensaro.R.id.text_home_time,
                            "主人，我出去玩啦，约" + DateUtils.getDateFromTimeMillis(
                                homeTime?.toLong() ?: 0L
                            ) + "回家呦~喵~"
                        )
                    }
                }
                "5" -> {
                    views.setViewVisibility(com.example.rensaro.R.id.fl_normal, View.VISIBLE)
                    views.setViewVisibility(com.example.rensaro.R.id.lv_changjing_4, View.VISIBLE)
                    views.setImageViewBitmap(com.example.rensaro.R.id.img_window_4, BitmapLoader.decodeScaledBitmap(widgetBean.windowClose, 0.5f))
                    if (DateUtils.timeInterval()) {
                        views.setImageViewResource(com.example.rensaro.R.id.img_window_day_night, R.mipmap.window_night)
                    } else {
                        views.setImageViewResource(com.example.rensaro.R.id.img_window_day_night, R.mipmap.window_day)
                    }
                    views.setImageViewBitmap(com.example.rensaro.R.id.img_qiang_4, BitmapLoader.decodeScaledBitmap(widgetBean.wallDay_3_4, 0.5f))
                    views.setImageViewBitmap(com.example.rensaro.R.id.img_di_4, BitmapLoader.decodeScaledBitmap(widgetBean.floorDay_3_4, 0.5f))
                }
                "7" -> {
                    // Only one fitment container is made visible. A fitmentID outside the four
                    // values leaves the scene with just its shared group visible.
                    when (itKitty?.fitmentID) {
                        "10000" -> views.setViewVisibility(com.example.rensaro.R.id.fl_normal_7_10000, View.VISIBLE)
                        "10001" -> views.setViewVisibility(com.example.rensaro.R.id.fl_normal_7_10001, View.VISIBLE)
                        "10002" -> views.setViewVisibility(com.example.rensaro.R.id.fl_normal_7_10002, View.VISIBLE)
                        "10003" -> views.setViewVisibility(com.example.rensaro.R.id.fl_normal_7_10003, View.VISIBLE)
                    }
                    views.setViewVisibility(com.example.rensaro.R.id.lv_changjing_7, View.VISIBLE)
                    views.setImageViewBitmap(com.example.rensaro.R.id.image_cat_rack, BitmapLoader.decodeScaledBitmap(widgetBean.catRack, 0.5f))
                    views.setImageViewBitmap(com.example.rensaro.R.id.img_qiang_7, BitmapLoader.decodeScaledBitmap(widgetBean.wallDay_3_4, 0.5f))
                    views.setImageViewBitmap(com.example.rensaro.R.id.img_di_7, BitmapLoader.decodeScaledBitmap(widgetBean.floorDay_3_4, 0.5f))
                }
                "8" -> {
                    // Scene "8" reuses the scene "3" group and furniture but uses its own
                    // container, fl_normal_8.
                    views.setViewVisibility(com.example.rensaro.R.id.fl_normal_8, View.VISIBLE)
                    views.setViewVisibility(com.example.rensaro.R.id.lv_changjing_3, View.VISIBLE)
                    views.setImageViewBitmap(com.example.rensaro.R.id.zhuozi_3, BitmapLoader.decodeScaledBitmap(widgetBean.tvDesk, 0.5f))
                    views.setImageViewBitmap(com.example.rensaro.R.id.img_qiang_3, BitmapLoader.decodeScaledBitmap(widgetBean.wallDay_3_4, 0.5f))
                    views.setImageViewBitmap(com.example.rensaro.R.id.img_di_3, BitmapLoader.decodeScaledBitmap(widgetBean.floorDay_3_4, 0.5f))
                }
                "9" -> {
                    views.setViewVisibility(com.example.rensaro.R.id.fl_normal_9, View.VISIBLE)
                    views.setViewVisibility(com.example.rensaro.R.id.lv_changjing_4, View.VISIBLE)
                    // The window follows isOpenWindow. Both null and false pick the closed window,
                    // because the test compares with true.
                    views.setImageViewBitmap(
                        com.example.rensaro.R.id.img_window_4, BitmapLoader.decodeScaledBitmap(
                            if (itKitty?.isOpenWindow == true) widgetBean.windowOpen else widgetBean.windowClose, 0.5f
                        )
                    )
                    if (DateUtils.timeInterval()) {
                        views.setImageViewResource(com.example.rensaro.R.id.img_window_day_night, R.mipmap.window_night)
                    } else {
                        views.setImageViewResource(com.example.rensaro.R.id.img_window_day_night, R.mipmap.window_day)
                    }
                    views.setImageViewBitmap(com.example.rensaro.R.id.img_qiang_4, BitmapLoader.decodeScaledBitmap(widgetBean.wallDay_3_4, 0.5f))
                    views.setImageViewBitmap(com.example.rensaro.R.id.img_di_4, BitmapLoader.decodeScaledBitmap(widgetBean.floorDay_3_4, 0.5f))
                }
                "14" -> {
                    // Scenes "14" and "15" share the group lv_changjing_14. "14" shows the fish
                    // tank, while "15" hides it and adds the tank carpet.
                    views.setViewVisibility(com.example.rensaro.R.id.fl_normal_14, View.VISIBLE)
                    views.setViewVisibility(com.example.rensaro.R.id.lv_changjing_14, View.VISIBLE)
                    views.setViewVisibility(com.example.rensaro.R.id.image_fishtank, View.VISIBLE)
                    // Unlike scene "1", the test here is against "0". Only "0" means empty, so
                    // null, "1" or any other value shows the full bowl.
                    if (foodState == "0") {
                        views.setImageViewBitmap(
                            com.example.rensaro.R.id.image_fan_pen_14, BitmapLoader.decodeScaledBitmap(
                                widgetBean.foodBowlEmpty,
                                0.6f
                            )
                        )
                    } else {
                        views.setImageViewBitmap(
                            com.example.rensaro.R.id.image_fan_pen_14, BitmapLoader.decodeScaledBitmap(
                                widgetBean.foodBowlFull,
                                0.6f
                            )
                        )
                    }
                    if (waterState == "0") {
                        views.setImageViewBitmap(
                            com.example.rensaro.R.id.image_shui_pen_14, BitmapLoader.decodeScaledBitmap(
                                widgetBean.waterBowlEmpty,
                                0.6f
                            )
                        )
                    } else {
                        views.setImageViewBitmap(
                            com.example.rensaro.R.id.image_shui_pen_14, BitmapLoader.decodeScaledBitmap(
                                widgetBean.waterBowlFull,
                                0.6f
                            )
                        )
                    }
                    views.setImageViewBitmap(com.example.rensaro.R.id.img_qiang_14, BitmapLoader.decodeScaledBitmap(widgetBean.wall_day_two, 0.6f))
                    views.setImageViewBitmap(com.example.rensaro.R.id.img_di_14, BitmapLoader.decodeScaledBitmap(widgetBean.floor_day_3_4_two, 0.6f))
                    views.setImageViewBitmap(com.example.rensaro.R.id.image_fishtank, BitmapLoader.decodeScaledBitmap(widgetBean.fishtank, 0.6f))
                }
                "15" -> {
                    views.setViewVisibility(com.example.rensaro.R.id.fl_normal_15, View.VISIBLE)
                    views.setViewVisibility(com.example.rensaro.R.id.lv_changjing_14, View.VISIBLE)
                    views.setViewVisibility(com.example.rensaro.R.id.image_fishtank, View.INVISIBLE)
                    if (foodState == "0") {
                        views.setImageViewBitmap(
                            com.example.rensaro.R.id.image_fan_pen_14, BitmapLoader.decodeScaledBitmap(
                                widgetBean.foodBowlEmpty,
                                0.6f
                            )
                        )
                    } else {
                        views.setImageViewBitmap(
                            com.example.rensaro.R.id.image_fan_pen_14, BitmapLoader.decodeScaledBitmap(
                                widgetBean.foodBowlFull,
                                0.6f
                            )
                        )
                    }
                    if (waterState == "0") {
                        views.setImageViewBitmap(
                            com.example.rensaro.R.id.image_shui_pen_14, BitmapLoader.decodeScaledBitmap(
                                widgetBean.waterBowlEmpty,
                                0.6f
                            )
                        )
                    } else {
                        views.setImageViewBitmap(
                            com.example.rensaro.R.id.image_shui_pen_14, BitmapLoader.decodeScaledBitmap(
                                widgetBean.waterBowlFull,
                                0.6f
                            )
                        )
                    }
                    views.setImageViewBitmap(com.example.rensaro.R.id.img_qiang_14, BitmapLoader.decodeScaledBitmap(widgetBean.wall_day_two, 0.6f))
                    views.setImageViewBitmap(com.example.rensaro.R.id.img_di_14, BitmapLoader.decodeScaledBitmap(widgetBean.floor_day_3_4_two, 0.6f))
                    views.setImageViewBitmap(com.example.rensaro.R.id.image_fishtank, BitmapLoader.decodeScaledBitmap(widgetBean.fishtank, 0.6f))
                    views.setImageViewBitmap(com.example.rensaro.R.id.image_fish_tank_carpet, BitmapLoader.decodeScaledBitmap(widgetBean.fish_tank_carpet, 0.6f))
                }
                "16" -> {
                    // Scene "16" draws the wall, curtain and floor, then a window image chosen by
                    // DateUtils.timeInterval().
                    views.setViewVisibility(com.example.rensaro.R.id.fl_normal_16, View.VISIBLE)
                    views.setViewVisibility(com.example.rensaro.R.id.lv_changjing_16, View.VISIBLE)
                    views.setImageViewBitmap(com.example.rensaro.R.id.img_qiang_16, BitmapLoader.decodeScaledBitmap(widgetBean.wall_day_3_4_two, 0.6f))
                    views.setImageViewBitmap(com.example.rensaro.R.id.img_chuanghu_16, BitmapLoader.decodeScaledBitmap(widgetBean.curtain, 0.6f))
                    views.setImageViewBitmap(com.example.rensaro.R.id.img_di_16, BitmapLoader.decodeScaledBitmap(widgetBean.floor_day_two, 0.6f))
                    if (DateUtils.timeInterval()) {
                        views.setImageViewResource(com.example.rensaro.R.id.image_window_day, R.mipmap.icon_window_night_2)
                    } else {
                        views.setImageViewResource(com.example.rensaro.R.id.img_window_day_night, R.mipmap.icon_window_day_2)
                    }
                }
                "17" -> {
                    // Scenes "17" and "18" push identical bitmaps into the group lv_changjing_17.
                    // They differ only in which container is shown, fl_normal_17 or fl_normal_18.
                    views.setViewVisibility(com.example.rensaro.R.id.fl_normal_17, View.VISIBLE)
                    views.setViewVisibility(com.example.rensaro.R.id.lv_changjing_17, View.VISIBLE)
                    views.setImageViewBitmap(com.example.rensaro.R.id.image_bed_carpet_17, BitmapLoader.decodeScaledBitmap(widgetBean.bed_carpet, 0.6f))
                    views.setImageViewBitmap(com.example.rensaro.R.id.image_bed_17, BitmapLoader.decodeScaledBitmap(widgetBean.bed, 0.6f))
                    views.setImageViewBitmap(com.example.rensaro.R.id.img_qiang_17, BitmapLoader.decodeScaledBitmap(widgetBean.wall_day_3_4_two, 0.6f))
                    views.setImageViewBitmap(com.example.rensaro.R.id.img_di_17, BitmapLoader.decodeScaledBitmap(widgetBean.floor_day_3_4_two, 0.6f))
                    views.setImageViewBitmap(com.example.rensaro.R.id.image_runing, BitmapLoader.decodeScaledBitmap(widgetBean.running, 0.6f))
                }
                "18" -> {
                    views.setViewVisibility(com.example.rensaro.R.id.fl_normal_18, View.VISIBLE)
                    views.setViewVisibility(com.example.rensaro.R.id.lv_changjing_17, View.VISIBLE)
                    views.setImageViewBitmap(com.example.rensaro.R.id.image_bed_carpet_17, BitmapLoader.decodeScaledBitmap(widgetBean.bed_carpet, 0.6f))
                    views.setImageViewBitmap(com.example.rensaro.R.id.image_bed_17, BitmapLoader.decodeScaledBitmap(widgetBean.bed, 0.6f))
                    views.setImageViewBitmap(com.example.rensaro.R.id.img_qiang_17, BitmapLoader.decodeScaledBitmap(widgetBean.wall_day_3_4_two, 0.6f))
                    views.setImageViewBitmap(com.example.rensaro.R.id.img_di_17, BitmapLoader.decodeScaledBitmap(widgetBean.floor_day_3_4_two, 0.6f))
                    views.setImageViewBitmap(com.example.rensaro.R.id.image_runing, BitmapLoader.decodeScaledBitmap(widgetBean.running, 0.6f))
                }
                "19" -> {
                    // Scenes "19" and "20" share the group lv_changjing_19 and the maoshi_*_19
                    // marks. "20" swaps in wall_day_big_two and floor_day_two.
                    views.setViewVisibility(com.example.rensaro.R.id.fl_normal_19, View.VISIBLE)
                    views.setViewVisibility(com.example.rensaro.R.id.lv_changjing_19, View.VISIBLE)
                    views.setImageViewBitmap(com.example.rensaro.R.id.image_bed_carpet, BitmapLoader.decodeScaledBitmap(widgetBean.bed_carpet, 0.6f))
                    views.setImageViewBitmap(com.example.rensaro.R.id.img_qiang_19, BitmapLoader.decodeScaledBitmap(widgetBean.wall_day_3_4_two, 0.6f))
                    views.setImageViewBitmap(com.example.rensaro.R.id.img_di_19, BitmapLoader.decodeScaledBitmap(widgetBean.floor_day_3_4_two, 0.6f))
                    views.setImageViewBitmap(com.example.rensaro.R.id.iamge_maoshipen_19, BitmapLoader.decodeScaledBitmap(widgetBean.litterBox, 0.6f))
                    views.setImageViewBitmap(com.example.rensaro.R.id.image_bed, BitmapLoader.decodeScaledBitmap(widgetBean.bed, 0.6f))
                    // Follows the same count rule as scene "2", applied to this group's own three
                    // marks.
                    when (currentPoopsNumber) {
                        0 -> {
                            views.setViewVisibility(com.example.rensaro.R.id.maoshi_1_19, View.INVISIBLE)
                            views.setViewVisibility(com.example.rensaro.R.id.maoshi_2_19, View.INVISIBLE)
                            views.setViewVisibility(com.example.rensaro.R.id.maoshi_3_19, View.INVISIBLE)
                        }
                        1 -> {
                            views.setViewVisibility(com.example.rensaro.R.id.maoshi_1_19, View.VISIBLE)
                            views.setViewVisibility(com.example.rensaro.R.id.maoshi_2_19, View.INVISIBLE)
                            views.setViewVisibility(com.example.rensaro.R.id.maoshi_3_19, View.INVISIBLE)
                        }
                        2 -> {
                            views.setViewVisibility(com.example.rensaro.R.id.maoshi_1_19, View.VISIBLE)
                            views.setViewVisibility(com.example.rensaro.R.id.maoshi_2_19, View.VISIBLE)
                            views.setViewVisibility(com.example.rensaro.R.id.maoshi_3_19, View.INVISIBLE)
                        }
                        3 -> {
                            views.setViewVisibility(com.example.rensaro.R.id.maoshi_1_19, View.VISIBLE)
                            views.setViewVisibility(com.example.rensaro.R.id.maoshi_2_19, View.VISIBLE)
                            views.setViewVisibility(com.example.rensaro.R.id.maoshi_3_19, View.VISIBLE)
                        }
                    }
                }

                "20" -> {
                    views.setViewVisibility(com.example.rensaro.R.id.fl_normal_20, View.VISIBLE)
                    views.setViewVisibility(com.example.rensaro.R.id.lv_changjing_19, View.VISIBLE)
                    views.setImageViewBitmap(com.example.rensaro.R.id.image_bed_carpet, BitmapLoader.decodeScaledBitmap(widgetBean.bed_carpet, 0.6f))
                    views.setImageViewBitmap(com.example.rensaro.R.id.img_qiang_19, BitmapLoader.decodeScaledBitmap(widgetBean.wall_day_big_two, 0.6f))
                    views.setImageViewBitmap(com.example.rensaro.R.id.img_di_19, BitmapLoader.decodeScaledBitmap(widgetBean.floor_day_two, 0.6f))
                    views.setImageViewBitmap(com.example.rensaro.R.id.iamge_maoshipen_19, BitmapLoader.decodeScaledBitmap(widgetBean.litterBox, 0.6f))
                    views.setImageViewBitmap(com.example.rensaro.R.id.image_bed, BitmapLoader.decodeScaledBitmap(widgetBean.bed, 0.6f))
                    when (currentPoopsNumber) {
                        0 -> {
                            views.setViewVisibility(com.example.rensaro.R.id.maoshi_1_19, View.INVISIBLE)
                            views.setViewVisibility(com.example.rensaro.R.id.maoshi_2_19, View.INVISIBLE)
                            views.setViewVisibility(com.example.rensaro.R.id.maoshi_3_19, View.INVISIBLE)
                        }
                        1 -> {
                            views.setViewVisibility(com.example.rensaro.R.id.maoshi_1_19, View.VISIBLE)
                            views.setViewVisibility(com.example.rensaro.R.id.maoshi_2_19, View.INVISIBLE)
                            views.setViewVisibility(com.example.rensaro.R.id.maoshi_3_19, View.INVISIBLE)
                        }
                        2 -> {
                            views.setViewVisibility(com.example.rensaro.R.id.maoshi_1_19, View.VISIBLE)
                            views.setViewVisibility(com.example.rensaro.R.id.maoshi_2_19, View.VISIBLE)
                            views.setViewVisibility(com.example.rensaro.R.id.maoshi_3_19, View.INVISIBLE)
                        }
                        3 -> {
                            views.setViewVisibility(com.example.rensaro.R.id.maoshi_1_19, View.VISIBLE)
                            views.setViewVisibility(com.example.rensaro.R.id.maoshi_2_19, View.VISIBLE)
                            views.setViewVisibility(com.example.rensaro.R.id.maoshi_3_19, View.VISIBLE)
                        }
                    }
                }
            }
        }

        /* 设置猫咪四项属性 */
        views.setTextViewText(com.example.rensaro.R.id.text_bathe_small, (cleanPercentage * 100).toInt().toString())
        // Each stat is the fraction times 100, truncated toward zero and not clamped. For example,
        // 0.875f shows "87" and 1.2f shows "120".
        views.setTextViewText(com.example.rensaro.R.id.text_mood_small, (moodPercentage * 100).toInt().toString())
        views.setTextViewText(com.example.rensaro.R.id.text_food_small, (foodPercentage * 100).toInt().toString())
        views.setTextViewText(com.example.rensaro.R.id.text_water_small, (waterPercentage * 100).toInt().toString())
        // The age text joins the user_age string, a colon and a line break, the result of
        // DateUtils.getOldContrastNew on birthDate, and the text_day string.
        views.setTextViewText(com.example.rensaro.R.id.ageText,
            context.resources.getString(R.string.user_age) + ":\n" + age.let { DateUtils.getOldContrastNew(it) } + context.resources.getString(
                com.example.rensaro.R.string.text_day
            ))

        // When homeTime is not accepted as away, the cat view is shown and the fly overlays follow
        // bathDecrementStage. When it is accepted, none of this runs, and these views keep the
        // visibility the layout declares.
        if (!DateUtils.getDateLong(homeTime?:"0")) {                                 //不是外出
            views.setViewVisibility(com.example.rensaro.R.id.layout_go_out, View.INVISIBLE)
            views.setViewVisibility(com.example.rensaro.R.id.image_cat, View.VISIBLE)
            // Stage 2 shows fly1 for the current scene, and stage 3 adds fly2 in every scene
            // except "7". Any other stage, null included, goes to the branch that hides them.
            when (bathDecrementStage) {
                2 -> {
                    // The scene and fitmentID selection mirrors updateCatAnim, so the overlay
                    // appears in the same container as the cat frame.
                    when (widgetBgNum) {
                        "7" -> {
                            when (itKitty?.fitmentID) {
                                "10000" -> views.setViewVisibility(com.example.rensaro.R.id.fly1_7_10000, View.VISIBLE)
                                "10001" -> views.setViewVisibility(com.example.rensaro.R.id.fly1_7_10001, View.VISIBLE)
                                "10002" -> views.setViewVisibility(com.example.rensaro.R.id.fly1_7_10002, View.VISIBLE)
                                "10003" -> views.setViewVisibility(com.example.rensaro.R.id.fly1_7_10003, View.VISIBLE)
                            }
                        }
                        "8" -> views.setViewVisibility(com.example.rensaro.R.id.fly1_8, View.VISIBLE)
                        "9" -> views.setViewVisibility(com.example.rensaro.R.id.fly1_9, View.VISIBLE)
                        "14" -> views.setViewVisibility(com.example.rensaro.R.id.fly1_14, View.VISIBLE)
                        "15" -> views.setViewVisibility(com.example.rensaro.R.id.fly1_15, View.VISIBLE)
                        "16" -> views.setViewVisibility(com.example.rensaro.R.id.fly1_16, View.VISIBLE)
                        "17" -> views.setViewVisibility(com.example.rensaro.R.id.fly1_17, View.VISIBLE)
                        "18" -> views.setViewVisibility(com.example.rensaro.R.id.fly1_18, View.VISIBLE)
                        "19" -> views.setViewVisibility(com.example.rensaro.R.id.fly1_19, View.VISIBLE)
                        "20" -> views.setViewVisibility(com.example.rensaro.R.id.fly1_20, View.VISIBLE)
                        else -> {
                            // Scenes "1" to "5", and values with no branch, land here and follow
                            // the same maowo1 test as the scene "1" container.
                            if (actionName == "maowo1" || actionName == "maowo1_loop") {
                                views.setViewVisibility(com.example.rensaro.R.id.fly1_7_maomi1, View.VISIBLE)
                            } else {
                                views.setViewVisibility(com.example.rensaro.R.id.fly1, View.VISIBLE)
                            }
                        }
                    }
                }
                3 -> {
                    when (widgetBgNum) {
                        "7" -> {
                            when (itKitty?.fitmentID) {
                                "10000" -> {
                                    views.setViewVisibility(com.example.rensaro.R.id.fly1_7_10000, View.VISIBLE)
                                    views.setViewVisibility(com.example.rensaro.R.id.fly1_7_10000, View.VISIBLE)
                                }
                                "10001" -> {
                                    views.setViewVisibility(com.example.rensaro.R.id.fly1_7_10001, View.VISIBLE)
                                    views.setViewVisibility(com.example.rensaro.R.id.fly1_7_10001, View.VISIBLE)
                                }
                                "10002" -> {
                                    views.setViewVisibility(com.example.rensaro.R.id.fly1_7_10002, View.VISIBLE)
                                    views.setViewVisibility(com.example.rensaro.R.id.fly1_7_10002, View.VISIBLE)
                                }
                                "10003" -> {
                                    views.setViewVisibility(com.example.rensaro.R.id.fly1_7_10003, View.VISIBLE)
                                    views.setViewVisibility(com.example.rensaro.R.id.fly1_7_10003, View.VISIBLE)
                                }
                            }
                        }
                        "8" -> {
                            views.setViewVisibility(com.example.rensaro.R.id.fly1_8, View.VISIBLE)
                            views.setViewVisibility(com.example.rensaro.R.id.fly2_8, View.VISIBLE)
                        }
                        "9" -> {
                            views.setViewVisibility(com.example.rensaro.R.id.fly1_9, View.VISIBLE)
                            views.setViewVisibility(com.example.rensaro.R.id.fly2_9, View.VISIBLE)
                        }
                        "14" -> {
                            views.setViewVisibility(com.example.rensaro.R.id.fly1_14, View.VISIBLE)
                            views.setViewVisibility(com.example.rensaro.R.id.fly2_14, View.VISIBLE)
                        }
                        "15" -> {
                            views.setViewVisibility(com.example.rensaro.R.id.fly1_15, View.VISIBLE)
                            views.setViewVisibility(com.example.rensaro.R.id.fly2_15, View.VISIBLE)
                        }
                        "16" -> {
                            views.setViewVisibility(com.example.rensaro.R.id.fly1_16, View.VISIBLE)
                            views.setViewVisibility(com.example.rensaro.R.id.fly2_16, View.VISIBLE)
                        }
                        "17" -> {
                            views.setViewVisibility(com.example.rensaro.R.id.fly1_17, View.VISIBLE)
                            views.setViewVisibility(com.example.rensaro.R.id.fly2_17, View.VISIBLE)
                        }
                        "18" -> {
                            views.setViewVisibility(com.example.rensaro.R.id.fly1_18, View.VISIBLE)
                            views.setViewVisibility(com.example.rensaro.R.id.fly2_18, View.VISIBLE)
                        }
                        "19" -> {
                            views.setViewVisibility(com.example.rensaro.R.id.fly1_19, View.VISIBLE)
                            views.setViewVisibility(com.example.rensaro.R.id.fly2_19, View.VISIBLE)
                        }
                        "20" -> {
                            views.setViewVisibility(com.example.rensaro.R.id.fly1_20, View.VISIBLE)
                            views.setViewVisibility(com.example.rensaro.R.id.fly2_20, View.VISIBLE)
                        }
                        else -> {
                            if (actionName == "maowo1" || actionName == "maowo1_loop") {
                                views.setViewVisibility(com.example.rensaro.R.id.fly1_7_maomi1, View.VISIBLE)
                                views.setViewVisibility(com.example.rensaro.R.id.fly2_7_maomi1, View.VISIBLE)
                            } else {
                                views.setViewVisibility(com.example.rensaro.R.id.fly1, View.VISIBLE)
                                views.setViewVisibility(com.example.rensaro.R.id.fly2, View.VISIBLE)
                            }
                        }
                    }
                }
                else -> {
                    // Every fly overlay that the stage 2 and stage 3 branches can show is hidden
                    // here.
                    views.setViewVisibility(com.example.rensaro.R.id.fly1_7_10000, View.INVISIBLE)
                    views.setViewVisibility(com.example.rensaro.R.id.fly1_7_10000, View.INVISIBLE)
                    views.setViewVisibility(com.example.rensaro.R.id.fly1_7_10001, View.INVISIBLE)
                    views.setViewVisibility(com.example.rensaro.R.id.fly1_7_10001, View.INVISIBLE)
                    views.setViewVisibility(com.example.rensaro.R.id.fly1_7_10002, View.INVISIBLE)
                    views.setViewVisibility(com.example.rensaro.R.id.fly1_7_10002, View.INVISIBLE)
                    views.setViewVisibility(com.example.rensaro.R.id.fly1_7_10003, View.INVISIBLE)
                    views.setViewVisibility(com.example.rensaro.R.id.fly1_7_10003, View.INVISIBLE)
                    views.setViewVisibility(com.example.rensaro.R.id.fly1_8, View.INVISIBLE)
                    views.setViewVisibility(com.example.rensaro.R.id.fly2_8, View.INVISIBLE)
                    views.setViewVisibility(com.example.rensaro.R.id.fly1_9, View.INVISIBLE)
                    views.setViewVisibility(com.example.rensaro.R.id.fly2_9, View.INVISIBLE)
                    views.setViewVisibility(com.example.rensaro.R.id.fly1_7_maomi1, View.INVISIBLE)
                    views.setViewVisibility(com.example.rensaro.R.id.fly2_7_maomi1, View.INVISIBLE)
                    views.setViewVisibility(com.example.rensaro.R.id.fly1, View.INVISIBLE)
                    views.setViewVisibility(com.example.rensaro.R.id.fly2, View.INVISIBLE)
                    views.setViewVisibility(com.example.rensaro.R.id.fly1_14, View.INVISIBLE)
                    views.setViewVisibility(com.example.rensaro.R.id.fly2_14, View.INVISIBLE)
                    views.setViewVisibility(com.example.rensaro.R.id.fly1_15, View.INVISIBLE)
                    views.setViewVisibility(com.example.rensaro.R.id.fly2_15, View.INVISIBLE)
                    views.setViewVisibility(com.example.rensaro.R.id.fly1_16, View.INVISIBLE)
                    views.setViewVisibility(com.example.rensaro.R.id.fly2_16, View.INVISIBLE)
                    views.setViewVisibility(com.example.rensaro.R.id.fly1_17, View.INVISIBLE)
                    views.setViewVisibility(com.example.rensaro.R.id.fly2_17, View.INVISIBLE)
                    views.setViewVisibility(com.example.rensaro.R.id.fly1_18, View.INVISIBLE)
                    views.setViewVisibility(com.example.rensaro.R.id.fly2_18, View.INVISIBLE)
                    views.setViewVisibility(com.example.rensaro.R.id.fly1_19, View.INVISIBLE)
                    views.setViewVisibility(com.example.rensaro.R.id.fly2_19, View.INVISIBLE)
                    views.setViewVisibility(com.example.rensaro.R.id.fly1_20, View.INVISIBLE)
                    views.setViewVisibility(com.example.rensaro.R.id.fly2_20, View.INVISIBLE)
                }
            }
            // The status images of all scenes are hidden whenever the cat is drawn as not away.
            views.setViewVisibility(com.example.rensaro.R.id.image_status, View.INVISIBLE)
            views.setViewVisibility(com.example.rensaro.R.id.image_status_8, View.INVISIBLE)
            views.setViewVisibility(com.example.rensaro.R.id.image_status_9, View.INVISIBLE)
            views.setViewVisibility(com.example.rensaro.R.id.image_status_7_maomi1, View.INVISIBLE)
            views.setViewVisibility(com.example.rensaro.R.id.image_status_7_10003, View.INVISIBLE)
            views.setViewVisibility(com.example.rensaro.R.id.image_status_7_10002, View.INVISIBLE)
            views.setViewVisibility(com.example.rensaro.R.id.image_status_7_10001, View.INVISIBLE)
            views.setViewVisibility(com.example.rensaro.R.id.image_status_7_10000, View.INVISIBLE)
            views.setViewVisibility(com.example.rensaro.R.id.image_status_14, View.INVISIBLE)
            views.setViewVisibility(com.example.rensaro.R.id.image_status_15, View.INVISIBLE)
            views.setViewVisibility(com.example.rensaro.R.id.image_status_16, View.INVISIBLE)
            views.setViewVisibility(com.example.rensaro.R.id.image_status_17, View.INVISIBLE)
            views.setViewVisibility(com.example.rensaro.R.id.image_status_18, View.INVISIBLE)
            views.setViewVisibility(com.example.rensaro.R.id.image_status_19, View.INVISIBLE)
            views.setViewVisibility(com.example.rensaro.R.id.image_status_20, View.INVISIBLE)
        }
        // Replaces the content of every instance of this provider with the RemoteViews built
        // above. Timer frames then merge into this layout through partial updates.
        AppWidgetManager.getInstance(context).updateAppWidget(componentName, views)
    }


    /**
     * 定时更新组件：
     * 没有资源路径时显示默认界面；
     * 否则更新猫咪状态、启动猫咪动画并刷新静态界面
     */
    private fun updateWidgetPeriodic(intent: Intent?) {
        // The stored "sdcard" string decides between a placeholder and the full draw. Its text is
        // not otherwise used here, and an empty value selects the placeholder.
        val sdfile = SpUtils.getString("sdcard", "")
        if (sdfile.length == 0) {
            // In the placeholder, only scene group 1 is shown, the cat image is hidden, and every
            // stat and the age read "--". No animation timer is started on this path.
            val views = RemoteViews(context.packageName, com.example.rensaro.R.layout.widget_small_miui)
            val componentName = ComponentName(context, WidgetSmallMIUI::class.java)
            views.setViewVisibility(com.example.rensaro.R.id.lv_changjing_1, View.VISIBLE)
            views.setViewVisibility(com.example.rensaro.R.id.lv_changjing_2, View.INVISIBLE)
            views.setViewVisibility(com.example.rensaro.R.id.lv_changjing_3, View.INVISIBLE)
            views.setViewVisibility(com.example.rensaro.R.id.lv_changjing_4, View.INVISIBLE)
            views.setViewVisibility(com.example.rensaro.R.id.layout_go_out, View.INVISIBLE)
            views.setViewVisibility(com.example.rensaro.R.id.image_cat, View.INVISIBLE)
            views.setTextViewText(com.example.rensaro.R.id.text_bathe_small, "--")
            views.setTextViewText(com.example.rensaro.R.id.text_mood_small, "--")
            views.setTextViewText(com.example.rensaro.R.id.text_food_small, "--")
            views.setTextViewText(com.example.rensaro.R.id.text_water_small, "--")
            views.setTextViewText(com.example.rensaro.R.id.ageText,
                context.resources.getString(R.string.user_age) + ":\n--" + context.resources.getString(
                    com.example.rensaro.R.string.text_day
                ))
            AppWidgetManager.getInstance(context).updateAppWidget(componentName, views)
        } else {
            // The order matters. catState fills the lists and scene fields, updateCatAnimByTimer
            // needs listPathFile to decide whether to schedule, and updateStaticView pushes the
            // full layout that the frames merge into.
            catState(intent)
            updateCatAnimByTimer()
            updateStaticView(context)
        }
    }

    /**
     * Loads the scene, action and cat data from SpUtils into the fields. For sync broadcasts it
     * also queues the feed animation; otherwise it may advance the cat's attributes, at most once
     * every eight minutes.
     */
    fun catState(intent: Intent?){
        widgetBgNum = SpUtils.getString("widgetBgNum", "1")
        actionName = SpUtils.getString("actionName", "zou_lu_dai_ji")
        // Cleared before parsing, so a record that yields null leaves no stale frames and
        // updateCatAnimByTimer schedules nothing.
        listPathFile.clear()
        var kittyJson = SpUtils.getString("kitty", "")

        // A null result skips everything below, leaving the remaining fields as initialized.
        // Malformed JSON makes Gson throw out of catState instead.
        val kitty: Kitty? = GsonUtils.getInstance().getGson().fromJson(kittyJson,Kitty::class.java)
        if (null != kitty){
            itKitty = kitty
            // Sync broadcasts queue a one-off sequence into animationList for the timer and skip
            // the periodic attribute update.
            if (intent?.action == "rensaro.appwidget.action.FOOD_SYNC" || intent?.action == "rensaro.appwidget.action.WATER_SYNC"  || intent?.action == "rensaro.appwidget.action.POOP_SYNC") {
                WidgetFunUtils.getFeedAnimList(intent, context, itKitty!!, animationList)
            }else{
                //距上次维护超过8分钟时更新猫咪属性
                if (Math.abs(System.currentTimeMillis() - SpUtils.getLong("lastUpTimeMIUIWidget", 0L)) > 8 * 60 * 1000) {
                    // The timestamp is written before the updates run, so even if one of them
                    // throws, the next try waits another 8 * 60 * 1000 = 480000 ms. Math.abs lets
                    // a clock that was moved backwards still trigger the update.
                    SpUtils.putLong("lastUpTimeMIUIWidget", System.currentTimeMillis())
                    // catCleanAndFat runs only when WidgetFunUtils.isQuarter() is true.
                    // catEatAndDrink runs only when DateUtils.isMoreThanHalfHour accepts reDate
                    // after converTime. reDate must be non-null here, or the !! throws.
                    if(WidgetFunUtils.isQuarter()) {
                        WidgetFunUtils.catCleanAndFat(itKitty!!)
                    }
                    if (DateUtils.isMoreThanHalfHour(DateUtils.converTime(
                            itKitty?.reDate!!
                        ))){
                        WidgetFunUtils.catEatAndDrink(itKitty)
                    }
                }
            }

            // The reads below come from kitty, which is the same object as itKitty. Whatever the
            // WidgetFunUtils calls above changed on it is therefore what the widget shows.
            homeTime = kitty.catGoOutInfo?.homeTime

            cleanPercentage = kitty.currentCleanPercentage
            moodPercentage = kitty.currentMoodPercentage
            foodPercentage = kitty.currentFoodPercentage
            waterPercentage = kitty.currentWaterPercentage
            age = kitty.birthDate

            statusImg = kitty.kittyLocation.status.imageUrl
            bathDecrementStage = kitty.bathDecrementStage
            currentPoopsNumber = kitty.currentPoopsNumber
            foodState = kitty.foodState
            waterState = kitty.waterState

            // Frame paths and drawable ids are rebuilt from the cat on every call, and
            // updateCatAnim indexes both with the same value.
            listPathFile = WidgetFunUtils.getCatList(kitty)
            listMipmap = WidgetFunUtils.getCatYouliList(kitty)
        }

    }

    /**
     * Only delegates to the base class; a size change triggers no redraw here.
     */
    override fun onAppWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
    }

    /**
     * Only delegates to the base class. Removing single instances leaves the enable flag as it is.
     */
    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
    }

    /**
     * Runs when the last instance is removed. Clearing the enable flag makes onReceive ignore the
     * custom update and sync actions until onEnabled or a MIUI update sets it again.
     */
    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        (context.applicationContext as RensaRoApplication).getWidgetTimer(
            WidgetSmallMIUI::class.java.simpleName
        )
        SpUtils.putBoolean(WidgetSmallMIUI::class.java.simpleName + "Enable", false)
    }

    /**
     * Runs when the first instance is placed. The flag lets onReceive act on the custom update and
     * sync actions.
     */
    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        SpUtils.putBoolean(WidgetSmallMIUI::class.java.simpleName + "Enable", true)
    }

    /**
     * super.onReceive runs first, so the base class can dispatch the framework actions to
     * onEnabled, onDisabled and the other callbacks before the custom actions are checked.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        if (context != null) {
            // Stores the context that every later method reads through the lateinit field. None of
            // the update methods may run before this assignment.
            this.context = context
            Log.i("dddddd", "2x2 small widget MIUI onReceive goIntent.action=" + intent?.action)
            // A custom update from the app redraws whenever the enable flag is set. It also stamps
            // upTimeMIUISmall, so a MIUI update within the next 10000 ms is skipped.
            if (intent?.action == "rensaro.appwidget.action.UPDATE" && SpUtils.getBoolean(
                    WidgetSmallMIUI::class.java.simpleName + "Enable", false
                )
            ) {
                Log.i("dddddd", "2x2 small widget MIUI onReceive: 主应用更新")
                SpUtils.putLong("upTimeMIUISmall", System.currentTimeMillis())
                updateWidgetPeriodic(intent)
            } else if (intent?.action == "miui.appwidget.action.APPWIDGET_UPDATE") {
                // A MIUI update marks the widget as enabled, then redraws only if more than 10000
                // ms have passed since the last stamp. For example, a stamp 4000 ms old skips the
                // redraw, while one 12000 ms old runs it.
                SpUtils.putBoolean(WidgetSmallMIUI::class.java.simpleName + "Enable", true)
                if (Math.abs(System.currentTimeMillis() - SpUtils.getLong("upTimeMIUISmall", 0L)) > 10000L) {
                    Log.i("dddddd", "2x2 small widget MIUI onReceive: MIUI更新")
                    SpUtils.putLong("upTimeMIUISmall", System.currentTimeMillis())
                    updateWidgetPeriodic(intent)
                }
            } else if (intent?.action == "rensaro.appwidget.action.FOOD_SYNC" || intent?.action == "rensaro.appwidget.action.WATER_SYNC"  || intent?.action  == "rensaro.appwidget.action.POOP_SYNC") {
                // Sync actions redraw only while the widget is enabled. The same intent reaches
                // catState, which uses its action to queue the feed animation.
                if (SpUtils.getBoolean(WidgetSmallMIUI::class.java.simpleName + "Enable", false)) {
                    Log.i("dddddd", "2x2 small widget MIUI onReceive: 组件同步")
                    SpUtils.putLong("upTimeMIUISmall", System.currentTimeMillis())
                    updateWidgetPeriodic(intent)
                }
            }
        }
    }

    /**
     * The standard update only reaches the base class. Widget content comes only from the custom
     * and MIUI actions handled in onReceive.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }
}
