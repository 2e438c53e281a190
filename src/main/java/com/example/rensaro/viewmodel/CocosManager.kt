/*
 * Sends native Android events into the Cocos Creator JavaScript layer. Most public methods build a
 * call to a function on the global NativeCallBack object as source text, then evaluate it with
 * Cocos2dxJavascriptJavaBridge.evalString inside runOnGLThread, so the script runs on the engine's
 * GL thread rather than on the caller's thread. Arguments reach the script in three ways:
 * JSONObject.quote for text, which yields an escaped, double-quoted JS string literal; bare
 * interpolation of numbers, booleans or caller-supplied text; and toJsonLiteral, which lets only
 * parsed JSON values through. Some methods first call CatMovementsApi or UMEventObject on the
 * calling thread, before the script is queued. The object keeps no fields of its own and reads
 * AppConfig and AppActivity.isInitBool at call time.
 */
package com.example.rensaro.viewmodel

import android.util.Log
import com.example.rensaro.api.CatMovementsApi
import com.example.rensaro.config.AppConfig
import com.example.rensaro.ui.aty.AppActivity
import com.example.rensaro.ui.aty.DelayedActionThread
import com.example.rensaro.utils.LogUtils
import com.example.rensaro.utils.UMEventObject
import com.kongzue.baseokhttp.util.JsonMap
import org.cocos2dx.lib.Cocos2dxActivity
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

/**
 * 描述：调用Cocos使用
 */
object CocosManager {
    /**
     * 进入二楼
     */
    fun FirstEntryToTheSecondFloor(cocos2dxActivity: Cocos2dxActivity) {
        // The text is built on the caller's thread, but evaluation is posted with runOnGLThread
        // because Cocos expects evalString to run on its GL thread. Every helper below follows
        // this same two-step pattern.
        val jsCode = "NativeCallBack.FirstEntryToTheSecondFloor()"
        cocos2dxActivity.runOnGLThread {
            Cocos2dxJavascriptJavaBridge.evalString(jsCode)
        }
    }


    /**
     * 打开衣橱
     */
    fun OpenCloset(cocos2dxActivity: Cocos2dxActivity) {
        val jsCode = "NativeCallBack.OpenCloset()"
        cocos2dxActivity.runOnGLThread {
            Cocos2dxJavascriptJavaBridge.evalString(jsCode)
        }
    }




    /**
     * 增加游戏币值
     */
    fun addGold(cocos2dxActivity: Cocos2dxActivity,gold:Int) {
        // gold is an Int, so it is interpolated bare as a JS number literal. For example, 250
        // gives NativeCallBack.addGold(250) and -5 gives NativeCallBack.addGold(-5).
        val jsCode = "NativeCallBack.addGold(${gold})"
        cocos2dxActivity.runOnGLThread {
            Cocos2dxJavascriptJavaBridge.evalString(jsCode)
        }
    }

    /**
     * 刷新游戏币
     */
    fun refreshGoldCount(cocos2dxActivity: Cocos2dxActivity) {
        LogUtils.debugLongInfo("jswrapper   cocos","refreshGoldCount==============")
        val jsCode = "NativeCallBack.refreshGoldCount()"
        cocos2dxActivity.runOnGLThread {
            Cocos2dxJavascriptJavaBridge.evalString(jsCode)
        }
    }
    /**
     * 充值刷新VIP界面
     */
    fun showVipView(cocos2dxActivity: Cocos2dxActivity) {
        LogUtils.debugLongInfo("jswrapper   cocos","showVipView==============")
        val jsCode = "NativeCallBack.showVipView()"
        cocos2dxActivity.runOnGLThread {
            Cocos2dxJavascriptJavaBridge.evalString(jsCode)
        }
    }


    /**
     * 点击全屏广告不同场景奖励
     */
    fun loadScene(cocos2dxActivity: Cocos2dxActivity,sceneType:Int,appViewModel: AppViewModel) {
        // The script text is built first, but it is queued only after the branch below. Any
        // reporting call is therefore made before the scene call is posted.
        val jsCode = "NativeCallBack.loadScene(${sceneType})"
        //埋点
        when(sceneType){
            1->CatMovementsApi.catMovementsApi4(appViewModel)
            2->CatMovementsApi.catMovementsApi5(appViewModel)
        }
        cocos2dxActivity.runOnGLThread {
            Cocos2dxJavascriptJavaBridge.evalString(jsCode)
        }
    }

