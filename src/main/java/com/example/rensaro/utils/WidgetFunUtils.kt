/*
 * Simulates a pet cat for the home-screen widget, stored as JSON under the "kitty" preference key.
 * Widget button broadcasts become feed, water and poop-shovel actions, and timed passes lower
 * food, water, cleanliness and mood. The stat routines change a Kitty in place, and several end by
 * writing it back with Gson into SpUtils, so callers should reuse or reload that object rather
 * than keep an older copy. Elapsed time is tracked through the preference keys "quarter",
 * "poopsTime" and "actionName" and through the kitty's reDate, while travel decay uses a
 * TravelBean cached from "youli". After decay, statuBann picks the status bubble, and the helpers
 * at the end build the intents the widget buttons use.
 */
package com.example.rensaro.utils

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import com.example.rensaro.R
import com.example.rensaro.api.OkHttpUtils
import com.example.rensaro.bean.CatFeedRatio
import com.example.rensaro.bean.Kitty
import com.example.rensaro.bean.TravelBean
import com.example.rensaro.config.AppConfig
import com.example.rensaro.config.arrayDangeDongZuo
import com.example.rensaro.config.arrayDongZuo
import com.example.rensaro.config.orangeDirtyEatList
import com.example.rensaro.config.orangeDirtyWaterList
import com.example.rensaro.config.orangeEatList
import com.example.rensaro.config.orangeWaterList
import com.example.rensaro.config.pinkDirtyEatList
import com.example.rensaro.config.pinkDirtyWaterList
import com.example.rensaro.config.pinkEatList
import com.example.rensaro.config.pinkWaterList
import com.example.rensaro.config.shovelExcrementList
import com.example.rensaro.ui.aty.AppActivity
import com.example.rensaro.ui.dialog.DialogUtils
import java.util.Random
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Singleton, so travelBean, the debounce timestamp and the scratch values below are shared by
 * every caller in the process.
 */
object WidgetFunUtils {

    /**
     * Cached travel configuration. loadTravelBean fills it once from the "youli" preference and
     * then reuses it until it is set back to null, so a later change to that preference is not
     * re-read here.
     */
    var travelBean: TravelBean? = null
    /**
     * Epoch milliseconds of the last click that action accepted. It starts at 0, so the first
     * click always passes the debounce.
     */
    var lastClickTime: Long = 0L


    /**
     * Handles one widget button broadcast. Food and water first ask the server for the stock count
     * through OkHttpUtils.categoryData and act inside its callback, so animationList and
     * receiveAction.success are filled asynchronously. Shovelling is decided locally. success is
     * called only after a stat was changed and saved, or for an unknown action. Refusals (cat out,
     * nothing to clean) and an empty stock end without it.
     */
    fun action(
        intent: Intent?,
        context: Context,
        itKitty: Kitty,
        animationList: ArrayList<Int>,
        receiveAction: ReceiveAction

    ) {
        //防抖动处理
        val curClickTime = System.currentTimeMillis()
        // Example: last accepted click at 10,000 ms. A click at 10,800 gives diff 800 and is
        // dropped, while one at 11,001 gives 1001 and is accepted. A negative diff, from a clock
        // moved back, falls outside 0..1000 and is accepted.
        val diff = curClickTime - lastClickTime
        if (diff in 0..1000) {
            // Dropped clicks leave lastClickTime alone, so the one-second window always counts
            // from the last accepted click.
            return
        }
        lastClickTime = curClickTime
        // A null intent or action returns here after lastClickTime was already updated, so it
        // still opens a new debounce window.
        val action = intent?.action ?: return
        when (action) {
            //喂食
            "rensaro.appwidget.action.FOOD" -> {
                // When homeBoolean is true, feeding is refused with a notification before any
                // network request is made.
                if (homeBoolean(itKitty)) {
                    DialogUtils.windowNotification(context, "猫咪外出了~")
                    return
                }
                //判断猫粮数量
                OkHttpUtils.categoryData(context, 1, false, object : OkHttpUtils.CallbackData {
                    // The server count overwrites the local foodCount before the check, so a stale
                    // local value never decides the outcome.
                    override fun success(foodCount: Int) {
                        itKitty.foodCount = foodCount
                        //判断猫粮数量
                        if (itKitty.foodCount >= 1) {
                            // Each feed adds half a bar, capped at 1. For example, 0.7 + 0.5 = 1.2
                            // is clamped to 1.
                            itKitty.currentFoodPercentage += 0.5f
                            if (itKitty.currentFoodPercentage > 1) {
                                itKitty.currentFoodPercentage = 1f
                            }
                            Log.i("zdl","============bathDecrementStage==============="+itKitty.bathDecrementStage)
                            // Only pink gets its own frames, and every other colour falls back to
                            // the orange lists. Any nonzero bathDecrementStage picks the dirty
                            // variant.
                            when (itKitty.color) {
                                "粉色" -> {
                                    if(itKitty.bathDecrementStage==0){
                                        animationList.addAll(pinkEatList)
                                    }else{
                                        animationList.addAll(pinkDirtyEatList)
                                    }

                                }
                                else -> {
                                    if(itKitty.bathDecrementStage==0){
                                        animationList.addAll(orangeEatList)
                                    }else{
                                        animationList.addAll(orangeDirtyEatList)
                                    }
                                }
                            }
                            // Saved before success so that a listener reloading "kitty" sees the
                            // new value.
                            saveKitty(itKitty)
                            receiveAction.success()
                        } else {
                            // With no food in stock, the app is opened on its feeding tab and no
                            // animation is queued.
                            jumpAppActivityByIntent(context, ACTIONTAB.FOOD)
                        }
                    }
                })


            }

            //喂水
            "rensaro.appwidget.action.WATER" -> {
                if (homeBoolean(itKitty)) {
                    DialogUtils.windowNotification(context, "猫咪外出了~")
                    return
                }
                // Category 2 requests the water count. The rest mirrors feeding, including the 0.5
                // step capped at 1.
                OkHttpUtils.categoryData(context, 2, false, object : OkHttpUtils.CallbackData {
                    override fun success(waterCount: Int) {
                        itKitty.waterCount = waterCount
                        //判断水的数量
                        if (itKitty.waterCount >= 1) {
                            itKitty.currentWaterPercentage += 0.5f
                            if (itKitty.currentWaterPercentage > 1) {
                                itKitty.currentWaterPercentage = 1f
                            }
                            when (itKitty.color) {
                                "粉色" -> {
                                    if(itKitty.bathDecrementStage==0){
                                        animationList.addAll(pinkWaterList)
                                    }else{
                                        animationList.addAll(pinkDirtyWaterList)
                                    }

                                }

                                else -> {
                                    if(itKitty.bathDecrementStage==0){
                                        animationList.addAll(orangeWaterList)
                                    }else{
                                        animationList.addAll(orangeDirtyWaterList)
                                    }
                                }

                            }


                            saveKitty(itKitty)
                            receiveAction.success()
                        } else {
                            jumpAppActivityByIntent(context, ACTIONTAB.WATER)
                        }
                    }
                })


            }
            //铲屎
            "rensaro.appwidget.action.POOP" -> {
                if (homeBoolean(itKitty)) {
                    DialogUtils.windowNotification(context, "猫咪外出了~")
                    return
                }
                // Each pile restores 0.05 cleanliness. For example, 3 piles at 0.8 give 0.95,
                // while 0.9 with 3 piles gives 1.05, which is clamped to 1. The pile count then
                // returns to 0.
                if (itKitty.currentPoopsNumber >= 1) {
                    itKitty.currentCleanPercentage += 0.05f * itKitty.currentPoopsNumber
                    itKitty.currentCleanPercentage =
                        if (itKitty.currentCleanPercentage >= 1) 1f else itKitty.currentCleanPercentage
                    itKitty.currentPoopsNumber = 0
                    animationList.addAll(shovelExcrementList)
                    saveKitty(itKitty)
                    receiveAction.success()
                } else {
                    // No piles means nothing changes and nothing is saved.
                    DialogUtils.windowNotification(context, "主人已经很香香了~")
                }
            }

            else -> {
                // Unrecognised actions still report success so the caller can refresh.
                receiveAction.success()
            }

        }

    }

