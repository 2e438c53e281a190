/*
 * Draws a virtual cat's room inside a home-screen app widget and animates the cat by swapping
 * image frames on a timer. Broadcasts arrive in onReceive, which stores the Context and calls
 * updateWidgetPeriodic when the action is one it handles, subject to an enabled flag kept in
 * SpUtils and, for the MIUI action, a ten-second throttle. updateWidgetPeriodic either shows a
 * bare placeholder scene or runs catState, updateCatAnimByTimer and updateStaticView in that
 * order. catState parses the stored Kitty JSON into the fields of this instance. updateStaticView
 * then replaces the whole layout with the one scene picked from widgetBgNum, the at-home flag, the
 * homeTime check, the bath stage and the food, water and litter state, while the timer task sends
 * partial updates that change only the cat's frame image every 300 ms. The three steps share state
 * only through the instance fields, and the lateinit context must be set before any of them run.
 */
package com.example.rensaro.ui.aty

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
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
 * Android builds a provider instance for each broadcast it delivers to a manifest receiver, so
 * every field below starts at its default on each call and is filled by catState. A TimerTask
 * scheduled by updateCatAnimByTimer holds a reference to the instance that scheduled it and keeps
 * reading that instance's lists, not those of later broadcasts.
 */
class WidgetSmallMIUI2 : AppWidgetProvider() {
    //    定义宠物数据类
    var itKitty: Kitty? = null

    //    动画图片的列表
    var listPathFile: ArrayList<String> = arrayListOf()
    /**
     * Resource ids paired index by index with listPathFile. updateCatAnim reads listMipmap[day] on
     * every tick before it chooses a branch, so this list must hold at least as many entries as
     * listPathFile; otherwise the tick throws and the timer's catch restarts the frame counter.
     */
    var listMipmap: ArrayList<Int> = arrayListOf()

    //    背景场景编号
    var widgetBgNum = ""

    //    宠物动作名称
    var actionName: String = ""

    //    宠物的状态
    var statusImg: String? = null

    //    回家的时间
    var homeTime: String? = null
    /**
     * Assigned in onReceive before any update runs. updateWidgetPeriodic and the timer task read
     * this field, so calling them before onReceive throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    //    洗澡代减量
    var bathDecrementStage: Int? = 0
    /**
     * These are start values only; catState overwrites all four from the parsed Kitty's current
     * percentages whenever the stored JSON parses to a non-null object.
     */
    var cleanPercentage: Float = 0.8f // 清洁值
    var moodPercentage: Float = 0.8f // 心情值
    var foodPercentage: Float = 0.7f // 饥饿值
    var waterPercentage: Float = 0.7f // 口渴值
    /**
     * Holds the Kitty's birthDate string as copied by catState.
     */
    var age: String = "0"   //猫年龄

    var files: Array<out File>? = null
    /**
     * Litter count copied from the Kitty. Scenes 2, 19 and 20 map 0 to 3 onto how many of their
     * three dropping views are visible; any other value matches no case and leaves those views as
     * the layout defines them.
     */
    var currentPoopsNumber: Int = 0

    /**
     * Compared as text. Scene 1 shows the full food bowl only for "1", while scenes 14 and 15 show
     * the empty bowl only for "0". A null state therefore gives an empty bowl in scene 1 but a
     * full bowl in scenes 14 and 15.
     */
    var foodState: String? = "0"
    /**
     * Follows the same rules as foodState, applied to the water bowl views.
     */
    var waterState: String? = "0"

    /**
     * Drawable ids that WidgetFunUtils.getFeedAnimList fills on food, water and litter sync
     * broadcasts. While this list has entries, the timer draws them on image_cat instead of the
     * regular frames, then clears the list.
     */
    var animationList: ArrayList<Int> = arrayListOf()

    /**
     * Schedules a repeating task on the timer that the application keeps under this class's simple
     * name. The task first runs after 50 ms and then every 300 ms, which is about three frames a
     * second. If no timer is returned, nothing is scheduled, and each call adds one more task to
     * whatever timer is returned. The task runs on the timer's thread and reads listPathFile and
     * animationList of this instance.
     */
    private fun updateCatAnimByTimer() {
        // Tick counter, incremented before use. With four frames the ticks show frames 1, 2, 3, 0,
        // 1 and so on.
        var i = 0
        // Position inside animationList. It advances once per tick while that list has entries.
        var animationInt = 0
        // The cast throws ClassCastException unless the app's Application class is
        // RensaRoApplication.
        val application = context.applicationContext as RensaRoApplication
        val timer = application.getWidgetTimer(WidgetSmallMIUI2::class.java.simpleName)
        // 更新控制中心挂件的逻辑
        timer?.schedule(object : TimerTask() {
            override fun run() {
                // An empty frame list would make the modulo below throw ArithmeticException, so
                // the tick is skipped instead. catState leaves the list empty when no Kitty JSON
                // could be parsed.
                if (listPathFile.isEmpty())
                    return
                try {
                    i++
                    //准备进行画面更新
                    if (animationList.size > 0) {
                        // The frame index is still passed, but the non-zero animation makes
                        // updateCatAnim draw the feed drawable, unless the cat is marked at home.
                        updateCatAnim(
                            context,
                            i % listPathFile.size,
                            animationList[animationInt]
                        )
                        // Moves to the next feed drawable for the following tick.
                        animationInt++
                        if (animationInt >= animationList.size - 1) {
                            // With three entries the ticks draw entries 0 and 1; animationInt then
                            // reaches 2, which equals size - 1, and the list is emptied so later
                            // ticks return to the regular frames. With one entry it is drawn once
                            // and then cleared.
                            animationList.clear()
                        }
                    } else {
                        // Regular path: the default animation of 0 makes updateCatAnim pick its
                        // image view by scene.
                        updateCatAnim(
                            context,
                            i % listPathFile.size
                        )
                    }
                } catch (e: Exception) {
                    // Any exception during a tick, such as an index beyond listMipmap or a failed
                    // bitmap load, resets the counter, so the next tick starts again from frame 1.
                    i = 0
                }
            }
        }, 50, 300)
    }

