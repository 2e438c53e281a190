/*
 * Runs a foreground service that keeps the small cat widget current. Each start posts an ongoing
 * notification, then restarts a periodic Timer. The Timer runs at once and then every 480000 ms
 * (eight minutes). Each run does three things in order: catState reloads the cat snapshot from
 * shared preferences into this class's fields; updateCatAnimByTimer restarts a 300 ms animation
 * Timer, which pushes one frame at a time through updateCatAnim; updateStaticView rebuilds the
 * whole layout. The fields are shared by both Timer threads, and onDestroy cancels both Timers.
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
import com.example.rensaro.ui.aty.WidgetSmall
import com.example.rensaro.utils.BitmapLoader
import com.example.rensaro.utils.DateUtils
import com.example.rensaro.utils.GsonUtils
import com.example.rensaro.utils.SpUtils
import com.example.rensaro.utils.WidgetFunUtils
import java.io.File
import java.util.Timer
import java.util.TimerTask

/**
 * A started-only service: onBind returns null. Its fields hold the last cat snapshot that both
 * update paths read.
 */
class WidgetServiceSmall : Service() {
    /**
     * Built in onCreate and attached by updateStaticView to every clickable layer. Because it is
     * lateinit, onCreate must run before any refresh, which the service lifecycle gives because
     * onStartCommand always follows onCreate.
     */
    lateinit var clickPendingIntent: PendingIntent
    /**
     * Animation Timer and its task. updateCatAnimByTimer cancels and replaces both on each
     * refresh, so at most one frame loop runs from this service.
     */
    private var mTimer: Timer? = null
    private var mTask: TimerTask? = null
    /**
     * Periodic refresh Timer and its task. updateWidgetPeriodic replaces both on every
     * onStartCommand.
     */
    private var halfAnHourTime: Timer? = null
    private var halfAnHourTask: TimerTask? = null
    /**
     * Copied from catGoOutInfo.homeTime. It is passed to DateUtils.getDateLong and parsed with
     * toLong for the return-time text, and "0" stands in when it is null.
     */
    var homeTime: String? = null
    /**
     * Selects how many of the three droppings views are shown in scenes "2", "19" and "20". Values
     * outside 0..3 match no branch, so those views keep their layout defaults.
     */
    var currentPoopsNumber: Int = 0
    /**
     * Null until catState parses a non-null Kitty. While null, updateStaticView shows the login
     * image and updateCatAnimByTimer returns without animating.
     */
    var itKitty: Kitty? = null

    var files: Array<File>? = null
    /**
     * Frame paths that the animation counter indexes. catState clears this list first, so a failed
     * or empty parse leaves it empty and no animation starts.
     */
    var listPathFile: ArrayList<String> = ArrayList<String>()
    /**
     * Indexed in parallel with listPathFile by updateCatAnim. Any index below listPathFile.size is
     * also read here, so a shorter list throws, and the animation task catches that.
     */
    var listMipmap: ArrayList<Int> = ArrayList<Int>()

    //初始小组件背景样式
    var widgetBgNum: String  = "1"

    //指定初始猫的动态动作
    var actionName: String  = "zou_lu_dai_ji"

    /**
     * "0" selects the empty food-bowl image; any other value, null included, selects the full one.
     */
    var foodState: String? = "0"

    /**
     * Same rule as foodState, applied to the water bowl.
     */
    var waterState: String? = "0"

    /**
     * Set by catState from the cat's location status image URL.
     */
    var statusImg: String? = null

    /**
     * Chooses the fly overlay layers. Stage 3 shows both fly layers of the current scene, stage 2
     * shows only the first, and anything else, including null, hides all of them.
     */
    var bathDecrementStage: Int? = 0
    /**
     * The four stats are fractions shown as whole percentages, truncated: 0.855 becomes 85.5,
     * which toInt turns into 85.
     */
    var cleanPercentage: Float = 0.8f
    var moodPercentage: Float = 0.8f
    var foodPercentage: Float = 0.7f
    var waterPercentage: Float = 0.7f
    /**
     * Opens AppActivity with isFromComponent = true. Taps on the widget's layers use it through
     * clickPendingIntent.
     */
    lateinit var startActivityIntent: Intent