    /**
     * 关宠任务中宠物的动作切换 (点击观察猫界面出现返回按钮隐藏状态栏)
     */
    fun catActionChangByModule(cocos2dxActivity: Cocos2dxActivity,module:Int,value:String) {
        // module is interpolated as a bare number while value is quoted. For example, module 2
        // with value hi gives catActionChangByModule(2,"hi"), so the script always receives a
        // number and a string.
        val jsCode = "NativeCallBack.catActionChangByModule(${module},${JSONObject.quote(value)})"
        cocos2dxActivity.runOnGLThread {
            Cocos2dxJavascriptJavaBridge.evalString(jsCode)
        }
    }

    /**
     * 用户自己通关了一次关宠猫任务
     */
    fun completedNativeGuide(cocos2dxActivity: Cocos2dxActivity,isSend:Boolean = false) {
        Log.d("devlog","===============$isSend")
        // The string form of a Kotlin Boolean, true or false, is also a JS boolean literal, so no
        // quoting is needed. The default argument produces completedNativeGuide(false).
        val jsCode = "NativeCallBack.completedNativeGuide($isSend)"
        cocos2dxActivity.runOnGLThread {
            Cocos2dxJavascriptJavaBridge.evalString(jsCode)
        }
    }



    /**
     * 语言更新
     */
    fun pushDeviceLanuage(cocos2dxActivity: Cocos2dxActivity) {
        // Maps positions 0 to 6 of AppConfig.psotionLanguage to the code strings the script
        // receives. Any other position, including negative ones, falls back to en. For example,
        // position 4 gives pushDeviceLanuage("th").
        val value = when (AppConfig.psotionLanguage) {
            0 -> "zh"
            1 -> "zh_f"
            2 -> "en"
            3 -> "ms"
            4 -> "th"
            5 -> "id"
            6 -> "vi"
            else -> "en"
        }
        Log.d("devlog","=========value==============$value")
        val jsCode = "NativeCallBack.pushDeviceLanuage(${JSONObject.quote(value)})"
        cocos2dxActivity.runOnGLThread {
            Cocos2dxJavascriptJavaBridge.evalString(jsCode)
        }
    }

    /**
     * 通知云端更换猫咪皮肤
     */
    fun nativeNoticeChangeCatSkin(cocos2dxActivity: Cocos2dxActivity,appViewModel: AppViewModel) {
        // catMovementsApi29 is called on the calling thread before the skin-change call is queued
        // for the GL thread.
        CatMovementsApi.catMovementsApi29(appViewModel)
        val jsCode = "NativeCallBack.nativeNoticeChangeCatSkin()"
        cocos2dxActivity.runOnGLThread {
            Cocos2dxJavascriptJavaBridge.evalString(jsCode)
        }
    }

    /**
     * 古法视频结束后点击跳过
     */
    fun clickSkip(cocos2dxActivity: Cocos2dxActivity) {
        val jsCode = "NativeCallBack.clickSkip()"
        cocos2dxActivity.runOnGLThread {
            Cocos2dxJavascriptJavaBridge.evalString(jsCode)
        }
    }


    /**
     * 把安卓渠道传给cocos creator
     */
    fun onReceiveAndroidWorldConfig(cocos2dxActivity: Cocos2dxActivity) {
        // Unlike the other text arguments, the channel is wrapped in double quotes by hand with no
        // escaping. It must therefore contain no double quote or backslash for the script to
        // parse; a channel of abc becomes onReceiveAndroidWorldConfig("abc").
        val channel = "\"${AppConfig.ANDROID_CHANNEL}\""
        val language = AppConfig.gameLanguage
        val jsCode = "NativeCallBack.onReceiveAndroidWorldConfig(${channel})"
        cocos2dxActivity.runOnGLThread {
            Cocos2dxJavascriptJavaBridge.evalString(jsCode)
        }
    }

