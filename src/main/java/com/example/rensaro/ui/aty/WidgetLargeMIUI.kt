/*
 * Draws a 4x4 home-screen widget of a virtual cat and keeps the cat moving. onReceive filters
 * broadcasts, throttles them with timestamps kept in SpUtils, and calls updateWidgetPeriodic. That
 * method either paints a "--" placeholder or runs catState, updateCatAnimByTimer and
 * updateStaticView, in that order. catState fills the instance fields and frame lists from the
 * stored kitty JSON, and updateStaticView turns those fields into one full RemoteViews update of
 * scene, stats and click targets. A timer task then pushes one cat frame every 300 ms as a partial
 * update, and food, water and poop broadcasts also go through action, whose callback redraws the
 * stats and sends a matching _SYNC broadcast.
 */
package com.example.rensaro.ui.aty

import android.annotation.SuppressLint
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
import com.example.rensaro.utils.DateUtils.converTime
import com.example.rensaro.utils.DateUtils.getDateLong
import com.example.rensaro.utils.GsonUtils
import com.example.rensaro.utils.SpUtils
import com.example.rensaro.utils.WidgetFunUtils.ReceiveAction
import com.example.rensaro.utils.WidgetFunUtils.action
import com.example.rensaro.utils.WidgetFunUtils.catCleanAndFat
import com.example.rensaro.utils.WidgetFunUtils.catEatAndDrink
import com.example.rensaro.utils.WidgetFunUtils.getCatList
import com.example.rensaro.utils.WidgetFunUtils.getCatYouliList
import com.example.rensaro.utils.WidgetFunUtils.getPendingSelfIntent
import com.example.rensaro.utils.WidgetFunUtils.isQuarter
import com.example.rensaro.utils.WidgetFunUtils.jumpAppActivity
import java.io.File
import java.util.ArrayList
import java.util.TimerTask

/**
 * MIUI 4x4 抚摸猫咪、喂水、喂粮、日常生活起居
 */
class WidgetLargeMIUI : AppWidgetProvider() {

    /**
     * The kitty parsed in catState. It is the same object as the local itKittyBean there, so the
     * success callback and updateStaticView read back any change that catCleanAndFat,
     * catEatAndDrink or action make to it. It stays null until a stored kitty parses.
     */
    var itKitty: Kitty? = null
    /**
     * File paths of the looping cat frames, rebuilt by getCatList at the end of catState. Each
     * timer tick draws entry timeCount % size, and while the list is empty every tick returns
     * early, so the cat does not move.
     */
    var listPathFile: ArrayList<String> = ArrayList()
    /**
     * Drawable ids from getCatYouliList, shown on image_cat_10 when the cat is marked at home.
     * updateCatAnim reads this list at the same index as listPathFile on every tick, so it needs
     * at least as many entries; with a shorter list the tick throws and its catch absorbs the
     * error.
     */
    var listMipmap: ArrayList<Int> = ArrayList()
    /**
     * Scene key read from SpUtils "widgetBgNum" (default "1") and matched as a string in
     * updateStaticView and updateCatAnim. updateStaticView replaces it with "4" while
     * getDateLong(homeTime) is true.
     */
    var widgetBgNum: String = ""
    /**
     * Cat action name from SpUtils "actionName". Only "maowo1" and "maowo1_loop" change the
     * drawing: they move the cat, its container and the fly layers to the maomi1 views in the
     * scenes that have no view set of their own.
     */
    var actionName: String = ""
    /**
     * Taken from catGoOutInfo, so it is null when the kitty has no such info. Null values reach
     * getDateLong as "0", and the go-out text parses this value with toLong, which throws if it is
     * not a number.
     */
    var homeTime: String? = null             //回家时间
    /**
     * Ratios are shown as whole percentages by multiplying by 100 and truncating with toInt. For
     * example, 0.856f becomes "85". The defaults are drawn only if catState never replaces them.
     */
    var cleanPercentage = 0.8f              //清洁
    var moodPercentage = 0.8f               //心情
    var foodPercentage = 0.7f               //饱食度
    var waterPercentage = 0.7f              //口渴度
    /**
     * Birth date string from the kitty. DateUtils.getOldContrastNew turns it into the day count
     * between the user_age and text_day strings.
     */
    var age: String = "0"                   //猫咪年龄
    /**
     * Set at the start of onReceive before any drawing. The update path, the success callback of
     * action and the timer task all read it, so none of them may run before onReceive has stored
     * it.
     */
    lateinit var context: Context
    var files: Array<File>? = null
    /**
     * Bowl states use different rules in different scenes. In scene "1" only "1" draws a full
     * bowl, while in scenes "14" and "15" only "0" draws an empty one. A null state therefore
     * shows an empty bowl in the first and a full bowl in the others.
     */
    var foodState: String? = "0"
    var waterState: String? = "0"

    /**
     * Dirtiness stage read by updateStaticView. Stage 2 shows the fly1 layer of the current scene,
     * stage 3 adds fly2, and any other value, null included, hides every fly layer.
     */
    var bathDecrementStage: Int? = 0        //洗澡变脏阶段
    /**
     * Poop count. Values 0 to 3 turn on that many maoshi views in scenes "2", "19" and "20", and
     * any other value matches no branch, so those views stay as the layout defines them.
     */
    var currentPoopsNumber = 0              //便便数量

    //一组动画帧
    var animationList: ArrayList<Int> = ArrayList()
    var statusImg: String? = null