    /**
     * Posts the ongoing notification and promotes the service with id 2659. On Q and later it uses
     * the framework builder and a high-importance channel. Earlier versions use
     * NotificationCompat, with a low-importance channel on O through P. Both versions use the same
     * channel id, and reusing id 2659 replaces the earlier notification instead of adding a second
     * one.
     */
    private fun startForeground() {
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // The notification tap opens AppActivity without the isFromComponent extra, unlike the
        // widget taps.
        val mainIntent = Intent(this, AppActivity::class.java)
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            val builder = Notification.Builder(this)
            val channelId = "meow_channel_001"
            /**
             * 8.0及以上，需要用到通道；
             */
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                // High importance, lights, badge and public lock-screen visibility apply the first
                // time the channel id is created. Creating it again with the same id keeps one
                // channel.
                val notificationChannel =
                    NotificationChannel(
                        channelId,
                        "小组件更新",
                        NotificationManager.IMPORTANCE_HIGH
                    )
                notificationChannel.enableLights(true)
                notificationChannel.setShowBadge(true)
                notificationChannel.lockscreenVisibility =
                    Notification.VISIBILITY_PUBLIC
                notificationManager.createNotificationChannel(notificationChannel)
                builder.setChannelId(channelId)
            }
            // S and later require an explicit mutability flag, so that branch passes
            // FLAG_IMMUTABLE. The other branch adds FLAG_ONE_SHOT, which lets the PendingIntent be
            // sent only once.
            val pendingIntent: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getActivity(
                    this,
                    123,
                    mainIntent,
                    PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                PendingIntent.getActivity(
                    this,
                    123,
                    mainIntent,
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_MUTABLE
                )
            }
            // The same launcher icon is used as the small icon and, decoded to a bitmap, as the
            // large icon. The title and the text are both the app name.
            builder.setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(
                    BitmapFactory.decodeResource(
                        resources,
                        R.mipmap.ic_launcher
                    )
                )
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.app_name))
                .setWhen(System.currentTimeMillis())
                .setContentIntent(pendingIntent)

            val notification = builder.build()
            // Calling startForeground again with the same id, as onStartCommand does, updates the
            // one foreground notification.
            startForeground(2659, notification)
        } else {
            // This is the pre-Q path: the channel exists only on O through P, and older versions
            // ignore the channel id passed to the builder.
            val channelId = "meow_channel_001"
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                val channel = NotificationChannel(channelId, "小组件更新", NotificationManager.IMPORTANCE_LOW)
                notificationManager.createNotificationChannel(channel)
            }
            val pendingIntent: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getActivity(
                    this,
                    123,
                    mainIntent,
                    PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                PendingIntent.getActivity(
                    this,
                    123,
                    mainIntent,
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_MUTABLE
                )
            }
            val notification: Notification = NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.mipmap.ic_launcher_round)
                .setContentTitle(baseContext.resources.getString(R.string.viewing_cats))
                .setContentIntent(pendingIntent)
                .build()
            startForeground(2659, notification)
        }
    }
    /**
     * Promotes the service first, then builds the widget click intent that updateStaticView
     * attaches on every refresh.
     */
    override fun onCreate() {
        super.onCreate()
        startForeground()

        //初始化动画Timer
        mTimer = Timer()
        startActivityIntent = Intent(this, AppActivity::class.java)
        startActivityIntent.putExtra("isFromComponent", true)
        // Request code 0 with FLAG_UPDATE_CURRENT means a matching PendingIntent that already
        // exists has its extras replaced rather than a new one being made. S and later also need
        // FLAG_MUTABLE or FLAG_IMMUTABLE spelled out.
        clickPendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(this, 0, startActivityIntent, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        } else {
            PendingIntent.getActivity(this, 0, startActivityIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        }
    }

    /**
     * Cancels both task/Timer pairs; cancelling a Timer ends its thread. Nulling the fields makes
     * the later ?. cancel calls no-ops.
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

    override fun onBind(p0: Intent?): IBinder? {
        return null
    }

    /**
     * Each start request re-posts the notification and restarts the periodic Timer. Because the
     * old Timer is cancelled first, repeated starts do not stack refresh loops.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startForeground()
        updateWidgetPeriodic()
        // START_STICKY lets the system restart the service after it is killed. The intent
        // parameter is never read, so a null redelivery changes nothing.
        return START_STICKY
    }

    /**
     * Runs on the animation Timer thread every 300 ms. It builds a RemoteViews that carries only
     * the current frame's image, so the partial update at the end leaves the layout from
     * updateStaticView as it is.
     */
    private fun updateCatAnim(context: Context, filesCounter : Int) {
        // An index past either list throws here. The animation task's catch then resets its
        // counter to 0.
        val listPath = listPathFile[filesCounter]
        val listMipmaps = listMipmap[filesCounter]
        val views = RemoteViews(context.packageName, R.layout.widget_small)
        // Targets every placed instance of the WidgetSmall provider at once.
        val componentName = ComponentName(this, WidgetSmall::class.java)
        // A null cat, null outing info or null flag all count as false here.
        val isHome = itKitty?.catGoOutInfo?.isHome == true

        // When isHome is true the frame comes from a drawable id in listMipmap, not from a file
        // path.
        if (isHome){
            views.setImageViewResource(R.id.image_cat_10,listMipmaps)
        } else {
            // Otherwise each scene key has its own cat ImageView. The third argument to
            // loadFileBitmap varies by scene: 0.6, 0.7 or 0.8.
            when (widgetBgNum) {
                "7" -> {
                    // A null cat or fitmentID turns into the string "null", and ids other than
                    // 10000–10003 also match no branch. In those cases scene "7" gets no frame.
                    when (itKitty?.fitmentID.toString()) {
                        "10000" -> {
                            views.setImageViewBitmap(R.id.image_cat_7_10000, BitmapLoader.loadFileBitmap(this, listPath, 0.6f))
                        }
                        "10001" -> {
                            views.setImageViewBitmap(R.id.image_cat_7_10001, BitmapLoader.loadFileBitmap(this, listPath, 0.6f))
                        }
                        "10002" -> {
                            views.setImageViewBitmap(R.id.image_cat_7_10002, BitmapLoader.loadFileBitmap(this, listPath, 0.6f))
                        }
                        "10003" -> {
                            views.setImageViewBitmap(R.id.image_cat_7_10003, BitmapLoader.loadFileBitmap(this, listPath, 0.6f))
                        }
                    }
                }
                "8" -> {
                    views.setImageViewBitmap(R.id.image_cat_8, BitmapLoader.loadFileBitmap(this, listPath, 0.6f))
                }
                "9" -> {
                    views.setImageViewBitmap(R.id.image_cat_9, BitmapLoader.loadFileBitmap(this, listPath, 0.6f))
                }
                "14" -> {
                    views.setImageViewBitmap(R.id.image_cat_14, BitmapLoader.loadFileBitmap(this, listPath, 0.7f))
                }
                "15" -> {
                    views.setImageViewBitmap(R.id.image_cat_15, BitmapLoader.loadFileBitmap(this, listPath, 0.8f))
                }
                "16" -> {
                    views.setImageViewBitmap(R.id.image_cat_16, BitmapLoader.loadFileBitmap(this, listPath, 0.7f))
                }
                "17" -> {
                    views.setImageViewBitmap(R.id.image_cat_17, BitmapLoader.loadFileBitmap(this, listPath, 0.7f))
                }
                "18" -> {
                    views.setImageViewBitmap(R.id.image_cat_18, BitmapLoader.loadFileBitmap(this, listPath, 0.7f))
                }
                "19" -> {
                    views.setImageViewBitmap(R.id.image_cat_19, BitmapLoader.loadFileBitmap(this, listPath, 0.7f))
                }
                "20" -> {
                    views.setImageViewBitmap(R.id.image_cat_20, BitmapLoader.loadFileBitmap(this, listPath, 0.7f))
                }
                else -> {
                    // Covers scenes "1"–"5" and every unlisted key. Both cat layers get the frame,
                    // so whichever one updateStaticView made visible animates.
                    views.setImageViewBitmap(R.id.image_cat, BitmapLoader.loadFileBitmap(this, listPath, 0.6f))
                    views.setImageViewBitmap(R.id.image_cat_7_maomi1, BitmapLoader.loadFileBitmap(this, listPath, 0.6f))
                }
            }
        }
        // A partial update for the provider on every 300 ms tick replaces the earlier frame; only
        // the touched image changes.
        AppWidgetManager.getInstance(this).let { it.partiallyUpdateAppWidget(it.getAppWidgetIds(componentName), views) }
    }
    /**
     * Rebuilds the snapshot from the JSON stored under "kitty". If the parse gives null, as Gson
     * does for the empty default, the earlier itKitty and fields stay but listPathFile stays
     * empty. An exception thrown from here ends the periodic Timer's thread until onStartCommand
     * makes a new Timer.
     */
    fun catState(){
        this.listPathFile.clear()
        val catKittyStr = SpUtils.getString("kitty", "")
        //解析为Kitty对象
        val catKitty = GsonUtils.getInstance().gson.fromJson(catKittyStr, Kitty::class.java)
        if (catKitty != null) {
            itKitty = catKitty

            //猫咪在家计算
            if (WidgetFunUtils.isQuarter()){
                WidgetFunUtils.catCleanAndFat(itKitty!!)
            }

            //猫咪吃饭喝水：
            if (DateUtils.isMoreThanHalfHour(DateUtils.converTime(itKitty?.reDate!!))){
                WidgetFunUtils.catEatAndDrink(itKitty)
            }

            // Copies the cat's values into the fields that updateStaticView and updateCatAnim
            // read.
            itKitty?.let {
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
                // Both frame lists are replaced together. The animation thread reads them by
                // index, and its bounds check plus catch cover a swap made between two ticks.
                listPathFile = WidgetFunUtils.getCatList(it)
                listMipmap = WidgetFunUtils.getCatYouliList(it)
            }
            //桌面猫样子:
            widgetBgNum =  SpUtils.getString("widgetBgNum","1")
            //猫咪的动作：
            actionName = SpUtils.getString("actionName","zou_lu_dai_ji")
        }
    }

    /**
     * Builds the full layout from the current fields. It first hides every scene container and
     * overlay, then wires taps, then shows one set chosen by agreement, itKitty, isHome,
     * widgetBgNum and bathDecrementStage. Only this full update clears layers from an earlier
     * scene.
     */
    private fun updateStaticView(context: Context) {
        // Reread even when catState skipped its own copy, so the nest-variant checks below always
        // see the stored action.
        actionName =  SpUtils.getString("actionName","zou_lu_dai_ji")

        val views = RemoteViews(context.packageName, R.layout.widget_small)
        val componentName = ComponentName(this, WidgetSmall::class.java)

        //默认背景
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

        views.setViewVisibility(R.id.fl_normal_10, View.INVISIBLE)
        views.setViewVisibility(R.id.lv_changjing_14, View.INVISIBLE)
        views.setViewVisibility(R.id.lv_changjing_16, View.INVISIBLE)
        views.setViewVisibility(R.id.lv_changjing_17, View.INVISIBLE)
        views.setViewVisibility(R.id.lv_changjing_19, View.INVISIBLE)

        // Every clickable layer shares one PendingIntent, so tapping any scene opens AppActivity
        // with isFromComponent set.
        views.setOnClickPendingIntent(R.id.lv_changjing_1,clickPendingIntent)
        views.setOnClickPendingIntent(R.id.lv_changjing_2,clickPendingIntent)
        views.setOnClickPendingIntent(R.id.lv_changjing_3,clickPendingIntent)
        views.setOnClickPendingIntent(R.id.lv_changjing_4,clickPendingIntent)
        views.setOnClickPendingIntent(R.id.layout_go_out,clickPendingIntent)
        views.setOnClickPendingIntent(R.id.image_cat,clickPendingIntent)
        views.setOnClickPendingIntent(R.id.fl_normal_7_10000,clickPendingIntent)
        views.setOnClickPendingIntent(R.id.fl_normal_7_10001,clickPendingIntent)
        views.setOnClickPendingIntent(R.id.fl_normal_7_10002,clickPendingIntent)
        views.setOnClickPendingIntent(R.id.fl_normal_7_10003,clickPendingIntent)
        views.setOnClickPendingIntent(R.id.lv_changjing_7,clickPendingIntent)

        views.setOnClickPendingIntent(R.id.fl_normal_10,clickPendingIntent)
        views.setOnClickPendingIntent(R.id.fl_normal_cat_10,clickPendingIntent)

        views.setOnClickPendingIntent(R.id.lv_changjing_14,clickPendingIntent)
        views.setOnClickPendingIntent(R.id.lv_changjing_16,clickPendingIntent)
        views.setOnClickPendingIntent(R.id.lv_changjing_17,clickPendingIntent)
        views.setOnClickPendingIntent(R.id.lv_changjing_19,clickPendingIntent)

        //校验是否已同意协议
        if (!SpUtils.getBoolean("agreement", false)){
            views.setViewVisibility(R.id.image_widget_bg, View.VISIBLE)
            views.setViewVisibility(R.id.image_deauthorization, View.VISIBLE)
        }else{
            // With the agreement given but no cat parsed yet, the same image slot shows the login
            // icon.
            if (itKitty == null){
                views.setViewVisibility(R.id.image_widget_bg, View.VISIBLE)
                views.setViewVisibility(R.id.image_deauthorization, View.VISIBLE)
                views.setImageViewResource(R.id.image_deauthorization,R.mipmap.icon_widget_login)
            }else{
                views.setViewVisibility(R.id.valueTab, View.VISIBLE)
                views.setViewVisibility(R.id.ageText, View.VISIBLE)
                views.setViewVisibility(R.id.imaeg_widget_fg,View.VISIBLE)
                views.setViewVisibility(R.id.image_widget_bg, View.INVISIBLE)
                views.setViewVisibility(R.id.image_deauthorization, View.INVISIBLE)
                //设置数值变化
                views.setTextViewText(R.id.text_bathe_small, (cleanPercentage * 100).toInt().toString())
                views.setTextViewText(R.id.text_mood_small, (moodPercentage * 100).toInt().toString())
                views.setTextViewText(R.id.text_food_small, (foodPercentage * 100).toInt().toString())
                views.setTextViewText(R.id.text_water_small, (waterPercentage * 100).toInt().toString())
                //猫咪年纪：
                views.setTextViewText(R.id.ageText, context.resources.getString(R.string.user_age)+": \n"+DateUtils.getOldContrastNew(itKitty?.birthDate?:"0")+context.resources.getString(R.string.text_day))

                // While getDateLong(homeTime) holds, the scene is forced to "4", the open-window
                // scene that can show the return time.
                if (DateUtils.getDateLong(homeTime?:"0")){
                    widgetBgNum = "4"
                }
                val isHome = itKitty?.catGoOutInfo?.isHome == true

                // The isHome branch shows the travel container and picks a background by mapId.
                // Ids 1–5 have their own icons, and null or any other id keeps icon_mapid_0.
                if (isHome){
                   val mapId = itKitty?.mapId
                    var freeName = R.mipmap.icon_mapid_0
                    when (mapId) {
                        1 -> {
                            // 花园
                            freeName = R.mipmap.icon_mapid_1
                        }
                        2 -> {
                            // 小区游乐场
                            freeName = R.mipmap.icon_mapid_2
                        }
                        3 -> {
                            // 街道
                            freeName = R.mipmap.icon_mapid_3
                        }
                        4 -> {
                            // 露营地
                            freeName = R.mipmap.icon_mapid_4
                        }
                        5 -> {
                            // 沙滩
                            freeName = R.mipmap.icon_mapid_5
                        }
                    }
                    views.setViewVisibility(R.id.fl_normal_10, View.VISIBLE)
                    views.setViewVisibility(R.id.fl_normal_cat_10, View.VISIBLE)
                    views.setImageViewResource(R.id.image_travel_bg, freeName)
                }else{
                    //若还在家，猫猫样式
                    when(widgetBgNum){
                        "1" -> {
                            // The nest actions use the fl_normal_maomi1 container; every other
                            // action uses fl_normal.
                            if (actionName != "maowo1" && actionName != "maowo1_loop"){
                                views.setViewVisibility(R.id.fl_normal, View.VISIBLE)
                            }else{
                                views.setViewVisibility(R.id.fl_normal_maomi1, View.VISIBLE)
                            }
                            views.setViewVisibility(R.id.lv_changjing_1, View.VISIBLE)
                            // Food bowl: "0" selects the empty theme image and any other value the
                            // full one.
                            views.setImageViewBitmap(R.id.image_fan_pen,BitmapLoader.loadThemeBitmap(this,if (foodState == "0") WidgetThemeBean.foodBowlEmpty else WidgetThemeBean.foodBowlFull,0.6f))
                            // The water bowl image follows waterState, so each bowl shows its own
                            // fill level.
                            views.setImageViewBitmap(R.id.image_shui_pen,BitmapLoader.loadThemeBitmap(this,if (waterState == "0") WidgetThemeBean.waterBowlEmpty else WidgetThemeBean.waterBowlFull,0.6f))
                            // Theme bitmaps are reloaded on every refresh. The third argument is
                            // 0.5 for most scene furniture and 0.6 for the bowls.
                            views.setImageViewBitmap(R.id.zhuozi_1,BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.tvDesk,0.5f))
                            views.setImageViewBitmap(R.id.img_maowo_ditan,BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.catNestCarpet,0.5f))
                            views.setImageViewBitmap(R.id.image_maowo,BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.catNest,0.5f))
                            views.setImageViewBitmap(R.id.img_qiang_1,BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.wallDay,0.5f))
                            views.setImageViewBitmap(R.id.img_di_1,BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.floorDay,0.5f))
                        }
                        "2" ->{
                            //卫生间
                            views.setViewVisibility(R.id.fl_normal, View.VISIBLE)
                            views.setViewVisibility(R.id.lv_changjing_2, View.VISIBLE)
                            views.setImageViewBitmap(R.id.img_shafa_ditan,BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.softCarpet,0.5f))
                            views.setImageViewBitmap(R.id.iamge_maoshipen,BitmapLoader.loadThemeBitmap(this, WidgetThemeBean.litterBox,0.5f))
                            views.setImageViewBitmap(R.id.image_shafa,BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.soft,0.5f))

                            // Zero through three droppings map onto three views in turn. For
                            // example, 2 shows maoshi_1 and maoshi_2 and hides maoshi_3.
                            when (currentPoopsNumber) {
                                0 -> {
                                    // 便便数为0时全部隐藏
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

                            views.setImageViewBitmap(R.id.img_qiang_2,BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.wallDay,0.5f))
                            // The stairs come from a fixed mipmap, not from the theme.
                            views.setImageViewResource(R.id.img_louti,R.mipmap.stairs)
                            views.setImageViewBitmap(R.id.img_di_2,BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.floorDay,0.5f))
                        }
                        "3" -> {
                            views.setViewVisibility(R.id.fl_normal, View.VISIBLE)
                            views.setViewVisibility(R.id.lv_changjing_3, View.VISIBLE)

                            //书房、客厅
                            views.setImageViewBitmap(R.id.zhuozi_3,BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.tvDesk,0.5f))
                            views.setImageViewBitmap(R.id.img_qiang_3,BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.wallDay_3_4,0.5f))
                            views.setImageViewBitmap(R.id.img_di_3,BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.floorDay_3_4,0.5f))
                        }
                        "4" -> {
                            // Open-window scene. DateUtils.timeInterval() returning true selects
                            // the night image.
                            views.setViewVisibility(R.id.fl_normal, View.VISIBLE)
                            views.setViewVisibility(R.id.lv_changjing_4, View.VISIBLE)

                            //猫猫出去了
                            views.setImageViewBitmap(R.id.img_window_4,BitmapLoader.loadThemeBitmap(this, WidgetThemeBean.windowOpen,0.5f))
                            if (DateUtils.timeInterval()){
                                views.setImageViewResource(R.id.img_window_day_night,R.mipmap.window_night)
                            }else{
                                views.setImageViewResource(R.id.img_window_day_night, R.mipmap.window_day)
                            }
                            // This is the away case. The cat, status and first fly layers are
                            // hidden, and the go-out panel shows the return time, which needs
                            // homeTime to parse as a Long (millis).
                            if (DateUtils.getDateLong(homeTime?:"0")){
                                views.setViewVisibility(R.id.image_cat, View.INVISIBLE)
                                views.setViewVisibility(R.id.image_status, View.INVISIBLE)
                                views.setViewVisibility(R.id.fly1, View.INVISIBLE)
                                views.setViewVisibility(R.id.fly2, View.INVISIBLE)
                                views.setViewVisibility(R.id.layout_go_out, View.VISIBLE)
                                views.setTextViewText(R.id.text_home_time, context.resources.getString(R.string.cat_out_play)+DateUtils.getDateFromTimeMillis(homeTime?.toLong()?:0)+context.resources.getString(R.string.text_be_home))
                            }
                            views.setImageViewBitmap(R.id.img_qiang_4,BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.wallDay_3_4,0.5f))
                            views.setImageViewBitmap(R.id.img_di_4,BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.floorDay_3_4,0.5f))
                        }
                        "5" -> {
                            // Same room as "4", but with the window closed and no go-out panel.
                            views.setViewVisibility(R.id.fl_normal, View.VISIBLE)
                            views.setViewVisibility(R.id.lv_changjing_4, View.VISIBLE)
                            //窗户关闭
                            views.setImageViewBitmap(R.id.img_window_4,BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.windowClose,0.5f))
                            if (DateUtils.timeInterval()){
                                views.setImageViewResource(R.id.img_window_day_night,R.mipmap.window_night)
                            }else{
                                views.setImageViewResource(R.id.img_window_day_night, R.mipmap.window_day)
                            }

                            views.setImageViewBitmap(R.id.img_qiang_4,BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.wallDay_3_4,0.5f))
                            views.setImageViewBitmap(R.id.img_di_4,BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.floorDay_3_4,0.5f))
                        }
                        "7" -> {
                            //猫猫空
                            when (itKitty?.fitmentID.toString()) {
                                "10000" -> views.setViewVisibility(R.id.fl_normal_7_10000, View.VISIBLE)
                                "10001" -> views.setViewVisibility(R.id.fl_normal_7_10001, View.VISIBLE)
                                "10002" -> views.setViewVisibility(R.id.fl_normal_7_10002, View.VISIBLE)
                                "10003" -> views.setViewVisibility(R.id.fl_normal_7_10003, View.VISIBLE)
                            }
                            views.setViewVisibility(R.id.lv_changjing_7, View.VISIBLE)
                            //猫爬架：
                            views.setImageViewBitmap(R.id.image_cat_rack,BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.catRack,0.5f))
                            views.setImageViewBitmap(R.id.img_qiang_7,BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.wallDay_3_4,0.5f))
                            views.setImageViewBitmap(R.id.img_di_7,BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.floorDay_3_4,0.5f))
                        }
                        "8" -> {
                            //樱桃
                            views.setViewVisibility(R.id.fl_normal_8, View.VISIBLE)
                            views.setViewVisibility(R.id.lv_changjing_3, View.VISIBLE)

                            views.setImageViewBitmap(R.id.zhuozi_3,BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.tvDesk,0.5f))
                            views.setImageViewBitmap(R.id.img_qiang_3,BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.wallDay_3_4,0.5f))
                            views.setImageViewBitmap(R.id.img_di_3,BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.floorDay_3_4,0.5f))
                        }
                        "9" -> {
                            //小番薯
                            views.setViewVisibility(R.id.fl_normal_9, View.VISIBLE)
                            // Reuses scene "4"'s room, and the window image follows
                            // itKitty.isOpenWindow instead of being fixed.
                            views.setViewVisibility(R.id.lv_changjing_4, View.VISIBLE)
                            val isOpenWindow  = itKitty?.isOpenWindow == true
                            views.setImageViewBitmap(R.id.img_window_4,BitmapLoader.loadThemeBitmap(this,if (isOpenWindow)WidgetThemeBean.windowOpen else WidgetThemeBean.windowClose,0.5f))
                            if (DateUtils.timeInterval()){
                                views.setImageViewResource(R.id.img_window_day_night,R.mipmap.window_night)
                            }else{
                                views.setImageViewResource(R.id.img_window_day_night, R.mipmap.window_day)
                            }
                            views.setImageViewBitmap(R.id.img_qiang_4,BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.wallDay_3_4,0.5f))
                            views.setImageViewBitmap(R.id.img_di_4,BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.floorDay_3_4,0.5f))
                        }
                        "14" -> {
                            //鱼缸一居室一
                            views.setViewVisibility(R.id.fl_normal_14, View.VISIBLE)
                            views.setViewVisibility(R.id.lv_changjing_14, View.VISIBLE)
                            views.setViewVisibility(R.id.image_fishtank,View.VISIBLE)
                            views.setImageViewBitmap(R.id.image_fan_pen_14,BitmapLoader.loadThemeBitmap(this,if (foodState == "0") WidgetThemeBean.foodBowlEmpty else WidgetThemeBean.foodBowlFull,0.6f))
                            views.setImageViewBitmap(R.id.image_shui_pen_14,BitmapLoader.loadThemeBitmap(this,if (waterState == "0") WidgetThemeBean.waterBowlEmpty else WidgetThemeBean.waterBowlFull,0.6f))
                            views.setImageViewBitmap(R.id.img_qiang_14,BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.wall_day_two,0.6f))
                            views.setImageViewBitmap(R.id.img_di_14,BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.floor_day_3_4_two,0.6f))

                            views.setImageViewBitmap(R.id.image_fishtank,BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.fishtank,0.6f))
                            views.setImageViewBitmap(R.id.image_fish_tank_carpet,BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.fish_tank_carpet,0.6f))
                        }
                        "15" -> {
                            // The same room and bitmaps as "14", but image_fishtank is hidden here
                            // even though its bitmap is still set.
                            views.setViewVisibility(R.id.fl_normal_15, View.VISIBLE)
                            views.setViewVisibility(R.id.lv_changjing_14, View.VISIBLE)
                            views.setViewVisibility(R.id.image_fishtank,View.INVISIBLE)
                            //鱼缸一居室二：
                            views.setImageViewBitmap(R.id.image_fan_pen_14,BitmapLoader.loadThemeBitmap(this,if (foodState == "0") WidgetThemeBean.foodBowlEmpty else WidgetThemeBean.foodBowlFull,0.6f))
                            views.setImageViewBitmap(R.id.image_shui_pen_14,BitmapLoader.loadThemeBitmap(this,if (waterState == "0") WidgetThemeBean.waterBowlEmpty else WidgetThemeBean.waterBowlFull,0.6f))
                            views.setImageViewBitmap(R.id.img_qiang_14,BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.wall_day_two,0.6f))
                            views.setImageViewBitmap(R.id.img_di_14,BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.floor_day_3_4_two,0.6f))

                            views.setImageViewBitmap(R.id.image_fishtank,BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.fishtank,0.6f))
                            views.setImageViewBitmap(R.id.image_fish_tank_carpet,BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.fish_tank_carpet,0.6f))
                        }
                        "16" -> {
                            views.setViewVisibility(R.id.fl_normal_16, View.VISIBLE)
                            views.setViewVisibility(R.id.lv_changjing_16, View.VISIBLE)
                            //客厅：
                            views.setImageViewBitmap(R.id.img_qiang_16,BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.wall_day_3_4_two,0.6f))
                            views.setImageViewBitmap(R.id.img_chuanghu_16,BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.curtain,0.6f))
                            views.setImageViewBitmap(R.id.img_di_16,BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.floor_day_two,0.6f))
                            // The day/night image is picked by DateUtils.timeInterval(), as in
                            // scenes "4", "5" and "9".
                            if (DateUtils.timeInterval()) {
                                views.setImageViewResource(R.id.image_window_day, R.mipmap.icon_window_night_2)
                            } else {
                                views.setImageViewResource(R.id.img_window_day_night, R.mipmap.icon_window_day_2)
                            }
                        }
                        "17" -> {
                            views.setViewVisibility(R.id.fl_normal_17, View.VISIBLE)
                            views.setViewVisibility(R.id.lv_changjing_17, View.VISIBLE)
                            //卧室一居室一：
                            views.setImageViewBitmap(R.id.image_bed_carpet_17,BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.bed_carpet,0.6f))
                            views.setImageViewBitmap(R.id.image_bed_17,BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.bed,0.6f))
                            views.setImageViewBitmap(R.id.img_qiang_17,BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.wall_day_3_4_two,0.6f))
                            views.setImageViewBitmap(R.id.img_di_17,BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.floor_day_3_4_two,0.6f))
                            views.setImageViewBitmap(R.id.image_runing,BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.running,0.6f))
                        }
                        "18" -> {
                            // Shares scene "17"'s room and bitmaps but shows its own cat container
                            // fl_normal_18.
                            views.setViewVisibility(R.id.fl_normal_18, View.VISIBLE)
                            views.setViewVisibility(R.id.lv_changjing_17, View.VISIBLE)
                            //卧室一居室 二:
                            views.setImageViewBitmap(R.id.image_bed_carpet_17,BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.bed_carpet,0.6f))
                            views.setImageViewBitmap(R.id.image_bed_17,BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.bed,0.6f))
                            views.setImageViewBitmap(R.id.img_qiang_17,BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.wall_day_3_4_two,0.6f))
                            views.setImageViewBitmap(R.id.img_di_17,BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.floor_day_3_4_two,0.6f))
                            views.setImageViewBitmap(R.id.image_runing,BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.running,0.6f))
                        }
                        "19" -> {
                            //卧室二居室
                            views.setViewVisibility(R.id.fl_normal_19, View.VISIBLE)
                            views.setViewVisibility(R.id.lv_changjing_19, View.VISIBLE)

                            views.setImageViewBitmap(R.id.image_bed_carpet,BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.bed_carpet,0.6f))
                            views.setImageViewBitmap(R.id.img_qiang_19,BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.wall_day_3_4_two,0.6f))
                            views.setImageViewBitmap(R.id.img_di_19,BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.floor_day_3_4_two,0.6f))
                            views.setImageViewBitmap(R.id.iamge_maoshipen_19,BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.litterBox,0.6f))
                            views.setImageViewBitmap(R.id.image_bed,BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.bed,0.6f))

                            when (currentPoopsNumber) {
                                0 -> {
                                    // 便便数为0时全部隐藏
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
                            // Differs from "19" only in the cat container and the wall and floor
                            // images.
                            views.setViewVisibility(R.id.fl_normal_20, View.VISIBLE)
                            views.setViewVisibility(R.id.lv_changjing_19, View.VISIBLE)
                            views.setImageViewBitmap(R.id.image_bed_carpet,BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.bed_carpet,0.6f))
                            views.setImageViewBitmap(R.id.img_qiang_19,BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.wall_day_big_two,0.6f))
                            views.setImageViewBitmap(R.id.img_di_19,BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.floor_day_two,0.6f))
                            views.setImageViewBitmap(R.id.iamge_maoshipen_19,BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.litterBox,0.6f))
                            views.setImageViewBitmap(R.id.image_bed,BitmapLoader.loadThemeBitmap(this,WidgetThemeBean.bed,0.6f))
                            when (currentPoopsNumber) {
                                0 -> {
                                    // 便便数为0时全部隐藏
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

                // When the cat is not away, the go-out panel is hidden, the cat is shown, and the
                // bath stage picks the fly overlays.
                if (!DateUtils.getDateLong(homeTime?:"0")){
                    views.setViewVisibility(R.id.layout_go_out, View.INVISIBLE)
                    views.setViewVisibility(R.id.image_cat, View.VISIBLE)

                    // The nested checks split into three cases: neither 2 nor 3 hides all fly
                    // layers; stage 3 (inner else) shows both layers; stage 2 (outer else) shows
                    // only fly1. For example, stage 2 in scene "8" shows fly1_8 and leaves fly2_8
                    // at its layout default.
                    if (bathDecrementStage == null || bathDecrementStage != 2){
                        if (bathDecrementStage == null || bathDecrementStage != 3) {
                            //没洗澡其他也隐藏
                            views.setViewVisibility(R.id.fly1_7_10000, View.INVISIBLE)
                            views.setViewVisibility(R.id.fly1_7_10000, View.INVISIBLE)


                            views.setViewVisibility(R.id.fly1_7_10001, View.INVISIBLE)
                            views.setViewVisibility(R.id.fly1_7_10001, View.INVISIBLE)

                            views.setViewVisibility(R.id.fly1_7_10002, View.INVISIBLE)
                            views.setViewVisibility(R.id.fly1_7_10002, View.INVISIBLE)

                            views.setViewVisibility(R.id.fly1_7_10003, View.INVISIBLE)
                            views.setViewVisibility(R.id.fly1_7_10003, View.INVISIBLE)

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
                        } else{
                            // Stage 3 shows both fly layers of the current scene. Scene "7" has
                            // one layer per fitment id.
                            when(widgetBgNum){
                                "7" -> {
                                    //猫猫空
                                    when (itKitty?.fitmentID.toString()) {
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
                                    //樱桃
                                    views.setViewVisibility(R.id.fly1_8, View.VISIBLE)
                                    views.setViewVisibility(R.id.fly2_8, View.VISIBLE)
                                }

                                "9" -> {
                                    //小番薯
                                    views.setViewVisibility(R.id.fly1_9, View.VISIBLE)
                                    views.setViewVisibility(R.id.fly2_9, View.VISIBLE)
                                }

                                "14" -> {
                                    //鱼缸一居室一
                                    views.setViewVisibility(R.id.fly1_14, View.VISIBLE)
                                    views.setViewVisibility(R.id.fly2_14, View.VISIBLE)
                                }
                                "15" -> {
                                    views.setViewVisibility(R.id.fly1_15, View.VISIBLE)
                                    views.setViewVisibility(R.id.fly2_15, View.VISIBLE)
                                    //鱼缸一居室二：
                                }
                                "16" -> {
                                    views.setViewVisibility(R.id.fly1_16, View.VISIBLE)
                                    views.setViewVisibility(R.id.fly2_16, View.VISIBLE)
                                    //客厅：
                                }
                                "17" -> {
                                    views.setViewVisibility(R.id.fly1_17, View.VISIBLE)
                                    views.setViewVisibility(R.id.fly2_17, View.VISIBLE)
                                    //卧室一居室一：
                                }
                                "18" -> {
                                    views.setViewVisibility(R.id.fly1_18, View.VISIBLE)
                                    views.setViewVisibility(R.id.fly2_18, View.VISIBLE)
                                    //卧室一居室 二:
                                }
                                "19" -> {
                                    views.setViewVisibility(R.id.fly1_19, View.VISIBLE)
                                    views.setViewVisibility(R.id.fly2_19, View.VISIBLE)
                                    //卧室二居室
                                }
                                "20" -> {
                                    views.setViewVisibility(R.id.fly1_20, View.VISIBLE)
                                    views.setViewVisibility(R.id.fly2_20, View.VISIBLE)
                                }
                                else -> {
                                    // Scenes "1"–"5" and unlisted keys use the _7_maomi1 pair for
                                    // the nest actions and the plain pair otherwise.
                                    if ((actionName == "maowo1") or  (actionName == "maowo1_loop")){
                                        views.setViewVisibility(R.id.fly1_7_maomi1, View.VISIBLE)
                                        views.setViewVisibility(R.id.fly2_7_maomi1, View.VISIBLE)
                                    }else{
                                        views.setViewVisibility(R.id.fly1, View.VISIBLE)
                                        views.setViewVisibility(R.id.fly2, View.VISIBLE)
                                    }
                                }
                            }
                        }
                    } else {

                        // Stage 2 shows only the first fly layer of the current scene.
                        when(widgetBgNum){
                            "7" -> {
                                //猫猫空
                                when (itKitty?.fitmentID.toString()) {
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
                                //樱桃
                                views.setViewVisibility(R.id.fly1_8, View.VISIBLE)
                            }

                            "9" -> {
                                //小番薯
                                views.setViewVisibility(R.id.fly1_9, View.VISIBLE)
                            }

                            "14" -> {
                                //鱼缸一居室一
                                views.setViewVisibility(R.id.fly1_14, View.VISIBLE)
                            }
                            "15" -> {
                                views.setViewVisibility(R.id.fly1_15, View.VISIBLE)
                                //鱼缸一居室二：
                            }
                            "16" -> {
                                views.setViewVisibility(R.id.fly1_16, View.VISIBLE)
                                //客厅：
                            }
                            "17" -> {
                                views.setViewVisibility(R.id.fly1_17, View.VISIBLE)
                                //卧室一居室一：
                            }
                            "18" -> {
                                views.setViewVisibility(R.id.fly1_18, View.VISIBLE)
                                //卧室一居室 二:
                            }
                            "19" -> {
                                views.setViewVisibility(R.id.fly1_19, View.VISIBLE)
                                //卧室二居室
                            }
                            "20" -> {
                                views.setViewVisibility(R.id.fly1_20, View.VISIBLE)
                            }
                            else -> {
                                if ((actionName == "maowo1") or  (actionName == "maowo1_loop")){
                                    views.setViewVisibility(R.id.fly1_7_maomi1, View.VISIBLE)
                                }else{
                                    views.setViewVisibility(R.id.fly1, View.VISIBLE)
                                }
                            }
                        }
                    }

                    //选中默认状态都隐藏
                    views.setViewVisibility(R.id.image_status, View.INVISIBLE)
                    views.setViewVisibility(R.id.image_status_7_maomi1, View.INVISIBLE)


                    views.setViewVisibility(R.id.image_status_7_10000, View.INVISIBLE)
                    views.setViewVisibility(R.id.image_status_7_10001, View.INVISIBLE)
                    views.setViewVisibility(R.id.image_status_7_10002, View.INVISIBLE)
                    views.setViewVisibility(R.id.image_status_7_10003, View.INVISIBLE)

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
        }
        // A full update replaces the earlier views on every instance of the provider. The next 300
        // ms animation tick draws the frame again over it.
        AppWidgetManager.getInstance(this).updateAppWidget(componentName, views)
    }

    /*
       cat的动画
     */
    private fun updateCatAnimByTimer() {
        // The animation starts only with agreement, a cat, a stored sdcard path and a non-empty
        // frame list. Returning early leaves any Timer from an earlier run in place, and its task
        // idles while listPathFile is empty.
        val isAgreeMent = SpUtils.getBoolean("agreement", false)
        val OwnSdcardPath = SpUtils.getString("sdcard", "")
        if (!isAgreeMent || itKitty == null){
            return
        }

        if (OwnSdcardPath.isEmpty()) {
            return
        }
        if (listPathFile.isEmpty()) {
            return
        }
        // Replacing the Timer on each refresh keeps a single frame loop, which reads the lists
        // catState has just loaded.
        try {
            //取消旧定时器并重新创建
            mTask?.cancel()
            mTask = null
            mTimer?.cancel()
            mTimer = null
            mTimer = Timer()
            // The counter is increased before use, so frames start at index 1. With 4 paths the
            // order is 1, 2, 3, 0, 1, and so on.
            var sum = 0
            val task = object : TimerTask() {
                override fun run() {
                    // catState on the other Timer thread may have just cleared the list; skipping
                    // the tick avoids a modulo by zero.
                    if (listPathFile.isEmpty()) return
                    // Any failure, such as a list swapped for a shorter one between ticks, resets
                    // the counter to 0 so the next tick starts over.
                    try {
                        sum++
                        updateCatAnim(this@WidgetServiceSmall,sum % (listPathFile.size))
                    } catch (e: Exception) {
                        sum = 0
                    }
                }
            }
            mTask = task
            // No initial delay, then a new run every 300 ms. Timer.schedule with a period measures
            // each delay from the previous run.
            mTimer?.schedule(task, 0, 300)
        } catch (e: Exception) {
        }
    }

    //设置定时器，定时刷新小组件数据和界面；
    private fun updateWidgetPeriodic() {
        //取消旧定时器
        halfAnHourTask?.cancel()
        // Dropping the old task and Timer before making new ones keeps a single refresh loop per
        // service.
        halfAnHourTask = null
        halfAnHourTime?.cancel()
        halfAnHourTime = null
        halfAnHourTime = Timer()
        // The three calls run in order on this Timer's thread. An exception from any of them ends
        // the Timer until the next onStartCommand.
        val task = object : TimerTask() {
            override fun run() {
                // Runs first so the animation and the layout both read the freshly reloaded
                // fields.
                catState()//改变数据
                // The animation Timer runs its first frame at once on its own thread, so that
                // frame may arrive before or after the full update below.
                updateCatAnimByTimer()
                updateStaticView(this@WidgetServiceSmall)//改变UI
            }
        }
        halfAnHourTask = task
        // The first run happens immediately, then every 480000 ms, which is eight minutes.
        halfAnHourTime
            ?.schedule(
                task,
                0,
                480000L
            )
    }
}