    /**
     * 把商品价格传给cocos creator
     */
    fun onReceiveNativePrice(cocos2dxActivity: Cocos2dxActivity,value:String) {
        LogUtils.debugLongInfo("jswrapper   cocos","onReceiveNativePrice==============")
        // JSONObject.quote escapes quotes, backslashes and control characters. Whatever price text
        // is passed arrives as a single JS string argument, even if it is itself JSON.
        val jsCode = "NativeCallBack.onReceiveNativePrice(${JSONObject.quote(value)})"
        cocos2dxActivity.runOnGLThread {
            Cocos2dxJavascriptJavaBridge.evalString(jsCode)
        }
    }

    /**
     * 切换场景朝向
     */
    fun changeSceneOrient(cocos2dxActivity: Cocos2dxActivity,value:String) {
        // value is inserted without quoting, so the caller must pass text that is already a valid
        // JS expression. For example, the value 1 gives changeSceneOrient(1), while a word must
        // arrive with its own quotes.
        val jsCode = "NativeCallBack.changeSceneOrient(${value})"
        cocos2dxActivity.runOnGLThread {
            Cocos2dxJavascriptJavaBridge.evalString(jsCode)
        }
    }


    /**
     * 猫咪名字变化通知cocos修改
     */
    fun nameChangedNotifan(cocos2dxActivity: Cocos2dxActivity,value:String) {
        // The script-side function is named NameChanged although the method is nameChangedNotifan.
        // The new name is quoted, so spaces or quotes in it stay inside one string argument.
        val jsCode = "NativeCallBack.NameChanged(${JSONObject.quote(value)})"
        cocos2dxActivity.runOnGLThread {
            Cocos2dxJavascriptJavaBridge.evalString(jsCode)
        }
    }


    /**
     * 开始截取某一场景图
     */
    fun startScreenCapture(cocos2dxActivity: Cocos2dxActivity) {
        Log.d("devlog","===========开始截图============")
        val jsCode = "NativeCallBack.startScreenCapture()"
        cocos2dxActivity.runOnGLThread {
            Cocos2dxJavascriptJavaBridge.evalString(jsCode)
        }
    }
    /**
     * 开始截取不同场景图
     */
    fun startSpecialScreenCapture(cocos2dxActivity: Cocos2dxActivity,value:String) {
        // This helper quotes its text. The comparison variant below inserts its text bare instead,
        // so the two expect differently prepared arguments.
        val jsCode = "NativeCallBack.startSpecialScreenCapture(${JSONObject.quote(value)})"
        cocos2dxActivity.runOnGLThread {
            Cocos2dxJavascriptJavaBridge.evalString(jsCode)
        }
    }
    /**
     * 开始对比截取不同场景图
     */
    fun startCompareScreenCapture(cocos2dxActivity: Cocos2dxActivity,captureString:String) {
        // captureString is inserted as-is and must already be a valid JS expression, for example a
        // pre-serialised object or a string that carries its own quotes.
        val jsCode = "NativeCallBack.startCompareScreenCapture($captureString)"
        cocos2dxActivity.runOnGLThread {
            Cocos2dxJavascriptJavaBridge.evalString(jsCode)
        }
    }
    /**
     * 开始截取宠物图片
     */
    fun startScreenCatCapture(cocos2dxActivity: Cocos2dxActivity) {
        val jsCode = "NativeCallBack.startScreenCatCapture()"
        cocos2dxActivity.runOnGLThread {
            Cocos2dxJavascriptJavaBridge.evalString(jsCode)
        }
    }

    /**
     *服务端返回给cocos creator宠物信息
     */
    fun catInfoByNative(cocos2dxActivity: Cocos2dxActivity,info:String) {
        // The call is dropped silently unless AppActivity.isInitBool is true and info parses as a
        // JSON object, array, number, boolean or null. Nothing is queued for later, so data sent
        // before initialisation is not replayed.
        val isInit = AppActivity.isInitBool
        // info {"a":1} yields the literal {"a":1}, giving catInfoByNative({"a":1}). A JSON string
        // such as "x" or malformed text yields null, so nothing is sent.
        val literal = toJsonLiteral(info)
        if (isInit && literal != null) {
            val jsCode = "NativeCallBack.catInfoByNative($literal)"
            cocos2dxActivity.runOnGLThread {
                Cocos2dxJavascriptJavaBridge.evalString(jsCode)
            }
        }
    }