    /**
     * Scratch values shared across calls. foodOld and waterOld snapshot the bars before decay.
     * valueTime1 and valueTime2 hold one pass's food and water drop: 1 for a full 0.01 step,
     * otherwise the leftover raw value that was zeroed.
     */
    var foodOld: Float = 0F
    var waterOld: Float = 0F
    var valueTime1: Float = 0F
    var valueTime2: Float = 0F

    //猫清洁度和心情下降
    fun catCleanAndFat(itKitty: Kitty) {
        val wakeUpTime = itKitty.catSleepInfo?.wakeUpTime ?: "0"
        //判断睡眠状态
        if (!DateUtils.getDateLong(wakeUpTime)) {
            val homeBoolean = itKitty.catGoOutInfo?.homeTime ?: "0"
            //判断是否外出了
            if (!DateUtils.getDateLong(homeBoolean)) {
                //清洁度 和 心情 下降

                val quarter = SpUtils.getLong("quarter", System.currentTimeMillis())
                var isQuarter: Int = DateUtils.isQuartersum(quarter)
                while (isQuarter >= 1) {
                    itKitty.currentCleanPercentage = itKitty.currentCleanPercentage - 0.01f
                    itKitty.currentMoodPercentage = itKitty.currentMoodPercentage - 0.002f
                    isQuarter--
                    var poops = SpUtils.getLong("poopsTime", 0L)
                    // First pile: if no "poopsTime" is stored, now is stored as the start, and
                    // DateUtils.timeComparison against that stamp decides whether the first pile
                    // appears.
                    if (itKitty.currentPoopsNumber == 0) {
                        if (poops == 0L) {
                            poops = System.currentTimeMillis()
                            SpUtils.putLong("poopsTime", System.currentTimeMillis())
                        }
                        if (DateUtils.timeComparison(poops)) {
                            //拉屎了
                            itKitty.currentPoopsNumber = 1
                            SpUtils.putLong("poopsTime", System.currentTimeMillis())
                            itKitty.currentCleanPercentage = itKitty.currentCleanPercentage -0.05f
                            itKitty.currentMoodPercentage = itKitty.currentMoodPercentage -0.01f
                        }
                    } else if (itKitty.currentPoopsNumber != 3) {
                        //每一小时增加一便便
                        val ishour = DateUtils.isHour(poops)
                        //判断是否是一个小时
                        Log.d("zdl", "=============判断是否是一个小时==========" + DateUtils.isHour(poops))
                        // With 1 or 2 piles, DateUtils.isHour on the poop timer adds one more
                        // pile. Reaching 3 stops further growth on this path.
                        if (ishour) {
                            itKitty.currentPoopsNumber = itKitty.currentPoopsNumber + 1
                            Log.d("zdl", "=============便便数量==========" + itKitty.currentPoopsNumber)
                            SpUtils.putLong("poopsTime", System.currentTimeMillis())
                            itKitty.currentCleanPercentage = itKitty.currentCleanPercentage -0.05f
                            itKitty.currentMoodPercentage = itKitty.currentMoodPercentage -0.01f
                        }
                    }

                    //清洁度
                    itKitty.currentCleanPercentage =
                        if (itKitty.currentCleanPercentage >= 0F)
                            // Cleanliness and mood are clamped at 0 each pass, so a long absence
                            // bottoms out at 0 rather than going negative.
                            itKitty.currentCleanPercentage else 0F
                    //心情
                    itKitty.currentMoodPercentage =
                        if (itKitty.currentMoodPercentage >= 0F)
                            itKitty.currentMoodPercentage else 0F

                    // The mood bucket is recomputed after clamping so that moodValue matches the
                    // stored percentage.
                    moodState(itKitty)
                    // Stamped with now on every pass, so the next call counts from the end of this
                    // run.
                    SpUtils.putLong("quarter", System.currentTimeMillis())
                }

                // Saved once after the loop, even when no pass ran.
                val json = GsonUtils.getInstance().gson.toJson(itKitty)
                SpUtils.putString("kitty", json)

            }

        }
    }

    //猫吃喝拉和心情值下降