    /**
     * Pushes one animation frame. day indexes both frame lists, and animation, when non-zero, is a
     * drawable id that overrides the scene-specific frame. Only cat image views are touched,
     * through partiallyUpdateAppWidget on every widget id of this provider, so the scene laid out
     * by updateStaticView stays in place.
     */
    private fun updateCatAnim(context: Context, day: Int = 0, animation: Int = 0) {
//        更新猫的动画
        val catIcon = listPathFile[day]
        // Both list entries are read before the branch, so a short listMipmap fails here even when
        // only a path-based bitmap would be drawn.
        val catResId = listMipmap[day]
        // A fresh RemoteViews per tick carries only the calls made below. The partial update
        // merges them onto the current widget instead of replacing the whole layout, which is what
        // updateStaticView does.
        val remoteViews = RemoteViews(context.packageName, R.layout.widget_small_miui2)
        // Names this provider so that the update at the end reaches all of its placed widget ids.
        val componentName = ComponentName(context, WidgetSmallMIUI2::class.java)

        // 检查父元素 fl_normal_10  是否显示
        val isFlNormalDisplayed = itKitty?.catGoOutInfo?.isHome == true

        // Branch order matters. An at-home cat always gets a packaged resource frame on
        // image_cat_10, even during a feed animation. Otherwise a feed drawable wins over the
        // scene frame.
        when {
            // Uses listMipmap, the resource-id list, rather than the file paths used by every
            // other branch.
            isFlNormalDisplayed -> {
                remoteViews.setImageViewResource(
                    R.id.image_cat_10,
                    catResId
                )
            }

            // 0 is the default for "no feed animation", so only ids queued in animationList reach
            // this branch. They are drawn on image_cat whatever the scene.
            animation != 0 -> {
                remoteViews.setImageViewResource(
                    R.id.image_cat,
                    animation
                )
            }

//           判断背景是哪一个
            else -> when (widgetBgNum) {
                "7" -> {
                    // Scene 7 has one cat view per fitmentID. Any other or null fitmentID sets no
                    // image, yet the empty partial update is still sent.
                    when (itKitty?.fitmentID) {
                        "10000" -> {
                            // Each scene frame is decoded from its file path and scaled by 0.6 on
                            // every tick.
                            remoteViews.setImageViewBitmap(
                                R.id.image_cat_7_10000,
                                BitmapLoader.loadScaledBitmap(catIcon, 0.6f)
                            )
                        }

                        "10001" -> {
                            remoteViews.setImageViewBitmap(
                                R.id.image_cat_7_10001,
                                BitmapLoader.loadScaledBitmap(catIcon, 0.6f)
                            )
                        }

                        "10002" -> {
                            remoteViews.setImageViewBitmap(
                                R.id.image_cat_7_10002,
                                BitmapLoader.loadScaledBitmap(catIcon, 0.6f)
                            )
                        }

                        "10003" -> {
                            remoteViews.setImageViewBitmap(
                                R.id.image_cat_7_10003,
                                BitmapLoader.loadScaledBitmap(catIcon, 0.6f)
                            )
                        }
                    }
                }

                else -> {
                    // Tests widgetBgNum again for the scenes that have their own cat image view:
                    // 8, 9 and 14 to 20 each write to a dedicated image_cat_N.
                    when (widgetBgNum) {
                        "8" -> {
                            // Scene 8 uses its own image view even though updateStaticView shows
                            // it on scene 3's background views.
                            remoteViews.setImageViewBitmap(
                                R.id.image_cat_8,
                                BitmapLoader.loadScaledBitmap(catIcon, 0.6f)
                            )
                        }

                        "9" -> {
                            remoteViews.setImageViewBitmap(
                                R.id.image_cat_9,
                                BitmapLoader.loadScaledBitmap(catIcon, 0.6f)
                            )
                        }

                        "14" -> {
                            remoteViews.setImageViewBitmap(
                                R.id.image_cat_14,
                                BitmapLoader.loadScaledBitmap(catIcon, 0.6f)
                            )
                        }

                        "15" -> {
                            remoteViews.setImageViewBitmap(
                                R.id.image_cat_15,
                                BitmapLoader.loadScaledBitmap(catIcon, 0.6f)
                            )
                        }

                        "16" -> {
                            remoteViews.setImageViewBitmap(
                                R.id.image_cat_16,
                                BitmapLoader.loadScaledBitmap(catIcon, 0.6f)
                            )
                        }

                        "17" -> {
                            remoteViews.setImageViewBitmap(
                                R.id.image_cat_17,
                                BitmapLoader.loadScaledBitmap(catIcon, 0.6f)
                            )
                        }

                        "18" -> {
                            remoteViews.setImageViewBitmap(
                                R.id.image_cat_18,
                                BitmapLoader.loadScaledBitmap(catIcon, 0.6f)
                            )
                        }

                        "19" -> {
                            remoteViews.setImageViewBitmap(
                                R.id.image_cat_19,
                                BitmapLoader.loadScaledBitmap(catIcon, 0.6f)
                            )
                        }

                        "20" -> {
                            remoteViews.setImageViewBitmap(
                                R.id.image_cat_20,
                                BitmapLoader.loadScaledBitmap(catIcon, 0.6f)
                            )
                        }

                        else -> {
                            // Every other value, including scenes 1 to 5, gets the frame on both
                            // image_cat_7_maomi1 and image_cat, so it appears on whichever of the
                            // two views the static layout leaves visible.
                            remoteViews.setImageViewBitmap(
                                R.id.image_cat_7_maomi1,
                                BitmapLoader.loadScaledBitmap(catIcon, 0.6f)
                            )
                            remoteViews.setImageViewBitmap(
                                R.id.image_cat,
                                BitmapLoader.loadScaledBitmap(catIcon, 0.6f)
                            )
                        }
                    }
                }
            }


        }

        //更新猫的位置
        AppWidgetManager.getInstance(context).let { it.partiallyUpdateAppWidget(it.getAppWidgetIds(componentName), remoteViews) }

    }