    /**
     *通知cocos寻找宠物
     */
    fun catFindByNative(cocos2dxActivity: Cocos2dxActivity) {
        val jsCode = "NativeCallBack.catFindByNative()"
        cocos2dxActivity.runOnGLThread {
            Cocos2dxJavascriptJavaBridge.evalString(jsCode)
        }
    }

    /**
     * 超级探索界面呼叫Cocos宠物提醒
     */
    fun showExplorePopup(cocos2dxActivity: Cocos2dxActivity) {
        val jsCode = "NativeCallBack.showExplorePopup()"
        cocos2dxActivity.runOnGLThread {
            Cocos2dxJavascriptJavaBridge.evalString(jsCode)
        }
    }

    /**
     *出去玩，点击全屏广告奖励
     */
    fun gpsAdReward(cocos2dxActivity: Cocos2dxActivity, appViewModel: AppViewModel) {
        val jsCode = "NativeCallBack.GPS_AD_Reward()"
        cocos2dxActivity.runOnGLThread {
            Cocos2dxJavascriptJavaBridge.evalString(jsCode)
        }
    }

    /**
     *自动切换场景
     */
    fun autoChangeScene(cocos2dxActivity: Cocos2dxActivity, appViewModel: AppViewModel) {
        val jsCode = "NativeCallBack.Auto_Change_Scene()"
        cocos2dxActivity.runOnGLThread {
            Cocos2dxJavascriptJavaBridge.evalString(jsCode)
        }
    }
    /**
     *对应字段的物品所在的物品栏
     */
    fun isCanUseProp(cocos2dxActivity: Cocos2dxActivity,type: Int, id: Int) {
        Log.d("devlog","========isCanUseProp====="+"type="+type+"====="+"id="+id+"====")
        // type and id are joined with a comma inside one JS string, so the script receives a
        // single argument to split itself. For example, type 3 with id 12 gives
        // isCanUseProp("3,12").
        val jsCode = "NativeCallBack.isCanUseProp(\"${type},${id}\")"
        cocos2dxActivity.runOnGLThread {
            Cocos2dxJavascriptJavaBridge.evalString(jsCode)
        }
    }
    /**
     *系统型引导，打开盲盒机弹窗
     */
    fun onOpenTurntable(cocos2dxActivity: Cocos2dxActivity) {
        val jsCode = "NativeCallBack.onOpenTurntable()"
        cocos2dxActivity.runOnGLThread {
            Cocos2dxJavascriptJavaBridge.evalString(jsCode)
        }
    }

    /**
     *通知开关灯
     */
    fun switchOfLight(cocos2dxActivity: Cocos2dxActivity, appViewModel: AppViewModel) {
        // catMovementsApi28 is called before the light toggle is queued, so it runs even if the
        // GL-thread task never executes.
        CatMovementsApi.catMovementsApi28(appViewModel)
        val jsCode = "NativeCallBack.SwitchOfLight()"
        cocos2dxActivity.runOnGLThread {
            Cocos2dxJavascriptJavaBridge.evalString(jsCode)
        }
    }
    /**
     *进入商店界面
     */
    fun onEnterShop(cocos2dxActivity: Cocos2dxActivity) {
        // UMEventObject.shangcheng is called with the same activity on the calling thread before
        // the shop call is posted.
        UMEventObject.shangcheng(cocos2dxActivity)
        val jsCode = "NativeCallBack.onEnterShop()"
        cocos2dxActivity.runOnGLThread {
            Cocos2dxJavascriptJavaBridge.evalString(jsCode)
        }
    }