    fun catEatAndDrink(kitty: Kitty?) {

        // Main periodic tick. If a homeTime exists and is due, it either closes the trip through
        // endYouli (when isHome) or may reroll the scene, roll sleep and illness, and run
        // half-hour decay. If homeTime is not yet due, the travel decay in waichuValue runs
        // instead. With no homeTime, sleep, illness and decay run without the scene logic. A
        // non-null kitty is saved at the end, whichever branch ran.
        Log.i("zdl", "===============catEatAndDrink================")
        //猫吃喝拉和心情值下降
        if (kitty != null) {
            // homeTime is in epoch seconds. For example, "500" is due once currentTimeMillis /
            // 1000 reaches 500.
            val homeTime = kitty.catGoOutInfo?.homeTime
            if (homeTime != null) {
                //遛弯时间结束
                if (homeTime.toLong() <= (System.currentTimeMillis() / 1000)) {
                    if (kitty.catGoOutInfo?.isHome == true) {
                        Log.d("zdl", "===============游历结束了================")
                        // Reset to "0" before the trip is closed out.
                        kitty.catGoOutInfo?.homeTime = "0"
                        endYouli(kitty)
                    } else {
                        // Current animation name. While it is MPJ_Sleep, this branch skips the
                        // scene reroll, the sleep and illness rolls and the decay.
                        val actionName = SpUtils.getString(
                            "actionName",
                            "zou_lu_dai_ji"
                        )
                        //状态循环升级
                        DateUtils.apply {
                            val wakeUp = kitty.catSleepInfo?.wakeUpTime ?: "0"
                            val dateLong = getDateLong(wakeUp)
                            val mPJ_Sleep = "MPJ_Sleep"
                            // When this check fails, reDate is left untouched, so the skipped
                            // half-hours are still counted from the same reDate on a later tick.
                            if (actionName != mPJ_Sleep && !dateLong) {
                                // A scene reroll is tried only when DateUtils.isMoreThanHalfHour
                                // holds for reDate. The !! means reDate must be set here.
                                if (isMoreThanHalfHour(converTime(kitty.reDate!!))) {

                                    Log.i("zdl", "=======随机场景======楼层====" + kitty.secondFloor)
                                    // Ground floor: pool is 1..7. A value of 7 forces MPJ_Sleep,
                                    // and any other value picks a random arrayDongZuo entry. The
                                    // pool number is also stored under widgetBgNum.
                                    if (kitty.secondFloor == 0) {
                                        val pool = (Random().nextInt(7) + 1)
                                        when (pool) {
                                            7 -> {
                                                SpUtils.putString(
                                                    "actionName",
                                                    "MPJ_Sleep"
                                                )

                                            }
                                            8 -> {
                                                SpUtils.putString(
                                                    "actionName",
                                                    "Watch_TV_Sleep"
                                                )

                                            }
                                            9 -> {
                                                SpUtils.putString(
                                                    "actionName",
                                                    "chuang_tai_bei_zuo"
                                                )
                                            }
                                            else -> {
                                                SpUtils.putString(
                                                    "actionName",
                                                    arrayDongZuo[Random().nextInt(arrayDongZuo.size)]
                                                )
                                            }
                                        }
                                        SpUtils.putString(
                                            "widgetBgNum",
                                            pool.toString()
                                        )

                                        // Read back only for logging.
                                        val actionName1 = SpUtils.getString(
                                            "actionName",
                                            "zou_lu_dai_ji"
                                        )
                                        Log.i(
                                            "zdl",
                                            "=========随机场景===========" + pool
                                        )
                                        Log.i(
                                            "zdl",
                                            "=========随机动作===========" + actionName1
                                        )
                                    } else if (kitty.secondFloor == 3) {
                                        // Floor 3: pool is 14..19. A value of 15 selects
                                        // yugangcat, 18 selects running, and the others pick a
                                        // random arrayDongZuo entry. Floors other than 0 and 3
                                        // leave actionName and widgetBgNum unchanged.
                                        val pool = Random().nextInt(6) + 14
                                        when (pool) {
                                            15 -> {
                                                SpUtils.putString(
                                                    "actionName",
                                                    "yugangcat"
                                                )

                                            }
                                            18 -> {
                                                SpUtils.putString(
                                                    "actionName",
                                                    "running"
                                                )

                                            }
                                            else -> {
                                                SpUtils.putString(
                                                    "actionName",
                                                    arrayDongZuo[Random().nextInt(arrayDongZuo.size)]
                                                )
                                            }
                                        }
                                        SpUtils.putString(
                                            "widgetBgNum",
                                            pool.toString()
                                        )


                                        val actionName1 = SpUtils.getString(
                                            "actionName",
                                            "zou_lu_dai_ji"
                                        )
                                        Log.i(
                                            "zdl",
                                            "=========随机场景===========" + pool
                                        )
                                        Log.i(
                                            "zdl",
                                            "=========随机动作===========" + actionName1
                                        )
                                    }

                                }

                                //赋值之前的状态
                                foodOld = kitty.currentFoodPercentage
                                waterOld = kitty.currentWaterPercentage

                                val mood = kitty.currentMoodPercentage
                                //判断睡眠状态
                                val wakeUpTime = kitty.catSleepInfo?.wakeUpTime ?: "0"
                                // Sleep roll while awake. The chance comes from nightProbability
                                // or dayProbability times 100, depending on
                                // DateUtils.timeInterval, with defaults 20 and 10. A value of 20
                                // against nextInt(100), which gives 0..99, passes for 0..20, so it
                                // succeeds 21 times in 100.
                                if (!getDateLong(wakeUpTime)) {
                                    val value = if (timeInterval()) {
                                        kitty.catSleepInfo?.nightProbability?.times(100f) ?: 20f
                                    } else {
                                        kitty.catSleepInfo?.dayProbability?.times(100f) ?: 10f
                                    }
                                    if (value >= Random().nextInt(100)) {
                                        // getRandomLong2 gives minutes, and the wake-up time is
                                        // stored in epoch seconds. For example, 30 minutes with
                                        // now / 1000 = 1000 gives "2800".
                                        val time = getRandomLong2()
                                        //睡眠时长以分钟计, 换算成秒
                                        val sleepTime = (System.currentTimeMillis() / 1000) +
                                                time.toLong().toDuration(DurationUnit.MINUTES).inWholeSeconds
                                        kitty.catSleepInfo?.wakeUpTime = "$sleepTime"
                                        kitty.catSleepInfo?.time = time.toInt()
                                    }
                                }

                                //判断生病了
                                kitty.consumablesPool.forEach {
                                    // Illness roll for each consumable whose status is flagged
                                    // unwell, while currentNumber is at most 2. A 1-in-10 draw
                                    // raises the count (so it tops out at 3), stores lastTime in
                                    // milliseconds rather than seconds, and shows that status
                                    // object. The status object itself is assigned, not copied.
                                    if (it.status?.isUnwell == true
                                        && (kitty.catUnwellInfo?.currentNumber ?: 0) <= 2
                                    ) {
                                        if (Random().nextInt(10) == 1) {
                                            //次数
                                            kitty.catUnwellInfo?.currentNumber =
                                                (kitty.catUnwellInfo?.currentNumber ?: 0) + 1
                                            //最后一次生病时间
                                            kitty.catUnwellInfo?.lastTime =
                                                "${System.currentTimeMillis()}"
                                            //当前状态保存
                                            kitty.kittyLocation.status = it.status
                                        }
                                    }
                                }

                                // Number of half-hour steps since reDate, using now when reDate is
                                // empty. Each step lowers food, and water only if catDrinkInfo
                                // exists, by 0.01 or to 0. Mood drops 0.004 per full step.
                                // Example: food 0.5 and water 0.005 give food 0.49, water 0, and a
                                // mood drop of 0.004 + 0.00002.
                                var valueSum =
                                    isMoreThanHalfHourSum(converTime(kitty.reDate.ifEmpty { longToDate() }))
                                while (valueSum >= 1) {
                                    //饱食度减少
                                    valueSum--
                                    valueTime1 = 0f
                                    valueTime2 = 0f
                                    if (kitty.currentFoodPercentage > 0f) {
                                        if (kitty.currentFoodPercentage >= 0.01f) {
                                            valueTime1 = 1f
                                            kitty.currentFoodPercentage -= 0.01f
                                        } else {
                                            valueTime1 = kitty.currentFoodPercentage
                                            kitty.currentFoodPercentage = 0f
                                        }
                                    }
                                    if (kitty.catDrinkInfo != null) {
                                        if (kitty.currentWaterPercentage >= 0.01f) {
                                            valueTime2 = 1f
                                            kitty.currentWaterPercentage -= 0.01f
                                        } else {
                                            valueTime2 = kitty.currentWaterPercentage
                                            kitty.currentWaterPercentage = 0f
                                        }
                                    }
                                    //心情值同步
                                    var value1 = if (valueTime1 == 0f) 0f else valueTime1 * 0.004f
                                    val value2 = if (valueTime2 == 0f) 0f else valueTime2 * 0.004f
                                    val value = value1 + value2
                                    kitty.currentMoodPercentage -= value
                                    kitty.currentMoodPercentage = if (kitty.currentMoodPercentage >= 0F)
                                        kitty.currentMoodPercentage else 0F

                                    // reDate becomes now inside the loop, so after catching up,
                                    // the next count starts from this tick and any partial
                                    // half-hour is dropped. waichuValue instead carries partial
                                    // time over.
                                    kitty.reDate = longToDate()

                                }


                                //状态leibanner的显示
                                statuBann(kitty)

                            }
                        }
                    }

                } else {
                    //外出走动
                    waichuValue(kitty)
                }
            } else {
                // No homeTime: the same sleep, illness and half-hour decay as above, but without
                // the scene reroll and without the actionName check.
                val wakeUpTime1 = kitty.catSleepInfo?.wakeUpTime ?: "0"
                if (!DateUtils.getDateLong(wakeUpTime1)) {
                    //判断睡眠状态
                    foodOld = kitty.currentFoodPercentage
                    waterOld = kitty.currentWaterPercentage
                    val wakeUpTime = kitty.catSleepInfo?.wakeUpTime ?: "0"
                    if (!DateUtils.getDateLong(wakeUpTime)) {
                        val value = if (DateUtils.timeInterval()) {
                            kitty.catSleepInfo?.nightProbability?.times(100f) ?: 20f
                        } else {
                            kitty.catSleepInfo?.dayProbability?.times(100f) ?: 10f
                        }
                        if (value >= Random().nextInt(100)) {
                            val time = DateUtils.getRandomLong2()
                            //睡眠时长以分钟计, 换算成秒
                            val sleepTime = (System.currentTimeMillis() / 1000) +
                                    time.toLong().toDuration(DurationUnit.MINUTES).inWholeSeconds
                            kitty.catSleepInfo?.wakeUpTime = "$sleepTime"
                            kitty.catSleepInfo?.time = time.toInt()
                        }
                    }


                    //判断生病了
                    kitty.consumablesPool.forEach {
                        if (it.status?.isUnwell == true
                            && (kitty.catUnwellInfo?.currentNumber ?: 0) <= 2
                        ) {
                            if (Random().nextInt(10) == 1) {
                                //次数
                                kitty.catUnwellInfo?.currentNumber =
                                    (kitty.catUnwellInfo?.currentNumber ?: 0) + 1
                                //最后一次生病时间
                                kitty.catUnwellInfo?.lastTime = "${System.currentTimeMillis()}"
                                //当前状态保存
                                kitty.kittyLocation.status = it.status
                            }
                        }
                    }
                    val valueSum1 =
                        DateUtils.isMoreThanHalfHourSum(DateUtils.converTime(kitty.reDate.ifEmpty { DateUtils.longToDate() }))
                    var valueSum = valueSum1
                    while (valueSum >= 1) {
                        //饱食度减少
                        valueSum--
                        valueTime1 = 0f
                        valueTime2 = 0f
                        if (kitty.currentFoodPercentage > 0f) {
                            if (kitty.currentFoodPercentage >= 0.01f) {
                                valueTime1 = 1f
                                kitty.currentFoodPercentage -= 0.01f
                            } else {
                                valueTime1 = kitty.currentFoodPercentage
                                kitty.currentFoodPercentage = 0f
                            }
                        }
                        if (kitty.catDrinkInfo != null) {
                            if (kitty.currentWaterPercentage >= 0.01f) {
                                valueTime2 = 1f
                                kitty.currentWaterPercentage -= 0.01f
                            } else {
                                valueTime2 = kitty.currentWaterPercentage
                                kitty.currentWaterPercentage = 0f
                            }
                        }
                        //心情值同步
                        var value1 = if (valueTime1 == 0f) 0f else valueTime1 * 0.004f
                        val value2 = if (valueTime2 == 0f) 0f else valueTime2 * 0.004f
                        val value = value1 + value2
                        kitty.currentMoodPercentage -= value
                        kitty.currentMoodPercentage = if (kitty.currentMoodPercentage >= 0F)
                            kitty.currentMoodPercentage else 0F
                        kitty.reDate = DateUtils.longToDate()

                    }


                    //状态leibanner的显示
                    statuBann(kitty)
                }
            }

            // Saved for every non-null kitty, including after the trip-end and travel branches.
            val json = GsonUtils.getInstance().gson.toJson(kitty)
            SpUtils.putString("kitty", json)


        }
    }


