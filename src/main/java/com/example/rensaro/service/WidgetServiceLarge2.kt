/*
 * Keeps the large home-screen widget of WidgetLarge2 drawn from the cat record stored in
 * preferences, running as a foreground service. onStartCommand posts the foreground notification
 * and starts an 8-minute timer whose tick runs catState, updateCatAnimByTimer and updateStaticView
 * in that order. catState parses the stored Kitty and copies its values into the fields that both
 * drawing methods read; each widgetBgNum value selects a group of views, called a scene here.
 * updateStaticView replaces the whole widget on every tick, while a second 300 ms timer pushes cat
 * frames on top through partial updates. Both timers run on their own threads and share itKitty,
 * widgetBgNum and listPathFile.
 */
package com.example.rensaro.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.view.View
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.example.rensaro.R
import com.example.rensaro.bean.Kitty
import com.example.rensaro.bean.WidgetThemeBean
import com.example.rensaro.ui.aty.AppActivity
import com.example.rensaro.ui.aty.WidgetLarge2
import com.example.rensaro.utils.BitmapLoader
import com.example.rensaro.utils.DateUtils
import com.example.rensaro.utils.GsonUtils
import com.example.rensaro.utils.SpUtils
import com.example.rensaro.utils.WidgetFunUtils

import java.io.File
import java.util.Timer
import java.util.TimerTask

/**
 * A started service that is never bound; its fields hold what catState loads and the drawing
 * methods read, so any drawing done before the first successful catState uses the defaults
 * declared here.
 */
class WidgetServiceLarge2 : Service() {
    /**
     * Last Kitty parsed by catState; it keeps its previous value when a later parse yields null.
     * While it is null, updateStaticView shows the login image and updateCatAnimByTimer does not
     * start the animation.
     */
    var itKitty: Kitty? = null
    /**
     * Animation timer with a 300 ms period; cancelled and replaced on each updateCatAnimByTimer
     * call that passes its checks, and cancelled in onDestroy.
     */
    private var mTimer: Timer? = null
    /**
     * Frame paths for the cat animation, one per tick; emptied at the start of catState and
     * replaced with a new list only after a non-null Kitty parses. Its size drives the frame
     * index, so an empty list stops frames without cancelling the timer.
     */
    var listPathFile: ArrayList<String> = arrayListOf()
    /**
     * Drawable ids used as frames instead of the paths when the cat is home; read at the same
     * index as listPathFile, so it needs at least as many entries.
     */
    var listMipmap: ArrayList<Int> = arrayListOf()
    /**
     * Built in onCreate and attached to every scene root by updateStaticView; being lateinit,
     * updateStaticView must not run before onCreate.
     */
    lateinit var clickPendingIntent: PendingIntent
    /**
     * Opens AppActivity with the isFromComponent extra set to true; clickPendingIntent wraps it.
     */
    lateinit var startActivityIntent: Intent

    /**
     * Image url copied from the kitty's location status in catState.
     */
    var statusImg: String? = null

    /**
     * Scene key, a number held as a string, that picks the branch in both drawing methods.
     * catState reloads it from the widgetBgNum preference, and updateStaticView may overwrite it
     * with "4", which then holds until the next reload.
     */
    var widgetBgNum = "1"
    /**
     * Current action key read from preferences; the values maowo1 and maowo1_loop switch scene 1
     * and the fly marks to their maomi1 views.
     */
    var actionName = "zou_lu_dai_ji"


    /**
     * Scene 1 draws the full bowl only for "1", while scenes 14 and 15 draw the empty bowl only
     * for "0", so null or any other value shows empty in scene 1 but full in 14 and 15.
     */
    var foodState: String? = "0" // 饭盆 1-满，0-空

    /**
     * Compared in the same way as foodState: against "1" in scene 1 and against "0" in scenes 14
     * and 15.
     */
    var waterState: String? = "0" // 水盆 1-满，0-空

    /**
     * Only 2 and 3 show fly marks in updateStaticView; 0, 1, null and every other value take the
     * branch that hides them all.
     */
    var bathDecrementStage: Int? = 0// 满-0 ，一级-1，二级-2，3级-3（特殊动画）

    /**
     * Copied from itKitty.currentCleanPercentage in catState; 0.8f holds until the first
     * successful load.
     */
    var cleanPercentage: Float = 0.8f


    var files: Array<File>? = null

    /**
     * These three are copied from the kitty's current mood, food and water percentages in
     * catState; the declared values hold until the first successful load.
     */
    var moodPercentage: Float = 0.8f
    var foodPercentage: Float = 0.7f
    var waterPercentage: Float = 0.7f

    /**
     * Number of droppings drawn in scenes 2, 19 and 20; only 0 to 3 are handled, so any other
     * count leaves the maoshi views as the layout declares them.
     */
    var currentPoopsNumber: Int = 0
    /**
     * Copied from the kitty's go-out info; it may be null, which the checks below pass to
     * DateUtils.getDateLong as "0", and scene 4 converts it with toLong.
     */
    var homeTime: String? = null

    /**
     * Copied from the kitty's birthDate in catState.
     */
    var age: String = "0"

    /**
     * Periodic refresh timer with an 8-minute period; recreated on every onStartCommand and
     * cancelled in onDestroy.
     */
    private var halfAnHourTime: Timer? = null