    /**
     *进入宠物分身界面
     */
    fun onEnterFitment(cocos2dxActivity: Cocos2dxActivity, appViewModel: AppViewModel) {
        // catMovementsApi40 is called first; the script call that follows takes no arguments.
        CatMovementsApi.catMovementsApi40(appViewModel)
        val jsCode = "NativeCallBack.onEnterFitment()"
        cocos2dxActivity.runOnGLThread {
            Cocos2dxJavascriptJavaBridge.evalString(jsCode)
        }
    }



    /**
     *发送给云端，猫咪换装了
     */
    fun showChangeCatPopup(cocos2dxActivity: Cocos2dxActivity, appViewModel: AppViewModel) {
        // catMovementsApi27 is called on the calling thread; only the popup call itself goes
        // through the GL thread.
        CatMovementsApi.catMovementsApi27(appViewModel)
        val jsCode = "NativeCallBack.showChangeCatPopup()"
        cocos2dxActivity.runOnGLThread {
            Cocos2dxJavascriptJavaBridge.evalString(jsCode)
        }
    }
    /**
     *通知cocos，点击观察猫咪后面的道具你点击了
     */
    fun onReciveNativeUseProp(cocos2dxActivity: Cocos2dxActivity, value:String) {
        val jsCode = "NativeCallBack.onReciveNativeUseProp(${JSONObject.quote(value)})"
        cocos2dxActivity.runOnGLThread {
            Cocos2dxJavascriptJavaBridge.evalString(jsCode)
        }
    }

    /**
     *刷新token
     */
    fun refreshToken(cocos2dxActivity: Cocos2dxActivity) {
        val jsCode = "NativeCallBack.refreshToken()"
        cocos2dxActivity.runOnGLThread {
            Cocos2dxJavascriptJavaBridge.evalString(jsCode)
        }
    }
    /**
     *在观察猫界面，点击了给猫咪喂食
     */
    fun onReciveNativeFood(cocos2dxActivity: Cocos2dxActivity,value:String, appViewModel: AppViewModel) {
        // catMovementsApi1 is called before queuing. The food value is quoted, so it arrives as
        // one string argument whatever its content.
        CatMovementsApi.catMovementsApi1(appViewModel)
        val jsCode = "NativeCallBack.onReciveNativeFood(${JSONObject.quote(value)})"
        cocos2dxActivity.runOnGLThread {
            Cocos2dxJavascriptJavaBridge.evalString(jsCode)
        }
    }
    /**
     *在观察猫界面，点击了给猫咪喂水
     */
    fun onReciveNativeWater(cocos2dxActivity: Cocos2dxActivity, value:String, appViewModel: AppViewModel) {
        // Mirrors onReciveNativeFood: catMovementsApi2 is called first, then the quoted value is
        // posted to onReciveNativeWater.
        CatMovementsApi.catMovementsApi2(appViewModel)
        val jsCode = "NativeCallBack.onReciveNativeWater(${JSONObject.quote(value)})"
        cocos2dxActivity.runOnGLThread {
            Cocos2dxJavascriptJavaBridge.evalString(jsCode)
        }
    }
    /**
     *在观察猫界面，点击了清理猫咪
     */
    fun onReciveNativeClean(cocos2dxActivity: Cocos2dxActivity, appViewModel: AppViewModel) {
        // catMovementsApi3 is called first; the clean call carries no argument.
        CatMovementsApi.catMovementsApi3(appViewModel)
        val jsCode = "NativeCallBack.onReciveNativeClean()"
        cocos2dxActivity.runOnGLThread {
            Cocos2dxJavascriptJavaBridge.evalString(jsCode)
        }
    }

    /**
     *返回后台通知
     */
    fun didEnterBackground(cocos2dxActivity: Cocos2dxActivity) {
        // Both lifecycle notifications take no arguments and go through the same runOnGLThread
        // posting as every other call here.
        val jsCode = "NativeCallBack.didEnterBackground()"
        cocos2dxActivity.runOnGLThread {
            Cocos2dxJavascriptJavaBridge.evalString(jsCode)
        }
    }
    /**
     *进入前台通知
     */
    fun willEnterForeground(cocos2dxActivity: Cocos2dxActivity) {
        val jsCode = "NativeCallBack.willEnterForeground()"
        cocos2dxActivity.runOnGLThread {
            Cocos2dxJavascriptJavaBridge.evalString(jsCode)
        }
    }