    /**
     * Parses "youli" only while travelBean is null. An empty preference leaves it null, and
     * callers then skip travel decay or fall back to defaults.
     */
    private fun loadTravelBean() {
        if (travelBean == null) {
            val rewardInfo = SpUtils.getString("youli", "")
            if (rewardInfo.isNotEmpty()) {
                travelBean =
                    GsonUtils.getInstance().gson.fromJson(rewardInfo, TravelBean::class.java)
            }
        }
    }

    //外出时 按间隔递减各项数值
    fun waichuValue(kitty: Kitty?) {
        // Travel decay. When isJianGeTiame reports that the interval (catFeedRatio.minute, default
        // 30) has elapsed since reDate, youliTime gives the number of whole intervals, and
        // youlizhidijian runs once for each. With no TravelBean, no catFeedRatio or no kitty it
        // does nothing. It never saves; callers persist the kitty.
        loadTravelBean()
        if (travelBean != null) {
            val intValue = travelBean?.catFeedRatio?.minute
                ?: 30
            //健康度和心情值刷新

            if (kitty == null) {
                return
            }
            val catFeedRatio = travelBean?.catFeedRatio
            if (catFeedRatio == null) {
                return
            }

            if (kitty.reDate == null) {
                kitty.reDate = DateUtils.longToDate()
            }

            DateUtils.apply {
                if (isJianGeTiame(converTime(kitty.reDate), intValue)) {
                    Log.d("zdl", "===========waichuValue======5======")
                    Log.d("zdl", "===============shuaxinjiange==========$intValue")
                    // passes keeps the original count, because the loop consumes valueSum.
                    var valueSum = youliTime(converTime(kitty.reDate), intValue)
                    val passes = valueSum
                    Log.d("zdl", "==============游历要循环的===================$valueSum")
                    while (valueSum >= 1) {
                        //饱食度减少
                        youlizhidijian(kitty, catFeedRatio)
                        valueSum--
                        Log.d("zdl", "============valueSum===========$valueSum")

                        // On the last pass, reDate advances by exactly the elapsed intervals, not
                        // to now, so partial time carries over. For example, two 30-minute
                        // intervals add 3,600,000 ms.
                        if (valueSum == 0) {
                            kitty.reDate =
                                longToDate(converTime(kitty.reDate) + intValue * 60 * 1000L * passes)
                        }

                    }

                }
            }


        }
    }

