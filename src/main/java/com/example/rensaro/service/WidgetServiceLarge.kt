/*
 * Keeps the WidgetLarge home-screen widget in step with the cat record stored in SpUtils
 * preferences, running as a foreground service. onStartCommand posts the ongoing notification,
 * starts an eight-minute Timer and books an exact broadcast alarm 30 seconds ahead. Each cycle
 * runs catState, then updateCatAnimByTimer, then updateStaticView. catState fills the fields that
 * both drawing paths read, so it must run first. updateStaticView draws the scene with a full
 * RemoteViews update, while a second Timer swaps cat frames into it every 300 ms with partial
 * updates; onDestroy cancels both timers.
 */
package com.example.rensaro.service

import android.app.AlarmManager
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
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import com.example.rensaro.R
import com.example.rensaro.bean.Kitty
import com.example.rensaro.bean.WidgetThemeBean
import com.example.rensaro.ui.aty.AppActivity
import com.example.rensaro.ui.aty.WidgetLarge
import com.example.rensaro.utils.BitmapLoader
import com.example.rensaro.utils.DateUtils
import com.example.rensaro.utils.GsonUtils
import com.example.rensaro.utils.SpUtils
import com.example.rensaro.utils.WidgetFunUtils
import java.io.File
import java.util.Timer
import java.util.TimerTask

/**
 * Started only, never bound, since onBind returns null. catState writes the fields below on the
 * periodic Timer thread. updateStaticView reads them on that same thread, and updateCatAnim reads
 * them on the frame Timer thread.
 */
class WidgetServiceLarge : Service() {
    /**
     * Opens AppActivity with the extra isFromComponent set to true. It is lateinit: onCreate
     * assigns it and wraps it into clickPendingIntent.
     */
    lateinit var startActivityIntent: Intent
    /**
     * Frame timer for the cat animation. updateCatAnimByTimer cancels and replaces it on each run,
     * and onDestroy cancels it.
     */
    private var mTimer: Timer? = null
    /**
     * Timer for the eight-minute refresh cycle. updateWidgetPeriodic replaces it on every
     * onStartCommand, and onDestroy cancels it.
     */
    private var halfAnHourTime: Timer? = null
    /**
     * Click action attached to every tappable scene view in updateStaticView. It is lateinit, so
     * onCreate must run before any redraw; the Service lifecycle calls onCreate before
     * onStartCommand starts the timers.
     */
    lateinit var clickPendingIntent: PendingIntent
    /**
     * Last cat record parsed by catState, null until one is found. While it is null,
     * updateStaticView shows only the login prompt and updateCatAnimByTimer does not start the
     * frame loop.
     */
    var itKitty: Kitty? = null
    /**
     * homeTime from the record's catGoOutInfo. It is passed to DateUtils.getDateLong, with "0"
     * when null, to choose between the out-playing panel and the visible cat.
     */
    var homeTime: String? = null
    var statusImg: String? = null
    var foodOld = 0f
    var waterOld = 0f
    var valueTime1 = 0f
    var valueTime2 = 0f
    /**
     * Number of droppings drawn in scenes 2, 19 and 20; see the when blocks in updateStaticView
     * for the 0 to 3 mapping.
     */
    var currentPoopsNumber = 0
    var files: Array<File>? = null
    /**
     * Frame file paths from WidgetFunUtils.getCatList. catState clears this list before parsing,
     * so it stays empty when no record is stored, and that keeps the frame loop from starting or
     * drawing.
     */
    var listPathFile: ArrayList<String> = arrayListOf()
    /**
     * Drawable ids used as frames while the cat is home. They are indexed with the same frame
     * number as listPathFile, so this list must be at least as long as the index that
     * listPathFile's size allows.
     */
    var listMipmap: ArrayList<Int> = arrayListOf()
    /**
     * Scene key from the widgetBgNum preference. It selects the scene branch in updateStaticView
     * and the target image in updateCatAnim. A key with no branch, such as "6", leaves every scene
     * container hidden.
     */
    var widgetBgNum = "1"
    /**
     * Action key from the actionName preference. The values "maowo1" and "maowo1_loop" move the
     * cat into the maomi1 container and fly layers of the default scenes.
     */
    var actionName = "zou_lu_dai_ji"

    /**
     * foodState and waterState come from the record. Scene 1 shows a full bowl only for "1", while
     * scenes 14 and 15 show an empty bowl only for "0". So a value such as "2", or null, draws a
     * full bowl in 14 and 15 but an empty one in 1.
     */
    var foodState: String? = "0"
    var waterState: String? = "0"
    /**
     * Bath stage from the record. The value 2 shows fly1 of the active scene and 3 shows fly1 and
     * fly2; null or any other value hides every fly view.
     */
    var bathDecrementStage: Int? = 0

    /**
     * Stat fractions shown as whole percentages. The starting values here appear only until
     * catState copies the record's values.
     */
    var cleanPercentage = 0.8f
    var moodPercentage = 0.8f
    var foodPercentage = 0.7f
    var waterPercentage = 0.7f
    /**
     * Birth date string from the record, passed to DateUtils.getOldContrastNew to build the age
     * line.
     */
    var age = "0"