    /**
     *展示系统闹钟弹窗
     */
    fun showTravelTips(cocos2dxActivity: Cocos2dxActivity, jsonMap: JsonMap) {
        Log.d("devlog","========showTravelTips=========调用了====")
        // Whatever JsonMap.toString returns is passed through JSONObject.quote, so the script
        // receives a string rather than an object and must parse it itself.
        val jsCode = "NativeCallBack.showTravelTips(${JSONObject.quote(jsonMap.toString())})"
        cocos2dxActivity.runOnGLThread {
            Cocos2dxJavascriptJavaBridge.evalString(jsCode)
        }
    }

    /**
     *展示系统闹钟的蒙版效果弹窗
     */
    fun showTravelTipsEffect(cocos2dxActivity: Cocos2dxActivity) {
        val jsCode = "NativeCallBack.showTravelTipsEffect()"
        cocos2dxActivity.runOnGLThread {
            Cocos2dxJavascriptJavaBridge.evalString(jsCode)
        }
    }
    /**
     *解压小游戏中心
     */
    fun unpackMiniGamesCentre(cocos2dxActivity: Cocos2dxActivity) {
        LogUtils.debugLongInfo("jswrapper   cocos","unpackMiniGamesCentre==============")
        val jsCode = "NativeCallBack.unpackMiniGamesCentre()"
        cocos2dxActivity.runOnGLThread {
            Cocos2dxJavascriptJavaBridge.evalString(jsCode)
        }
    }
    /**
     *充值失败刷新界面
     */
    fun refreshRecharge(cocos2dxActivity: Cocos2dxActivity) {
        val jsCode = "NativeCallBack.refreshRecharge()"
        cocos2dxActivity.runOnGLThread {
            Cocos2dxJavascriptJavaBridge.evalString(jsCode)
        }
    }
    /**
     *原生物品栏开启礼盒
     */
    fun openGiftBox(cocos2dxActivity: Cocos2dxActivity, selectedGiftboxId: Int) {
        // selectedGiftboxId is interpolated bare as a JS number. closeGiftBox below builds its
        // call the same way.
        val jsCode = "NativeCallBack.openGiftBox($selectedGiftboxId)"
        cocos2dxActivity.runOnGLThread {
            Cocos2dxJavascriptJavaBridge.evalString(jsCode)
        }
    }
    /**
     * 每日任务"去完成": runs the action of the task's act code, routed as DelayedActionThread routes
     * act codes. Called on the main thread after AppActivity's TaskTagThread has waited.
     */
    fun pickUpGift(activity: AppActivity, actType: Int) {
        // Unlike the other methods, no script is evaluated here. A new DelayedActionThread is
        // built for the activity, and dispatchAction is called on it directly from the caller,
        // with actType passed to both the constructor and the call.
        DelayedActionThread(activity, actType).dispatchAction(actType)
    }
    /**
     *原生物品栏关闭礼盒
     */
    fun closeGiftBox(cocos2dxActivity: Cocos2dxActivity, selectedGiftboxId: Int) {
        val jsCode = "NativeCallBack.closeGiftBox($selectedGiftboxId)"
        cocos2dxActivity.runOnGLThread {
            Cocos2dxJavascriptJavaBridge.evalString(jsCode)
        }
    }
    /**
     *关闭操作音效
     */
    fun closeOperationSound(cocos2dxActivity: Cocos2dxActivity,value:String) {
        // value is inserted bare, so it must be a JS literal such as true or false. For example,
        // "true" gives closeOperationSound(true), and closeBackSound below does the same.
        val jsCode = "NativeCallBack.closeOperationSound($value)"
        cocos2dxActivity.runOnGLThread {
            Cocos2dxJavascriptJavaBridge.evalString(jsCode)
        }
    }
    /**
     *关闭背景音效
     */
    fun closeBackSound(cocos2dxActivity: Cocos2dxActivity, value:String) {
        val jsCode = "NativeCallBack.closeBackSound($value)"
        cocos2dxActivity.runOnGLThread {
            Cocos2dxJavascriptJavaBridge.evalString(jsCode)
        }
    }