    /**
     * 游历值递减
     */
    fun youlizhidijian(
        kittyBean: Kitty,
        catFeedRatio: CatFeedRatio,
    ) {
        // Removes one travel interval from all four bars. Ratios are percentages, so hungryDeduct
        // 5 becomes 0.05, and a missing ratio defaults to 0.01. A bar below its deduction is set
        // to 0: food 0.03 with a deduction of 0.05 ends at 0.
        val hungryDeduct = (catFeedRatio.hungryDeduct?.div(100.0) ?: 0.01).toFloat()
        val thirstyDeduct = (catFeedRatio.thirstyDeduct?.div(100.0) ?: 0.01).toFloat()
        val moodDeduct = (catFeedRatio.moodDeduct?.div(100.0) ?: 0.01).toFloat()
        val cleanDeduct = (catFeedRatio.cleanDeduct?.div(100.0) ?: 0.01).toFloat()
        Log.d("zdl", "=========hungryDeduct=========${hungryDeduct}")
        if (kittyBean.currentFoodPercentage >= hungryDeduct) {
            kittyBean.currentFoodPercentage -= hungryDeduct
        } else {
            kittyBean.currentFoodPercentage = 0f
        }

        if (kittyBean.currentWaterPercentage >= thirstyDeduct) {
            kittyBean.currentWaterPercentage -= thirstyDeduct
        } else {
            kittyBean.currentWaterPercentage = 0f
        }
        if (kittyBean.currentMoodPercentage >= moodDeduct) {
            kittyBean.currentMoodPercentage -= moodDeduct
        } else {
            kittyBean.currentMoodPercentage = 0f
        }
        if (kittyBean.currentCleanPercentage >= cleanDeduct) {
            kittyBean.currentCleanPercentage -= cleanDeduct
        } else {
            kittyBean.currentCleanPercentage = 0f
        }

    }

    /**
     * Overwrites imageUrl in a fixed order, so the last matching rule wins: food ≤ 0.3, then
     * water, then 3+ piles, then a needs status, then mood ≤ 0.6, then the bath stages. Example:
     * food 0.2, mood 0.5 and clean 0.5 end on bubble_rua, not bubble_eat. If setDemandBubble swaps
     * in a consumable's status object, the later writes change that shared object too.
     */
    fun statuBann(kitty: Kitty?) {
        if (kitty != null) {
            //饱食度
            if (kitty.currentFoodPercentage <= 0.3f) {
                kitty.kittyLocation.status.imageUrl = "bubble_eat"
                kitty.kittyLocation.status.toast = ""
            }
            //水
            if (kitty.currentWaterPercentage <= 0.3f) {
                kitty.kittyLocation.status.imageUrl = "bubble_drink"
                kitty.kittyLocation.status.toast = ""
            }
            //clean便便数量 UI
            if (kitty.currentPoopsNumber >= 3) {
                kitty.kittyLocation.status.imageUrl = "bubble_clean"
                kitty.kittyLocation.status.toast = ""
            }
            //liubanner 心情值
           setDemandBubble(kitty)
           setRuaBubble(kitty)
           setBathDecrementStage(kitty)

        }
    }