    //读取猫咪状态
    fun catState(intent: Intent?) {
        //猫咪所在的场景
        widgetBgNum = SpUtils.getString("widgetBgNum", "1")
        //猫咪当前的状态
        actionName = SpUtils.getString("actionName", "zou_lu_dai_ji")
        // Cleared before parsing, so that when no kitty parses the list stays empty and every
        // timer tick returns early.
        listPathFile.clear()
        val string = SpUtils.getString("kitty", "")
        val gson = GsonUtils.getInstance().getGson()
        // Parses the kitty JSON stored under "kitty". If the result is null, no field below
        // changes and both frame lists stay empty.
        val itKittyBean = gson.fromJson(string, Kitty::class.java)
        if (itKittyBean != null) {
            itKitty = itKittyBean
            // Time-driven changes run at most once per 480000 ms (8 minutes), measured against
            // "lastUpTimeMIUIWidget". For example, a stamp at 10:00 lets the block run again from
            // 10:08. Because of Math.abs, a stamp lying more than 8 minutes in the future also
            // lets it run.
            if (Math.abs(System.currentTimeMillis() - SpUtils.getLong("lastUpTimeMIUIWidget", 0)) > 480000) {
                // The stamp is written before the changes are made, so if one of them throws, the
                // next call within 8 minutes still skips this block.
                SpUtils.putLong("lastUpTimeMIUIWidget", System.currentTimeMillis())
                //猫咪的数值随时间变化
                if (isQuarter()) {
                    // Applied only when the 8-minute gate has opened and isQuarter() is true at
                    // that same moment.
                    catCleanAndFat(itKitty!!)
                }

                //半小时未做动作喂食喂水
                val anteriorTime: Long = converTime(itKitty?.reDate!!)
                // When DateUtils.isMoreThanHalfHour accepts the time converted from reDate,
                // catEatAndDrink runs on the same shared kitty object.
                if (DateUtils.isMoreThanHalfHour(anteriorTime)) {
                    catEatAndDrink(itKitty)
                }

            }

            // Fields are copied after the time-driven helpers have run, so updateStaticView draws
            // whatever those helpers changed on the shared object.
            val catGoOutInfo = itKittyBean.catGoOutInfo
            homeTime = catGoOutInfo?.homeTime
            cleanPercentage = itKittyBean.currentCleanPercentage   //清洁
            moodPercentage = itKittyBean.currentMoodPercentage     //情绪
            foodPercentage = itKittyBean.currentFoodPercentage     //饱食
            waterPercentage = itKittyBean.currentWaterPercentage   //口渴
            age = itKittyBean.birthDate                            //年龄
            statusImg = itKitty!!.kittyLocation.status.imageUrl
            bathDecrementStage = itKittyBean.bathDecrementStage
            currentPoopsNumber = itKittyBean.currentPoopsNumber

            foodState = itKittyBean.foodState
            waterState = itKittyBean.waterState
            // The action is captured here because the callback declares its own local intent,
            // which shadows this parameter. lastAction then selects the _SYNC action sent after
            // success.
            val lastAction = intent?.action
            // Only the food, water and poop actions go through action. UPDATE and MIUI update
            // broadcasts skip it and just redraw from stored state.
            if (intent != null && (lastAction == "rensaro.appwidget.action.FOOD"
                        || lastAction == "rensaro.appwidget.action.WATER"
                        || lastAction == "rensaro.appwidget.action.POOP")) {
                //喂食喂水创建动画
                action(intent, context, itKitty!!, animationList, object :
                    ReceiveAction {
                    // Runs whenever action reports success. It re-reads every field from itKitty,
                    // writes the four stats and the age into a fresh RemoteViews, pushes that view
                    // to the widget, and then broadcasts the sync action that matches the captured
                    // action.
                    override fun success() {
                        itKitty?.let {
                            homeTime = it.catGoOutInfo?.homeTime
                            cleanPercentage = it.currentCleanPercentage   //清洁度
                            moodPercentage = it.currentMoodPercentage     //心情
                            foodPercentage = it.currentFoodPercentage     //饱食度
                            waterPercentage = it.currentWaterPercentage   //口渴度
                            age = itKitty!!.birthDate                          //年龄
                            statusImg = itKitty!!.kittyLocation.status.imageUrl
                            bathDecrementStage = it.bathDecrementStage
                            currentPoopsNumber = it.currentPoopsNumber
                            foodState = it.foodState
                            waterState = it.waterState
                            // This RemoteViews carries only the five text settings below, separate
                            // from the full view that updateStaticView builds.
                            val views = RemoteViews(context.packageName, R.layout.widget_large_miui)
                            val componentName = ComponentName(context, WidgetLargeMIUI::class.java)
                            // The stats use the same truncating percentage conversion as
                            // updateStaticView, so both paths show the same numbers for the same
                            // ratios.
                            views.setTextViewText(
                                R.id.text_bathe_small,
                                (cleanPercentage * 100).toInt().toString()
                            )
                            views.setTextViewText(
                                R.id.text_mood_small,
                                (moodPercentage * 100).toInt().toString()
                            )
                            views.setTextViewText(
                                R.id.text_food_small,
                                (foodPercentage * 100).toInt().toString()
                            )
                            views.setTextViewText(
                                R.id.text_water_small,
                                (waterPercentage * 100).toInt().toString()
                            )
                            // The age text is built from the user_age string, a colon and a line
                            // break, the getOldContrastNew result for the birth date, and then the
                            // text_day string.
                            views.setTextViewText(
                                R.id.ageText,
                                context.resources.getString(R.string.user_age) + ":\n" + DateUtils.getOldContrastNew(
                                    age
                                ) + context.resources.getString(R.string.text_day)
                            )
                            // updateAppWidget with a ComponentName sends this view to every placed
                            // instance of this provider at once.
                            AppWidgetManager.getInstance(context)
                                .updateAppWidget(componentName, views)

                            // FOOD maps to FOOD_SYNC, WATER to WATER_SYNC and POOP to POOP_SYNC.
                            // Since this branch is entered only for those three actions, the when
                            // always sets an action.
                            val intent = Intent()
                            when (lastAction) {
                                "rensaro.appwidget.action.FOOD" -> {
                                    intent.action = "rensaro.appwidget.action.FOOD_SYNC"
                                }
                                "rensaro.appwidget.action.WATER" -> {
                                    intent.action = "rensaro.appwidget.action.WATER_SYNC"
                                }
                                "rensaro.appwidget.action.POOP" -> {
                                    intent.action = "rensaro.appwidget.action.POOP_SYNC"
                                }
                            }
                            // setPackage limits delivery of the sync broadcast to receivers inside
                            // this app's own package.
                            intent.setPackage(context.packageName)
                            context.sendBroadcast(intent)
                        }
                    }

                })
            }

            // Both frame lists are built last, from the same parsed kitty and only when it parsed.
            // The timer task that updateWidgetPeriodic starts next reads them on every tick.
            listPathFile = getCatList(itKittyBean)
            listMipmap = getCatYouliList(itKittyBean)
        }
    }

    private fun updateWidgetPeriodic(intent: Intent?) {
        // Without a stored "sdcard" value, the widget shows only scene 1 and hides the cat and the
        // go-out layer. It writes "--" for every stat and for the age, and it returns before any
        // kitty state is read or the timer is started.
        if (SpUtils.getString("sdcard", "").length == 0) {
            val views = RemoteViews(context.packageName, R.layout.widget_large_miui)
            val componentName = ComponentName(context, WidgetLargeMIUI::class.java)
            views.setViewVisibility(R.id.lv_changjing_1, View.VISIBLE)
            views.setViewVisibility(R.id.lv_changjing_2, View.INVISIBLE)
            views.setViewVisibility(R.id.lv_changjing_3, View.INVISIBLE)
            views.setViewVisibility(R.id.lv_changjing_4, View.INVISIBLE)
            views.setViewVisibility(R.id.layout_go_out, View.INVISIBLE)
            views.setViewVisibility(R.id.image_cat, View.INVISIBLE)
            views.setTextViewText(R.id.text_bathe_small, "--")
            views.setTextViewText(R.id.text_mood_small, "--")
            views.setTextViewText(R.id.text_food_small, "--")
            views.setTextViewText(R.id.text_water_small, "--")
            views.setTextViewText(
                R.id.ageText,
                context.resources.getString(R.string.user_age) + ":\n--" + context.resources.getString(
                    R.string.text_day
                )
            )
            // This placeholder replaces the whole widget view, so whatever an earlier update drew
            // is no longer shown.
            AppWidgetManager.getInstance(context).updateAppWidget(componentName, views)
            return
        }
        // The order matters. catState fills the fields and frame lists, the timer task then reads
        // the lists on each tick, and updateStaticView draws from the same fields.
        catState(intent)
        updateCatAnimByTimer()
        updateStaticView(context)
    }

