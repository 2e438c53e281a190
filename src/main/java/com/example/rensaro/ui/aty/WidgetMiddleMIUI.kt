/*
 * Draws a 2x4 home-screen widget showing a virtual cat in one of several room scenes, using data
 * the app stores through SpUtils. onReceive accepts three groups of custom broadcast actions,
 * filters them through an enabled flag or a 10-second throttle, and then calls
 * updateWidgetPeriodic. That method either draws an empty placeholder or runs three steps in
 * order: catState loads the scene key, the kitty JSON and the frame lists into this object's
 * fields; updateCatAnimByTimer starts a repeating task that cycles the cat image; updateStaticView
 * builds the whole scene. The static pass replaces the entire widget with updateAppWidget. The
 * timer task pushes only the cat image every 300 ms through partiallyUpdateAppWidget, so the scene
 * around the cat is kept.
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
 * For a provider declared in the manifest, the platform creates a new receiver object for each
 * broadcast, so every field below starts at its default on each onReceive. Only the TimerTask
 * scheduled in updateCatAnimByTimer holds on to this instance and keeps reading its fields after
 * onReceive returns.
 */
class WidgetMiddleMIUI : AppWidgetProvider() {

    /**
     * Assigned at the start of onReceive before any helper runs; updateWidgetPeriodic, catState
     * and the timer task all read this field, and reading it before that assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    /**
     * Scene key copied from the stored "widgetBgNum" value by catState. updateStaticView may
     * overwrite it with "6" while the cat is away. Both updateStaticView and updateCatAnim switch
     * on it, so the frame made visible and the image view written each tick always follow the same
     * key.
     */
    var widgetBgNum: String = ""
    /**
     * The values "maowo1" and "maowo1_loop" switch scene "1" and its fly views from the fl_normal
     * layer to the *_maomi1 and *_1 layer; any other value keeps the default layer.
     */
    var actionName: String = ""
    /**
     * Null until catState parses a stored kitty. Every read in this class is null-safe except the
     * reDate!! dereference in catState.
     */
    var itKitty: Kitty? = null
    var statusImg: String? = null
    /**
     * Passed to DateUtils.getDateLong with "0" as the fallback for null, and converted with toLong
     * for the scene-6 return message, so a non-numeric value throws at that point.
     */
    var homeTime: String? = null
    /**
     * The four stats are fractions that updateStaticView multiplies by 100 and truncates for
     * display. The literals are only defaults, and catState replaces them whenever a kitty is
     * loaded.
     */
    var cleanPercentage: Float = 0.8f
    var moodPercentage: Float = 0.8f
    var foodPercentage: Float = 0.7f
    var waterPercentage: Float = 0.7f
    /**
     * Holds the kitty's birthDate string, which DateUtils.getOldContrastNew turns into the age
     * shown under ageText.
     */
    var age: String = "0"
    /**
     * File paths of the idle frames, decoded at 0.7 scale on each timer tick. catState clears the
     * list and then replaces it, so the list stays empty when no kitty is stored, and the timer
     * then skips every tick.
     */
    var listPathFile: ArrayList<String> = arrayListOf()
    /**
     * Drawable ids for the frames shown while catGoOutInfo.isHome is true. updateCatAnim reads
     * this list at the same index as listPathFile, so it must have at least as many entries, or
     * the read throws and the timer's catch resets the animation.
     */
    var listMipmap: ArrayList<Int> = arrayListOf()
    var files: Array<File>? = null
    /**
     * getFeedAnimList fills this list when a food, water or poop sync arrives. The timer task
     * passes one entry per tick as bgid, and clears the list when it nears the end or hits an
     * exception.
     */
    var animationList: ArrayList<Int> = arrayListOf()//动画列表
    /**
     * Scene "1" draws a full bowl only for "1", while scene "14" draws an empty bowl only for "0".
     * A null or any other value therefore shows empty in scene 1 but full in scene 14. waterState
     * follows the same rule.
     */
    var foodState: String? = "0"//0未添加  1 有麻薯
    var waterState: String? = "0"//0无水  1 有水
    /**
     * A value of 0 hides all three droppings in scenes "2" and "19", and 1 to 3 shows that many.
     * Any other value sets nothing, which leaves the three views as the layout declares them.
     */
    var currentPoopsNumber: Int = 0//当前便便数量
    /**
     * Stage 2 shows one fly view for the current scene, stage 3 shows two, and any other value,
     * including null, hides every fly view.
     */
    var bathDecrementStage: Int? = 0//清洁度减半的几个阶段