    //心情值高于 0.6清除蹭蹭泡泡
    fun deleteRuaBubble(kitty: Kitty) {
        // Clears whatever bubble is set, not only rua, when mood is above 0.6. The toast is left
        // as is.
        if (kitty.currentMoodPercentage > 0.6f) {
            kitty.kittyLocation.status.imageUrl = ""
        }
    }

    //心情值不高于 0.6插入蹭蹭泡泡
    fun setRuaBubble(kitty: Kitty) {
        // Sets imageUrl only, so the toast keeps whatever an earlier rule left.
        if (kitty.currentMoodPercentage <= 0.6f) {
            kitty.kittyLocation.status.imageUrl = "bubble_rua"
        }
    }

    //清除泡澡泡泡

    fun deleteBathe(kitty: Kitty) {
         // Clears both fields unconditionally, whatever bubble was showing.
         kitty.kittyLocation.status.imageUrl = ""
        kitty.kittyLocation.status.toast = ""
    }

    //根据清洁度设置脏污阶段和泡澡泡泡
    fun setBathDecrementStage(kitty: Kitty) {
        // Stage 3 applies at or below 0.1 cleanliness, stage 2 up to 0.21, and stage 1 from 0.2 up
        // to 0.31. Anything higher is stage 0, which clears a bath bubble.
        if (kitty.currentCleanPercentage <= 0.1f) {
            // Any stage of 1 or more switches getCatList to the dirty sprites, while action picks
            // its dirty lists for any nonzero stage.
            kitty.bathDecrementStage = 3
            kitty.kittyLocation.status.imageUrl = "bubble_bath"
            kitty.kittyLocation.status.toast = ""

        } else if (0.21f > kitty.currentCleanPercentage && kitty.currentCleanPercentage >= 0.1f) {
            // Tested before stage 1, so cleanliness in 0.2..0.21 lands here. For example, 0.205
            // gives stage 2 and 0.25 gives stage 1.
            kitty.bathDecrementStage = 2
            kitty.kittyLocation.status.imageUrl = "bubble_bath"
            kitty.kittyLocation.status.toast = ""
        } else if (0.31f > kitty.currentCleanPercentage && kitty.currentCleanPercentage >= 0.2f) {
            kitty.bathDecrementStage = 1
            kitty.kittyLocation.status.imageUrl = "bubble_bath"
            kitty.kittyLocation.status.toast = ""
        } else {
            kitty.bathDecrementStage = 0
            // Only a bath bubble is removed, so a bubble such as bubble_rua set earlier in
            // statuBann survives stage 0.
            if (kitty.kittyLocation.status.imageUrl == "bubble_bath") {
                kitty.kittyLocation.status.imageUrl = ""
                kitty.kittyLocation.status.toast = ""
            }
        }
    }

    //吃水需求
    fun setDemandBubble(kitty: Kitty) {
        // Runs only while neither the sleep nor the home time is pending. For each consumable
        // flagged isNeeds, a due or unset catNeedsInfo.nextTime (epoch seconds) is rescheduled and
        // that status is shown. With a positive timeMax, the new time is in the future, so later
        // consumables in the same loop do not fire.
        val wakeUpTime = kitty.catSleepInfo?.wakeUpTime ?: "0"
        val sleepBooblen = DateUtils.getDateLong(wakeUpTime)
        val homeTime = kitty.catGoOutInfo?.homeTime ?: "0"
        val homeBoolean = DateUtils.getDateLong(homeTime)
        if (!sleepBooblen && !homeBoolean) {
            kitty.consumablesPool.forEach {
                if (it.status?.isNeeds == true) {
                    //判断是否有需求任务 添加需求状态逻辑
                    kitty.catNeedsInfo?.apply {
                        if (nextTime <= (System.currentTimeMillis() / 1000) || nextTime == 0L) {
                            //启动需求任务
                            nextTime =
                                (timeMax + Random().nextInt(((timeMax - timeMin + 1).toInt())) +
                                        (System.currentTimeMillis() / 1000))
                            kitty.kittyLocation.status = it.status
                        }
                    }
                }
            }
        }

    }


    //按钮跳转
    fun jumpAppActivity(context: Context, intention: ACTIONTAB): PendingIntent? {
        // Builds the PendingIntent that opens AppActivity on a tab. Request codes are FOOD 3,
        // BATHE 2, WATER 4, RUACAT 1 and others 0, the last with no "value" extra. Extras do not
        // count toward PendingIntent identity, so two tabs sharing a code with FLAG_UPDATE_CURRENT
        // would overwrite each other's extras.
        var requestCode = 1
        val intent = Intent(context, AppActivity::class.java)
        intent.putExtra("isFromComponent", true)
        when (intention) {
            ACTIONTAB.FOOD -> {
                requestCode = 3
                intent.putExtra("value", "喂食")
            }
            ACTIONTAB.BATHE -> {
                requestCode = 2
                intent.putExtra("value", "洗澡")
            }
            ACTIONTAB.RUACAT -> {
                intent.putExtra("value", "揉猫")
            }
            ACTIONTAB.WATER -> {
                requestCode = 4
                intent.putExtra("value", "喝水")
            }
            else -> {
                requestCode = 0
            }
        }
        var pendingIntent: PendingIntent?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(
                context,
                requestCode,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            )
        } else {
            pendingIntent = PendingIntent.getActivity(
                context,
                requestCode,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
        return pendingIntent
    }

    //按钮跳转
    fun jumpAppActivityByIntent(context: Context,intention: ACTIONTAB) {
        // Starts AppActivity immediately with the same extras. action uses this when stock is
        // empty. FLAG_ACTIVITY_NEW_TASK is required when the context is not an Activity.
        val intent = Intent(context, AppActivity::class.java)
        intent.putExtra("isFromComponent", true)
        when (intention) {
            ACTIONTAB.FOOD -> {
                intent.putExtra("value", "喂食")
            }
            ACTIONTAB.BATHE -> {
                intent.putExtra("value", "洗澡")
            }
            ACTIONTAB.RUACAT -> {
                intent.putExtra("value", "揉猫")
            }
            ACTIONTAB.WATER -> {
                intent.putExtra("value", "喝水")
            }
            else -> {
            }
        }
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK;
        context.startActivity(intent)
    }



    //按钮点击跳转
    fun getPendingSelfIntent(
        context: Context,
        tagEnum: ACTIONTAB
    ): PendingIntent? {
        // Builds the broadcast that a widget button fires, and setPackage limits delivery to this
        // app. Any tag other than WATER or POOP maps to FOOD. All three share request code 0 but
        // differ by action string, which keeps them distinct PendingIntents, and action matches
        // these same strings.
        val intent = when (tagEnum) {
            ACTIONTAB.WATER -> {
                Intent("rensaro.appwidget.action.WATER")
            }
            ACTIONTAB.POOP -> {
                Intent("rensaro.appwidget.action.POOP")
            }

            else -> {
                Intent("rensaro.appwidget.action.FOOD")
            }
        }
        intent.setPackage(context.packageName)
        var pendingIntent: PendingIntent? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent =
                PendingIntent
                    .getBroadcast(
                        context,
                        0,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                    )
        } else {
            pendingIntent =
                PendingIntent
                    .getBroadcast(
                        context,
                        0,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )
        }
        return pendingIntent
    }