    /**
     * Builds the whole widget layout for the current state and applies it with updateAppWidget.
     * Every scene container and background is first hidden, and every tappable area gets the same
     * app-opening intent. Then the scene picked by the at-home flag, the homeTime check and
     * widgetBgNum is shown, and, when the homeTime check is false, the fly and status views are
     * set.
     */
    private fun updateStaticView(context: Context) {
        // Read again here because scene 1 and the fly choice depend on it, although catState also
        // loads it.
        actionName = SpUtils.getString("actionName", "zou_lu_dai_ji")
        // Because a new RemoteViews is applied with updateAppWidget, any view not set below falls
        // back to what the widget_small_miui2 layout defines.
        val remoteViews = RemoteViews(context.packageName, R.layout.widget_small_miui2)
        val componentName = ComponentName(context, WidgetSmallMIUI2::class.java)

        //            还原父元素和子元素的可见状态
        remoteViews.setViewVisibility(R.id.fl_normal, View.INVISIBLE)
        // All cat containers are hidden first so that only the one chosen below ends up visible. A
        // new scene needs its container added to this list.
        remoteViews.setViewVisibility(R.id.fl_normal_maomi1, View.INVISIBLE)
        remoteViews.setViewVisibility(R.id.fl_normal_8, View.INVISIBLE)
        remoteViews.setViewVisibility(R.id.fl_normal_9, View.INVISIBLE)
        remoteViews.setViewVisibility(R.id.fl_normal_7_10000, View.INVISIBLE)
        remoteViews.setViewVisibility(R.id.fl_normal_7_10001, View.INVISIBLE)
        remoteViews.setViewVisibility(R.id.fl_normal_7_10002, View.INVISIBLE)
        remoteViews.setViewVisibility(R.id.fl_normal_7_10003, View.INVISIBLE)
        remoteViews.setViewVisibility(R.id.fl_normal_cat_10, View.INVISIBLE)

        remoteViews.setViewVisibility(R.id.fl_normal_14, View.INVISIBLE)
        remoteViews.setViewVisibility(R.id.fl_normal_15, View.INVISIBLE)
        remoteViews.setViewVisibility(R.id.fl_normal_16, View.INVISIBLE)
        remoteViews.setViewVisibility(R.id.fl_normal_17, View.INVISIBLE)
        remoteViews.setViewVisibility(R.id.fl_normal_18, View.INVISIBLE)
        remoteViews.setViewVisibility(R.id.fl_normal_19, View.INVISIBLE)
        remoteViews.setViewVisibility(R.id.fl_normal_20, View.INVISIBLE)

        // 根据背景设置隐藏不同的子元素
        remoteViews.setViewVisibility(R.id.lv_changjing_1, View.INVISIBLE)
        // Scene backgrounds are reset the same way. Several scenes share one background: 5 and 9
        // reuse lv_changjing_4, 8 reuses lv_changjing_3, 15 reuses lv_changjing_14, 18 reuses
        // lv_changjing_17 and 20 reuses lv_changjing_19.
        remoteViews.setViewVisibility(R.id.lv_changjing_2, View.INVISIBLE)
        remoteViews.setViewVisibility(R.id.lv_changjing_3, View.INVISIBLE)
        remoteViews.setViewVisibility(R.id.lv_changjing_4, View.INVISIBLE)
        remoteViews.setViewVisibility(R.id.lv_changjing_7, View.INVISIBLE)
        remoteViews.setViewVisibility(R.id.layout_go_out, View.INVISIBLE)
        remoteViews.setViewVisibility(R.id.fl_normal_10, View.INVISIBLE)

        remoteViews.setViewVisibility(R.id.lv_changjing_14, View.INVISIBLE)

        remoteViews.setViewVisibility(R.id.lv_changjing_16, View.INVISIBLE)
        remoteViews.setViewVisibility(R.id.lv_changjing_17, View.INVISIBLE)

        remoteViews.setViewVisibility(R.id.lv_changjing_19, View.INVISIBLE)


        //          增加不同场景的点击事件
        remoteViews.setOnClickPendingIntent(
            R.id.lv_changjing_1,
            WidgetFunUtils.jumpAppActivity(context, ACTIONTAB.JUMP)
        );
        // Every region gets the same WidgetFunUtils.jumpAppActivity(context, ACTIONTAB.JUMP)
        // intent. A view left out of these calls gets no click intent from this method.
        remoteViews.setOnClickPendingIntent(
            R.id.lv_changjing_2,
            WidgetFunUtils.jumpAppActivity(context, ACTIONTAB.JUMP)
        );
        remoteViews.setOnClickPendingIntent(
            R.id.lv_changjing_3,
            WidgetFunUtils.jumpAppActivity(context, ACTIONTAB.JUMP)
        );
        remoteViews.setOnClickPendingIntent(
            R.id.lv_changjing_4,
            WidgetFunUtils.jumpAppActivity(context, ACTIONTAB.JUMP)
        );
        remoteViews.setOnClickPendingIntent(
            R.id.layout_go_out,
            WidgetFunUtils.jumpAppActivity(context, ACTIONTAB.JUMP)
        );
        remoteViews.setOnClickPendingIntent(R.id.image_cat, WidgetFunUtils.jumpAppActivity(context, ACTIONTAB.JUMP))
        remoteViews.setOnClickPendingIntent(
            R.id.fl_normal_7_10000,
            WidgetFunUtils.jumpAppActivity(context, ACTIONTAB.JUMP)
        )
        remoteViews.setOnClickPendingIntent(
            R.id.fl_normal_7_10001,
            WidgetFunUtils.jumpAppActivity(context, ACTIONTAB.JUMP)
        )
        remoteViews.setOnClickPendingIntent(
            R.id.fl_normal_7_10002,
            WidgetFunUtils.jumpAppActivity(context, ACTIONTAB.JUMP)
        )
        remoteViews.setOnClickPendingIntent(
            R.id.fl_normal_7_10003,
            WidgetFunUtils.jumpAppActivity(context, ACTIONTAB.JUMP)
        )
        remoteViews.setOnClickPendingIntent(
            R.id.lv_changjing_7,
            WidgetFunUtils.jumpAppActivity(context, ACTIONTAB.JUMP)
        )

        // The at-home containers shown by the mapId branch get the same intent.
        remoteViews.setOnClickPendingIntent(
            R.id.fl_normal_10,
            WidgetFunUtils.jumpAppActivity(context, ACTIONTAB.JUMP)
        )
        remoteViews.setOnClickPendingIntent(
            R.id.fl_normal_cat_10,
            WidgetFunUtils.jumpAppActivity(context, ACTIONTAB.JUMP)
        )

        remoteViews.setOnClickPendingIntent(
            R.id.lv_changjing_14,
            WidgetFunUtils.jumpAppActivity(context, ACTIONTAB.JUMP)
        )
        remoteViews.setOnClickPendingIntent(
            R.id.lv_changjing_16,
            WidgetFunUtils.jumpAppActivity(context, ACTIONTAB.JUMP)
        )
        remoteViews.setOnClickPendingIntent(
            R.id.lv_changjing_17,
            WidgetFunUtils.jumpAppActivity(context, ACTIONTAB.JUMP)
        )
        remoteViews.setOnClickPendingIntent(
            R.id.lv_changjing_19,
            WidgetFunUtils.jumpAppActivity(context, ACTIONTAB.JUMP)
        )

        // When DateUtils.getDateLong returns true for homeTime, with null passed as "0", the
        // stored scene is replaced with "4". Scene 4 is the only branch that shows the go-out
        // panel and the return time. Because the field changes, later timer ticks also take the
        // default frame branch.
        if (DateUtils.getDateLong(homeTime ?: "0")) {
            widgetBgNum = "4"
        }
        // An at-home cat takes precedence over every widgetBgNum scene. Only the fl_normal_10 pair
        // is shown, and its backdrop comes from mapId.
        if (itKitty != null && itKitty?.catGoOutInfo?.isHome == true) {
            // mapId values 1 to 5 each pick their own backdrop. Any other value falls back to
            // icon_mapid_0.
            val miniWorldBgId = when (itKitty?.mapId) {
                1 -> R.mipmap.icon_mapid_1
                2 -> R.mipmap.icon_mapid_2
                3 -> R.mipmap.icon_mapid_3
                4 -> R.mipmap.icon_mapid_4
                5 -> R.mipmap.icon_mapid_5
                else -> R.mipmap.icon_mapid_0
            }
            remoteViews.setViewVisibility(R.id.fl_normal_10, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.fl_normal_cat_10, View.VISIBLE)
            // The backdrop is a packaged mipmap set by resource id, unlike the theme bitmaps that
            // the scenes below load and scale.
            remoteViews.setImageViewResource(R.id.image_travel_bg, miniWorldBgId)
        } else {
            // Each scene shows its cat container and background, then loads its furniture bitmaps
            // from WidgetThemeBean at 0.5 scale for scenes 1 to 9 and at 0.6 scale for scenes 14
            // to 20. A value with no case here leaves every scene hidden.
            when (widgetBgNum) {
                "1" -> /*默认窗口*/ {
                    // For the maowo1 actions the cat is drawn in fl_normal_maomi1 instead of
                    // fl_normal. This matches the maomi1 fly views chosen further down.
                    if (actionName == "maowo1" || actionName == "maowo1_loop") {
                        remoteViews.setViewVisibility(R.id.fl_normal, View.INVISIBLE)
                        remoteViews.setViewVisibility(R.id.fl_normal_maomi1, View.VISIBLE)
                    } else {
                        remoteViews.setViewVisibility(R.id.fl_normal_maomi1, View.INVISIBLE)
                        remoteViews.setViewVisibility(R.id.fl_normal, View.VISIBLE)
                    }
                    // The background must be shown explicitly because every lv_changjing view was
                    // hidden above.
                    remoteViews.setViewVisibility(R.id.lv_changjing_1, View.VISIBLE)

                    if (foodState=="1"){
                        remoteViews.setImageViewBitmap(
                            R.id.image_fan_pen,
                            BitmapLoader.loadScaledBitmap(
                                WidgetThemeBean.foodBowlFull,
                                0.5f
                            )
                        )
                    }else{
                        remoteViews.setImageViewBitmap(
                            R.id.image_fan_pen,
                            BitmapLoader.loadScaledBitmap(
                                WidgetThemeBean.foodBowlEmpty,
                                0.5f
                            )
                        )
                    }

                    if (waterState=="1"){
                        remoteViews.setImageViewBitmap(
                            R.id.image_shui_pen,
                            BitmapLoader.loadScaledBitmap(
                                WidgetThemeBean.waterBowlFull,
                                0.5f
                            )
                        )
                    }else{
                        remoteViews.setImageViewBitmap(
                            R.id.image_shui_pen,
                            BitmapLoader.loadScaledBitmap(
                                WidgetThemeBean.waterBowlEmpty,
                                0.5f
                            )
                        )
                    }

                    // Scenes 1 and 3 share the tvDesk bitmap but write it into different views,
                    // zhuozi_1 and zhuozi_3.
                    remoteViews.setImageViewBitmap(
                        R.id.zhuozi_1,
                        BitmapLoader.loadScaledBitmap(WidgetThemeBean.tvDesk, 0.5f)
                    )
                    remoteViews.setImageViewBitmap(
                        R.id.img_maowo_ditan,
                        BitmapLoader.loadScaledBitmap(WidgetThemeBean.catNestCarpet, 0.5f)
                    )
                    remoteViews.setImageViewBitmap(
                        R.id.image_maowo,
                        BitmapLoader.loadScaledBitmap(WidgetThemeBean.catNest, 0.5f)
                    )

                    remoteViews.setImageViewBitmap(
                        R.id.img_qiang_1,
                        BitmapLoader.loadScaledBitmap(WidgetThemeBean.wallDay, 0.5f)
                    )
                    remoteViews.setImageViewBitmap(
                        R.id.img_di_1,
                        BitmapLoader.loadScaledBitmap(WidgetThemeBean.floorDay, 0.5f)
                    )
                }

                "2" -> /*猫砂窗口*/ {
                    remoteViews.setViewVisibility(R.id.fl_normal, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.lv_changjing_2, View.VISIBLE)
                    remoteViews.setImageViewBitmap(
                        R.id.img_shafa_ditan,
                        BitmapLoader.loadScaledBitmap(WidgetThemeBean.softCarpet, 0.5f)
                    )
                    remoteViews.setImageViewBitmap(
                        R.id.iamge_maoshipen,
                        BitmapLoader.loadScaledBitmap(WidgetThemeBean.litterBox, 0.5f)
                    )
                    remoteViews.setImageViewBitmap(
                        R.id.image_shafa,
                        BitmapLoader.loadScaledBitmap(WidgetThemeBean.soft, 0.5f)
                    )
                    remoteViews.setImageViewBitmap(
                        R.id.img_qiang_2,
                        BitmapLoader.loadScaledBitmap(WidgetThemeBean.wallDay, 0.5f)
                    )
                    remoteViews.setImageViewBitmap(
                        R.id.img_di_2,
                        BitmapLoader.loadScaledBitmap(WidgetThemeBean.floorDay, 0.5f)
                    )
                    // The stairs come from a packaged mipmap rather than from WidgetThemeBean.
                    remoteViews.setImageViewResource(
                        R.id.img_louti,
                        R.mipmap.stairs
                    )
                    // Three fixed dropping views show the count. For example, 2 shows maoshi_1 and
                    // maoshi_2 and hides maoshi_3. Counts above 3 or below 0 match no case.
                    when (currentPoopsNumber) {
                        0 -> {
                            remoteViews.setViewVisibility(R.id.maoshi_1, View.INVISIBLE)
                            remoteViews.setViewVisibility(R.id.maoshi_2, View.INVISIBLE)
                            remoteViews.setViewVisibility(R.id.maoshi_3, View.INVISIBLE)
                        }

                        1 -> {
                            remoteViews.setViewVisibility(R.id.maoshi_1, View.VISIBLE)
                            remoteViews.setViewVisibility(R.id.maoshi_2, View.INVISIBLE)
                            remoteViews.setViewVisibility(R.id.maoshi_3, View.INVISIBLE)
                        }

                        2 -> {
                            remoteViews.setViewVisibility(R.id.maoshi_1, View.VISIBLE)
                            remoteViews.setViewVisibility(R.id.maoshi_2, View.VISIBLE)
                            remoteViews.setViewVisibility(R.id.maoshi_3, View.INVISIBLE)
                        }

                        3 -> {
                            remoteViews.setViewVisibility(R.id.maoshi_1, View.VISIBLE)
                            remoteViews.setViewVisibility(R.id.maoshi_2, View.VISIBLE)
                            remoteViews.setViewVisibility(R.id.maoshi_3, View.VISIBLE)
                        }
                    }
                }

                "3" -> {
                    remoteViews.setViewVisibility(R.id.fl_normal, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.lv_changjing_3, View.VISIBLE)
                    remoteViews.setImageViewBitmap(
                        R.id.zhuozi_3,
                        BitmapLoader.loadScaledBitmap(WidgetThemeBean.tvDesk, 0.5f)
                    )
                    remoteViews.setImageViewBitmap(
                        R.id.img_qiang_3,
                        BitmapLoader.loadScaledBitmap(WidgetThemeBean.wallDay_3_4, 0.5f)
                    )
                    remoteViews.setImageViewBitmap(
                        R.id.img_di_3,
                        BitmapLoader.loadScaledBitmap(WidgetThemeBean.floorDay_3_4, 0.5f)
                    )
                }

                "8" -> {
                    // Scene 8 fills the same lv_changjing_3 background views as scene 3 but shows
                    // the fl_normal_8 cat container, which updateCatAnim feeds through
                    // image_cat_8.
                    remoteViews.setViewVisibility(R.id.fl_normal_8, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.lv_changjing_3, View.VISIBLE)
                    remoteViews.setImageViewBitmap(
                        R.id.zhuozi_3,
                        BitmapLoader.loadScaledBitmap(WidgetThemeBean.tvDesk, 0.5f)
                    )
                    remoteViews.setImageViewBitmap(
                        R.id.img_qiang_3,
                        BitmapLoader.loadScaledBitmap(
                            WidgetThemeBean.wallDay_3_4, 0.5f
                        )
                    )
                    remoteViews.setImageViewBitmap(
                        R.id.img_di_3,
                        BitmapLoader.loadScaledBitmap(
                            WidgetThemeBean.floorDay_3_4, 0.5f
                        )
                    )
                }

                "9" -> {
                    // Scene 9 shares scene 4's background views and draws the window open or
                    // closed from the Kitty's isOpenWindow. Scene 4 always draws it open and scene
                    // 5 always draws it closed.
                    remoteViews.setViewVisibility(R.id.fl_normal_9, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.lv_changjing_4, View.VISIBLE)
                    //                        该变量用于判断是否开启窗口
                    val isWindowOpen = if (itKitty?.isOpenWindow == true) {
                        // The Boolean becomes 1 or 0 and is tested against 0 below. A null Kitty
                        // or a null flag gives 0, which selects the closed window.
                        1
                    } else {
                        0 // 如果 isOpenWindow 是 true，则 isWindowOpen 为 1；否则为 0。
                    }

                    remoteViews.setImageViewBitmap(
                        R.id.img_window_4,
                        BitmapLoader.loadScaledBitmap(
                            if (isWindowOpen != 0) {
                                WidgetThemeBean.windowOpen
                            } else {
                                WidgetThemeBean.windowClose
                            }, 0.5f
                        )
                    )
                    //                        判断时间选择窗户
                    if (DateUtils.timeInterval()) {
                        // A true result from DateUtils.timeInterval() picks the night window
                        // image, otherwise the day image. Scenes 4 and 5 repeat the same test.
                        remoteViews.setImageViewResource(
                            R.id.img_window_day_night,
                            R.mipmap.window_night
                        )
                    } else {
                        remoteViews.setImageViewResource(
                            R.id.img_window_day_night,
                            R.mipmap.window_day
                        )
                    }
                    remoteViews.setImageViewBitmap(
                        R.id.img_qiang_4,
                        BitmapLoader.loadScaledBitmap(WidgetThemeBean.wallDay_3_4, 0.5f)
                    )
                    remoteViews.setImageViewBitmap(
                        R.id.img_di_4,
                        BitmapLoader.loadScaledBitmap(WidgetThemeBean.floorDay_3_4, 0.5f)
                    )
                }

                "4" -> /*窗户*/ {
                    // Scene 4 is also the scene forced above when the homeTime check is true.
                    remoteViews.setViewVisibility(R.id.fl_normal, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.lv_changjing_4, View.VISIBLE)
                    remoteViews.setImageViewBitmap(
                        R.id.img_window_4,
                        BitmapLoader.loadScaledBitmap(
                            WidgetThemeBean.windowOpen, 0.5f
                        )
                    )

                    //                        判断时间选择窗户
                    if (DateUtils.timeInterval()) {
                        remoteViews.setImageViewResource(
                            R.id.img_window_day_night,
                            R.mipmap.window_night
                        )
                    } else {
                        remoteViews.setImageViewResource(
                            R.id.img_window_day_night,
                            R.mipmap.window_day
                        )
                    }
                    remoteViews.setImageViewBitmap(
                        R.id.img_qiang_4,
                        BitmapLoader.loadScaledBitmap(WidgetThemeBean.wallDay_3_4, 0.5f)
                    )
                    remoteViews.setImageViewBitmap(
                        R.id.img_di_4,
                        BitmapLoader.loadScaledBitmap(WidgetThemeBean.floorDay_3_4, 0.5f)
                    )
                    // 猫出门时隐藏猫并显示回家时间
                    if (DateUtils.getDateLong(homeTime ?: "0")) {
                        // Inside scene 4, a true homeTime check hides the cat container, its
                        // status image and both default fly views, and shows layout_go_out
                        // instead.
                        remoteViews.setViewVisibility(R.id.fl_normal, View.INVISIBLE)
                        remoteViews.setViewVisibility(R.id.image_status, View.INVISIBLE)
                        remoteViews.setViewVisibility(R.id.fly1, View.INVISIBLE)
                        remoteViews.setViewVisibility(R.id.fly2, View.INVISIBLE)


                        remoteViews.setViewVisibility(R.id.layout_go_out, View.VISIBLE)
                        // homeTime is parsed as a millisecond value for the text, with null
                        // becoming 0. A non-numeric string makes toLong throw
                        // NumberFormatException.
                        remoteViews.setTextViewText(
                            R.id.text_home_time,
                            "主人，我出去玩啦，约" + DateUtils.getDateFromTimeMillis(
                                homeTime?.toLong() ?: 0L
                            ) + "回家呦~喵~"
                        )
                    }
                }

                "5" -> /*关窗*/ {
                    // Scene 5 is scene 4 with the window always closed and without the go-out
                    // handling.
                    remoteViews.setViewVisibility(R.id.fl_normal, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.lv_changjing_4, View.VISIBLE)

                    remoteViews.setImageViewBitmap(
                        R.id.img_window_4,
                        BitmapLoader.loadScaledBitmap(
                            WidgetThemeBean.windowClose, 0.5f
                        )
                    )

                    //                        判断时间选择窗户
                    if (DateUtils.timeInterval()) {
                        remoteViews.setImageViewResource(
                            R.id.img_window_day_night,
                            R.mipmap.window_night
                        )
                    } else {
                        remoteViews.setImageViewResource(
                            R.id.img_window_day_night,
                            R.mipmap.window_day
                        )
                    }
                    remoteViews.setImageViewBitmap(
                        R.id.img_qiang_4,
                        BitmapLoader.loadScaledBitmap(WidgetThemeBean.wallDay_3_4, 0.5f)
                    )
                    remoteViews.setImageViewBitmap(
                        R.id.img_di_4,
                        BitmapLoader.loadScaledBitmap(WidgetThemeBean.floorDay_3_4, 0.5f)
                    )
                }

                "7" -> {
                    // Only the cat container for the matching fitmentID is shown. An unmatched id
                    // still shows the lv_changjing_7 background and the cat rack, with no cat
                    // container.
                    when (itKitty?.fitmentID) {
                        "10000" -> {
                            remoteViews.setViewVisibility(R.id.fl_normal_7_10000, View.VISIBLE)
                        }

                        "10001" -> {
                            remoteViews.setViewVisibility(R.id.fl_normal_7_10001, View.VISIBLE)
                        }

                        "10002" -> {
                            remoteViews.setViewVisibility(R.id.fl_normal_7_10002, View.VISIBLE)
                        }

                        "10003" -> {
                            remoteViews.setViewVisibility(R.id.fl_normal_7_10003, View.VISIBLE)
                        }
                    }
                    // The scene 7 background is shown whatever fitmentID holds.
                    remoteViews.setViewVisibility(R.id.lv_changjing_7, View.VISIBLE)

                    remoteViews.setImageViewBitmap(
                        R.id.image_cat_rack,
                        BitmapLoader.loadScaledBitmap(WidgetThemeBean.catRack, 0.5f)
                    )
                    remoteViews.setImageViewBitmap(
                        R.id.img_qiang_7,
                        BitmapLoader.loadScaledBitmap(WidgetThemeBean.wallDay_3_4, 0.5f)
                    )
                    remoteViews.setImageViewBitmap(
                        R.id.img_di_7,
                        BitmapLoader.loadScaledBitmap(WidgetThemeBean.floorDay_3_4, 0.5f)
                    )
                }

                "14" -> //                餐厅
                {
                    // Scene 14 shows the fish tank. Scene 15 uses the same background views and
                    // bitmaps but hides image_fishtank.
                    remoteViews.setViewVisibility(R.id.fl_normal_14, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.lv_changjing_14, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.image_fishtank, View.VISIBLE)

                    // Here only "0" gives the empty bowl, so null or any other text shows the full
                    // bowl.
                    remoteViews.setImageViewBitmap(
                        R.id.image_fan_pen_14,
                        BitmapLoader.loadScaledBitmap(
                            if (foodState == "0") {
                                WidgetThemeBean.foodBowlEmpty
                            } else {
                                WidgetThemeBean.foodBowlFull
                            }, 0.6f
                        )
                    )
                    remoteViews.setImageViewBitmap(
                        R.id.image_shui_pen_14, BitmapLoader.loadScaledBitmap(
                            if (waterState == "0") {
                                WidgetThemeBean.waterBowlEmpty
                            } else {
                                WidgetThemeBean.waterBowlFull
                            }, 0.6f
                        )
                    )
                    remoteViews.setImageViewBitmap(
                        R.id.img_qiang_14, BitmapLoader.loadScaledBitmap(WidgetThemeBean.wall_day_two, 0.6f)
                    )
                    remoteViews.setImageViewBitmap(
                        R.id.img_di_14, BitmapLoader.loadScaledBitmap(WidgetThemeBean.floor_day_3_4_two, 0.6f)
                    )
                    remoteViews.setImageViewBitmap(
                        R.id.image_fishtank,
                        BitmapLoader.loadScaledBitmap(WidgetThemeBean.fishtank, 0.6f)
                    )
                    remoteViews.setImageViewBitmap(
                        R.id.image_fish_tank_carpet, BitmapLoader.loadScaledBitmap(
                            WidgetThemeBean.fish_tank_carpet, 0.6f
                        )
                    )
                }

                "15" -> //                餐厅
                {
                    remoteViews.setViewVisibility(R.id.fl_normal_15, View.VISIBLE)

                    remoteViews.setViewVisibility(R.id.lv_changjing_14, View.VISIBLE)
                    // Hidden even though its bitmap is still set below. Scene 15 therefore differs
                    // from scene 14 only in this view and its cat container.
                    remoteViews.setViewVisibility(R.id.image_fishtank, View.INVISIBLE)

                    remoteViews.setImageViewBitmap(
                        R.id.image_fan_pen_14, BitmapLoader.loadScaledBitmap(
                            if (foodState == "0") {
                                WidgetThemeBean.foodBowlEmpty
                            } else {
                                WidgetThemeBean.foodBowlFull
                            }, 0.6f
                        )
                    )
                    remoteViews.setImageViewBitmap(
                        R.id.image_shui_pen_14, BitmapLoader.loadScaledBitmap(
                            if (waterState == "0") {
                                WidgetThemeBean.waterBowlEmpty
                            } else {
                                WidgetThemeBean.waterBowlFull
                            }, 0.6f
                        )
                    )
                    remoteViews.setImageViewBitmap(
                        R.id.img_qiang_14, BitmapLoader.loadScaledBitmap(WidgetThemeBean.wall_day_two, 0.6f)
                    )
                    remoteViews.setImageViewBitmap(
                        R.id.img_di_14, BitmapLoader.loadScaledBitmap(WidgetThemeBean.floor_day_3_4_two, 0.6f)
                    )
                    remoteViews.setImageViewBitmap(
                        R.id.image_fishtank,
                        BitmapLoader.loadScaledBitmap(WidgetThemeBean.fishtank, 0.6f)
                    )
                    remoteViews.setImageViewBitmap(
                        R.id.image_fish_tank_carpet, BitmapLoader.loadScaledBitmap(
                            WidgetThemeBean.fish_tank_carpet, 0.6f
                        )
                    )
                }

                "16" -> {
                    // Scene 16 has its own wall, curtain and floor, and picks a packaged window
                    // image by DateUtils.timeInterval().
                    remoteViews.setViewVisibility(R.id.fl_normal_16, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.lv_changjing_16, View.VISIBLE)

                    remoteViews.setImageViewBitmap(
                        R.id.img_qiang_16, BitmapLoader.loadScaledBitmap(
                            WidgetThemeBean.wall_day_3_4_two, 0.6f
                        )
                    )
                    remoteViews.setImageViewBitmap(
                        R.id.img_chuanghu_16,
                        BitmapLoader.loadScaledBitmap(WidgetThemeBean.curtain, 0.6f)
                    )
                    remoteViews.setImageViewBitmap(
                        R.id.img_di_16, BitmapLoader.loadScaledBitmap(
                            WidgetThemeBean.floor_day_two, 0.6f
                        )
                    )
                    if (DateUtils.timeInterval()) {
                        remoteViews.setImageViewResource(
                            R.id.image_window_day,
                            R.mipmap.icon_window_night_2
                        )
                    } else {
                        remoteViews.setImageViewResource(
                            R.id.img_window_day_night,
                            R.mipmap.icon_window_day_2
                        )
                    }
                }

                "17" -> //                猫房
                {
                    // Scenes 17 and 18 fill the same background views with identical bitmaps. They
                    // differ only in which cat container is visible.
                    remoteViews.setViewVisibility(R.id.fl_normal_17, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.lv_changjing_17, View.VISIBLE)
                    remoteViews.setImageViewBitmap(
                        R.id.image_bed_carpet_17, BitmapLoader.loadScaledBitmap(
                            WidgetThemeBean.bed_carpet, 0.6f
                        )
                    )
                    remoteViews.setImageViewBitmap(
                        R.id.image_bed_17, BitmapLoader.loadScaledBitmap(
                            WidgetThemeBean.bed, 0.6f
                        )
                    )
                    remoteViews.setImageViewBitmap(
                        R.id.img_qiang_17, BitmapLoader.loadScaledBitmap(
                            WidgetThemeBean.wall_day_3_4_two, 0.6f
                        )
                    )
                    remoteViews.setImageViewBitmap(
                        R.id.img_di_17, BitmapLoader.loadScaledBitmap(
                            WidgetThemeBean.floor_day_3_4_two, 0.6f
                        )
                    )
                    remoteViews.setImageViewBitmap(
                        R.id.image_runing, BitmapLoader.loadScaledBitmap(
                            WidgetThemeBean.running, 0.6f
                        )
                    )
                }

                "18" -> //                猫房
                {
                    // The same view ids as scene 17, so any change to one scene's furniture must
                    // be made in both cases.
                    remoteViews.setViewVisibility(R.id.fl_normal_18, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.lv_changjing_17, View.VISIBLE)

                    remoteViews.setImageViewBitmap(
                        R.id.image_bed_carpet_17, BitmapLoader.loadScaledBitmap(
                            WidgetThemeBean.bed_carpet, 0.6f
                        )
                    )
                    remoteViews.setImageViewBitmap(
                        R.id.image_bed_17, BitmapLoader.loadScaledBitmap(
                            WidgetThemeBean.bed, 0.6f
                        )
                    )
                    remoteViews.setImageViewBitmap(
                        R.id.img_qiang_17, BitmapLoader.loadScaledBitmap(
                            WidgetThemeBean.wall_day_3_4_two, 0.6f
                        )
                    )
                    remoteViews.setImageViewBitmap(
                        R.id.img_di_17, BitmapLoader.loadScaledBitmap(
                            WidgetThemeBean.floor_day_3_4_two, 0.6f
                        )
                    )
                    remoteViews.setImageViewBitmap(
                        R.id.image_runing, BitmapLoader.loadScaledBitmap(
                            WidgetThemeBean.running, 0.6f
                        )
                    )
                }

                "19" -> //                猫房
                {
                    // Scene 19 adds a litter box and droppings. Scene 20 uses the same views with
                    // a different wall and floor image.
                    remoteViews.setViewVisibility(R.id.fl_normal_19, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.lv_changjing_19, View.VISIBLE)

                    remoteViews.setImageViewBitmap(
                        R.id.image_bed_carpet, BitmapLoader.loadScaledBitmap(
                            WidgetThemeBean.bed_carpet, 0.6f
                        )
                    )
                    remoteViews.setImageViewBitmap(
                        R.id.img_qiang_19, BitmapLoader.loadScaledBitmap(
                            WidgetThemeBean.wall_day_3_4_two, 0.6f
                        )
                    )
                    remoteViews.setImageViewBitmap(
                        R.id.img_di_19, BitmapLoader.loadScaledBitmap(
                            WidgetThemeBean.floor_day_3_4_two, 0.6f
                        )
                    )
                    remoteViews.setImageViewBitmap(
                        R.id.iamge_maoshipen_19, BitmapLoader.loadScaledBitmap(
                            WidgetThemeBean.litterBox, 0.6f
                        )
                    )
                    remoteViews.setImageViewBitmap(
                        R.id.image_bed, BitmapLoader.loadScaledBitmap(
                            WidgetThemeBean.bed, 0.6f
                        )
                    )

                    /*猫屎*/
                    when (currentPoopsNumber) {
                        // The same count-to-view mapping as scene 2, using the _19 dropping views
                        // that scene 20 shares.
                        0 -> {
                            remoteViews.setViewVisibility(R.id.maoshi_1_19, View.INVISIBLE)
                            remoteViews.setViewVisibility(R.id.maoshi_2_19, View.INVISIBLE)
                            remoteViews.setViewVisibility(R.id.maoshi_3_19, View.INVISIBLE)
                        }

                        1 -> {
                            remoteViews.setViewVisibility(R.id.maoshi_1_19, View.VISIBLE)
                            remoteViews.setViewVisibility(R.id.maoshi_2_19, View.INVISIBLE)
                            remoteViews.setViewVisibility(R.id.maoshi_3_19, View.INVISIBLE)
                        }

                        2 -> {
                            remoteViews.setViewVisibility(R.id.maoshi_1_19, View.VISIBLE)
                            remoteViews.setViewVisibility(R.id.maoshi_2_19, View.VISIBLE)
                            remoteViews.setViewVisibility(R.id.maoshi_3_19, View.INVISIBLE)
                        }

                        3 -> {
                            remoteViews.setViewVisibility(R.id.maoshi_1_19, View.VISIBLE)
                            remoteViews.setViewVisibility(R.id.maoshi_2_19, View.VISIBLE)
                            remoteViews.setViewVisibility(R.id.maoshi_3_19, View.VISIBLE)
                        }
                    }
                }

                "20" -> //                猫房
                {
                    remoteViews.setViewVisibility(R.id.fl_normal_20, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.lv_changjing_19, View.VISIBLE)

                    remoteViews.setImageViewBitmap(
                        R.id.image_bed_carpet, BitmapLoader.loadScaledBitmap(
                            WidgetThemeBean.bed_carpet, 0.6f
                        )
                    )
                    // Scene 20 puts the big wall and plain floor bitmaps on the shared _19 views.
                    remoteViews.setImageViewBitmap(
                        R.id.img_qiang_19, BitmapLoader.loadScaledBitmap(
                            WidgetThemeBean.wall_day_big_two, 0.6f
                        )
                    )
                    remoteViews.setImageViewBitmap(
                        R.id.img_di_19, BitmapLoader.loadScaledBitmap(
                            WidgetThemeBean.floor_day_two, 0.6f
                        )
                    )
                    remoteViews.setImageViewBitmap(
                        R.id.iamge_maoshipen_19, BitmapLoader.loadScaledBitmap(
                            WidgetThemeBean.litterBox, 0.6f
                        )
                    )
                    remoteViews.setImageViewBitmap(
                        R.id.image_bed, BitmapLoader.loadScaledBitmap(
                            WidgetThemeBean.bed, 0.6f
                        )
                    )

                    /*猫屎*/
                    when (currentPoopsNumber) {
                        0 -> {
                            remoteViews.setViewVisibility(R.id.maoshi_1_19, View.INVISIBLE)
                            remoteViews.setViewVisibility(R.id.maoshi_2_19, View.INVISIBLE)
                            remoteViews.setViewVisibility(R.id.maoshi_3_19, View.INVISIBLE)
                        }

                        1 -> {
                            remoteViews.setViewVisibility(R.id.maoshi_1_19, View.VISIBLE)
                            remoteViews.setViewVisibility(R.id.maoshi_2_19, View.INVISIBLE)
                            remoteViews.setViewVisibility(R.id.maoshi_3_19, View.INVISIBLE)
                        }

                        2 -> {
                            remoteViews.setViewVisibility(R.id.maoshi_1_19, View.VISIBLE)
                            remoteViews.setViewVisibility(R.id.maoshi_2_19, View.VISIBLE)
                            remoteViews.setViewVisibility(R.id.maoshi_3_19, View.INVISIBLE)
                        }

                        3 -> {
                            remoteViews.setViewVisibility(R.id.maoshi_1_19, View.VISIBLE)
                            remoteViews.setViewVisibility(R.id.maoshi_2_19, View.VISIBLE)
                            remoteViews.setViewVisibility(R.id.maoshi_3_19, View.VISIBLE)
                        }
                    }
                }
            }
        }

        // The rest runs only when the homeTime check is false. It hides the go-out panel, shows
        // image_cat, sets flies from bathDecrementStage and hides all status images. When the
        // check is true, these views keep what was set earlier in this method or what the layout
        // defines.
        if (!DateUtils.getDateLong(homeTime ?: "0")) {

            remoteViews.setViewVisibility(R.id.layout_go_out, View.INVISIBLE)
            remoteViews.setViewVisibility(R.id.image_cat, View.VISIBLE)
//            正常显示动画
            if (bathDecrementStage == 2) {
                // Stage 2 shows one fly view in the current scene's container. The view is picked
                // by widgetBgNum, by fitmentID for scene 7, or by actionName for the default
                // container used by scenes 1 to 5.
                when (widgetBgNum) {
                    "7" -> {
                        when (itKitty?.fitmentID) {
                            "10000" -> {
                                remoteViews.setViewVisibility(R.id.fly1_7_10000, View.VISIBLE)
                            }

                            "10001" -> {
                                remoteViews.setViewVisibility(R.id.fly1_7_10001, View.VISIBLE)
                            }

                            "10002" -> {
                                remoteViews.setViewVisibility(R.id.fly1_7_10002, View.VISIBLE)
                            }

                            "10003" -> {
                                remoteViews.setViewVisibility(R.id.fly1_7_10003, View.VISIBLE)
                            }
                        }
                    }

                    "8" -> {
                        remoteViews.setViewVisibility(R.id.fly1_8, View.VISIBLE)
                    }

                    "9" -> {
                        remoteViews.setViewVisibility(R.id.fly1_9, View.VISIBLE)
                    }

                    "14" -> {
                        remoteViews.setViewVisibility(R.id.fly1_14, View.VISIBLE)
                    }

                    "15" -> {
                        remoteViews.setViewVisibility(R.id.fly1_15, View.VISIBLE)
                    }

                    "16" -> {
                        remoteViews.setViewVisibility(R.id.fly1_16, View.VISIBLE)
                    }

                    "17" -> {
                        remoteViews.setViewVisibility(R.id.fly1_17, View.VISIBLE)
                    }

                    "18" -> {
                        remoteViews.setViewVisibility(R.id.fly1_18, View.VISIBLE)
                    }

                    "19" -> {
                        remoteViews.setViewVisibility(R.id.fly1_19, View.VISIBLE)
                    }

                    "20" -> {
                        remoteViews.setViewVisibility(R.id.fly1_20, View.VISIBLE)
                    }

                    else -> {
                        // The maowo1 actions use the maomi1 fly view, matching the container
                        // chosen in scene 1.
                        if (actionName == "maowo1" || actionName == "maowo1_loop") {
                            remoteViews.setViewVisibility(R.id.fly1_7_maomi1, View.VISIBLE)
                        } else {
                            // Any other action uses the fly view of the plain fl_normal container.
                            remoteViews.setViewVisibility(R.id.fly1, View.VISIBLE)
                        }
                    }
                }
            } else if (bathDecrementStage == 3) {
                // Stage 3 adds the second fly view for each scene. Scene 7 has only one fly view
                // per fitment, so it shows the same single view as stage 2.
                when (widgetBgNum) {
                    "7" -> {
                        when (itKitty?.fitmentID) {
                            "10000" -> {
                                remoteViews.setViewVisibility(R.id.fly1_7_10000, View.VISIBLE)
                                remoteViews.setViewVisibility(R.id.fly1_7_10000, View.VISIBLE)
                            }

                            "10001" -> {
                                remoteViews.setViewVisibility(R.id.fly1_7_10001, View.VISIBLE)
                                remoteViews.setViewVisibility(R.id.fly1_7_10001, View.VISIBLE)
                            }

                            "10002" -> {
                                remoteViews.setViewVisibility(R.id.fly1_7_10002, View.VISIBLE)
                                remoteViews.setViewVisibility(R.id.fly1_7_10002, View.VISIBLE)
                            }

                            "10003" -> {
                                remoteViews.setViewVisibility(R.id.fly1_7_10003, View.VISIBLE)
                                remoteViews.setViewVisibility(R.id.fly1_7_10003, View.VISIBLE)
                            }
                        }
                    }

                    "8" -> {
                        remoteViews.setViewVisibility(R.id.fly1_8, View.VISIBLE)
                        remoteViews.setViewVisibility(R.id.fly2_8, View.VISIBLE)
                    }

                    "9" -> {
                        remoteViews.setViewVisibility(R.id.fly1_9, View.VISIBLE)
                        remoteViews.setViewVisibility(R.id.fly2_9, View.VISIBLE)

                    }

                    "14" -> {
                        remoteViews.setViewVisibility(R.id.fly1_14, View.VISIBLE)
                        remoteViews.setViewVisibility(R.id.fly2_14, View.VISIBLE)
                    }

                    "15" -> {
                        remoteViews.setViewVisibility(R.id.fly1_15, View.VISIBLE)
                        remoteViews.setViewVisibility(R.id.fly2_15, View.VISIBLE)

                    }

                    "16" -> {
                        remoteViews.setViewVisibility(R.id.fly1_16, View.VISIBLE)
                        remoteViews.setViewVisibility(R.id.fly2_16, View.VISIBLE)
                    }

                    "17" -> {
                        remoteViews.setViewVisibility(R.id.fly1_17, View.VISIBLE)
                        remoteViews.setViewVisibility(R.id.fly2_17, View.VISIBLE)
                    }

                    "18" -> {
                        remoteViews.setViewVisibility(R.id.fly1_18, View.VISIBLE)
                        remoteViews.setViewVisibility(R.id.fly2_18, View.VISIBLE)
                    }

                    "19" -> {
                        remoteViews.setViewVisibility(R.id.fly1_19, View.VISIBLE)
                        remoteViews.setViewVisibility(R.id.fly2_19, View.VISIBLE)
                    }

                    "20" -> {
                        remoteViews.setViewVisibility(R.id.fly1_20, View.VISIBLE)
                        remoteViews.setViewVisibility(R.id.fly2_20, View.VISIBLE)
                    }

                    else -> {
                        if (actionName == "maowo1" || actionName == "maowo1_loop") {
                            // Both maomi1 fly views for the maowo1 actions in the default scenes.
                            remoteViews.setViewVisibility(R.id.fly1_7_maomi1, View.VISIBLE)
                            remoteViews.setViewVisibility(R.id.fly2_7_maomi1, View.VISIBLE)
                        } else {
                            remoteViews.setViewVisibility(R.id.fly1, View.VISIBLE)
                            remoteViews.setViewVisibility(R.id.fly2, View.VISIBLE)

                        }
                    }

                }
            } else {
                // 其他洗澡阶段隐藏所有苍蝇
                remoteViews.setViewVisibility(R.id.fly1_7_10000, View.INVISIBLE)
                // Any stage other than 2 or 3, including null, hides both fly views of every
                // scene, not just the current one.
                remoteViews.setViewVisibility(R.id.fly1_7_10000, View.INVISIBLE)
                remoteViews.setViewVisibility(R.id.fly1_7_10001, View.INVISIBLE)
                remoteViews.setViewVisibility(R.id.fly1_7_10001, View.INVISIBLE)
                remoteViews.setViewVisibility(R.id.fly1_7_10002, View.INVISIBLE)
                remoteViews.setViewVisibility(R.id.fly1_7_10002, View.INVISIBLE)
                remoteViews.setViewVisibility(R.id.fly1_7_10003, View.INVISIBLE)
                remoteViews.setViewVisibility(R.id.fly1_7_10003, View.INVISIBLE)
                remoteViews.setViewVisibility(R.id.fly1_8, View.INVISIBLE)
                remoteViews.setViewVisibility(R.id.fly2_8, View.INVISIBLE)
                remoteViews.setViewVisibility(R.id.fly1_9, View.INVISIBLE)
                remoteViews.setViewVisibility(R.id.fly2_9, View.INVISIBLE)
                remoteViews.setViewVisibility(R.id.fly1_7_maomi1, View.INVISIBLE)
                remoteViews.setViewVisibility(R.id.fly2_7_maomi1, View.INVISIBLE)
                remoteViews.setViewVisibility(R.id.fly1, View.INVISIBLE)
                remoteViews.setViewVisibility(R.id.fly2, View.INVISIBLE)
                remoteViews.setViewVisibility(R.id.fly1_14, View.INVISIBLE)
                remoteViews.setViewVisibility(R.id.fly2_14, View.INVISIBLE)
                remoteViews.setViewVisibility(R.id.fly1_15, View.INVISIBLE)
                remoteViews.setViewVisibility(R.id.fly2_15, View.INVISIBLE)
                remoteViews.setViewVisibility(R.id.fly1_16, View.INVISIBLE)
                remoteViews.setViewVisibility(R.id.fly2_16, View.INVISIBLE)
                remoteViews.setViewVisibility(R.id.fly1_17, View.INVISIBLE)
                remoteViews.setViewVisibility(R.id.fly2_17, View.INVISIBLE)
                remoteViews.setViewVisibility(R.id.fly1_18, View.INVISIBLE)
                remoteViews.setViewVisibility(R.id.fly2_18, View.INVISIBLE)
                remoteViews.setViewVisibility(R.id.fly1_19, View.INVISIBLE)
                remoteViews.setViewVisibility(R.id.fly2_19, View.INVISIBLE)
                remoteViews.setViewVisibility(R.id.fly1_20, View.INVISIBLE)
                remoteViews.setViewVisibility(R.id.fly2_20, View.INVISIBLE)
            }

//            透明状态动画在开启动画播放时，先不显示
            remoteViews.setViewVisibility(R.id.image_status, View.INVISIBLE)
            // The list covers the status view of every scene, not only the current one, so it must
            // grow with each new scene.
            remoteViews.setViewVisibility(R.id.image_status_8, View.INVISIBLE)
            remoteViews.setViewVisibility(R.id.image_status_9, View.INVISIBLE)
            remoteViews.setViewVisibility(R.id.image_status_7_maomi1, View.INVISIBLE)
            remoteViews.setViewVisibility(R.id.image_status_7_10003, View.INVISIBLE)
            remoteViews.setViewVisibility(R.id.image_status_7_10002, View.INVISIBLE)
            remoteViews.setViewVisibility(R.id.image_status_7_10001, View.INVISIBLE)
            remoteViews.setViewVisibility(R.id.image_status_7_10000, View.INVISIBLE)

            remoteViews.setViewVisibility(R.id.image_status_14, View.INVISIBLE)
            remoteViews.setViewVisibility(R.id.image_status_15, View.INVISIBLE)

            remoteViews.setViewVisibility(R.id.image_status_16, View.INVISIBLE)
            remoteViews.setViewVisibility(R.id.image_status_17, View.INVISIBLE)
            remoteViews.setViewVisibility(R.id.image_status_18, View.INVISIBLE)
            remoteViews.setViewVisibility(R.id.image_status_19, View.INVISIBLE)
            remoteViews.setViewVisibility(R.id.image_status_20, View.INVISIBLE)
        }

        //更新猫的位置
        AppWidgetManager.getInstance(context).updateAppWidget(componentName, remoteViews)
    }