    /**
     * Builds the ongoing notification and promotes the service with startForeground under id 2659.
     * From Q on it uses the framework builder with a high-importance channel and the app name as
     * title and text. Older versions use NotificationCompat with a low-importance channel and the
     * viewing_cats title. Both paths use channel id meow_channel_001 and open AppActivity on tap.
     */
    private fun startForeground() {
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // This intent carries no extras. Request code 123 keeps its PendingIntent apart from the
        // click intent made with code 0, because extras are ignored when PendingIntents are
        // matched.
        val notificationIntent = Intent(this, AppActivity::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val notification =
                Notification.Builder(this)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setLargeIcon(
                        BitmapFactory.decodeResource(
                            getResources(),
                            R.mipmap.ic_launcher
                        )
                    )
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText(getString(R.string.app_name))
                    .setWhen(System.currentTimeMillis())
            // The channel is registered before build so that setChannelId names a channel that
            // exists. Registering an existing id again updates that channel instead of adding a
            // second one, so repeated starts reuse it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationChannel = NotificationChannel(
                    "meow_channel_001",
                    "小组件更新",
                    NotificationManager.IMPORTANCE_HIGH
                )
                notificationChannel.enableLights(true)
                notificationChannel.setShowBadge(true)
                notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                // Creating the channel through NotificationManager is what makes the lights, badge
                // and lock-screen settings above take effect.
                notificationManager.createNotificationChannel(notificationChannel)
                notification.setChannelId("meow_channel_001")
            }
            val pendingIntent: PendingIntent
            // S and later require a mutability flag, here FLAG_IMMUTABLE. The older branch
            // combines FLAG_ONE_SHOT with FLAG_MUTABLE, so there the tap intent can be sent only
            // once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getActivity(
                    this,
                    123,
                    notificationIntent,
                    PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                pendingIntent = PendingIntent.getActivity(
                    this,
                    123,
                    notificationIntent,
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_MUTABLE
                )
            }
            notification.setContentIntent(pendingIntent)
            val n = notification.build()
            // The id 2659 is shared with the other branch, so each restart replaces the same
            // notification instead of stacking a new one.
            startForeground(2659, n)
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                /* Create or update. */
                val channel = NotificationChannel(
                    "meow_channel_001",
                    "小组件更新",
                    NotificationManager.IMPORTANCE_LOW
                )
                // Low importance posts this channel's notification without sound on O to P.
                notificationManager.createNotificationChannel(channel)
            }
            val pendingIntent: PendingIntent
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getActivity(
                    this,
                    123,
                    notificationIntent,
                    PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                pendingIntent = PendingIntent.getActivity(
                    this,
                    123,
                    notificationIntent,
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_MUTABLE
                )
            }
            // NotificationCompat takes the channel id on every version and ignores it below O,
            // where channels do not exist.
            val notification: Notification =
                NotificationCompat.Builder(this, "meow_channel_001")
                    .setSmallIcon(R.mipmap.ic_launcher_round)
                    .setContentTitle(getBaseContext().getResources().getString(R.string.viewing_cats))
                    .setContentIntent(pendingIntent)
                    .build()
            startForeground(2659, notification)
        }
    }

    /**
     * 更新主界面动画
     *
     * @param context 上下文
     */
    private fun updateCatAnim(context: Context, i: Int) {

        // 更新 View 的背景
        val catFilePath: String = listPathFile[i]
        // Index i must be valid for both listPathFile, read above, and listMipmap. If a list is
        // shorter, this throws, and the frame task catches it and resets its counter.
        val index = listMipmap[i]
        // A fresh RemoteViews that carries only the frame image. It is applied with a partial
        // update below, so the scene drawn by updateStaticView stays as it is.
        val remoteViews = RemoteViews(context.packageName, R.layout.widget_large)

        // 通过 AppWidgetManager 更新
        val componentName = ComponentName(this, WidgetLarge::class.java)
        // For a home cat the frame is a resource id from listMipmap placed in image_cat_10,
        // matching the travel container that updateStaticView shows. Otherwise the frame file is
        // decoded at scale 0.7 into the image of the active scene.
        val isHome = itKitty?.catGoOutInfo?.isHome == true
        if (isHome) {
            remoteViews.setImageViewResource(R.id.image_cat_10, index)
        } else {
            // The target view matches the container that updateStaticView makes visible for the
            // same key. Key 7 chooses by fitmentID, keys 8, 9 and 14 to 20 each have their own
            // view, and any other key uses the default cat views.
            when (widgetBgNum) {
                "7" -> {
                    // A fitmentID outside 10000 to 10003 sets no image, so scene 7 then shows no
                    // animation.
                    when (itKitty?.fitmentID) {
                        "10000" -> {
                            remoteViews.setImageViewBitmap(
                                R.id.image_cat_7_10000,
                                BitmapLoader.loadScaled(this, catFilePath, 0.7f)
                            )
                        }

                        "10001" -> {
                            remoteViews.setImageViewBitmap(
                                R.id.image_cat_7_10001,
                                BitmapLoader.loadScaled(this, catFilePath, 0.7f)
                            )
                        }

                        "10002" -> {
                            remoteViews.setImageViewBitmap(
                                R.id.image_cat_7_10002,
                                BitmapLoader.loadScaled(this, catFilePath, 0.7f)
                            )
                        }

                        "10003" -> {
                            remoteViews.setImageViewBitmap(
                                R.id.image_cat_7_10003,
                                BitmapLoader.loadScaled(this, catFilePath, 0.7f)
                            )
                        }
                    }
                }

                "8" -> {
                    remoteViews.setImageViewBitmap(
                        R.id.image_cat_8,
                        BitmapLoader.loadScaled(this, catFilePath, 0.7f)
                    )
                }

                "9" -> {
                    remoteViews.setImageViewBitmap(
                        R.id.image_cat_9,
                        BitmapLoader.loadScaled(this, catFilePath, 0.7f)
                    )
                }

                "14" -> {
                    // Scenes 14 to 20 decode their frames with BitmapLoader.loadScaledAlt; the
                    // other scenes use loadScaled, both at scale 0.7.
                    remoteViews.setImageViewBitmap(
                        R.id.image_cat_14,
                        BitmapLoader.loadScaledAlt(this, catFilePath, 0.7f)
                    )
                }

                "15" -> {
                    remoteViews.setImageViewBitmap(
                        R.id.image_cat_15,
                        BitmapLoader.loadScaledAlt(this, catFilePath, 0.7f)
                    )
                }

                "16" -> {
                    remoteViews.setImageViewBitmap(
                        R.id.image_cat_16,
                        BitmapLoader.loadScaledAlt(this, catFilePath, 0.7f)
                    )
                }

                "17" -> {
                    remoteViews.setImageViewBitmap(
                        R.id.image_cat_17,
                        BitmapLoader.loadScaledAlt(this, catFilePath, 0.7f)
                    )
                }

                "18" -> {
                    remoteViews.setImageViewBitmap(
                        R.id.image_cat_18,
                        BitmapLoader.loadScaledAlt(this, catFilePath, 0.7f)
                    )
                }

                "19" -> {
                    remoteViews.setImageViewBitmap(
                        R.id.image_cat_19,
                        BitmapLoader.loadScaledAlt(this, catFilePath, 0.7f)
                    )
                }

                "20" -> {
                    remoteViews.setImageViewBitmap(
                        R.id.image_cat_20,
                        BitmapLoader.loadScaledAlt(this, catFilePath, 0.7f)
                    )
                }

                else -> {
                    // Scene 1 shows either fl_normal or fl_normal_maomi1 depending on actionName.
                    // Writing the frame into both image_cat and image_cat_7_maomi1 keeps whichever
                    // one is visible current, at the cost of decoding the file twice.
                    remoteViews.setImageViewBitmap(
                        R.id.image_cat,
                        BitmapLoader.loadScaled(this, catFilePath, 0.7f)
                    )
                    remoteViews.setImageViewBitmap(
                        R.id.image_cat_7_maomi1,
                        BitmapLoader.loadScaled(this, catFilePath, 0.7f)
                    )
                }
            }
        }
        // getAppWidgetIds returns an empty array when no WidgetLarge is placed, and then the
        // update below changes nothing.
        val appWidgetManager = AppWidgetManager.getInstance(this)


        // A partial update merges the same frame into every placed WidgetLarge instance.
        appWidgetManager.partiallyUpdateAppWidget(
            appWidgetManager.getAppWidgetIds(componentName),
            remoteViews
        )
    }

    /**
     * Restarts the 300 ms frame loop only when all four hold: the agreement preference is true,
     * itKitty is set, the sdcard preference is non-empty and frames exist. If any check fails, a
     * timer already running is left as it is.
     */
    private fun updateCatAnimByTimer() {


        //开启定时器播放猫猫动画

        val isDesktopAdd =
            SpUtils.getBoolean("agreement", false) && itKitty != null

        val sdcard =
            SpUtils.getString("sdcard", "")

        if (isDesktopAdd && !sdcard.isEmpty() && listPathFile.isNotEmpty()) {
            try {
                // Cancelling first stops the previous task, so two loops never write frames at the
                // same time. Each call therefore restarts the sequence with the counter at 0.
                if (this.mTimer != null) {
                    this.mTimer!!.cancel()
                }
                this.mTimer = null
                this.mTimer = Timer()
                val timerTask: TimerTask = object : TimerTask() {
                    // Frame counter private to this task. It only grows, and the modulo below
                    // wraps it into the list's range.
                    var sum: Int = 0

                    override fun run() {
                        // catState may have emptied listPathFile on the other timer thread.
                        // Returning here avoids taking a modulo by zero on that tick.
                        if (listPathFile.isEmpty())
                            return
                        try {
                            // The counter is incremented before use, so the first frame drawn is
                            // index 1. With 8 frames the ticks show 1, 2, up to 7, then 0, then 1
                            // again.
                            sum++
                            updateCatAnim(this@WidgetServiceLarge, sum % listPathFile.size)
                        } catch (e: Exception) {
                            // Any failure, such as an index beyond listMipmap or a list replaced
                            // mid-tick, resets the count, so the next tick draws index 1.
                            sum = 0
                        }
                    }
                }
                // The first frame is drawn at once, then one every 300 ms, about 3.3 frames per
                // second. schedule uses a fixed delay, so a slow decode stretches the gap instead
                // of bunching frames together.
                mTimer!!.schedule(timerTask, 0, 300)
            } catch (e: Exception) {
            }
        }


    }

    /**
     * Redraws the whole widget with updateAppWidget. Every call starts from a fresh RemoteViews,
     * so views not set here fall back to their layout state, including the image last written by
     * updateCatAnim until the next frame tick. The method hides all scene containers and attaches
     * clickPendingIntent to the tappable views. It then picks one of three states from the
     * agreement preference and itKitty.
     */
    private fun updateStaticView(context: Context) {
        // actionName is read again here, rather than relying on catState, so a changed action
        // takes effect on this redraw.
        actionName = SpUtils.getString("actionName", "zou_lu_dai_ji")

        val remoteViews = RemoteViews(context.packageName, R.layout.widget_large)

        val componentName = ComponentName(this, WidgetLarge::class.java)
        // Hiding every container first means the branch below alone decides visibility. At most
        // one scene container ends up shown.
        remoteViews.setViewVisibility(R.id.fl_normal, View.INVISIBLE)
        remoteViews.setViewVisibility(R.id.fl_normal_maomi1, View.INVISIBLE)
        remoteViews.setViewVisibility(R.id.fl_normal_8, View.INVISIBLE)
        remoteViews.setViewVisibility(R.id.fl_normal_9, View.INVISIBLE)
        remoteViews.setViewVisibility(R.id.fl_normal_7_10000, View.INVISIBLE)
        remoteViews.setViewVisibility(R.id.fl_normal_7_10001, View.INVISIBLE)
        remoteViews.setViewVisibility(R.id.fl_normal_7_10002, View.INVISIBLE)
        remoteViews.setViewVisibility(R.id.fl_normal_7_10003, View.INVISIBLE)

        remoteViews.setViewVisibility(R.id.fl_normal_cat_10, View.INVISIBLE)
        remoteViews.setViewVisibility(R.id.fl_normal_10, View.INVISIBLE)

        remoteViews.setViewVisibility(R.id.fl_normal_14, View.INVISIBLE)
        remoteViews.setViewVisibility(R.id.fl_normal_15, View.INVISIBLE)
        remoteViews.setViewVisibility(R.id.fl_normal_16, View.INVISIBLE)
        remoteViews.setViewVisibility(R.id.fl_normal_17, View.INVISIBLE)
        remoteViews.setViewVisibility(R.id.fl_normal_18, View.INVISIBLE)
        remoteViews.setViewVisibility(R.id.fl_normal_19, View.INVISIBLE)
        remoteViews.setViewVisibility(R.id.fl_normal_20, View.INVISIBLE)
        remoteViews.setViewVisibility(R.id.lv_changjing_1, View.INVISIBLE)
        remoteViews.setViewVisibility(R.id.lv_changjing_2, View.INVISIBLE)
        remoteViews.setViewVisibility(R.id.lv_changjing_3, View.INVISIBLE)
        remoteViews.setViewVisibility(R.id.lv_changjing_4, View.INVISIBLE)
        remoteViews.setViewVisibility(R.id.lv_changjing_7, View.INVISIBLE)

        remoteViews.setViewVisibility(R.id.layout_go_out, View.INVISIBLE)

        //图片背景
        remoteViews.setViewVisibility(R.id.imaeg_widget_fg, View.INVISIBLE)
        remoteViews.setViewVisibility(R.id.lv_changjing_14, View.INVISIBLE)
        remoteViews.setViewVisibility(R.id.lv_changjing_16, View.INVISIBLE)
        remoteViews.setViewVisibility(R.id.lv_changjing_17, View.INVISIBLE)
        remoteViews.setViewVisibility(R.id.lv_changjing_19, View.INVISIBLE)
        remoteViews.setViewVisibility(R.id.fl_normal_10, View.INVISIBLE)

        // Every tappable area of every scene gets the same intent, which opens AppActivity with
        // isFromComponent set.
        remoteViews.setOnClickPendingIntent(
            R.id.lv_changjing_1,
            this@WidgetServiceLarge.clickPendingIntent
        )
        remoteViews.setOnClickPendingIntent(
            R.id.lv_changjing_2,
            this@WidgetServiceLarge.clickPendingIntent
        )
        remoteViews.setOnClickPendingIntent(
            R.id.lv_changjing_3,
            this@WidgetServiceLarge.clickPendingIntent
        )
        remoteViews.setOnClickPendingIntent(
            R.id.lv_changjing_4,
            this@WidgetServiceLarge.clickPendingIntent
        )
        remoteViews.setOnClickPendingIntent(
            R.id.layout_go_out,
            this@WidgetServiceLarge.clickPendingIntent
        )
        remoteViews.setOnClickPendingIntent(
            R.id.image_cat,
            this@WidgetServiceLarge.clickPendingIntent
        )
        remoteViews.setOnClickPendingIntent(
            R.id.fl_normal_7_10000,
            this@WidgetServiceLarge.clickPendingIntent
        )
        remoteViews.setOnClickPendingIntent(
            R.id.fl_normal_7_10001,
            this@WidgetServiceLarge.clickPendingIntent
        )
        remoteViews.setOnClickPendingIntent(
            R.id.fl_normal_7_10002,
            this@WidgetServiceLarge.clickPendingIntent
        )
        remoteViews.setOnClickPendingIntent(
            R.id.fl_normal_7_10003,
            this@WidgetServiceLarge.clickPendingIntent
        )
        remoteViews.setOnClickPendingIntent(
            R.id.lv_changjing_7,
            this@WidgetServiceLarge.clickPendingIntent
        )
        remoteViews.setOnClickPendingIntent(
            R.id.fl_normal_10,
            this@WidgetServiceLarge.clickPendingIntent
        )
        remoteViews.setOnClickPendingIntent(
            R.id.fl_normal_cat_10,
            this@WidgetServiceLarge.clickPendingIntent
        )

        remoteViews.setOnClickPendingIntent(
            R.id.lv_changjing_14,
            this@WidgetServiceLarge.clickPendingIntent
        )
        remoteViews.setOnClickPendingIntent(
            R.id.lv_changjing_16,
            this@WidgetServiceLarge.clickPendingIntent
        )
        remoteViews.setOnClickPendingIntent(
            R.id.lv_changjing_17,
            this@WidgetServiceLarge.clickPendingIntent
        )
        remoteViews.setOnClickPendingIntent(
            R.id.lv_changjing_19,
            this@WidgetServiceLarge.clickPendingIntent
        )

        // With the agreement preference false, the background and the layout's deauthorization
        // image show. With agreement but no record, the same views show with the login icon. Only
        // when both are present is the scene drawn.
        val isDesktopAdd =
            SpUtils.getBoolean("agreement", false)
        if (!isDesktopAdd) {
            remoteViews.setViewVisibility(R.id.image_widget_bg, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.image_deauthorization, View.VISIBLE)
        } else if (itKitty == null) {
            remoteViews.setViewVisibility(R.id.image_widget_bg, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.image_deauthorization, View.VISIBLE)

            remoteViews.setImageViewResource(R.id.image_deauthorization, R.mipmap.icon_widget_login)
        } else {
            // In the scene state the foreground, age text and value tab are shown, and the two
            // prompt views are hidden.
            remoteViews.setViewVisibility(R.id.imaeg_widget_fg, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.ageText, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.valueTab, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.image_widget_bg, View.INVISIBLE)
            remoteViews.setViewVisibility(R.id.image_deauthorization, View.INVISIBLE)

            // Each fraction becomes a truncated whole number. For example, 0.8 gives "80" and
            // 0.456 gives "45".
            remoteViews.setTextViewText(
                R.id.text_bathe_small,
                (cleanPercentage * 100).toInt().toString()
            )
            remoteViews.setTextViewText(
                R.id.text_mood_small,
                (moodPercentage * 100).toInt().toString()
            )
            remoteViews.setTextViewText(
                R.id.text_food_small,
                (foodPercentage * 100).toInt().toString()
            )
            remoteViews.setTextViewText(
                R.id.text_water_small,
                (waterPercentage * 100).toInt().toString()
            )
            val userAge = context.resources.getString(R.string.user_age)

            // The age line is the label, a colon and a line break, then the day count from
            // DateUtils.getOldContrastNew, then the text_day suffix.
            remoteViews.setTextViewText(
                R.id.ageText,
                userAge + ": " + "\n" + DateUtils.getOldContrastNew(age) + context.resources.getString(
                    R.string.text_day
                )
            )

            // When the homeTime check holds, the scene key is forced to "4". It stays "4" in the
            // field, which updateCatAnim also reads, until catState reloads widgetBgNum on the
            // next cycle.
            if (DateUtils.getDateLong(homeTime ?: "0")) {
                widgetBgNum = "4"
            }
            // A home cat takes precedence over widgetBgNum, and only the travel containers show.
            // The background is picked by mapId: 1 to 5 each have their own icon, and any other
            // value, null included, gets icon_mapid_0.
            var isHome = itKitty?.catGoOutInfo?.isHome == true
            if (isHome) {
                val iconId: Int = when (itKitty?.mapId) {
                    1 -> R.mipmap.icon_mapid_1
                    2 -> R.mipmap.icon_mapid_2
                    3 -> R.mipmap.icon_mapid_3
                    4 -> R.mipmap.icon_mapid_4
                    5 -> R.mipmap.icon_mapid_5
                    else -> R.mipmap.icon_mapid_0
                }
                // 根据地图 ID 设置地图背景
                remoteViews.setViewVisibility(R.id.fl_normal_10, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.fl_normal_cat_10, View.VISIBLE)
                remoteViews.setImageViewResource(R.id.image_travel_bg, iconId)
            } else {
                // Each key shows its cat container and its scene layer, then fills the furniture,
                // wall and floor images at scale 0.6. The key pairs and groups 3 and 8; 4, 5 and
                // 9; 14 and 15; 17 and 18; and 19 and 20 share a scene layer and differ in
                // container and a few images.
                when (widgetBgNum) {
                    "1" -> {
                        // The maowo1 actions place the cat in fl_normal_maomi1 instead of
                        // fl_normal; updateCatAnim writes frames into both views.
                        if (actionName == "maowo1" || actionName == "maowo1_loop") {
                            remoteViews.setViewVisibility(R.id.fl_normal_maomi1, View.VISIBLE)
                        } else {
                            remoteViews.setViewVisibility(R.id.fl_normal, View.VISIBLE)
                        }
                        remoteViews.setViewVisibility(R.id.lv_changjing_1, View.VISIBLE)
                        // The bowl is drawn full only when foodState is exactly "1"; null and
                        // every other value draw it empty. waterState follows the same rule below.
                        if (foodState == "1") {
                            remoteViews.setImageViewBitmap(
                                R.id.image_fan_pen, BitmapLoader.loadScaled(
                                    this@WidgetServiceLarge,
                                    WidgetThemeBean.foodBowlFull, 0.6f
                                )
                            )
                        } else {
                            remoteViews.setImageViewBitmap(
                                R.id.image_fan_pen, BitmapLoader.loadScaled(
                                    this@WidgetServiceLarge,
                                    WidgetThemeBean.foodBowlEmpty,
                                    0.6f
                                )
                            )
                        }

                        if (waterState == "1") {
                            remoteViews.setImageViewBitmap(
                                R.id.image_shui_pen,
                                BitmapLoader.loadScaled(
                                    this@WidgetServiceLarge,
                                    WidgetThemeBean.waterBowlFull,
                                    0.6f
                                )
                            );
                        } else {
                            remoteViews.setImageViewBitmap(
                                R.id.image_shui_pen,
                                BitmapLoader.loadScaled(
                                    this@WidgetServiceLarge,
                                    WidgetThemeBean.waterBowlEmpty,
                                    0.6f
                                )
                            );
                        }
                        remoteViews.setImageViewBitmap(
                            R.id.zhuozi_1,
                            BitmapLoader.loadScaled(
                                this@WidgetServiceLarge,
                                WidgetThemeBean.tvDesk,
                                0.6f
                            )
                        );

                        remoteViews.setImageViewBitmap(
                            R.id.img_maowo_ditan,
                            BitmapLoader.loadScaled(
                                this@WidgetServiceLarge,
                                WidgetThemeBean.catNestCarpet,
                                0.6f
                            )
                        );

                        remoteViews.setImageViewBitmap(
                            R.id.image_maowo,
                            BitmapLoader.loadScaled(
                                this@WidgetServiceLarge,
                                WidgetThemeBean.catNest,
                                0.6f
                            )
                        );

                        remoteViews.setImageViewBitmap(
                            R.id.img_qiang_1,
                            BitmapLoader.loadScaled(
                                this@WidgetServiceLarge,
                                WidgetThemeBean.wallDay,
                                0.6f
                            )
                        );


                        remoteViews.setImageViewBitmap(
                            R.id.img_di_1,
                            BitmapLoader.loadScaled(
                                this@WidgetServiceLarge,
                                WidgetThemeBean.floorDay,
                                0.6f
                            )
                        );
                    }

                    "2" -> {
                        // Scene 2 draws the sofa and litter box. The poop count decides how many
                        // of maoshi_1 to maoshi_3 appear, filled from the first.
                        remoteViews.setViewVisibility(R.id.fl_normal, View.VISIBLE)
                        remoteViews.setViewVisibility(R.id.lv_changjing_2, View.VISIBLE)

                        remoteViews.setImageViewBitmap(
                            R.id.img_shafa_ditan,
                            BitmapLoader.loadScaled(
                                this@WidgetServiceLarge,
                                WidgetThemeBean.softCarpet,
                                0.6f
                            )
                        );
                        remoteViews.setImageViewBitmap(
                            R.id.iamge_maoshipen,
                            BitmapLoader.loadScaled(
                                this@WidgetServiceLarge,
                                WidgetThemeBean.litterBox,
                                0.6f
                            )
                        );

                        remoteViews.setImageViewBitmap(
                            R.id.image_shafa,
                            BitmapLoader.loadScaled(
                                this@WidgetServiceLarge,
                                WidgetThemeBean.soft,
                                0.6f
                            )
                        );

                        // For example, a count of 2 shows maoshi_1 and maoshi_2 and hides
                        // maoshi_3. A count outside 0 to 3 matches no case and leaves all three as
                        // the layout declares.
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
                        remoteViews.setImageViewBitmap(
                            R.id.img_qiang_2,
                            BitmapLoader.loadScaled(
                                this@WidgetServiceLarge,
                                WidgetThemeBean.wallDay,
                                0.6f
                            )
                        );

                        remoteViews.setImageViewResource(
                            R.id.img_louti,
                            R.mipmap.stairs
                        );
                        remoteViews.setImageViewBitmap(
                            R.id.img_di_2,
                            BitmapLoader.loadScaled(
                                this@WidgetServiceLarge,
                                WidgetThemeBean.floorDay,
                                0.6f
                            )
                        );

                    }

                    "3" -> {
                        // Scenes 3 and 8 share lv_changjing_3 and its desk, wall and floor images;
                        // only the cat container differs.
                        remoteViews.setViewVisibility(R.id.fl_normal, View.VISIBLE)
                        remoteViews.setViewVisibility(R.id.lv_changjing_3, View.VISIBLE)

                        remoteViews.setImageViewBitmap(
                            R.id.zhuozi_3,
                            BitmapLoader.loadScaled(
                                this@WidgetServiceLarge,
                                WidgetThemeBean.tvDesk,
                                0.6f
                            )
                        );

                        remoteViews.setImageViewBitmap(
                            R.id.img_qiang_3,
                            BitmapLoader.loadScaled(
                                this@WidgetServiceLarge,
                                WidgetThemeBean.wallDay_3_4,
                                0.6f
                            )
                        );

                        remoteViews.setImageViewBitmap(
                            R.id.img_di_3,
                            BitmapLoader.loadScaled(
                                this@WidgetServiceLarge,
                                WidgetThemeBean.floorDay_3_4,
                                0.6f
                            )
                        );
                    }

                    "4" -> {
                        // Scenes 4, 5 and 9 share lv_changjing_4. Scene 4 draws the window open, 5
                        // draws it closed, and 9 follows itKitty.isOpenWindow.
                        remoteViews.setViewVisibility(R.id.fl_normal, View.VISIBLE)
                        remoteViews.setViewVisibility(R.id.lv_changjing_4, View.VISIBLE)

                        remoteViews.setImageViewBitmap(
                            R.id.img_window_4,
                            BitmapLoader.loadScaled(
                                this@WidgetServiceLarge,
                                WidgetThemeBean.windowOpen,
                                0.6f
                            )
                        );

                        // When DateUtils.timeInterval() returns true, the night picture goes
                        // behind the window; when it returns false, the day picture does.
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

                        // This is the same check that forced scene 4 above, so it holds whenever
                        // that forcing happened. The cat, its status and fly views hide, and the
                        // out-playing panel shows instead.
                        if (DateUtils.getDateLong(homeTime ?: "0")) {
                            remoteViews.setViewVisibility(R.id.image_cat, View.INVISIBLE)
                            remoteViews.setViewVisibility(R.id.image_status, View.INVISIBLE)
                            remoteViews.setViewVisibility(R.id.fly1, View.INVISIBLE)
                            remoteViews.setViewVisibility(R.id.fly2, View.INVISIBLE)
                            remoteViews.setViewVisibility(R.id.layout_go_out, View.VISIBLE)

                            // The panel text is cat_out_play, then the time from
                            // DateUtils.getDateFromTimeMillis, then text_be_home. homeTime must
                            // parse with toLong here, or a NumberFormatException is thrown.
                            remoteViews.setTextViewText(
                                R.id.text_home_time,
                                context.resources.getString(R.string.cat_out_play) + DateUtils
                                    .getDateFromTimeMillis(
                                        homeTime?.toLong()
                                            ?: 0
                                    ) + context.resources.getString(R.string.text_be_home)
                            )
                        }
                        remoteViews.setImageViewBitmap(
                            R.id.img_qiang_4,
                            BitmapLoader.loadScaled(
                                this@WidgetServiceLarge,
                                WidgetThemeBean.wallDay_3_4,
                                0.6f
                            )
                        );
                        remoteViews.setImageViewBitmap(
                            R.id.img_di_4,
                            BitmapLoader.loadScaled(
                                this@WidgetServiceLarge,
                                WidgetThemeBean.floorDay_3_4,
                                0.6f
                            )
                        );
                    }

                    "5" -> {
                        remoteViews.setViewVisibility(R.id.fl_normal, View.VISIBLE)
                        remoteViews.setViewVisibility(R.id.lv_changjing_4, View.VISIBLE)

                        remoteViews.setImageViewBitmap(
                            R.id.img_window_4,
                            BitmapLoader.loadScaled(
                                this@WidgetServiceLarge,
                                WidgetThemeBean.windowClose,
                                0.6f
                            )
                        );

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
                            BitmapLoader.loadScaled(
                                this@WidgetServiceLarge,
                                WidgetThemeBean.wallDay_3_4,
                                0.6f
                            )
                        );
                        remoteViews.setImageViewBitmap(
                            R.id.img_di_4,
                            BitmapLoader.loadScaled(
                                this@WidgetServiceLarge,
                                WidgetThemeBean.floorDay_3_4,
                                0.6f
                            )
                        );
                    }

                    "7" -> {
                        // Scene 7 picks its cat container by fitmentID. Any other id shows the
                        // scene layer without a cat container, matching updateCatAnim, which then
                        // sets no frame.
                        when (itKitty?.fitmentID) {
                            "10000" -> {
                                remoteViews.setViewVisibility(
                                    R.id.fl_normal_7_10000,
                                    View.VISIBLE
                                )
                            }

                            "10001" -> {
                                remoteViews.setViewVisibility(
                                    R.id.fl_normal_7_10001,
                                    View.VISIBLE
                                )
                            }

                            "10002" -> {
                                remoteViews.setViewVisibility(
                                    R.id.fl_normal_7_10002,
                                    View.VISIBLE
                                )
                            }

                            "10003" -> {
                                remoteViews.setViewVisibility(
                                    R.id.fl_normal_7_10003,
                                    View.VISIBLE
                                )
                            }
                        }

                        remoteViews.setViewVisibility(
                            R.id.lv_changjing_7,
                            View.VISIBLE
                        )
                        remoteViews.setImageViewBitmap(
                            R.id.image_cat_rack,
                            BitmapLoader.loadScaled(
                                this@WidgetServiceLarge,
                                WidgetThemeBean.catRack,
                                0.6f
                            )
                        );

                        remoteViews.setImageViewBitmap(
                            R.id.img_qiang_7,
                            BitmapLoader.loadScaled(
                                this@WidgetServiceLarge,
                                WidgetThemeBean.wallDay_3_4,
                                0.6f
                            )
                        );

                        remoteViews.setImageViewBitmap(
                            R.id.img_di_7,
                            BitmapLoader.loadScaled(
                                this@WidgetServiceLarge,
                                WidgetThemeBean.floorDay_3_4,
                                0.6f
                            )
                        );
                    }

                    "8" -> {
                        remoteViews.setViewVisibility(R.id.fl_normal_8, View.VISIBLE)
                        remoteViews.setViewVisibility(R.id.lv_changjing_3, View.VISIBLE)
                        remoteViews.setImageViewBitmap(
                            R.id.zhuozi_3,
                            BitmapLoader.loadScaled(
                                this@WidgetServiceLarge,
                                WidgetThemeBean.tvDesk,
                                0.6f
                            )
                        );

                        remoteViews.setImageViewBitmap(
                            R.id.img_qiang_3,
                            BitmapLoader.loadScaled(
                                this@WidgetServiceLarge,
                                WidgetThemeBean.wallDay_3_4,
                                0.6f
                            )
                        );

                        remoteViews.setImageViewBitmap(
                            R.id.img_di_3,
                            BitmapLoader.loadScaled(
                                this@WidgetServiceLarge,
                                WidgetThemeBean.floorDay_3_4,
                                0.6f
                            )
                        );
                    }

                    "9" -> {
                        remoteViews.setViewVisibility(R.id.fl_normal_9, View.VISIBLE)
                        remoteViews.setViewVisibility(R.id.lv_changjing_4, View.VISIBLE)
                        // A null record or a null flag counts as a closed window.
                        val windowOpen = itKitty?.isOpenWindow == true

                        remoteViews.setImageViewBitmap(
                            R.id.img_window_4,
                            BitmapLoader.loadScaled(
                                this@WidgetServiceLarge,
                                if (windowOpen) WidgetThemeBean.windowOpen else WidgetThemeBean.windowClose,
                                0.6f
                            )
                        );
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
                            BitmapLoader.loadScaled(
                                this@WidgetServiceLarge,
                                WidgetThemeBean.wallDay_3_4,
                                0.6f
                            )
                        );
                        remoteViews.setImageViewBitmap(
                            R.id.img_di_4,
                            BitmapLoader.loadScaled(
                                this@WidgetServiceLarge,
                                WidgetThemeBean.floorDay_3_4,
                                0.6f
                            )
                        );
                    }

                    "14" -> {
                        // Scenes 14 and 15 share lv_changjing_14 and its bowls, wall and floor.
                        // Scene 14 shows the fish tank.
                        remoteViews.setViewVisibility(R.id.fl_normal_14, View.VISIBLE)
                        remoteViews.setViewVisibility(R.id.lv_changjing_14, View.VISIBLE)
                        remoteViews.setViewVisibility(R.id.image_fishtank, View.VISIBLE)

                        // The bowl is drawn empty only when foodState is exactly "0"; null and
                        // every other value draw it full. This is the reverse default of scene 1.
                        remoteViews.setImageViewBitmap(
                            R.id.image_fan_pen_14,
                            BitmapLoader.loadScaled(
                                this@WidgetServiceLarge,
                                if (foodState == "0") WidgetThemeBean.foodBowlEmpty else WidgetThemeBean.foodBowlFull,
                                0.6f
                            )
                        );

                        remoteViews.setImageViewBitmap(
                            R.id.image_shui_pen_14,
                            BitmapLoader.loadScaled(
                                this@WidgetServiceLarge,
                                if (waterState == "0") WidgetThemeBean.waterBowlEmpty else WidgetThemeBean.waterBowlFull,
                                0.6f
                            )
                        );

                        remoteViews.setImageViewBitmap(
                            R.id.img_qiang_14,
                            BitmapLoader.loadScaled(
                                this@WidgetServiceLarge,
                                WidgetThemeBean.wall_day_two,
                                0.6f
                            )
                        );

                        remoteViews.setImageViewBitmap(
                            R.id.img_di_14,
                            BitmapLoader.loadScaled(
                                this@WidgetServiceLarge,
                                WidgetThemeBean.floor_day_3_4_two,
                                0.6f
                            )
                        );

                        remoteViews.setImageViewBitmap(
                            R.id.image_fishtank,
                            BitmapLoader.loadScaled(
                                this@WidgetServiceLarge,
                                WidgetThemeBean.fishtank,
                                0.6f
                            )
                        );
                        remoteViews.setImageViewBitmap(
                            R.id.image_fish_tank_carpet,
                            BitmapLoader.loadScaled(
                                this@WidgetServiceLarge,
                                WidgetThemeBean.fish_tank_carpet,
                                0.6f
                            )
                        );

                    }

                    "15" -> {
                        remoteViews.setViewVisibility(R.id.fl_normal_15, View.VISIBLE)
                        remoteViews.setViewVisibility(R.id.lv_changjing_14, View.VISIBLE)
                        // Scene 15 hides the fish tank, though its bitmap is still loaded below.
                        remoteViews.setViewVisibility(R.id.image_fishtank, View.INVISIBLE)

                        remoteViews.setImageViewBitmap(
                            R.id.image_fan_pen_14,
                            BitmapLoader.loadScaled(
                                this@WidgetServiceLarge,
                                if (foodState == "0") WidgetThemeBean.foodBowlEmpty else WidgetThemeBean.foodBowlFull,
                                0.6f
                            )
                        );

                        remoteViews.setImageViewBitmap(
                            R.id.image_shui_pen_14,
                            BitmapLoader.loadScaled(
                                this@WidgetServiceLarge,
                                if (waterState == "0") WidgetThemeBean.waterBowlEmpty else WidgetThemeBean.waterBowlFull,
                                0.6f
                            )
                        );

                        remoteViews.setImageViewBitmap(
                            R.id.img_qiang_14,
                            BitmapLoader.loadScaled(
                                this@WidgetServiceLarge,
                                WidgetThemeBean.wall_day_two,
                                0.6f
                            )
                        );

                        remoteViews.setImageViewBitmap(
                            R.id.img_di_14,
                            BitmapLoader.loadScaled(
                                this@WidgetServiceLarge,
                                WidgetThemeBean.floor_day_3_4_two,
                                0.6f
                            )
                        );

                        remoteViews.setImageViewBitmap(
                            R.id.image_fishtank,
                            BitmapLoader.loadScaled(
                                this@WidgetServiceLarge,
                                WidgetThemeBean.fishtank,
                                0.6f
                            )
                        );
                        remoteViews.setImageViewBitmap(
                            R.id.image_fish_tank_carpet,
                            BitmapLoader.loadScaled(
                                this@WidgetServiceLarge,
                                WidgetThemeBean.fish_tank_carpet,
                                0.6f
                            )
                        );

                    }

                    "16" -> {
                        // Scene 16 draws its wall, curtain and floor, plus a window picture that
                        // depends on DateUtils.timeInterval().
                        remoteViews.setViewVisibility(R.id.fl_normal_16, View.VISIBLE)
                        remoteViews.setViewVisibility(R.id.lv_changjing_16, View.VISIBLE)

                        remoteViews.setImageViewBitmap(
                            R.id.img_qiang_16,
                            BitmapLoader.loadScaled(
                                this@WidgetServiceLarge,
                                WidgetThemeBean.wall_day_two,
                                0.6f
                            )
                        );


                        remoteViews.setImageViewBitmap(
                            R.id.img_chuanghu_16,
                            BitmapLoader.loadScaled(
                                this@WidgetServiceLarge,
                                WidgetThemeBean.curtain,
                                0.6f
                            )
                        );

                        remoteViews.setImageViewBitmap(
                            R.id.img_di_16,
                            BitmapLoader.loadScaled(
                                this@WidgetServiceLarge,
                                WidgetThemeBean.floor_day_two,
                                0.6f
                            )
                        );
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

                    "17" -> {
                        // Scenes 17 and 18 share lv_changjing_17 with its bed carpet, wall, floor
                        // and running image.
                        remoteViews.setViewVisibility(R.id.fl_normal_17, View.VISIBLE)
                        remoteViews.setViewVisibility(R.id.lv_changjing_17, View.VISIBLE)
                        remoteViews.setViewVisibility(R.id.lv_changjing_17, View.VISIBLE)

                        remoteViews.setImageViewBitmap(
                            R.id.image_bed_carpet_17,
                            BitmapLoader.loadScaled(
                                this@WidgetServiceLarge,
                                WidgetThemeBean.bed_carpet,
                                0.6f
                            )
                        );

                        remoteViews.setImageViewBitmap(
                            R.id.img_qiang_17,
                            BitmapLoader.loadScaled(
                                this@WidgetServiceLarge,
                                WidgetThemeBean.wall_day_3_4_two,
                                0.6f
                            )
                        );

                        remoteViews.setImageViewBitmap(
                            R.id.img_di_17,
                            BitmapLoader.loadScaled(
                                this@WidgetServiceLarge,
                                WidgetThemeBean.floor_day_3_4_two,
                                0.6f
                            )
                        );

                        remoteViews.setImageViewBitmap(
                            R.id.image_runing,
                            BitmapLoader.loadScaled(
                                this@WidgetServiceLarge,
                                WidgetThemeBean.running,
                                0.6f
                            )
                        );
                    }

                    "18" -> {
                        remoteViews.setViewVisibility(R.id.fl_normal_18, View.VISIBLE)
                        // Scene 18 differs from 17 in its container and in also drawing the bed.
                        remoteViews.setViewVisibility(R.id.lv_changjing_17, View.VISIBLE)

                        remoteViews.setImageViewBitmap(
                            R.id.image_bed_carpet_17,
                            BitmapLoader.loadScaled(
                                this@WidgetServiceLarge,
                                WidgetThemeBean.bed_carpet,
                                0.6f
                            )
                        );
                        remoteViews.setImageViewBitmap(
                            R.id.image_bed_17,
                            BitmapLoader.loadScaled(
                                this@WidgetServiceLarge,
                                WidgetThemeBean.bed,
                                0.6f
                            )
                        );

                        remoteViews.setImageViewBitmap(
                            R.id.img_qiang_17,
                            BitmapLoader.loadScaled(
                                this@WidgetServiceLarge,
                                WidgetThemeBean.wall_day_3_4_two,
                                0.6f
                            )
                        );

                        remoteViews.setImageViewBitmap(
                            R.id.img_di_17,
                            BitmapLoader.loadScaled(
                                this@WidgetServiceLarge,
                                WidgetThemeBean.floor_day_3_4_two,
                                0.6f
                            )
                        );
                        remoteViews.setImageViewBitmap(
                            R.id.image_runing,
                            BitmapLoader.loadScaled(
                                this@WidgetServiceLarge,
                                WidgetThemeBean.running,
                                0.6f
                            )
                        );
                    }

                    "19" -> {
                        // Scenes 19 and 20 share lv_changjing_19, the bed, the litter box and the
                        // maoshi_1_19 to maoshi_3_19 droppings.
                        remoteViews.setViewVisibility(R.id.fl_normal_19, View.VISIBLE)
                        remoteViews.setViewVisibility(R.id.lv_changjing_19, View.VISIBLE)

                        remoteViews.setImageViewBitmap(
                            R.id.image_bed_carpet,
                            BitmapLoader.loadScaled(
                                this@WidgetServiceLarge,
                                WidgetThemeBean.bed_carpet,
                                0.6f
                            )
                        );

                        remoteViews.setImageViewBitmap(
                            R.id.image_bed,
                            BitmapLoader.loadScaled(
                                this@WidgetServiceLarge,
                                WidgetThemeBean.bed,
                                0.6f
                            )
                        );

                        remoteViews.setImageViewBitmap(
                            R.id.img_qiang_19,
                            BitmapLoader.loadScaled(
                                this@WidgetServiceLarge,
                                WidgetThemeBean.wall_day_3_4_two,
                                0.6f
                            )
                        );

                        remoteViews.setImageViewBitmap(
                            R.id.img_di_19,
                            BitmapLoader.loadScaled(
                                this@WidgetServiceLarge,
                                WidgetThemeBean.floor_day_3_4_two,
                                0.6f
                            )
                        );
                        remoteViews.setImageViewBitmap(
                            R.id.iamge_maoshipen_19,
                            BitmapLoader.loadScaled(
                                this@WidgetServiceLarge,
                                WidgetThemeBean.litterBox,
                                0.6f
                            )
                        );

                        // This follows the same count mapping as scene 2. For example, 3 shows all
                        // three droppings and 0 hides them all.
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

                    "20" -> {
                        // Scene 20 uses the wall_day_big_two wall and the floor_day_two floor
                        // where scene 19 uses its 3_4 variants.
                        remoteViews.setViewVisibility(R.id.fl_normal_20, View.VISIBLE)
                        remoteViews.setViewVisibility(R.id.lv_changjing_19, View.VISIBLE)

                        remoteViews.setImageViewBitmap(
                            R.id.image_bed_carpet,
                            BitmapLoader.loadScaled(
                                this@WidgetServiceLarge,
                                WidgetThemeBean.bed_carpet,
                                0.6f
                            )
                        );


                        remoteViews.setImageViewBitmap(
                            R.id.img_qiang_19,
                            BitmapLoader.loadScaled(
                                this@WidgetServiceLarge,
                                WidgetThemeBean.wall_day_big_two,
                                0.6f
                            )
                        );

                        remoteViews.setImageViewBitmap(
                            R.id.img_di_19,
                            BitmapLoader.loadScaled(
                                this@WidgetServiceLarge,
                                WidgetThemeBean.floor_day_two,
                                0.6f
                            )
                        );
                        remoteViews.setImageViewBitmap(
                            R.id.iamge_maoshipen_19,
                            BitmapLoader.loadScaled(
                                this@WidgetServiceLarge,
                                WidgetThemeBean.litterBox,
                                0.6f
                            )
                        );

                        remoteViews.setImageViewBitmap(
                            R.id.image_bed,
                            BitmapLoader.loadScaled(
                                this@WidgetServiceLarge,
                                WidgetThemeBean.bed,
                                0.6f
                            )
                        );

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

            // This is the complement of the out-playing check: the go-out panel hides and
            // image_cat shows. It runs for a home cat too, since it sits after the home or scene
            // choice.
            if (!DateUtils.getDateLong(homeTime ?: "0")) {
                remoteViews.setViewVisibility(R.id.layout_go_out, View.INVISIBLE)
                remoteViews.setViewVisibility(R.id.image_cat, View.VISIBLE)

                // 按洗澡阶段显示 fly 图层：阶段 2 只显示 fly1，阶段 3 显示 fly1 和 fly2，其余全部隐藏
                if (bathDecrementStage == 2) {
                    // The fly views chosen match the cat container shown above. Stage 2 sets only
                    // fly1, so the scene's fly2 keeps its layout state. For key 7, an unknown
                    // fitmentID sets no fly view.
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
                            // The default scenes follow the same maowo1 rule as the container
                            // choice in scene 1.
                            if (actionName == "maowo1" || actionName == "maowo1_loop") {
                                remoteViews.setViewVisibility(R.id.fly1_7_maomi1, View.VISIBLE)
                            } else {
                                remoteViews.setViewVisibility(R.id.fly1, View.VISIBLE)
                            }
                        }
                    }
                } else if (bathDecrementStage == 3) {
                    // For example, scene 8 at stage 3 sets both fly1_8 and fly2_8 visible.
                    when (widgetBgNum) {
                        "7" -> {
                            when (itKitty?.fitmentID) {
                                "10000" -> {
                                    remoteViews.setViewVisibility(R.id.fly1_7_10000, View.VISIBLE)
                                    remoteViews.setViewVisibility(R.id.fly2_7_10000, View.VISIBLE)
                                }

                                "10001" -> {
                                    remoteViews.setViewVisibility(R.id.fly1_7_10001, View.VISIBLE)
                                    remoteViews.setViewVisibility(R.id.fly2_7_10001, View.VISIBLE)
                                }

                                "10002" -> {
                                    remoteViews.setViewVisibility(R.id.fly1_7_10002, View.VISIBLE)
                                    remoteViews.setViewVisibility(R.id.fly2_7_10002, View.VISIBLE)
                                }

                                "10003" -> {
                                    remoteViews.setViewVisibility(R.id.fly1_7_10003, View.VISIBLE)
                                    remoteViews.setViewVisibility(R.id.fly2_7_10003, View.VISIBLE)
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
                                remoteViews.setViewVisibility(R.id.fly1_7_maomi1, View.VISIBLE)
                                remoteViews.setViewVisibility(R.id.fly2_7_maomi1, View.VISIBLE)
                            } else {
                                remoteViews.setViewVisibility(R.id.fly1, View.VISIBLE)
                                remoteViews.setViewVisibility(R.id.fly2, View.VISIBLE)
                            }
                        }
                    }
                } else {
                    // Every fly view of every scene is hidden, whichever scene is active.
                    remoteViews.setViewVisibility(R.id.fly1_7_10000, View.INVISIBLE)
                    remoteViews.setViewVisibility(R.id.fly2_7_10000, View.INVISIBLE)
                    remoteViews.setViewVisibility(R.id.fly1_7_10001, View.INVISIBLE)
                    remoteViews.setViewVisibility(R.id.fly2_7_10001, View.INVISIBLE)
                    remoteViews.setViewVisibility(R.id.fly1_7_10002, View.INVISIBLE)
                    remoteViews.setViewVisibility(R.id.fly2_7_10002, View.INVISIBLE)
                    remoteViews.setViewVisibility(R.id.fly1_7_10003, View.INVISIBLE)
                    remoteViews.setViewVisibility(R.id.fly2_7_10003, View.INVISIBLE)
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

                // The status images of the default, 7, 8 and 9 containers are hidden whenever the
                // cat is present, on top of the scene's own layout.
                remoteViews.setViewVisibility(R.id.image_status, View.INVISIBLE)
                remoteViews.setViewVisibility(R.id.image_status_8, View.INVISIBLE)
                remoteViews.setViewVisibility(R.id.image_status_9, View.INVISIBLE)
                remoteViews.setViewVisibility(R.id.image_status_7_maomi1, View.INVISIBLE)
                remoteViews.setViewVisibility(R.id.image_status_7_10003, View.INVISIBLE)
                remoteViews.setViewVisibility(R.id.image_status_7_10002, View.INVISIBLE)
                remoteViews.setViewVisibility(R.id.image_status_7_10001, View.INVISIBLE)
                remoteViews.setViewVisibility(R.id.image_status_7_10000, View.INVISIBLE)
            }

        }

        /* 获取AppWidgetManager */
        val appWidgetManager = AppWidgetManager.getInstance(this)

        /* 更新 App Widget */
        appWidgetManager.updateAppWidget(componentName, remoteViews)
    }

    /**
     * Restarts the refresh cycle. The previous timer is cancelled first, so only one cycle runs at
     * a time. The cycle then repeats at once and every 8 × 60 × 1000 = 480000 ms, which is eight
     * minutes.
     */
    private fun updateWidgetPeriodic() {
        //开启定时器更新页面

        if (this.halfAnHourTime != null) {
            this.halfAnHourTime!!.cancel()
        }
        this.halfAnHourTime = null
        this.halfAnHourTime = Timer()

        val timerTaskTwo: TimerTask = object : TimerTask() {
            override fun run() {
                // Order matters: catState loads the fields, the frame loop restarts with the new
                // frame list, and the full redraw uses the new stats and scene key.
                catState()
                updateCatAnimByTimer()
                updateStaticView(this@WidgetServiceLarge)
            }
        }
        // A delay of 0 runs the first cycle immediately on the timer thread, so all drawing
        // happens off the main thread.
        halfAnHourTime!!.schedule(timerTaskTwo, 0, 8 * 60 * 1000)
    }

    /**
     * Reloads the scene key, action and cat record from preferences, then copies the record's
     * values into the fields the drawing methods read. Without a record, only widgetBgNum,
     * actionName and the cleared listPathFile change, and every other field keeps its previous
     * value.
     */
    fun catState() {
        widgetBgNum = SpUtils.getString("widgetBgNum", "1")
        actionName = SpUtils.getString("actionName", "zou_lu_dai_ji")
        // listPathFile is cleared before parsing, so a missing record also stops the frame loop at
        // its next tick.
        listPathFile.clear()
        // 缓存信息
        val kitStr = SpUtils.getString("kitty", "")
        // The record is parsed with the shared GsonUtils instance into a Kitty. A null result
        // skips everything below.
        val kitty: Kitty? = GsonUtils.getInstance().gson.fromJson(
            kitStr,
            Kitty::class.java
        )
        if (kitty != null) {
            itKitty = kitty

            // WidgetFunUtils.isQuarter() gates catCleanAndFat. The local val gives that call a
            // non-null Kitty. It runs before the fields are copied, so any change it makes to the
            // record shows up in them.
            if (WidgetFunUtils.isQuarter()) {
                val itKitty: Kitty = this.itKitty!!
                WidgetFunUtils.catCleanAndFat(itKitty)
            }
            // reDate must be non-null, since !! throws otherwise, and the copying below is then
            // skipped. The converted time is tested with DateUtils.isMoreThanHalfHour before
            // catEatAndDrink runs.
            if (DateUtils.isMoreThanHalfHour(DateUtils.converTime(itKitty?.reDate!!))) {
                WidgetFunUtils.catEatAndDrink(itKitty)
            }
            // The values are copied only after both WidgetFunUtils calls, so the drawn stats are
            // the adjusted ones.
            itKitty?.let {
                homeTime = it.catGoOutInfo?.homeTime
                cleanPercentage = it.currentCleanPercentage
                moodPercentage = it.currentMoodPercentage
                foodPercentage = it.currentFoodPercentage
                waterPercentage = it.currentWaterPercentage
                currentPoopsNumber = it.currentPoopsNumber
                age = it.birthDate
                statusImg =
                    it.kittyLocation.status.imageUrl

                bathDecrementStage = it.bathDecrementStage
                foodState = it.foodState
                waterState = it.waterState
                // New lists replace the old ones, so the running frame task picks them up on its
                // next tick. Its counter keeps going and wraps by the new size.
                listPathFile = WidgetFunUtils.getCatList(it)
                listMipmap = WidgetFunUtils.getCatYouliList(it)
            }
        }
    }

    /**
     * Prepares the click intent before any command arrives. The Timer created here is replaced by
     * updateCatAnimByTimer the first time its checks pass.
     */
    override fun onCreate() {
        super.onCreate()
        Log.i("dddddd", "WidgetServiceLarge:  onCreate 状态")
        mTimer = Timer()
        startActivityIntent = Intent(this, AppActivity::class.java)
        startActivityIntent.putExtra("isFromComponent", true)
        // Request code 0 with FLAG_UPDATE_CURRENT means a later creation with the same code
        // updates the extras of the existing PendingIntent. S and later also require a mutability
        // flag, here FLAG_IMMUTABLE.
        val pendingIntent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getActivity(
                    this,
                    0,
                    startActivityIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                PendingIntent.getActivity(
                    this,
                    0,
                    startActivityIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            }
        // 一个延期执行 Intent 对象。它可作为形参传递给 Notification、AppWidgetManager、AlarmManager 和其他系统服务，以执行已经指定好的 Intent。
        clickPendingIntent = pendingIntent
    }

    /**
     * Cancelling both timers stops future frames and refreshes. A task that is already running
     * finishes its current run.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (this.mTimer != null) {
            this.mTimer!!.cancel()
        }
        this.mTimer = null
        if (this.halfAnHourTime != null) {
            this.halfAnHourTime!!.cancel()
        }
        this.halfAnHourTime = null
    }


    /**
     * The API 23 requirement matches setExactAndAllowWhileIdle below.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.i("dddddd", "WidgetServiceLarge:  onStartCommand")
        // startForeground runs first, so the service is in the foreground before the timers start.
        // Every command restarts the refresh cycle, which runs one cycle at once.
        startForeground()

        updateWidgetPeriodic()

        // Books one exact wakeup alarm 30000 ms, or 30 seconds, ahead that broadcasts
        // rensaro.appwidget.action.UPDATE to this package only. The action, package and request
        // code 0 give an equal PendingIntent each time, so a new command replaces the earlier
        // alarm instead of adding another.
        val alarmManager =
            getSystemService(Context.ALARM_SERVICE) as AlarmManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // From S on, exact alarms need permission. When canScheduleExactAlarms is false no
            // alarm is booked, and only the eight-minute timer refreshes the widget.
            if (alarmManager.canScheduleExactAlarms()) {
                val intent: Intent =
                    Intent().apply { setAction("rensaro.appwidget.action.UPDATE") }
                //设置包名
                intent.setPackage(packageName)
                val pendingIntent =
                    PendingIntent.getBroadcast(
                        applicationContext,
                        0,
                        intent,
                        PendingIntent.FLAG_IMMUTABLE
                    )
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    // With RTC_WAKEUP, setExactAndAllowWhileIdle fires at the wall-clock time even
                    // in Doze and wakes the device.
                    alarmManager.setExactAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        System.currentTimeMillis() + 30000,
                        pendingIntent
                    )
                else
                    alarmManager.setExact(
                        AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 30000,
                        pendingIntent
                    )
            }
        } else {
            // Below S no permission check applies, so the same alarm is always booked.
            val intent: Intent =
                Intent().apply { setAction("rensaro.appwidget.action.UPDATE") }
            //设置包名
            intent.setPackage(packageName)
            val pendingIntent =
                PendingIntent.getBroadcast(
                    applicationContext,
                    0,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE
                )
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + 30000,
                    pendingIntent
                )
            else
                alarmManager.setExact(
                    AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 30000,
                    pendingIntent
                )

        }



        // START_STICKY asks the system to recreate the service after it is killed and call
        // onStartCommand again, possibly with a null intent. The intent parameter is not read, so
        // such a restart draws the same way.
        return START_STICKY
    }

    /**
     * Binding is not supported; the service only runs when started.
     */
    override fun onBind(intent: Intent?): IBinder? = null
}