    /**
     * Called by action after a stat change was saved, or for an unknown action.
     */
    interface ReceiveAction {
        fun success()
    }

    /**
     * Builds four frame paths from the "sdcard" prefix, a colour token (dirty when stage ≥ 1),
     * actionName and costumeID. Example: pink, stage 0, zou_lu_dai_ji, costume 2 gives
     * <sdcard>cat_00@Fen_se@zou_lu_dai_ji@#2#_1.png through _4.png. An unknown colour yields just
     * the cat_ prefix before the action.
     */
    fun getCatList(itKitty: Kitty): ArrayList<String> {
        //猫咪 角色 + 动作
        val splicingList = arrayListOf<String>()
        //动作
        val actionName = SpUtils.getString(
            "actionName",
            "zou_lu_dai_ji"
        )
        Log.i("zdl","===========actionName==========="+actionName)
        var pathFileName = when (itKitty.color) {
            "粉色" -> {
                val pinkDirty =
                    if (itKitty.bathDecrementStage >= 1) "Fen_se_zang@" else "Fen_se@"
                "cat_00@$pinkDirty"
            }
            "橘色" -> {
                val yellowDirty =
                    if (itKitty.bathDecrementStage >= 1) "Huang_se_zang@" else "Huang_se@"
                "cat_01@$yellowDirty"
            }
            "黑色" -> {
                val blackDirty =
                    if (itKitty.bathDecrementStage >= 1) "Hei_se_zang@" else "Hei_se@"
                "cat_02@$blackDirty"
            }
            "白色" -> {
                val whiteDirty =
                    if (itKitty.bathDecrementStage >= 1) "Bai_se_zang@" else "Bai_se@"
                "cat_03@$whiteDirty"
            }
            "布偶" -> {
                val narrDirty =
                    if (itKitty.bathDecrementStage >= 1) "Bu_ou_zang@" else "Bu_ou@"
                "cat_04@$narrDirty"
            }
            else -> {
                "cat_"
            }
        }
        //动作
        pathFileName = if (arrayDangeDongZuo.contains(actionName)) {
            // maowo1 and maowo1_loop share the maowo frames, but only when arrayDangeDongZuo
            // contains them. Other names pass through unchanged.
            if (actionName == "maowo1" || actionName == "maowo1_loop") {
                "${pathFileName}maowo"
            } else {
                "$pathFileName$actionName"
            }
        } else {
            "$pathFileName$actionName"
        }


        pathFileName += "@#${itKitty.costumeID}#"

        LogUtils.debugLongInfo("zdl", "pathFileName:$pathFileName")
        // Empty when unset, which leaves the paths relative.
        val sdcard = SpUtils.getString(
            "sdcard",
            ""
        )
        LogUtils.debugLongInfo("zdl", "=========${sdcard}${pathFileName}_1.png========")
        splicingList.add("${sdcard}${pathFileName}_1.png")
        splicingList.add("${sdcard}${pathFileName}_2.png")
        splicingList.add("${sdcard}${pathFileName}_3.png")
        splicingList.add("${sdcard}${pathFileName}_4.png")
        return splicingList
    }


    //获取游历列表
    fun getCatYouliList(itKitty: Kitty): ArrayList<Int> {
        // Four travel frames per colour. An unrecognised colour returns an empty list.
        val splicingList = arrayListOf<Int>()

        when (itKitty.color) {
            "粉色" -> {
                splicingList.add(R.mipmap.icon_trave_pink_0)
                splicingList.add(R.mipmap.icon_trave_pink_1)
                splicingList.add(R.mipmap.icon_trave_pink_2)
                splicingList.add(R.mipmap.icon_trave_pink_3)
            }
            "橘色" -> {
                splicingList.add(R.mipmap.icon_trave_origin_0)
                splicingList.add(R.mipmap.icon_trave_origin_1)
                splicingList.add(R.mipmap.icon_trave_origin_2)
                splicingList.add(R.mipmap.icon_trave_origin_3)
            }
            "黑色" -> {
                splicingList.add(R.mipmap.icon_trave_black_0)
                splicingList.add(R.mipmap.icon_trave_black_1)
                splicingList.add(R.mipmap.icon_trave_black_2)
                splicingList.add(R.mipmap.icon_trave_black_3)
            }
            "白色" -> {
                splicingList.add(R.mipmap.icon_trave_white_0)
                splicingList.add(R.mipmap.icon_trave_white_1)
                splicingList.add(R.mipmap.icon_trave_white_2)
                splicingList.add(R.mipmap.icon_trave_white_3)
            }
            "布偶" -> {
                splicingList.add(R.mipmap.icon_trave_buou_0)
                splicingList.add(R.mipmap.icon_trave_buou_1)
                splicingList.add(R.mipmap.icon_trave_buou_2)
                splicingList.add(R.mipmap.icon_trave_buou_3)
            }


        }
        return splicingList
    }