    /**
     * Posts the notification that keeps the service in the foreground. It runs on every
     * onStartCommand, so channel creation and posting repeat on each start; creating a channel
     * whose id already exists does not add a second channel.
     */
    private fun startForeground() {
        val manager: NotificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from Android O (API 26); on older versions
        // NotificationCompat ignores the channel id passed to the builder below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Low importance, so the notification is shown without sound.
            val channel = NotificationChannel(
                "meow_channel_001",
                "小组件更新",
                NotificationManager.IMPORTANCE_LOW
            )
            manager.createNotificationChannel(channel)
        }
        // From Android S (API 31) a PendingIntent must state its mutability, so FLAG_IMMUTABLE is
        // used there; older versions get FLAG_ONE_SHOT, which lets the intent be sent once.
        // Request code 1 keeps it apart from clickPendingIntent, which targets the same activity
        // with request code 0.
        val serviceIntent = Intent(this, AppActivity::class.java)
        val pendingIntent: PendingIntent
        pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                this, 1, serviceIntent, PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(
                this, 1, serviceIntent, PendingIntent.FLAG_ONE_SHOT
            )
        }
        // The channel id must match the one created above for the notification to appear on API 26
        // and later.
        val notification = NotificationCompat.Builder(this, "meow_channel_001")
            .setSmallIcon(R.mipmap.ic_launcher_round)
            .setContentTitle(baseContext.resources.getString(R.string.viewing_cats))
            .setContentIntent(pendingIntent)
            .build()


        // Promotes the service to the foreground with this notification under id 2659; a repeated
        // call with the same id replaces the shown notification rather than adding one.
        startForeground(2659, notification)
    }

    /**
     * Binding is not offered; the service is only started, and all its work is driven from
     * onStartCommand.
     */
    override fun onBind(intent: Intent?): IBinder? {

        return null
    }

    /**
     * Pushes one animation frame, chosen by index, into the cat image view of the current scene.
     * It reads listPathFile and listMipmap at the same index, so an index beyond either list
     * throws out of this method, where the timer task in updateCatAnimByTimer catches it. The
     * frame goes out as a partial update, so the scene drawn by updateStaticView stays and only
     * the cat image changes.
     */
    private fun updateCatAnim(context: Context, index: Int) {
        val catPathName = listPathFile[index]
        val catYouliName = listMipmap[index]
        // Built fresh for each frame and given only the single image action below, which is all
        // the partial update carries.
        val appWidgetManager = AppWidgetManager.getInstance(this)
        val remoteViews =
            RemoteViews(context.packageName, R.layout.widget_large2)
        val componentName = ComponentName(this, WidgetLarge2::class.java)


        // A home cat takes its frame from listMipmap as a drawable id on image_cat_10, whatever
        // widgetBgNum is; otherwise the path from listPathFile is loaded as a bitmap.
        if (itKitty?.catGoOutInfo?.isHome == true) {
            remoteViews.setImageViewResource(R.id.image_cat_10, catYouliName)
        } else {
            when (widgetBgNum) {
                "7" -> {
                    when (itKitty?.fitmentID) {
                        "10000" -> {
                            remoteViews.setImageViewBitmap(
                                R.id.image_cat_7_10000, BitmapLoader.loadBitmap(this, catPathName, 0.7f)
                            )
                        }

                        "10001" -> {
                            remoteViews.setImageViewBitmap(
                                R.id.image_cat_7_10001, BitmapLoader.loadBitmap(this, catPathName, 0.7f)
                            )
                        }

                        "10002" -> {
                            remoteViews.setImageViewBitmap(
                                R.id.image_cat_7_10002, BitmapLoader.loadBitmap(this, catPathName, 0.7f)
                            )
                        }

                        "10003" -> {
                            remoteViews.setImageViewBitmap(
                                R.id.image_cat_7_10003, BitmapLoader.loadBitmap(this, catPathName, 0.7f)
                            )
                        }
                    }
                }


                else -> {
                    // Scenes 14 to 20 load frames through loadBitmapForSecondTheme, while 7, 8, 9
                    // and the fallback use loadBitmap; all of them pass 0.7f.
                    when (widgetBgNum) {
                        "8" -> {
                            remoteViews.setImageViewBitmap(
                                R.id.image_cat_8, BitmapLoader.loadBitmap(this, catPathName, 0.7f)
                            )
                        }

                        "9" -> {
                            remoteViews.setImageViewBitmap(
                                R.id.image_cat_9, BitmapLoader.loadBitmap(this, catPathName, 0.7f)
                            )
                        }

                        "14" -> {
                            remoteViews.setImageViewBitmap(
                                R.id.image_cat_14,
                                BitmapLoader.loadBitmapForSecondTheme(this, catPathName, 0.7f)
                            )

                        }

                        "15" -> {
                            remoteViews.setImageViewBitmap(
                                R.id.image_cat_15,
                                BitmapLoader.loadBitmapForSecondTheme(this, catPathName, 0.7f)
                            )

                        }

                        "16" -> {
                            remoteViews.setImageViewBitmap(
                                R.id.image_cat_16,
                                BitmapLoader.loadBitmapForSecondTheme(this, catPathName, 0.7f)
                            )

                        }

                        "17" -> {
                            remoteViews.setImageViewBitmap(
                                R.id.image_cat_17,
                                BitmapLoader.loadBitmapForSecondTheme(this, catPathName, 0.7f)
                            )

                        }

                        "18" -> {
                            remoteViews.setImageViewBitmap(
                                R.id.image_cat_18,
                                BitmapLoader.loadBitmapForSecondTheme(this, catPathName, 0.7f)
                            )

                        }

                        "19" -> {
                            remoteViews.setImageViewBitmap(
                                R.id.image_cat_19,
                                BitmapLoader.loadBitmapForSecondTheme(this, catPathName, 0.7f)
                            )

                        }

                        "20" -> {
                            remoteViews.setImageViewBitmap(
                                R.id.image_cat_20,
                                BitmapLoader.loadBitmapForSecondTheme(this, catPathName, 0.7f)
                            )

                        }

                        else -> {
                            // Fallback for scenes 1 to 5, for the "4" forced by updateStaticView
                            // and for any unknown key. Both image_cat and image_cat_7_maomi1 get
                            // the frame because updateStaticView shows either fl_normal or
                            // fl_normal_maomi1 depending on actionName, and this method does not
                            // check which one.
                            remoteViews.setImageViewBitmap(
                                R.id.image_cat, BitmapLoader.loadBitmap(this, catPathName, 0.7f)
                            )
                            remoteViews.setImageViewBitmap(
                                R.id.image_cat_7_maomi1, BitmapLoader.loadBitmap(this, catPathName, 0.7f)
                            )
                        }
                    }
                }
            }
        }





        // partiallyUpdateAppWidget merges these actions into the views already shown on every
        // WidgetLarge2 instance instead of replacing them, which is what updateAppWidget in
        // updateStaticView does.
        appWidgetManager.partiallyUpdateAppWidget(appWidgetManager.getAppWidgetIds(componentName), remoteViews)

    }


    /**
     * Restarts the frame timer: it cancels any running one and schedules a task that fires at once
     * and then every 300 ms. It does so only when the agreement flag is set, the sdcard preference
     * is non-empty, itKitty is loaded and listPathFile has frames; if a check fails, an existing
     * timer keeps running. Example: with 4 frames the ticks show indexes 1, 2, 3, 0, 1, so one
     * loop takes 4 × 300 = 1200 ms.
     */
    private fun updateCatAnimByTimer() {
        val agreement = SpUtils.getBoolean("agreement", false)
        val sdcard = SpUtils.getString("sdcard", "")
        if (agreement && itKitty != null && sdcard.isNotEmpty() && listPathFile.isNotEmpty()) {
            try {
                // Frame counter captured by the task; it only grows, and the modulo below keeps
                // the index inside the list.
                var sum = 0
                // Cancelling before replacing keeps a single animation task alive; without it each
                // 8-minute refresh would add another 300 ms task.
                if (null != mTimer) {
                    mTimer?.cancel()
                    mTimer = null
                }
                mTimer = Timer()
                // The task runs on the Timer's own thread, so updateCatAnim and its bitmap loading
                // happen off the main thread, alongside the refresh timer's thread.
                mTimer?.schedule(object : TimerTask() {
                    override fun run() {
                        // catState on the refresh thread can empty listPathFile between ticks;
                        // returning here skips the frame instead of taking a modulo by zero.
                        if (listPathFile.isEmpty()) return
                        try {
                            // Incremented before use, so the first tick shows index 1 and index 0
                            // appears once sum equals the list size.
                            sum++
                            updateCatAnim(this@WidgetServiceLarge2, sum % listPathFile.size)

                        } catch (e: Exception) {
                            // Any failure in a frame, such as an index missing from listMipmap,
                            // restarts the count, so the next tick shows index 1.
                            sum = 0
                        }

                    }
                }, 0, 300)

            } catch (e: Exception) {
            }
        }
    }


    /**
     * Builds the whole widget from scratch and sends it with updateAppWidget, replacing everything
     * shown before. It first hides every scene container and background and wires the click
     * intent, then picks one state: no agreement, no kitty, or a loaded kitty whose scene depends
     * on isHome and widgetBgNum. It reads the fields set by catState and needs clickPendingIntent
     * from onCreate.
     */
    private fun updateStaticView(context: Context) {
        // Only actionName is re-read here; widgetBgNum comes from the last catState or from the
        // "4" forced below.
        actionName = SpUtils.getString("actionName", "zou_lu_dai_ji")


        val remoteViews =
            RemoteViews(context.packageName, R.layout.widget_large2)
        val componentName = ComponentName(this, WidgetLarge2::class.java)
        // Hides every scene root first, so that only the containers switched on later are visible,
        // whatever the layout declares.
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


        // The same for the scene backgrounds, the go-out panel and the foreground image;
        // imaeg_widget_fg is shown again only when a kitty is loaded.
        remoteViews.setViewVisibility(R.id.lv_changjing_1, View.INVISIBLE)
        remoteViews.setViewVisibility(R.id.lv_changjing_2, View.INVISIBLE)
        remoteViews.setViewVisibility(R.id.lv_changjing_3, View.INVISIBLE)
        remoteViews.setViewVisibility(R.id.lv_changjing_4, View.INVISIBLE)
        remoteViews.setViewVisibility(R.id.lv_changjing_7, View.INVISIBLE)
        remoteViews.setViewVisibility(R.id.layout_go_out, View.INVISIBLE)
        remoteViews.setViewVisibility(R.id.imaeg_widget_fg, View.INVISIBLE)
        remoteViews.setViewVisibility(R.id.lv_changjing_14, View.INVISIBLE)
        remoteViews.setViewVisibility(R.id.lv_changjing_16, View.INVISIBLE)
        remoteViews.setViewVisibility(R.id.lv_changjing_17, View.INVISIBLE)
        remoteViews.setViewVisibility(R.id.lv_changjing_19, View.INVISIBLE)

        remoteViews.setViewVisibility(R.id.fl_normal_10, View.INVISIBLE)

        // Every scene root and the cat image open AppActivity through the same PendingIntent, so a
        // tap on any scene lands in the app with isFromComponent set.
        remoteViews.setOnClickPendingIntent(R.id.lv_changjing_1, clickPendingIntent)
        remoteViews.setOnClickPendingIntent(R.id.lv_changjing_2, clickPendingIntent)
        remoteViews.setOnClickPendingIntent(R.id.lv_changjing_3, clickPendingIntent)
        remoteViews.setOnClickPendingIntent(R.id.lv_changjing_4, clickPendingIntent)
        remoteViews.setOnClickPendingIntent(R.id.layout_go_out, clickPendingIntent)
        remoteViews.setOnClickPendingIntent(R.id.image_cat, clickPendingIntent)
        remoteViews.setOnClickPendingIntent(R.id.fl_normal_7_10000, clickPendingIntent)
        remoteViews.setOnClickPendingIntent(R.id.fl_normal_7_10001, clickPendingIntent)
        remoteViews.setOnClickPendingIntent(R.id.fl_normal_7_10002, clickPendingIntent)
        remoteViews.setOnClickPendingIntent(R.id.fl_normal_7_10003, clickPendingIntent)
        remoteViews.setOnClickPendingIntent(R.id.lv_changjing_7, clickPendingIntent)
        remoteViews.setOnClickPendingIntent(R.id.fl_normal_10, clickPendingIntent)
        remoteViews.setOnClickPendingIntent(R.id.fl_normal_cat_10, clickPendingIntent)
        remoteViews.setOnClickPendingIntent(R.id.lv_changjing_14, clickPendingIntent)
        remoteViews.setOnClickPendingIntent(R.id.lv_changjing_16, clickPendingIntent)
        remoteViews.setOnClickPendingIntent(R.id.lv_changjing_17, clickPendingIntent)
        remoteViews.setOnClickPendingIntent(R.id.lv_changjing_19, clickPendingIntent)


        // Without the agreement flag only the background and image_deauthorization are shown, with
        // that view's image left as the layout sets it.
        if (!SpUtils.getBoolean("agreement", false)) {
            remoteViews.setViewVisibility(R.id.image_widget_bg, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.image_deauthorization, View.VISIBLE)
        } else {
            // With agreement but no parsed kitty the same two views are shown, and the image
            // switches to icon_widget_login.
            if (itKitty == null) {
                remoteViews.setViewVisibility(R.id.image_widget_bg, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.image_deauthorization, View.VISIBLE)
                remoteViews.setImageViewResource(
                    R.id.image_deauthorization,
                    R.mipmap.icon_widget_login
                )
            } else {

                // A loaded kitty shows the foreground and hides the background and the prompt
                // image.
                remoteViews.setViewVisibility(R.id.imaeg_widget_fg, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.image_widget_bg, View.INVISIBLE)
                remoteViews.setViewVisibility(R.id.image_deauthorization, View.INVISIBLE)

                // When getDateLong returns true for homeTime (null treated as "0"), the scene key
                // is forced to "4" so the branch below draws the go-out panel. The field keeps "4"
                // until catState reloads the preference, so updateCatAnim uses its fallback branch
                // in the meantime.
                if (DateUtils.getDateLong(homeTime ?: "0")) {
                    widgetBgNum = "4"
                }

                // A home kitty skips the scene switch and shows fl_normal_10 with a background
                // picked by mapId; mapId 0 to 5 each get their own image, and null or any other
                // value falls back to icon_mapid_0.
                if (itKitty?.catGoOutInfo?.isHome == true) {
                    val imageId = when (itKitty?.mapId) {
                        0 -> {
                            R.mipmap.icon_mapid_0
                        }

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
                    remoteViews.setViewVisibility(R.id.fl_normal_10, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.fl_normal_cat_10, View.VISIBLE)
                    remoteViews.setImageViewResource(R.id.image_travel_bg, imageId)

                } else {

                    // One branch per scene key: each makes its cat container and room visible and
                    // loads the pieces from WidgetThemeBean with 0.6f. Keys without a branch, such
                    // as "6" or "10", leave every scene hidden, so only the foreground shows.
                    when (widgetBgNum) {
                        "1" -> {
                            // The maowo1 actions switch to the fl_normal_maomi1 container;
                            // updateCatAnim writes frames to both cat views, so either choice
                            // animates.
                            if (actionName != "maowo1" && actionName != "maowo1_loop") {
                                remoteViews.setViewVisibility(R.id.fl_normal, View.VISIBLE)
                            } else {
                                remoteViews.setViewVisibility(R.id.fl_normal_maomi1, View.VISIBLE)
                            }
                            remoteViews.setViewVisibility(R.id.lv_changjing_1, View.VISIBLE)
                            // Only the exact value "1" draws the full bowl; "0", null or any other
                            // value draws the empty one.
                            if (foodState == "1") {
                                remoteViews.setImageViewBitmap(
                                    R.id.image_fan_pen,
                                    BitmapLoader.loadBitmap(this, WidgetThemeBean.foodBowlFull, 0.6f)
                                )
                            } else {
                                remoteViews.setImageViewBitmap(
                                    R.id.image_fan_pen,
                                    BitmapLoader.loadBitmap(this, WidgetThemeBean.foodBowlEmpty, 0.6f)
                                )
                            }
                            if (waterState == "1") {
                                remoteViews.setImageViewBitmap(
                                    R.id.image_shui_pen,
                                    BitmapLoader.loadBitmap(this, WidgetThemeBean.waterBowlFull, 0.6f)
                                )
                            } else {
                                remoteViews.setImageViewBitmap(
                                    R.id.image_shui_pen,
                                    BitmapLoader.loadBitmap(this, WidgetThemeBean.waterBowlEmpty, 0.6f)
                                )
                            }
                            // Scenes 1 to 3 and 7 and 8 always use the day wall and floor images;
                            // only scenes 4, 5, 9 and 16 consult DateUtils.timeInterval(), and
                            // only for the window.
                            remoteViews.setImageViewBitmap(
                                R.id.zhuozi_1, BitmapLoader.loadBitmap(
                                    this,
                                    WidgetThemeBean.tvDesk,
                                    0.6f
                                )
                            )
                            remoteViews.setImageViewBitmap(
                                R.id.img_maowo_ditan, BitmapLoader.loadBitmap(
                                    this,
                                    WidgetThemeBean.catNestCarpet,
                                    0.6f
                                )
                            )
                            remoteViews.setImageViewBitmap(
                                R.id.image_maowo, BitmapLoader.loadBitmap(
                                    this,
                                    WidgetThemeBean.catNest,
                                    0.6f
                                )
                            )


                            remoteViews.setImageViewBitmap(
                                R.id.img_qiang_1, BitmapLoader.loadBitmap(
                                    this,
                                    WidgetThemeBean.wallDay,
                                    0.6f
                                )
                            )


                            remoteViews.setImageViewBitmap(
                                R.id.img_di_1, BitmapLoader.loadBitmap(
                                    this,
                                    WidgetThemeBean.floorDay,
                                    0.6f
                                )
                            )


                        }

                        "2" -> {
                            // Scene 2 puts the cat in fl_normal and adds the litter box with up to
                            // three droppings.
                            remoteViews.setViewVisibility(R.id.fl_normal, View.VISIBLE)
                            remoteViews.setViewVisibility(R.id.lv_changjing_2, View.VISIBLE)
                            remoteViews.setImageViewBitmap(
                                R.id.img_shafa_ditan, BitmapLoader.loadBitmap(
                                    this,
                                    WidgetThemeBean.softCarpet,
                                    0.6f
                                )
                            )
                            remoteViews.setImageViewBitmap(
                                R.id.iamge_maoshipen, BitmapLoader.loadBitmap(
                                    this,
                                    WidgetThemeBean.litterBox,
                                    0.6f
                                )
                            )
                            remoteViews.setImageViewBitmap(
                                R.id.image_shafa, BitmapLoader.loadBitmap(
                                    this,
                                    WidgetThemeBean.soft,
                                    0.6f
                                )
                            )

                            // The count fills the marks in order: 2 shows maoshi_1 and maoshi_2
                            // and hides maoshi_3. Counts outside 0 to 3 match no branch and leave
                            // the marks as the layout sets them.
                            when (currentPoopsNumber) {
                                0 -> {
                                    remoteViews.setViewVisibility(
                                        R.id.maoshi_1,
                                        View.INVISIBLE
                                    )
                                    remoteViews.setViewVisibility(
                                        R.id.maoshi_2,
                                        View.INVISIBLE
                                    )
                                    remoteViews.setViewVisibility(
                                        R.id.maoshi_3,
                                        View.INVISIBLE
                                    )
                                }

                                1 -> {
                                    remoteViews.setViewVisibility(
                                        R.id.maoshi_1,
                                        View.VISIBLE
                                    )
                                    remoteViews.setViewVisibility(
                                        R.id.maoshi_2,
                                        View.INVISIBLE
                                    )
                                    remoteViews.setViewVisibility(
                                        R.id.maoshi_3,
                                        View.INVISIBLE
                                    )
                                }

                                2 -> {
                                    remoteViews.setViewVisibility(
                                        R.id.maoshi_1,
                                        View.VISIBLE
                                    )
                                    remoteViews.setViewVisibility(
                                        R.id.maoshi_2,
                                        View.VISIBLE
                                    )
                                    remoteViews.setViewVisibility(
                                        R.id.maoshi_3,
                                        View.INVISIBLE
                                    )
                                }

                                3 -> {
                                    remoteViews.setViewVisibility(
                                        R.id.maoshi_1,
                                        View.VISIBLE
                                    )
                                    remoteViews.setViewVisibility(
                                        R.id.maoshi_2,
                                        View.VISIBLE
                                    )
                                    remoteViews.setViewVisibility(
                                        R.id.maoshi_3,
                                        View.VISIBLE
                                    )
                                }
                            }


                            remoteViews.setImageViewBitmap(
                                R.id.img_qiang_2, BitmapLoader.loadBitmap(
                                    this,
                                    WidgetThemeBean.wallDay, 0.6f
                                )
                            )
                            // The stairs come from a packaged drawable, not from a WidgetThemeBean
                            // bitmap.
                            remoteViews.setImageViewResource(R.id.img_louti, R.mipmap.stairs)
                            remoteViews.setImageViewBitmap(
                                R.id.img_di_2, BitmapLoader.loadBitmap(
                                    this,
                                    WidgetThemeBean.floorDay,
                                    0.6f
                                )
                            )

                        }

                        "3" -> {
                            // Scene 3 shares the lv_changjing_3 room and its pieces with scene 8;
                            // only the cat container differs.
                            remoteViews.setViewVisibility(R.id.fl_normal, View.VISIBLE)
                            remoteViews.setViewVisibility(R.id.lv_changjing_3, View.VISIBLE)

                            remoteViews.setImageViewBitmap(
                                R.id.zhuozi_3, BitmapLoader.loadBitmap(
                                    this,
                                    WidgetThemeBean.tvDesk,
                                    0.6f
                                )
                            )
                            remoteViews.setImageViewBitmap(
                                R.id.img_qiang_3, BitmapLoader.loadBitmap(
                                    this,
                                    WidgetThemeBean.wallDay_3_4,
                                    0.6f
                                )
                            )
                            remoteViews.setImageViewBitmap(
                                R.id.img_di_3, BitmapLoader.loadBitmap(
                                    this,
                                    WidgetThemeBean.floorDay_3_4,
                                    0.6f
                                )
                            )


                        }

                        "4" -> {
                            // Scenes 4, 5 and 9 share the lv_changjing_4 room; 4 always draws the
                            // open window, 5 the closed one, and 9 follows isOpenWindow.
                            remoteViews.setViewVisibility(R.id.fl_normal, View.VISIBLE)
                            remoteViews.setViewVisibility(R.id.lv_changjing_4, View.VISIBLE)
                            remoteViews.setImageViewBitmap(
                                R.id.img_window_4, BitmapLoader.loadBitmap(
                                    this,
                                    WidgetThemeBean.windowOpen,
                                    0.6f
                                )
                            )
                            // DateUtils.timeInterval() returning true picks the night image behind
                            // the window and false the day image; scenes 5 and 9 make the same
                            // check.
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
                            // Repeats the check that forced scene 4 above: when true, the cat and
                            // its marks are hidden and the go-out panel shows cat_out_play, the
                            // formatted homeTime and text_be_home joined together. homeTime must
                            // hold digits here, since toLong throws on other text; null becomes 0.
                            if (DateUtils.getDateLong(homeTime ?: "0")) {
                                remoteViews.setViewVisibility(
                                    R.id.image_cat,
                                    View.INVISIBLE
                                )
                                remoteViews.setViewVisibility(R.id.image_status, View.INVISIBLE)
                                remoteViews.setViewVisibility(R.id.fly1, View.INVISIBLE)
                                remoteViews.setViewVisibility(R.id.fly2, View.INVISIBLE)
                                remoteViews.setViewVisibility(
                                    R.id.layout_go_out,
                                    View.VISIBLE
                                )
                                remoteViews.setTextViewText(
                                    R.id.text_home_time,
                                    context.resources.getString(R.string.cat_out_play) + DateUtils.getDateFromTimeMillis(
                                        homeTime?.toLong() ?: 0
                                    ) + context.resources.getString(R.string.text_be_home)
                                )
                            }
                            // Wall and floor use the _3_4 images, as in scenes 3, 5, 7, 8 and 9.
                            remoteViews.setImageViewBitmap(
                                R.id.img_qiang_4, BitmapLoader.loadBitmap(
                                    this,
                                    WidgetThemeBean.wallDay_3_4,
                                    0.6f
                                )
                            )
                            remoteViews.setImageViewBitmap(
                                R.id.img_di_4, BitmapLoader.loadBitmap(
                                    this,
                                    WidgetThemeBean.floorDay_3_4,
                                    0.6f
                                )
                            )

                        }

                        "5" -> {
                            // Scene 5 draws the closed window in the scene 4 room, without the
                            // go-out check.
                            remoteViews.setViewVisibility(R.id.fl_normal, View.VISIBLE)
                            remoteViews.setViewVisibility(R.id.lv_changjing_4, View.VISIBLE)
                            remoteViews.setImageViewBitmap(
                                R.id.img_window_4, BitmapLoader.loadBitmap(
                                    this,
                                    WidgetThemeBean.windowClose,
                                    0.6f
                                )
                            )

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
                                R.id.img_qiang_4, BitmapLoader.loadBitmap(
                                    this,
                                    WidgetThemeBean.wallDay_3_4,
                                    0.6f
                                )
                            )
                            remoteViews.setImageViewBitmap(
                                R.id.img_di_4, BitmapLoader.loadBitmap(
                                    this,
                                    WidgetThemeBean.floorDay_3_4,
                                    0.6f
                                )
                            )


                        }

                        "7" -> {
                            // Scene 7 shows one cat container per fitmentID; an unlisted id leaves
                            // all four hidden while the rack room still shows.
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
                            remoteViews.setViewVisibility(R.id.lv_changjing_7, View.VISIBLE)
                            remoteViews.setImageViewBitmap(
                                R.id.image_cat_rack, BitmapLoader.loadBitmap(
                                    this,
                                    WidgetThemeBean.catRack,
                                    0.6f
                                )
                            )
                            remoteViews.setImageViewBitmap(
                                R.id.img_qiang_7, BitmapLoader.loadBitmap(
                                    this,
                                    WidgetThemeBean.wallDay_3_4,
                                    0.6f
                                )
                            )
                            remoteViews.setImageViewBitmap(
                                R.id.img_di_7, BitmapLoader.loadBitmap(
                                    this,
                                    WidgetThemeBean.floorDay_3_4,
                                    0.6f
                                )
                            )


                        }

                        "8" -> {
                            // Scene 8 draws the scene 3 room but puts the cat in fl_normal_8.
                            remoteViews.setViewVisibility(R.id.fl_normal_8, View.VISIBLE)
                            remoteViews.setViewVisibility(R.id.lv_changjing_3, View.VISIBLE)
                            remoteViews.setImageViewBitmap(
                                R.id.zhuozi_3, BitmapLoader.loadBitmap(
                                    this,
                                    WidgetThemeBean.tvDesk,
                                    0.6f
                                )
                            )
                            remoteViews.setImageViewBitmap(
                                R.id.img_qiang_3, BitmapLoader.loadBitmap(
                                    this,
                                    WidgetThemeBean.wallDay_3_4,
                                    0.6f
                                )
                            )
                            remoteViews.setImageViewBitmap(
                                R.id.img_di_3, BitmapLoader.loadBitmap(
                                    this,
                                    WidgetThemeBean.floorDay_3_4,
                                    0.6f
                                )
                            )

                        }

                        "9" -> {
                            // Scene 9 reuses the scene 4 room with its own cat container,
                            // fl_normal_9.
                            remoteViews.setViewVisibility(R.id.fl_normal_9, View.VISIBLE)
                            remoteViews.setViewVisibility(R.id.lv_changjing_4, View.VISIBLE)
                            // Only an explicit true opens the window; false, or null from a
                            // missing field, draws it closed.
                            if (itKitty?.isOpenWindow == true) {
                                remoteViews.setImageViewBitmap(
                                    R.id.img_window_4, BitmapLoader.loadBitmap(
                                        this,
                                        WidgetThemeBean.windowOpen,
                                        0.6f
                                    )
                                )
                            } else {
                                remoteViews.setImageViewBitmap(
                                    R.id.img_window_4, BitmapLoader.loadBitmap(
                                        this,
                                        WidgetThemeBean.windowClose,
                                        0.6f
                                    )
                                )
                            }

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
                                R.id.img_qiang_4, BitmapLoader.loadBitmap(
                                    this,
                                    WidgetThemeBean.wallDay_3_4,
                                    0.6f
                                )
                            )
                            remoteViews.setImageViewBitmap(
                                R.id.img_di_4, BitmapLoader.loadBitmap(
                                    this,
                                    WidgetThemeBean.floorDay_3_4,
                                    0.6f
                                )
                            )


                        }

                        "14" -> {
                            // Scene 14 shows the fish tank; scene 15 shares this room and these
                            // views but hides the tank.
                            remoteViews.setViewVisibility(R.id.fl_normal_14, View.VISIBLE)
                            remoteViews.setViewVisibility(R.id.lv_changjing_14, View.VISIBLE)
                            remoteViews.setViewVisibility(R.id.image_fishtank, View.VISIBLE)

                            // Here the test is against "0": only that value draws the empty bowl,
                            // so null or any other value draws the full one, the reverse of scene
                            // 1.
                            if (foodState == "0") {
                                remoteViews.setImageViewBitmap(
                                    R.id.image_fan_pen_14, BitmapLoader.loadBitmap(
                                        this,
                                        WidgetThemeBean.foodBowlEmpty,
                                        0.6f
                                    )
                                )
                            } else {

                                remoteViews.setImageViewBitmap(
                                    R.id.image_fan_pen_14, BitmapLoader.loadBitmap(
                                        this,
                                        WidgetThemeBean.foodBowlFull, 0.6f
                                    )
                                )
                            }

                            if (waterState == "0") {
                                remoteViews.setImageViewBitmap(
                                    R.id.image_shui_pen_14, BitmapLoader.loadBitmap(
                                        this,
                                        WidgetThemeBean.waterBowlEmpty,
                                        0.6f
                                    )
                                )
                            } else {

                                remoteViews.setImageViewBitmap(
                                    R.id.image_shui_pen_14, BitmapLoader.loadBitmap(
                                        this,
                                        WidgetThemeBean.waterBowlFull,
                                        0.6f
                                    )
                                )
                            }

                            // Scenes 14 to 20 draw from the _two images of WidgetThemeBean instead
                            // of those used by scenes 1 to 9.
                            remoteViews.setImageViewBitmap(
                                R.id.img_qiang_14, BitmapLoader.loadBitmap(
                                    this,
                                    WidgetThemeBean.wall_day_two,
                                    0.6f
                                )
                            )
                            remoteViews.setImageViewBitmap(
                                R.id.img_di_14, BitmapLoader.loadBitmap(
                                    this,
                                    WidgetThemeBean.floor_day_3_4_two,
                                    0.6f
                                )
                            )

                            remoteViews.setImageViewBitmap(
                                R.id.image_fishtank,
                                BitmapLoader.loadBitmap(this, WidgetThemeBean.fishtank, 0.6f)
                            )
                            remoteViews.setImageViewBitmap(
                                R.id.image_fish_tank_carpet, BitmapLoader.loadBitmap(
                                    this,
                                    WidgetThemeBean.fish_tank_carpet,
                                    0.6f
                                )
                            )

                        }

                        "15" -> {
                            remoteViews.setViewVisibility(R.id.fl_normal_15, View.VISIBLE)
                            remoteViews.setViewVisibility(R.id.lv_changjing_14, View.VISIBLE)
                            // The tank view stays hidden in scene 15, so the bitmap set on it
                            // below is not seen.
                            remoteViews.setViewVisibility(R.id.image_fishtank, View.INVISIBLE)

                            if (foodState == "0") {
                                remoteViews.setImageViewBitmap(
                                    R.id.image_fan_pen_14, BitmapLoader.loadBitmap(
                                        this,
                                        WidgetThemeBean.foodBowlEmpty,
                                        0.6f
                                    )
                                )
                            } else {

                                remoteViews.setImageViewBitmap(
                                    R.id.image_fan_pen_14, BitmapLoader.loadBitmap(
                                        this,
                                        WidgetThemeBean.foodBowlFull, 0.6f
                                    )
                                )
                            }

                            if (waterState == "0") {
                                remoteViews.setImageViewBitmap(
                                    R.id.image_shui_pen_14, BitmapLoader.loadBitmap(
                                        this,
                                        WidgetThemeBean.waterBowlEmpty,
                                        0.6f
                                    )
                                )
                            } else {

                                remoteViews.setImageViewBitmap(
                                    R.id.image_shui_pen_14, BitmapLoader.loadBitmap(
                                        this,
                                        WidgetThemeBean.waterBowlFull,
                                        0.6f
                                    )
                                )
                            }

                            remoteViews.setImageViewBitmap(
                                R.id.img_qiang_14, BitmapLoader.loadBitmap(
                                    this,
                                    WidgetThemeBean.wall_day_two,
                                    0.6f
                                )
                            )
                            remoteViews.setImageViewBitmap(
                                R.id.img_di_14, BitmapLoader.loadBitmap(
                                    this,
                                    WidgetThemeBean.floor_day_3_4_two,
                                    0.6f
                                )
                            )

                            remoteViews.setImageViewBitmap(
                                R.id.image_fishtank,
                                BitmapLoader.loadBitmap(this, WidgetThemeBean.fishtank, 0.6f)
                            )
                            remoteViews.setImageViewBitmap(
                                R.id.image_fish_tank_carpet, BitmapLoader.loadBitmap(
                                    this,
                                    WidgetThemeBean.fish_tank_carpet,
                                    0.6f
                                )
                            )

                        }

                        "16" -> {
                            // Scene 16 draws the curtain window in its own room and checks
                            // DateUtils.timeInterval() for its window image.
                            remoteViews.setViewVisibility(R.id.fl_normal_16, View.VISIBLE)
                            remoteViews.setViewVisibility(R.id.lv_changjing_16, View.VISIBLE)
                            remoteViews.setImageViewBitmap(
                                R.id.img_qiang_16, BitmapLoader.loadBitmap(
                                    this,
                                    WidgetThemeBean.wall_day_two, 0.6f
                                )
                            )
                            remoteViews.setImageViewBitmap(
                                R.id.img_chuanghu_16, BitmapLoader.loadBitmap(
                                    this,
                                    WidgetThemeBean.curtain, 0.6f
                                )
                            )
                            remoteViews.setImageViewBitmap(
                                R.id.img_di_16, BitmapLoader.loadBitmap(
                                    this,
                                    WidgetThemeBean.floor_day_two,
                                    0.6f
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

                        "17" -> {
                            // Scenes 17 and 18 share the lv_changjing_17 room with carpet and
                            // running pieces; 18 adds the bed and uses fl_normal_18.
                            remoteViews.setViewVisibility(R.id.fl_normal_17, View.VISIBLE)
                            remoteViews.setViewVisibility(R.id.lv_changjing_17, View.VISIBLE)
                            remoteViews.setViewVisibility(R.id.lv_changjing_17, View.VISIBLE)

                            remoteViews.setImageViewBitmap(
                                R.id.image_bed_carpet_17, BitmapLoader.loadBitmap(
                                    this,
                                    WidgetThemeBean.bed_carpet, 0.6f
                                )
                            )
                            remoteViews.setImageViewBitmap(
                                R.id.img_qiang_17, BitmapLoader.loadBitmap(
                                    this,
                                    WidgetThemeBean.wall_day_3_4_two, 0.6f
                                )
                            )
                            remoteViews.setImageViewBitmap(
                                R.id.img_di_17, BitmapLoader.loadBitmap(
                                    this,
                                    WidgetThemeBean.floor_day_3_4_two, 0.6f
                                )
                            )
                            remoteViews.setImageViewBitmap(
                                R.id.image_runing, BitmapLoader.loadBitmap(
                                    this,
                                    WidgetThemeBean.running, 0.6f
                                )
                            )

                        }

                        "18" -> {
                            remoteViews.setViewVisibility(R.id.fl_normal_18, View.VISIBLE)
                            remoteViews.setViewVisibility(R.id.lv_changjing_17, View.VISIBLE)
                            remoteViews.setImageViewBitmap(
                                R.id.image_bed_carpet_17, BitmapLoader.loadBitmap(
                                    this,
                                    WidgetThemeBean.bed_carpet, 0.6f
                                )
                            )
                            remoteViews.setImageViewBitmap(
                                R.id.image_bed_17, BitmapLoader.loadBitmap(
                                    this,
                                    WidgetThemeBean.bed, 0.6f
                                )
                            )
                            remoteViews.setImageViewBitmap(
                                R.id.img_qiang_17, BitmapLoader.loadBitmap(
                                    this,
                                    WidgetThemeBean.wall_day_3_4_two, 0.6f
                                )
                            )
                            remoteViews.setImageViewBitmap(
                                R.id.img_di_17, BitmapLoader.loadBitmap(
                                    this,
                                    WidgetThemeBean.floor_day_3_4_two, 0.6f
                                )
                            )
                            remoteViews.setImageViewBitmap(
                                R.id.image_runing, BitmapLoader.loadBitmap(
                                    this,
                                    WidgetThemeBean.running, 0.6f
                                )
                            )

                        }

                        "19" -> {
                            // Scenes 19 and 20 share lv_changjing_19 with bed, carpet and litter
                            // box; 20 uses a larger wall image, floor_day_two and its own cat
                            // container.
                            remoteViews.setViewVisibility(R.id.fl_normal_19, View.VISIBLE)
                            remoteViews.setViewVisibility(R.id.lv_changjing_19, View.VISIBLE)
                            remoteViews.setImageViewBitmap(
                                R.id.image_bed_carpet, BitmapLoader.loadBitmap(
                                    this,
                                    WidgetThemeBean.bed_carpet, 0.6f
                                )
                            )
                            remoteViews.setImageViewBitmap(
                                R.id.image_bed, BitmapLoader.loadBitmap(
                                    this,
                                    WidgetThemeBean.bed, 0.6f
                                )
                            )
                            remoteViews.setImageViewBitmap(
                                R.id.img_qiang_19, BitmapLoader.loadBitmap(
                                    this,
                                    WidgetThemeBean.wall_day_3_4_two, 0.6f
                                )
                            )
                            remoteViews.setImageViewBitmap(
                                R.id.img_di_19, BitmapLoader.loadBitmap(
                                    this,
                                    WidgetThemeBean.floor_day_3_4_two, 0.6f
                                )
                            )

                            remoteViews.setImageViewBitmap(
                                R.id.iamge_maoshipen_19, BitmapLoader.loadBitmap(
                                    this,
                                    WidgetThemeBean.litterBox, 0.6f
                                )
                            )

                            // Same count rule as scene 2, on the _19 marks that scenes 19 and 20
                            // share.
                            when (currentPoopsNumber) {
                                0 -> {
                                    remoteViews.setViewVisibility(
                                        R.id.maoshi_1_19,
                                        View.INVISIBLE
                                    )
                                    remoteViews.setViewVisibility(
                                        R.id.maoshi_2_19,
                                        View.INVISIBLE
                                    )
                                    remoteViews.setViewVisibility(
                                        R.id.maoshi_3_19,
                                        View.INVISIBLE
                                    )
                                }

                                1 -> {
                                    remoteViews.setViewVisibility(
                                        R.id.maoshi_1_19,
                                        View.VISIBLE
                                    )
                                    remoteViews.setViewVisibility(
                                        R.id.maoshi_2_19,
                                        View.INVISIBLE
                                    )
                                    remoteViews.setViewVisibility(
                                        R.id.maoshi_3_19,
                                        View.INVISIBLE
                                    )
                                }

                                2 -> {
                                    remoteViews.setViewVisibility(
                                        R.id.maoshi_1_19,
                                        View.VISIBLE
                                    )
                                    remoteViews.setViewVisibility(
                                        R.id.maoshi_2_19,
                                        View.VISIBLE
                                    )
                                    remoteViews.setViewVisibility(
                                        R.id.maoshi_3_19,
                                        View.INVISIBLE
                                    )
                                }

                                3 -> {
                                    remoteViews.setViewVisibility(
                                        R.id.maoshi_1_19,
                                        View.VISIBLE
                                    )
                                    remoteViews.setViewVisibility(
                                        R.id.maoshi_2_19,
                                        View.VISIBLE
                                    )
                                    remoteViews.setViewVisibility(
                                        R.id.maoshi_3_19,
                                        View.VISIBLE
                                    )
                                }
                            }


                        }

                        "20" -> {
                            remoteViews.setViewVisibility(R.id.fl_normal_20, View.VISIBLE)
                            // Scene 20 puts its cat in fl_normal_20 inside the scene 19 room.
                            remoteViews.setViewVisibility(R.id.lv_changjing_19, View.VISIBLE)
                            remoteViews.setImageViewBitmap(
                                R.id.image_bed_carpet, BitmapLoader.loadBitmap(
                                    this,
                                    WidgetThemeBean.bed_carpet, 0.6f
                                )
                            )
                            remoteViews.setImageViewBitmap(
                                R.id.img_qiang_19, BitmapLoader.loadBitmap(
                                    this,
                                    WidgetThemeBean.wall_day_big_two, 0.6f
                                )
                            )
                            remoteViews.setImageViewBitmap(
                                R.id.img_di_19, BitmapLoader.loadBitmap(
                                    this,
                                    WidgetThemeBean.floor_day_two, 0.6f
                                )
                            )

                            remoteViews.setImageViewBitmap(
                                R.id.iamge_maoshipen_19, BitmapLoader.loadBitmap(
                                    this,
                                    WidgetThemeBean.litterBox, 0.6f
                                )
                            )

                            remoteViews.setImageViewBitmap(
                                R.id.image_bed, BitmapLoader.loadBitmap(
                                    this,
                                    WidgetThemeBean.bed, 0.6f
                                )
                            )

                            when (currentPoopsNumber) {
                                0 -> {
                                    remoteViews.setViewVisibility(
                                        R.id.maoshi_1_19,
                                        View.INVISIBLE
                                    )
                                    remoteViews.setViewVisibility(
                                        R.id.maoshi_2_19,
                                        View.INVISIBLE
                                    )
                                    remoteViews.setViewVisibility(
                                        R.id.maoshi_3_19,
                                        View.INVISIBLE
                                    )
                                }

                                1 -> {
                                    remoteViews.setViewVisibility(
                                        R.id.maoshi_1_19,
                                        View.VISIBLE
                                    )
                                    remoteViews.setViewVisibility(
                                        R.id.maoshi_2_19,
                                        View.INVISIBLE
                                    )
                                    remoteViews.setViewVisibility(
                                        R.id.maoshi_3_19,
                                        View.INVISIBLE
                                    )
                                }

                                2 -> {
                                    remoteViews.setViewVisibility(
                                        R.id.maoshi_1_19,
                                        View.VISIBLE
                                    )
                                    remoteViews.setViewVisibility(
                                        R.id.maoshi_2_19,
                                        View.VISIBLE
                                    )
                                    remoteViews.setViewVisibility(
                                        R.id.maoshi_3_19,
                                        View.INVISIBLE
                                    )
                                }

                                3 -> {
                                    remoteViews.setViewVisibility(
                                        R.id.maoshi_1_19,
                                        View.VISIBLE
                                    )
                                    remoteViews.setViewVisibility(
                                        R.id.maoshi_2_19,
                                        View.VISIBLE
                                    )
                                    remoteViews.setViewVisibility(
                                        R.id.maoshi_3_19,
                                        View.VISIBLE
                                    )
                                }
                            }

                        }
                    }
                }


                // Runs for home and away kitties alike when getDateLong is false: it hides the
                // go-out panel, shows image_cat and sets the fly marks and status images. When it
                // is true these views stay as the scene 4 branch set them.
                if (!DateUtils.getDateLong(homeTime ?: "0")) {
                    remoteViews.setViewVisibility(
                        R.id.layout_go_out,
                        View.INVISIBLE
                    )
                    remoteViews.setViewVisibility(R.id.image_cat, View.VISIBLE)
                    // 二级显示 fly1，三级同时显示 fly1 和 fly2，其余全部隐藏
                    when (bathDecrementStage) {
                        // Each scene has its own fly views, so the stage is applied to the pair
                        // that belongs to the current widgetBgNum; scene 7 also picks by
                        // fitmentID, and an unlisted id shows none.
                        2 -> {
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

                                "14" -> {
                                    remoteViews.setViewVisibility(R.id.fly1_14, View.VISIBLE)
                                }

                                "15" -> {
                                    remoteViews.setViewVisibility(R.id.fly1_15, View.VISIBLE)
                                }

                                "20" -> {
                                    remoteViews.setViewVisibility(R.id.fly1_20, View.VISIBLE)

                                }

                                else -> {
                                    // Keys without their own fly views, such as 1 to 5, use the
                                    // maomi1 pair for the maowo1 actions and the plain pair
                                    // otherwise, matching the container scene 1 chose.
                                    if (actionName == "maowo1" || actionName == "maowo1_loop") {
                                        remoteViews.setViewVisibility(R.id.fly1_7_maomi1, View.VISIBLE)
                                    } else {
                                        remoteViews.setViewVisibility(R.id.fly1, View.VISIBLE)
                                    }
                                }
                            }
                        }

                        3 -> {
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

                                "14" -> {
                                    remoteViews.setViewVisibility(R.id.fly1_14, View.VISIBLE)
                                    remoteViews.setViewVisibility(R.id.fly2_14, View.VISIBLE)
                                }

                                "15" -> {
                                    remoteViews.setViewVisibility(R.id.fly1_15, View.VISIBLE)
                                    remoteViews.setViewVisibility(R.id.fly2_15, View.VISIBLE)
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

                        else -> {
                            // Every fly view of every scene is hidden, not just the current
                            // scene's, so no mark shows anywhere, whatever the layout declares.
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


                    // Status images are hidden on this path for every scene container.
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
        }


        // updateAppWidget replaces the views of every WidgetLarge2 instance with this set, so an
        // image set earlier by a partial update is not kept; the next animation tick sets a frame
        // again.
        AppWidgetManager.getInstance(this).updateAppWidget(componentName, remoteViews)
    }


    /**
     * Replaces any running refresh timer with one that fires at once and then every 480,000 ms (8
     * × 60 × 1000). Each tick runs catState first so the fields are fresh, then restarts the frame
     * timer with the new frame list, then redraws the scene. The task runs on the Timer's thread,
     * not the main thread.
     */
    private fun updateWidgetPeriodic() {
        // 取消之前的定时器（如果有）
        halfAnHourTime?.cancel()
        halfAnHourTime = null

        // 每8分钟刷新一次状态和小组件
        halfAnHourTime = Timer()
        halfAnHourTime?.schedule(object : TimerTask() {
            override fun run() {
                catState()
                updateCatAnimByTimer()
                updateStaticView(this@WidgetServiceLarge2)

            }
        }, 0, 8 * 60 * 1000L) // 8分钟 = 8 * 60 * 1000 毫秒
    }


    /**
     * Reloads the scene key, the action and the Kitty from preferences and copies the kitty's
     * values into the fields. listPathFile is cleared before parsing, so if no kitty parses the
     * method returns with no frames and with itKitty still holding the previous kitty.
     * WidgetFunUtils.catCleanAndFat runs when isQuarter() is true, and catEatAndDrink runs when
     * DateUtils.isMoreThanHalfHour accepts the converted reDate; both run before the fields are
     * copied.
     */
    fun catState() {
        widgetBgNum = SpUtils.getString("widgetBgNum", "1")
        actionName = SpUtils.getString("actionName", "zou_lu_dai_ji")

        listPathFile.clear()
        val kittyStr = SpUtils.getString("kitty", "")
        // Parsed anew on every call, so each tick works on a new Kitty built from the stored JSON
        // rather than on the previous object.
        val kitty = GsonUtils.getInstance().getGson().fromJson(kittyStr, Kitty::class.java)
        if (null != kitty) {
            itKitty = kitty
        } else {
            return
        }
        if (WidgetFunUtils.isQuarter()) {
            WidgetFunUtils.catCleanAndFat(itKitty!!)
        }
        // reDate is asserted non-null; DateUtils.converTime turns it into the value that
        // isMoreThanHalfHour tests.
        if (DateUtils.isMoreThanHalfHour(
                DateUtils.converTime(
                    itKitty?.reDate!!
                )
            )
        ) {
            WidgetFunUtils.catEatAndDrink(itKitty)
        }

        if (null != itKitty) {
            // These copies are what updateStaticView reads; homeTime stays null when the kitty has
            // no go-out info.
            homeTime = itKitty!!.catGoOutInfo?.homeTime
            cleanPercentage = itKitty!!.currentCleanPercentage
            moodPercentage = itKitty!!.currentMoodPercentage
            foodPercentage = itKitty!!.currentFoodPercentage
            waterPercentage = itKitty!!.currentWaterPercentage
            currentPoopsNumber = itKitty!!.currentPoopsNumber
            age = itKitty!!.birthDate
            statusImg = itKitty!!.kittyLocation.status.imageUrl
            bathDecrementStage = itKitty!!.bathDecrementStage
            foodState = itKitty!!.foodState
            waterState = itKitty!!.waterState

            // The frame lists are replaced with new lists rather than refilled, and the running
            // animation task reads the field on each tick, so it picks up the new frames without a
            // restart.
            listPathFile = WidgetFunUtils.getCatList(itKitty!!)
            listMipmap = WidgetFunUtils.getCatYouliList(itKitty!!)
        }
    }

    /**
     * Runs before the first onStartCommand, so the click intent exists before any refresh tick
     * calls updateStaticView.
     */
    override fun onCreate() {
        super.onCreate()
        // This timer has no task yet; updateCatAnimByTimer cancels it before creating the one that
        // animates.
        mTimer = Timer()
        startActivityIntent = Intent(this, AppActivity::class.java)
        startActivityIntent.putExtra("isFromComponent", true)
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for the activity and
        // refreshes its isFromComponent extra. From Android S a mutability flag is required, and
        // this one is built mutable.
        clickPendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                this, 0, startActivityIntent,
                PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        } else {
            PendingIntent.getActivity(
                this, 0, startActivityIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
    }

    /**
     * Cancels both timers so no frame or refresh task runs after the service is gone; a cancelled
     * Timer cannot take new tasks, and both fields are cleared.
     */
    override fun onDestroy() {
        super.onDestroy()
        mTimer?.cancel()
        mTimer = null
        halfAnHourTime?.cancel()
        halfAnHourTime = null
    }


    /**
     * Each start re-posts the foreground notification and restarts the refresh timer, so repeated
     * starts begin the 8-minute schedule again from an immediate tick. The intent and flags are
     * not read. START_STICKY asks the system to recreate the service after it is killed and call
     * this method again, possibly with a null intent.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startForeground()
        updateWidgetPeriodic()
        return START_STICKY
    }
}
