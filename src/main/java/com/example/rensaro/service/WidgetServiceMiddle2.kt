/*
 * Keeps every placed WidgetMiddle2 home-screen widget drawing a cat scene, and runs as a
 * foreground service while it does so. Each start posts the foreground notification and restarts
 * an eight-minute refresh timer. On each tick the timer first reloads the cat from shared
 * preferences (catState), then restarts a 300 ms frame animation (updateCatAnimByTimer feeding
 * updateCatAnim), then redraws the whole scene (updateStaticView). The fields that catState fills
 * are the shared state that both drawing paths read, so catState has to run before the other two
 * on each tick. The full redraw sends a complete RemoteViews, while each animation frame sends
 * only a partial update that touches one cat image view.
 */
package com.example.rensaro.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.IBinder
import android.util.Log
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.example.rensaro.R
import com.example.rensaro.bean.Kitty
import com.example.rensaro.bean.WidgetThemeBean
import com.example.rensaro.ui.aty.AppActivity
import com.example.rensaro.ui.aty.WidgetMiddle2
import com.example.rensaro.utils.BitmapLoader
import com.example.rensaro.utils.DateUtils
import com.example.rensaro.utils.GsonUtils
import com.example.rensaro.utils.SpUtils
import com.example.rensaro.utils.WidgetFunUtils
import java.io.File
import java.util.Timer
import java.util.TimerTask

/**
 * The service is only ever started, never bound. Its work runs on two java.util.Timer threads: one
 * for the periodic refresh and one for animation frames. Both threads read and replace the fields
 * below.
 */