    /**
     * Entry point for every handled broadcast. If the "sdcard" preference is absent or empty, only
     * a placeholder is drawn: the scene 1 background with no cat and no go-out panel, and no timer
     * is started. Otherwise the Kitty state is loaded, then the animation and the static layout
     * are produced from it.
     */
    private fun updateWidgetPeriodic(intent: Intent?) {
        if (SpUtils.getString("sdcard", "").isEmpty()) {
            val remoteViews = RemoteViews(context.packageName, R.layout.widget_small_miui2)
            val componentName = ComponentName(context, WidgetSmallMIUI2::class.java)
            remoteViews.setViewVisibility(R.id.lv_changjing_1, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.lv_changjing_2, View.INVISIBLE)
            remoteViews.setViewVisibility(R.id.lv_changjing_3, View.INVISIBLE)
            remoteViews.setViewVisibility(R.id.lv_changjing_4, View.INVISIBLE)
            remoteViews.setViewVisibility(R.id.layout_go_out, View.INVISIBLE)
            // The cat view is hidden because there are no frames to draw in this state.
            remoteViews.setViewVisibility(R.id.image_cat, View.INVISIBLE)

            //更新猫的位置
            AppWidgetManager.getInstance(context).updateAppWidget(componentName, remoteViews)
            // Returning here skips catState, so no frame lists are built and no timer task is
            // added.
            return
        }
        // Order matters. catState fills listPathFile and animationList, which the timer task reads
        // from its first run 50 ms later, and widgetBgNum, which updateStaticView reads.
        catState(intent)
        updateCatAnimByTimer()
        updateStaticView(context)
    }

