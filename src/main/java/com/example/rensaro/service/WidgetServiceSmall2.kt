/*
 * Keeps every home-screen widget of the WidgetSmall2 provider drawn from cat data stored in shared
 * preferences, while running as a foreground service with a persistent notification. Each start
 * command restarts a half-hour timer. That timer's task parses the stored cat (catState), restarts
 * a 300 ms frame timer (updateCatAnimByTimer), then sends a full layout (updateStaticView). The
 * frame timer merges one cat image per tick into that layout through a partial update. Both
 * drawing paths read the fields catState fills, chiefly itKitty, widgetBgNum, actionName and
 * listPathFile, so catState has to run first in every cycle.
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
import android.view.View
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.example.rensaro.R
import com.example.rensaro.bean.Kitty
import com.example.rensaro.bean.WidgetThemeBean
import com.example.rensaro.ui.aty.AppActivity
import com.example.rensaro.ui.aty.WidgetSmall2
import com.example.rensaro.utils.BitmapLoader
import com.example.rensaro.utils.DateUtils
import com.example.rensaro.utils.GsonUtils
import com.example.rensaro.utils.SpUtils
import com.example.rensaro.utils.WidgetFunUtils

import java.io.File
import java.util.Timer
import java.util.TimerTask

/**
 * Both java.util.Timer instances run their tasks on their own background threads, so every drawing
 * method below executes off the main thread. onDestroy cancels both timers, so no task keeps
 * pushing views after the service stops. Taps on any widget region and on the notification open
 * AppActivity.
 */
class WidgetServiceSmall2 : Service() {

    /**
     * 小组件更新相关参数
     */
    private var mTask: TimerTask? = null
    /**
     * Timer for the cat animation. onCreate makes one, but updateCatAnimByTimer cancels and
     * replaces it every cycle, because a cancelled java.util.Timer refuses new tasks.
     */
    private var mTimer: Timer? = null
    /**
     * Half-hour refresh task, kept in a field so updateWidgetPeriodic and onDestroy can cancel it
     * before anything new is scheduled.
     */
    private var halfAnHourTask: TimerTask? = null
    /**
     * Timer that runs halfAnHourTask every 30 minutes. It is recreated on each onStartCommand, so
     * repeated start commands leave only one refresh cycle running.
     */
    private var halfAnHourTime: Timer? = null

    /**
     * Intent to AppActivity carrying the isFromComponent extra. It is set in onCreate, which the
     * framework calls before onStartCommand, so this lateinit is filled before updateStaticView
     * reads it through clickPendingIntent.
     */
    lateinit var startActivityIntent: Intent
    /**
     * A single PendingIntent attached to every tappable view in updateStaticView, so a tap on any
     * region of the widget opens the same screen with the same extra.
     */
    lateinit var clickPendingIntent: PendingIntent

    /**
     * 猫猫状态更新相关参数
     */
    var currentPoopsNumber: Int = 0
    /**
     * Numeric value in string form taken from catGoOutInfo. It feeds DateUtils.getDateLong and, in
     * scene 4, toLong for the go-out text. Every reader treats null as "0" or 0.
     */
    var homeTime: String? = null
    /**
     * These four percentages start at fixed defaults and are overwritten from the kitty each time
     * catState finds a stored one.
     */
    var cleanPercentage = 0.8f
    var moodPercentage = 0.8f
    var foodPercentage = 0.7f
    var waterPercentage = 0.7f
    var statusImg: String? = null
    /**
     * Chooses how many fly views updateStaticView shows. 3 shows both of the current scene's pair,
     * 2 shows only fly1, and any other value, including the initial 0 or a null, hides them all.
     */
    var bathDecrementStage: Int? = 0
    /**
     * Cat frame file paths, indexed by the animation counter. catState clears the list before
     * parsing, and an empty list keeps the frame task idle without cancelling it.
     */
    var listPathFile = arrayListOf<String>()
    /**
     * Resource ids for the at-home frames, read with the same index as listPathFile. If this list
     * is shorter than listPathFile, updateCatAnim throws on a high index, and the frame task
     * catches that by resetting its counter.
     */
    var listMipmap = arrayListOf<Int>()
    /**
     * Last cat parsed by catState. It stays null until a stored kitty parses, and both drawing
     * paths check it alongside the agreement preference before drawing any scene.
     */
    var itKitty: Kitty? = null
    var files: Array<File>? = null
    /**
     * Scene key as a string. catState reloads it from the widgetBgNum preference (default "1").
     * updateStaticView may overwrite it with "4", which also changes which image view the frame
     * task writes into until the next reload.
     */
    var widgetBgNum = "1"
    /**
     * Action name that catState copies from the actionName preference. The values "maowo1" and
     * "maowo1_loop" switch scenes without their own fly views to the maomi1 variants.
     */
    var actionName = "zou_lu_dai_ji"
    /**
     * A value of "0" draws the empty bowl. Any other value, null included, draws the full bowl.
     * waterState below follows the same rule for the water bowl.
     */
    var foodState: String? = "0"
    var waterState: String? = "0"