    //同步时获取喂食、喂水、铲屎的动画列表
    fun getFeedAnimList(
        intent: Intent?,
        context: Context,
        itKitty: Kitty,
        animationList: ArrayList<Int>
    ) {
        // Sync variant that only appends animations from the AppConfig lists. It never changes
        // stats, saves or checks stock. The poop sync has no out-of-home check, so it plays even
        // while the cat is away.
        when (intent?.action) {
            "rensaro.appwidget.action.FOOD_SYNC" -> {
                if (homeBoolean(itKitty)) {
                    DialogUtils.windowNotification(context, "猫咪外出了~")
                } else {
                    animationList.addAll(AppConfig.setEatList(itKitty.color, itKitty.bathDecrementStage))
                }
            }
            "rensaro.appwidget.action.WATER_SYNC" -> {
                if (homeBoolean(itKitty)) {
                    DialogUtils.windowNotification(context, "猫咪外出了~")
                } else {
                    animationList.addAll(AppConfig.setWaterList(itKitty.color, itKitty.bathDecrementStage))
                }
            }
            "rensaro.appwidget.action.POOP_SYNC" -> {
                animationList.addAll(shovelExcrementList)
            }
        }
    }

    //游历结束
    fun endYouli(itKitty: Kitty) {
        // Closes a trip flagged isHome. It needs a TravelBean whose travelEndTime −
        // travelStartTime, divided by 60, is at least 1. It then may apply one extra deduction,
        // clears isHome and lets waichuValue catch up the remaining intervals. Otherwise isHome
        // stays true.
        if (itKitty.catGoOutInfo?.isHome == true) {
            loadTravelBean()
            val intValue = travelBean?.catFeedRatio?.minute ?: 0
            val startTime = travelBean?.travelStartTime ?: 0L
            val endTime = travelBean?.travelEndTime ?: 0L
            val diff = (endTime - startTime)
            if (diff > 0) {
                val minute = diff / 60
                if (minute > 0) {
                    // Remainder, not a count. For example, diff 5400 gives 90, and 90 % 30 = 0, so
                    // there is no extra deduction. Diff 6000 gives 100, and 100 % 30 = 10, so each
                    // bar loses one deduction. An interval of 0 gives 0.
                    val valueSum = if (intValue != 0) minute % intValue else 0L
                    //饱食度  水  心情  清洁度
                    val foodV = (travelBean?.catFeedRatio?.hungryDeduct
                        ?.times(0.01f) ?: 0.01f)
                    val waterV = (travelBean?.catFeedRatio?.thirstyDeduct
                        ?.times(0.01f) ?: 0.01f)
                    val moodV = (travelBean?.catFeedRatio?.moodDeduct
                        ?.times(0.01f) ?: 0.01f)
                    val healthV = (travelBean?.catFeedRatio?.cleanDeduct
                        ?.times(0.01f) ?: 0.01f)
                    if (valueSum != 0L) {

                        if (itKitty.currentFoodPercentage >= foodV) {
                            itKitty.currentFoodPercentage -= foodV
                        } else {
                            itKitty.currentFoodPercentage = 0f
                        }

                        if (itKitty.currentWaterPercentage >= waterV) {
                            itKitty.currentWaterPercentage -= waterV
                        } else {
                            itKitty.currentWaterPercentage = 0f
                        }

                        if (itKitty.currentMoodPercentage >= moodV) {
                            itKitty.currentMoodPercentage -= moodV
                        } else {
                            itKitty.currentMoodPercentage = 0f
                        }
                        if (itKitty.currentCleanPercentage >= healthV) {
                            itKitty.currentCleanPercentage -= healthV
                        } else {
                            itKitty.currentCleanPercentage = 0f
                        }

                    }

                    //出门结束
                    itKitty.catGoOutInfo?.isHome = false
                    //补齐差值
                    waichuValue(itKitty)

                }
            }


        }
    }


    /**
     * Writes the whole kitty as JSON under "kitty", replacing the stored copy.
     */
    fun saveKitty(itKitty: Kitty) {
        val json = GsonUtils.getInstance().gson.toJson(itKitty)
        SpUtils.putString("kitty", json)
    }


    /**
     * Delegates to DateUtils.getDateLong on homeTime, using "0" when there is no trip info. action
     * and getFeedAnimList refuse feeding while it returns true.
     */
    fun homeBoolean(itKitty: Kitty): Boolean {
        val homeTime = itKitty.catGoOutInfo?.homeTime ?: "0"
        return DateUtils.getDateLong(homeTime)
    }


    /**
     * The first call with no stored "quarter" stores now and returns false. Afterwards it returns
     * true once 900 seconds have passed since that stamp. For example, a stamp of 1,000,000 ms and
     * now at 1,900,000 ms give 900 s, so true. It never moves the stamp itself.
     */
    fun isQuarter():Boolean{
        //判断是否过了15分钟
        var quarter = SpUtils.getLong("quarter", 0L)
        if (quarter == 0L) {
            quarter = System.currentTimeMillis()
            SpUtils.putLong("quarter", System.currentTimeMillis())
        }
        return (System.currentTimeMillis() - quarter) / 1000 >= 900
    }

    /**
     * Buckets mood into 1..5: exactly 1 gives 5, (0.7, 1) gives 4, (0.4, 0.7] gives 3, (0, 0.4]
     * gives 2, and 0, negatives or values above 1 give 1. For example, 0.7 gives 3 and 0.71 gives
     * 4.
     */
    fun moodState(itKitty: Kitty) {
        val x = itKitty.currentMoodPercentage
        if (1F == x) {
            itKitty.moodValue = 5
        } else if (0.7F < x && x < 1F) {
            itKitty.moodValue = 4
        } else if (x <= 0.7F && x > 0.4F) {
            itKitty.moodValue = 3
        } else if (x <= 0.4F && x > 0F) {
            itKitty.moodValue = 2
        } else {
            itKitty.moodValue = 1
        }
    }

}