    override fun onReceive(contexts: Context?, intent: Intent?) {
        // super.onReceive dispatches the standard widget broadcasts to onUpdate, onEnabled,
        // onDisabled, onDeleted and onAppWidgetOptionsChanged before any custom action is checked.
        super.onReceive(contexts, intent)
        // With a null context nothing below runs, and context stays uninitialised.
        contexts?.let {
            // Stored first, because every drawing path and the timer task use this field instead
            // of a parameter.
            context = it
            Log.i("dddddd", "4x4 large widget MIUI onReceive goIntent.action=${intent?.action}")

            // Updates from the main app are drawn only while the "WidgetLargeMIUIEnable" flag is
            // true. onEnabled and the MIUI branch set that flag, and onDisabled clears it.
            if (intent?.action == "rensaro.appwidget.action.UPDATE") {
                //由主应用直接更新
                if (SpUtils.getBoolean(WidgetLargeMIUI::class.java.simpleName + "Enable", false)) {
                    Log.i("dddddd", "4x4 large widget MIUI onReceive: 主应用更新")
                    // Stamping "upTimeMIUILarge" here also holds back MIUI updates for the next 10
                    // seconds.
                    SpUtils.putLong("upTimeMIUILarge", System.currentTimeMillis())
                    updateWidgetPeriodic(intent)
                }
            } else if (intent?.action == "miui.appwidget.action.APPWIDGET_UPDATE") {
                //MIUI 系统更新
                SpUtils.putBoolean(WidgetLargeMIUI::class.java.simpleName + "Enable", true)
                // A MIUI update redraws only when more than 10 * 1000 ms (10 seconds) have passed
                // since any branch last stamped "upTimeMIUILarge". For example, a refresh at t
                // blocks a MIUI update at t + 4 s but not one at t + 12 s. The flag above is set
                // even when the update is throttled.
                if (Math.abs(System.currentTimeMillis() - SpUtils.getLong(
                        "upTimeMIUILarge",
                        0
                    )) > 10 * 1000
                ) {
                    Log.i("dddddd", "4x4 large widget MIUI onReceive: MIUI更新")
                    SpUtils.putLong("upTimeMIUILarge", System.currentTimeMillis())
                    // The new stamp is written before drawing, so MIUI updates that arrive while
                    // this one is in progress fall inside the 10-second window.
                    updateWidgetPeriodic(intent)
                }
            } else if (intent?.action == "rensaro.appwidget.action.FOOD"
                || intent?.action == "rensaro.appwidget.action.WATER"
                || intent?.action == "rensaro.appwidget.action.POOP"
            ) {
                //喂食更新
                Log.i("dddddd", "4x4 large widget MIUI onReceive: 喂养更新")
                // Feeding broadcasts redraw without the enable check or the 10-second throttle,
                // and their stamp delays the next MIUI update.
                SpUtils.putLong("upTimeMIUILarge", System.currentTimeMillis())
                updateWidgetPeriodic(intent)
            }
        }
    }