    /**
     * Saves the flag under the class's simple name plus "Enable". The UPDATE and SYNC branches of
     * onReceive check this flag and drop their broadcast while it is false.
     */
    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        Log.i("dddddd", "2x4 middle widget MIUI onEnabled 状态")
        SpUtils.putBoolean(WidgetMiddleMIUI::class.java.simpleName + "Enable", true)
    }

    /**
     * Clears the same flag that onEnabled sets, so later custom UPDATE and SYNC broadcasts are
     * ignored. The third branch of onReceive sets the flag to true again on its own.
     */
    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        Log.i("dddddd", "2x4 middle widget MIUI onDisabled 状态")
        (context.applicationContext as RensaRoApplication).getWidgetTimer(
            WidgetMiddleMIUI::class.java.simpleName
        )
        SpUtils.putBoolean(WidgetMiddleMIUI::class.java.simpleName + "Enable", false)
    }

    /**
     * Routes broadcasts. Standard widget actions go to the base class, and three custom action
     * groups lead to updateWidgetPeriodic. A null context or intent does nothing beyond the base
     * call, because the action falls back to "" and matches no branch.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        // The base class dispatches the standard appwidget actions to onEnabled, onDisabled,
        // onUpdate, onDeleted and onAppWidgetOptionsChanged before the custom checks below run.
        super.onReceive(context, intent)
        context?.let {
            // Keeps the context in the field because updateWidgetPeriodic, catState and the timer
            // task take it from there rather than as a parameter.
            this.context = it
            Log.i("dddddd", "2x4 middle widget MIUI onReceive: goIntent.action=" + intent?.action)
            // A general refresh from the main app. It is honoured only while the enabled flag is
            // true.
            if ((intent?.action ?: "") == "rensaro.appwidget.action.UPDATE") {
                SpUtils.apply {
                    if (getBoolean(
                            WidgetMiddleMIUI::class.java.simpleName + "Enable", false
                        )
                    ) {
                        Log.i(
                            "dddddd", "2x4 middle widget MIUI onReceive: 主应用更新"
                        )
                        // Writes the same "upTimeMIUIMiddle" stamp that the third branch compares
                        // against, so a refresh here also holds back that branch for the next 10
                        // seconds.
                        putLong(
                            "upTimeMIUIMiddle", System.currentTimeMillis()
                        )
                        updateWidgetPeriodic(intent)
                    }
                }
            } else if ((intent?.action
                    ?: "") == "rensaro.appwidget.action.FOOD_SYNC" || (intent?.action
                    ?: "") == "rensaro.appwidget.action.WATER_SYNC" || (intent?.action
                    ?: "") == "rensaro.appwidget.action.POOP_SYNC"
            ) {
                SpUtils.apply {
                    if (getBoolean(
                            WidgetMiddleMIUI::class.java.simpleName + "Enable", false
                        )
                    ) {
                        Log.i("dddddd", "2x4 middle widget MIUI onReceive: 组件同步")
                        putLong(
                            "upTimeMIUIMiddle", System.currentTimeMillis()
                        )
                        updateWidgetPeriodic(intent)
                    }
                }

            } else if ((intent?.action ?: "") == "miui.appwidget.action.APPWIDGET_UPDATE") {
                SpUtils.apply {
                    // Sets the enabled flag before the throttle check. Receiving this action
                    // therefore turns the widget back on even if onEnabled never ran or onDisabled
                    // cleared the flag.
                    putBoolean(
                        WidgetMiddleMIUI::class.java.simpleName + "Enable", true
                    )
                    // Skips the redraw unless more than 10000 ms have passed since any branch last
                    // drew. For example, a stamp at t followed by this broadcast at t+4000 is
                    // skipped, and one at t+12000 runs. abs also lets the redraw through when the
                    // clock has moved back more than 10 s.
                    if (abs(System.currentTimeMillis() - getLong(
                            "upTimeMIUIMiddle", 0
                        )) > 10000
                    ) {
                        Log.i("dddddd", "2x4 middle widget MIUI onReceive: MIUI更新")
                        putLong(
                            "upTimeMIUIMiddle", System.currentTimeMillis()
                        )
                        updateWidgetPeriodic(intent)
                    }
                }
            }
        }
    }

    /**
     * Does nothing beyond the base class, so the standard update broadcast draws nothing here;
     * every redraw comes from the custom actions handled in onReceive.
     */
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }

    /**
     * Deletion only reaches the base class; the enabled flag is cleared in onDisabled, not here.
     */
    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
    }


    /**
     * Size or option changes are not redrawn; the layout stays as the last custom update left it.
     */
    override fun onAppWidgetOptionsChanged(
        context: Context?,
        manager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?,
    ) {
        super.onAppWidgetOptionsChanged(context, manager, appWidgetId, newOptions)
    }

    /**
     * Pushes one cat frame into the image view that matches the current scene. index picks the
     * idle frame, and a non-zero bgid replaces it with a drawable from animationList.
     */
    private fun updateCatAnim(context: Context, index: Int = 0, bgid: Int = 0) {
        // Both lists are read before any branch, so index must be in range for listPathFile and
        // listMipmap even when only one of them is used.
        val path = listPathFile[index]
        val skinId = listMipmap[index]
        // This RemoteViews holds only the cat image change. Anything set in updateStaticView
        // survives because the views are applied with a partial update below.
        val updateViews = RemoteViews(
            context.packageName, R.layout.widget_middle_miui
        )
        val widget = ComponentName(
            context, WidgetMiddleMIUI::class.java
        )
        // When catGoOutInfo.isHome is true, updateStaticView shows the scene-10 frames, so the
        // drawable from listMipmap goes to image_cat_10 and scene keys are ignored.
        if (itKitty?.catGoOutInfo?.isHome == true) {

            updateViews.setImageViewResource(R.id.image_cat_10, skinId)
        } else {
            // A one-off animation frame always goes to image_cat, whatever the scene key.
            if (bgid != 0) {

                updateViews.setImageViewResource(R.id.image_cat, bgid)
                //作息 吃东西
            } else {
                // The branches here must match the frame containers that updateStaticView makes
                // visible for the same key; writing to a view in a hidden container changes
                // nothing on screen.
                when (widgetBgNum) {
                    "7" -> {
                        // A fitmentID other than the four listed sets no image, so scene "7" then
                        // keeps whatever the cat view held before.
                        when (itKitty?.fitmentID) {
                            "10000" -> {
                                updateViews.setImageViewBitmap(
                                    R.id.image_cat_7_10000, BitmapLoader.loadScaledBitmap(path, 0.7f)
                                )
                            }
                            "10001" -> {
                                updateViews.setImageViewBitmap(
                                    R.id.image_cat_7_10001, BitmapLoader.loadScaledBitmap(path, 0.7f)
                                )
                            }
                            "10002" -> {
                                updateViews.setImageViewBitmap(
                                    R.id.image_cat_7_10002, BitmapLoader.loadScaledBitmap(path, 0.7f)
                                )
                            }
                            "10003" -> {
                                updateViews.setImageViewBitmap(
                                    R.id.image_cat_7_10003, BitmapLoader.loadScaledBitmap(path, 0.7f)
                                )
                            }
                        }
                    }
                    "8" -> {
                        updateViews.setImageViewBitmap(
                            R.id.image_cat_8, BitmapLoader.loadScaledBitmap(path, 0.7f)
                        )
                    }
                    "9" -> {
                        updateViews.setImageViewBitmap(
                            R.id.image_cat_9, BitmapLoader.loadScaledBitmap(path, 0.7f)
                        )
                    }
                    "14" -> {
                        updateViews.setImageViewBitmap(
                            R.id.image_cat_14, BitmapLoader.loadScaledBitmap(path, 0.7f)
                        )
                    }
                    "15" -> {
                        updateViews.setImageViewBitmap(
                            R.id.image_cat_15, BitmapLoader.loadScaledBitmap(path, 0.7f)
                        )
                    }
                    "16" -> {
                        updateViews.setImageViewBitmap(
                            R.id.image_cat_16, BitmapLoader.loadScaledBitmap(path, 0.7f)
                        )
                    }
                    "17" -> {
                        updateViews.setImageViewBitmap(
                            R.id.image_cat_17, BitmapLoader.loadScaledBitmap(path, 0.7f)
                        )
                    }
                    "18" -> {
                        updateViews.setImageViewBitmap(
                            R.id.image_cat_18, BitmapLoader.loadScaledBitmap(path, 0.7f)
                        )
                    }
                    "19" -> {
                        updateViews.setImageViewBitmap(
                            R.id.image_cat_19, BitmapLoader.loadScaledBitmap(path, 0.7f)
                        )
                    }
                    "20" -> {
                        updateViews.setImageViewBitmap(
                            R.id.image_cat_20, BitmapLoader.loadScaledBitmap(path, 0.7f)
                        )
                    }
                    else -> {
                        // Scenes "1" to "6" and any unmatched key land here. Both views are
                        // written because scene "1" shows either fl_normal or fl_normal_maomi1
                        // depending on actionName.
                        updateViews.setImageViewBitmap(
                            R.id.image_cat, BitmapLoader.loadScaledBitmap(path, 0.7f)
                        )
                        updateViews.setImageViewBitmap(
                            R.id.image_cat_maomi1, BitmapLoader.loadScaledBitmap(path, 0.7f)
                        )
                    }
                }
            }
        }

        // partiallyUpdateAppWidget merges only the actions in updateViews into every placed
        // instance of this provider. A full updateAppWidget here would replace the layout and drop
        // the scene drawn by updateStaticView.
        AppWidgetManager.getInstance(context).let { it.partiallyUpdateAppWidget(it.getAppWidgetIds(widget), updateViews) }
    }

    //定时轮播猫咪动画帧
    private fun updateCatAnimByTimer() {
        // sum and anIm are local to each call and captured by the task, so each scheduled task
        // counts on its own. The timer comes from the application under this class's simple name,
        // and nothing is scheduled when it returns null.
        var sum = 0
        var anIm = 0
        (context.applicationContext as RensaRoApplication).getWidgetTimer(
            WidgetMiddleMIUI::class.java.simpleName
        )?.let {
            // java.util.Timer.schedule(task, 50, 300) runs first after 50 ms and then about 300 ms
            // after each previous run, which is roughly three frames a second, on the timer's own
            // thread.
            it.schedule(object : TimerTask() {
                override fun run() {
                    // An empty list returns early for this tick only; the task stays scheduled and
                    // tries again 300 ms later.
                    if (listPathFile.isEmpty()) {
                        Log.i(
                            "dddddd", "2x4 middle widget MIUI updateUIByTimer: listPathFile.isEmpty()"
                        )
                        return
                    }
                    try {
                        // sum is incremented before use, so the first tick shows index 1. With
                        // four paths, the index runs 1, 2, 3, 0, 1 and so on.
                        sum += 1
                        // While feed frames are queued, each tick passes the next one as bgid.
                        // updateCatAnim then ignores the idle path for scenes away from home, but
                        // still reads it.
                        if (animationList.size > 0) {
                            updateCatAnim(
                                context, (sum) % listPathFile.size, animationList[anIm]
                            )
                            anIm += 1
                            // The list is cleared once anIm reaches size-1. With three queued
                            // frames, ticks pass entries 0 and 1, anIm becomes 2 and the list is
                            // emptied, so later ticks show idle frames.
                            if (anIm >= animationList.size - 1) {
                                animationList.clear()
                            }
                        } else {
                            // A bgid of 0 makes updateCatAnim draw the idle frame at the given
                            // index into the scene's cat view.
                            updateCatAnim(
                                context, (sum) % listPathFile.size, 0
                            )
                        }

                    } catch (e: Exception) {
                        // Any exception on a tick, such as an index past the end of listMipmap or
                        // a decode failure, restarts the idle cycle and drops the queued feed
                        // frames. The task itself keeps running.
                        sum = 0
                        anIm = 0
                        animationList.clear()
                    }
                }
            }, 50, 300)
        }
    }

    /**
     * @param context
     * @desc 更新组件中的静态view
     */
    private fun updateStaticView(context: Context) {
        // Reads actionName again from storage rather than relying on catState, so the layer choice
        // follows the latest stored value.
        actionName = SpUtils.getString(
            "actionName", "zou_lu_dai_ji"
        )
        Log.i(
            "dddddd",
            "2x4 middle widget MIUI====更新组件中的静态view===widgetBgNum>>>>>>>>>$widgetBgNum ，actionName>>>>>>>>>$actionName"
        )
        // A fresh RemoteViews that is applied with updateAppWidget at the end, so it replaces the
        // whole widget and must describe every view this pass cares about.
        val updateViews = RemoteViews(
            context.packageName, R.layout.widget_middle_miui
        )
        //清除view
        val widget = ComponentName(
            context, WidgetMiddleMIUI::class.java
        )

        updateViews.apply {
            // Every scene frame and scene container is hidden first, and only the chosen scene is
            // shown again below. A new scene key needs its containers added to this list and a
            // case in the when blocks.
            setViewVisibility(
                R.id.fl_normal, View.INVISIBLE
            )
            setViewVisibility(
                R.id.fl_normal_maomi1, View.INVISIBLE
            )
            setViewVisibility(
                R.id.fl_normal_7_10000, View.INVISIBLE
            )
            setViewVisibility(
                R.id.fl_normal_7_10001, View.INVISIBLE
            )
            setViewVisibility(
                R.id.fl_normal_7_10002, View.INVISIBLE
            )
            setViewVisibility(
                R.id.fl_normal_7_10003, View.INVISIBLE
            )
            setViewVisibility(
                R.id.fl_normal_8, View.INVISIBLE
            )
            setViewVisibility(
                R.id.fl_normal_9, View.INVISIBLE
            )
            setViewVisibility(
                R.id.fl_normal_cat_10, View.INVISIBLE
            )
            setViewVisibility(
                R.id.fl_normal_10, View.INVISIBLE
            )
            setViewVisibility(
                R.id.fl_normal_14, View.INVISIBLE
            )
            setViewVisibility(
                R.id.fl_normal_15, View.INVISIBLE
            )
            setViewVisibility(
                R.id.fl_normal_16, View.INVISIBLE
            )
            setViewVisibility(
                R.id.fl_normal_17, View.INVISIBLE
            )
            setViewVisibility(
                R.id.fl_normal_18, View.INVISIBLE
            )
            setViewVisibility(
                R.id.fl_normal_19, View.INVISIBLE
            )
            setViewVisibility(
                R.id.fl_normal_20, View.INVISIBLE
            )
            setViewVisibility(
                R.id.lv_changjing_1, View.INVISIBLE
            )
            setViewVisibility(
                R.id.lv_changjing_1_1, View.INVISIBLE
            )
            setViewVisibility(
                R.id.lv_changjing_2, View.INVISIBLE
            )
            setViewVisibility(
                R.id.lv_changjing_3, View.INVISIBLE
            )
            setViewVisibility(
                R.id.lv_changjing_3_1, View.INVISIBLE
            )
            setViewVisibility(
                R.id.lv_changjing_4, View.INVISIBLE
            )
            setViewVisibility(
                R.id.lv_changjing_6, View.INVISIBLE
            )
            setViewVisibility(
                R.id.lv_changjing_6_1, View.INVISIBLE
            )
            setViewVisibility(
                R.id.lv_changjing_7, View.INVISIBLE
            )
            setViewVisibility(
                R.id.lv_changjing_14, View.INVISIBLE
            )
            setViewVisibility(
                R.id.lv_changjing_15, View.INVISIBLE
            )
            setViewVisibility(
                R.id.lv_changjing_16, View.INVISIBLE
            )
            setViewVisibility(
                R.id.lv_changjing_17, View.INVISIBLE
            )
            setViewVisibility(
                R.id.lv_changjing_18, View.INVISIBLE
            )
            setViewVisibility(
                R.id.lv_changjing_19, View.INVISIBLE
            )
            setViewVisibility(
                R.id.lv_changjing_20, View.INVISIBLE
            )

            /**
             * 点击事件处理
             */
            //跳转的点击
            setOnClickPendingIntent(
                R.id.lv_changjing_1, WidgetFunUtils.jumpAppActivity(
                    context, ACTIONTAB.JUMP
                )
            )
            // All the scene containers and cat images share the same JUMP PendingIntent from
            // WidgetFunUtils.jumpAppActivity, so tapping the room anywhere has one effect.
            setOnClickPendingIntent(
                R.id.lv_changjing_2, WidgetFunUtils.jumpAppActivity(
                    context, ACTIONTAB.JUMP
                )
            )
            setOnClickPendingIntent(
                R.id.lv_changjing_3, WidgetFunUtils.jumpAppActivity(
                    context, ACTIONTAB.JUMP
                )
            )
            setOnClickPendingIntent(
                R.id.lv_changjing_4, WidgetFunUtils.jumpAppActivity(
                    context, ACTIONTAB.JUMP
                )
            )
            setOnClickPendingIntent(
                R.id.lv_changjing_6, WidgetFunUtils.jumpAppActivity(
                    context, ACTIONTAB.JUMP
                )
            )
            setOnClickPendingIntent(
                R.id.layout_go_out, WidgetFunUtils.jumpAppActivity(
                    context, ACTIONTAB.JUMP
                )
            )
            setOnClickPendingIntent(
                R.id.image_cat, WidgetFunUtils.jumpAppActivity(
                    context, ACTIONTAB.JUMP
                )
            )
            setOnClickPendingIntent(
                R.id.image_cat_maomi1, WidgetFunUtils.jumpAppActivity(
                    context, ACTIONTAB.JUMP
                )
            )
            setOnClickPendingIntent(
                R.id.image_cat_7_10000, WidgetFunUtils.jumpAppActivity(
                    context, ACTIONTAB.JUMP
                )
            )
            setOnClickPendingIntent(
                R.id.image_cat_7_10001, WidgetFunUtils.jumpAppActivity(
                    context, ACTIONTAB.JUMP
                )
            )
            setOnClickPendingIntent(
                R.id.image_cat_7_10002, WidgetFunUtils.jumpAppActivity(
                    context, ACTIONTAB.JUMP
                )
            )
            setOnClickPendingIntent(
                R.id.image_cat_7_10003, WidgetFunUtils.jumpAppActivity(
                    context, ACTIONTAB.JUMP
                )
            )
            setOnClickPendingIntent(
                R.id.image_cat_8, WidgetFunUtils.jumpAppActivity(
                    context, ACTIONTAB.JUMP
                )
            )
            setOnClickPendingIntent(
                R.id.image_cat_9, WidgetFunUtils.jumpAppActivity(
                    context, ACTIONTAB.JUMP
                )
            )

            // The scene-10 containers are shown only when the cat is at home, and they get the
            // same JUMP handler as the regular scenes.
            setOnClickPendingIntent(
                R.id.fl_normal_10, WidgetFunUtils.jumpAppActivity(
                    context, ACTIONTAB.JUMP
                )
            )
            setOnClickPendingIntent(
                R.id.fl_normal_cat_10, WidgetFunUtils.jumpAppActivity(
                    context, ACTIONTAB.JUMP
                )
            )

            setOnClickPendingIntent(
                R.id.lv_changjing_14, WidgetFunUtils.jumpAppActivity(
                    context, ACTIONTAB.JUMP
                )
            )
            setOnClickPendingIntent(
                R.id.lv_changjing_15, WidgetFunUtils.jumpAppActivity(
                    context, ACTIONTAB.JUMP
                )
            )
            setOnClickPendingIntent(
                R.id.lv_changjing_16, WidgetFunUtils.jumpAppActivity(
                    context, ACTIONTAB.JUMP
                )
            )
            setOnClickPendingIntent(
                R.id.lv_changjing_17, WidgetFunUtils.jumpAppActivity(
                    context, ACTIONTAB.JUMP
                )
            )
            setOnClickPendingIntent(
                R.id.lv_changjing_18, WidgetFunUtils.jumpAppActivity(
                    context, ACTIONTAB.JUMP
                )
            )
            setOnClickPendingIntent(
                R.id.lv_changjing_19, WidgetFunUtils.jumpAppActivity(
                    context, ACTIONTAB.JUMP
                )
            )
            setOnClickPendingIntent(
                R.id.lv_changjing_20, WidgetFunUtils.jumpAppActivity(
                    context, ACTIONTAB.JUMP
                )
            )

            //点击动作处理
            setOnClickPendingIntent(
                R.id.image_food, WidgetFunUtils.getPendingSelfIntent(
                    context,
                    ACTIONTAB.FOOD
                )
            )//点击喂食
            // Food, water and poop use WidgetFunUtils.getPendingSelfIntent with their own tab,
            // while bathe and rua use jumpAppActivity with theirs.
            setOnClickPendingIntent(
                R.id.image_cat_water, WidgetFunUtils.getPendingSelfIntent(
                    context,
                    ACTIONTAB.WATER
                )
            )//点击喂水
            setOnClickPendingIntent(
                R.id.image_cat_poop, WidgetFunUtils.getPendingSelfIntent(
                    context,
                    ACTIONTAB.POOP
                )
            )//点击便便

            // Bathe and rua reuse the jump helper, but each passes its own ACTIONTAB value instead
            // of JUMP.
            setOnClickPendingIntent(
                R.id.image_cat_bathe, WidgetFunUtils.jumpAppActivity(
                    context,
                    ACTIONTAB.BATHE
                )
            )//点击洗澡
            setOnClickPendingIntent(
                R.id.image_cat_rua, WidgetFunUtils.jumpAppActivity(
                    context,
                    ACTIONTAB.RUACAT
                )
            )//点击rua cat

            //先判断还在不在家
            if (DateUtils.getDateLong(homeTime ?: "0")) {
                // While DateUtils.getDateLong reports the homeTime condition, scene "6" is forced.
                // catState reloads widgetBgNum from storage on every update, so this override only
                // lasts for the current cycle.
                widgetBgNum = "6"
            }

            //所有类型背景
            if (itKitty?.catGoOutInfo?.isHome == true) {
                // mapId values 1 to 5 each pick their own background, and null or any other value
                // falls back to icon_mapid_0.
                val IDLocation: Int = when (itKitty?.mapId) {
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
                // In this branch the scene-10 frames replace every widgetBgNum scene, and the
                // scene switch below is skipped entirely.
                setViewVisibility(
                    R.id.fl_normal_10, View.VISIBLE
                )
                setViewVisibility(
                    R.id.fl_normal_cat_10, View.VISIBLE
                )
                setImageViewResource(
                    R.id.image_travel_bg, IDLocation
                )
            } else {
                // Every case shows its own frame and container and loads its furniture bitmaps
                // from WidgetThemeBean. A key not listed leaves all frames hidden.
                when (widgetBgNum) {
                    "1" -> {
                        //客厅
                        if (actionName == "maowo1" || actionName == "maowo1_loop") {
                            // The maowo actions use the alternate layer, whose image views carry a
                            // _1 suffix. It is drawn with the same assets as the default layer.
                            setViewVisibility(
                                R.id.fl_normal_maomi1, View.VISIBLE
                            )
                            setViewVisibility(
                                R.id.lv_changjing_1_1, View.VISIBLE
                            )

                            //饭碗
                            if (foodState == "1") {
                                // Only the exact string "1" draws the full bowl, so a null
                                // foodState shows the empty one.
                                setImageViewBitmap(
                                    R.id.image_fan_pen_1, BitmapLoader.loadScaledBitmap(
                                        WidgetThemeBean.foodBowlFull, 0.6f
                                    )
                                )
                            } else {
                                setImageViewBitmap(
                                    R.id.image_fan_pen_1, BitmapLoader.loadScaledBitmap(
                                        WidgetThemeBean.foodBowlEmpty, 0.6f
                                    )
                                )
                            }
                            //水碗
                            if (waterState == "1") {
                                setImageViewBitmap(
                                    R.id.image_shui_pen_1, BitmapLoader.loadScaledBitmap(
                                        WidgetThemeBean.waterBowlFull, 0.6f
                                    )
                                )
                            } else {
                                setImageViewBitmap(
                                    R.id.image_shui_pen_1, BitmapLoader.loadScaledBitmap(
                                        WidgetThemeBean.waterBowlEmpty, 0.6f
                                    )
                                )
                            }
                            setImageViewBitmap(
                                R.id.img_maowo_ditan_1, BitmapLoader.loadScaledBitmap(
                                    WidgetThemeBean.catNestCarpet, 0.6f
                                )
                            ) //猫窝底层
                            setImageViewBitmap(
                                R.id.image_maowo_1, BitmapLoader.loadScaledBitmap(
                                    WidgetThemeBean.catNest, 0.6f
                                )
                            ) //猫窝
                            setImageViewBitmap(
                                R.id.img_di_1_1, BitmapLoader.loadScaledBitmap(
                                    WidgetThemeBean.floorDay, 0.6f
                                )
                            ) //地面
                        } else {
                            // Any other actionName uses the default fl_normal layer and
                            // lv_changjing_1 container.
                            setViewVisibility(
                                R.id.fl_normal, View.VISIBLE
                            )
                            setViewVisibility(
                                R.id.lv_changjing_1, View.VISIBLE
                            )

                            //饭碗
                            if (foodState == "1") {
                                setImageViewBitmap(
                                    R.id.image_fan_pen, BitmapLoader.loadScaledBitmap(
                                        WidgetThemeBean.foodBowlFull, 0.6f
                                    )
                                )
                            } else {
                                setImageViewBitmap(
                                    R.id.image_fan_pen, BitmapLoader.loadScaledBitmap(
                                        WidgetThemeBean.foodBowlEmpty, 0.6f
                                    )
                                )
                            }
                            //水碗
                            if (waterState == "1") {
                                setImageViewBitmap(
                                    R.id.image_shui_pen, BitmapLoader.loadScaledBitmap(
                                        WidgetThemeBean.waterBowlFull, 0.6f
                                    )
                                )
                            } else {
                                setImageViewBitmap(
                                    R.id.image_shui_pen, BitmapLoader.loadScaledBitmap(
                                        WidgetThemeBean.waterBowlEmpty, 0.6f
                                    )
                                )
                            }
                            setImageViewBitmap(
                                R.id.img_maowo_ditan, BitmapLoader.loadScaledBitmap(
                                    WidgetThemeBean.catNestCarpet, 0.6f
                                )
                            ) //猫窝底层
                            setImageViewBitmap(
                                R.id.image_maowo, BitmapLoader.loadScaledBitmap(
                                    WidgetThemeBean.catNest, 0.6f
                                )
                            ) //猫窝
                            setImageViewBitmap(
                                R.id.img_di_1, BitmapLoader.loadScaledBitmap(
                                    WidgetThemeBean.floorDay, 0.6f
                                )
                            ) //地面
                        }
                    }
                    "2" -> {
                        //客厅
                        setViewVisibility(
                            R.id.fl_normal, View.VISIBLE
                        )
                        // Scene "2" draws the sofa, the litter box and the floor, and then shows
                        // the droppings.
                        setViewVisibility(
                            R.id.lv_changjing_2, View.VISIBLE
                        )
                        setImageViewBitmap(
                            R.id.image_shafa, BitmapLoader.loadScaledBitmap(
                                WidgetThemeBean.soft, 0.6f
                            )
                        ) //沙发
                        setImageViewBitmap(
                            R.id.iamge_maoshipen, BitmapLoader.loadScaledBitmap(
                                WidgetThemeBean.litterBox, 0.6f
                            )
                        ) //猫砂盆
                        setImageViewBitmap(
                            R.id.img_shafa_ditan, BitmapLoader.loadScaledBitmap(
                                WidgetThemeBean.softCarpet, 0.6f
                            )
                        ) //沙发地毯
                        setImageViewBitmap(
                            R.id.img_di_2, BitmapLoader.loadScaledBitmap(
                                WidgetThemeBean.floorDay, 0.6f
                            )
                        ) //地面
                        // The count maps straight onto the three maoshi views. For example, 2
                        // shows maoshi_1 and maoshi_2 and hides maoshi_3.
                        if (currentPoopsNumber != 0) {
                            when (currentPoopsNumber) {
                                1 -> {
                                    setViewVisibility(
                                        R.id.maoshi_1, View.VISIBLE
                                    )
                                    setViewVisibility(
                                        R.id.maoshi_2, View.INVISIBLE
                                    )
                                    setViewVisibility(
                                        R.id.maoshi_3, View.INVISIBLE
                                    )
                                }
                                2 -> {
                                    setViewVisibility(
                                        R.id.maoshi_1, View.VISIBLE
                                    )
                                    setViewVisibility(
                                        R.id.maoshi_2, View.VISIBLE
                                    )
                                    setViewVisibility(
                                        R.id.maoshi_3, View.INVISIBLE
                                    )
                                }
                                3 -> {
                                    setViewVisibility(
                                        R.id.maoshi_1, View.VISIBLE
                                    )
                                    setViewVisibility(
                                        R.id.maoshi_2, View.VISIBLE
                                    )
                                    setViewVisibility(
                                        R.id.maoshi_3, View.VISIBLE
                                    )
                                }
                                else -> {
                                }
                            }
                        } else {
                            // A count of zero hides all three explicitly, unlike counts above 3,
                            // which match no case and set nothing.
                            setViewVisibility(
                                R.id.maoshi_1, View.INVISIBLE
                            )
                            setViewVisibility(
                                R.id.maoshi_2, View.INVISIBLE
                            )
                            setViewVisibility(
                                R.id.maoshi_3, View.INVISIBLE
                            )
                        }
                    }
                    "3" -> {
                        //客厅
                        setViewVisibility(
                            R.id.fl_normal, View.VISIBLE
                        )
                        // Scene "3" draws the desk, wall and floor assets on the *_3 views.
                        setViewVisibility(
                            R.id.lv_changjing_3, View.VISIBLE
                        )
                        setImageViewBitmap(
                            R.id.zhuozi_3, BitmapLoader.loadScaledBitmap(
                                WidgetThemeBean.tvDesk, 0.6f
                            )
                        ) //桌子
                        setImageViewBitmap(
                            R.id.img_qiang_3, BitmapLoader.loadScaledBitmap(
                                WidgetThemeBean.wallDay, 0.6f
                            )
                        ) //墙
                        setImageViewBitmap(
                            R.id.img_di_3, BitmapLoader.loadScaledBitmap(
                                WidgetThemeBean.floorDay_3_4, 0.6f
                            )
                        ) //地面
                    }
                    "4" -> {
                        //客厅
                        setViewVisibility(
                            R.id.fl_normal, View.VISIBLE
                        )
                        // Scenes "4" and "5" share the lv_changjing_4 container and the same image
                        // ids; they differ only in using the open or the closed window asset.
                        setViewVisibility(
                            R.id.lv_changjing_4, View.VISIBLE
                        )
                        setImageViewBitmap(
                            R.id.img_window_4, BitmapLoader.loadScaledBitmap(
                                WidgetThemeBean.windowOpen, 0.6f
                            )
                        ) //窗户
                        // When DateUtils.timeInterval() returns true, the night picture is shown
                        // behind the window; otherwise the day picture is.
                        if (DateUtils.timeInterval()) {
                            setImageViewResource(
                                R.id.img_window_day_night, R.mipmap.window_night
                            )
                        } else {
                            setImageViewResource(
                                R.id.img_window_day_night, R.mipmap.window_day
                            )
                        }

                        setImageViewBitmap(
                            R.id.img_qiang_4, BitmapLoader.loadScaledBitmap(
                                WidgetThemeBean.wallDay, 0.6f
                            )
                        ) //墙
                        setImageViewBitmap(
                            R.id.img_di_4, BitmapLoader.loadScaledBitmap(
                                WidgetThemeBean.floorDay_3_4, 0.6f
                            )
                        ) //地面
                    }
                    "5" -> {
                        //客厅
                        setViewVisibility(
                            R.id.fl_normal, View.VISIBLE
                        )
                        // Scene "5" uses the same views as "4", so any change to the view ids must
                        // be made to both cases.
                        setViewVisibility(
                            R.id.lv_changjing_4, View.VISIBLE
                        )
                        setImageViewBitmap(
                            R.id.img_window_4, BitmapLoader.loadScaledBitmap(
                                WidgetThemeBean.windowClose, 0.6f
                            )
                        ) //窗户
                        if (DateUtils.timeInterval()) {
                            setImageViewResource(
                                R.id.img_window_day_night, R.mipmap.window_night
                            )
                        } else {
                            setImageViewResource(
                                R.id.img_window_day_night, R.mipmap.window_day
                            )
                        }
                        setImageViewBitmap(
                            R.id.img_qiang_4, BitmapLoader.loadScaledBitmap(
                                WidgetThemeBean.wallDay, 0.6f
                            )
                        ) //墙
                        setImageViewBitmap(
                            R.id.img_di_4, BitmapLoader.loadScaledBitmap(
                                WidgetThemeBean.floorDay_3_4, 0.6f
                            )
                        ) //地面
                    }
                    "6" -> {
                        // Scene "6" never shows fl_normal. Only its own container is shown, with
                        // an open window and a day/night backdrop.
                        setViewVisibility(
                            R.id.lv_changjing_6, View.VISIBLE
                        )
                        setImageViewBitmap(
                            R.id.img_window_6, BitmapLoader.loadScaledBitmap(
                                WidgetThemeBean.windowOpen, 0.6f
                            )
                        ) //窗户
                        if (DateUtils.timeInterval()) {
                            setImageViewResource(
                                R.id.img_window_day_night_6, R.mipmap.window_night
                            )
                        } else {
                            setImageViewResource(
                                R.id.img_window_day_night_6, R.mipmap.window_day
                            )
                        }

                        setImageViewBitmap(
                            R.id.img_qiang_6, BitmapLoader.loadScaledBitmap(
                                WidgetThemeBean.wallDay, 0.6f
                            )
                        ) //墙
                        // Same check as the forced switch above. While it holds, the cat frame,
                        // status image and fly views are hidden, and the return-time message is
                        // shown.
                        if (DateUtils.getDateLong(homeTime ?: "0")) {
                            setViewVisibility(
                                R.id.fl_normal, View.INVISIBLE
                            )
                            setViewVisibility(
                                R.id.image_status, View.INVISIBLE
                            )
                            setViewVisibility(
                                R.id.fly1, View.INVISIBLE
                            )
                            setViewVisibility(
                                R.id.fly2, View.INVISIBLE
                            )
                            // homeTime must be a number here, because toLong is applied to it, and
                            // null falls back to 0 before DateUtils formats it.
                            setTextViewText(
                                R.id.text_home_time, "主人，我出去玩啦，约" + DateUtils.getDateFromTimeMillis(
                                    homeTime?.toLong() ?: 0
                                ) + "回家呦~喵~"
                            )
                        }
                    }
                    "7" -> {
                        //麻麻家
                        when (itKitty?.fitmentID) {
                            "10000" -> {
                                setViewVisibility(
                                    R.id.fl_normal_7_10000, View.VISIBLE
                                )
                            }
                            "10001" -> {
                                setViewVisibility(
                                    R.id.fl_normal_7_10001, View.VISIBLE
                                )
                            }
                            "10002" -> {
                                setViewVisibility(
                                    R.id.fl_normal_7_10002, View.VISIBLE
                                )
                            }
                            "10003" -> {
                                setViewVisibility(
                                    R.id.fl_normal_7_10003, View.VISIBLE
                                )
                            }
                        }
                        // The container for scene "7" is shown even when no fitmentID matches, in
                        // which case no cat frame is visible.
                        setViewVisibility(
                            R.id.lv_changjing_7, View.VISIBLE
                        )
                        // Scenes "7", "8" and "9" decode their assets at 0.5 scale, while the
                        // other scenes use 0.6.
                        setImageViewBitmap(
                            R.id.image_cat_rack, BitmapLoader.loadScaledBitmap(
                                WidgetThemeBean.catRack, 0.5f
                            )
                        ) //猫架
                        setImageViewBitmap(
                            R.id.img_qiang_7, BitmapLoader.loadScaledBitmap(
                                WidgetThemeBean.wallDay_3_4, 0.5f
                            )
                        ) //墙
                        setImageViewBitmap(
                            R.id.img_di_7, BitmapLoader.loadScaledBitmap(
                                WidgetThemeBean.floorDay_3_4, 0.5f
                            )
                        ) //地面
                    }
                    "8" -> {
                        // Scene "8" reuses the scene-3 desk and floor assets, but on the separate
                        // *_3_1 views inside lv_changjing_3_1 and fl_normal_8.
                        setViewVisibility(
                            R.id.fl_normal_8, View.VISIBLE
                        )
                        setViewVisibility(
                            R.id.lv_changjing_3_1, View.VISIBLE
                        )
                        setImageViewBitmap(
                            R.id.zhuozi_3_1, BitmapLoader.loadScaledBitmap(
                                WidgetThemeBean.tvDesk, 0.5f
                            )
                        ) //桌子
                        setImageViewBitmap(
                            R.id.img_qiang_3_1, BitmapLoader.loadScaledBitmap(
                                WidgetThemeBean.wallDay_3_4, 0.5f
                            )
                        ) //墙
                        setImageViewBitmap(
                            R.id.img_di_3_1, BitmapLoader.loadScaledBitmap(
                                WidgetThemeBean.floorDay_3_4, 0.5f
                            )
                        ) //地面
                    }
                    "9" -> {
                        //卧室6_1
                        setViewVisibility(
                            R.id.lv_changjing_6_1, View.VISIBLE
                        )
                        // Scene "9" uses the *_6_1 views and, unlike scene "6", picks the window
                        // asset from the kitty.
                        setViewVisibility(
                            R.id.fl_normal_9, View.VISIBLE
                        )
                        // A null kitty or a null isOpenWindow counts as a closed window.
                        if (itKitty?.isOpenWindow == true) {//是否开窗
                            setImageViewBitmap(
                                R.id.img_window_6_1, BitmapLoader.loadScaledBitmap(
                                    WidgetThemeBean.windowOpen, 0.5f
                                )
                            ) //窗户
                        } else {
                            setImageViewBitmap(
                                R.id.img_window_6_1, BitmapLoader.loadScaledBitmap(
                                    WidgetThemeBean.windowClose, 0.5f
                                )
                            ) //窗户
                        }

                        //窗户日夜
                        if (DateUtils.timeInterval()) {
                            setImageViewResource(
                                R.id.img_window_day_night_6_1, R.mipmap.window_night
                            )
                        } else {
                            setImageViewResource(
                                R.id.img_window_day_night_6_1, R.mipmap.window_day
                            )
                        }
                        setImageViewBitmap(
                            R.id.img_qiang_6_1, BitmapLoader.loadScaledBitmap(
                                WidgetThemeBean.wallDay_3_4, 0.5f
                            )
                        ) //墙
                    }
                    "14" -> {
                        // The fish tank view is made visible and given its bitmap in this case
                        // only.
                        setViewVisibility(
                            R.id.fl_normal_14, View.VISIBLE
                        )
                        setViewVisibility(
                            R.id.lv_changjing_14, View.VISIBLE
                        )
                        setViewVisibility(
                            R.id.image_fishtank, View.VISIBLE
                        )
                        // Here the bowls test for "0" instead of "1", so a null or unknown state
                        // draws a full bowl in this scene.
                        Log.i("foodlog", "=========foodState=========${foodState}")
                        //饭碗
                        setImageViewBitmap(
                            R.id.image_fan_pen_14, BitmapLoader.loadScaledBitmap(
                                if (foodState == "0") WidgetThemeBean.foodBowlEmpty else WidgetThemeBean.foodBowlFull,
                                0.6f
                            )
                        )
                        //水碗
                        setImageViewBitmap(
                            R.id.image_shui_pen_14, BitmapLoader.loadScaledBitmap(
                                if (waterState == "0") WidgetThemeBean.waterBowlEmpty else WidgetThemeBean.waterBowlFull,
                                0.6f
                            )
                        )
                        setImageViewBitmap(
                            R.id.img_qiang_14, BitmapLoader.loadScaledBitmap(
                                WidgetThemeBean.wall_day_two, 0.6f
                            )
                        ) //墙
                        setImageViewBitmap(
                            R.id.img_di_14, BitmapLoader.loadScaledBitmap(
                                WidgetThemeBean.floor_day_3_4_two, 0.6f
                            )
                        ) //地面
                        setImageViewBitmap(
                            R.id.image_fishtank, BitmapLoader.loadScaledBitmap(
                                WidgetThemeBean.fishtank, 0.6f
                            )
                        )//鱼缸
                        setImageViewBitmap(
                            R.id.image_fish_tank_carpet, BitmapLoader.loadScaledBitmap(
                                WidgetThemeBean.fishtank, 0.6f
                            )
                        )//地毯
                    }
                    "15" -> {
                        // Scene "15" only draws its wall; all other content comes from the layout.
                        setViewVisibility(
                            R.id.fl_normal_15, View.VISIBLE
                        )
                        setViewVisibility(
                            R.id.lv_changjing_15, View.VISIBLE
                        )
                        setImageViewBitmap(
                            R.id.img_qiang_15, BitmapLoader.loadScaledBitmap(
                                WidgetThemeBean.wall_day_two, 0.6f
                            )
                        ) //墙
                    }
                    "16" -> {
                        // Scene "16" draws the curtain, wall and floor, and then picks a day or
                        // night window picture through DateUtils.timeInterval().
                        setViewVisibility(
                            R.id.fl_normal_16, View.VISIBLE
                        )
                        setViewVisibility(
                            R.id.lv_changjing_16, View.VISIBLE
                        )
                        setImageViewBitmap(
                            R.id.img_chuanghu_16, BitmapLoader.loadScaledBitmap(
                                WidgetThemeBean.curtain, 0.6f
                            )
                        ) //窗帘
                        setImageViewBitmap(
                            R.id.img_qiang_16, BitmapLoader.loadScaledBitmap(
                                WidgetThemeBean.wall_day_two, 0.6f
                            )
                        ) //墙
                        setImageViewBitmap(
                            R.id.img_di_16, BitmapLoader.loadScaledBitmap(
                                WidgetThemeBean.floor_day_two, 0.6f
                            )
                        ) //地面
                        //窗户日夜
                        if (DateUtils.timeInterval()) {
                            setImageViewResource(
                                R.id.image_window_day, R.mipmap.icon_window_night_2
                            )
                        } else {
                            setImageViewResource(
                                R.id.img_window_day_night, R.mipmap.icon_window_day_2
                            )
                        }
                    }
                    "17" -> {
                        // Scene "17" draws its wall, floor, bed carpet, bed and running machine on
                        // views with the _17 suffix.
                        setViewVisibility(
                            R.id.fl_normal_17, View.VISIBLE
                        )
                        setViewVisibility(
                            R.id.lv_changjing_17, View.VISIBLE
                        )
                        setImageViewBitmap(
                            R.id.img_qiang_17, BitmapLoader.loadScaledBitmap(
                                WidgetThemeBean.wall_day_3_4_two, 0.6f
                            )
                        ) //墙
                        setImageViewBitmap(
                            R.id.img_di_17, BitmapLoader.loadScaledBitmap(
                                WidgetThemeBean.floor_day_3_4_two, 0.6f
                            )
                        ) //地面
                        setImageViewBitmap(
                            R.id.image_bed_carpet_17, BitmapLoader.loadScaledBitmap(
                                WidgetThemeBean.bed_carpet, 0.6f
                            )
                        ) //地毯
                        setImageViewBitmap(
                            R.id.image_bed_17, BitmapLoader.loadScaledBitmap(
                                WidgetThemeBean.bed, 0.6f
                            )
                        ) //床
                        setImageViewBitmap(
                            R.id.image_runing, BitmapLoader.loadScaledBitmap(
                                WidgetThemeBean.running, 0.6f
                            )
                        ) //跑步机
                    }
                    "18" -> {
                        // Scene "18" uses the same assets as "17" but its own _18 views.
                        setViewVisibility(
                            R.id.fl_normal_18, View.VISIBLE
                        )
                        setViewVisibility(
                            R.id.lv_changjing_18, View.VISIBLE
                        )
                        setImageViewBitmap(
                            R.id.image_bed_carpet_18, BitmapLoader.loadScaledBitmap(
                                WidgetThemeBean.bed_carpet, 0.6f
                            )
                        ) //地毯
                        setImageViewBitmap(
                            R.id.image_bed_18, BitmapLoader.loadScaledBitmap(
                                WidgetThemeBean.bed, 0.6f
                            )
                        ) //床
                        setImageViewBitmap(
                            R.id.img_qiang_18, BitmapLoader.loadScaledBitmap(
                                WidgetThemeBean.wall_day_3_4_two, 0.6f
                            )
                        ) //墙
                        setImageViewBitmap(
                            R.id.img_di_18, BitmapLoader.loadScaledBitmap(
                                WidgetThemeBean.floor_day_3_4_two, 0.6f
                            )
                        ) //地面
                        setImageViewBitmap(
                            R.id.image_runing_18, BitmapLoader.loadScaledBitmap(
                                WidgetThemeBean.running, 0.6f
                            )
                        ) //跑步机
                    }
                    "19" -> {
                        // Scene "19" combines the bed assets with a litter box and its own set of
                        // droppings views.
                        setViewVisibility(
                            R.id.fl_normal_19, View.VISIBLE
                        )
                        setViewVisibility(
                            R.id.lv_changjing_19, View.VISIBLE
                        )
                        setImageViewBitmap(
                            R.id.image_bed_carpet, BitmapLoader.loadScaledBitmap(
                                WidgetThemeBean.bed_carpet, 0.6f
                            )
                        ) //地毯
                        setImageViewBitmap(
                            R.id.img_qiang_19, BitmapLoader.loadScaledBitmap(
                                WidgetThemeBean.wall_day_3_4_two, 0.6f
                            )
                        ) //墙
                        setImageViewBitmap(
                            R.id.img_di_19, BitmapLoader.loadScaledBitmap(
                                WidgetThemeBean.floor_day_3_4_two, 0.6f
                            )
                        ) //地面
                        setImageViewBitmap(
                            R.id.iamge_maoshipen_19, BitmapLoader.loadScaledBitmap(
                                WidgetThemeBean.litterBox, 0.6f
                            )
                        ) //猫砂盆
                        setImageViewBitmap(
                            R.id.image_bed, BitmapLoader.loadScaledBitmap(
                                WidgetThemeBean.bed, 0.6f
                            )
                        ) //床
                        // Same mapping as scene "2", applied to the _19 droppings views.
                        if (currentPoopsNumber != 0) {
                            when (currentPoopsNumber) {
                                1 -> {
                                    setViewVisibility(
                                        R.id.maoshi_1_19, View.VISIBLE
                                    )
                                    setViewVisibility(
                                        R.id.maoshi_2_19, View.INVISIBLE
                                    )
                                    setViewVisibility(
                                        R.id.maoshi_3_19, View.INVISIBLE
                                    )
                                }
                                2 -> {
                                    setViewVisibility(
                                        R.id.maoshi_1_19, View.VISIBLE
                                    )
                                    setViewVisibility(
                                        R.id.maoshi_2_19, View.VISIBLE
                                    )
                                    setViewVisibility(
                                        R.id.maoshi_3_19, View.INVISIBLE
                                    )
                                }
                                3 -> {
                                    setViewVisibility(
                                        R.id.maoshi_1_19, View.VISIBLE
                                    )
                                    setViewVisibility(
                                        R.id.maoshi_2_19, View.VISIBLE
                                    )
                                    setViewVisibility(
                                        R.id.maoshi_3_19, View.VISIBLE
                                    )
                                }
                                else -> {
                                }
                            }
                        } else {
                            setViewVisibility(
                                R.id.maoshi_1_19, View.INVISIBLE
                            )
                            setViewVisibility(
                                R.id.maoshi_2_19, View.INVISIBLE
                            )
                            setViewVisibility(
                                R.id.maoshi_3_19, View.INVISIBLE
                            )
                        }
                    }
                    "20" -> {
                        // Scene "20" draws the bed carpet, its wall and the bed.
                        setViewVisibility(
                            R.id.fl_normal_20, View.VISIBLE
                        )
                        setViewVisibility(
                            R.id.lv_changjing_20, View.VISIBLE
                        )
                        setImageViewBitmap(
                            R.id.image_bed_carpet, BitmapLoader.loadScaledBitmap(
                                WidgetThemeBean.bed_carpet, 0.6f
                            )
                        ) //地毯
                        setImageViewBitmap(
                            R.id.img_qiang_20, BitmapLoader.loadScaledBitmap(
                                WidgetThemeBean.wall_day_3_4_two, 0.6f
                            )
                        ) //墙
                        setImageViewBitmap(
                            R.id.image_bed_20, BitmapLoader.loadScaledBitmap(
                                WidgetThemeBean.bed, 0.6f
                            )
                        ) //床
                    }
                }
            }

            /**
             * 水平进度条界面处理
             */
            setTextViewText(
                R.id.text_bathe_small, (cleanPercentage * 100f).toInt().toString()
            )
            // Each stat is multiplied by 100 and truncated, so 0.456 shows as 45 and the default
            // 0.8 shows as 80. There is no percent sign or rounding.
            setTextViewText(
                R.id.text_mood_small, (moodPercentage * 100f).toInt().toString()
            )
            setTextViewText(
                R.id.text_food_small, (foodPercentage * 100f).toInt().toString()
            )
            setTextViewText(
                R.id.text_water_small, (waterPercentage * 100f).toInt().toString()
            )
            // The age line is the user_age string, a newline, the value from
            // DateUtils.getOldContrastNew and the text_day suffix.
            setTextViewText(
                R.id.ageText,
                context.resources.getString(R.string.user_age) + ":\n" + DateUtils.getOldContrastNew(
                    age
                ) + context.resources.getString(R.string.text_day)
            )

            // The cat view, fly views and status images are set only while the away condition is
            // false; while it holds, scene "6" has already hidden them.
            if (!DateUtils.getDateLong(homeTime ?: "0")) {
                setViewVisibility(
                    R.id.image_cat, View.VISIBLE
                )

                //按清洁度阶段显示fly视图
                when (bathDecrementStage) {
                    // Stage 2 shows one fly view for the current scene. The other fly views get no
                    // call and so keep what the layout declares.
                    2 -> {
                        when (widgetBgNum) {
                            "7" -> {
                                //麻麻家
                                when (itKitty?.fitmentID) {
                                    "10000" -> {
                                        setViewVisibility(
                                            R.id.fly1_7_10000, View.VISIBLE
                                        )
                                    }
                                    "10001" -> {
                                        setViewVisibility(
                                            R.id.fly1_7_10001, View.VISIBLE
                                        )
                                    }
                                    "10002" -> {
                                        setViewVisibility(
                                            R.id.fly1_7_10002, View.VISIBLE
                                        )
                                    }
                                    "10003" -> {
                                        setViewVisibility(
                                            R.id.fly1_7_10003, View.VISIBLE
                                        )
                                    }
                                }
                            }
                            "8" -> {
                                setViewVisibility(
                                    R.id.fly1_8, View.VISIBLE
                                )
                            }
                            "9" -> {
                                setViewVisibility(
                                    R.id.fly1_9, View.VISIBLE
                                )
                            }

                            "14" -> {
                                setViewVisibility(
                                    R.id.fly1_14, View.VISIBLE
                                )
                            }
                            "15" -> {
                                setViewVisibility(
                                    R.id.fly1_15, View.VISIBLE
                                )
                            }
                            "16" -> {
                                setViewVisibility(
                                    R.id.fly1_16, View.VISIBLE
                                )
                            }

                            "17" -> {
                                setViewVisibility(
                                    R.id.fly1_17, View.VISIBLE
                                )
                            }
                            "18" -> {
                                setViewVisibility(
                                    R.id.fly1_18, View.VISIBLE
                                )
                            }
                            "19" -> {
                                setViewVisibility(
                                    R.id.fly1_19, View.VISIBLE
                                )
                            }
                            "20" -> {
                                setViewVisibility(
                                    R.id.fly1_20, View.VISIBLE
                                )
                            }
                            else -> {//客厅

                                // Keys without their own fly views, including scenes "1" to "6",
                                // use the fl_normal fly or the maomi1 fly, depending on
                                // actionName.
                                if (actionName != "maowo1" && actionName != "maowo1_loop") {
                                    setViewVisibility(
                                        R.id.fly1, View.VISIBLE
                                    )
                                } else {
                                    setViewVisibility(
                                        R.id.fly1_7_maomi1, View.VISIBLE
                                    )
                                }
                            }
                        }
                    }
                    // Stage 3 shows both fly views for the current scene, using the same scene
                    // mapping as stage 2.
                    3 -> {
                        when (widgetBgNum) {
                            "7" -> {
                                //麻麻家
                                when (itKitty?.fitmentID) {
                                    "10000" -> {
                                        setViewVisibility(
                                            R.id.fly1_7_10000, View.VISIBLE
                                        )
                                        setViewVisibility(
                                            R.id.fly2_7_10000, View.VISIBLE
                                        )
                                    }
                                    "10001" -> {
                                        setViewVisibility(
                                            R.id.fly1_7_10001, View.VISIBLE
                                        )
                                        setViewVisibility(
                                            R.id.fly2_7_10001, View.VISIBLE
                                        )
                                    }
                                    "10002" -> {
                                        setViewVisibility(
                                            R.id.fly1_7_10002, View.VISIBLE
                                        )
                                        setViewVisibility(
                                            R.id.fly2_7_10002, View.VISIBLE
                                        )
                                    }
                                    "10003" -> {
                                        setViewVisibility(
                                            R.id.fly1_7_10003, View.VISIBLE
                                        )
                                        setViewVisibility(
                                            R.id.fly2_7_10003, View.VISIBLE
                                        )
                                    }
                                }
                            }
                            "8" -> {
                                setViewVisibility(
                                    R.id.fly1_8, View.VISIBLE
                                )
                                setViewVisibility(
                                    R.id.fly2_8, View.VISIBLE
                                )
                            }
                            "9" -> {
                                setViewVisibility(
                                    R.id.fly1_9, View.VISIBLE
                                )
                                setViewVisibility(
                                    R.id.fly2_9, View.VISIBLE
                                )
                            }
                            "14" -> {
                                setViewVisibility(
                                    R.id.fly1_14, View.VISIBLE
                                )
                                setViewVisibility(
                                    R.id.fly2_14, View.VISIBLE
                                )
                            }
                            "15" -> {
                                setViewVisibility(
                                    R.id.fly1_15, View.VISIBLE
                                )
                                setViewVisibility(
                                    R.id.fly2_15, View.VISIBLE
                                )
                            }
                            "16" -> {
                                setViewVisibility(
                                    R.id.fly1_16, View.VISIBLE
                                )
                                setViewVisibility(
                                    R.id.fly2_16, View.VISIBLE
                                )
                            }
                            "17" -> {
                                setViewVisibility(
                                    R.id.fly1_17, View.VISIBLE
                                )
                                setViewVisibility(
                                    R.id.fly2_17, View.VISIBLE
                                )
                            }
                            "18" -> {
                                setViewVisibility(
                                    R.id.fly1_18, View.VISIBLE
                                )
                                setViewVisibility(
                                    R.id.fly2_18, View.VISIBLE
                                )
                            }
                            "19" -> {
                                setViewVisibility(
                                    R.id.fly1_19, View.VISIBLE
                                )
                                setViewVisibility(
                                    R.id.fly2_19, View.VISIBLE
                                )
                            }
                            "20" -> {
                                setViewVisibility(
                                    R.id.fly1_20, View.VISIBLE
                                )
                                setViewVisibility(
                                    R.id.fly2_20, View.VISIBLE
                                )
                            }
                            else -> {//客厅

                                if (actionName != "maowo1" && actionName != "maowo1_loop") {
                                    setViewVisibility(
                                        R.id.fly1, View.VISIBLE
                                    )
                                    setViewVisibility(
                                        R.id.fly2, View.VISIBLE
                                    )
                                } else {
                                    setViewVisibility(
                                        R.id.fly1_7_maomi1, View.VISIBLE
                                    )
                                    setViewVisibility(
                                        R.id.fly2_7_maomi1, View.VISIBLE
                                    )
                                }
                            }
                        }

                    }
                    else -> {
                        // Any other stage, null included, hides every fly view of every scene, so
                        // no scene keeps a fly from the layout defaults.
                        setViewVisibility(
                            R.id.fly1_7_10000, View.INVISIBLE
                        )
                        setViewVisibility(
                            R.id.fly2_7_10000, View.INVISIBLE
                        )
                        setViewVisibility(
                            R.id.fly1_7_10001, View.INVISIBLE
                        )
                        setViewVisibility(
                            R.id.fly2_7_10001, View.INVISIBLE
                        )
                        setViewVisibility(
                            R.id.fly1_7_10002, View.INVISIBLE
                        )
                        setViewVisibility(
                            R.id.fly2_7_10002, View.INVISIBLE
                        )
                        setViewVisibility(
                            R.id.fly1_7_10003, View.INVISIBLE
                        )
                        setViewVisibility(
                            R.id.fly2_7_10003, View.INVISIBLE
                        )
                        setViewVisibility(
                            R.id.fly1_8, View.INVISIBLE
                        )
                        setViewVisibility(
                            R.id.fly2_8, View.INVISIBLE
                        )
                        setViewVisibility(
                            R.id.fly1_9, View.INVISIBLE
                        )
                        setViewVisibility(
                            R.id.fly2_9, View.INVISIBLE
                        )
                        setViewVisibility(
                            R.id.fly1_7_maomi1, View.INVISIBLE
                        )
                        setViewVisibility(
                            R.id.fly2_7_maomi1, View.INVISIBLE
                        )
                        setViewVisibility(
                            R.id.fly1, View.INVISIBLE
                        )
                        setViewVisibility(
                            R.id.fly2, View.INVISIBLE
                        )
                        setViewVisibility(
                            R.id.fly1_14, View.INVISIBLE
                        )
                        setViewVisibility(
                            R.id.fly2_14, View.INVISIBLE
                        )
                        setViewVisibility(
                            R.id.fly1_15, View.INVISIBLE
                        )
                        setViewVisibility(
                            R.id.fly2_15, View.INVISIBLE
                        )
                        setViewVisibility(
                            R.id.fly1_16, View.INVISIBLE
                        )
                        setViewVisibility(
                            R.id.fly2_16, View.INVISIBLE
                        )
                        setViewVisibility(
                            R.id.fly1_17, View.INVISIBLE
                        )
                        setViewVisibility(
                            R.id.fly2_17, View.INVISIBLE
                        )
                        setViewVisibility(
                            R.id.fly1_18, View.INVISIBLE
                        )
                        setViewVisibility(
                            R.id.fly2_18, View.INVISIBLE
                        )
                        setViewVisibility(
                            R.id.fly1_19, View.INVISIBLE
                        )
                        setViewVisibility(
                            R.id.fly2_19, View.INVISIBLE
                        )
                        setViewVisibility(
                            R.id.fly1_20, View.INVISIBLE
                        )
                        setViewVisibility(
                            R.id.fly2_20, View.INVISIBLE
                        )
                    }
                }

                //状态按钮 //隐藏/显示
                setViewVisibility(
                    R.id.image_status, View.INVISIBLE
                )
                // All status images are hidden on each pass, whatever the scene or stage.
                setViewVisibility(
                    R.id.image_status_8, View.INVISIBLE
                )
                setViewVisibility(
                    R.id.image_status_9, View.INVISIBLE
                )
                setViewVisibility(
                    R.id.image_status_7_maomi1, View.INVISIBLE
                )
                setViewVisibility(
                    R.id.image_status_7_10003, View.INVISIBLE
                )
                setViewVisibility(
                    R.id.image_status_7_10002, View.INVISIBLE
                )
                setViewVisibility(
                    R.id.image_status_7_10001, View.INVISIBLE
                )
                setViewVisibility(
                    R.id.image_status_7_10000, View.INVISIBLE
                )
                setViewVisibility(
                    R.id.image_status_14, View.INVISIBLE
                )
                setViewVisibility(
                    R.id.image_status_15, View.INVISIBLE
                )
                setViewVisibility(
                    R.id.image_status_16, View.INVISIBLE
                )
                setViewVisibility(
                    R.id.image_status_17, View.INVISIBLE
                )
                setViewVisibility(
                    R.id.image_status_18, View.INVISIBLE
                )
                setViewVisibility(
                    R.id.image_status_19, View.INVISIBLE
                )
                setViewVisibility(
                    R.id.image_status_20, View.INVISIBLE
                )

            }
        }
        //刷新UI
        AppWidgetManager.getInstance(context).updateAppWidget(widget, updateViews)
    }

    /**
     * @param intent
     * @desc 更新小组件，未设置sdcard时显示空状态
     */
    private fun updateWidgetPeriodic(intent: Intent?) {
        // updateWidgetPeriodic requires the context field to be set already. When the stored
        // "sdcard" string is empty or absent, it draws the placeholder below and skips catState,
        // the timer and the scene pass.
        SpUtils.apply {
            if (getString("sdcard", "").isEmpty()) {
                // The placeholder shows the scene-1 container without the cat or the go-out
                // layout, and puts "--" in every stat and in the age.
                RemoteViews(
                    context.packageName, R.layout.widget_middle_miui
                ).apply {
                    val widget = ComponentName(
                        context, WidgetMiddleMIUI::class.java
                    )
                    //清除view
                    setViewVisibility(
                        R.id.lv_changjing_1, View.VISIBLE
                    )
                    setViewVisibility(
                        R.id.lv_changjing_2, View.INVISIBLE
                    )
                    setViewVisibility(
                        R.id.lv_changjing_3, View.INVISIBLE
                    )
                    setViewVisibility(
                        R.id.lv_changjing_4, View.INVISIBLE
                    )
                    setViewVisibility(
                        R.id.lv_changjing_6, View.INVISIBLE
                    )
                    setViewVisibility(
                        R.id.layout_go_out, View.INVISIBLE
                    )
                    setViewVisibility(
                        R.id.image_cat, View.INVISIBLE
                    )
                    setTextViewText(
                        R.id.text_bathe_small, "--"
                    )
                    setTextViewText(
                        R.id.text_mood_small, "--"
                    )
                    setTextViewText(
                        R.id.text_food_small, "--"
                    )
                    setTextViewText(
                        R.id.text_water_small, "--"
                    )
                    setTextViewText(
                        R.id.ageText,
                        context.resources.getString(
                            R.string.user_age
                        ) + ":\n" + "--" + context.resources.getString(
                            R.string.text_day
                        )
                    )
                    // A full replace, so any scene drawn earlier disappears until a later update
                    // finds "sdcard" set.
                    AppWidgetManager.getInstance(context).updateAppWidget(widget, this)
                }
                // Returning here means no timer task starts, so no animation runs on the
                // placeholder.
                return
            }

            // Order matters: catState fills the fields that both later steps read. The scene pass
            // runs right after scheduling, so its full updateAppWidget normally lands before the
            // first tick 50 ms later; a partial tick applied earlier would be overwritten by it.
            catState(intent)
            //猫图片+动画 用于空闲动画
            updateCatAnimByTimer()
            //更新静止的view状态/隐藏和显示 优化放在最后
            updateStaticView(context)
        }
    }

    /**
     * Loads the scene key, actionName and kitty from storage and copies the kitty's values into
     * the fields. For sync actions it queues feed frames; otherwise, at most once every 8 minutes,
     * it runs the WidgetFunUtils adjustments.
     */
    fun catState(intent: Intent?) {
        SpUtils.apply {
            //设置数据更新UI
            widgetBgNum = getString(
                "widgetBgNum", "1"
            )
            // This value is read again by updateStaticView, so both methods must use the same key
            // and default.
            actionName = getString(
                "actionName", "zou_lu_dai_ji"
            )
            // Cleared before parsing, so a missing or unparsable-to-null kitty leaves the list
            // empty and the timer skips its ticks.
            listPathFile.clear()

            //读取猫咪数据
            val mString = getString(
                "kitty", ""
            )
            // When no kitty JSON is stored, Gson yields null and the block below is skipped,
            // keeping every stat field at its default. Malformed JSON throws here, and nothing in
            // this class catches it.
            val kitty = GsonUtils.getInstance().getGson().fromJson(
                mString, Kitty::class.java
            )
            // itKitty and kitty are the same object from here on, so the helpers below see the
            // same instance whichever name they are given.
            kitty?.let {
                this@WidgetMiddleMIUI.itKitty = kitty
                //先更新状态  猫猫是否吃喝
                if (intent?.action == "rensaro.appwidget.action.FOOD_SYNC" || intent?.action == "rensaro.appwidget.action.WATER_SYNC" || intent?.action == "rensaro.appwidget.action.POOP_SYNC") {
                    // Sync actions only queue feed frames into animationList for the timer task.
                    // They neither check nor refresh the 8-minute stamp.
                    WidgetFunUtils.getFeedAnimList(
                        intent, context, kitty
                            ?: this@WidgetMiddleMIUI.itKitty!!, animationList
                    )//添加动画
                } else if (abs(
                        System.currentTimeMillis() - getLong(
                            "lastUpTimeMIUIWidget", 0
                        )
                    ) > 1000 * 60 * 8 //8分钟
                ) {
                    // The stamp is written before the adjustments, so a failure in them still
                    // holds back the next attempt for 8 minutes. With a stamp 300000 ms old the
                    // block is skipped; only beyond 480000 ms does it run.
                    putLong(
                        "lastUpTimeMIUIWidget", System.currentTimeMillis()//上次更新时间
                    )

                    //整刻钟时更新清洁状态
                    if (WidgetFunUtils.isQuarter()) {
                        // WidgetFunUtils.catCleanAndFat runs only when WidgetFunUtils.isQuarter()
                        // returns true during an allowed 8-minute window.
                        WidgetFunUtils.catCleanAndFat(
                            kitty ?: this@WidgetMiddleMIUI.itKitty!!
                        )
                    }

                    // reDate is dereferenced with !!, so a kitty without reDate throws here
                    // whenever the 8-minute window is open.
                    if (DateUtils.isMoreThanHalfHour(
                            DateUtils.converTime(this@WidgetMiddleMIUI.itKitty?.reDate!!)
                        )
                    ) {
                        WidgetFunUtils.catEatAndDrink(this@WidgetMiddleMIUI.itKitty)
                    }

                }
                // The fields are copied after the helper calls, so any changes those calls make to
                // this kitty object appear in this cycle's drawing.
                homeTime = kitty.catGoOutInfo?.homeTime
                cleanPercentage = kitty.currentCleanPercentage//清洁度
                moodPercentage = kitty.currentMoodPercentage//心情度
                foodPercentage = kitty.currentFoodPercentage//饮食度
                waterPercentage = kitty.currentWaterPercentage//喝水度
                age = kitty.birthDate//年龄
                // kittyLocation and status are read without null checks, so the stored kitty must
                // contain both for this assignment to succeed.
                statusImg = kitty.kittyLocation.status.imageUrl //状态 动图
                bathDecrementStage = kitty.bathDecrementStage
                currentPoopsNumber = kitty.currentPoopsNumber//当前便便数量
                foodState = kitty.foodState//0未添加  1 有麻薯
                waterState = kitty.waterState//0无水  1 有水
                // Both lists are rebuilt from the kitty on every call, and the timer task indexes
                // them in parallel.
                listPathFile = WidgetFunUtils.getCatList(kitty)
                listMipmap = WidgetFunUtils.getCatYouliList(kitty)
            }
        }

    }

}
