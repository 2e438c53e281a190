/*
 * Runs as a foreground service that keeps the WidgetMiddle home-screen widget drawn from the cat
 * state stored through SpUtils. Each start command restarts an 8-minute timer. Each tick first
 * reloads the stored Kitty in catState, then restarts a 300 ms frame timer that cycles the cat's
 * animation frames with partial widget updates, and then rebuilds the whole widget layout for the
 * chosen scene in updateStaticView. The public fields are the state these steps share: catState
 * writes them, and both the frame timer thread and the full rebuild read them, so catState has to
 * run before the other two. onCreate builds the click intent that every rebuild attaches, and
 * onDestroy cancels both timers.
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
import com.example.rensaro.ui.aty.WidgetMiddle
import com.example.rensaro.utils.BitmapLoader
import com.example.rensaro.utils.DateUtils
import com.example.rensaro.utils.GsonUtils
import com.example.rensaro.utils.SpUtils
import com.example.rensaro.utils.WidgetFunUtils
import java.io.File
import java.util.Timer
import java.util.TimerTask

/**
 * Started, never bound: work begins in onStartCommand, and onCreate has already initialised the
 * lateinit intents by then because the platform calls onCreate first.
 */
class WidgetServiceMiddle : Service() {
    /**
     * File paths of the current animation frames, replaced by catState from
     * WidgetFunUtils.getCatList and read by the frame timer thread; an empty list stops the frame
     * animation.
     */
    var listPathFile: ArrayList<String> = ArrayList()
    /**
     * Drawable resource ids used in place of the file frames while the cat is at home, read at the
     * same index as listPathFile.
     */
    var listMipmap: ArrayList<Int> = ArrayList()
    /**
     * Last Kitty parsed in catState; stays null until a parse succeeds and is not reset when a
     * later parse yields null.
     */
    var itKitty: Kitty? = null
    var files: Array<File>? = null
    var homeTime: String? = null
    var statusImg: String? = null
    /**
     * Shared by every clickable view in updateStaticView; must be set in onCreate before the first
     * rebuild, or the lateinit access throws.
     */
    lateinit var clickPendingIntent: PendingIntent
    /**
     * Opens AppActivity with the "isFromComponent" extra set to true, wrapped by
     * clickPendingIntent.
     */
    lateinit var startActivityIntent: Intent
    /**
     * Frame animation timer and its task; both are cancelled and recreated together on each
     * restart, because a cancelled java.util.Timer cannot schedule again and a TimerTask cannot be
     * scheduled twice.
     */
    private var mTimer: Timer? = null
    private var mTask: TimerTask? = null
    /**
     * Periodic refresh timer and its task, restarted on every onStartCommand and cancelled in
     * onDestroy.
     */
    private var halfAnHourTime: Timer? = null
    private var halfAnHourTask: TimerTask? = null
    /**
     * Scene key that selects which container updateStaticView shows and which image view
     * updateCatAnim draws into; the branches handle "1" to "9" and "14" to "20". Reloaded from
     * SpUtils by catState, and forced to "6" during a rebuild when DateUtils.getDateLong(homeTime)
     * is true.
     */
    var widgetBgNum = "1"
    /**
     * When this is "maowo1" or "maowo1_loop", scene "1" uses its alternate container and the
     * alternate pair of fly views.
     */
    var actionName = "zou_lu_dai_ji"
    /**
     * "0" selects the empty bowl image and any other value, null included, selects the full one;
     * waterState works the same way for the water bowl.
     */
    var foodState: String? = "0"
    var waterState: String? = "0"
    /**
     * Only the values 0 to 3 change the maoshi views in scenes "2" and "19"; other values leave
     * those views as the layout defines them.
     */
    var currentPoopsNumber: Int = 0//猫屎当前计数
    /**
     * Value 3 shows both fly views of the current scene, 2 shows only the first, and any other
     * value, null included, hides all fly views.
     */
    var bathDecrementStage: Int? = 0//阶段
    /**
     * The four percentages are fractions scaled by 100 for display; these defaults hold until
     * catState copies the Kitty's current values.
     */
    var cleanPercentage = 0.8f//洁净值
    var moodPercentage = 0.8f//心情值
    var foodPercentage = 0.7f//饭
    var waterPercentage = 0.7f//水
    /**
     * Birth date string passed to DateUtils.getOldContrastNew to build the age line.
     */
    var age: String = "0"
    /**
     * Posts the ongoing notification and promotes the service to the foreground, which a service
     * started through startForegroundService on Android O and later must do soon after starting.
     * Both branches create the same channel id and post under the same notification id, so a
     * repeated call replaces the notification rather than adding a second one. From Android Q on,
     * the platform builder and a high-importance channel are used. Below Q, NotificationCompat and
     * a low-importance channel are used.
     */
    private fun startForeground() {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val mainActivityIntent = Intent(this, AppActivity::class.java)
        // Inside this branch the SDK is at least Q, so the nested O check always holds and the
        // channel is always created here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val builder: Notification.Builder = Notification.Builder(this)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // createNotificationChannel with an id that already exists does not replace the
                // stored importance, so whichever branch first creates "meow_channel_001" on a
                // device keeps its importance.
                val notificationChannel = NotificationChannel(
                    "meow_channel_001",
                    "小组件更新", NotificationManager.IMPORTANCE_HIGH
                )
                notificationChannel.enableLights(true)
                notificationChannel.setShowBadge(true)
                notificationChannel.lockscreenVisibility =
                    Notification.VISIBILITY_PUBLIC
                notificationManager.createNotificationChannel(notificationChannel)
                builder.setChannelId("meow_channel_001")
            }