    /**
     * Reloads widgetBgNum and actionName from preferences, parses the stored Kitty JSON and, when
     * that succeeds, copies its state into the fields. Sync broadcasts queue a feed animation. Any
     * other action runs the periodic cat-state changes at most once per eight minutes, tracked by
     * lastUpTimeMIUIWidget.
     */
    fun catState(intent: Intent?) {
        widgetBgNum = SpUtils.getString("widgetBgNum", "1")
        actionName = SpUtils.getString("actionName", "zou_lu_dai_ji")
        // Cleared before parsing so that, when no Kitty is available, the timer finds an empty
        // list and draws nothing.
        listPathFile.clear()
        var kittyStr: String = SpUtils.getString("kitty", "")
        // A null result skips the whole block, leaving itKitty and the other state fields at their
        // defaults for this instance.
        var kittyClass: Kitty? = GsonUtils.getInstance().gson.fromJson(kittyStr, Kitty::class.java)
        if (kittyClass != null) {
            // From here on itKitty and kittyClass refer to the same object.
            itKitty = kittyClass
            if (intent?.action == "rensaro.appwidget.action.FOOD_SYNC" || intent?.action == "rensaro.appwidget.action.WATER_SYNC" || intent?.action == "rensaro.appwidget.action.POOP_SYNC") {
                // itKitty was just set from a non-null parse, so the !! holds. The list passed in
                // is filled for the timer to play.
                WidgetFunUtils.getFeedAnimList(intent, context, itKitty!!, animationList)
            } else {
                // Sampled once so the comparison and the saved stamp use the same instant.
                val currentTimeMillis = System.currentTimeMillis()
                //                判断距离上一次更新超过八分钟
                if (abs(
                        currentTimeMillis - SpUtils.getLong(
                            "lastUpTimeMIUIWidget",
                            0
                        )
                    ) > 8 * 60 * 1000
                ) {
                    // The stamp is saved before the updates run, so the next eight-minute window
                    // starts from now. abs treats a clock moved backwards like elapsed time; 8 *
                    // 60 * 1000 is 480000 ms.
                    SpUtils.putLong(
                        "lastUpTimeMIUIWidget", currentTimeMillis
                    )
                    // catCleanAndFat is applied to the Kitty only when WidgetFunUtils.isQuarter()
                    // returns true.
                    if (WidgetFunUtils.isQuarter()) {
                        WidgetFunUtils.catCleanAndFat(itKitty!!)
                    }
                    if (DateUtils.isMoreThanHalfHour(
                            DateUtils.converTime(itKitty?.reDate!!)
                        )
                    ) {
                        // Reached only when DateUtils.isMoreThanHalfHour accepts the converted
                        // reDate. reDate must be non-null above, since the !! throws otherwise.
                        WidgetFunUtils.catEatAndDrink(itKitty)
                    }
                }
            }

            // Copied after the calls above, from kittyClass, so the fields reflect whatever those
            // calls left on the shared object.
            homeTime = kittyClass.catGoOutInfo?.homeTime
            cleanPercentage = kittyClass.currentCleanPercentage
            moodPercentage = kittyClass.currentMoodPercentage
            foodPercentage = kittyClass.currentFoodPercentage
            waterPercentage = kittyClass.currentWaterPercentage
            age = kittyClass.birthDate
            statusImg = kittyClass.kittyLocation.status.imageUrl
            bathDecrementStage = kittyClass.bathDecrementStage
            currentPoopsNumber = kittyClass.currentPoopsNumber
            // Both bowl states stay strings and are compared as text by updateStaticView.
            foodState = kittyClass.foodState
            waterState = kittyClass.waterState
            // The file-path frames and the resource frames come from two WidgetFunUtils calls on
            // the same Kitty, and updateCatAnim indexes both with one counter.
            listPathFile = WidgetFunUtils.getCatList(kittyClass)
            listMipmap = WidgetFunUtils.getCatYouliList(kittyClass)
        }

    }