class WidgetServiceMiddle2 : Service() {
    //猫屎数量
    var currentPoopsNumber = 0
    //更新动画的定时器
    private var mTimer: Timer? = null
    /**
     * This is the task that advances animation frames. updateCatAnimByTimer cancels it and
     * replaces it together with mTimer, so at most one frame task is scheduled after each refresh.
     */
    private var mTask: TimerTask? = null
    /**
     * This intent opens AppActivity with the extra isFromComponent set to true. It is built in
     * onCreate, and updateStaticView uses it later through clickPendingIntent, so that method must
     * not run before onCreate.
     */
    lateinit var startActivityIntent: Intent
    /**
     * This PendingIntent is attached to almost every scene view in updateStaticView, so a tap on
     * most of the widget opens AppActivity. It uses request code 0, while the notification intent
     * uses 123.
     */
    lateinit var clickPendingIntent: PendingIntent
    //定时刷新小组件的定时器
    private var halfAnHourTime : Timer? = null
    /**
     * This task is scheduled by updateWidgetPeriodic with an eight-minute period. Each tick runs
     * catState, then updateCatAnimByTimer, then updateStaticView.
     */
    private var halfAnHourTask : TimerTask? = null
    /**
     * This holds the cat parsed from the "kitty" preference and stays null until the first
     * successful parse. A null value makes updateStaticView show the login image and makes
     * updateCatAnimByTimer return early. A later failed parse does not reset it.
     */
    var itKitty : Kitty? = null
    /**
     * catState copies this from kittyLocation.status.imageUrl.
     */
    var statusImg : String? = null
    /**
     * This is copied from catGoOutInfo.homeTime, and "0" is used where it is null. Scene "6"
     * parses it with toLong, so any non-null value must be numeric text.
     */
    var homeTime : String? = null
    var files: Array<File>? = null
    //动画
    var listPathFile : ArrayList<String> = ArrayList<String>()
    //图片
    var listMipmap : ArrayList<Int> = ArrayList<Int>()
    /**
     * This selects the scene and holds a string such as "1" through "9" or "14" through "20".
     * catState reads it from the widgetBgNum preference. updateStaticView forces it to "6" when
     * DateUtils.getDateLong(homeTime) is true, and it stays "6" until the next catState call reads
     * the preference again.
     */
    var widgetBgNum = "1"
    /**
     * This is the current action name from preferences. The values "maowo1" and "maowo1_loop"
     * switch scene "1" and its overlays to the fl_normal_maomi1 and image_cat_maomi1 variant of
     * the layout.
     */
    var actionName = "zou_lu_dai_ji"
    /**
     * The bowl images compare this value in two ways. The maowo1 branch shows a full bowl only for
     * "1", but the other branches show an empty bowl only for "0". For example, a null value draws
     * an empty bowl in the maowo1 branch and a full one in scene "1" default or scene "14".
     */
    var foodState : String?= "0"
    /**
     * This follows the same rule as foodState: "1" means full in the maowo1 branch, and anything
     * other than "0" means full elsewhere.
     */
    var waterState : String?= "0"
    /**
     * This chooses the fly overlays in updateStaticView. A value of 2 shows one fly view, 3 shows
     * two, and any other value, including null, hides every fly view.
     */
    var bathDecrementStage : Int?=0
    /**
     * These four percentages keep their defaults until catState copies the cat's current values
     * over them.
     */
    var cleanPercentage = 0.8f
    var moodPercentage = 0.8f
    var foodPercentage = 0.7f
    var waterPercentage = 0.7f
    /**
     * catState overwrites this with the cat's birthDate string.
     */
    var age = "0"
    /**
     * onCreate goes foreground first, then creates the frame timer and the click intent. The click
     * intent must exist before the first updateStaticView, which is called from the timer that
     * onStartCommand starts.
     */
    override fun onCreate() {
        super.onCreate()
        // This calls the private no-argument startForeground below. That method builds the
        // notification and then calls the framework's startForeground(id, notification).
        startForeground()
        // updateCatAnimByTimer cancels and replaces this timer before scheduling any frame task on
        // it.
        mTimer = Timer()
        startActivityIntent = Intent(this, AppActivity::class.java)
        startActivityIntent.putExtra("isFromComponent", true)
        // From Android 12 (API S) a PendingIntent must state whether it is mutable or immutable,
        // so that path adds FLAG_MUTABLE. FLAG_UPDATE_CURRENT refreshes the extras of an existing
        // matching PendingIntent instead of keeping the old ones.
        clickPendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(this, 0, startActivityIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
        } else {
            PendingIntent.getActivity(this, 0, startActivityIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        }
    }
    /**
     * onDestroy cancels each task before its timer, then nulls the references. Timer.cancel stops
     * future runs and ends the timer thread, but it does not interrupt a run that is already
     * executing, so one last frame or refresh can still complete.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the frame task and timer stops the 300 ms partial widget updates.
        if (mTask != null) {
            mTask!!.cancel()
        }
        mTask = null
        if (mTimer != null) {
            mTimer!!.cancel()
        }
        mTimer = null
        // Cancelling the periodic task and timer stops the eight-minute refreshes. Without this,
        // the timer thread would keep calling catState and updating the widget after the service
        // is gone.
        if (halfAnHourTask != null) {
            halfAnHourTask!!.cancel()
        }
        halfAnHourTask = null

        if (halfAnHourTime != null) {
            halfAnHourTime!!.cancel()
        }
        halfAnHourTime = null
    }
    //保持前台进程
    private fun startForeground() {
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val nfIntent = Intent(this, AppActivity::class.java)
        var notification: Notification? = null
        // This branch holds only for API 29 and above.
        if (Build.VERSION.SDK_INT >= 29) {
            val builder = Notification.Builder(this)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Both branches use the channel id "meow_channel_001". Android lets an app change
                // only a channel's name and description after creation, so whichever importance,
                // HIGH here or LOW below, was registered first stays in effect for the channel.
                val notificationChannel = NotificationChannel(
                    "meow_channel_001",
                    "小组件更新",
                    NotificationManager.IMPORTANCE_HIGH
                )
                notificationChannel.enableLights(true)
                notificationChannel.setShowBadge(true)
                notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                notificationManager.createNotificationChannel(notificationChannel)
                builder.setChannelId("meow_channel_001")
            }
            // Request code 123 keeps this PendingIntent apart from clickPendingIntent, which uses
            // code 0. Both intents target AppActivity, and extras are ignored when PendingIntents
            // are matched, so without distinct codes they would resolve to the same PendingIntent.
            val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getActivity(this, 123, nfIntent, PendingIntent.FLAG_IMMUTABLE)
            } else {
                // Below API S this intent is created with FLAG_ONE_SHOT, so the notification's tap
                // can fire it only once.
                PendingIntent.getActivity(
                    this,
                    123,
                    nfIntent,
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_MUTABLE
                )
            }
            builder.setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(this.resources, R.mipmap.ic_launcher))
                .setContentTitle(this.getString(R.string.app_name))
                .setContentText(this.getString(R.string.app_name))
                .setWhen(System.currentTimeMillis())
                .setContentIntent(pendingIntent)
            notification = builder.build()
            // startForeground marks the service as foreground and shows the notification under
            // this id. Reposting with the same id updates the existing entry.
            startForeground(2659, notification)
        } else {
            // Channels exist only from API 26. Below that, no channel is created, and
            // NotificationCompat ignores the channel id passed to it.
            if (Build.VERSION.SDK_INT >= 26) {
                notificationManager.createNotificationChannel(
                    NotificationChannel(
                        "meow_channel_001",
                        "小组件更新",
                        NotificationManager.IMPORTANCE_LOW
                    )
                )
            }
            // This fallback notification uses the round launcher icon and the viewing_cats title,
            // unlike the API 29+ notification, which shows the app name.
            val builder = NotificationCompat.Builder(this, "meow_channel_001")
                .setSmallIcon(R.mipmap.ic_launcher_round)
                .setContentTitle(baseContext.resources.getString(R.string.viewing_cats))
            val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getActivity(this, 123, nfIntent, PendingIntent.FLAG_IMMUTABLE)
            } else {
                PendingIntent.getActivity(
                    this,
                    123,
                    nfIntent,
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_MUTABLE
                )
            }
            builder.setContentIntent(pendingIntent)
            notification = builder.build()
            startForeground(2659, notification)
        }
    }

    /***
     * 更新猫咪动画帧
     */
    private fun updateCatAnim(context: Context, listIndex: Int) {
        // Both the file path and the resource id are read before the at-home check, so a valid
        // entry is needed in both lists whichever branch draws.
        val filePath = listPathFile[listIndex]
        val resId = listMipmap[listIndex]
        val rv = RemoteViews(context.packageName, R.layout.widget_middle2)
        val widgetProvider = ComponentName(this, WidgetMiddle2::class.java)
        // This is the same at-home test that updateStaticView uses. When the cat is at home, the
        // frame is a drawable resource id shown in image_cat_10, which sits inside
        // fl_normal_cat_10. Otherwise the frame is a bitmap file loaded at scale 0.7.
        val isAtHome = itKitty != null && itKitty?.catGoOutInfo != null && itKitty?.catGoOutInfo!!.isHome
        if(isAtHome){
            rv.setImageViewResource(R.id.image_cat_10, resId)
        }else{
            // The target view depends on the scene. Scene "7" further depends on fitmentID, and a
            // fitmentID outside the four listed values sets no image, although the partial update
            // is still sent.
            when (widgetBgNum) {
                "7" -> {
                    when (itKitty?.fitmentID) {
                        "10000" -> {
                            rv.setImageViewBitmap(R.id.image_cat_7_10000, BitmapLoader.loadFileBitmap(this,filePath,0.7f))
                        }
                        "10001" -> {
                            rv.setImageViewBitmap(R.id.image_cat_7_10001, BitmapLoader.loadFileBitmap(this,filePath,0.7f))
                        }
                        "10002" -> {
                            rv.setImageViewBitmap(R.id.image_cat_7_10002, BitmapLoader.loadFileBitmap(this,filePath,0.7f))
                        }
                        "10003" -> {
                            rv.setImageViewBitmap(R.id.image_cat_7_10003, BitmapLoader.loadFileBitmap(this,filePath,0.7f))
                        }
                    }
                }
                "8" -> {
                    rv.setImageViewBitmap(R.id.image_cat_8, BitmapLoader.loadFileBitmap(this,filePath,0.7f))
                }
                "9" -> {
                    rv.setImageViewBitmap(R.id.image_cat_9, BitmapLoader.loadFileBitmap(this,filePath,0.7f))
                }
                "14" -> {
                    rv.setImageViewBitmap(R.id.image_cat_14, BitmapLoader.loadFileBitmap(this,filePath,0.7f))
                }
                "15" -> {
                    rv.setImageViewBitmap(R.id.image_cat_15, BitmapLoader.loadFileBitmap(this,filePath,0.7f))
                }
                "16" -> {
                    rv.setImageViewBitmap(R.id.image_cat_16, BitmapLoader.loadFileBitmap(this,filePath,0.7f))
                }
                "17" -> {
                    rv.setImageViewBitmap(R.id.image_cat_17, BitmapLoader.loadFileBitmap(this,filePath,0.7f))
                }
                "18" -> {
                    rv.setImageViewBitmap(R.id.image_cat_18, BitmapLoader.loadFileBitmap(this,filePath,0.7f))
                }
                "19" -> {
                    rv.setImageViewBitmap(R.id.image_cat_19, BitmapLoader.loadFileBitmap(this,filePath,0.7f))
                }
                "20" -> {
                    rv.setImageViewBitmap(R.id.image_cat_20, BitmapLoader.loadFileBitmap(this,filePath,0.7f))
                }
                else -> {
                    rv.setImageViewBitmap(R.id.image_cat_maomi1, BitmapLoader.loadFileBitmap(this,filePath,0.7f))
                    rv.setImageViewBitmap(R.id.image_cat, BitmapLoader.loadFileBitmap(this,filePath,0.7f))
                }
            }
        }
        // Each frame partially updates every WidgetMiddle2 instance, changing only the cat image.
        val manager = AppWidgetManager.getInstance(this)
        // getAppWidgetIds returns the ids of every placed widget for this provider. If none are
        // placed it returns an empty array, and the update reaches no widget.
        manager.partiallyUpdateAppWidget(manager.getAppWidgetIds(widgetProvider), rv)
    }

    /**
     * 定时器更新动画
     */
    private fun updateCatAnimByTimer() {
        val isAgreement = SpUtils.getBoolean("agreement",false) && itKitty != null
        val path =  SpUtils.getString("sdcard","")
        if (!isAgreement || path.isEmpty() || listPathFile.isEmpty()) return
        try {
            // This frame counter is captured by the task and incremented before use, so the first
            // frame shown is index 1. For example, with 4 frames the indices run 1, 2, 3, 0, 1,
            // and so on, at one frame per 300 ms, so a full loop takes 1.2 s.
            var sum = 0
            // The old task and timer are cancelled before new ones are created, so repeated
            // refreshes never stack frame tasks. A cancelled Timer cannot accept new tasks, which
            // is why a fresh Timer is built each time.
            if (mTask != null) {
                mTask!!.cancel()
            }
            mTask = null
            if (mTimer != null) {
                mTimer!!.cancel()
            }
            mTimer = null
            mTimer = Timer()
            mTask = object : TimerTask() {
                override fun run() {
                    // catState, running on the refresh timer thread, can clear or replace
                    // listPathFile between frames, so the task re-checks the list before computing
                    // sum % size. The check also avoids a modulo by zero.
                    if (listPathFile.isEmpty()) {
                        return
                    }
                    try {
                        sum++
                        updateCatAnim( this@WidgetServiceMiddle2, (sum % listPathFile.size))
                    } catch (e: Exception) {
                        // A failed frame, such as an index missing from listMipmap or a bitmap
                        // that fails to load, restarts the cycle from the beginning instead of
                        // ending the task.
                        sum = 0
                    }
                }
            }
            if (mTimer != null) {
                // The task starts with no delay and then runs every 300 ms using Timer's
                // fixed-delay scheduling, so a slow frame pushes later frames back instead of
                // bunching them up.
                mTimer!!.schedule(mTask, 0, 300L)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * description 更新桌面小组件
     * @param context
     */
    private fun updateStaticView(context: Context) {
        // This reads actionName from preferences again, as catState does, so a direct call sees
        // the current action.
        actionName = SpUtils.getString("actionName","zou_lu_dai_ji")
        val rv = RemoteViews(context.packageName, R.layout.widget_middle2)
        val widgetProvider = ComponentName(this, WidgetMiddle2::class.java)
        // Everything starts hidden, so that after the branches below only the chosen scene's
        // container and backdrop are visible, whichever scene an earlier update had shown.
        rv.setViewVisibility(R.id.fl_normal, View.INVISIBLE)
        rv.setViewVisibility(R.id.fl_normal_maomi1, View.INVISIBLE)
        rv.setViewVisibility(R.id.fl_normal_8, View.INVISIBLE)
        rv.setViewVisibility(R.id.fl_normal_9, View.INVISIBLE)
        rv.setViewVisibility(R.id.fl_normal_10, View.INVISIBLE)
        rv.setViewVisibility(R.id.fl_normal_7_10000, View.INVISIBLE)
        rv.setViewVisibility(R.id.fl_normal_7_10001, View.INVISIBLE)
        rv.setViewVisibility(R.id.fl_normal_7_10002, View.INVISIBLE)
        rv.setViewVisibility(R.id.fl_normal_7_10003, View.INVISIBLE)
        rv.setViewVisibility(R.id.fl_normal_cat_10, View.INVISIBLE)
        rv.setViewVisibility(R.id.fl_normal_14, View.INVISIBLE)
        rv.setViewVisibility(R.id.fl_normal_15, View.INVISIBLE)
        rv.setViewVisibility(R.id.fl_normal_16, View.INVISIBLE)
        rv.setViewVisibility(R.id.fl_normal_17, View.INVISIBLE)
        rv.setViewVisibility(R.id.fl_normal_18, View.INVISIBLE)
        rv.setViewVisibility(R.id.fl_normal_19, View.INVISIBLE)
        rv.setViewVisibility(R.id.fl_normal_20, View.INVISIBLE)
        rv.setViewVisibility(R.id.lv_changjing_1, View.INVISIBLE)
        rv.setViewVisibility(R.id.lv_changjing_1_1, View.INVISIBLE)
        rv.setViewVisibility(R.id.lv_changjing_2, View.INVISIBLE)
        rv.setViewVisibility(R.id.lv_changjing_3, View.INVISIBLE)
        rv.setViewVisibility(R.id.lv_changjing_3_1, View.INVISIBLE)
        rv.setViewVisibility(R.id.lv_changjing_4, View.INVISIBLE)
        rv.setViewVisibility(R.id.lv_changjing_6, View.INVISIBLE)
        rv.setViewVisibility(R.id.lv_changjing_6_1, View.INVISIBLE)
        rv.setViewVisibility(R.id.lv_changjing_7, View.INVISIBLE)
        // The same clickPendingIntent is attached to cat images, furniture and backdrops, so a tap
        // on most parts of the widget opens AppActivity with isFromComponent set to true.
        rv.setOnClickPendingIntent(R.id.image_cat_8, clickPendingIntent)
        rv.setOnClickPendingIntent(R.id.image_cat_9, clickPendingIntent)
        rv.setViewVisibility(R.id.lv_changjing_14, View.INVISIBLE)
        rv.setViewVisibility(R.id.lv_changjing_15, View.INVISIBLE)
        rv.setViewVisibility(R.id.lv_changjing_16, View.INVISIBLE)
        rv.setViewVisibility(R.id.lv_changjing_17, View.INVISIBLE)
        rv.setViewVisibility(R.id.lv_changjing_18, View.INVISIBLE)
        rv.setViewVisibility(R.id.lv_changjing_19, View.INVISIBLE)
        rv.setViewVisibility(R.id.lv_changjing_20, View.INVISIBLE)
        rv.setOnClickPendingIntent(R.id.lv_changjing_1, clickPendingIntent)
        rv.setOnClickPendingIntent(R.id.lv_changjing_1_1, clickPendingIntent)
        rv.setOnClickPendingIntent(R.id.lv_changjing_2, clickPendingIntent)
        rv.setOnClickPendingIntent(R.id.lv_changjing_3, clickPendingIntent)
        rv.setOnClickPendingIntent(R.id.lv_changjing_4, clickPendingIntent)
        rv.setOnClickPendingIntent(R.id.lv_changjing_6, clickPendingIntent)
        rv.setOnClickPendingIntent(R.id.image_cat, clickPendingIntent)
        rv.setOnClickPendingIntent(R.id.image_cat_maomi1, clickPendingIntent)
        rv.setOnClickPendingIntent(R.id.image_cat_7_10000, clickPendingIntent)
        rv.setOnClickPendingIntent(R.id.image_cat_7_10001, clickPendingIntent)
        rv.setOnClickPendingIntent(R.id.image_cat_7_10002, clickPendingIntent)
        rv.setOnClickPendingIntent(R.id.image_cat_7_10003, clickPendingIntent)
        rv.setOnClickPendingIntent(R.id.image_cat_8, clickPendingIntent)
        rv.setOnClickPendingIntent(R.id.image_cat_9, clickPendingIntent)
        rv.setOnClickPendingIntent(R.id.img_maowo_ditan_1, clickPendingIntent)
        rv.setOnClickPendingIntent(R.id.img_di_1_1, clickPendingIntent)
        rv.setOnClickPendingIntent(R.id.image_shafa, clickPendingIntent)
        rv.setOnClickPendingIntent(R.id.iamge_maoshipen, clickPendingIntent)
        rv.setOnClickPendingIntent(R.id.img_shafa_ditan, clickPendingIntent)
        rv.setOnClickPendingIntent(R.id.img_window_4, clickPendingIntent)
        rv.setOnClickPendingIntent(R.id.img_qiang_4, clickPendingIntent)
        rv.setOnClickPendingIntent(R.id.img_di_4, clickPendingIntent)
        rv.setOnClickPendingIntent(R.id.img_window_6, clickPendingIntent)
        rv.setOnClickPendingIntent(R.id.img_window_4, clickPendingIntent)
        rv.setOnClickPendingIntent(R.id.img_qiang_7, clickPendingIntent)
        rv.setOnClickPendingIntent(R.id.img_di_7, clickPendingIntent)
        rv.setOnClickPendingIntent(R.id.img_qiang_3_1, clickPendingIntent)
        rv.setOnClickPendingIntent(R.id.img_di_3_1, clickPendingIntent)
        rv.setOnClickPendingIntent(R.id.img_qiang_6_1, clickPendingIntent)
        rv.setOnClickPendingIntent(R.id.fl_normal_10, clickPendingIntent)
        rv.setOnClickPendingIntent(R.id.fl_normal_cat_10, clickPendingIntent)
        rv.setOnClickPendingIntent(R.id.lv_changjing_14, clickPendingIntent)
        rv.setOnClickPendingIntent(R.id.lv_changjing_15, clickPendingIntent)
        rv.setOnClickPendingIntent(R.id.lv_changjing_16, clickPendingIntent)
        rv.setOnClickPendingIntent(R.id.lv_changjing_17, clickPendingIntent)
        rv.setOnClickPendingIntent(R.id.lv_changjing_18, clickPendingIntent)
        rv.setOnClickPendingIntent(R.id.lv_changjing_19, clickPendingIntent)
        rv.setOnClickPendingIntent(R.id.lv_changjing_20, clickPendingIntent)
        // Without the agreement preference, the widget shows only the background and the consent
        // image, with the foreground hidden. Once agreement is given but no cat is loaded, the
        // same views show the login icon instead.
        val isAgreement = SpUtils.getBoolean("agreement",false)
        if(!isAgreement){
            rv.setViewVisibility(R.id.image_widget_bg, View.VISIBLE)
            rv.setViewVisibility(R.id.image_deauthorization, View.VISIBLE)
            rv.setViewVisibility(R.id.imaeg_widget_fg, View.INVISIBLE)
        }else{
            if(itKitty == null){
                rv.setViewVisibility(R.id.image_widget_bg, View.VISIBLE)
                rv.setViewVisibility(R.id.image_deauthorization, View.VISIBLE)
                rv.setViewVisibility(R.id.imaeg_widget_fg, View.INVISIBLE)
                rv.setImageViewResource(R.id.image_deauthorization, R.mipmap.icon_widget_login)
            }else{
                rv.setViewVisibility(R.id.imaeg_widget_fg, View.VISIBLE)
                rv.setViewVisibility(R.id.image_widget_bg, View.INVISIBLE)
                rv.setViewVisibility(R.id.image_deauthorization, View.INVISIBLE)
                // When DateUtils.getDateLong returns true for homeTime, scene "6" is forced for
                // this draw. Scene "6" then hides the cat and shows the home-time text.
                if(DateUtils.getDateLong(homeTime ?: "0")){
                    widgetBgNum = "6"
                }
                // An at-home cat shows a travel backdrop chosen by mapId. mapId values 1 through 5
                // have their own images, and any other value, including null, uses icon_mapid_0.
                // The scene switch is skipped entirely in this case.
                val isAtHome = itKitty != null && itKitty!!.catGoOutInfo != null && itKitty!!.catGoOutInfo!!.isHome
                if (isAtHome) {
                    when (itKitty?.mapId) {
                        1 -> {
                            rv.setImageViewResource(R.id.image_travel_bg, R.mipmap.icon_mapid_1)
                        }

                        2 -> {
                            rv.setImageViewResource(R.id.image_travel_bg, R.mipmap.icon_mapid_2)
                        }

                        3 -> {
                            rv.setImageViewResource(R.id.image_travel_bg, R.mipmap.icon_mapid_3)
                        }

                        4 -> {
                            rv.setImageViewResource(R.id.image_travel_bg, R.mipmap.icon_mapid_4)
                        }

                        5 -> {
                            rv.setImageViewResource(R.id.image_travel_bg, R.mipmap.icon_mapid_5)
                        }

                        else -> {
                            rv.setImageViewResource(R.id.image_travel_bg, R.mipmap.icon_mapid_0)
                        }
                    }
                    rv.setViewVisibility(R.id.fl_normal_10,View.VISIBLE)
                    rv.setViewVisibility(R.id.fl_normal_cat_10,View.VISIBLE)
                }else{
                    // Each scene shows its own cat container and backdrop and loads themed bitmaps
                    // from WidgetThemeBean. Scenes "7" to "9" load at scale 0.5, and the other
                    // scenes load at 0.6. An unknown widgetBgNum matches no branch, so nothing is
                    // shown apart from the layers set before the switch.
                    when (widgetBgNum) {
                        "1" -> {
                            // In scene "1", the maowo1 actions use the alternate container and
                            // backdrop (fl_normal_maomi1 and lv_changjing_1_1), which have their
                            // own bowl, nest and floor views.
                            if (actionName == "maowo1" || actionName == "maowo1_loop") {
                                rv.setViewVisibility(R.id.fl_normal_maomi1,View.VISIBLE)
                                rv.setViewVisibility(R.id.lv_changjing_1_1,View.VISIBLE)
                                if(foodState == "1"){
                                    rv.setImageViewBitmap(R.id.image_fan_pen_1, BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.foodBowlFull,0.6f))
                                }else{
                                    rv.setImageViewBitmap(R.id.image_fan_pen_1, BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.foodBowlEmpty,0.6f))
                                }
                                if(waterState == "1"){
                                    rv.setImageViewBitmap(R.id.image_shui_pen_1, BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.waterBowlFull,0.6f))
                                } else{
                                    rv.setImageViewBitmap(R.id.image_shui_pen_1, BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.waterBowlEmpty,0.6f))

                                }
                                rv.setImageViewBitmap(R.id.img_maowo_ditan_1, BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.catNestCarpet,0.6f))
                                rv.setImageViewBitmap(R.id.image_maowo_1, BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.catNest,0.6f))
                                rv.setImageViewBitmap(R.id.img_di_1_1, BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.floorDay,0.6f))
                            } else {
                                rv.setViewVisibility(R.id.fl_normal,View.VISIBLE)
                                rv.setViewVisibility(R.id.lv_changjing_1,View.VISIBLE)
                                // In this branch only "0" means empty, so any other foodState or
                                // waterState value draws a full bowl.
                                rv.setImageViewBitmap(R.id.image_fan_pen, BitmapLoader.loadThemeBitmap(this,if(foodState == "0")WidgetThemeBean.foodBowlEmpty else WidgetThemeBean.foodBowlFull,0.6f))
                                rv.setImageViewBitmap(R.id.image_shui_pen, BitmapLoader.loadThemeBitmap(this,if(waterState == "0")WidgetThemeBean.waterBowlEmpty else WidgetThemeBean.waterBowlFull,0.6f))
                                rv.setImageViewBitmap(R.id.img_maowo_ditan, BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.catNestCarpet,0.6f))
                                rv.setImageViewBitmap(R.id.image_maowo, BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.catNest,0.6f))
                                rv.setImageViewBitmap(R.id.img_di_1, BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.floorDay,0.6f))
                            }
                        }

                        "2" -> {
                            rv.setViewVisibility(R.id.fl_normal,View.VISIBLE)
                            rv.setViewVisibility(R.id.lv_changjing_2,View.VISIBLE)
                            rv.setImageViewBitmap(R.id.image_shafa, BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.soft,0.6f))
                            rv.setImageViewBitmap(R.id.iamge_maoshipen, BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.litterBox,0.6f))
                            rv.setImageViewBitmap(R.id.img_shafa_ditan, BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.softCarpet,0.6f))
                            rv.setImageViewBitmap(R.id.img_di_2, BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.floorDay,0.6f))
                            // This shows one litter view for each poop, up to three. Values
                            // outside 0 to 3 match no branch and leave the three maoshi views as
                            // they were.
                            when (currentPoopsNumber) {
                                0 -> {
                                    rv.setViewVisibility(R.id.maoshi_1, View.INVISIBLE)
                                    rv.setViewVisibility(R.id.maoshi_2, View.INVISIBLE)
                                    rv.setViewVisibility(R.id.maoshi_3, View.INVISIBLE)
                                }

                                1 -> {
                                    rv.setViewVisibility(R.id.maoshi_1, View.VISIBLE)
                                    rv.setViewVisibility(R.id.maoshi_2, View.INVISIBLE)
                                    rv.setViewVisibility(R.id.maoshi_3, View.INVISIBLE)
                                }

                                2 -> {
                                    rv.setViewVisibility(R.id.maoshi_1, View.VISIBLE)
                                    rv.setViewVisibility(R.id.maoshi_2, View.VISIBLE)
                                    rv.setViewVisibility(R.id.maoshi_3, View.INVISIBLE)
                                }

                                3 -> {
                                    rv.setViewVisibility(R.id.maoshi_1, View.VISIBLE)
                                    rv.setViewVisibility(R.id.maoshi_2, View.VISIBLE)
                                    rv.setViewVisibility(R.id.maoshi_3, View.VISIBLE)
                                }
                            }
                        }

                        "3" -> {
                            rv.setViewVisibility(R.id.fl_normal,View.VISIBLE)
                            rv.setViewVisibility(R.id.lv_changjing_3,View.VISIBLE)
                            rv.setImageViewBitmap(R.id.zhuozi_3, BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.tvDesk,0.6f))
                            rv.setImageViewBitmap(R.id.img_qiang_3, BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.wallDay,0.6f))
                            rv.setImageViewBitmap(R.id.img_di_3, BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.floorDay_3_4,0.6f))
                        }

                        "4" -> {
                            rv.setViewVisibility(R.id.fl_normal,View.VISIBLE)
                            rv.setViewVisibility(R.id.lv_changjing_4,View.VISIBLE)
                            rv.setImageViewBitmap(R.id.img_window_4, BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.windowOpen,0.6f))
                            // DateUtils.timeInterval decides whether the night or the day image
                            // goes behind the window, and the open window frame is drawn over it.
                            if (DateUtils.timeInterval()) {
                                rv.setImageViewResource(R.id.img_window_day_night, R.mipmap.window_night)
                            } else {
                                rv.setImageViewResource(R.id.img_window_day_night, R.mipmap.window_day)
                            }
                            rv.setImageViewBitmap(R.id.img_qiang_4, BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.wallDay,0.6f))
                            rv.setImageViewBitmap(R.id.img_di_4, BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.floorDay_3_4,0.6f))
                        }

                        "5" -> {
                            // Scene "5" reuses scene "4"'s backdrop and views, and differs only by
                            // drawing a closed window.
                            rv.setViewVisibility(R.id.fl_normal,View.VISIBLE)
                            rv.setViewVisibility(R.id.lv_changjing_4,View.VISIBLE)
                            rv.setImageViewBitmap(R.id.img_window_4, BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.windowClose,0.6f))
                            if (DateUtils.timeInterval()) {
                                rv.setImageViewResource(R.id.img_window_day_night, R.mipmap.window_night)
                            } else {
                                rv.setImageViewResource(R.id.img_window_day_night, R.mipmap.window_day)
                            }
                            rv.setImageViewBitmap(R.id.img_qiang_4, BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.wallDay,0.6f))
                            rv.setImageViewBitmap(R.id.img_di_4, BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.floorDay_3_4,0.6f))
                        }

                        "6" -> {
                            rv.setViewVisibility(R.id.fl_normal,View.VISIBLE)
                            rv.setViewVisibility(R.id.lv_changjing_6,View.VISIBLE)
                            rv.setImageViewBitmap(R.id.img_window_6, BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.windowOpen,0.6f))
                            if (DateUtils.timeInterval()) {
                                rv.setImageViewResource(R.id.img_window_day_night_6, R.mipmap.window_night)
                            } else {
                                rv.setImageViewResource(R.id.img_window_day_night_6, R.mipmap.window_day)
                            }
                            // If the cat is out, the cat, its status and the fly views are hidden,
                            // and the text is set to cat_out_play, then the home time formatted by
                            // DateUtils, then text_be_home. homeTime must parse as a Long here, or
                            // toLong throws.
                            if (DateUtils.getDateLong(homeTime ?: "0")) {
                                rv.setViewVisibility(R.id.fl_normal,View.INVISIBLE)
                                rv.setViewVisibility(R.id.image_cat,View.INVISIBLE)
                                rv.setViewVisibility(R.id.image_status,View.INVISIBLE)
                                rv.setViewVisibility(R.id.fly1,View.INVISIBLE)
                                rv.setViewVisibility(R.id.fly2,View.INVISIBLE)
                                rv.setTextViewText(R.id.text_home_time, context.resources.getString(R.string.cat_out_play) + DateUtils.getDateFromTimeMillis(homeTime?.toLong() ?: 0L) + context.resources.getString(
                                    R.string.text_be_home))
                            }
                            rv.setImageViewBitmap(R.id.img_qiang_6, BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.wallDay_3_4,0.6f))
                        }

                        "7" -> {
                            // Scene "7" has a separate cat container for each of the four listed
                            // fitmentID values. Any other value, or a null cat, leaves every
                            // container hidden, although the shared backdrop below is still shown.
                            when (itKitty?.fitmentID) {
                                "10000" -> {
                                    rv.setViewVisibility(R.id.fl_normal_7_10000,View.VISIBLE)
                                }
                                "10001" -> {
                                    rv.setViewVisibility(R.id.fl_normal_7_10001,View.VISIBLE)
                                }
                                "10002" -> {
                                    rv.setViewVisibility(R.id.fl_normal_7_10002,View.VISIBLE)
                                }
                                "10003" -> {
                                    rv.setViewVisibility(R.id.fl_normal_7_10003,View.VISIBLE)
                                }
                            }
                            rv.setViewVisibility(R.id.lv_changjing_7,View.VISIBLE)
                            rv.setImageViewBitmap(R.id.image_cat_rack, BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.catRack,0.5f))
                            rv.setImageViewBitmap(R.id.img_qiang_7, BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.wallDay_3_4,0.5f))
                            rv.setImageViewBitmap(R.id.img_di_7, BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.floorDay_3_4,0.5f))
                        }

                        "8" -> {
                            rv.setViewVisibility(R.id.fl_normal_8,View.VISIBLE)
                            rv.setViewVisibility(R.id.lv_changjing_3_1,View.VISIBLE)
                            rv.setImageViewBitmap(R.id.zhuozi_3_1, BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.tvDesk,0.5f))
                            rv.setImageViewBitmap(R.id.img_qiang_3_1, BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.wallDay_3_4,0.5f))
                            rv.setImageViewBitmap(R.id.img_di_3_1, BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.floorDay_3_4,0.5f))
                        }

                        "9" -> {
                            rv.setViewVisibility(R.id.lv_changjing_6_1,View.VISIBLE)
                            rv.setViewVisibility(R.id.fl_normal_9,View.VISIBLE)
                            // Scene "9" draws an open or a closed window depending on the cat's
                            // isOpenWindow flag. The layering of the day and night images matches
                            // scene "4".
                            if (itKitty != null && itKitty!!.isOpenWindow) {
                                rv.setImageViewBitmap(R.id.img_window_6_1, BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.windowOpen,0.5f))
                            } else {
                                rv.setImageViewBitmap(R.id.img_window_6_1, BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.windowClose,0.5f))
                            }
                            if (DateUtils.timeInterval()) {
                                rv.setImageViewResource(R.id.img_window_day_night_6_1, R.mipmap.window_night)
                            } else {
                                rv.setImageViewResource(R.id.img_window_day_night_6_1, R.mipmap.window_day)
                            }
                            rv.setImageViewBitmap(R.id.img_qiang_6_1, BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.wallDay_3_4,0.5f))
                        }

                        "14" -> {
                            rv.setViewVisibility(R.id.fl_normal_14,View.VISIBLE)
                            rv.setViewVisibility(R.id.lv_changjing_14,View.VISIBLE)
                            rv.setViewVisibility(R.id.image_fishtank,View.VISIBLE)
                            Log.i("widget_log","=========foodState========="+foodState)
                            rv.setImageViewBitmap(R.id.image_fan_pen_14, BitmapLoader.loadThemeBitmap(this,if(foodState == "0")WidgetThemeBean.foodBowlEmpty else WidgetThemeBean.foodBowlFull,0.6f))
                            rv.setImageViewBitmap(R.id.image_shui_pen_14, BitmapLoader.loadThemeBitmap(this,if(waterState == "0")WidgetThemeBean.waterBowlEmpty else WidgetThemeBean.waterBowlFull,0.6f))
                            rv.setImageViewBitmap(R.id.img_qiang_14, BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.wall_day_two,0.6f))
                            rv.setImageViewBitmap(R.id.img_di_14, BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.floor_day_3_4_two,0.6f))
                            rv.setImageViewBitmap(R.id.image_fishtank, BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.fishtank,0.6f))
                            rv.setImageViewBitmap(R.id.image_fish_tank_carpet, BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.fish_tank_carpet,0.6f))
                        }

                        "15" -> {
                            rv.setViewVisibility(R.id.fl_normal_15,View.VISIBLE)
                            rv.setViewVisibility(R.id.lv_changjing_15,View.VISIBLE)
                            rv.setImageViewBitmap(R.id.img_qiang_15, BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.wall_day_two,0.6f))
                        }

                        "16" -> {
                            rv.setViewVisibility(R.id.fl_normal_16,View.VISIBLE)
                            rv.setViewVisibility(R.id.lv_changjing_16,View.VISIBLE)
                            rv.setImageViewBitmap(R.id.img_chuanghu_16, BitmapLoader.loadThemeBitmap(this, WidgetThemeBean.curtain,0.6f))
                            rv.setImageViewBitmap(R.id.img_qiang_16, BitmapLoader.loadThemeBitmap(this, WidgetThemeBean.wall_day_two,0.6f))
                            rv.setImageViewBitmap(R.id.img_di_16, BitmapLoader.loadThemeBitmap(this, WidgetThemeBean.floor_day_two ,0.6f))
                            // Scene "16" uses different window image ids for night and day.
                            if (DateUtils.timeInterval()) {
                                rv.setImageViewResource(R.id.image_window_day, R.mipmap.icon_window_night_2)
                            } else {
                                rv.setImageViewResource(R.id.img_window_day_night, R.mipmap.icon_window_day_2)
                            }
                        }

                        "17" -> {
                            rv.setViewVisibility(R.id.fl_normal_17,View.VISIBLE)
                            rv.setViewVisibility(R.id.lv_changjing_17,View.VISIBLE)
                            rv.setImageViewBitmap(R.id.img_qiang_17, BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.wall_day_3_4_two,0.6f))
                            rv.setImageViewBitmap(R.id.img_di_17, BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.floor_day_3_4_two,0.6f))
                            rv.setImageViewBitmap(R.id.image_bed_carpet_17, BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.bed_carpet,0.6f))
                            rv.setImageViewBitmap(R.id.image_bed_17, BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.bed,0.6f))
                            rv.setImageViewBitmap(R.id.image_runing, BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.running,0.6f))
                        }

                        "18" -> {
                            rv.setViewVisibility(R.id.fl_normal_18,View.VISIBLE)
                            rv.setViewVisibility(R.id.lv_changjing_18,View.VISIBLE)
                            rv.setImageViewBitmap(R.id.image_bed_carpet_18, BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.bed_carpet,0.6f))
                            rv.setImageViewBitmap(R.id.image_bed_18, BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.bed,0.6f))
                            rv.setImageViewBitmap(R.id.img_qiang_18, BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.wall_day_3_4_two,0.6f))
                            rv.setImageViewBitmap(R.id.img_di_18, BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.floor_day_3_4_two,0.6f))
                            rv.setImageViewBitmap(R.id.image_runing_18, BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.running,0.6f))
                        }

                        "19" -> {
                            rv.setViewVisibility(R.id.fl_normal_19,View.VISIBLE)
                            rv.setViewVisibility(R.id.lv_changjing_19,View.VISIBLE)
                            rv.setImageViewBitmap(R.id.image_bed_carpet, BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.bed_carpet,0.6f))
                            rv.setImageViewBitmap(R.id.img_qiang_19, BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.wall_day_3_4_two,0.6f))
                            rv.setImageViewBitmap(R.id.img_di_19, BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.floor_day_3_4_two,0.6f))
                            rv.setImageViewBitmap(R.id.iamge_maoshipen_19, BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.litterBox,0.6f))
                            rv.setImageViewBitmap(R.id.image_bed, BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.bed,0.6f))
                            // Scene "19" follows the same zero-to-three poop rule as scene "2",
                            // but uses the views with the _19 suffix.
                            when (currentPoopsNumber) {
                                0 -> {
                                    rv.setViewVisibility(R.id.maoshi_1_19, View.INVISIBLE)
                                    rv.setViewVisibility(R.id.maoshi_2_19, View.INVISIBLE)
                                    rv.setViewVisibility(R.id.maoshi_3_19, View.INVISIBLE)
                                }

                                1 -> {
                                    rv.setViewVisibility(R.id.maoshi_1_19, View.VISIBLE)
                                    rv.setViewVisibility(R.id.maoshi_2_19, View.INVISIBLE)
                                    rv.setViewVisibility(R.id.maoshi_3_19, View.INVISIBLE)
                                }

                                2 -> {
                                    rv.setViewVisibility(R.id.maoshi_1_19, View.VISIBLE)
                                    rv.setViewVisibility(R.id.maoshi_2_19, View.VISIBLE)
                                    rv.setViewVisibility(R.id.maoshi_3_19, View.INVISIBLE)
                                }

                                3 -> {
                                    rv.setViewVisibility(R.id.maoshi_1_19, View.VISIBLE)
                                    rv.setViewVisibility(R.id.maoshi_2_19, View.VISIBLE)
                                    rv.setViewVisibility(R.id.maoshi_3_19, View.VISIBLE)
                                }
                            }
                        }

                        "20" -> {
                            rv.setViewVisibility(R.id.fl_normal_20,View.VISIBLE)
                            rv.setViewVisibility(R.id.lv_changjing_20,View.VISIBLE)
                            rv.setImageViewBitmap(R.id.image_bed_carpet, BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.bed_carpet,0.6f))
                            rv.setImageViewBitmap(R.id.img_qiang_20, BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.wall_day_3_4_two,0.6f))
                            rv.setImageViewBitmap(R.id.image_bed_20, BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.bed,0.6f))
                        }
                    }
                }
                // Overlays are set only while the cat is not out. When getDateLong is true, scene
                // "6" has already hidden the cat and fly views, and they stay hidden.
                if (!DateUtils.getDateLong(homeTime ?: "0")) {
                    rv.setViewVisibility(R.id.image_cat,View.VISIBLE)
                    //狀態图片
                    if (!DateUtils.getDateLong(homeTime ?: "0")) {
                        rv.setViewVisibility(R.id.image_cat,View.VISIBLE)
                        // The fly overlays follow bathDecrementStage. Each scene, and each of the
                        // four scene "7" fitment values, has its own pair of fly views, so only
                        // the views belonging to the visible container are made visible.
                        when (bathDecrementStage) {
                            2 -> {
                                when (widgetBgNum) {
                                    "7" -> {
                                        when (itKitty?.fitmentID) {
                                            "10000" -> {
                                                rv.setViewVisibility(R.id.fly1_7_10000, View.VISIBLE)
                                            }

                                            "10001" -> {
                                                rv.setViewVisibility(R.id.fly1_7_10001, View.VISIBLE)
                                            }

                                            "10002" -> {
                                                rv.setViewVisibility(R.id.fly1_7_10002, View.VISIBLE)
                                            }

                                            "10003" -> {
                                                rv.setViewVisibility(R.id.fly1_7_10003, View.VISIBLE)
                                            }
                                        }
                                    }

                                    "8" -> {
                                        rv.setViewVisibility(R.id.fly1_8, View.VISIBLE)
                                    }

                                    "9" -> {
                                        rv.setViewVisibility(R.id.fly1_9, View.VISIBLE)
                                    }

                                    "14" -> {
                                        rv.setViewVisibility(R.id.fly1_14, View.VISIBLE)
                                    }

                                    "15" -> {
                                        rv.setViewVisibility(R.id.fly1_15, View.VISIBLE)
                                    }

                                    "16" -> {
                                        rv.setViewVisibility(R.id.fly1_16, View.VISIBLE)
                                    }

                                    "17" -> {
                                        rv.setViewVisibility(R.id.fly1_17, View.VISIBLE)
                                    }

                                    "18" -> {
                                        rv.setViewVisibility(R.id.fly1_18, View.VISIBLE)
                                    }

                                    "19" -> {
                                        rv.setViewVisibility(R.id.fly1_19, View.VISIBLE)
                                    }

                                    "20" -> {
                                        rv.setViewVisibility(R.id.fly1_20, View.VISIBLE)
                                    }

                                    else -> {
                                        if (actionName == "maowo1" || actionName == "maowo1_loop") {
                                            rv.setViewVisibility(R.id.fly1_7_maomi1, View.VISIBLE)
                                        } else {
                                            rv.setViewVisibility(R.id.fly1, View.VISIBLE)
                                        }
                                    }
                                }
                            }

                            3 -> {
                                when (widgetBgNum) {
                                    "7" -> {
                                        when (itKitty?.fitmentID) {
                                            "10000" -> {
                                                rv.setViewVisibility(R.id.fly1_7_10000, View.VISIBLE)
                                                rv.setViewVisibility(R.id.fly2_7_10000, View.VISIBLE)
                                            }

                                            "10001" -> {
                                                rv.setViewVisibility(R.id.fly1_7_10001, View.VISIBLE)
                                                rv.setViewVisibility(R.id.fly2_7_10001, View.VISIBLE)
                                            }

                                            "10002" -> {
                                                rv.setViewVisibility(R.id.fly1_7_10002, View.VISIBLE)
                                                rv.setViewVisibility(R.id.fly2_7_10002, View.VISIBLE)
                                            }

                                            "10003" -> {
                                                rv.setViewVisibility(R.id.fly1_7_10003, View.VISIBLE)
                                                rv.setViewVisibility(R.id.fly2_7_10003, View.VISIBLE)
                                            }
                                        }
                                    }

                                    "8" -> {
                                        rv.setViewVisibility(R.id.fly1_8, View.VISIBLE)
                                        rv.setViewVisibility(R.id.fly2_8, View.VISIBLE)
                                    }

                                    "9" -> {
                                        rv.setViewVisibility(R.id.fly1_9, View.VISIBLE)
                                        rv.setViewVisibility(R.id.fly2_9, View.VISIBLE)
                                    }

                                    "14" -> {
                                        rv.setViewVisibility(R.id.fly1_14, View.VISIBLE)
                                        rv.setViewVisibility(R.id.fly2_14, View.VISIBLE)
                                    }

                                    "15" -> {
                                        rv.setViewVisibility(R.id.fly1_15, View.VISIBLE)
                                        rv.setViewVisibility(R.id.fly2_15, View.VISIBLE)
                                    }

                                    "16" -> {
                                        rv.setViewVisibility(R.id.fly1_16, View.VISIBLE)
                                        rv.setViewVisibility(R.id.fly2_16, View.VISIBLE)
                                    }

                                    "17" -> {
                                        rv.setViewVisibility(R.id.fly1_17, View.VISIBLE)
                                        rv.setViewVisibility(R.id.fly2_17, View.VISIBLE)
                                    }

                                    "18" -> {
                                        rv.setViewVisibility(R.id.fly1_18, View.VISIBLE)
                                        rv.setViewVisibility(R.id.fly2_18, View.VISIBLE)
                                    }

                                    "19" -> {
                                        rv.setViewVisibility(R.id.fly1_19, View.VISIBLE)
                                        rv.setViewVisibility(R.id.fly2_19, View.VISIBLE)
                                    }

                                    "20" -> {
                                        rv.setViewVisibility(R.id.fly1_20, View.VISIBLE)
                                        rv.setViewVisibility(R.id.fly2_20, View.VISIBLE)
                                    }

                                    else -> {
                                        if (actionName == "maowo1" || actionName == "maowo1_loop") {
                                            rv.setViewVisibility(R.id.fly1_7_maomi1, View.VISIBLE)
                                            rv.setViewVisibility(R.id.fly2_7_maomi1, View.VISIBLE)
                                        } else {
                                            rv.setViewVisibility(R.id.fly1, View.VISIBLE)
                                            rv.setViewVisibility(R.id.fly2, View.VISIBLE)
                                        }
                                    }
                                }
                            }

                            else -> {
                                rv.setViewVisibility(R.id.fly1_7_10000, View.INVISIBLE)
                                rv.setViewVisibility(R.id.fly2_7_10000, View.INVISIBLE)
                                rv.setViewVisibility(R.id.fly1_7_10001, View.INVISIBLE)
                                rv.setViewVisibility(R.id.fly2_7_10001, View.INVISIBLE)
                                rv.setViewVisibility(R.id.fly1_7_10002, View.INVISIBLE)
                                rv.setViewVisibility(R.id.fly2_7_10002, View.INVISIBLE)
                                rv.setViewVisibility(R.id.fly1_7_10003, View.INVISIBLE)
                                rv.setViewVisibility(R.id.fly2_7_10003, View.INVISIBLE)
                                rv.setViewVisibility(R.id.fly1_8, View.INVISIBLE)
                                rv.setViewVisibility(R.id.fly2_8, View.INVISIBLE)
                                rv.setViewVisibility(R.id.fly1_9, View.INVISIBLE)
                                rv.setViewVisibility(R.id.fly2_9, View.INVISIBLE)
                                rv.setViewVisibility(R.id.fly1_7_maomi1, View.INVISIBLE)
                                rv.setViewVisibility(R.id.fly2_7_maomi1, View.INVISIBLE)
                                rv.setViewVisibility(R.id.fly1, View.INVISIBLE)
                                rv.setViewVisibility(R.id.fly2, View.INVISIBLE)
                                rv.setViewVisibility(R.id.fly1_14, View.INVISIBLE)
                                rv.setViewVisibility(R.id.fly2_14, View.INVISIBLE)
                                rv.setViewVisibility(R.id.fly1_15, View.INVISIBLE)
                                rv.setViewVisibility(R.id.fly2_15, View.INVISIBLE)
                                rv.setViewVisibility(R.id.fly1_16, View.INVISIBLE)
                                rv.setViewVisibility(R.id.fly2_16, View.INVISIBLE)
                                rv.setViewVisibility(R.id.fly1_17, View.INVISIBLE)
                                rv.setViewVisibility(R.id.fly2_17, View.INVISIBLE)
                                rv.setViewVisibility(R.id.fly1_18, View.INVISIBLE)
                                rv.setViewVisibility(R.id.fly2_18, View.INVISIBLE)
                                rv.setViewVisibility(R.id.fly1_19, View.INVISIBLE)
                                rv.setViewVisibility(R.id.fly2_19, View.INVISIBLE)
                                rv.setViewVisibility(R.id.fly1_20, View.INVISIBLE)
                                rv.setViewVisibility(R.id.fly2_20, View.INVISIBLE)
                            }
                        }
                        // This hides every status image variant whenever the cat is drawn.
                        rv.setViewVisibility(R.id.image_status, View.INVISIBLE)
                        rv.setViewVisibility(R.id.image_status_8, View.INVISIBLE)
                        rv.setViewVisibility(R.id.image_status_9, View.INVISIBLE)
                        rv.setViewVisibility(R.id.image_status_7_maomi1, View.INVISIBLE)
                        rv.setViewVisibility(R.id.image_status_7_10003, View.INVISIBLE)
                        rv.setViewVisibility(R.id.image_status_7_10002, View.INVISIBLE)
                        rv.setViewVisibility(R.id.image_status_7_10001, View.INVISIBLE)
                        rv.setViewVisibility(R.id.image_status_7_10000, View.INVISIBLE)
                        rv.setViewVisibility(R.id.image_status_14, View.INVISIBLE)
                        rv.setViewVisibility(R.id.image_status_15, View.INVISIBLE)
                        rv.setViewVisibility(R.id.image_status_16, View.INVISIBLE)
                        rv.setViewVisibility(R.id.image_status_17, View.INVISIBLE)
                        rv.setViewVisibility(R.id.image_status_18, View.INVISIBLE)
                        rv.setViewVisibility(R.id.image_status_19, View.INVISIBLE)
                        rv.setViewVisibility(R.id.image_status_20, View.INVISIBLE)
                    }
                }
            }
        }
        // This sends the complete layout to every widget of the provider, identified by its
        // ComponentName. Frame updates from updateCatAnim are later applied on top of it.
        AppWidgetManager.getInstance(this).updateAppWidget(widgetProvider, rv)
    }



    /**
     * 每8分钟刷新一次小组件的定时器
     */
    private fun updateWidgetPeriodic() {
        if (halfAnHourTask != null) {
            halfAnHourTask!!.cancel()
        }
        halfAnHourTask = null
        if (halfAnHourTime != null) {
            halfAnHourTime!!.cancel()
        }
        halfAnHourTime = null
        halfAnHourTime = Timer()
        halfAnHourTask = object : TimerTask() {
            // Order matters here: catState must first fill the kitty fields and frame lists, so
            // that updateCatAnimByTimer and updateStaticView draw the state just loaded. This runs
            // on the timer thread, not the main thread.
            override fun run() {
                catState()
                updateCatAnimByTimer() //更新动画
                updateStaticView(this@WidgetServiceMiddle2)
            }
        }
        if (halfAnHourTime != null) {
            halfAnHourTime!!.schedule(halfAnHourTask, 0, 1000L * 60 * 8)
        }
    }


    /**
     * This reloads the cat from the "kitty" preference and refreshes every derived field. It
     * clears the frame list first. If the JSON is empty or parses to null, Gson returns null and
     * the method returns early. In that case itKitty keeps its previous value, the frame list
     * stays empty so the animation shows nothing new, and widgetBgNum and actionName are not
     * re-read.
     */
    fun catState() {
        listPathFile.clear()
        val json = SpUtils.getString("kitty", "")
        val kitty = GsonUtils.getInstance().gson.fromJson(json, Kitty::class.java) ?: return
        itKitty = kitty
        //自动消耗猫咪状态值
        if (WidgetFunUtils.isQuarter()) {
            WidgetFunUtils.catCleanAndFat(itKitty!!)
        }
        // reDate is asserted non-null here. DateUtils.converTime turns it into the value that
        // isMoreThanHalfHour tests, and that test gates the call to catEatAndDrink.
        val lastTime = DateUtils.converTime(itKitty?.reDate!!)
        if (DateUtils.isMoreThanHalfHour(lastTime)) {
            WidgetFunUtils.catEatAndDrink(itKitty)
        }
        if(itKitty != null){
            // These copies are what updateStaticView reads during this refresh, and they are taken
            // after the clean and eat steps above have run on the cat.
            homeTime = itKitty!!.catGoOutInfo?.homeTime
            cleanPercentage = itKitty!!.currentCleanPercentage
            moodPercentage = itKitty!!.currentMoodPercentage
            foodPercentage = itKitty!!.currentFoodPercentage
            waterPercentage = itKitty!!.currentWaterPercentage
            age = itKitty!!.birthDate
            statusImg = itKitty!!.kittyLocation.status.imageUrl
            bathDecrementStage = itKitty!!.bathDecrementStage
            currentPoopsNumber = itKitty!!.currentPoopsNumber
            foodState = itKitty!!.foodState
            waterState = itKitty!!.waterState
            // Both frame lists are replaced with new lists rather than filled in place. The
            // running frame task reads the listPathFile field on every run, so it picks up the new
            // list on its next frame. updateCatAnim requires listMipmap to be no shorter than
            // listPathFile.
            listPathFile = WidgetFunUtils.getCatList(itKitty!!)
            listMipmap = WidgetFunUtils.getCatYouliList(itKitty!!)
        }
        // The defaults "1" and "zou_lu_dai_ji" match the field initializers, so a missing
        // preference gives scene "1" with the default action.
        widgetBgNum = SpUtils.getString("widgetBgNum","1")
        actionName = SpUtils.getString("actionName","zou_lu_dai_ji")
    }

    /**
     * Every start re-posts the foreground notification under the same id and restarts the
     * eight-minute cycle, so its first refresh and redraw happen at once. The intent is not read.
     * START_STICKY asks the system to recreate the service after it is killed, in which case
     * onStartCommand is called again with a null intent.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startForeground()
        updateWidgetPeriodic()
        return Service.START_STICKY
    }
    /**
     * Returning null means clients cannot bind to this service. It only works through start
     * commands.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
}