    /**
     * Draws nothing itself. The widget is painted only from the onReceive branches, so a standard
     * update broadcast leaves the current view as it is.
     */
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        Log.i("dddddd", "4x4 large widget MIUI onEnabled 状态")
        // Sets the flag that onReceive checks before drawing main-app UPDATE broadcasts.
        SpUtils.putBoolean(WidgetLargeMIUI::class.java.simpleName + "Enable", true)
    }

    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        Log.i("dddddd", "4x4 large widget MIUI onDisabled 状态")
        val widgetTimer =
            (context.applicationContext as RensaRoApplication).getWidgetTimer(
                WidgetLargeMIUI::class.java.simpleName
            )
        // Clearing the flag makes onReceive ignore main-app UPDATE broadcasts until onEnabled or a
        // MIUI update sets it again.
        SpUtils.putBoolean(WidgetLargeMIUI::class.java.simpleName + "Enable", false)
    }

    override fun onAppWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
    }

    private fun updateCatAnimByTimer() {
        // Both counters are locals captured by the task, so each scheduled task keeps its own
        // frame position and tick count.
        var timeCount = 0
        var position = 0
        // The timer comes from the application, keyed by the simple class name "WidgetLargeMIUI".
        // If getWidgetTimer returns null, the ?. skips scheduling and the cat stays on its last
        // drawn frame.
        val widgetTimer = (context.applicationContext as RensaRoApplication).getWidgetTimer(
            WidgetLargeMIUI::class.java.simpleName
        )
        // The task runs on the timer thread, first after 50 ms and then every 300 ms. It reads the
        // fields of this provider instance as catState and updateStaticView left them.
        widgetTimer?.schedule(object : TimerTask() {
            override fun run() {
                // An empty frame list means no kitty parsed or it has no frames. In that case the
                // tick only logs and returns without drawing.
                if (listPathFile.isEmpty()) {
                    Log.i("dddddd", "4x4 large widget MIUI updateUIByTimer: listPathFile.isEmpty()")
                    return
                }
                try {
                    // timeCount is incremented before use, so the first tick shows index 1. With
                    // four paths, the ticks show indices 1, 2, 3, 0, 1 and so on.
                    timeCount++
                    if (animationList.size > 0) {
                        // While animationList holds entries, each tick shows
                        // animationList[position] as a drawable id. The looping index is still
                        // passed, because updateCatAnim reads both frame lists at that index
                        // first.
                        updateCatAnim(
                            context,
                            timeCount % listPathFile.size,
                            animationList[position]
                        )
                        position += 1
                        // The list is cleared once position reaches size - 1, and from the next
                        // tick the else branch resumes the looping frames.
                        if (position >= animationList.size - 1) {
                            animationList.clear()
                        }
                    } else {
                        // Without extra frames, the cat loops through listPathFile, and the modulo
                        // wraps the index back to 0.
                        updateCatAnim(context, timeCount % listPathFile.size)
                    }
                } catch (e: Exception) {
                    // Any exception in a tick, such as an index past the end of listMipmap, resets
                    // timeCount, so the next tick starts again from index 1 while the task keeps
                    // running.
                    timeCount = 0
                }

            }
        }, 50, 300)
    }

    /**
     * Builds one full RemoteViews from the fields that catState filled. It hides every scene
     * container, wires the click targets, turns on the containers and pictures of the selected
     * scene, and writes the stats and age. It then sets the cat, dirt and status layers and
     * replaces the widget's view with updateAppWidget.
     */
    @SuppressLint("SetTextI18n")
    private fun updateStaticView(context: Context) {
        // Read again from SpUtils instead of relying on the copy made in catState, so any value
        // stored since then is used for this drawing.
        actionName = SpUtils.getString("actionName", "zou_lu_dai_ji")
        val views = RemoteViews(context.packageName, R.layout.widget_large_miui)
        val componentName = ComponentName(context, WidgetLargeMIUI::class.java)
        // Every scene container and the go-out layer start hidden, so only those that the branches
        // below turn on are visible.
        views.setViewVisibility(R.id.fl_normal, View.INVISIBLE)
        views.setViewVisibility(R.id.fl_normal_maomi1, View.INVISIBLE)
        views.setViewVisibility(R.id.fl_normal_8, View.INVISIBLE)
        views.setViewVisibility(R.id.fl_normal_9, View.INVISIBLE)
        views.setViewVisibility(R.id.fl_normal_7_10000, View.INVISIBLE)
        views.setViewVisibility(R.id.fl_normal_7_10001, View.INVISIBLE)
        views.setViewVisibility(R.id.fl_normal_7_10002, View.INVISIBLE)
        views.setViewVisibility(R.id.fl_normal_7_10003, View.INVISIBLE)
        views.setViewVisibility(R.id.fl_normal_cat_10, View.INVISIBLE)
        views.setViewVisibility(R.id.fl_normal_14, View.INVISIBLE)
        views.setViewVisibility(R.id.fl_normal_16, View.INVISIBLE)
        views.setViewVisibility(R.id.fl_normal_17, View.INVISIBLE)
        views.setViewVisibility(R.id.fl_normal_18, View.INVISIBLE)
        views.setViewVisibility(R.id.fl_normal_19, View.INVISIBLE)
        views.setViewVisibility(R.id.fl_normal_20, View.INVISIBLE)
        views.setViewVisibility(R.id.lv_changjing_1, View.INVISIBLE)
        views.setViewVisibility(R.id.lv_changjing_2, View.INVISIBLE)
        views.setViewVisibility(R.id.lv_changjing_3, View.INVISIBLE)
        views.setViewVisibility(R.id.lv_changjing_4, View.INVISIBLE)
        views.setViewVisibility(R.id.lv_changjing_7, View.INVISIBLE)
        views.setViewVisibility(R.id.layout_go_out, View.INVISIBLE)
        views.setViewVisibility(R.id.fl_normal_10, View.INVISIBLE)
        views.setViewVisibility(R.id.lv_changjing_14, View.INVISIBLE)
        views.setViewVisibility(R.id.lv_changjing_15, View.INVISIBLE)
        views.setViewVisibility(R.id.lv_changjing_16, View.INVISIBLE)
        views.setViewVisibility(R.id.lv_changjing_17, View.INVISIBLE)
        views.setViewVisibility(R.id.lv_changjing_19, View.INVISIBLE)

        // Scene containers, the go-out layer and the cat all open the app with ACTIONTAB.JUMP. The
        // food, water and poop buttons below use getPendingSelfIntent, while bathing and stroking
        // go through jumpAppActivity.
        views.setOnClickPendingIntent(
            R.id.lv_changjing_1,
            jumpAppActivity(context, ACTIONTAB.JUMP)
        )
        views.setOnClickPendingIntent(
            R.id.lv_changjing_2,
            jumpAppActivity(context, ACTIONTAB.JUMP)
        )
        views.setOnClickPendingIntent(
            R.id.lv_changjing_3,
            jumpAppActivity(context, ACTIONTAB.JUMP)
        )
        views.setOnClickPendingIntent(
            R.id.lv_changjing_4,
            jumpAppActivity(context, ACTIONTAB.JUMP)
        )
        views.setOnClickPendingIntent(
            R.id.layout_go_out,
            jumpAppActivity(context, ACTIONTAB.JUMP)
        )
        views.setOnClickPendingIntent(
            R.id.image_cat,
            jumpAppActivity(context, ACTIONTAB.JUMP)
        )
        views.setOnClickPendingIntent(
            R.id.fl_normal,
            jumpAppActivity(context, ACTIONTAB.JUMP)
        )
        views.setOnClickPendingIntent(
            R.id.fl_normal_maomi1,
            jumpAppActivity(context, ACTIONTAB.JUMP)
        )
        views.setOnClickPendingIntent(
            R.id.fl_normal_8,
            jumpAppActivity(context, ACTIONTAB.JUMP)
        )
        views.setOnClickPendingIntent(
            R.id.fl_normal_9,
            jumpAppActivity(context, ACTIONTAB.JUMP)
        )
        views.setOnClickPendingIntent(
            R.id.fl_normal_7_10000,
            jumpAppActivity(context, ACTIONTAB.JUMP)
        )
        views.setOnClickPendingIntent(
            R.id.fl_normal_7_10001,
            jumpAppActivity(context, ACTIONTAB.JUMP)
        )
        views.setOnClickPendingIntent(
            R.id.fl_normal_7_10002,
            jumpAppActivity(context, ACTIONTAB.JUMP)
        )
        views.setOnClickPendingIntent(
            R.id.fl_normal_7_10003,
            jumpAppActivity(context, ACTIONTAB.JUMP)
        )
        views.setOnClickPendingIntent(
            R.id.fl_normal_10,
            jumpAppActivity(context, ACTIONTAB.JUMP)
        )
        views.setOnClickPendingIntent(
            R.id.fl_normal_cat_10,
            jumpAppActivity(context, ACTIONTAB.JUMP)
        )
        views.setOnClickPendingIntent(
            R.id.lv_changjing_14,
            jumpAppActivity(context, ACTIONTAB.JUMP)
        )
        views.setOnClickPendingIntent(
            R.id.lv_changjing_16,
            jumpAppActivity(context, ACTIONTAB.JUMP)
        )
        views.setOnClickPendingIntent(
            R.id.lv_changjing_17,
            jumpAppActivity(context, ACTIONTAB.JUMP)
        )
        views.setOnClickPendingIntent(
            R.id.lv_changjing_19,
            jumpAppActivity(context, ACTIONTAB.JUMP)
        )

        //点击喂饭
        views.setOnClickPendingIntent(
            R.id.image_food,
            getPendingSelfIntent(context, ACTIONTAB.FOOD)
        )
        //点击喂水
        views.setOnClickPendingIntent(
            R.id.image_cat_water,
            getPendingSelfIntent(context, ACTIONTAB.WATER)
        )

        //点击便便
        views.setOnClickPendingIntent(
            R.id.image_cat_poop,
            getPendingSelfIntent(context, ACTIONTAB.POOP)
        )
        //点击洗猫
        views.setOnClickPendingIntent(
            R.id.image_cat_bathe,
            jumpAppActivity(context, ACTIONTAB.BATHE)
        )
        //点击抚摸猫
        views.setOnClickPendingIntent(
            R.id.image_cat_rua,
            jumpAppActivity(context, ACTIONTAB.RUACAT)
        )

        // While getDateLong(homeTime) is true, the scene is forced to "4", whose branch draws the
        // go-out layout and home time. A null homeTime is checked as "0".
        if (DateUtils.getDateLong(homeTime ?: "0")) {
            widgetBgNum = "4"
        }

        // A true isHome bypasses every scene and shows the fl_normal_10 layers instead, with the
        // background picture chosen by mapId. A null mapId, or one outside 1 to 5, falls to
        // icon_mapid_0.
        if (itKitty?.catGoOutInfo?.isHome == true) {
            val resourcesImgMap =
                (when (itKitty?.mapId) {
                    1 -> { R.mipmap.icon_mapid_1 }
                    2 -> { R.mipmap.icon_mapid_2 }
                    3 -> { R.mipmap.icon_mapid_3 }
                    4 -> { R.mipmap.icon_mapid_4 }
                    5 -> { R.mipmap.icon_mapid_5 }
                    else -> { R.mipmap.icon_mapid_0 }
                })

            views.setViewVisibility(R.id.fl_normal_10, View.VISIBLE)
            views.setViewVisibility(R.id.fl_normal_cat_10, View.VISIBLE)
            views.setImageViewResource(R.id.image_travel_bg, resourcesImgMap)
        } else {
            when (widgetBgNum) {
                //喂养区
                "1" -> {
                    // In the feeding scene, the maowo1 actions swap fl_normal for
                    // fl_normal_maomi1, and every other action uses fl_normal.
                    if (actionName == "maowo1" || actionName == "maowo1_loop") {
                        views.setViewVisibility(R.id.fl_normal, View.INVISIBLE)
                        views.setViewVisibility(R.id.fl_normal_maomi1, View.VISIBLE)
                    } else {
                        views.setViewVisibility(R.id.fl_normal_maomi1, View.INVISIBLE)
                        views.setViewVisibility(R.id.fl_normal, View.VISIBLE)
                    }
                    views.setViewVisibility(R.id.lv_changjing_1, View.VISIBLE)

                    // Only foodState "1" draws the full bowl, while "0", null or any other value
                    // draws the empty one. waterState below follows the same rule.
                    if (foodState == "1") {
                        views.setImageViewBitmap(
                            R.id.image_fan_pen,
                            BitmapLoader.loadScaledBitmap(WidgetThemeBean.foodBowlFull, 0.6f)
                        )
                    } else {
                        views.setImageViewBitmap(
                            R.id.image_fan_pen,
                            BitmapLoader.loadScaledBitmap(WidgetThemeBean.foodBowlEmpty, 0.6f)
                        )
                    }

                    if (waterState == "1") {
                        views.setImageViewBitmap(
                            R.id.image_shui_pen,
                            BitmapLoader.loadScaledBitmap(WidgetThemeBean.waterBowlFull, 0.6f)
                        )

                    } else {
                        views.setImageViewBitmap(
                            R.id.image_shui_pen,
                            BitmapLoader.loadScaledBitmap(WidgetThemeBean.waterBowlEmpty, 0.6f)
                        )
                    }
                    // Scene pictures come from WidgetThemeBean and are loaded with
                    // BitmapLoader.loadScaledBitmap at factor 0.6. Cat frames in updateCatAnim use
                    // 0.7 instead.
                    views.setImageViewBitmap(
                        R.id.zhuozi_1,
                        BitmapLoader.loadScaledBitmap(WidgetThemeBean.tvDesk, 0.6f)
                    )
                    views.setImageViewBitmap(
                        R.id.img_maowo_ditan,
                        BitmapLoader.loadScaledBitmap(WidgetThemeBean.catNestCarpet, 0.6f)
                    )
                    views.setImageViewBitmap(
                        R.id.image_maowo,
                        BitmapLoader.loadScaledBitmap(WidgetThemeBean.catNest, 0.6f)
                    )
                    views.setImageViewBitmap(
                        R.id.img_qiang_1,
                        BitmapLoader.loadScaledBitmap(WidgetThemeBean.wallDay, 0.6f)
                    )
                    views.setImageViewBitmap(
                        R.id.img_di_1,
                        BitmapLoader.loadScaledBitmap(WidgetThemeBean.floorDay, 0.6f)
                    )

                }
                //梳毛区
                "2" -> {
                    // Scene "2" is the grooming area, drawn with sofa, carpet, litter box and
                    // stairs. Its three maoshi views follow currentPoopsNumber.
                    views.setViewVisibility(R.id.fl_normal, View.VISIBLE)
                    views.setViewVisibility(R.id.lv_changjing_2, View.VISIBLE)
                    views.setImageViewBitmap(
                        R.id.img_shafa_ditan,
                        BitmapLoader.loadScaledBitmap(WidgetThemeBean.softCarpet, 0.6f)
                    )
                    views.setImageViewBitmap(
                        R.id.iamge_maoshipen,
                        BitmapLoader.loadScaledBitmap(WidgetThemeBean.litterBox, 0.6f)
                    )
                    views.setImageViewBitmap(
                        R.id.image_shafa,
                        BitmapLoader.loadScaledBitmap(WidgetThemeBean.soft, 0.6f)
                    )
                    views.setImageViewBitmap(
                        R.id.img_qiang_2,
                        BitmapLoader.loadScaledBitmap(WidgetThemeBean.wallDay, 0.6f)
                    )
                    views.setImageViewBitmap(
                        R.id.img_di_2,
                        BitmapLoader.loadScaledBitmap(WidgetThemeBean.floorDay, 0.6f)
                    )
                    // The stairs come from a bundled mipmap rather than from WidgetThemeBean, so
                    // they do not change with the theme.
                    views.setImageViewResource(R.id.img_louti, R.mipmap.stairs)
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

                        2 -> {
                            views.setViewVisibility(R.id.maoshi_1, View.VISIBLE)
                            views.setViewVisibility(R.id.maoshi_2, View.VISIBLE)
                            views.setViewVisibility(R.id.maoshi_3, View.INVISIBLE)
                        }

                        3 -> {
                            views.setViewVisibility(R.id.maoshi_1, View.VISIBLE)
                            views.setViewVisibility(R.id.maoshi_2, View.VISIBLE)
                            views.setViewVisibility(R.id.maoshi_3, View.VISIBLE)
                        }
                    }
                }
                //看电视区
                "3" -> {
                    // Scene "3" draws the TV area. Scene "8" below reuses lv_changjing_3 and the
                    // same three pictures, but turns on fl_normal_8 instead of fl_normal.
                    views.setViewVisibility(R.id.fl_normal, View.VISIBLE)
                    views.setViewVisibility(R.id.lv_changjing_3, View.VISIBLE)
                    views.setImageViewBitmap(
                        R.id.zhuozi_3,
                        BitmapLoader.loadScaledBitmap(WidgetThemeBean.tvDesk, 0.6f)
                    )

                    views.setImageViewBitmap(
                        R.id.img_qiang_3,
                        BitmapLoader.loadScaledBitmap(WidgetThemeBean.wallDay_3_4, 0.6f)
                    )
                    views.setImageViewBitmap(
                        R.id.img_di_3,
                        BitmapLoader.loadScaledBitmap(WidgetThemeBean.floorDay_3_4, 0.6f)
                    )
                }
                //窗户区
                "4" -> {
                    // Scene "4" has the open window. Scenes "5" and "9" reuse lv_changjing_4 and
                    // differ only in their container and window picture, and only "4" checks the
                    // going-out state.
                    views.setViewVisibility(R.id.fl_normal, View.VISIBLE)
                    views.setViewVisibility(R.id.lv_changjing_4, View.VISIBLE)
                    //开了窗户
                    views.setImageViewBitmap(
                        R.id.img_window_4,
                        BitmapLoader.loadScaledBitmap(WidgetThemeBean.windowOpen, 0.6f)
                    )
                    //白天晚上判断
                    if (DateUtils.timeInterval()) {
                        // A true DateUtils.timeInterval() selects the night picture behind the
                        // window, and false selects the day picture.
                        views.setImageViewResource(R.id.img_window_day_night, R.mipmap.window_night)
                    } else {
                        views.setImageViewResource(R.id.img_window_day_night, R.mipmap.window_day)
                    }

                    views.setImageViewBitmap(R.id.img_qiang_4, BitmapLoader.loadScaledBitmap(WidgetThemeBean.wallDay_3_4, 0.6f))
                    views.setImageViewBitmap(R.id.img_di_4, BitmapLoader.loadScaledBitmap(WidgetThemeBean.floorDay_3_4, 0.6f))

                    // The override above routes every going-out case to this scene. Here the cat
                    // container, status and fly views are hidden, and layout_go_out shows a
                    // message with homeTime parsed by toLong and formatted by
                    // getDateFromTimeMillis, or 0 if homeTime is null.
                    if (getDateLong(homeTime ?: "0")) {
                        //外出界面/外出的背景
                        views.setViewVisibility(R.id.fl_normal, View.INVISIBLE)
                        views.setViewVisibility(R.id.image_status, View.INVISIBLE)
                        views.setViewVisibility(R.id.fly1, View.INVISIBLE)
                        views.setViewVisibility(R.id.fly2, View.INVISIBLE)
                        views.setViewVisibility(R.id.layout_go_out, View.VISIBLE)
                        //回家的时间
                        views.setTextViewText(
                            R.id.text_home_time,
                            "主人，我出去玩啦，约" + DateUtils.getDateFromTimeMillis(homeTime?.toLong() ?: 0L) + "回家呦~喵~"
                        )

                    }
                }
                //没有开窗户
                "5" -> {
                    // Scene "5" is scene "4" with the closed window and without the going-out
                    // check.
                    views.setViewVisibility(R.id.fl_normal, View.VISIBLE)
                    views.setViewVisibility(R.id.lv_changjing_4, View.VISIBLE)

                    views.setImageViewBitmap(
                        R.id.img_window_4,
                        BitmapLoader.loadScaledBitmap(WidgetThemeBean.windowClose, 0.6f)
                    )

                    //白天晚上判断
                    if (DateUtils.timeInterval()) {
                        views.setImageViewResource(R.id.img_window_day_night, R.mipmap.window_night)
                    } else {
                        views.setImageViewResource(R.id.img_window_day_night, R.mipmap.window_day)
                    }

                    views.setImageViewBitmap(R.id.img_qiang_4, BitmapLoader.loadScaledBitmap(WidgetThemeBean.wallDay_3_4, 0.6f))
                    views.setImageViewBitmap(R.id.img_di_4, BitmapLoader.loadScaledBitmap(WidgetThemeBean.floorDay_3_4, 0.6f))
                }
                //猫爬架区
                "7" -> {
                    // Scene "7" shows one of four climbing-frame containers, chosen by fitmentID
                    // "10000" to "10003". Any other id shows none of them, although lv_changjing_7
                    // and its pictures still appear.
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
                    //猫爬架
                    views.setImageViewBitmap(
                        R.id.image_cat_rack,
                        BitmapLoader.loadScaledBitmap(WidgetThemeBean.catRack, 0.6f)
                    )
                    views.setImageViewBitmap(
                        R.id.img_qiang_7,
                        BitmapLoader.loadScaledBitmap(WidgetThemeBean.wallDay_3_4, 0.6f)
                    )
                    views.setImageViewBitmap(
                        R.id.img_di_7,
                        BitmapLoader.loadScaledBitmap(WidgetThemeBean.floorDay_3_4, 0.6f)
                    )
                }
                //猫漫画
                "8" -> {
                    // Same area and pictures as scene "3", with fl_normal_8 as the only container
                    // turned on.
                    views.setViewVisibility(R.id.fl_normal_8, View.VISIBLE)
                    views.setViewVisibility(R.id.lv_changjing_3, View.VISIBLE)
                    views.setImageViewBitmap(
                        R.id.zhuozi_3,
                        BitmapLoader.loadScaledBitmap(WidgetThemeBean.tvDesk, 0.6f)
                    )
                    views.setImageViewBitmap(
                        R.id.img_qiang_3,
                        BitmapLoader.loadScaledBitmap(WidgetThemeBean.wallDay_3_4, 0.6f)
                    )
                    views.setImageViewBitmap(
                        R.id.img_di_3,
                        BitmapLoader.loadScaledBitmap(WidgetThemeBean.floorDay_3_4, 0.6f)
                    )
                }
                //猫电影
                "9" -> {
                    // Scene "9" picks the open or closed window from itKitty.isOpenWindow, where
                    // scenes "4" and "5" fix it by their key. A null kitty counts as closed.
                    views.setViewVisibility(R.id.fl_normal_9, View.VISIBLE)
                    views.setViewVisibility(R.id.lv_changjing_4, View.VISIBLE)
                    //开了窗户
                    if (itKitty?.isOpenWindow == true) {
                        views.setImageViewBitmap(
                            R.id.img_window_4,
                            BitmapLoader.loadScaledBitmap(WidgetThemeBean.windowOpen, 0.6f)
                        )

                    } else {
                        //没开窗户
                        views.setImageViewBitmap(
                            R.id.img_window_4,
                            BitmapLoader.loadScaledBitmap(WidgetThemeBean.windowClose, 0.6f)
                        )
                    }

                    //白天晚上判断
                    if (DateUtils.timeInterval()) {
                        views.setImageViewResource(R.id.img_window_day_night, R.mipmap.window_night)
                    } else {
                        views.setImageViewResource(R.id.img_window_day_night, R.mipmap.window_day)
                    }

                    views.setImageViewBitmap(R.id.img_qiang_4, BitmapLoader.loadScaledBitmap(WidgetThemeBean.wallDay_3_4, 0.6f))
                    views.setImageViewBitmap(R.id.img_di_4, BitmapLoader.loadScaledBitmap(WidgetThemeBean.floorDay_3_4, 0.6f))
                }
                //打牌
                "14" -> {
                    // Scenes "14" and "15" share lv_changjing_14 and the bowl, wall, floor and
                    // fish tank pictures. Scene "14" makes image_fishtank visible, and "15" hides
                    // it.
                    views.setViewVisibility(R.id.fl_normal_14, View.VISIBLE)
                    views.setViewVisibility(R.id.lv_changjing_14, View.VISIBLE)
                    views.setImageViewBitmap(
                        R.id.image_fan_pen_14, BitmapLoader.loadScaledBitmap(
                            if (foodState == "0")
                                WidgetThemeBean.foodBowlEmpty
                            else
                                WidgetThemeBean.foodBowlFull
                            , 0.6f
                        )
                    )
                    views.setImageViewBitmap(
                        R.id.image_shui_pen_14, BitmapLoader.loadScaledBitmap(
                            if (waterState == "0")
                                WidgetThemeBean.waterBowlEmpty
                            else
                                WidgetThemeBean.waterBowlFull
                            , 0.6f
                        )
                    )
                    views.setImageViewBitmap(R.id.img_qiang_14, BitmapLoader.loadScaledBitmap(WidgetThemeBean.wall_day_two, 0.6f))

                    views.setImageViewBitmap(R.id.img_di_14, BitmapLoader.loadScaledBitmap(WidgetThemeBean.floor_day_3_4_two, 0.6f))
                    views.setImageViewBitmap(R.id.image_fishtank, BitmapLoader.loadScaledBitmap(WidgetThemeBean.fishtank, 0.6f))
                    views.setImageViewBitmap(R.id.image_fish_tank_carpet, BitmapLoader.loadScaledBitmap(WidgetThemeBean.fish_tank_carpet, 0.6f))
                    // image_fishtank has to be turned back on here, because scene "15" hides it in
                    // its own branch.
                    views.setViewVisibility(R.id.image_fishtank, View.VISIBLE)

                }
                //猫猫健身房
                "15" -> {
                    views.setViewVisibility(R.id.fl_normal_15, View.VISIBLE)
                    views.setViewVisibility(R.id.lv_changjing_14, View.VISIBLE)
                    views.setViewVisibility(R.id.image_fishtank, View.INVISIBLE)
                    views.setImageViewBitmap(
                        R.id.image_fan_pen_14, BitmapLoader.loadScaledBitmap(
                            if (foodState == "0")
                                WidgetThemeBean.foodBowlEmpty
                            else
                                WidgetThemeBean.foodBowlFull
                            , 0.6f
                        )
                    )
                    views.setImageViewBitmap(
                        R.id.image_shui_pen_14, BitmapLoader.loadScaledBitmap(
                            if (waterState == "0")
                                WidgetThemeBean.waterBowlEmpty
                            else
                                WidgetThemeBean.waterBowlFull
                            , 0.6f
                        )
                    )
                    views.setImageViewBitmap(R.id.img_qiang_14, BitmapLoader.loadScaledBitmap(WidgetThemeBean.wall_day_two, 0.6f))

                    views.setImageViewBitmap(R.id.img_di_14, BitmapLoader.loadScaledBitmap(WidgetThemeBean.floor_day_3_4_two, 0.6f))
                    views.setImageViewBitmap(R.id.image_fishtank, BitmapLoader.loadScaledBitmap(WidgetThemeBean.fishtank, 0.6f))
                    views.setImageViewBitmap(R.id.image_fish_tank_carpet, BitmapLoader.loadScaledBitmap(WidgetThemeBean.fish_tank_carpet, 0.6f))

                }

                "16" -> {
                    // Scene "16" draws curtain, wall and floor, then sets the window picture
                    // according to DateUtils.timeInterval().
                    views.setViewVisibility(R.id.fl_normal_16, View.VISIBLE)
                    views.setViewVisibility(R.id.lv_changjing_16, View.VISIBLE)
                    views.setImageViewBitmap(R.id.img_qiang_16, BitmapLoader.loadScaledBitmap(WidgetThemeBean.wall_day_two, 0.6f))
                    views.setImageViewBitmap(R.id.img_chuanghu_16, BitmapLoader.loadScaledBitmap(WidgetThemeBean.curtain, 0.6f))
                    views.setImageViewBitmap(R.id.img_di_16, BitmapLoader.loadScaledBitmap(WidgetThemeBean.floor_day_two, 0.6f))
                    if (DateUtils.timeInterval()) {
                        views.setImageViewResource(R.id.image_window_day, R.mipmap.icon_window_night_2)
                    } else {
                        views.setImageViewResource(R.id.img_window_day_night, R.mipmap.icon_window_day_2)
                    }
                }

                "17" -> {
                    // Scenes "17" and "18" share lv_changjing_17 and identical pictures. Only the
                    // fl container that is turned on differs.
                    views.setViewVisibility(R.id.fl_normal_17, View.VISIBLE)
                    views.setViewVisibility(R.id.lv_changjing_17, View.VISIBLE)
                    views.setImageViewBitmap(R.id.image_bed_carpet_17, BitmapLoader.loadScaledBitmap(WidgetThemeBean.bed_carpet, 0.6f))
                    views.setImageViewBitmap(R.id.image_bed_17, BitmapLoader.loadScaledBitmap(WidgetThemeBean.bed, 0.6f))
                    views.setImageViewBitmap(R.id.img_qiang_17, BitmapLoader.loadScaledBitmap(WidgetThemeBean.wall_day_3_4_two, 0.6f))
                    views.setImageViewBitmap(R.id.img_di_17, BitmapLoader.loadScaledBitmap(WidgetThemeBean.floor_day_3_4_two, 0.6f))
                    views.setImageViewBitmap(R.id.image_runing, BitmapLoader.loadScaledBitmap(WidgetThemeBean.running, 0.6f))
                }

                "18" -> {
                    views.setViewVisibility(R.id.fl_normal_18, View.VISIBLE)
                    views.setViewVisibility(R.id.lv_changjing_17, View.VISIBLE)
                    views.setImageViewBitmap(R.id.image_bed_carpet_17, BitmapLoader.loadScaledBitmap(WidgetThemeBean.bed_carpet, 0.6f))
                    views.setImageViewBitmap(R.id.image_bed_17, BitmapLoader.loadScaledBitmap(WidgetThemeBean.bed, 0.6f))
                    views.setImageViewBitmap(R.id.img_qiang_17, BitmapLoader.loadScaledBitmap(WidgetThemeBean.wall_day_3_4_two, 0.6f))
                    views.setImageViewBitmap(R.id.img_di_17, BitmapLoader.loadScaledBitmap(WidgetThemeBean.floor_day_3_4_two, 0.6f))
                    views.setImageViewBitmap(R.id.image_runing, BitmapLoader.loadScaledBitmap(WidgetThemeBean.running, 0.6f))
                }


                "19" -> {
                    // Scenes "19" and "20" share lv_changjing_19, the litter box, bed and maoshi
                    // views. Scene "20" swaps in the big wall and the plain floor pictures.
                    views.setViewVisibility(R.id.fl_normal_19, View.VISIBLE)
                    views.setViewVisibility(R.id.lv_changjing_19, View.VISIBLE)
                    views.setImageViewBitmap(R.id.image_bed_carpet, BitmapLoader.loadScaledBitmap(WidgetThemeBean.bed_carpet, 0.6f))
                    views.setImageViewBitmap(R.id.img_qiang_19, BitmapLoader.loadScaledBitmap(WidgetThemeBean.wall_day_3_4_two, 0.6f))
                    views.setImageViewBitmap(R.id.img_di_19, BitmapLoader.loadScaledBitmap(WidgetThemeBean.floor_day_3_4_two, 0.6f))
                    views.setImageViewBitmap(R.id.iamge_maoshipen_19, BitmapLoader.loadScaledBitmap(WidgetThemeBean.litterBox, 0.6f))
                    views.setImageViewBitmap(R.id.image_bed, BitmapLoader.loadScaledBitmap(WidgetThemeBean.bed, 0.6f))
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

                        2 -> {
                            views.setViewVisibility(R.id.maoshi_1_19, View.VISIBLE)
                            views.setViewVisibility(R.id.maoshi_2_19, View.VISIBLE)
                            views.setViewVisibility(R.id.maoshi_3_19, View.INVISIBLE)
                        }

                        3 -> {
                            views.setViewVisibility(R.id.maoshi_1_19, View.VISIBLE)
                            views.setViewVisibility(R.id.maoshi_2_19, View.VISIBLE)
                            views.setViewVisibility(R.id.maoshi_3_19, View.VISIBLE)
                        }
                    }
                }
                "20" -> {
                    views.setViewVisibility(R.id.fl_normal_20, View.VISIBLE)
                    views.setViewVisibility(R.id.lv_changjing_19, View.VISIBLE)
                    views.setImageViewBitmap(R.id.image_bed_carpet, BitmapLoader.loadScaledBitmap(WidgetThemeBean.bed_carpet, 0.6f))
                    views.setImageViewBitmap(R.id.img_qiang_19, BitmapLoader.loadScaledBitmap(WidgetThemeBean.wall_day_big_two, 0.6f))
                    views.setImageViewBitmap(R.id.img_di_19, BitmapLoader.loadScaledBitmap(WidgetThemeBean.floor_day_two, 0.6f))
                    views.setImageViewBitmap(R.id.iamge_maoshipen_19, BitmapLoader.loadScaledBitmap(WidgetThemeBean.litterBox, 0.6f))
                    views.setImageViewBitmap(R.id.image_bed, BitmapLoader.loadScaledBitmap(WidgetThemeBean.bed, 0.6f))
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

                        2 -> {
                            views.setViewVisibility(R.id.maoshi_1_19, View.VISIBLE)
                            views.setViewVisibility(R.id.maoshi_2_19, View.VISIBLE)
                            views.setViewVisibility(R.id.maoshi_3_19, View.INVISIBLE)
                        }

                        3 -> {
                            views.setViewVisibility(R.id.maoshi_1_19, View.VISIBLE)
                            views.setViewVisibility(R.id.maoshi_2_19, View.VISIBLE)
                            views.setViewVisibility(R.id.maoshi_3_19, View.VISIBLE)
                        }
                    }
                }
            }
        }


            // The stats and age are written for every scene, including the at-home view and the
            // going-out view.
            views.setTextViewText(R.id.text_bathe_small, (cleanPercentage * 100).toInt().toString())
            views.setTextViewText(R.id.text_mood_small, (moodPercentage * 100).toInt().toString())
            views.setTextViewText(R.id.text_food_small, (foodPercentage * 100).toInt().toString())
            views.setTextViewText(R.id.text_water_small, (waterPercentage * 100).toInt().toString())
            views.setTextViewText(
                R.id.ageText,
                context.resources.getString(R.string.user_age) + ":\n" + DateUtils.getOldContrastNew(
                    age
                ) + context.resources.getString(R.string.text_day)
            )

            // The cat, dirt and status layers are set only while getDateLong(homeTime) is false.
            // Otherwise the go-out layout drawn in scene "4" stays as it is.
            if (!getDateLong(homeTime ?: "0")) {
                views.setViewVisibility(R.id.layout_go_out, View.INVISIBLE)
                //宠物的显示
                views.setViewVisibility(R.id.image_cat, View.VISIBLE)
                // Stage 2 turns on fly1 of the scene's own layer set, and stage 3 adds fly2.
                // Scenes without their own set, such as "1" to "5", use the plain or maomi1 views
                // chosen by actionName.
                when (bathDecrementStage) {
                    //变脏阶段2：只显示fly1
                    2 -> {
                        // In scene "7", the fly views are chosen by fitmentID like the container,
                        // so an unknown id turns on no dirt layer.
                        when (widgetBgNum) {
                            //猫爬架区
                            "7" -> {
                                when (itKitty?.fitmentID) {
                                    "10000" -> {
                                        views.setViewVisibility(R.id.fly1_7_10000, View.VISIBLE)
                                    }

                                    "10001" -> {
                                        views.setViewVisibility(R.id.fly1_7_10001, View.VISIBLE)
                                    }

                                    "10002" -> {
                                        views.setViewVisibility(R.id.fly1_7_10002, View.VISIBLE)
                                    }

                                    "10003" -> {
                                        views.setViewVisibility(R.id.fly1_7_10003, View.VISIBLE)
                                    }
                                }
                            }
                            //猫漫画
                            "8" -> {
                                views.setViewVisibility(R.id.fly1_8, View.VISIBLE)
                            }
                            //猫电影
                            "9" -> {
                                views.setViewVisibility(R.id.fly1_9, View.VISIBLE)
                            }
                            "14" -> {
                                views.setViewVisibility(R.id.fly1_14, View.VISIBLE)
                            }
                            "15" -> {
                                views.setViewVisibility(R.id.fly1_15, View.VISIBLE)
                            }
                            "16" -> {
                                views.setViewVisibility(R.id.fly1_16, View.VISIBLE)
                            }
                            "17" -> {
                                views.setViewVisibility(R.id.fly1_17, View.VISIBLE)
                            }
                            "18" -> {
                                views.setViewVisibility(R.id.fly1_18, View.VISIBLE)
                            }
                            "19" -> {
                                views.setViewVisibility(R.id.fly1_19, View.VISIBLE)
                            }
                            "20" -> {
                                views.setViewVisibility(R.id.fly1_20, View.VISIBLE)
                            }
                            else -> {
                                // Fallback scenes place the flies on the maomi1 layer when the cat
                                // is in its nest, to match where updateCatAnim draws the cat.
                                if (actionName == "maowo1" || actionName == "maowo1_loop") {
                                    views.setViewVisibility(R.id.fly1_7_maomi1, View.VISIBLE)
                                } else {
                                    views.setViewVisibility(R.id.fly1, View.VISIBLE)
                                }
                            }
                        }
                    }

                    //变脏阶段3：显示fly1和fly2
                    3 -> {
                        when (widgetBgNum) {
                            //猫爬架区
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
                            //猫漫画
                            "8" -> {
                                views.setViewVisibility(R.id.fly1_8, View.VISIBLE)
                                views.setViewVisibility(R.id.fly2_8, View.VISIBLE)
                            }
                            //猫电影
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

                    //其他阶段隐藏全部fly
                    else -> {
                        // Every fly view of every scene is hidden, so stage 0, stage 1, null or
                        // any other value shows no dirt.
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
                // Every status image is hidden in all scenes whenever the cat is not out.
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
            // Full replacement of the widget view. The timer's later partial updates draw the cat
            // frames on top of this layout.
            AppWidgetManager.getInstance(context).updateAppWidget(componentName, views)

    }

    /**
     * 猫咪动画
     * index:猫咪动画帧
     * num:动画帧资源，非0时直接显示
     */
    private fun updateCatAnim(context: Context, index: Int = 0, num: Int = 0) {
        // The index comes from the timer's modulo, so it lies within listPathFile. listMipmap is
        // read at the same index whether or not it is needed, and a shorter list throws here to
        // the catch in the timer task.
        val path = listPathFile[index]
        val resource = listMipmap[index]

        val views = RemoteViews(context.packageName, R.layout.widget_large_miui)
        val componentName = ComponentName(context, WidgetLargeMIUI::class.java)

        // The at-home case draws the listMipmap drawable on image_cat_10 and ignores num. This
        // matches the fl_normal_10 layers that updateStaticView shows in that case.
        if (itKitty?.catGoOutInfo?.isHome == true) {
            views.setImageViewResource(R.id.image_cat_10, resource)
        } else {
            // A non-zero num is a drawable id from animationList and always goes to image_cat,
            // whatever the scene.
            if (num != 0) {
                views.setImageViewResource(R.id.image_cat, num)
            } else {
                // Otherwise, the frame file at path is loaded at scale 0.7 into the cat view of
                // the current scene. Scene "7" picks the view by fitmentID and draws nothing for
                // other ids.
                when (widgetBgNum) {
                    //爬架
                    "7" -> {
                        when (itKitty?.fitmentID) {
                            "10000" -> {
                                views.setImageViewBitmap(
                                    R.id.image_cat_7_10000,
                                    BitmapLoader.loadScaledBitmap(path, 0.7f)
                                )

                            }

                            "10001" -> {
                                views.setImageViewBitmap(
                                    R.id.image_cat_7_10001,
                                    BitmapLoader.loadScaledBitmap(path, 0.7f)
                                )
                            }

                            "10002" -> {
                                views.setImageViewBitmap(
                                    R.id.image_cat_7_10002,
                                    BitmapLoader.loadScaledBitmap(path, 0.7f)
                                )
                            }

                            "10003" -> {
                                views.setImageViewBitmap(
                                    R.id.image_cat_7_10003,
                                    BitmapLoader.loadScaledBitmap(path, 0.7f)
                                )
                            }
                        }

                    }

                    "8" -> {
                        views.setImageViewBitmap(R.id.image_cat_8, BitmapLoader.loadScaledBitmap(path, 0.7f))
                    }

                    "9" -> {
                        views.setImageViewBitmap(R.id.image_cat_9, BitmapLoader.loadScaledBitmap(path, 0.7f))
                    }
                    "14" -> {

                        views.setImageViewBitmap(R.id.image_cat_14, BitmapLoader.loadScaledBitmap(path, 0.7f))
                    }

                    "15" -> {
                        views.setImageViewBitmap(R.id.image_cat_15, BitmapLoader.loadScaledBitmap(path, 0.7f))
                    }

                    "16" -> {
                        views.setImageViewBitmap(R.id.image_cat_16, BitmapLoader.loadScaledBitmap(path, 0.7f))
                    }

                    "17" -> {
                        views.setImageViewBitmap(R.id.image_cat_17, BitmapLoader.loadScaledBitmap(path, 0.7f))
                    }

                    "18" -> {
                        views.setImageViewBitmap(R.id.image_cat_18, BitmapLoader.loadScaledBitmap(path, 0.7f))
                    }

                    "19" -> {
                        views.setImageViewBitmap(R.id.image_cat_19, BitmapLoader.loadScaledBitmap(path, 0.7f))
                    }

                    "20" -> {
                        views.setImageViewBitmap(R.id.image_cat_20, BitmapLoader.loadScaledBitmap(path, 0.7f))
                    }

                    else -> {
                        // Scenes without a cat view of their own draw on image_cat_7_maomi1 for
                        // the nest actions and on image_cat otherwise, the same split
                        // updateStaticView uses for their containers.
                        if (actionName == "maowo1" || actionName == "maowo1_loop") {
                            views.setImageViewBitmap(
                                R.id.image_cat_7_maomi1,
                                BitmapLoader.loadScaledBitmap(path, 0.7f)
                            )
                        } else {
                            views.setImageViewBitmap(R.id.image_cat, BitmapLoader.loadScaledBitmap(path, 0.7f))
                        }
                    }
                }
            }

        }


        // Each tick merges its frame into every instance of this provider through its
        // ComponentName.
        AppWidgetManager.getInstance(context).let { it.partiallyUpdateAppWidget(it.getAppWidgetIds(componentName), views) }
    }
}