    /**
     * Only defers to the base class. The widget is drawn through the broadcasts handled in
     * onReceive.
     */
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }

    /**
     * Nothing is cleared here per widget id. The enabled flag changes only in onEnabled,
     * onDisabled and the MIUI update action.
     */
    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
    }

    /**
     * Sets the enabled flag that onReceive checks before redrawing.
     */
    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        // The key is built from this class's simple name, so renaming the class changes the stored
        // key.
        SpUtils.putBoolean("${WidgetSmallMIUI2::class.java.simpleName}Enable", true)
    }

    /**
     * Clears the enabled flag, which stops the UPDATE and sync broadcasts in onReceive from
     * redrawing. The MIUI update action sets it back to true.
     */
    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        val application = context.applicationContext as RensaRoApplication
        application.getWidgetTimer(WidgetSmallMIUI2::class.java.simpleName)
        SpUtils.putBoolean("${WidgetSmallMIUI2::class.java.simpleName}Enable", false)
    }

    /**
     * super.onReceive first dispatches the standard widget actions to onUpdate, onEnabled,
     * onDisabled and the other callbacks. The custom actions below then do the drawing.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        if (context == null)
            return
        // Kept for updateWidgetPeriodic and the timer task, which take no context argument.
        this.context = context
        // The custom UPDATE action redraws only while the enabled flag is true, and then returns.
        // If the flag is false it falls through, matches neither branch below, and nothing is
        // drawn.
        if (intent?.action == "rensaro.appwidget.action.UPDATE") {
            val getWidgetDisable =
                SpUtils.getBoolean(
                    "${WidgetSmallMIUI2::class.java.simpleName}Enable",
                    false
                )
            // The flag is true after onEnabled or a MIUI update action, and false by default or
            // after onDisabled.
            if (getWidgetDisable) {
                // 更新你的Widget的逻辑，例如更新Widget的UI
                SpUtils.putLong("upTimeMIUISmall2", System.currentTimeMillis())
                // upTimeMIUISmall2 was just stamped, so a MIUI update arriving within the next ten
                // seconds is skipped.
                updateWidgetPeriodic(intent)
                // Returning prevents a second redraw from the branches below for the same
                // broadcast.
                return
            }
        }

        // Receiving the MIUI update action sets the enabled flag to true before the ten-second
        // check, so later UPDATE and sync broadcasts also redraw.
        if (intent?.action == "miui.appwidget.action.APPWIDGET_UPDATE") {
            SpUtils.putBoolean("${WidgetSmallMIUI2::class.java.simpleName}Enable", true)
            val currentTimeMillis = System.currentTimeMillis()
            // abs makes a clock moved backwards count as elapsed time. If the last stamp is 4000
            // ms old, upTime is 4000 and nothing is redrawn; after 12000 ms it redraws.
            val upTime = abs(
                currentTimeMillis - SpUtils.getLong(
                    "upTimeMIUISmall2",
                    0
                )
            )
            //            判断距离上一次更新超过十秒
            if (upTime > 10 * 1000) {
                // Stamped again so that MIUI updates within the next ten seconds are skipped.
                SpUtils.putLong("upTimeMIUISmall2", System.currentTimeMillis())
                updateWidgetPeriodic(intent)
            }
        } else if (intent?.action == "rensaro.appwidget.action.FOOD_SYNC" || intent?.action == "rensaro.appwidget.action.WATER_SYNC" || intent?.action == "rensaro.appwidget.action.POOP_SYNC") {
            // Food, water and litter sync broadcasts redraw only while the flag is enabled.
            // catState turns them into a feed animation instead of the periodic state changes.
            val getWidgetDisable =
                SpUtils.getBoolean(
                    "${WidgetSmallMIUI2::class.java.simpleName}Enable",
                    false
                )
            if (getWidgetDisable) {
                // 更新你的Widget的逻辑，例如更新Widget的UI
                SpUtils.putLong("upTimeMIUISmall2", System.currentTimeMillis())
                // Stamping here also makes the MIUI throttle skip an update that arrives right
                // after a sync.
                updateWidgetPeriodic(intent)
                return
            }
        }
    }

    /**
     * Size or option changes reach only the base class and trigger no redraw.
     */
    override fun onAppWidgetOptionsChanged(
        context: Context?,
        manager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?,
    ) {
        super.onAppWidgetOptionsChanged(context, manager, appWidgetId, newOptions)
    }
}