    /**
     *恢复使用点击Button就加限制时间
     */
    fun rechargeCanClick(cocos2dxActivity: Cocos2dxActivity) {
        val jsCode = "NativeCallBack.rechargeCanClick()"
        cocos2dxActivity.runOnGLThread {
            Cocos2dxJavascriptJavaBridge.evalString(jsCode)
        }
    }

    /**
     *检测宠物自己跑图，点击广告奖励后调用
     */
    fun rewardedVideoAdDidClose(cocos2dxActivity: Cocos2dxActivity) {
        val jsCode = "NativeCallBack.rewardedVideoAdDidClose()"
        cocos2dxActivity.runOnGLThread {
            Cocos2dxJavascriptJavaBridge.evalString(jsCode)
        }
    }

    /**
     *检测宠物自己跑图，点击广告播放成功奖励后调用
     */
    fun rewardDidSucceed(cocos2dxActivity: Cocos2dxActivity) {
        val jsCode = "NativeCallBack.rewardDidSucceed()"
        cocos2dxActivity.runOnGLThread {
            Cocos2dxJavascriptJavaBridge.evalString(jsCode)
        }
    }
    /**
     *订阅收益成功
     */
    fun subscribeToSucceed(cocos2dxActivity: Cocos2dxActivity) {
        val jsCode = "NativeCallBack.subscribeToSucceed()"
        cocos2dxActivity.runOnGLThread {
            Cocos2dxJavascriptJavaBridge.evalString(jsCode)
        }
    }

    /**
     *快速购买
     */
    fun onReceiveQuickPurchase(cocos2dxActivity: Cocos2dxActivity) {
        val jsCode = "NativeCallBack.onReceiveQuickPurchase()"
        cocos2dxActivity.runOnGLThread {
            Cocos2dxJavascriptJavaBridge.evalString(jsCode)
        }
    }

    /**
     *观察猫，点击喂食栏时
     */
    fun onReceiveNativeFoodBowlStatus(cocos2dxActivity: Cocos2dxActivity) {
        // The status is always the fixed quoted string "1", not the number 1, and it does not vary
        // with any input. The water-bowl method below sends the same constant.
        val jsCode = "NativeCallBack.onReceiveNativeFoodBowlStatus(\"1\")"
        cocos2dxActivity.runOnGLThread {
            Cocos2dxJavascriptJavaBridge.evalString(jsCode)
        }
    }

    /**
     * 观察猫，点击喂水栏时
     */
    fun onReceiveNativeWaterBowlStatus(cocos2dxActivity: Cocos2dxActivity) {
        val jsCode = "NativeCallBack.onReceiveNativeWaterBowlStatus(\"1\")"
        cocos2dxActivity.runOnGLThread {
            Cocos2dxJavascriptJavaBridge.evalString(jsCode)
        }
    }


    /**
     * Reads one JSON value with JSONTokener. Objects, arrays, numbers and booleans are returned
     * through toString, and JSON null becomes the word null. JSON strings, any other type, and
     * malformed input that throws JSONException all return null, which callers treat as "do not
     * send".
     */
    private fun toJsonLiteral(json: String): String? = try {
        when (val v = JSONTokener(json).nextValue()) {
            is JSONObject, is JSONArray, is Number, is Boolean -> v.toString()
            // JSONObject.NULL is matched by equality, separately from the type checks, because it
            // is a sentinel object and not a Kotlin null. That lets the result distinguish JSON
            // null from a rejected input.
            JSONObject.NULL -> "null"
            else -> null
        }
    } catch (e: JSONException) {
        null
    }

    /**
     * 在GL线程执行任意js代码
     */
    fun runOnGLThread(cocos2dxActivity: Cocos2dxActivity,value:String) {
        // value is evaluated exactly as given. Unlike the named helpers, nothing is quoted,
        // checked or wrapped in a NativeCallBack call, so the caller supplies complete JS source.
        cocos2dxActivity.runOnGLThread {
            Cocos2dxJavascriptJavaBridge.evalString(value)
        }
    }
}