            // Android S and later require an explicit mutability flag on PendingIntent, so those
            // versions get FLAG_IMMUTABLE. Older versions get FLAG_ONE_SHOT, which lets the intent
            // be sent once.
            val mainActivityPendingIntent: PendingIntent =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PendingIntent.getActivity(
                        this,
                        123,
                        mainActivityIntent,
                        PendingIntent.FLAG_IMMUTABLE
                    )
                } else {
                    PendingIntent.getActivity(
                        this,
                        123,
                        mainActivityIntent,
                        PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_MUTABLE
                    )
                }
            builder.setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(this.resources, R.mipmap.ic_launcher))
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.app_name))
                .setWhen(System.currentTimeMillis())
                .setContentIntent(mainActivityPendingIntent)

            val notification = builder.build()
            // Makes this a foreground service tied to this notification; the same id is passed in
            // the pre-Q branch.
            startForeground(2659, notification)
        } else {
            // Below Q: on O and P a low-importance channel is created, and below O no channel
            // exists, so NotificationCompat ignores the channel id.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationChannel = NotificationChannel(
                    "meow_channel_001",
                    "小组件更新", NotificationManager.IMPORTANCE_LOW
                )
                notificationManager.createNotificationChannel(notificationChannel)
            }
            val mainActivityPendingIntent: PendingIntent =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PendingIntent.getActivity(
                        this,
                        123,
                        mainActivityIntent,
                        PendingIntent.FLAG_IMMUTABLE
                    )
                } else {
                    PendingIntent.getActivity(
                        this,
                        123,
                        mainActivityIntent,
                        PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_MUTABLE
                    )
                }
            // Unlike the Q branch, this notification uses the round launcher icon and the
            // viewing_cats string as its title, with no large icon or text.
            val builder: NotificationCompat.Builder =
                NotificationCompat.Builder(
                    this,
                    "meow_channel_001"
                )
                    .setSmallIcon(R.mipmap.ic_launcher_round)
                    .setContentTitle(this.baseContext.resources.getString(R.string.viewing_cats))
                    .setContentIntent(mainActivityPendingIntent)
            val notification = builder.build()
            startForeground(2659, notification)
        }
    }

    /**
     * Draws one animation frame by partially updating the widget. Both lists are indexed before
     * branching, so each must hold more than position entries even though only one is used; a
     * shorter list throws IndexOutOfBoundsException, which the frame task catches.
     * partiallyUpdateAppWidget merges into the views already shown, so visibility and the other
     * images come from the last full update in updateStaticView.
     */
    private fun updateCatAnim(context: Context, position: Int) {
        val path = listPathFile[position]
        val src = listMipmap[position]
        val remoteViews = RemoteViews(context.packageName, R.layout.widget_middle)
        val componentName = ComponentName(this, WidgetMiddle::class.java)
        // At home, the frame comes from a drawable resource in listMipmap and goes to the scene-10
        // cat view. Otherwise the frame file is decoded through BitmapLoader at scale 0.7 into the
        // view of the current scene.
        if (itKitty?.catGoOutInfo?.isHome == true) {
            remoteViews.setImageViewResource(R.id.image_cat_10, src)
        } else {
            when (widgetBgNum) {
                "9" -> {
                    remoteViews.setImageViewBitmap(R.id.image_cat_9, BitmapLoader.loadFrameBitmap(this, path, 0.7f))
                }

                "8" -> {
                    remoteViews.setImageViewBitmap(R.id.image_cat_8, BitmapLoader.loadFrameBitmap(this, path, 0.7f))
                }

                "7" -> {
                    // Scene "7" has one cat view per fitmentID; an unmatched or null fitmentID
                    // draws nothing.
                    when (itKitty?.fitmentID) {
                        "10000" -> {
                            remoteViews.setImageViewBitmap(R.id.image_cat_7_10000, BitmapLoader.loadFrameBitmap(this, path, 0.7f))
                        }

                        "10001" -> {
                            remoteViews.setImageViewBitmap(R.id.image_cat_7_10001, BitmapLoader.loadFrameBitmap(this, path, 0.7f))
                        }

                        "10002" -> {
                            remoteViews.setImageViewBitmap(R.id.image_cat_7_10002, BitmapLoader.loadFrameBitmap(this, path, 0.7f))
                        }

                        "10003" -> {
                            remoteViews.setImageViewBitmap(R.id.image_cat_7_10003, BitmapLoader.loadFrameBitmap(this, path, 0.7f))
                        }
                    }
                }

                "14" -> {
                    remoteViews.setImageViewBitmap(R.id.image_cat_14, BitmapLoader.loadFrameBitmap(this, path, 0.7f))
                }

                "15" -> {
                    remoteViews.setImageViewBitmap(R.id.image_cat_15, BitmapLoader.loadFrameBitmap(this, path, 0.7f))
                }
                "16" -> {
                    remoteViews.setImageViewBitmap(R.id.image_cat_16, BitmapLoader.loadFrameBitmap(this, path, 0.7f))
                }
                "17" -> {
                    remoteViews.setImageViewBitmap(R.id.image_cat_17, BitmapLoader.loadFrameBitmap(this, path, 0.7f))
                }

                "18" -> {
                    remoteViews.setImageViewBitmap(R.id.image_cat_18, BitmapLoader.loadFrameBitmap(this, path, 0.7f))
                }
                "19" -> {
                    remoteViews.setImageViewBitmap(R.id.image_cat_19, BitmapLoader.loadFrameBitmap(this, path, 0.7f))
                }
                "20" -> {
                    remoteViews.setImageViewBitmap(R.id.image_cat_20, BitmapLoader.loadFrameBitmap(this, path, 0.7f))
                }
                else -> {
                    // Scenes "1" to "6", and any key not listed, share two cat views, so the frame
                    // is decoded twice and set into both.
                    remoteViews.setImageViewBitmap(R.id.image_cat_maomi1, BitmapLoader.loadFrameBitmap(this, path, 0.7f))
                    remoteViews.setImageViewBitmap(R.id.image_cat, BitmapLoader.loadFrameBitmap(this, path, 0.7f))
                }
            }
        }

        val appWidgetManager = AppWidgetManager.getInstance(this)
        // Applies the merged change to each widget instance whose provider is WidgetMiddle; with
        // no instance placed, the id array is empty.
        appWidgetManager.partiallyUpdateAppWidget(appWidgetManager.getAppWidgetIds(componentName), remoteViews)
    }

    //定时刷新
    private fun updateCatAnimByTimer() {
        // The frame animation needs both the stored "agreement" flag and a parsed Kitty. Returning
        // early here, or failing the checks below, leaves any frame timer started on an earlier
        // tick running.
        val agreement = SpUtils.getBoolean("agreement", false) && (itKitty != null)
        val sdcard = SpUtils.getString("sdcard", "")
        if (!agreement) {
            return
        }
        // A frame timer is started only when the stored "sdcard" string is not empty and catState
        // found frames.
        if (sdcard.isNotEmpty()) {
            if (listPathFile.isNotEmpty()) {
                try {
                    // Frame counter captured by the task; each restart creates a new counter
                    // beginning at 0.
                    var sum = 0
                    // Stops the previous frame task and timer thread before building new ones, so
                    // two animations never write to the widget at the same time.
                    mTask?.cancel()
                    mTask = null
                    mTimer?.cancel()
                    mTimer = null
                    mTimer = Timer()
                    mTask = object : TimerTask() {
                        override fun run() {
                            // catState clears and replaces listPathFile on the periodic timer's
                            // thread while this task runs, so the size is checked on every tick.
                            if (listPathFile.isEmpty()) {
                                return
                            }
                            try {
                                // The counter is increased before the modulo, so the first frame
                                // shown is index 1. With 4 paths, sum runs 1, 2, 3, 4, 5, giving
                                // indexes 1, 2, 3, 0, 1.
                                sum += 1
                                val nextId = sum % listPathFile.size
                                updateCatAnim(this@WidgetServiceMiddle, nextId)
                            } catch (e: Exception) {
                                // Any failure while drawing a frame, such as an index past the end
                                // of listMipmap, resets the counter, so the next tick starts again
                                // at index 1.
                                sum = 0
                            }
                        }
                    }
                    // First run with no delay, then every 300 ms; with 4 frames one full cycle
                    // takes 1.2 s.
                    mTimer?.schedule(mTask, 0, 300)
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Rebuilds the entire widget from a fresh layout and replaces what each instance shows. It
     * hides all scene containers, binds the shared click intent, then chooses one of three states:
     * no agreement, no Kitty, or the scene display. In the scene display it sets the stats and
     * age, picks the home-map view or the scene for widgetBgNum, and then, unless the cat is away,
     * sets the fly and status views. Called only from the periodic task, after catState.
     */
    private fun updateStaticView(context: Context) {
        // Reads actionName again even though catState just stored it, so the scene "1" and fly
        // choices use the stored value even when catState found no Kitty.
        actionName = SpUtils.getString("actionName", "zou_lu_dai_ji")
        // A fresh RemoteViews holds only the changes made below, and updateAppWidget replaces the
        // whole view, so every visibility has to be set again on each rebuild. The calls below
        // hide all scene containers so that only the one chosen later ends up shown, whatever the
        // layout's own default is.
        val remoteViews = RemoteViews(context.packageName, R.layout.widget_middle)
        val componentName = ComponentName(this, WidgetMiddle::class.java)
        //隐藏所有视图
        remoteViews.setViewVisibility(R.id.fl_normal, View.INVISIBLE)
        remoteViews.setViewVisibility(R.id.fl_normal_maomi1, View.INVISIBLE)
        remoteViews.setViewVisibility(R.id.fl_normal_8, View.INVISIBLE)
        remoteViews.setViewVisibility(R.id.fl_normal_9, View.INVISIBLE)
        remoteViews.setViewVisibility(R.id.fl_normal_10, View.INVISIBLE)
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

        // The lv_changjing scene layers are hidden the same way; each scene branch below makes its
        // own layer visible again.
        remoteViews.setViewVisibility(R.id.lv_changjing_1, View.INVISIBLE)
        remoteViews.setViewVisibility(R.id.lv_changjing_1_1, View.INVISIBLE)
        remoteViews.setViewVisibility(R.id.lv_changjing_2, View.INVISIBLE)
        remoteViews.setViewVisibility(R.id.lv_changjing_3, View.INVISIBLE)
        remoteViews.setViewVisibility(R.id.lv_changjing_3_1, View.INVISIBLE)
        remoteViews.setViewVisibility(R.id.lv_changjing_4, View.INVISIBLE)
        remoteViews.setViewVisibility(R.id.lv_changjing_6, View.INVISIBLE)
        remoteViews.setViewVisibility(R.id.lv_changjing_6_1, View.INVISIBLE)
        remoteViews.setViewVisibility(R.id.lv_changjing_7, View.INVISIBLE)
        remoteViews.setViewVisibility(R.id.lv_changjing_14, View.INVISIBLE)
        remoteViews.setViewVisibility(R.id.lv_changjing_15, View.INVISIBLE)
        remoteViews.setViewVisibility(R.id.lv_changjing_16, View.INVISIBLE)
        remoteViews.setViewVisibility(R.id.lv_changjing_17, View.INVISIBLE)
        remoteViews.setViewVisibility(R.id.lv_changjing_18, View.INVISIBLE)
        remoteViews.setViewVisibility(R.id.lv_changjing_19, View.INVISIBLE)
        remoteViews.setViewVisibility(R.id.lv_changjing_20, View.INVISIBLE)
        //布局点击事件
        remoteViews.setOnClickPendingIntent(R.id.lv_changjing_1, clickPendingIntent)
        // Each clickable area of every scene gets the same intent, so a tap anywhere opens
        // AppActivity with "isFromComponent" set.
        remoteViews.setOnClickPendingIntent(R.id.lv_changjing_1_1, clickPendingIntent)
        remoteViews.setOnClickPendingIntent(R.id.lv_changjing_2, clickPendingIntent)
        remoteViews.setOnClickPendingIntent(R.id.lv_changjing_3, clickPendingIntent)
        remoteViews.setOnClickPendingIntent(R.id.lv_changjing_4, clickPendingIntent)
        remoteViews.setOnClickPendingIntent(R.id.lv_changjing_6, clickPendingIntent)
        remoteViews.setOnClickPendingIntent(R.id.image_cat, clickPendingIntent)
        remoteViews.setOnClickPendingIntent(R.id.image_cat_maomi1, clickPendingIntent)
        remoteViews.setOnClickPendingIntent(R.id.image_cat_7_10000, clickPendingIntent)
        remoteViews.setOnClickPendingIntent(R.id.image_cat_7_10001, clickPendingIntent)
        remoteViews.setOnClickPendingIntent(R.id.image_cat_7_10002, clickPendingIntent)
        remoteViews.setOnClickPendingIntent(R.id.image_cat_7_10003, clickPendingIntent)
        remoteViews.setOnClickPendingIntent(R.id.image_cat_8, clickPendingIntent)
        remoteViews.setOnClickPendingIntent(R.id.image_cat_9, clickPendingIntent)
        remoteViews.setOnClickPendingIntent(R.id.img_maowo_ditan_1, clickPendingIntent)
        remoteViews.setOnClickPendingIntent(R.id.img_di_1_1, clickPendingIntent)
        remoteViews.setOnClickPendingIntent(R.id.image_shafa, clickPendingIntent)
        remoteViews.setOnClickPendingIntent(R.id.iamge_maoshipen, clickPendingIntent)
        remoteViews.setOnClickPendingIntent(R.id.img_shafa_ditan, clickPendingIntent)
        remoteViews.setOnClickPendingIntent(R.id.img_window_4, clickPendingIntent)
        remoteViews.setOnClickPendingIntent(R.id.img_qiang_4, clickPendingIntent)
        remoteViews.setOnClickPendingIntent(R.id.img_di_4, clickPendingIntent)
        remoteViews.setOnClickPendingIntent(R.id.img_window_6, clickPendingIntent)
        remoteViews.setOnClickPendingIntent(R.id.img_window_4, clickPendingIntent)
        remoteViews.setOnClickPendingIntent(R.id.img_qiang_7, clickPendingIntent)
        remoteViews.setOnClickPendingIntent(R.id.img_di_7, clickPendingIntent)

        remoteViews.setOnClickPendingIntent(R.id.img_qiang_3_1, clickPendingIntent)
        remoteViews.setOnClickPendingIntent(R.id.img_di_3_1, clickPendingIntent)
        remoteViews.setOnClickPendingIntent(R.id.img_qiang_6_1, clickPendingIntent)
        remoteViews.setOnClickPendingIntent(R.id.fl_normal_10, clickPendingIntent)
        remoteViews.setOnClickPendingIntent(R.id.fl_normal_cat_10, clickPendingIntent)
        remoteViews.setOnClickPendingIntent(R.id.lv_changjing_14, clickPendingIntent)
        remoteViews.setOnClickPendingIntent(R.id.lv_changjing_15, clickPendingIntent)
        remoteViews.setOnClickPendingIntent(R.id.lv_changjing_16, clickPendingIntent)
        remoteViews.setOnClickPendingIntent(R.id.lv_changjing_17, clickPendingIntent)
        remoteViews.setOnClickPendingIntent(R.id.lv_changjing_18, clickPendingIntent)
        remoteViews.setOnClickPendingIntent(R.id.lv_changjing_19, clickPendingIntent)
        remoteViews.setOnClickPendingIntent(R.id.lv_changjing_20, clickPendingIntent)

        // Widget 状态显示
        val agreement = SpUtils.getBoolean("agreement", false)
        // Without the stored agreement flag, only the background and the deauthorization image are
        // shown, and the image keeps its layout source.
        if (!agreement) {
            remoteViews.setViewVisibility(R.id.image_widget_bg, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.image_deauthorization, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.imaeg_widget_fg, View.INVISIBLE)
        } else if (itKitty == null) {
            remoteViews.setViewVisibility(R.id.image_widget_bg, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.image_deauthorization, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.imaeg_widget_fg, View.INVISIBLE)
            remoteViews.setImageViewResource(R.id.image_deauthorization, R.mipmap.icon_widget_login)
        } else {
            // Scene display: the foreground, age and value tabs are shown, and the overlay images
            // are hidden.
            remoteViews.setViewVisibility(R.id.imaeg_widget_fg, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.ageText, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.valueTab, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.image_widget_bg, View.INVISIBLE)
            remoteViews.setViewVisibility(R.id.image_deauthorization, View.INVISIBLE)
            // Each value is scaled by 100 and truncated by toInt: 0.8f shows "80", and 0.555f
            // shows "55", not "56".
            remoteViews.setTextViewText(R.id.text_bathe_small, (cleanPercentage * 100).toInt().toString())
            remoteViews.setTextViewText(R.id.text_mood_small, (moodPercentage * 100).toInt().toString())
            remoteViews.setTextViewText(R.id.text_food_small, (foodPercentage * 100).toInt().toString())
            remoteViews.setTextViewText(R.id.text_water_small, (waterPercentage * 100).toInt().toString())
            val user_age = context.resources.getString(R.string.user_age)
            // Shows the user_age label, a colon and a line break, then whatever
            // DateUtils.getOldContrastNew returns for the birth date, followed by the text_day
            // string.
            remoteViews.setTextViewText(R.id.ageText, user_age + ": " + "\n" + DateUtils.getOldContrastNew(age) + context.resources.getString(R.string.text_day))
            //外出中切换到场景6
            if (DateUtils.getDateLong(homeTime ?: "0")) {
                // Changes the shared field, not just this rebuild: until the next catState reloads
                // it from SpUtils, the frame timer also draws into the scene "6" cat views.
                widgetBgNum = "6"
            }
            // The home check comes first, so while isHome is true widgetBgNum is ignored and only
            // the scene-10 containers are shown.
            if (itKitty?.catGoOutInfo?.isHome == true) {
                // mapIds 1 to 5 pick a matching background; any other or null mapId falls back to
                // icon_mapid_0.
                when (itKitty?.mapId) {
                    1 -> {
                        remoteViews.setImageViewResource(R.id.image_travel_bg, R.mipmap.icon_mapid_1)
                    }
                    2 -> {
                        remoteViews.setImageViewResource(R.id.image_travel_bg, R.mipmap.icon_mapid_2)
                    }
                    3 -> {
                        remoteViews.setImageViewResource(R.id.image_travel_bg, R.mipmap.icon_mapid_3)
                    }
                    4 -> {
                        remoteViews.setImageViewResource(R.id.image_travel_bg, R.mipmap.icon_mapid_4)
                    }
                    5 -> {
                        remoteViews.setImageViewResource(R.id.image_travel_bg, R.mipmap.icon_mapid_5)
                    }
                    else -> {
                        remoteViews.setImageViewResource(R.id.image_travel_bg, R.mipmap.icon_mapid_0)
                    }
                }
                remoteViews.setViewVisibility(R.id.fl_normal_10, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.fl_normal_cat_10, View.VISIBLE)
            } else {
                // An unlisted key, such as "10", makes no container visible, because all of them
                // were hidden above.
                when (widgetBgNum) {
                    "1" -> {
                        // The two action names choose the alternate scene "1" container, whose
                        // views carry the _1 suffix; both variants load the same theme images at
                        // scale 0.6.
                        if (actionName == "maowo1" || actionName == "maowo1_loop") {
                            remoteViews.setViewVisibility(R.id.fl_normal_maomi1, View.VISIBLE)
                            remoteViews.setViewVisibility(R.id.lv_changjing_1_1, View.VISIBLE)
                            // Example: foodState "0" loads foodBowlEmpty, while "1" or null loads
                            // foodBowlFull.
                            remoteViews.setImageViewBitmap(R.id.image_fan_pen_1, BitmapLoader.loadThemeBitmap(this, if (foodState == "0") WidgetThemeBean.foodBowlEmpty else WidgetThemeBean.foodBowlFull, 0.6f))
                            remoteViews.setImageViewBitmap(R.id.image_shui_pen_1, BitmapLoader.loadThemeBitmap(this, if (waterState == "0") WidgetThemeBean.waterBowlEmpty else WidgetThemeBean.waterBowlFull, 0.6f))
                            remoteViews.setImageViewBitmap(R.id.img_maowo_ditan_1, BitmapLoader.loadThemeBitmap(this, WidgetThemeBean.catNestCarpet, 0.6f))
                            remoteViews.setImageViewBitmap(R.id.image_maowo_1, BitmapLoader.loadThemeBitmap(this, WidgetThemeBean.catNest, 0.6f))
                            remoteViews.setImageViewBitmap(R.id.img_di_1_1, BitmapLoader.loadThemeBitmap(this, WidgetThemeBean.floorDay, 0.6f))
                        } else {
                            remoteViews.setViewVisibility(R.id.fl_normal, View.VISIBLE)
                            remoteViews.setViewVisibility(R.id.lv_changjing_1, View.VISIBLE)
                            remoteViews.setImageViewBitmap(R.id.image_fan_pen, BitmapLoader.loadThemeBitmap(this, if (foodState == "0") WidgetThemeBean.foodBowlEmpty else WidgetThemeBean.foodBowlFull, 0.6f))
                            remoteViews.setImageViewBitmap(R.id.image_shui_pen, BitmapLoader.loadThemeBitmap(this, if (waterState == "0") WidgetThemeBean.waterBowlEmpty else WidgetThemeBean.waterBowlFull, 0.6f))
                            remoteViews.setImageViewBitmap(R.id.img_maowo_ditan, BitmapLoader.loadThemeBitmap(this, WidgetThemeBean.catNestCarpet, 0.6f))
                            remoteViews.setImageViewBitmap(R.id.image_maowo, BitmapLoader.loadThemeBitmap(this, WidgetThemeBean.catNest, 0.6f))
                            remoteViews.setImageViewBitmap(R.id.img_di_1, BitmapLoader.loadThemeBitmap(this, WidgetThemeBean.floorDay, 0.6f))
                        }
                    }
                    "2" -> {
                        remoteViews.setViewVisibility(R.id.fl_normal, View.VISIBLE)
                        remoteViews.setViewVisibility(R.id.lv_changjing_2, View.VISIBLE)
                        remoteViews.setImageViewBitmap(R.id.image_shafa, BitmapLoader.loadThemeBitmap(this, WidgetThemeBean.soft, 0.6f))
                        remoteViews.setImageViewBitmap(R.id.iamge_maoshipen, BitmapLoader.loadThemeBitmap(this, WidgetThemeBean.litterBox, 0.6f))
                        remoteViews.setImageViewBitmap(R.id.img_shafa_ditan, BitmapLoader.loadThemeBitmap(this, WidgetThemeBean.softCarpet, 0.6f))
                        // Example: currentPoopsNumber 2 shows maoshi_1 and maoshi_2 and hides
                        // maoshi_3; a value outside 0 to 3 matches no case, so none of the three
                        // is changed.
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
                        remoteViews.setImageViewBitmap(R.id.img_di_2, BitmapLoader.loadThemeBitmap(this, WidgetThemeBean.floorDay, 0.6f))
                    }
                    "3" -> {
                        // Scenes "3" and "4" use the floorDay_3_4 floor, while scenes "1" and "2"
                        // use floorDay.
                        remoteViews.setViewVisibility(R.id.fl_normal, View.VISIBLE)
                        remoteViews.setViewVisibility(R.id.lv_changjing_3, View.VISIBLE)
                        remoteViews.setImageViewBitmap(R.id.zhuozi_3, BitmapLoader.loadThemeBitmap(this, WidgetThemeBean.tvDesk, 0.6f))
                        remoteViews.setImageViewBitmap(R.id.img_qiang_3, BitmapLoader.loadThemeBitmap(this, WidgetThemeBean.wallDay, 0.6f))
                        remoteViews.setImageViewBitmap(R.id.img_di_3, BitmapLoader.loadThemeBitmap(this, WidgetThemeBean.floorDay_3_4, 0.6f))
                    }
                    "4" -> {
                        remoteViews.setViewVisibility(R.id.fl_normal, View.VISIBLE)
                        remoteViews.setViewVisibility(R.id.lv_changjing_4, View.VISIBLE)
                        remoteViews.setImageViewBitmap(R.id.img_window_4, BitmapLoader.loadThemeBitmap(this, WidgetThemeBean.windowOpen, 0.6f))
                        // When DateUtils.timeInterval() is true, the night window image is used;
                        // otherwise the day image.
                        if (DateUtils.timeInterval()) {
                            remoteViews.setImageViewResource(R.id.img_window_day_night, R.mipmap.window_night)
                        } else {
                            remoteViews.setImageViewResource(R.id.img_window_day_night, R.mipmap.window_day)
                        }
                        remoteViews.setImageViewBitmap(R.id.img_qiang_4, BitmapLoader.loadThemeBitmap(this, WidgetThemeBean.wallDay, 0.6f))
                        remoteViews.setImageViewBitmap(R.id.img_di_4, BitmapLoader.loadThemeBitmap(this, WidgetThemeBean.floorDay_3_4, 0.6f))
                    }
                    "5" -> {
                        // Scene "5" reuses scene "4"'s layer and views and differs only in showing
                        // the closed window.
                        remoteViews.setViewVisibility(R.id.fl_normal, View.VISIBLE)
                        remoteViews.setViewVisibility(R.id.lv_changjing_4, View.VISIBLE)
                        remoteViews.setImageViewBitmap(R.id.img_window_4, BitmapLoader.loadThemeBitmap(this, WidgetThemeBean.windowClose, 0.6f))
                        if (DateUtils.timeInterval()) {
                            remoteViews.setImageViewResource(R.id.img_window_day_night, R.mipmap.window_night)
                        } else {
                            remoteViews.setImageViewResource(R.id.img_window_day_night, R.mipmap.window_day)
                        }
                        remoteViews.setImageViewBitmap(R.id.img_qiang_4, BitmapLoader.loadThemeBitmap(this, WidgetThemeBean.wallDay, 0.6f))
                        remoteViews.setImageViewBitmap(R.id.img_di_4, BitmapLoader.loadThemeBitmap(this, WidgetThemeBean.floorDay_3_4, 0.6f))
                    }
                    "6" -> {
                        // Scene "6" also shows the layout_go_out view; the return text inside it
                        // is filled only when the away check holds.
                        remoteViews.setViewVisibility(R.id.fl_normal, View.VISIBLE)
                        remoteViews.setViewVisibility(R.id.lv_changjing_6, View.VISIBLE)
                        remoteViews.setViewVisibility(R.id.layout_go_out, View.VISIBLE)
                        remoteViews.setImageViewBitmap(R.id.img_window_6, BitmapLoader.loadThemeBitmap(this, WidgetThemeBean.windowOpen, 0.6f))
                        if (DateUtils.timeInterval()) {
                            remoteViews.setImageViewResource(R.id.img_window_day_night_6, R.mipmap.window_night)
                        } else {
                            remoteViews.setImageViewResource(R.id.img_window_day_night_6, R.mipmap.window_day)
                        }
                        // While the cat is away, the normal container, cat, status and first fly
                        // pair are hidden, leaving the window, wall and go-out text.
                        if (DateUtils.getDateLong(homeTime ?: "0")) {
                            remoteViews.setViewVisibility(R.id.fl_normal, View.INVISIBLE)
                            remoteViews.setViewVisibility(R.id.image_cat, View.INVISIBLE)
                            remoteViews.setViewVisibility(R.id.image_status, View.INVISIBLE)
                            remoteViews.setViewVisibility(R.id.fly1, View.INVISIBLE)
                            remoteViews.setViewVisibility(R.id.fly2, View.INVISIBLE)
                            // homeTime is turned into a Long for DateUtils.getDateFromTimeMillis,
                            // with a null homeTime giving 0L, and the result is placed between the
                            // cat_out_play and text_be_home strings.
                            remoteViews.setTextViewText(R.id.text_home_time, context.resources.getString(R.string.cat_out_play) + DateUtils.getDateFromTimeMillis(homeTime?.toLong() ?: 0L) + context.resources.getString(R.string.text_be_home))
                        }
                        remoteViews.setImageViewBitmap(R.id.img_qiang_6, BitmapLoader.loadThemeBitmap(this, WidgetThemeBean.wallDay_3_4, 0.6f))
                    }
                    "7" -> {
                        // Only the container for the Kitty's fitmentID is shown; an unmatched
                        // fitmentID leaves scene "7" with its layer but no cat container.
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
                        remoteViews.setViewVisibility(R.id.lv_changjing_7, View.VISIBLE)
                        // Scenes "7", "8" and "9" load their theme images at scale 0.5; the other
                        // scenes use 0.6.
                        remoteViews.setImageViewBitmap(R.id.image_cat_rack, BitmapLoader.loadThemeBitmap(this, WidgetThemeBean.catRack, 0.5f))
                        remoteViews.setImageViewBitmap(R.id.img_qiang_7, BitmapLoader.loadThemeBitmap(this, WidgetThemeBean.wallDay_3_4, 0.5f))
                        remoteViews.setImageViewBitmap(R.id.img_di_7, BitmapLoader.loadThemeBitmap(this, WidgetThemeBean.floorDay_3_4, 0.5f))
                    }
                    "8" -> {
                        remoteViews.setViewVisibility(R.id.fl_normal_8, View.VISIBLE)
                        remoteViews.setViewVisibility(R.id.lv_changjing_3_1, View.VISIBLE)
                        remoteViews.setImageViewBitmap(R.id.zhuozi_3_1, BitmapLoader.loadThemeBitmap(this, WidgetThemeBean.tvDesk, 0.5f))
                        remoteViews.setImageViewBitmap(R.id.img_qiang_3_1, BitmapLoader.loadThemeBitmap(this, WidgetThemeBean.wallDay_3_4, 0.5f))
                        remoteViews.setImageViewBitmap(R.id.img_di_3_1, BitmapLoader.loadThemeBitmap(this, WidgetThemeBean.floorDay_3_4, 0.5f))
                    }
                    "9" -> {
                        // Scene "9" shows the open or closed window from the Kitty's isOpenWindow
                        // flag.
                        remoteViews.setViewVisibility(R.id.lv_changjing_6_1, View.VISIBLE)
                        remoteViews.setViewVisibility(R.id.fl_normal_9, View.VISIBLE)
                        // itKitty is checked again because it is a mutable property that smart
                        // casts cannot use.
                        if (itKitty != null && itKitty!!.isOpenWindow) {
                            remoteViews.setImageViewBitmap(R.id.img_window_6_1, BitmapLoader.loadThemeBitmap(this, WidgetThemeBean.windowOpen, 0.5f))
                        } else {
                            remoteViews.setImageViewBitmap(R.id.img_window_6_1, BitmapLoader.loadThemeBitmap(this, WidgetThemeBean.windowClose, 0.5f))
                        }
                        if (DateUtils.timeInterval()) {
                            remoteViews.setImageViewResource(R.id.img_window_day_night_6_1, R.mipmap.window_night)
                        } else {
                            remoteViews.setImageViewResource(R.id.img_window_day_night_6_1, R.mipmap.window_day)
                        }
                        remoteViews.setImageViewBitmap(R.id.img_qiang_6_1, BitmapLoader.loadThemeBitmap(this, WidgetThemeBean.wallDay_3_4, 0.5f))
                    }
                    "14" -> {
                        // Scene "14" shows the fish tank and both bowls, which follow the same "0"
                        // rule as scene "1".
                        remoteViews.setViewVisibility(R.id.fl_normal_14, View.VISIBLE)
                        remoteViews.setViewVisibility(R.id.lv_changjing_14, View.VISIBLE)
                        remoteViews.setViewVisibility(R.id.image_fishtank, View.VISIBLE)
                        Log.i("zdl", "=========foodState=========" + foodState)
                        remoteViews.setImageViewBitmap(R.id.image_fan_pen_14, BitmapLoader.loadThemeBitmap(this, if (foodState == "0") WidgetThemeBean.foodBowlEmpty else WidgetThemeBean.foodBowlFull, 0.6f))
                        remoteViews.setImageViewBitmap(R.id.image_shui_pen_14, BitmapLoader.loadThemeBitmap(this, if (waterState == "0") WidgetThemeBean.waterBowlEmpty else WidgetThemeBean.waterBowlFull, 0.6f))
                        remoteViews.setImageViewBitmap(R.id.img_qiang_14, BitmapLoader.loadThemeBitmap(this, WidgetThemeBean.wall_day_two, 0.6f))
                        remoteViews.setImageViewBitmap(R.id.img_di_14, BitmapLoader.loadThemeBitmap(this, WidgetThemeBean.floor_day_3_4_two, 0.6f))
                        remoteViews.setImageViewBitmap(R.id.image_fishtank, BitmapLoader.loadThemeBitmap(this, WidgetThemeBean.fishtank, 0.6f))
                        remoteViews.setImageViewBitmap(R.id.image_fish_tank_carpet, BitmapLoader.loadThemeBitmap(this, WidgetThemeBean.fish_tank_carpet, 0.6f))
                    }
                    "15" -> {
                        remoteViews.setViewVisibility(R.id.fl_normal_15, View.VISIBLE)
                        remoteViews.setViewVisibility(R.id.lv_changjing_15, View.VISIBLE)
                        remoteViews.setImageViewBitmap(R.id.img_qiang_15, BitmapLoader.loadThemeBitmap(this, WidgetThemeBean.wall_day_two, 0.6f))
                    }
                    "16" -> {
                        // Scene "16" loads a curtain image, and timeInterval() chooses between the
                        // two icon_window_*_2 images.
                        remoteViews.setViewVisibility(R.id.fl_normal_16, View.VISIBLE)
                        remoteViews.setViewVisibility(R.id.lv_changjing_16, View.VISIBLE)
                        remoteViews.setImageViewBitmap(R.id.img_chuanghu_16, BitmapLoader.loadThemeBitmap(this, WidgetThemeBean.curtain, 0.6f))
                        remoteViews.setImageViewBitmap(R.id.img_qiang_16, BitmapLoader.loadThemeBitmap(this, WidgetThemeBean.wall_day_two, 0.6f))
                        remoteViews.setImageViewBitmap(R.id.img_di_16, BitmapLoader.loadThemeBitmap(this, WidgetThemeBean.floor_day_two, 0.6f))
                        if (DateUtils.timeInterval()) {
                            remoteViews.setImageViewResource(R.id.image_window_day, R.mipmap.icon_window_night_2)
                        } else {
                            remoteViews.setImageViewResource(R.id.img_window_day_night, R.mipmap.icon_window_day_2)
                        }
                    }
                    "17" -> {
                        // Scenes "17" and "18" show the same bed, carpet and running images, each
                        // into its own suffixed views.
                        remoteViews.setViewVisibility(R.id.fl_normal_17, View.VISIBLE)
                        remoteViews.setViewVisibility(R.id.lv_changjing_17, View.VISIBLE)
                        remoteViews.setImageViewBitmap(R.id.img_qiang_17, BitmapLoader.loadThemeBitmap(this, WidgetThemeBean.wall_day_3_4_two, 0.6f))
                        remoteViews.setImageViewBitmap(R.id.img_di_17, BitmapLoader.loadThemeBitmap(this, WidgetThemeBean.floor_day_3_4_two, 0.6f))
                        remoteViews.setImageViewBitmap(R.id.image_bed_carpet_17, BitmapLoader.loadThemeBitmap(this, WidgetThemeBean.bed_carpet, 0.6f))
                        remoteViews.setImageViewBitmap(R.id.image_bed_17, BitmapLoader.loadThemeBitmap(this, WidgetThemeBean.bed, 0.6f))
                        remoteViews.setImageViewBitmap(R.id.image_runing, BitmapLoader.loadThemeBitmap(this, WidgetThemeBean.running, 0.6f))
                    }
                    "18" -> {
                        remoteViews.setViewVisibility(R.id.fl_normal_18, View.VISIBLE)
                        remoteViews.setViewVisibility(R.id.lv_changjing_18, View.VISIBLE)
                        remoteViews.setImageViewBitmap(R.id.image_bed_carpet_18, BitmapLoader.loadThemeBitmap(this, WidgetThemeBean.bed_carpet, 0.6f))
                        remoteViews.setImageViewBitmap(R.id.image_bed_18, BitmapLoader.loadThemeBitmap(this, WidgetThemeBean.bed, 0.6f))
                        remoteViews.setImageViewBitmap(R.id.img_qiang_18, BitmapLoader.loadThemeBitmap(this, WidgetThemeBean.wall_day_3_4_two, 0.6f))
                        remoteViews.setImageViewBitmap(R.id.img_di_18, BitmapLoader.loadThemeBitmap(this, WidgetThemeBean.floor_day_3_4_two, 0.6f))
                        remoteViews.setImageViewBitmap(R.id.image_runing_18, BitmapLoader.loadThemeBitmap(this, WidgetThemeBean.running, 0.6f))
                    }
                    "19" -> {
                        // Scene "19" combines the bed with a litter box and its own maoshi views,
                        // driven by the same 0 to 3 count as scene "2".
                        remoteViews.setViewVisibility(R.id.fl_normal_19, View.VISIBLE)
                        remoteViews.setViewVisibility(R.id.lv_changjing_19, View.VISIBLE)
                        remoteViews.setImageViewBitmap(R.id.image_bed_carpet, BitmapLoader.loadThemeBitmap(this, WidgetThemeBean.bed_carpet, 0.6f))
                        remoteViews.setImageViewBitmap(R.id.img_qiang_19, BitmapLoader.loadThemeBitmap(this, WidgetThemeBean.wall_day_3_4_two, 0.6f))
                        remoteViews.setImageViewBitmap(R.id.img_di_19, BitmapLoader.loadThemeBitmap(this, WidgetThemeBean.floor_day_3_4_two, 0.6f))
                        remoteViews.setImageViewBitmap(R.id.iamge_maoshipen_19, BitmapLoader.loadThemeBitmap(this, WidgetThemeBean.litterBox, 0.6f))
                        remoteViews.setImageViewBitmap(R.id.image_bed, BitmapLoader.loadThemeBitmap(this, WidgetThemeBean.bed, 0.6f))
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
                        // Scene "20" shows the bed and carpet, and shares the image_bed_carpet
                        // view id with scene "19".
                        remoteViews.setViewVisibility(R.id.fl_normal_20, View.VISIBLE)
                        remoteViews.setViewVisibility(R.id.lv_changjing_20, View.VISIBLE)
                        remoteViews.setImageViewBitmap(R.id.image_bed_carpet, BitmapLoader.loadThemeBitmap(this, WidgetThemeBean.bed_carpet, 0.6f))
                        remoteViews.setImageViewBitmap(R.id.img_qiang_20, BitmapLoader.loadThemeBitmap(this, WidgetThemeBean.wall_day_3_4_two, 0.6f))
                        remoteViews.setImageViewBitmap(R.id.image_bed_20, BitmapLoader.loadThemeBitmap(this, WidgetThemeBean.bed, 0.6f))
                    }
                }
            } //end else
            // This runs after the scene choice for both the home and the scene paths, unless the
            // cat is away.
            if (!DateUtils.getDateLong(homeTime ?: "0")) {
                remoteViews.setViewVisibility(R.id.image_cat, View.VISIBLE)
                // 2.飞的特效
                when (bathDecrementStage) {
                    // Scenes "1" to "6" and unlisted keys fall to else, where the two scene "1"
                    // action names pick the maomi1 pair and anything else picks the plain pair.
                    3 -> {
                        when (widgetBgNum) {
                            "9" -> {
                                remoteViews.setViewVisibility(R.id.fly1_9, View.VISIBLE)
                                remoteViews.setViewVisibility(R.id.fly2_9, View.VISIBLE)
                            }

                            "8" -> {
                                remoteViews.setViewVisibility(R.id.fly1_8, View.VISIBLE)
                                remoteViews.setViewVisibility(R.id.fly2_8, View.VISIBLE)
                            }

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
                    }
                    // Stage 2 shows only the first view of the pair chosen the same way as stage
                    // 3, so one fly appears instead of two.
                    2 -> {
                        when (widgetBgNum) {
                            "9" -> {
                                remoteViews.setViewVisibility(R.id.fly1_9, View.VISIBLE)
                            }
                            "8" -> {
                                remoteViews.setViewVisibility(R.id.fly1_8, View.VISIBLE)
                            }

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
                                if (actionName == "maowo1" || actionName == "maowo1_loop") {
                                    remoteViews.setViewVisibility(R.id.fly1_7_maomi1, View.VISIBLE)
                                } else {
                                    remoteViews.setViewVisibility(R.id.fly1, View.VISIBLE)
                                }
                            }
                        }
                    }
                    else -> {
                        // Any other stage, including null, 0 and 1, hides every fly view of every
                        // scene.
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
                }
                //状态
                remoteViews.setViewVisibility(R.id.image_status, View.INVISIBLE)
                // Every status view is hidden on each rebuild, whatever the current scene.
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
        }
        val appWidgetManager = AppWidgetManager.getInstance(this)
        // Replaces the whole view of every instance of the WidgetMiddle provider with this
        // RemoteViews, which is why all state was set again above.
        appWidgetManager.updateAppWidget(componentName, remoteViews)
    }

    /**
     * Restarts the periodic refresh: the old task and timer are cancelled first, so repeated start
     * commands leave only one timer running. The first run happens at once on the timer's thread,
     * and then every 8 × 60 × 1000 = 480,000 ms.
     */
    private fun updateWidgetPeriodic() {
        halfAnHourTask?.cancel()
        halfAnHourTask = null
        halfAnHourTime?.cancel()
        halfAnHourTime = null
        halfAnHourTime = Timer()
        halfAnHourTask = object : TimerTask() {
            // catState must run first, because both update calls read the fields it sets. The
            // frame timer it starts runs on its own thread, so its first partial update can come
            // before or after this tick's full rebuild.
            override fun run() {
                Log.d("zdl", "=========halfAnHourTime========定时器==========")
                catState()
                updateCatAnimByTimer()
                updateStaticView(this@WidgetServiceMiddle)
            }
        }
        // 设置定时器，每8分钟触发一次
        halfAnHourTime?.schedule(halfAnHourTask, 0, (8 * 60 * 1000).toLong())
    }

    /**
     * Reloads the Kitty from the "kitty" JSON in SpUtils and copies its values into the shared
     * fields. The frame list is cleared first, so when nothing parses the animation has no frames
     * while every other field keeps its previous value. The WidgetFunUtils calls run before the
     * copy, so any change they make to the Kitty object is what the widget shows.
     */
    fun catState() {
        Log.i("zdl", "==============catState===========")
        listPathFile.clear()
        val kitty = SpUtils.getString("kitty", "")
        // Gson returns null for the empty default string, which skips the whole update below.
        val kitty2 = GsonUtils.getInstance().getGson().fromJson(kitty, Kitty::class.java)
        if (kitty2 != null) {
            itKitty = kitty2
            //判断累计时间，计算加减数值
            if (WidgetFunUtils.isQuarter()) {
                WidgetFunUtils.catCleanAndFat(itKitty!!)
            }
            //判断8分钟之后再处理计算饭水
            Log.i("zdl", "==============8分钟判断===========" + DateUtils.isMoreThanHalfHour(DateUtils.converTime(itKitty?.reDate!!)))
            // The reDate is converted with DateUtils.converTime and tested with isMoreThanHalfHour
            // twice, once for the log and once here; only a true result runs catEatAndDrink. A
            // null reDate throws here.
            if (DateUtils.isMoreThanHalfHour(DateUtils.converTime(itKitty?.reDate!!))) {
                //计算猫猫饭和水
                WidgetFunUtils.catEatAndDrink(itKitty)
            }
            // Copies the Kitty's values into the fields that updateStaticView and the frame timer
            // read.
            itKitty?.let {
                homeTime = it.catGoOutInfo?.homeTime
                cleanPercentage = it.currentCleanPercentage
                moodPercentage = it.currentMoodPercentage
                foodPercentage = it.currentFoodPercentage
                waterPercentage = it.currentWaterPercentage
                age = it.birthDate
                statusImg = it.kittyLocation.status.imageUrl
                bathDecrementStage = it.bathDecrementStage
                currentPoopsNumber = it.currentPoopsNumber
                foodState = it.foodState
                waterState = it.waterState
                // Both frame lists are replaced from the same Kitty, so their lengths should line
                // up for updateCatAnim's shared index.
                listPathFile = WidgetFunUtils.getCatList(it)
                listMipmap = WidgetFunUtils.getCatYouliList(it)
            }
            // Scene and action are reloaded from SpUtils only when a Kitty parsed, which also
            // undoes the forced "6" from an earlier rebuild.
            widgetBgNum = SpUtils.getString("widgetBgNum", "1")
            actionName = SpUtils.getString("actionName", "zou_lu_dai_ji")
        }
    }

    /**
     * Goes to the foreground at once, then builds the click intent that updateStaticView needs
     * before onStartCommand starts the timers.
     */
    override fun onCreate() {
        super.onCreate()
        startForeground()
        // This first timer has no task; updateCatAnimByTimer cancels it and replaces it with a new
        // one.
        mTimer = Timer()
        startActivityIntent = Intent(this, AppActivity::class.java)
        startActivityIntent.putExtra("isFromComponent", true)
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
        // extras. On S and later a mutability flag is mandatory, so FLAG_MUTABLE is added there.
        clickPendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(this, 0, startActivityIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
        } else {
            PendingIntent.getActivity(this, 0, startActivityIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        }
    }

    /**
     * Cancels both timers so that neither the frame task nor the periodic task keeps updating the
     * widget after the service is gone.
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
     * Returning null makes the service reject binding; it runs only through start commands.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * Each start command repeats the foreground promotion and restarts the periodic timer, which
     * resets the 8-minute schedule and refreshes the widget at once.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startForeground()
        updateWidgetPeriodic()
        // START_STICKY asks the system to recreate the service after it is killed. The restart may
        // deliver a null intent, which this method does not read.
        return START_STICKY
    }
}