    /**
     * Promotes the service to the foreground first, then prepares the tap intent that every later
     * updateStaticView call attaches to the widget.
     */
    override fun onCreate() {
        super.onCreate()
        // Calling startForeground here as well as in onStartCommand puts the notification up as
        // soon as the service object exists.
        startForeground()
        mTimer = Timer()
        startActivityIntent = Intent(this, AppActivity::class.java)
        // Only this intent carries isFromComponent=true. The notification's intent built in
        // startForeground has no extras.
        startActivityIntent.putExtra("isFromComponent", true)
        // From Android 12 (S) a PendingIntent must state its mutability, so FLAG_MUTABLE is added
        // there. FLAG_UPDATE_CURRENT makes a repeat onCreate refresh the extras of an existing
        // matching PendingIntent instead of keeping the old ones.
        clickPendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Request code 0 keeps this PendingIntent apart from the notification's code-123 one.
            // Both intents target the same activity, and extras do not count toward PendingIntent
            // identity.
            PendingIntent.getActivity(
                this,
                0,
                startActivityIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            )
        } else {
            PendingIntent.getActivity(
                this,
                0,
                startActivityIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
    }

    /**
     * Cancels each task and its timer, then clears the fields, so a later onCreate and
     * onStartCommand start from nulls. Cancelling a Timer lets a task already running finish, then
     * ends that timer's thread.
     */
    override fun onDestroy() {
        super.onDestroy()
        mTask?.cancel()
        mTask = null
        mTimer?.cancel()
        mTimer = null
        halfAnHourTask?.cancel()
        halfAnHourTask = null
        halfAnHourTime?.cancel()
        halfAnHourTime = null
    }

    /**
     * Each start command re-posts the foreground notification and restarts the half-hour cycle.
     * This includes the null-intent restart the system makes for a sticky service. The intent,
     * flags and startId are never read, so a null intent needs no handling.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startForeground()
        updateWidgetPeriodic()
        // START_STICKY asks the system to recreate the service after it is killed, which brings
        // the widget refresh cycle back without the app being opened.
        return START_STICKY
    }

    /**
     * Returning null means clients cannot bind; the service only works through start commands.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * Posts the persistent notification under the fixed id 2659 in both branches, so repeated
     * calls from onCreate and onStartCommand replace the same notification instead of adding
     * another.
     */
    private fun startForeground() {
        val manager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Plain intent to AppActivity without the widget's extra; it is wrapped below with request
        // code 123.
        val intent = Intent(this, AppActivity::class.java)
        // Android 10 (Q) and up use the framework Notification.Builder with a high-importance
        // channel. Older versions use NotificationCompat with a low-importance channel under the
        // same id.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val builder = Notification.Builder(this)
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel whose id already exists does not change its importance.
                // Whichever branch first creates meow_channel_001 on a device fixes the importance
                // for later calls; only the name can change afterwards.
                val channel = NotificationChannel(
                    "meow_channel_001",
                    "小组件更新",
                    NotificationManager.IMPORTANCE_HIGH
                )
                channel.enableLights(true)
                channel.setShowBadge(true)
                // Public lockscreen visibility lets the notification show its full content on a
                // secure lock screen.
                channel.lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
                manager.createNotificationChannel(channel)
                // On Android 8 and up a notification must name a channel; this ties the builder to
                // the one just created.
                builder.setChannelId("meow_channel_001")
            }

            // Android 12 and up get an immutable PendingIntent. Earlier versions get a one-shot
            // PendingIntent, which can be used only once.
            val pendingIntent = if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getActivity(
                    this,
                    123,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                PendingIntent.getActivity(
                    this,
                    123,
                    intent,
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_MUTABLE
                )
            }
            // Title and text both show the app name. The large icon is decoded from the launcher
            // mipmap again on every call.
            builder.setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher))
                .setContentTitle(resources.getString(R.string.app_name))
                .setContentText(resources.getString(R.string.app_name))
                .setWhen(System.currentTimeMillis())
                .setContentIntent(pendingIntent)
            val ntf = builder.build()
            startForeground(2659, ntf)
        } else {
            //设置常驻notification

            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Low importance posts the notification without sound on these older releases.
                val channel = NotificationChannel(
                    "meow_channel_001",
                    "小组件更新",
                    NotificationManager.IMPORTANCE_LOW
                )
                manager.createNotificationChannel(channel)
            }
            val pendingIntent = if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getActivity(
                    this,
                    123,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                PendingIntent.getActivity(
                    this,
                    123,
                    intent,
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_MUTABLE
                )
            }
            // The compat builder takes the channel id directly and ignores it before Android 8.
            // The round launcher icon and the viewing_cats title differ from the Q-and-up branch.
            val notification: Notification =
                NotificationCompat.Builder(this, "meow_channel_001")
                    .setSmallIcon(R.mipmap.ic_launcher_round)//指定状态栏的小图标
                    .setContentTitle(baseContext.resources.getString(R.string.viewing_cats))//指定通知的标题内容
                    .setContentIntent(pendingIntent) //指定PendingIntent
                    .build()
            startForeground(2659, notification)
        }
    }

    /**
     * Pushes frame i to whichever cat ImageView matches the current scene. When the cat is at home
     * it uses the mipmap list; otherwise it decodes the file path at a per-scene scale (0.6, 0.7
     * or 0.8). Each call builds a partial RemoteViews and merges it into the current widget, about
     * every 300 ms.
     */
    private fun updateCatAnim(context: Context, i: Int) {
        // Index i must be valid in both lists. A bad index or a shorter listMipmap throws here,
        // before any view is touched, and the frame task's catch handles it.
        val filePanth = listPathFile[i]
        val fileMipmap = listMipmap[i]
        // A fresh RemoteViews is built for every frame and holds only this frame's image call. The
        // partial update at the end merges it with the views set by the last full update.
        val views =
            RemoteViews(
                context.packageName, R.layout.widget_small2
            )
        // Targets every widget instance of the WidgetSmall2 provider, not a single widget id.
        val componentName =
            ComponentName(this@WidgetServiceSmall2, WidgetSmall2::class.java)

        // At home, the frame comes from listMipmap as a resource and goes into image_cat_10, which
        // belongs to the fl_normal_10 group that updateStaticView shows for that state. The file
        // path is not decoded in this case.
        if (itKitty?.catGoOutInfo?.isHome == true) {
            views.setImageViewResource(R.id.image_cat_10, fileMipmap)
        } else {
            // Scene keys map to scales as follows: 7 (per fitting), 8, 9 and the default branch
            // decode at 0.6; 15 decodes at 0.8; 14 and 16 to 20 decode at 0.7. For example,
            // widgetBgNum "15" decodes the current path at 0.8 into image_cat_15.
            when (widgetBgNum) {
                "7" -> {
                    // Fittings other than 10000 to 10003, or a null kitty, set no image. The
                    // partial update below is still sent, with no actions.
                    when (itKitty?.fitmentID) {
                        "10000" -> {
                            views.setImageViewBitmap(
                                R.id.image_cat_7_10000,
                                BitmapLoader.loadCatBitmap(this@WidgetServiceSmall2, filePanth, 0.6f)
                            )
                        }
                        "10001" -> {
                            views.setImageViewBitmap(
                                R.id.image_cat_7_10001,
                                BitmapLoader.loadCatBitmap(this@WidgetServiceSmall2, filePanth, 0.6f)
                            )

                        }
                        "10002" -> {
                            views.setImageViewBitmap(
                                R.id.image_cat_7_10002,
                                BitmapLoader.loadCatBitmap(this@WidgetServiceSmall2, filePanth, 0.6f)
                            )

                        }
                        "10003" -> {
                            views.setImageViewBitmap(
                                R.id.image_cat_7_10003,
                                BitmapLoader.loadCatBitmap(this@WidgetServiceSmall2, filePanth, 0.6f)
                            )
                        }
                    }

                }

                "8" -> {
                    views.setImageViewBitmap(
                        R.id.image_cat_8, BitmapLoader.loadCatBitmap(
                            this@WidgetServiceSmall2,
                            filePanth,
                            0.6f
                        )
                    )

                }

                "9" -> {
                    views.setImageViewBitmap(
                        R.id.image_cat_9, BitmapLoader.loadCatBitmap(
                            this@WidgetServiceSmall2,
                            filePanth,
                            0.6f
                        )
                    )


                }

                "14" -> {
                    views.setImageViewBitmap(
                        R.id.image_cat_14, BitmapLoader.loadCatBitmap(
                            this@WidgetServiceSmall2,
                            filePanth,
                            0.7f
                        )
                    )


                }

                "15" -> {
                    views.setImageViewBitmap(
                        R.id.image_cat_15, BitmapLoader.loadCatBitmap(
                            this@WidgetServiceSmall2,
                            filePanth,
                            0.8f
                        )
                    )


                }

                "16" -> {
                    views.setImageViewBitmap(
                        R.id.image_cat_16, BitmapLoader.loadCatBitmap(
                            this@WidgetServiceSmall2,
                            filePanth,
                            0.7f
                        )
                    )

                }

                "17" -> {

                    views.setImageViewBitmap(
                        R.id.image_cat_17, BitmapLoader.loadCatBitmap(
                            this@WidgetServiceSmall2,
                            filePanth,
                            0.7f
                        )
                    )


                }

                "18" -> {
                    views.setImageViewBitmap(
                        R.id.image_cat_18, BitmapLoader.loadCatBitmap(
                            this@WidgetServiceSmall2,
                            filePanth,
                            0.7f
                        )
                    )

                }

                "19" -> {

                    views.setImageViewBitmap(
                        R.id.image_cat_19, BitmapLoader.loadCatBitmap(
                            this@WidgetServiceSmall2,
                            filePanth,
                            0.7f
                        )
                    )

                }

                "20" -> {
                    views.setImageViewBitmap(
                        R.id.image_cat_20, BitmapLoader.loadCatBitmap(
                            this@WidgetServiceSmall2,
                            filePanth,
                            0.7f
                        )
                    )

                }

                else -> {
                    // Scenes 1 to 5, the forced scene 4 and unknown keys land here. The same frame
                    // goes to both image_cat and image_cat_7_maomi1 through two separate
                    // loadCatBitmap calls. Scene 1 shows either the normal or the maomi1 container
                    // depending on actionName.
                    views.setImageViewBitmap(
                        R.id.image_cat, BitmapLoader.loadCatBitmap(
                            this@WidgetServiceSmall2,
                            filePanth,
                            0.6f
                        )
                    )
                    views.setImageViewBitmap(
                        R.id.image_cat_7_maomi1,
                        BitmapLoader.loadCatBitmap(this@WidgetServiceSmall2, filePanth, 0.6f)
                    )

                }
            }
        }

        // partiallyUpdateAppWidget merges these actions into each widget's current views instead
        // of replacing them, so the scene chosen by updateStaticView stays in place. A full update
        // here would leave only this image set.
        AppWidgetManager.getInstance(this@WidgetServiceSmall2)
            .let { it.partiallyUpdateAppWidget(it.getAppWidgetIds(componentName), views) }
    }


    /**
     * Restarts the 300 ms frame loop only when the user agreed, a kitty is loaded, the sdcard
     * preference is non-empty and there are frames. If any check fails, the old loop is left
     * running, and its own empty-list check keeps it idle once catState has cleared the list.
     */
    private fun updateCatAnimByTimer() {
        val isAgree = SpUtils.getBoolean("agreement", false)
        // Only the length of this value is checked; its content is not read here.
        val sdcardTest = SpUtils.getString("sdcard", "")
        if (isAgree) {
            if (itKitty != null) {
                if (sdcardTest.length > 0) {
                    if (listPathFile.isNotEmpty()) {
                        try {
                            // Frame counter shared by every run of the task below. The closure
                            // captures it, so it lives as long as the task, and each restart
                            // begins again from 0.
                            var sum = 0
                            //如果存在先停止
                            mTask?.cancel()
                            mTask = null
                            // The old Timer is cancelled and replaced. A cancelled java.util.Timer
                            // throws IllegalStateException on schedule, and cancelling only the
                            // task would leave the old timer thread alive.
                            mTimer?.cancel()
                            mTimer = null
                            mTimer = Timer()
                            // This local val has the same name as the field; the assignment after
                            // the object stores it into the field so onDestroy and the next
                            // restart can cancel it.
                            val mTask = object : TimerTask() {
                                override fun run() {
                                    // Reads the field on each tick, so a list cleared or replaced
                                    // by catState on the half-hour thread is seen at the next
                                    // frame.
                                    if (listPathFile.isEmpty()) return
                                    try {
                                        // The counter is incremented before use, so frames play
                                        // from index 1. With 4 paths the sequence is 1, 2, 3, 0,
                                        // 1, and so on; with one path it is always 0.
                                        sum++
                                        updateCatAnim(
                                            this@WidgetServiceSmall2,
                                            (sum) % listPathFile.size
                                        )
                                    } catch (e: Exception) {
                                        // Any exception from updateCatAnim, such as a bad index or
                                        // a failed decode or update, resets the counter. The next
                                        // tick then shows frame 1 instead of the timer stopping.
                                        sum = 0
                                    }
                                }
                            }
                            this.mTask = mTask
                            //每300毫秒改变一次位图
                            mTimer?.schedule(mTask, 0, 300)
                        } catch (e: java.lang.Exception) {
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the whole widget layout from scratch and sends it with updateAppWidget, which
     * replaces every earlier action. That includes the cat frame the animation last merged in,
     * until the frame task's next tick writes one again.
     */
    private fun updateStaticView(context: Context) {
        val views = RemoteViews(context.packageName, R.layout.widget_small2)
        val componentName = ComponentName(this@WidgetServiceSmall2, WidgetSmall2::class.java)

        // Every scene container, scene background group, the go-out panel and the foreground
        // overlay start hidden. Only the views chosen below become visible, whatever the layout
        // XML defaults to.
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
        views.setViewVisibility(R.id.fl_normal_15, View.INVISIBLE)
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

        views.setViewVisibility(R.id.imaeg_widget_fg, View.INVISIBLE)
        views.setViewVisibility(R.id.imaeg_widget_fg, View.INVISIBLE)

        views.setViewVisibility(R.id.fl_normal_10, View.INVISIBLE)
        views.setViewVisibility(R.id.lv_changjing_14, View.INVISIBLE)
        views.setViewVisibility(R.id.lv_changjing_16, View.INVISIBLE)
        views.setViewVisibility(R.id.lv_changjing_17, View.INVISIBLE)
        views.setViewVisibility(R.id.lv_changjing_19, View.INVISIBLE)



        // Every clickable region gets the same tap intent, so a tap anywhere on a visible scene,
        // the cat or the go-out panel opens AppActivity.
        views.setOnClickPendingIntent(R.id.lv_changjing_1, clickPendingIntent)
        views.setOnClickPendingIntent(R.id.lv_changjing_2, clickPendingIntent)
        views.setOnClickPendingIntent(R.id.lv_changjing_3, clickPendingIntent)
        views.setOnClickPendingIntent(R.id.lv_changjing_4, clickPendingIntent)
        views.setOnClickPendingIntent(R.id.layout_go_out, clickPendingIntent)
        views.setOnClickPendingIntent(R.id.image_cat, clickPendingIntent)
        views.setOnClickPendingIntent(R.id.fl_normal_7_10000, clickPendingIntent)
        views.setOnClickPendingIntent(R.id.fl_normal_7_10001, clickPendingIntent)
        views.setOnClickPendingIntent(R.id.fl_normal_7_10002, clickPendingIntent)
        views.setOnClickPendingIntent(R.id.fl_normal_7_10003, clickPendingIntent)
        views.setOnClickPendingIntent(R.id.lv_changjing_7, clickPendingIntent)
        views.setOnClickPendingIntent(R.id.fl_normal_10, clickPendingIntent)
        views.setOnClickPendingIntent(R.id.fl_normal_cat_10, clickPendingIntent)

        views.setOnClickPendingIntent(R.id.lv_changjing_14, clickPendingIntent)
        views.setOnClickPendingIntent(R.id.lv_changjing_16, clickPendingIntent)
        views.setOnClickPendingIntent(R.id.lv_changjing_17, clickPendingIntent)
        views.setOnClickPendingIntent(R.id.lv_changjing_19, clickPendingIntent)


        // Three states are checked in order. Without agreement, the background and the
        // deauthorization image show with the layout's own picture. With agreement but no parsed
        // kitty, the same pair shows with the login icon swapped in. Only with both is a scene
        // drawn.
        val isAgree = SpUtils.getBoolean("agreement", false)
        if (!isAgree) {
            views.setViewVisibility(R.id.image_widget_bg, View.VISIBLE)
            views.setViewVisibility(R.id.image_deauthorization, View.VISIBLE)
        } else if (itKitty == null) {
            views.setViewVisibility(R.id.image_widget_bg, View.VISIBLE)
            views.setViewVisibility(R.id.image_deauthorization, View.VISIBLE)
            views.setImageViewResource(R.id.image_deauthorization, R.mipmap.icon_widget_login)
        } else {
            // For any drawn scene, the foreground overlay turns on and the placeholder background
            // and image turn off.
            views.setViewVisibility(R.id.imaeg_widget_fg, View.VISIBLE)
            views.setViewVisibility(R.id.image_widget_bg, View.INVISIBLE)
            views.setViewVisibility(R.id.image_deauthorization, View.INVISIBLE)


            // When DateUtils.getDateLong returns true for homeTime (null counts as "0"), scene 4
            // is forced. Because this writes the field, updateCatAnim also switches to the default
            // image views until catState reloads the preference next cycle.
            if (DateUtils.getDateLong(homeTime ?: "0")) {
                widgetBgNum = "4"
            }


            //如果是在活动状态显示
            if (itKitty?.catGoOutInfo?.isHome == true) {
                // mapId 1 to 5 picks its own map picture. Any other id, or a null kitty, keeps
                // icon_mapid_0.
                var mapRes = R.mipmap.icon_mapid_0
                when (itKitty?.mapId) {
                    1 -> {
                        mapRes = R.mipmap.icon_mapid_1
                    }
                    2 -> {
                        mapRes = R.mipmap.icon_mapid_2
                    }
                    3 -> {
                        mapRes = R.mipmap.icon_mapid_3
                    }
                    4 -> {
                        mapRes = R.mipmap.icon_mapid_4
                    }
                    5 -> {
                        mapRes = R.mipmap.icon_mapid_5
                    }
                }

                // In the at-home state only the travel group is shown. None of the scene branches
                // below run, so the widgetBgNum scene stays hidden.
                views.setViewVisibility(R.id.fl_normal_10, View.VISIBLE)
                views.setViewVisibility(R.id.fl_normal_cat_10, View.VISIBLE)

                views.setImageViewResource(R.id.image_travel_bg, mapRes)

            } else {

                // Each key shows one cat container plus one background group and loads its
                // furniture through BitmapLoader at the given scale. Several keys share a
                // background group and differ only in cat container or in one item.
                when (widgetBgNum) {
                    "1" -> {
                        // Read from preferences again rather than from the actionName field. Both
                        // come from the same key, so they differ only if the preference changed
                        // after catState ran.
                        val currentAction = SpUtils.getString("actionName", "zou_lu_dai_ji")
                        currentAction.let {
                            // maowo1 and maowo1_loop use the maomi1 container; every other action
                            // uses the normal one.
                            if (it == "maowo1" || it == "maowo1_loop") {
                                views.setViewVisibility(R.id.fl_normal_maomi1, View.VISIBLE)
                            } else {
                                views.setViewVisibility(R.id.fl_normal, View.VISIBLE)
                            }
                        }
                        views.setViewVisibility(R.id.lv_changjing_1, View.VISIBLE)

                        // Bowl images follow foodState and waterState: "0" gives the empty bowl,
                        // anything else the full one. Scenes 14 and 15 repeat this rule on their
                        // own bowl views.
                        views.setImageViewBitmap(
                            R.id.image_fan_pen,
                            BitmapLoader.loadThemeBitmap(
                                this@WidgetServiceSmall2,
                                if (foodState == "0") WidgetThemeBean.foodBowlEmpty else WidgetThemeBean.foodBowlFull,
                                0.6f
                            )
                        )
                        views.setImageViewBitmap(
                            R.id.image_shui_pen, BitmapLoader.loadThemeBitmap(
                                this@WidgetServiceSmall2,
                                if (waterState == "0") WidgetThemeBean.waterBowlEmpty else WidgetThemeBean.waterBowlFull,
                                0.6f
                            )
                        )
                        views.setImageViewBitmap(
                            R.id.zhuozi_1, BitmapLoader.loadThemeBitmap(
                                this@WidgetServiceSmall2,
                                WidgetThemeBean.tvDesk,
                                0.5f
                            )
                        )
                        views.setImageViewBitmap(
                            R.id.img_maowo_ditan, BitmapLoader.loadThemeBitmap(
                                this@WidgetServiceSmall2,
                                WidgetThemeBean.catNestCarpet,
                                0.5f
                            )
                        )
                        views.setImageViewBitmap(
                            R.id.image_maowo, BitmapLoader.loadThemeBitmap(
                                this@WidgetServiceSmall2,
                                WidgetThemeBean.catNest,
                                0.5f
                            )
                        )
                        views.setImageViewBitmap(
                            R.id.img_qiang_1, BitmapLoader.loadThemeBitmap(
                                this@WidgetServiceSmall2,
                                WidgetThemeBean.wallDay,
                                0.5f
                            )
                        )
                        views.setImageViewBitmap(
                            R.id.img_di_1, BitmapLoader.loadThemeBitmap(
                                this@WidgetServiceSmall2,
                                WidgetThemeBean.floorDay,
                                0.5f
                            )
                        )

                    }
                    "2" -> {
                        // Scene 2 uses the normal cat container with its own background group. Its
                        // stairs come from a plain mipmap rather than from the theme loader.
                        views.setViewVisibility(R.id.fl_normal, View.VISIBLE)


                        views.setViewVisibility(R.id.lv_changjing_2, View.VISIBLE)
                        views.setImageViewBitmap(
                            R.id.img_shafa_ditan,
                            BitmapLoader.loadThemeBitmap(this@WidgetServiceSmall2, WidgetThemeBean.softCarpet, 0.5f)
                        )
                        views.setImageViewBitmap(
                            R.id.iamge_maoshipen, BitmapLoader.loadThemeBitmap(
                                this@WidgetServiceSmall2,
                                WidgetThemeBean.litterBox,
                                0.5f
                            )
                        )
                        views.setImageViewBitmap(
                            R.id.image_shafa, BitmapLoader.loadThemeBitmap(
                                this@WidgetServiceSmall2,
                                WidgetThemeBean.soft,
                                0.5f
                            )
                        )



                        // Shows as many droppings as currentPoopsNumber for 0 to 3. For example, 2
                        // shows maoshi_1 and maoshi_2 and hides maoshi_3. Values outside 0 to 3
                        // make no call, so the layout defaults stay.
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
                        views.setImageViewBitmap(
                            R.id.img_qiang_2, BitmapLoader.loadThemeBitmap(
                                this@WidgetServiceSmall2,
                                WidgetThemeBean.wallDay,
                                0.5f
                            )
                        )

                        views.setImageViewResource(R.id.img_louti, R.mipmap.stairs)
                        views.setImageViewBitmap(
                            R.id.img_di_2, BitmapLoader.loadThemeBitmap(
                                this@WidgetServiceSmall2,
                                WidgetThemeBean.floorDay,
                                0.5f
                            )
                        )
                    }
                    "3" -> {

                        // Scene 3 shares its background group, lv_changjing_3, and its furniture
                        // with scene 8, which only swaps the cat container.
                        views.setViewVisibility(R.id.fl_normal, View.VISIBLE)
                        views.setViewVisibility(R.id.lv_changjing_3, View.VISIBLE)

                        views.setImageViewBitmap(
                            R.id.zhuozi_3, BitmapLoader.loadThemeBitmap(
                                this@WidgetServiceSmall2,
                                WidgetThemeBean.tvDesk, 0.5f
                            )
                        )
                        views.setImageViewBitmap(
                            R.id.img_qiang_3, BitmapLoader.loadThemeBitmap(
                                this@WidgetServiceSmall2,
                                WidgetThemeBean.wallDay_3_4,
                                0.5f
                            )
                        )

                        views.setImageViewBitmap(
                            R.id.img_di_3, BitmapLoader.loadThemeBitmap(
                                this@WidgetServiceSmall2,
                                WidgetThemeBean.floorDay_3_4,
                                0.5f
                            )
                        )

                    }
                    "4" -> {
                        // Scenes 4, 5 and 9 share lv_changjing_4. The window picture is open for
                        // 4, follows isOpenWindow for 5, and is closed for 9.
                        views.setViewVisibility(R.id.fl_normal, View.VISIBLE)
                        views.setViewVisibility(R.id.lv_changjing_4, View.VISIBLE)

                        views.setImageViewBitmap(
                            R.id.img_window_4,
                            BitmapLoader.loadThemeBitmap(this@WidgetServiceSmall2, WidgetThemeBean.windowOpen, 0.5f)
                        )
                        // DateUtils.timeInterval picks the night picture (true) or the day picture
                        // (false) for the view behind the window. Scenes 5 and 9 repeat the same
                        // choice.
                        if (DateUtils.timeInterval()) {
                            views.setImageViewResource(R.id.img_window_day_night, R.mipmap.window_night)
                        } else {
                            views.setImageViewResource(R.id.img_window_day_night, R.mipmap.window_day)
                        }

                        // Same check as the one that forced scene 4. When true, the cat, status
                        // and default fly views are hidden and the go-out panel shows
                        // cat_out_play, the formatted homeTime and text_be_home; a null homeTime
                        // is formatted as 0.
                        if (DateUtils.getDateLong(homeTime ?: "0")) {
                            views.setViewVisibility(R.id.image_cat, View.INVISIBLE)
                            views.setViewVisibility(R.id.image_status, View.INVISIBLE)
                            views.setViewVisibility(R.id.fly1, View.INVISIBLE)
                            views.setViewVisibility(R.id.fly2, View.INVISIBLE)

                            views.setViewVisibility(R.id.layout_go_out, View.VISIBLE)
                            views.setTextViewText(
                                R.id.text_home_time,
                                context.resources.getString(R.string.cat_out_play) +
                                        "${DateUtils.getDateFromTimeMillis(homeTime?.toLong() ?: 0)}${context.resources.getString(R.string.text_be_home)}"
                            )
                        }

                        views.setImageViewBitmap(
                            R.id.img_qiang_4, BitmapLoader.loadThemeBitmap(
                                this@WidgetServiceSmall2,
                                WidgetThemeBean.wallDay_3_4,
                                0.5f
                            )
                        )

                        views.setImageViewBitmap(
                            R.id.img_di_4, BitmapLoader.loadThemeBitmap(
                                this@WidgetServiceSmall2,
                                WidgetThemeBean.floorDay_3_4,
                                0.5f
                            )
                        )

                    }
                    "5" -> {
                        views.setViewVisibility(R.id.fl_normal, View.VISIBLE)
                        views.setViewVisibility(R.id.lv_changjing_4, View.VISIBLE)
                        val isOpen = itKitty?.isOpenWindow == true//将   itKitty.isOpenWindow 转换为布尔类型，若不为true,则默认为false；
                        views.setImageViewBitmap(
                            R.id.img_window_4,
                            BitmapLoader.loadThemeBitmap(
                                this@WidgetServiceSmall2,
                                if (isOpen) WidgetThemeBean.windowOpen else WidgetThemeBean.windowClose,
                                0.5f
                            )
                        )

                        if (DateUtils.timeInterval()) {
                            views.setImageViewResource(R.id.img_window_day_night, R.mipmap.window_night)
                        } else {
                            views.setImageViewResource(R.id.img_window_day_night, R.mipmap.window_day)
                        }

                        views.setImageViewBitmap(
                            R.id.img_qiang_4, BitmapLoader.loadThemeBitmap(
                                this@WidgetServiceSmall2,
                                WidgetThemeBean.wallDay_3_4,
                                0.5f
                            )
                        )
                        views.setImageViewBitmap(
                            R.id.img_di_4, BitmapLoader.loadThemeBitmap(
                                this@WidgetServiceSmall2,
                                WidgetThemeBean.floorDay_3_4,
                                0.5f
                            )
                        )

                    }
                    "7" -> {

                        // Only fittings 10000 to 10003 get a cat container. Any other value, or a
                        // null kitty, shows the scene-7 background with no cat container.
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
                            R.id.image_cat_rack, BitmapLoader.loadThemeBitmap(
                                this@WidgetServiceSmall2,
                                WidgetThemeBean.catRack,
                                0.5f
                            )
                        )


                        views.setImageViewBitmap(
                            R.id.img_qiang_7, BitmapLoader.loadThemeBitmap(
                                this@WidgetServiceSmall2,
                                WidgetThemeBean.wallDay_3_4,
                                0.5f
                            )
                        )


                        views.setImageViewBitmap(
                            R.id.img_di_7, BitmapLoader.loadThemeBitmap(
                                this@WidgetServiceSmall2,
                                WidgetThemeBean.floorDay_3_4,
                                0.5f
                            )
                        )

                    }
                    "8" -> {

                        // Reuses scene 3's group with the fl_normal_8 container, matching the
                        // image_cat_8 view that updateCatAnim fills for this key.
                        views.setViewVisibility(R.id.fl_normal_8, View.VISIBLE)
                        views.setViewVisibility(R.id.lv_changjing_3, View.VISIBLE)

                        views.setImageViewBitmap(
                            R.id.zhuozi_3, BitmapLoader.loadThemeBitmap(
                                this@WidgetServiceSmall2,
                                WidgetThemeBean.tvDesk, 0.5f
                            )
                        )
                        views.setImageViewBitmap(
                            R.id.img_qiang_3, BitmapLoader.loadThemeBitmap(
                                this@WidgetServiceSmall2,
                                WidgetThemeBean.wallDay_3_4,
                                0.5f
                            )
                        )

                        views.setImageViewBitmap(
                            R.id.img_di_3, BitmapLoader.loadThemeBitmap(
                                this@WidgetServiceSmall2,
                                WidgetThemeBean.floorDay_3_4,
                                0.5f
                            )
                        )

                    }
                    "9" -> {
                        // Scene 9's container matches the image_cat_9 view that updateCatAnim
                        // fills; its window is always drawn closed.
                        views.setViewVisibility(R.id.fl_normal_9, View.VISIBLE)
                        views.setViewVisibility(R.id.lv_changjing_4, View.VISIBLE)

                        views.setImageViewBitmap(
                            R.id.img_window_4,
                            BitmapLoader.loadThemeBitmap(this@WidgetServiceSmall2, WidgetThemeBean.windowClose, 0.5f)
                        )
                        if (DateUtils.timeInterval()) {
                            views.setImageViewResource(R.id.img_window_day_night, R.mipmap.window_night)
                        } else {
                            views.setImageViewResource(R.id.img_window_day_night, R.mipmap.window_day)
                        }

                        views.setImageViewBitmap(
                            R.id.img_qiang_4, BitmapLoader.loadThemeBitmap(
                                this@WidgetServiceSmall2,
                                WidgetThemeBean.wallDay_3_4,
                                0.5f
                            )
                        )

                        views.setImageViewBitmap(
                            R.id.img_di_4, BitmapLoader.loadThemeBitmap(
                                this@WidgetServiceSmall2,
                                WidgetThemeBean.floorDay_3_4,
                                0.5f
                            )
                        )


                    }
                    "14" -> {
                        // Scenes 14 and 15 share lv_changjing_14 and load the same bowls, wall,
                        // floor, tank and carpet. Only scene 14 makes the fishtank visible.
                        views.setViewVisibility(R.id.fl_normal_14, View.VISIBLE)
                        views.setViewVisibility(R.id.lv_changjing_14, View.VISIBLE)

                        views.setViewVisibility(R.id.image_fishtank, View.VISIBLE)


                        views.setImageViewBitmap(
                            R.id.image_fan_pen_14,
                            BitmapLoader.loadThemeBitmap(
                                this@WidgetServiceSmall2,
                                if (foodState == "0") WidgetThemeBean.foodBowlEmpty else WidgetThemeBean.foodBowlFull,
                                0.6f
                            )
                        )
                        views.setImageViewBitmap(
                            R.id.image_shui_pen_14, BitmapLoader.loadThemeBitmap(
                                this@WidgetServiceSmall2,
                                if (waterState == "0") WidgetThemeBean.waterBowlEmpty else WidgetThemeBean.waterBowlFull,
                                0.6f
                            )
                        )
                        views.setImageViewBitmap(
                            R.id.img_qiang_14, BitmapLoader.loadThemeBitmap(
                                this@WidgetServiceSmall2,
                                WidgetThemeBean.wall_day_two,
                                0.6f
                            )
                        )
                        views.setImageViewBitmap(
                            R.id.img_di_14, BitmapLoader.loadThemeBitmap(
                                this@WidgetServiceSmall2,
                                WidgetThemeBean.floor_day_3_4_two,
                                0.6f
                            )
                        )
                        views.setImageViewBitmap(
                            R.id.image_fishtank, BitmapLoader.loadThemeBitmap(
                                this@WidgetServiceSmall2,
                                WidgetThemeBean.fishtank,
                                0.6f
                            )
                        )
                        views.setImageViewBitmap(
                            R.id.image_fish_tank_carpet, BitmapLoader.loadThemeBitmap(
                                this@WidgetServiceSmall2,
                                WidgetThemeBean.fish_tank_carpet,
                                0.6f
                            )
                        )
                    }
                    "15" -> {

                        // Scene 15 sets the fishtank invisible explicitly, so it differs from 14
                        // only by that view and its cat container.
                        views.setViewVisibility(R.id.fl_normal_15, View.VISIBLE)
                        views.setViewVisibility(R.id.lv_changjing_14, View.VISIBLE)

                        views.setViewVisibility(R.id.image_fishtank, View.INVISIBLE)

                        views.setImageViewBitmap(
                            R.id.image_fan_pen_14,
                            BitmapLoader.loadThemeBitmap(
                                this@WidgetServiceSmall2,
                                if (foodState == "0") WidgetThemeBean.foodBowlEmpty else WidgetThemeBean.foodBowlFull,
                                0.6f
                            )
                        )
                        views.setImageViewBitmap(
                            R.id.image_shui_pen_14, BitmapLoader.loadThemeBitmap(
                                this@WidgetServiceSmall2,
                                if (waterState == "0") WidgetThemeBean.waterBowlEmpty else WidgetThemeBean.waterBowlFull,
                                0.6f
                            )
                        )
                        views.setImageViewBitmap(
                            R.id.img_qiang_14, BitmapLoader.loadThemeBitmap(
                                this@WidgetServiceSmall2,
                                WidgetThemeBean.wall_day_two,
                                0.6f
                            )
                        )
                        views.setImageViewBitmap(
                            R.id.img_di_14, BitmapLoader.loadThemeBitmap(
                                this@WidgetServiceSmall2,
                                WidgetThemeBean.floor_day_3_4_two,
                                0.6f
                            )
                        )
                        views.setImageViewBitmap(
                            R.id.image_fishtank, BitmapLoader.loadThemeBitmap(
                                this@WidgetServiceSmall2,
                                WidgetThemeBean.fishtank,
                                0.6f
                            )
                        )
                        views.setImageViewBitmap(
                            R.id.image_fish_tank_carpet, BitmapLoader.loadThemeBitmap(
                                this@WidgetServiceSmall2,
                                WidgetThemeBean.fish_tank_carpet,
                                0.6f
                            )
                        )
                    }
                    "16" -> {
                        // Scene 16 has its own background group with a curtain, and picks its
                        // window picture by DateUtils.timeInterval like scenes 4, 5 and 9.
                        views.setViewVisibility(R.id.fl_normal_16, View.VISIBLE)
                        views.setViewVisibility(R.id.lv_changjing_16, View.VISIBLE)

                        views.setImageViewBitmap(
                            R.id.img_qiang_16, BitmapLoader.loadThemeBitmap(
                                this@WidgetServiceSmall2,
                                WidgetThemeBean.wall_day_3_4_two,
                                0.6f
                            )
                        )
                        views.setImageViewBitmap(
                            R.id.img_chuanghu_16, BitmapLoader.loadThemeBitmap(
                                this@WidgetServiceSmall2,
                                WidgetThemeBean.curtain,
                                0.6f
                            )
                        )
                        views.setImageViewBitmap(
                            R.id.img_di_16, BitmapLoader.loadThemeBitmap(
                                this@WidgetServiceSmall2,
                                WidgetThemeBean.floor_day_two,
                                0.6f
                            )
                        )

                        if (DateUtils.timeInterval()) {
                            views.setImageViewResource(R.id.image_window_day, R.mipmap.icon_window_night_2)
                        } else {
                            views.setImageViewResource(R.id.img_window_day_night, R.mipmap.icon_window_day_2)
                        }


                    }
                    "17" -> {
                        // Scenes 17 and 18 share lv_changjing_17 and load identical furniture at
                        // 0.6; only the cat container differs.
                        views.setViewVisibility(R.id.fl_normal_17, View.VISIBLE)
                        views.setViewVisibility(R.id.lv_changjing_17, View.VISIBLE)

                        views.setImageViewBitmap(
                            R.id.image_bed_carpet_17, BitmapLoader.loadThemeBitmap(
                                this@WidgetServiceSmall2,
                                WidgetThemeBean.bed_carpet,
                                0.6f
                            )
                        )
                        views.setImageViewBitmap(
                            R.id.image_bed_17, BitmapLoader.loadThemeBitmap(
                                this@WidgetServiceSmall2,
                                WidgetThemeBean.bed,
                                0.6f
                            )
                        )
                        views.setImageViewBitmap(
                            R.id.img_qiang_17, BitmapLoader.loadThemeBitmap(
                                this@WidgetServiceSmall2,
                                WidgetThemeBean.wall_day_3_4_two,
                                0.6f
                            )
                        )
                        views.setImageViewBitmap(
                            R.id.img_di_17, BitmapLoader.loadThemeBitmap(
                                this@WidgetServiceSmall2,
                                WidgetThemeBean.floor_day_3_4_two,
                                0.6f
                            )
                        )
                        views.setImageViewBitmap(
                            R.id.image_runing, BitmapLoader.loadThemeBitmap(
                                this@WidgetServiceSmall2,
                                WidgetThemeBean.running,
                                0.6f
                            )
                        )

                    }
                    "18" -> {
                        views.setViewVisibility(R.id.fl_normal_18, View.VISIBLE)
                        views.setViewVisibility(R.id.lv_changjing_17, View.VISIBLE)
                        views.setImageViewBitmap(
                            R.id.image_bed_carpet_17, BitmapLoader.loadThemeBitmap(
                                this@WidgetServiceSmall2,
                                WidgetThemeBean.bed_carpet,
                                0.6f
                            )
                        )
                        views.setImageViewBitmap(
                            R.id.image_bed_17, BitmapLoader.loadThemeBitmap(
                                this@WidgetServiceSmall2,
                                WidgetThemeBean.bed,
                                0.6f
                            )
                        )
                        views.setImageViewBitmap(
                            R.id.img_qiang_17, BitmapLoader.loadThemeBitmap(
                                this@WidgetServiceSmall2,
                                WidgetThemeBean.wall_day_3_4_two,
                                0.6f
                            )
                        )
                        views.setImageViewBitmap(
                            R.id.img_di_17, BitmapLoader.loadThemeBitmap(
                                this@WidgetServiceSmall2,
                                WidgetThemeBean.floor_day_3_4_two,
                                0.6f
                            )
                        )
                        views.setImageViewBitmap(
                            R.id.image_runing, BitmapLoader.loadThemeBitmap(
                                this@WidgetServiceSmall2,
                                WidgetThemeBean.running,
                                0.6f
                            )
                        )

                    }
                    "19" -> {
                        // Scenes 19 and 20 share lv_changjing_19. Scene 20 swaps in the big wall
                        // and the plain floor and otherwise loads the same carpet, litter box and
                        // bed.
                        views.setViewVisibility(R.id.fl_normal_19, View.VISIBLE)
                        views.setViewVisibility(R.id.lv_changjing_19, View.VISIBLE)

                        views.setImageViewBitmap(
                            R.id.image_bed_carpet, BitmapLoader.loadThemeBitmap(
                                this@WidgetServiceSmall2,
                                WidgetThemeBean.bed_carpet,
                                0.6f
                            )
                        )
                        views.setImageViewBitmap(
                            R.id.img_qiang_19, BitmapLoader.loadThemeBitmap(
                                this@WidgetServiceSmall2,
                                WidgetThemeBean.wall_day_3_4_two,
                                0.6f
                            )
                        )
                        views.setImageViewBitmap(
                            R.id.img_di_19, BitmapLoader.loadThemeBitmap(
                                this@WidgetServiceSmall2,
                                WidgetThemeBean.floor_day_3_4_two,
                                0.6f
                            )
                        )
                        views.setImageViewBitmap(
                            R.id.iamge_maoshipen_19, BitmapLoader.loadThemeBitmap(
                                this@WidgetServiceSmall2,
                                WidgetThemeBean.litterBox,
                                0.6f
                            )
                        )
                        views.setImageViewBitmap(
                            R.id.image_bed, BitmapLoader.loadThemeBitmap(
                                this@WidgetServiceSmall2,
                                WidgetThemeBean.bed,
                                0.6f
                            )
                        )
                        // Same 0-to-3 droppings rule as scene 2, applied to the _19 views that
                        // scene 20 shares.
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
                        views.setImageViewBitmap(
                            R.id.image_bed_carpet, BitmapLoader.loadThemeBitmap(
                                this@WidgetServiceSmall2,
                                WidgetThemeBean.bed_carpet,
                                0.6f
                            )
                        )
                        views.setImageViewBitmap(
                            R.id.img_qiang_19, BitmapLoader.loadThemeBitmap(
                                this@WidgetServiceSmall2,
                                WidgetThemeBean.wall_day_big_two,
                                0.6f
                            )
                        )
                        views.setImageViewBitmap(
                            R.id.img_di_19, BitmapLoader.loadThemeBitmap(
                                this@WidgetServiceSmall2,
                                WidgetThemeBean.floor_day_two,
                                0.6f
                            )
                        )
                        views.setImageViewBitmap(
                            R.id.iamge_maoshipen_19, BitmapLoader.loadThemeBitmap(
                                this@WidgetServiceSmall2,
                                WidgetThemeBean.litterBox,
                                0.6f
                            )
                        )
                        views.setImageViewBitmap(
                            R.id.image_bed, BitmapLoader.loadThemeBitmap(
                                this@WidgetServiceSmall2,
                                WidgetThemeBean.bed,
                                0.6f
                            )
                        )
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

            // Runs whenever the go-out check is false, the at-home state included. It hides the
            // go-out panel, shows image_cat, and sets the fly and status views. When the check is
            // true, the go-out panel set by scene 4 stays.
            if (!DateUtils.getDateLong(homeTime ?: "0")) {
                views.setViewVisibility(R.id.layout_go_out, View.INVISIBLE)
                views.setViewVisibility(R.id.image_cat, View.VISIBLE)

                views.setViewVisibility(R.id.image_deauthorization, View.INVISIBLE)

                // Stages 2 and 3 touch only the current scene's fly pair, so every other scene's
                // fly views keep the layout defaults. Any other stage hides every pair.
                when (bathDecrementStage) {
                    3 -> {
                        // The home view has no fly views here. Any scene without
                        // its own case falls to else, which picks the maowo1 or default views by
                        // the cached actionName.
                        when (widgetBgNum) {
                            "7" -> {
                                // For scene 7 the fitting picks one of four fly pairs; other
                                // fittings show none.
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
                                actionName.let {
                                    if (it == "maowo1" || it == "maowo1_loop") {
                                        views.setViewVisibility(R.id.fly1_7_maomi1, View.VISIBLE)
                                        views.setViewVisibility(R.id.fly2_7_maomi1, View.VISIBLE)
                                    } else {
                                        views.setViewVisibility(R.id.fly1, View.VISIBLE)
                                        views.setViewVisibility(R.id.fly2, View.VISIBLE)
                                    }
                                }
                            }
                        }
                    }
                    2 -> {
                        // Stage 2 uses the same scene mapping as stage 3 but shows only fly1 of
                        // the pair.
                        when (widgetBgNum) {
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
                            "8" -> {
                                views.setViewVisibility(R.id.fly1_8, View.VISIBLE)
                            }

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
                                actionName.let {
                                    if (it == "maowo1" || it == "maowo1_loop") {
                                        views.setViewVisibility(R.id.fly1_7_maomi1, View.VISIBLE)
                                    } else {
                                        views.setViewVisibility(R.id.fly1, View.VISIBLE)
                                    }
                                }
                            }
                        }
                    }
                    else -> {
                        // Hides both fly views of every scene, so a stage below 2 clears them
                        // whichever scene is shown.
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

                // Every scene's status image is hidden here, whatever the stage.
                views.setViewVisibility(R.id.image_status, View.INVISIBLE)
                views.setViewVisibility(R.id.image_status_7_maomi1, View.INVISIBLE)
                views.setViewVisibility(R.id.image_status_7_10003, View.INVISIBLE)
                views.setViewVisibility(R.id.image_status_7_10002, View.INVISIBLE)
                views.setViewVisibility(R.id.image_status_7_10001, View.INVISIBLE)
                views.setViewVisibility(R.id.image_status_7_10000, View.INVISIBLE)
                views.setViewVisibility(R.id.image_status_8, View.INVISIBLE)
                views.setViewVisibility(R.id.image_status_9, View.INVISIBLE)
                views.setViewVisibility(R.id.image_status_14, View.INVISIBLE)
                views.setViewVisibility(R.id.image_status_15, View.INVISIBLE)
                views.setViewVisibility(R.id.image_status_16, View.INVISIBLE)
                views.setViewVisibility(R.id.image_status_17, View.INVISIBLE)
                views.setViewVisibility(R.id.image_status_18, View.INVISIBLE)
                views.setViewVisibility(R.id.image_status_19, View.INVISIBLE)
                views.setViewVisibility(R.id.image_status_20, View.INVISIBLE)

            }
        }

        // A single full update goes to all instances of the provider. It replaces what the frame
        // task merged, and the frame task's next partial update puts a cat frame back within about
        // 300 ms.
        AppWidgetManager.getInstance(this).updateAppWidget(componentName, views)
    }

    /**
     * Restarts the half-hour cycle by cancelling any previous task and timer, then scheduling a
     * fresh task that runs at once.
     */
    private fun updateWidgetPeriodic() {
        halfAnHourTask?.cancel()
        halfAnHourTask = null
        halfAnHourTime?.cancel()
        halfAnHourTime = null
        // A new Timer is needed because the previous one was just cancelled and would refuse the
        // task.
        halfAnHourTime = Timer()
        val mTask: TimerTask = object : TimerTask() {
            override fun run() {
                // The order matters. catState loads itKitty, widgetBgNum and the frame lists that
                // updateCatAnimByTimer checks and updateStaticView draws from. Drawing before it
                // would use the previous cycle's data.
                catState()
                updateCatAnimByTimer()
                updateStaticView(this@WidgetServiceSmall2)
            }
        }
        // Stored so the next onStartCommand or onDestroy can cancel it. The schedule below uses a
        // first delay of 0 and a period of 1000 * 60 * 30L = 1,800,000 ms.
        this.halfAnHourTask = mTask
        //每半小时执行一次
        halfAnHourTime?.schedule(mTask, 0, 1000 * 60 * 30L)

    }

    /**
     * Refreshes every cat field from the JSON stored under the kitty preference. It runs on the
     * half-hour timer's thread when called from that task.
     */
    fun catState() {
        // Cleared before parsing. If no kitty is stored, the frame task goes idle and
        // updateCatAnimByTimer skips the restart, while itKitty keeps its previous value.
        listPathFile.clear()
        val currentKitty = SpUtils.getString("kitty", "")
        // Gson returns null for an empty string, so the empty default leaves kitty null and skips
        // the whole refresh.
        val kitty: Kitty? = GsonUtils.getInstance().getGson().fromJson(currentKitty, Kitty::class.java)
        if (kitty != null) {
            itKitty = kitty

            // WidgetFunUtils.isQuarter gates catCleanAndFat, and a reDate more than half an hour
            // old gates catEatAndDrink. Both act on itKitty before its values are copied below, so
            // whatever they change reaches this cycle's drawing.
            if (WidgetFunUtils.isQuarter()) {
                itKitty?.let { WidgetFunUtils.catCleanAndFat(it) }
            }
            if (DateUtils.isMoreThanHalfHour(DateUtils.converTime(itKitty?.reDate!!))) {
                WidgetFunUtils.catEatAndDrink(itKitty)
            }
            //读取猫的当前状态
            itKitty?.let {
                // Copies the kitty's values into the fields the drawing methods read, so those
                // methods never parse JSON themselves.
                homeTime = it.catGoOutInfo?.homeTime

                cleanPercentage = it.currentCleanPercentage
                moodPercentage = it.currentMoodPercentage
                foodPercentage = it.currentFoodPercentage
                waterPercentage = it.currentWaterPercentage
                statusImg = it.kittyLocation.status.imageUrl
                bathDecrementStage = it.bathDecrementStage

                currentPoopsNumber = it.currentPoopsNumber
                foodState = it.foodState
                waterState = it.waterState
                // New lists replace the cleared one; the frame task picks them up on its next tick
                // by reading the field.
                listPathFile = WidgetFunUtils.getCatList(it)
                listMipmap = WidgetFunUtils.getCatYouliList(it)
            }

            // Scene key and action come from their own preferences, with the same defaults as the
            // field initializers. This also undoes any scene 4 that updateStaticView forced in the
            // previous cycle.
            widgetBgNum = SpUtils.getString("widgetBgNum", "1")
            actionName = SpUtils.getString("actionName", "zou_lu_dai_ji")
        }
    }

}
