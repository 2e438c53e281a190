/*
 * Hosts the main cat screen, where a Cocos game view sits under a native overlay of stat rings, a
 * bottom item list, buttons and dialogs. Static methods are called by the Cocos script and forward
 * through the static cocosInterface, which initView and onNewIntent point at this activity; most
 * handlers post to the UI thread, change the AppViewModel kitty, redraw the rings with
 * updateFoodUi and push the kitty back with catInfoByNative. Purchases run through
 * GooglePayHelper: a price query fills productHashMap, then playCallback or adPlayDyCallback
 * create an order, buy, and have the view model verify it. Static flags (isInitBool,
 * cocosBckground, foodState, waterState) and instance flags (isBottomTab, androidUI, isShowTab,
 * travelTextType) carry state between callbacks, and catInfoByNative sends nothing until
 * onCocosReady sets isInitBool.
 */
package com.example.rensaro.ui.aty;

import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import com.android.billingclient.api.ProductDetails;
import com.example.rensaro.base.BaseCocosActivity;
import com.example.rensaro.bean.WidgetThemeBean;
import com.example.rensaro.databinding.ActivityAppBinding;
import com.example.rensaro.pay.GooglePayHelper;
import com.example.rensaro.ui.adp.ItemShopAdp;
import com.example.rensaro.utils.LogUtils;
import com.example.rensaro.utils.SpUtils;
import com.example.rensaro.viewmodel.AppViewModel;
import com.example.rensaro.viewmodel.CatActionInterface;
import com.example.rensaro.viewmodel.CocosInterface;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import android.text.TextUtils;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.blankj.utilcode.util.ToastUtils;
import com.example.rensaro.R;
import com.example.rensaro.ad.AdUtils;
import com.example.rensaro.api.CatMovementsApi;
import com.example.rensaro.bean.CategoryDataBean;
import com.example.rensaro.bean.ConsumablesPool;
import com.example.rensaro.bean.DailyAttendanceBean;
import com.example.rensaro.bean.DailyListBean;
import com.example.rensaro.bean.Kitty;
import com.example.rensaro.config.AppConfig;
import com.example.rensaro.ui.dialog.DialogUtils;
import com.example.rensaro.utils.GsonUtils;
import com.example.rensaro.utils.UMEventObject;
import com.example.rensaro.viewmodel.CocosManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kongzue.baseokhttp.util.JsonMap;
import com.kongzue.dialogx.dialogs.WaitDialog;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import com.example.rensaro.ad.AppLovinMaxManager;
import com.example.rensaro.utils.MarketUtils;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.animation.Animation;
import com.blankj.utilcode.util.ThreadUtils;
import com.example.rensaro.bean.AdListBean;
import com.example.rensaro.ui.dialog.OnStringListener;
import com.example.rensaro.utils.LanguageUtil;
import com.gyf.immersionbar.ImmersionBar;
import java.io.File;
import org.json.JSONObject;
import androidx.lifecycle.ViewModelProvider;
import com.example.rensaro.bean.ConditionsBean;
import com.example.rensaro.bean.Item;
import com.example.rensaro.bean.LoginInforBean;
import com.example.rensaro.utils.DateUtils;
import com.example.rensaro.utils.LanguageViewUtils;
import com.example.rensaro.viewmodel.MoodFoodWaterBetheInterface;
import kotlin.jvm.functions.Function0;
import org.jetbrains.annotations.NotNull;
import android.content.res.Configuration;
import android.view.Gravity;
import com.example.rensaro.service.ActivityEventDispatcher;
import com.example.rensaro.service.SuspensionService;
import com.example.rensaro.utils.GuideAnimatorDialog;
import com.kongzue.dialogx.dialogs.CustomDialog;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import com.example.rensaro.base.RensaRoApplication;
import com.example.rensaro.service.CocosHostManager;
import com.example.rensaro.utils.AppManager;
import com.example.rensaro.utils.PermissionUtils;
import com.kongzue.baseokhttp.util.JsonList;
import java.io.FileInputStream;
import java.nio.channels.FileChannel;
import java.time.Duration;
import java.time.Instant;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.greenrobot.eventbus.EventBus;
import android.animation.ValueAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.rensaro.bean.FreeInstantItem;
import com.example.rensaro.network.AppException;
import com.example.rensaro.utils.SystemServiceExtKt;
import com.example.rensaro.utils.ThrottledItemClickListener;
import com.example.rensaro.utils.ViewAnimUtils;
import com.example.rensaro.ui.dialog.DialogShare;
import java.lang.reflect.Type;
import java.util.Iterator;
import permission.FloatPermissionUtils;
import android.app.Activity;
import android.view.MotionEvent;
import com.example.rensaro.bean.OrnamentPool;
import com.example.rensaro.bean.TravelBean;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.utils.Logger;
import java.util.Objects;

public class AppActivity extends BaseCocosActivity  implements CocosInterface ,CatActionInterface{
//主界面
    ActivityAppBinding binding;
    /**
     * Created only when null, in initView or onNewIntent, with AndroidViewModelFactory.create,
     * which builds a new instance instead of fetching one from a ViewModelStore. Nearly every
     * method reads the kitty through getKittyLiveData().getValue(), and many call getValue()
     * without a null check, so they need the kitty to have been loaded.
     */
    AppViewModel appViewModel; //公共ViewModel
    /**
     * Pulses the limited-gift countdown text. initUi builds it with an 800 ms duration, and
     * countDownTimerLimit restarts it at 400 ms on every tick once less than a minute remains, so
     * the pulse speeds up near the end.
     */
    AnimatorSet animatorSet;
    /**
     * Pulses the limited-gift background by scaling it down to 0.9 and back. It is built and
     * restarted exactly like animatorSet, so the two scale together.
     */
    AnimatorSet animatorSet2;
    /**
     * Built by translateAnimation during initView. moodFoodWaterBethe plays it on the bottom item
     * list so the list slides in from the right each time the list is filled.
     */
    TranslateAnimation translateAniShow;
    /**
     * Read back from SpUtils in onCatMovementsUi, where the value is parsed with Integer.valueOf,
     * and written by broadcastWidgetUpdate. A stored value of "7" also replaces the action with
     * the sleep action.
     */
    public   String widgetBgNum =""; //桌面角标数1~7
    public   String actionName =""; //要播放的动作
    public    boolean isNewGuide = true; //第一次进入应用时是否播放新手引导
    /**
     * Set by daoju from the id of the item at tagPosition and passed to buyAndUse when the user
     * owns none of that item.
     */
    public   int articleId = -1;
    /**
     * Adapter position of the last tapped bottom-list row, set by the item click listener and by
     * the count and coin child clicks. daoju and onItemConsumed index itemShopAdp data with it, so
     * it is only valid while the list still holds the same rows; it stays at -1 until the first
     * tap.
     */
    public   int tagPosition = -1;
    /**
     * bottomTab sets it to true before it asks for list data, and visitionBathe clears it.
     * moodFoodWaterBethe plays the slide-in only while it is still true and otherwise hides the
     * list, so a list reply that arrives after the panel was closed stays hidden.
     */
    public boolean startBoolean =true;
    /**
     * Stays true until the first travelInterface callback. onResume asks for travel info again
     * only after that callback has run once.
     */
    public boolean isOnCreate = true;
    public boolean jietu = true;
    /**
     * finishSceneSettlement clears it. onCocosReady refreshes the token from a "login" extra of
     * "1" only while it is true.
     */
    public boolean isCompleted = true; //洗澡和撸猫引导是否完成
    //底部tab是否可以点击
    //是否已触发一次性bottomtab事件
    public boolean isBottomTab = false;
    /**
     * openInventoryDialog sets this back to true and clears it when the list holds the item with
     * id 12. If it is still true for package tag 2, the no-props toast replaces the dialog.
     */
    boolean  isContent=true;
    /**
     * Works like isContent, but for the item with id 13 and package tag 3.
     */
    boolean  isContent2=true;
    /**
     * Filled from the intent extra "value" in onCreate and onNewIntent. onCatMovementsUi uses it
     * to replay an action requested from the home-screen widget.
     */
    String pendingWidgetAction;
    /**
     * Rotation shakes built in initUi from rotateValuesHolder. turntableUI starts or cancels them
     * according to the red-dot flags.
     */
    ObjectAnimator objectAnimatorCloset, objectAnimatorSigninBtn;
    /**
     * objectAnimatorGame is driven by showRedAndShake and objectAnimatorTurntable by turntableUI.
     * Both stay null until initUi has run with a loaded kitty.
     */
    ObjectAnimator objectAnimatorGame, objectAnimatorTurntable;
    /**
     * Obtained in initView and used only by vibrate, which also checks hasVibrator.
     */
    Vibrator vibrator;
    /**
     * onNewIntent refills it with the product ids that buyProduct reports as low-tier purchases.
     * Until the first onNewIntent it is empty, so every purchase made before then is reported as
     * high-tier.
     */
    private ArrayList<String> lowList = new ArrayList<>();

    //商城
    //是否初始化过
    public static  Boolean isInitBool=false; // 第一次进入桌面小窗页时为true，判断是否是启动应用
    /**
     * Set to true in onCreate, onNewIntent, onPause and onSaveInstanceState. It is cleared when a
     * sign-in, newcomer-gift or settings dialog opens and when a scene settles, and the widget
     * replay in onCatMovementsUi needs it true.
     */
    public static Boolean  cocosBckground =false; // js加载完成回调后为true，第一次进入桌面小窗页后判断用
    final ItemShopAdp itemShopAdp = new ItemShopAdp(); //道具商店适配器，包含道具的cd时间
    /**
     * Maps a product id to the ProductDetails returned by the billing queries. The query callbacks
     * merge into it while sendProductPrices replaces it. playCallback, adPlayDyCallback and
     * subscribeBug look ids up here, and a missing id fails the purchase before any order is
     * created.
     */
    private HashMap<String, ProductDetails> productHashMap = new HashMap<>();
    /**
     * Created in initEvent, and created again on every initView, so it replaces the previous
     * helper. Every price query and buy goes through the current instance.
     */
    private GooglePayHelper helper = null;
    /**
     * True while the home overlay is showing and false while a scene such as petting or bathing
     * covers it. The turntable, closet, game and limit-gift badges are shown only while it is
     * true.
     */
    public boolean androidUI = true;
    /**
     * Set when the travel countdown finishes and on onPause. The next travelInterface that reports
     * an award waiting opens the explore popup once and clears it.
     */
    private boolean isShowYouli = false;
    /**
     * Number of the last bath stage reported by Cocos, held at 5 at most. The finishing message
     * "66" uses it to add only the part of the bath reward the stages have not already given.
     */
    private int cleanStage = 0;
    /**
     * Number of the last petting stage reported by Cocos, held at 4 at most. The finishing message
     * "66" uses it the same way as cleanStage.
     */
    private int modeStage = 0;
    /**
     * 1 while the overlay shows and 0 while a scene covers it. turntableUI shows the task red dot
     * only at 1.
     */
    public int showViewTag = 1;
    int number = 0; //收到猫替换通知的次数
    /**
     * travelInterface also sets it to 1 when a travel award is waiting. applyVisitionUi uses the
     * value to choose which bottom label to bring back: 2 for the countdown, 1 for the receive
     * label, anything else for the plain image.
     */
    private int travelTextType = 0;//0:探险未开始;2:探险倒计时
    /**
     * countDownTimer drives the travel countdown and countDownTimerLimit drives the limited-gift
     * countdown. Each is cancelled before it is replaced, and both are cancelled in onDestroy.
     */
    CountDownTimer countDownTimer,countDownTimerLimit;
    /**
     * Whether the home bottom labels and the share button may be changed. The countdown and travel
     * callbacks update the labels only while it is true, so a scene in progress keeps its layout.
     */
    private boolean isShowTab = true;
    private int countDownSum = 0; //倒计时剩余秒数
    /**
     * showDialogCommit offers the review dialog only once this, isWarterCommit and popCommit are
     * all true, meaning food, water and cleaning have each been used.
     */
    Boolean isFoodeCommit = false;
    /**
     * Set whenever water is given: a free water item, water consumables, or the free water found
     * by onWaterCategoryLoaded.
     */
    Boolean isWarterCommit = false;
    /**
     * Set by the cleaning actions before their poop count check, so a cleaning tap counts even
     * when there was nothing to clean.
     */
    Boolean popCommit = false;
    public int TYPESTYLE = 0;
    public Boolean isNoShowUi = false;
    /**
     * callNativeLoadSceneFinishUp skips startCompare on the first scene load, because onCocosReady
     * already runs a capture or a compare for the first scene.
     */
    private boolean firstLaunch = true;

    /**
     * Set to "1" when a water item is put in the bowl and reset by StartDrinkingWater. Cocos reads
     * it through getCurrentBowlStatus("2").
     */
    public static String waterState ="0";
    /**
     * Food bowl counterpart of waterState, read through getCurrentBowlStatus("1").
     */
    public static String foodState="0";
    /**
     * Set from the intent extra "isFromComponent". getNativeEnterTypes turns it into 2, or 1 when
     * it is false.
     */
    public static boolean isFromComponent = false;
    //cat接口设置
    private static CocosInterface cocosInterface;

    //cocos 调用
    public  static void ChangeTheName(String name){//change name
        // Static bridges such as this one are called by the Cocos script and forward to the static
        // cocosInterface without a null check, so setCocosInterface must already have run in
        // initView or onNewIntent. The string is passed on as the color argument of
        // ChangeTheNameUI, which renames the local kitty only when that argument equals the
        // current kitty color.
        Log.i("devA","=========ChangeTheName========="+name);
        cocosInterface.ChangeTheNameUI(name);
    }
    public  static void RedDotTransform(){//red button
        Log.i("devA","=============RedDotTransform==========");
        cocosInterface.RedDotTransformUI();
    }
    public static void bringSubviewToStackTop(){
        Log.i("devA","=============bringSubviewToStackTop=========");
        // Passing false makes the activity hide the overlay (scene mode);
        // bringSubviewToStackBottom passes true to bring it back.
        cocosInterface.visitionUI(false);
    }
    public static void bringSubviewToStackBottom(){
        Log.i("devA","=============bringSubviewToStackBottom=========");
        cocosInterface.visitionUI(true);
    }
    public static void EntryFloorFuns(int floorID) {
        // entryFloorFunsUp treats floor 2 as the upstairs scene 3 and floor 1 as scene 0; any
        // other value changes nothing.
        cocosInterface.entryFloorFunsUp(floorID);
    }
    public static void  PushCostumeID(String leaveCode){
        cocosInterface.PushCostumeIDUI(leaveCode);
    }
    public static void clickWindow(boolean iswindow){//窗户
        cocosInterface.clickWindowUI(iswindow);
    }
    public static void SettlementCompleted(String point) {
        cocosInterface.SettlementCompletedUI(point);
    }
    public static void  ExploreChange(){
        cocosInterface.travelRadPoint();
    }
    public static void StartFood() {
        // The static bowl flag is reset here, before the activity clears the kitty's food state on
        // the UI thread, so Cocos sees an empty bowl through getCurrentBowlStatus at once.
        foodState="0";
        cocosInterface.startFoodAndWaterUI(1);
    }
    public static void StartDrinkingWater() {
        waterState="0";
        cocosInterface.startFoodAndWaterUI(2);
    }
    public static void clickFeedFoodAction() {// 开始喂食
        cocosInterface.clickFeedFoodActionUI();
    }
    public static void clickFeedWaterAction() {// 开始喂水
        cocosInterface.clickFeedWaterActionUI();
    }
    public static void catExpireViewEnd() {// 猫功能到期动画结束回调
        cocosInterface.catExpireViewEndUi();
    }

    public static void cocosScreenCaptureWithPath(String path){
        Log.d("devA","=========截图生成完毕================");
         // The capture folder is stored under "sdcard", where startCatCapture, startCompare and
         // onCocosReady look for existing images, and WidgetThemeBean then reloads from it.
         // jietuCat does nothing in this activity.
         SpUtils.INSTANCE.putString("sdcard",path);
         WidgetThemeBean.INSTANCE.getSdFile();
         cocosInterface.jietuCat();
    }
    public static void cocosScreenSpecialCaptureFinish(String actionNameStr, String pathStr){
        // Stores the folder like cocosScreenCaptureWithPath but does not call jietuCat. The path
        // comes after the action name in the argument list.
        SpUtils.INSTANCE.putString("sdcard",pathStr);
        WidgetThemeBean.INSTANCE.getSdFile();
    }
    /**获取当前猫咪ID*/
    public static int getCatID() {
        // Returns -1 when the view model holds no kitty.
        return cocosInterface.getCatIDUi();
    }
    public static void cocosScreenCaptureNames(String areaId,String path){
        cocosInterface.screenshotCallback(areaId,path);
    }
    public static void currentCocosScreenCaptureWithActionName(String areaId,String actionName){
        Log.d("devA","=========areaId================"+areaId);
        Log.d("devA","=========actionName================"+actionName);
        cocosInterface.currentCocosScreenCaptureWithActionNameUI(areaId,actionName);
    }
    /**获取碗的状态：1食物碗，2水碗*/
    public static String getCurrentBowlStatus(String statusType) {
        // Only "1" (food bowl) and "2" (water bowl) are known, and any other code gets "0". For
        // example, after a free water item was chosen waterState is "1", so a call with "2"
        // returns "1". A null argument throws at equals.
        if(statusType.equals("1")){//baowan
            return foodState;
        }else if(statusType.equals("2")){// shuiwan
            return   waterState;
        }else{
            return "0";
        }
    }
    /**获取前台推动的native类型：从组件进入时为2，否则为1*/
    public static int getNativeEnterTypes(){
        // Example: a launch from the widget with isFromComponent true returns 2; a normal launch
        // returns 1.
        return isFromComponent?2:1;
    }
    /**手动触发获取token**/
    public static String getToken(){
        // Returns an empty string when no token has been stored.
        return    SpUtils.INSTANCE.getString("token","");
    }
    /**广告播放成功*/
    public static void cocosVideoGetCoin(String rewardId){
        LogUtils.INSTANCE.debugLongInfo("devB","cocosVideoGetCoin===========");
        // adPlayCallback skips the video for subscribers and no-ad users and pays the reward at
        // once.
        cocosInterface.adPlayCallback(rewardId);
    }
    /**订阅*/
    public static void cocosSubscribe(String id,String data){
        // The second argument must be numeric text, because adPlayDyCallback parses it with
        // Integer.valueOf.
        cocosInterface.adPlayDyCallback(id,data);
    }
    /**gp支付回调*/
    public static void cocosRecharge(String payResult,String gPurchase,int reFrom){
        LogUtils.INSTANCE.debugLongInfo("devB","cocosRecharge===========");
        // The second argument is parsed as an integer order type, and reFrom becomes the reward
        // type that decides which gift box buyProduct closes.
        cocosInterface.playCallback(payResult,gPurchase,reFrom);
    }
    //获取内购数据回调cocos
    public static void  callNativeQueryPrice(String jsonstr){
        // The argument is a JSON array of product ids. The activity queries their prices and sends
        // a map of formatted prices back to Cocos.
        cocosInterface.callNativeQueryPriceUi(jsonstr);
    }
    public static void callNativeQueryPriceSubscribe(String jsonstr){
        // Same request for subscription ids. Here the results are only cached in productHashMap
        // and nothing is sent back.
        cocosInterface.callNativeQueryPriceSubUi(jsonstr);
    }
    public static void  callNativeLoadSceneFinish(int TYPE){
        cocosInterface.callNativeLoadSceneFinishUp(TYPE);
    }
    /**点击宠物清理*/
    public static void clickShovelShit(){
        // Like the click bridges that follow, this only forwards. The instance method moves the
        // work to the UI thread with runOnUiThread, so the bridge can be called from any thread.
        cocosInterface.clickShovelShUI();
    }
    /**点击猫咪气泡*/
    public  static void clickCatBubble(){
        cocosInterface.clickCatBubbleUI();
    }
    /**点击唤醒猫咪*/
    public static  void clickRouseCat(){
        cocosInterface.clickRouseCatUI();
    }
    /**点击图片*/
    public static void clickPicture(){
        cocosInterface.clickPictureUI();
    }
    /**点击home的图鉴*/
    public static  void clickHandbook(){
        cocosInterface.clickHandbookUI();
    }
    /**点击home的背包*/
    public static void  clickPacksack(){
        cocosInterface.clickPacksackUI();
    }
    /**点击召回猫咪*/
    public static  void  clickRecallCat(){
        cocosInterface.clickRecallCatUI();
    }
    /**点击rua cat*/
    public static void clickRuaCat(){
        cocosInterface.clickRuaCatUI();
    }
    /**洗澡穿衣*/
    public static void bathCatStage(String stage){
        cocosInterface.bathCatStageUI(stage);
    }
    //==========================================================================================================
    /**动画*/
//  渐变动画：先淡入再淡出
    private void alphaAnimation(TextView view) {
        // AnimatorSet.setDuration applies to each child, so the text fades in over 1500 ms and
        // then out over another 1500 ms, 3000 ms in all, and ends fully transparent.
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "alpha", 0f, 1F);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(view, "alpha", 1F, 0f);
        AnimatorSet animSet = new AnimatorSet();
        animSet.play(anim).before(anim2);
        animSet.setDuration(1500);
        animSet.start();
    }
    /**
     * The rotation swings between -7 and +7 degrees at every tenth of the cycle and starts and
     * ends at 0. The four badge animators in initUi share it with a 3000 ms duration, so each
     * swing takes 300 ms.
     */
    PropertyValuesHolder rotateValuesHolder = PropertyValuesHolder.ofKeyframe(View.ROTATION,
            Keyframe.ofFloat(0f, 0),
            Keyframe.ofFloat(.1f, -7f),
            Keyframe.ofFloat(.2f, 7f),
            Keyframe.ofFloat(.3f, -7f),
            Keyframe.ofFloat(.4f, 7f),
            Keyframe.ofFloat(.5f, -7f),
            Keyframe.ofFloat(.6f, 7f),
            Keyframe.ofFloat(.7f, -7f),
            Keyframe.ofFloat(.8f, 7f),
            Keyframe.ofFloat(.9f, -7f),
            Keyframe.ofFloat(1f, 0)
    ); //值轴扭曲
    /**探险倒计时，每隔1000毫秒刷新一次剩余时间*/
    private void countDownTimer(int seconds){
        // Cancels any running travel countdown first, so two timers never race to update the same
        // label.
        CountDownTimer timer = this.countDownTimer;
        if (timer != null) {
            timer.cancel();
        }
        (this.countDownTimer = new CountDownTimer(1000L * (seconds + 2), 1000L) {
            @Override
            public void onFinish() {
                AppActivity.this.countDownSum = 0;
                if (AppActivity.this.isShowTab) {
                    AppActivity.this.binding.textDaojishi.setVisibility(View.GONE);
                    AppActivity.this.binding.imageBottomText.setVisibility(View.VISIBLE);
                }
                AppActivity.this.travelTextType = 0;
                AppActivity.this.travelRadPoint();
                AppActivity.this.isShowYouli = true;
            }

            @Override
            public void onTick(long millisUntilFinished) {
                if (millisUntilFinished != 0L) {
                    AppActivity activity = AppActivity.this;
                    // The cast binds before the division, but the result is the same whole-second
                    // truncation: 61999 ms remaining gives 61, which getTimeS shows as "1:1".
                    int remainSeconds = (int) millisUntilFinished / 1000;
                    activity.countDownSum = remainSeconds;
                    activity.binding.textDaojishi.setText(activity.getTimeS(remainSeconds));
                    if (AppActivity.this.isShowTab) {
                        AppActivity.this.binding.textDaojishi.setVisibility(View.VISIBLE);
                        AppActivity.this.binding.imageBottomText.setVisibility(View.GONE);
                    }
                    AppActivity.this.travelTextType = 2;
                }
            }
        }).start();
    }
    /**获取广告ID*/
    private void getGaid(){
        // Runs on a plain background thread, because the advertising ID call blocks. The ID is
        // only logged, and every failure just prints its stack trace.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    String id = AdvertisingIdClient.getAdvertisingIdInfo(AppActivity.this.getApplicationContext())
                            .getId();
                    LogUtils.INSTANCE.debugLongInfo("devB", "gaid===== " + id);
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (GooglePlayServicesNotAvailableException e) {
                    e.printStackTrace();
                } catch (GooglePlayServicesRepairableException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }
    private void gotoWeb(String url){
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("requestUrl", url);
        // This starts WebActivity through safedkStartActivity instead of calling startActivity
        // directly. The URL is passed under the extra "requestUrl".
        safedkStartActivity(this, intent);
    }

    /**
     * Decides whether the sign-in prompt is still due. The task index is capped at 6, so index 9
     * reads tasks[6] and the tasks list must hold at least seven entries. The prompt is due when
     * that task's awardStatus is not 2, and any daily list entry with status 1 also makes it due.
     */
    private static boolean isSingIn(@NonNull DailyAttendanceBean dailyAttendanceBean, @Nullable ArrayList<DailyListBean> dailyList) {
        boolean isSign;
        if (dailyAttendanceBean.getTaskIndex() >= 6) {
            isSign = dailyAttendanceBean.getTasks().get(6).getAwardStatus() != 2;
        } else {
            isSign = dailyAttendanceBean.getTasks().get(dailyAttendanceBean.getTaskIndex()).getAwardStatus() != 2;
        }
        for (int i = 0; i < dailyList.size(); i++) {
            if (dailyList.get(i).getStatus() == 1) {
                isSign = true;
            }
        }
        return isSign;
    }

    /**
     * judgeUsePropUI does nothing in this activity, so this call has no effect here.
     */
    public static void judgeUseProp(boolean is) {
        cocosInterface.judgeUsePropUI(is);
    }

    //======================UI=======================
    private void saveCostumeId(String costumeId) {
        // Writes the costume id Cocos reports into the live kitty and persists it. The kitty must
        // already be loaded, because getValue() is used without a null check.
        appViewModel.getKittyLiveData().getValue().setCostumeID(costumeId);
        appViewModel.saveKitty();
    }

    private void finishSceneSettlement(String type) {
        // Clearing isBottomTab unlocks the bottom tabs, and setCatSceneState(-1) takes the scene
        // state out of petting (0) and bathing (1), which showSettlementViewUI tests.
        isCompleted = false;
        cocosBckground = Boolean.FALSE;
        isBottomTab = false;
        appViewModel.setCatSceneState(-1);
        // "1": bathing finished, "2": petting finished
        if (type.equals("1")) {
            UMEventObject.INSTANCE.xizaowancheng(this);
            appViewModel.deleteBathe();
        } else if (type.equals("2")) {
            UMEventObject.INSTANCE.lumaowancheng(this);
            appViewModel.deleteRuaBubble();
        }
        // The floor the cat was on before the scene is reloaded, and 0 is used when no kitty is
        // loaded. visitionUI(true) restores the overlay before the scene load, and catInfoByNative
        // then pushes the updated stats.
        Kitty value = appViewModel.getKittyLiveData().getValue();
        int secondFloor = value != null ? value.getSecondFloor() : 0;
        cocosInterface.visitionUI(true);
        CocosManager.INSTANCE.loadScene(this, secondFloor, appViewModel);
        catInfoByNative();
    }

    private void onRechargeAdPaid(JsonMap it) {
        // Runs after the view model has paid out an ad reward. The recharge button is enabled
        // again, the recharge panel is refreshed, and the reply's "number" field is added as gold.
        CocosManager.INSTANCE.rechargeCanClick(this);
        CocosManager.INSTANCE.refreshRecharge(this);
        CocosManager.INSTANCE.addGold(this, it.getInt("number"));
    }

    private void onRechargeAdPayFailed(boolean it) {
        // The failure path also re-enables the recharge button, so a failed payout never leaves it
        // locked.
        CocosManager.INSTANCE.rechargeCanClick(this);
        CocosManager.INSTANCE.refreshRecharge(this);
        ToastUtils.showShort(AppConfig.INSTANCE.getLanguageValueStr("失败"));
    }

    private void requestRechargeAd(String adId) {
        // Only callback type 1 pays out, through adPay; other types end silently and leave the
        // button as it was.
        AdUtils.INSTANCE.incentiveAd(this, appViewModel, new AdUtils.Lister() {
            @Override
            public void onClick(int type) {
                if (type == 1) {
                    appViewModel.adPay(adId, result -> onRechargeAdPaid(result), result -> onRechargeAdPayFailed(result));
                }
            }
        });
    }

    /**
     * Order-created callback for a subscription bought from Cocos: goodsId is the order id from
     * googleOrderCreate and is handed on to the buy. It returns null because the Kotlin caller
     * expects a Unit result.
     */
    private Unit _lambda$adPlayDyCallback$90(ProductDetails subProductDetails, String productId, String goodsId) {
        helper.buy(this, subProductDetails, goodsId, new GooglePayHelper.BuyAndConsumeListener() {
            @Override
            public void onBuy(@NonNull Purchase purchase) {
                // The analytics reporting is wrapped in a catch-all, so missing offer or pricing
                // details cannot stop the server check that follows.
                try {
                    if (subProductDetails != null) {
                        if (BillingClient.ProductType.INAPP.equals(subProductDetails.getProductType())) {
                            UMEventObject.INSTANCE.inAppPurchase(AppActivity.this, helper.showCurrencyText(subProductDetails));
                            UMEventObject.INSTANCE.purchase(AppActivity.this, subProductDetails.getOneTimePurchaseOfferDetails().getPriceAmountMicros(), subProductDetails.getOneTimePurchaseOfferDetails().getPriceCurrencyCode(), productId);

                        } else if (BillingClient.ProductType.SUBS.equals(subProductDetails.getProductType())) {
                            UMEventObject.INSTANCE.inAppSubscribe(AppActivity.this, helper.showCurrencyText(subProductDetails));
                            UMEventObject.INSTANCE.subscribe(AppActivity.this, subProductDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getPriceAmountMicros(), subProductDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getPriceCurrencyCode(), productId);
                        }
                    }
                } catch (Exception ignored) {
                }
                // The server verifies the purchase. The code in count is 0 on success; 3001007
                // gets the google_pay_wait toast; null or any other value gets the failure toast.
                // The button is enabled again and the wait dialog closed before the code is
                // checked.
                appViewModel.googleSubscribe(goodsId, purchase, (count, subscribeData) -> {
                    CocosManager.INSTANCE.rechargeCanClick(AppActivity.this);
                    WaitDialog.dismiss();
                    if (count == null || count != 0) {
                        if (count != null && count == 3001007) {
                            ToastUtils.showShort(getString(R.string.google_pay_wait));
                            return null;
                        }
                        ToastUtils.showShort(AppConfig.INSTANCE.getLanguageValueStr("失败"));
                        return null;
                    }

                    // Any reward of type 6 suppresses the congratulations dialog, and any reward
                    // of type 3 sets the last flag the dialog receives. For example, rewards of
                    // types 3 and 1 show the dialog with that flag true.
                    if (subscribeData != null) {
                        boolean isAllocation = false;
                        boolean isWeek = false;
                        for (ConsumablesPool data : subscribeData) {
                            if (data.getRewardType() == 3) {
                                isWeek = true;
                            } else if (data.getRewardType() == 6) {
                                isAllocation = true;
                            }
                        }
                        if (!isAllocation) {
                            DialogUtils.INSTANCE.congratulationsOnObtaining(AppActivity.this, subscribeData, appViewModel, 1, isWeek);
                        }
                    }
                    // Subscription status is reloaded before the list redraws, so subscriber and
                    // no-ad badges change only after the server reply.
                    appViewModel.autoRenewStatus(it -> {
                        itemShopAdp.setSubscribeTo(appViewModel.isSubscribeTo());
                        itemShopAdp.setNoAd(appViewModel.isNoAd());
                        itemShopAdp.notifyDataSetChanged();
                    });
                    CocosManager.INSTANCE.refreshRecharge(AppActivity.this);
                    CocosManager.INSTANCE.subscribeToSucceed(AppActivity.this);
                    return null;
                }, 0);
            }

            @Override
            public void onCancel() {
                WaitDialog.dismiss();
                ToastUtils.showShort(getString(R.string.google_pay_cancel));
                CocosManager.INSTANCE.rechargeCanClick(AppActivity.this);
            }

            @Override
            public void onError() {
                WaitDialog.dismiss();
                ToastUtils.showShort(AppConfig.INSTANCE.getLanguageValueStr("失败"));
                CocosManager.INSTANCE.rechargeCanClick(AppActivity.this);
            }
        });
        return null;
    }

    /**
     * Runs when order creation fails: it closes the wait dialog and re-enables the recharge
     * button.
     */
    private Unit _lambda$adPlayDyCallback$91() {
        WaitDialog.dismiss();
        CocosManager.INSTANCE.rechargeCanClick(this);
        return null;
    }

    /**
     * Stage messages add 2 mood and 16 clean each; the finishing message "66" adds what is left of
     * 10 mood and 80 clean. With cleanStage 3 the finish adds 10-6=4 mood and 80-48=32 clean; with
     * no stages reported it adds the full 10 and 80.
     */
    private void showBathStage(String data) {
        LogUtils.INSTANCE.debugLongInfo("zdl", "jswrapper====bathCatStageUI:" + data);
        if (data.equals("66")) {
            appViewModel.addMoodValue(10 - (cleanStage * 2), this);
            appViewModel.addCleanValue(80 - (cleanStage * 16), this);
            updateFoodUi();
            appViewModel.deleteBathe();
            catInfoByNative();
            cleanStage = 0;
        } else {
            try {
                // A stage message that is not a number counts as stage 0, so a later finish gives
                // the full amount again.
                cleanStage = Integer.parseInt(data);
            } catch (Exception e) {
                cleanStage = 0;
            }
            appViewModel.addMoodValue(2, this);
            appViewModel.addCleanValue(16, this);
            updateFoodUi();
            appViewModel.deleteBathe();
            catInfoByNative();
            // Stage 5 or higher means the whole bath amount has already been given, so the counter
            // is held at 5 and the finish adds nothing more.
            if (cleanStage >= 5) {
                cleanStage = 5;
            }
        }

    }

    /**
     * Merges subscription details into productHashMap without clearing it, so details from earlier
     * in-app queries are kept.
     */
    private void _lambda$callNativeQueryPriceSubUi$83(HashMap result) {
        Set<String> keySet = result.keySet();
        for (String key : keySet) {
            ProductDetails value = (ProductDetails) result.get(key);
            productHashMap.put(key, value);
        }
    }

    /**
     * The argument is a JSON array of subscription ids, and empty ids are dropped. A parse failure
     * is only logged and no query is made. The request uses mode 1, and its results are cached,
     * never sent back to Cocos.
     */
    private void _lambda$callNativeQueryPriceSubUi$84(String data) {
        try {
            LogUtils.INSTANCE.debugLongInfo("srh", "productIdList==============" + data);
            ArrayList<String> productIdList = new ArrayList<>();
            String productIdListStr = data;
            List<String> list = GsonUtils.getInstance().getGson().fromJson(productIdListStr, new TypeToken<List<String>>() {
            }.getType());
            if (list != null && !list.isEmpty()) {
                for (String productId : list) {
                    if (!TextUtils.isEmpty(productId)) {
                        LogUtils.INSTANCE.debugLongInfo("zdl", "productIdList=======" + productId);
                        productIdList.add(productId);
                    }
                }
            }
            helper.connectAndRequest((result) -> _lambda$callNativeQueryPriceSubUi$83(result), productIdList, 1);
        } catch (Exception e) {
            LogUtils.INSTANCE.debugLongInfo("srh", "productIdListException2==============" + e.getMessage());
        }
    }

    /**
     * Merges the returned details into productHashMap, then builds an id-to-price map for every
     * requested id, with a null price text stored as an empty string. For example, a request for
     * "a" and "b" where only "a" has a price text sends {"a":"<price>","b":""}.
     */
    private void _lambda$callNativeQueryPriceUi$81(ArrayList productIdList, HashMap result) {
        HashMap<String, String> productDetailMap = new HashMap<>();
        Set<String> keySet1 = result.keySet();
        for (String key : keySet1) {
            ProductDetails value = (ProductDetails) result.get(key);
            productHashMap.put(key, value);
        }

        for (Object s : productIdList) {
            ProductDetails productDetails = (ProductDetails) result.get(s);
            String currency = helper.showCurrencyText(productDetails);
            if (currency == null) {
                currency = "";
            }
            productDetailMap.put((String) s, currency);
            if (productDetails != null) {
                LogUtils.INSTANCE.debugLongInfo("srh", "productDetails==============" + productDetails.getName() + ",  " + productDetails.getProductId() + ",  " + helper.showCurrencyText(productDetails));
            }
        }
        Gson gson = GsonUtils.getInstance().getGson();
        String productDetailMapJS = gson.toJson(productDetailMap);
        CocosManager.INSTANCE.onReceiveNativePrice(this, productDetailMapJS);
    }

    /**
     * In-app counterpart of the subscription query above: same parsing and id filtering, but mode
     * 0, and the prices are sent back to Cocos.
     */
    private void _lambda$callNativeQueryPriceUi$82(String productIds) {

        try {
            LogUtils.INSTANCE.debugLongInfo("srh", "productIdList==============" + productIds);
            ArrayList<String> productIdList = new ArrayList<>();
            String productIdListStr = productIds;
            List<String> list = GsonUtils.getInstance().getGson().fromJson(productIdListStr, new TypeToken<List<String>>() {
            }.getType());
            if (list != null && !list.isEmpty()) {
                for (String productId : list) {
                    if (!TextUtils.isEmpty(productId)) {
                        LogUtils.INSTANCE.debugLongInfo("zdl", "productIdList=======" + productId);
                        productIdList.add(productId);
                    }
                }
            }
            helper.connectAndRequest((result) -> _lambda$callNativeQueryPriceUi$81(productIdList, result), productIdList, 0);
        } catch (Exception e) {
            LogUtils.INSTANCE.debugLongInfo("srh", "productIdListException==============" + e.getMessage());
        }
    }

    /**
     * Runs after the cat info has been reloaded; a false result does nothing. On success the kitty
     * is pushed to Cocos, a costume capture is started if needed, the floating window is rebuilt
     * when enabled and overlay permission is granted, the name label is refreshed, and Cocos is
     * told the skin changed.
     */
    private void _lambda$catExpireViewEndUi$94(boolean it) {
        if (!it) return;
        catInfoByNative();
        startCatCapture();
        if (SpUtils.INSTANCE.getBoolean("suspension_boolean", false) && FloatPermissionUtils.hasOverlayPermission(this)) {
            appViewModel.cloneSuspension(this);
            appViewModel.suspension(this);
        }
        Kitty value = appViewModel.getKittyLiveData().getValue();
        if (value != null) {
            binding.fontTextView2.setText(value.getName());
        }
        CocosManager.INSTANCE.nativeNoticeChangeCatSkin(this, appViewModel);
    }

    /**
     * Reloads the cat info from the server; the UI work waits for the reply.
     */
    private void _lambda$catExpireViewEndUi$95() {
        appViewModel.catinfo2(it -> _lambda$catExpireViewEndUi$94(it));
    }

    /**
     * Same handling as the reload after the expiry animation, used here for the expiry dialog's
     * outcome.
     */
    private void _lambda$catSkinAdExp$96(boolean it) {
        if (!it) return;
        catInfoByNative();
        startCatCapture();
        if (SpUtils.INSTANCE.getBoolean("suspension_boolean", false) && FloatPermissionUtils.hasOverlayPermission(this)) {
            appViewModel.cloneSuspension(this);
            appViewModel.suspension(this);
        }
        Kitty value = appViewModel.getKittyLiveData().getValue();
        if (value != null) {
            binding.fontTextView2.setText(value.getName());
        }
        CocosManager.INSTANCE.nativeNoticeChangeCatSkin(this, appViewModel);
    }

    /**
     * The dialog's int result is not checked; any answer triggers a fresh cat info load.
     */
    private void _lambda$catSkinAdExp$97(int it) {
        appViewModel.catinfo2(result -> _lambda$catSkinAdExp$96(result));
    }

    /**
     * Each guard returns quietly when the kitty, its location or its status is missing, so a tap
     * on the cat before the data loads does nothing.
     */
    private void showCatBubbleToast() {
        if (appViewModel.getKittyLiveData().getValue() == null) {
            return;
        }
        if (appViewModel.getKittyLiveData().getValue().getKittyLocation() == null) {
            return;
        }
        if (appViewModel.getKittyLiveData().getValue().getKittyLocation().getStatus() == null) {
            return;
        }
        // Bubbles whose imageUrl is "bubble_bath" or "bubble_rua" get no toast; any other status
        // shows its own toast text.
        if (!appViewModel.getKittyLiveData().getValue().getKittyLocation().getStatus().getImageUrl().equals("bubble_bath") && !appViewModel.getKittyLiveData().getValue().getKittyLocation().getStatus().getImageUrl().equals("bubble_rua")) {
            tipToast(appViewModel.getKittyLiveData().getValue().getKittyLocation().getStatus().getToast());
        }
    }

    /**
     * Nothing happens when the category has no free item. With free uses left, the water bowl is
     * marked full both in the static flag and in the kitty, Cocos is told which prop is in use,
     * and waterIsAd(2, false) spends the free item; with none left, the water tab opens so the
     * user can pick a paid item.
     */
    private void onWaterCategoryLoaded(CategoryDataBean it) {
        if (it.getFreeInstantItem() != null) {
            isWarterCommit = Boolean.TRUE;
            appViewModel.setSaveWater(it.getFreeInstantItem());
            itemShopAdp.setRemainFreeCount(it.getRemainFreeCount());
            itemShopAdp.notifyItemChanged(0);
            if (itemShopAdp.getRemainFreeCount() > 0) {//=====免费的可以直接使用
                AppActivity.waterState = "1";
                appViewModel.getKittyLiveData().getValue().setWaterState("1");
                appViewModel.setupbottom(2);
                CocosManager.INSTANCE.isCanUseProp(this, 2, it.getFreeInstantItem().getId());
                CatMovementsApi.INSTANCE.catMovementsApi2(appViewModel);
                waterIsAd(2, false);
            } else {
                bottomTab(2, false);
            }
        }
    }

    private void loadWaterCategory() {
        appViewModel.categoryData(2, it -> onWaterCategoryLoaded(it));
    }

    /**
     * Opens the handbook in mode 2; the completion callback does nothing.
     */
    private void openParentingHandbook() {
        DialogUtils.INSTANCE.parentingHandbookDialog(this, 2, appViewModel, () -> onClickHandbookUiDone());
    }

    /**
     * Package tag 1 shows the whole inventory. openInventoryDialog applies the item checks for
     * tags 2 and 3.
     */
    private void openInventory() {
        appViewModel.setPackageTag(1);
        appViewModel.packageList();
    }

    /**
     * Closes the bottom list first, so the ID-card dialog does not sit over an open list.
     */
    private void showCatIdCard() {
        visitionBathe();
        DialogUtils.INSTANCE.catIDCardDialog(this, appViewModel);
    }

    /**
     * Tag 2 makes openInventoryDialog require the item with id 12 before it opens.
     */
    private void openRecallItem() {
        appViewModel.setPackageTag(2);
        appViewModel.packageList();
    }

    /**
     * Tag 3 makes openInventoryDialog require the item with id 13 before it opens.
     */
    private void openRouseItem() {
        appViewModel.setPackageTag(3);
        appViewModel.packageList();
    }

    /**
     * Returns silently when the cat sleeps or the petting cooldown is still running; the list path
     * shows toasts for the same cases. isBottomTab locks the tabs until finishSceneSettlement,
     * setRuaLong2 starts the cooldown, and scene state 0 marks petting for showSettlementViewUI.
     */
    private void startPetting() {
        if (appViewModel.sleepBoolean() || itemShopAdp.getRuaLong() > 0) {
            return;
        }
        UMEventObject.INSTANCE.lumao(this);
        isBottomTab = true;
        itemShopAdp.setRuaLong2();
        appViewModel.setCatSceneState(0);
        appViewModel.setCheckButton(true);
        //撸猫的时候UI隐藏
        binding.groupBatheLayout.setVisibility(View.INVISIBLE);//洗澡的UI隐藏
        binding.limitGroup.setVisibility(View.INVISIBLE);//底部动画不显示

        isShowTab = false;
        binding.imageRightTopTag.setVisibility(View.INVISIBLE);//guide标签
        binding.imageShareTip.setVisibility(View.INVISIBLE);//分享小手
        binding.imageShare.setVisibility(View.GONE);//分享按钮
        binding.imageShareText.setVisibility(View.GONE);//分享文字

        visitionBathe();
        CocosManager.INSTANCE.loadScene(this, 2, appViewModel);
        widgetCenter(true);
        //icon透明
        binding.imageMoodTab.setImageAlpha(255);
        binding.imageFood.setImageAlpha(51);
        binding.imageWater.setImageAlpha(51);
        binding.imageBathe.setImageAlpha(51);
        //隐藏其他tab
        binding.waveCircleViewMood.setViewAlpha(false);
        binding.waveCircleViewFood.setViewAlpha(true);
        binding.waveCircleViewWater.setViewAlpha(true);
        binding.waveCircleViewBathe.setViewAlpha(true);
    }

    /**
     * popCommit is set before the poop count is checked, so a cleaning tap counts toward the
     * review prompt even when there is nothing to clean.
     */
    private void shovelPoop() {
        if (appViewModel.getKittyLiveData().getValue() == null) {
            return;
        }
        try {
            popCommit = Boolean.TRUE;
            boolean guide = SpUtils.INSTANCE.getBoolean("guide", false);
            // With zero poops only a toast is shown. Otherwise Cocos always plays the cleaning,
            // but the local cleaning, stat update and push run only after the guide is done,
            // because the guide clears poops itself in newGuide6. Any exception is swallowed.
            if (appViewModel.getKittyLiveData().getValue().getCurrentPoopsNumber() == 0) {
                showToastUI(getResources().getString(R.string.toast_master_meow));
            } else {
                CocosManager.INSTANCE.onReciveNativeClean(this,appViewModel);
                if (guide) {
                    appViewModel.onReciveNativeClean();
                    updateFoodUi();
                    catInfoByNative();
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * The window state is stored only when homeBoolean() is false. Any exception restarts
     * initView, which re-registers the click handlers and creates a new pay helper.
     */
    private void applyWindowState(boolean it) {
        try {
            if (appViewModel.getKittyLiveData().getValue() == null) return;
            if (!appViewModel.homeBoolean()) {
                appViewModel.getKittyLiveData().getValue().setOpenWindow(it);
                catInfoByNative();
            }
        } catch (Exception e) {
            initView();
        }
    }

    private void showComebackRewards(ArrayList rewardList) {
        DialogUtils.INSTANCE.goOutToClaimRewards(this, appViewModel, rewardList, 0);
    }

    /**
     * The position of an argument decides its label: first mood, second food, third water, fourth
     * clean, whatever the vWidget parameter names say. Values are written as plain numbers, and
     * only nonzero ones fade in and out, so a vWidget(0, 30, 0, 0) call fades in only the food
     * delta.
     */
    private void applyWidgetValues(int mood, int food, int water, int bathe) {
        binding.textMood.setText(mood + "");
        binding.textFood.setText(food + "");
        binding.textWater.setText(water + "");
        binding.textBathe.setText(bathe + "");

        if (mood != 0) {
            alphaAnimation(binding.textMood);
        }
        if (food != 0) {
            alphaAnimation(binding.textFood);
        }
        if (water != 0) {
            alphaAnimation(binding.textWater);
        }
        if (bathe != 0) {
            alphaAnimation(binding.textBathe);
        }
    }

    /**
     * Unlike the query callbacks, this replaces productHashMap with the whole reply, so ids cached
     * by earlier queries are lost. It then sends Cocos the same id-to-price JSON, with an empty
     * string for a null price.
     */
    private void sendProductPrices(ArrayList<String> stringArrayList, HashMap hashMap) {
        HashMap<String, String> hashMap1 = new HashMap<>();
        productHashMap = hashMap;
        for (String strId : stringArrayList) {
            ProductDetails productDetails = (ProductDetails) productHashMap.get(strId);
            String price = helper.showCurrencyText(productDetails);
            if (price == null) {
                price = "";
            }
            hashMap1.put(strId, price);
            if (productDetails != null) {
                LogUtils.INSTANCE.debugLongInfo("srh", "productDetails==============" + productDetails.getName() + ",  " + productDetails.getProductId() + ",  " + helper.showCurrencyText(productDetails));
            }
        }
        String s = GsonUtils.getInstance().getGson().toJson(hashMap1);
        CocosManager.INSTANCE.onReceiveNativePrice(this, s);
    }

    /**
     * Order-creation failure for a product purchase: closes the wait dialog and re-enables the
     * recharge button.
     */
    private Unit playCallbackDone() {
        WaitDialog.dismiss();
        CocosManager.INSTANCE.rechargeCanClick(this);
        return null;
    }

    /**
     * Order-creation failure for the test subscription: only re-enables the button, because
     * subscribeBug shows no wait dialog.
     */
    private Unit subscribeBugDone() {
        CocosManager.INSTANCE.rechargeCanClick(this);
        return null;
    }

    /**
     * Buys the test subscription. The analytics tier is low when the id contains "01", "02" or
     * "03" and high otherwise, and the server code is handled like the other purchases, with 0 for
     * success and 3001007 for the wait toast.
     */
    private Unit buySubscription(ProductDetails productDetails, String strId, String orderId) {
        helper.buy(this, productDetails, orderId, new GooglePayHelper.BuyAndConsumeListener() {
            @Override
            public void onCancel() {
                ToastUtils.showShort(getString(R.string.google_pay_cancel));
                CocosManager.INSTANCE.rechargeCanClick(AppActivity.this);
            }

            @Override
            public void onError() {
                ToastUtils.showShort(AppConfig.INSTANCE.getLanguageValueStr("失败"));
                CocosManager.INSTANCE.rechargeCanClick(AppActivity.this);
            }

            @Override
            public void onBuy(@NonNull Purchase purchase) {
                if (strId.contains("01") || strId.contains("02") || strId.contains("03")) {
                    UMEventObject.INSTANCE.inAppPurchaseLow(AppActivity.this, strId);
                } else {
                    UMEventObject.INSTANCE.inAppPurchaseHigh(AppActivity.this, strId);
                }
                try {
                    if (productDetails != null) {
                        if ("inapp".equals(productDetails.getProductType())) {
                            UMEventObject.INSTANCE.inAppPurchase(AppActivity.this, helper.showCurrencyText(productDetails));
                            UMEventObject.INSTANCE.purchase(AppActivity.this, productDetails.getOneTimePurchaseOfferDetails().getPriceAmountMicros(), productDetails.getOneTimePurchaseOfferDetails().getPriceCurrencyCode(), strId);
                        } else if ("subs".equals(productDetails.getProductType())) {
                            UMEventObject.INSTANCE.inAppSubscribe(AppActivity.this, helper.showCurrencyText(productDetails));
                            UMEventObject.INSTANCE.subscribe(AppActivity.this, productDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getPriceAmountMicros(), productDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getPriceCurrencyCode(), strId);

                        }
                    }
                } catch (Exception e) {
                }
                appViewModel.googleSubscribe(orderId, purchase, (code, subsRPurchase) -> {
                    CocosManager.INSTANCE.rechargeCanClick(AppActivity.this);
                    if (code != null && code == 0) {
                        if (subsRPurchase != null) {
                            boolean specialFlag = false;
                            boolean isList = false;
                            for (ConsumablesPool entity : subsRPurchase) {
                                if (entity.getRewardType() == 3) {
                                    isList = true;
                                } else if (entity.getRewardType() == 6) {
                                    specialFlag = true;
                                }
                            }
                            if (!specialFlag) {
                                DialogUtils.INSTANCE.congratulationsOnObtaining(AppActivity.this, subsRPurchase, appViewModel, 1, isList);
                            }
                        }
                        appViewModel.autoRenewStatus((x) -> {
                            refreshShopAdp(x);
                        });

                        CocosManager.INSTANCE.refreshRecharge(AppActivity.this);
                        CocosManager.INSTANCE.subscribeToSucceed(AppActivity.this);
                    } else if (code != null && code.equals(3001007)) {
                        ToastUtils.showShort(getString(R.string.google_pay_wait));
                    } else {
                        ToastUtils.showShort(AppConfig.INSTANCE.getLanguageValueStr("失败"));
                    }
                    return null;
                }, 0);
            }
        });
        return null;
    }

    /**
     * Buys a product bought from Cocos. rewardType is the gift box to close afterward, and -1
     * means there is none. Cancel and error both close the wait dialog and re-enable the button.
     */
    private Unit buyProduct(ProductDetails productDetails, String strId, int rewardType, String orderId) {
        helper.buy(this, productDetails, orderId, new GooglePayHelper.BuyAndConsumeListener() {
            @Override
            public void onCancel() {
                ToastUtils.showShort(getString(R.string.google_pay_cancel));
                WaitDialog.dismiss();
                CocosManager.INSTANCE.rechargeCanClick(AppActivity.this);
            }

            @Override
            public void onError() {
                ToastUtils.showShort(AppConfig.INSTANCE.getLanguageValueStr("失败"));
                WaitDialog.dismiss();
                CocosManager.INSTANCE.rechargeCanClick(AppActivity.this);
            }

            @Override
            public void onBuy(@NonNull Purchase purchase) {
                // Ids in lowList, which onNewIntent fills, are reported as low-tier purchases and
                // all others as high-tier.
                if (lowList.contains(strId)) {
                    UMEventObject.INSTANCE.inAppPurchaseLow(AppActivity.this, strId);
                } else {
                    UMEventObject.INSTANCE.inAppPurchaseHigh(AppActivity.this, strId);
                }

                try {
                    if (productDetails != null) {
                        if ("inapp".equals(productDetails.getProductType())) {
                            //统计
                            UMEventObject.INSTANCE.inAppPurchase(AppActivity.this, helper.showCurrencyText(productDetails));
                            UMEventObject.INSTANCE.purchase(AppActivity.this, productDetails.getOneTimePurchaseOfferDetails().getPriceAmountMicros(), productDetails.getOneTimePurchaseOfferDetails().getPriceCurrencyCode(), strId);
                        } else if ("subs".equals(productDetails.getProductType())) {
                            //统计
                            UMEventObject.INSTANCE.inAppSubscribe(AppActivity.this, helper.showCurrencyText(productDetails));
                            UMEventObject.INSTANCE.subscribe(AppActivity.this, productDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getPriceAmountMicros(), productDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getPriceCurrencyCode(), strId);

                        }
                    }
                } catch (Exception e) {
                }
                // The server checks the order. On success, a type-6 reward closes the gift box at
                // once and reloads the subscription status; otherwise the congratulations dialog
                // closes the box when it is dismissed; a null reward list closes the box directly.
                // On failure the box is closed only when rewardType is not -1.
                appViewModel.googleCheck(orderId, purchase, (code, subsRPurchase) -> {
                    CocosManager.INSTANCE.rechargeCanClick(AppActivity.this);
                    WaitDialog.dismiss();
                    if (code != null && code == 0) {
                        if (subsRPurchase != null) {
                            boolean specialFlag = false;
                            boolean isGold = false;
                            for (ConsumablesPool entity : subsRPurchase) {
                                if (entity.getRewardType() == 3) {
                                    isGold = true;
                                } else if (entity.getRewardType() == 6) {
                                    specialFlag = true;
                                }
                            }
                            //不是特殊藏品则出彩蛋，礼包的需要关闭礼包界面
                            if (!specialFlag) {
                                DialogUtils.INSTANCE.congratulationsOnObtaining(AppActivity.this, subsRPurchase, appViewModel, 1, isGold, () -> closeGiftBoxAfterDialog(rewardType));
                            } else {
                                appViewModel.autoRenewStatus((x) -> {
                                    refreshShopAdp(x);
                                });
                                CocosManager.INSTANCE.closeGiftBox(AppActivity.this, rewardType);
                            }
                        } else {
                            CocosManager.INSTANCE.closeGiftBox(AppActivity.this, rewardType);
                        }
                        CocosManager.INSTANCE.refreshRecharge(AppActivity.this);

                        // Gift box 7 is the limited gift that onGiftBoxClick opens, so buying it
                        // stops the limited offer and hides its badge.
                        if (rewardType == 7) {
                            SpUtils.INSTANCE.putBoolean("isShowLimit", false);
                            updateLimitStatus();
                        }


                    } else if (code != null && code.equals(3001007)) {
                        ToastUtils.showShort(getString(R.string.google_pay_wait));
                        if (rewardType != -1) {
                            CocosManager.INSTANCE.closeGiftBox(AppActivity.this, rewardType);
                        }
                    } else {
                        ToastUtils.showShort(AppConfig.INSTANCE.getLanguageValueStr("失败"));
                        if (rewardType != -1) {
                            CocosManager.INSTANCE.closeGiftBox(AppActivity.this, rewardType);
                        }
                    }
                    return null;
                }, 0);
            }

            // Passed as the dialog's dismiss callback, so the gift box closes only after the user
            // has seen the rewards.
            private Unit closeGiftBoxAfterDialog(int rewardType) {
                if (rewardType != -1) {
                    CocosManager.INSTANCE.closeGiftBox(AppActivity.this, rewardType);
                }
                return null;
            }

            // Redraws every list row with the current subscription and no-ad flags once
            // autoRenewStatus has replied.
            private void refreshShopAdp(JsonMap jsonMap) {
                itemShopAdp.setSubscribeTo(appViewModel.isSubscribeTo());
                itemShopAdp.setNoAd(appViewModel.isNoAd());
                itemShopAdp.notifyDataSetChanged();
            }
        });
        return null;
    }


    /**
     * tagPage 1 opens the privacy page in AgreementActivity; openAgreementPage uses 2 and
     * openWebUrlAgreement uses 4.
     */
    private void openPrivacyPopupAgreement() {
        Intent shareIntent = new Intent(this, AgreementActivity.class);
        shareIntent.putExtra("tagPage", 1);
        safedkStartActivity(this, shareIntent);
    }

    /**
     * tagPage 4 tells AgreementActivity to load the given url extra.
     */
    private void openWebUrlAgreement(String url) {
        Intent shareIntent = new Intent(this, AgreementActivity.class);
        shareIntent.putExtra("tagPage", 4);
        shareIntent.putExtra("url", url);
        safedkStartActivity(this, shareIntent);
    }

    /**
     * Jump type 1 opens the url in WebActivity and 2 hands it to the app market; any other type is
     * ignored.
     */
    private void unpackMiniGamesOrShop(int sceneId, String url) {
        if (sceneId == 1) {
            gotoWeb(url);
        } else if (sceneId == 2) {
            MarketUtils.INSTANCE.startMarket(this, url);
        }
    }

    private void applyVisitionUi(boolean isVisitor) {
        Log.i("zdl", "=============visitionUI=====1401====" + isVisitor);

        // Returns early before the layout is inflated, or when the view model has no conditions
        // holder, so an early call from Cocos cannot touch a missing view.
        if (binding == null || appViewModel.getConditionsBean() == null) return;

        // Everything is hidden first, and each branch then shows only what its mode needs.
        binding.imageTagTurntable.setVisibility(View.INVISIBLE);
        binding.imageTagCloset.setVisibility(View.INVISIBLE);
        binding.imageTagGame.setVisibility(View.INVISIBLE);
        binding.imageRightTopTag.setVisibility(View.INVISIBLE);
        binding.groupAllLayout.setVisibility(View.INVISIBLE);
        binding.limitGroup.setVisibility(View.INVISIBLE);
        binding.imageSigninBtn.setVisibility(View.INVISIBLE);
        binding.imageShareTip.setVisibility(View.INVISIBLE);
        binding.imageFinishClone.setVisibility(View.INVISIBLE);
        binding.imageTable.setVisibility(View.INVISIBLE);

        binding.recyclerTab.setVisibility(View.INVISIBLE);
        // true brings back the home overlay. The limit group shows only when "isShowLimit" is
        // stored as true, all tab icons return to full alpha, and widgetCenter(false) turns the
        // badges back on and reloads the ad list.
        if (isVisitor) {
            androidUI = true;
            binding.groupAllLayout.setVisibility(View.VISIBLE);
            binding.groupBatheLayout.setVisibility(View.VISIBLE);
            //判断功能开启
            Boolean isShowLimit = SpUtils.INSTANCE.getBoolean("isShowLimit", false);
            if (isShowLimit) {
                binding.limitGroup.setVisibility(View.VISIBLE);
            }

            binding.imageMoodTab.setImageAlpha(255);
            binding.imageFood.setImageAlpha(255);
            binding.imageWater.setImageAlpha(255);
            binding.imageBathe.setImageAlpha(255);
            binding.waveCircleViewMood.setViewAlpha(false);
            binding.waveCircleViewFood.setViewAlpha(false);
            binding.waveCircleViewWater.setViewAlpha(false);
            binding.waveCircleViewBathe.setViewAlpha(false);
            isShowTab = true;
            // UI显示出来
            if (travelTextType == 2) {
                // travelTextType decides which of the three bottom labels returns: the countdown
                // for 2, the receive label for 1, otherwise the plain image.
                binding.textLingqu.setVisibility(View.INVISIBLE);
                binding.textDaojishi.setVisibility(View.VISIBLE);
                binding.imageBottomText.setVisibility(View.INVISIBLE);
            } else if (travelTextType == 1) {
                binding.textLingqu.setVisibility(View.VISIBLE);
                binding.textDaojishi.setVisibility(View.INVISIBLE);
                binding.imageBottomText.setVisibility(View.INVISIBLE);
            } else {
                binding.textLingqu.setVisibility(View.INVISIBLE);
                binding.textDaojishi.setVisibility(View.INVISIBLE);
                binding.imageBottomText.setVisibility(View.VISIBLE);
            }
            widgetCenter(false);


        } else {
            // false is scene mode: showViewTag 0 and androidUI false keep the red dots hidden, and
            // the share controls are removed; groupAllLayout stays hidden.
            showViewTag = 0;
            androidUI = false;
            readTraveTip(false);


            isShowTab = false;

            binding.imageShareTip.setVisibility(View.INVISIBLE);
            binding.imageShare.setVisibility(View.GONE);
            binding.imageShareText.setVisibility(View.GONE);
        }
    }


    /**
     * Activity-level copy of the list refresh used after subscription status reloads.
     */
    private void refreshShopAdp(JsonMap jsonMap) {
        itemShopAdp.setSubscribeTo(appViewModel.isSubscribeTo());
        itemShopAdp.setNoAd(appViewModel.isNoAd());
        itemShopAdp.notifyDataSetChanged();
    }

    private void showCatStage(String s) {
        LogUtils.INSTANCE.debugLongInfo("zdl", "jswrapper====ruaCatStageUI:" + s);
        // Each petting stage adds 20 mood, and the finishing "66" adds 80 minus 20 per stage
        // already given. With modeStage 2 the finish adds 40; with modeStage 4 it adds 0.
        if (s.equals("66")) {
            appViewModel.addMoodValue(80 - modeStage * 20, this);
            updateFoodUi();
            appViewModel.deleteRuaBubble();
            catInfoByNative();
            modeStage = 0;
        } else {
            try {
                // A stage message that is not a number counts as stage 0, like the bath stages.
                modeStage = Integer.parseInt(s);
            } catch (Exception e) {
                modeStage = 0;
            }

            appViewModel.addMoodValue(20, this);
            updateFoodUi();
            appViewModel.deleteRuaBubble();
            catInfoByNative();

            // Stages are held at 4, so the "66" finish adds nothing more after the full amount.
            if (modeStage >= 4) {
                modeStage = 4;
            }
        }
    }

    /**
     * Subscribers and no-ad users get no full-screen video; the request is dropped without telling
     * Cocos.
     */
    private void showExpressVideoOnUi() {
        if (!appViewModel.isSubscribeTo()) {
            if (!appViewModel.isNoAd()) {
                AppLovinMaxManager.INSTANCE.showFullScreenAD(this, null, true);
            }
        }
    }

    /**
     * Type 1 reports the reward and then the close; type 2 reports only the close, so Cocos always
     * learns the video ended.
     */
    private void showRewardedVideoOnUi() {
        AdUtils.INSTANCE.incentiveAd(this, appViewModel, type -> {
            if (type == 1) {
                Log.d("zdl", "============aDshowSuccess=========");
                CocosManager.INSTANCE.rewardDidSucceed(AppActivity.this);
                // PIN----- 广告成功回调 -----
                CocosManager.INSTANCE.rewardedVideoAdDidClose(AppActivity.this);
            } else if (type == 2) {
                CocosManager.INSTANCE.rewardedVideoAdDidClose(AppActivity.this);
            }
        });
    }

    /**
     * Reward path after a free food or water item was used: statu 1 is food, anything else water.
     * The saved item's hunger or thirst value is added and shown as a delta, and Cocos is told
     * with "-1". The string result is not used.
     */
    private Unit onFoodOrWaterAdReward(int statu, String type) {
        UMEventObject.INSTANCE.weiyang(this);
        if (statu == 1) {
            if (appViewModel.getSaveFood() != null) {
                appViewModel.addFoodValue(appViewModel.getSaveFood().getHungry(), this);
                vWidget(0, appViewModel.getSaveFood().getHungry(), 0, 0);
            }
            CocosManager.INSTANCE.onReciveNativeFood(this, "-1", appViewModel);
        } else {
            if (appViewModel.getSaveWater() != null) {
                appViewModel.addWaterValue(appViewModel.getSaveWater().getThirsty(), this);
                vWidget(0, 0, appViewModel.getSaveWater().getThirsty(), 0);
            }

            CocosManager.INSTANCE.onReciveNativeWater(this, "-1", appViewModel);
        }
        updateFoodUi();
        visitionBathe();
        return null;
    }

    private void startFoodAndWater(int typeW) {
        //为了防止崩溃
        try {
            if (appViewModel.getKittyLiveData().getValue() != null) {
                // Type 1 empties the food bowl, and any other type the water bowl. The saved item
                // and the consumables pool are cleared too, so a later reward adds nothing stale.
                if (typeW == 1) {
                    if (appViewModel.getKittyLiveData().getValue().getFoodState() != null) {
                        appViewModel.getKittyLiveData().getValue().setFoodState("0");
                    }
                    appViewModel.setFoodConsumablesPool(null);
                    appViewModel.setSaveFood(null);
                } else {
                    appViewModel.getKittyLiveData().getValue().setWaterState("0");
                    appViewModel.setWaterConsumablesPool(null);
                    appViewModel.setSaveWater(null);
                }

                // setupbottom(-1) clears the pending bottom action before the stats are redrawn
                // and pushed to Cocos.
                appViewModel.setupbottom(-1);
                updateFoodUi();
                catInfoByNative();
            }
        } catch (Exception e) {

        }
    }

    public static void noticeFitmentInfo(String value) {
        Log.d("zdl", "============noticeFitmentInfo=========" + value);
        // The value is JSON; applyFitmentInfo stores it only when fitmentType is "3002001".
        cocosInterface.noticeFitmentInfoUI(value);
    }

    public static void nativeTurnOffLight() {
        cocosInterface.sleepCat();
    }

    public static void noticeNativeCatCostumeChangeAndCloths() {
        Log.i("zdl", "=============noticeNativeCatCostumeChangeAndCloths==========");
        cocosInterface.noticeNativeCatCostumeChangeAndClothsUI();
    }

    public static void nativeBuriedPoint(String eventId, String eventName) {
        cocosInterface.nativeBuriedPointUI(eventId, eventName);
    }

    public static void noticeCollectiblesIconRedPoint() {
        cocosInterface.travelRadPoint();
    }
    public static void setCocosInterface(CocosInterface cocosInterface) {
        AppActivity.cocosInterface = cocosInterface;
    }

    public static void noticeNativeCatReplacement() {
        cocosInterface.noticeNativeCatReplacementUI();
    }

    public static void noticeNativeMissionComplete(int missionId) {
        cocosInterface.noticeNativeMissionCompleteUI(missionId);
    }

    public static void noticeNativeOpenAgreement() {
        cocosInterface.noticeNativeOpenAgreementUi();
    }

    public static void noticeNativeOpenPrivacyPopup() {
        cocosInterface.noticeNativeOpenPrivacyPopupUi();
    }

    public static void noticeNativeShowUI() {
        cocosInterface.isNoticeNativeShowUI();
    }

    public static void playShake() {
        cocosInterface.vibrate();
    }

    public static void ruaCatStage(String jsonString) {
        cocosInterface.ruaCatStageUI(jsonString);
    }

    public static void showExpressFullscreenVideo() {
        LogUtils.INSTANCE.debugLongInfo("srh", "showExpressFullscreenVideo====");
        cocosInterface.showExpressFullscreenVideoUi();
    }

    public static void showRewardedVideoAd(String jsonString) {
        // The JSON argument is ignored; showRewardedVideoAdUI decides between paying at once and
        // showing a video.
        cocosInterface.showRewardedVideoAdUI();
    }

    public static void showSettlementView(String jsonString) {
        cocosInterface.showSettlementViewUI(jsonString);
    }

    public static void showToast(String message) {
        cocosInterface.cocosToast(message);
    }

    public static void unpackMiniGamesOrShopWithjumpType(int jumpType, String jsonString) {
        cocosInterface.unpackMiniGamesOrShopWithjumpTypeUi(jumpType, jsonString);
    }

    //1 心情 2 食物 3 水 4 清洁，返回百分比
    public static int transmitPercentage(int type) {
        // Reads the kitty stored under "kitty" in SpUtils, not the live one, so it needs saveKitty
        // to have run. Type 1 is mood, 2 food, 3 water and 4 clean, and other types return 0. The
        // fraction is truncated, so 0.456 returns 45.
        String string = SpUtils.INSTANCE.getString("kitty", "");
        Kitty kitty = GsonUtils.getInstance().getGson().fromJson(string, Kitty.class);
        float percentage;
        if (type == 1) {
            percentage = kitty.getCurrentMoodPercentage();
        } else if (type == 2) {
            percentage = kitty.getCurrentFoodPercentage();
        } else if (type == 3) {
            percentage = kitty.getCurrentWaterPercentage();
        } else if (type == 4) {
            percentage = kitty.getCurrentCleanPercentage();
        } else {
            return 0;
        }
        return (int) (percentage * 100);
    }

    //产品价格刷新
    @Override
    public void callNativeQueryPriceSubUi(@NonNull String productId) {
        // The query has to be started from the UI thread, so the request is posted there.
        runOnUiThread(() -> _lambda$callNativeQueryPriceSubUi$84(productId));
    }
    //产品价格刷新
    @Override
    public void callNativeQueryPriceUi(@NonNull String productId){
        runOnUiThread(() -> _lambda$callNativeQueryPriceUi$82(productId));
    }
    @Override
    public void bathCatStageUI(String jsonString) {
        // Stage handling changes the kitty and the views, so it runs on the UI thread.
        runOnUiThread(() -> showBathStage(jsonString));
    }
    @Override
    public void PushCostumeIDUI(@NonNull String costumeID) {
        // The costume id is saved on the UI thread, because LiveData values are changed there.
        Log.i("zdl","=============PushCostumeIDUI:=========="+costumeID);
        runOnUiThread(() -> saveCostumeId(costumeID));
    }

    @Override
    public void adPlayCallback(@NonNull String hashMapJson) {
        Log.d("zdl", "=============adPlayCallback===================="+appViewModel.isSubscribeTo());
        // Subscribers and no-ad users are paid at once through adPay; everyone else first has to
        // watch a rewarded video on the UI thread.
        if (appViewModel.isSubscribeTo() || appViewModel.isNoAd()){
            appViewModel.adPay(hashMapJson, map -> onRechargeAdPaid(map), status -> onRechargeAdPayFailed(status));
        }else {
            runOnUiThread(() -> requestRechargeAd(hashMapJson));
        }
    }
    @Override
    public void adPlayDyCallback(@NonNull String skuId, String productType) {
        // A missing product id means the price query has not returned it. The purchase fails with
        // an analytics event, a toast and a re-enabled button, and no order is made.
        ProductDetails productDetails = productHashMap.get(skuId);
        if (productDetails != null) {
            //提示用户请稍后
            WaitDialog.show("wating...");
            // The wait dialog stays open until the buy or order callbacks close it. productType
            // must be numeric text, because Integer.valueOf throws on anything else.
            appViewModel.googleOrderCreate(this, Integer.valueOf(productType), 10,
                    orderNo -> _lambda$adPlayDyCallback$90(productDetails, skuId, orderNo),
                    () -> _lambda$adPlayDyCallback$91());
        } else {
            UMEventObject.INSTANCE.payFail(this,"qurey fail");
            ToastUtils.showShort(AppConfig.INSTANCE.getLanguageValueStr("失败"));
            CocosManager.INSTANCE.rechargeCanClick(this);
        }
    }
    public static void noticeNativeOpenWebUrl(String jsonString) {
        cocosInterface.noticeNativeOpenWebUrlUi(jsonString);
    }

    @Override
    public void SettlementCompletedUI(String jsonString) {
        Log.d("zdl", "=================场景结算=================="+jsonString);
        // Settlement resets the scene flags and reloads the floor scene, so it must run on the UI
        // thread.
        runOnUiThread(() -> finishSceneSettlement(jsonString));

    }

    @Override
    public void catSkinAdExp(String bean) {
        // The dialog's result only triggers a reload of the cat info.
        DialogUtils.INSTANCE.becomeDueDialog(this, bean, result -> _lambda$catSkinAdExp$97(result));
    }
    // 改名
    @Override
    public void ChangeTheNameUI(String color) {
        // The new name is always sent to Cocos. The local kitty is renamed and saved only when its
        // color equals the passed value, so a rename for another cat changes only the Cocos side.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.i("zdl","===========ChangeTheNameUI=============");
                DialogUtils.INSTANCE.editNameDialog(AppActivity.this,appViewModel,color,new OnStringListener() {
                    @Override
                    public void onClickListener(@NonNull String stringJson) {
                        if (appViewModel.getKittyLiveData().getValue().getColor().equals(color)){
                            appViewModel.getKittyLiveData().getValue().setName(stringJson);
                            appViewModel.saveKitty();
                            if (appViewModel.getKittyLiveData().getValue() != null){
                                binding.fontTextView2.setText(appViewModel.getKittyLiveData().getValue().getName());
                            }
                        }
                        CocosManager.INSTANCE.nameChangedNotifan(AppActivity.this, stringJson);
                    }
                });
            }
        });
    }
    @Override
    public void catExpireViewEndUi() {
        ThreadUtils.runOnUiThread(() -> _lambda$catExpireViewEndUi$95());
    }

    @Override
    public void callNativeLoadSceneFinishUp(int sceneType) {
        // The first load of scene 2 marks the second floor as visited and tells Cocos it is the
        // first entry; later loads skip this.
        if (sceneType == 2 && !appViewModel.getKittyLiveData().getValue().isSecondFloor()){
            appViewModel.getKittyLiveData().getValue().setSecondFloor(true);
            CocosManager.INSTANCE.FirstEntryToTheSecondFloor(AppActivity.this);
        }
        // Every scene load except the first compares captures, then the kitty is saved so the
        // floor flag persists.
        if (!firstLaunch){
            startCompare();
        }
        firstLaunch = false;
        appViewModel.saveKitty();
    }

    //Native端把猫的状态回传给cocos
    public void catInfoByNative() {
        // Nothing is sent before onCocosReady sets isInitBool. After that, the bath stage is
        // recalculated, the head image follows the color, the kitty is saved, and the whole kitty
        // is serialized with Gson and sent, so any change made before this call reaches Cocos.
        if (isInitBool){
            appViewModel.setBathDecrementStage();
            if (appViewModel.getKittyLiveData().getValue() != null  &&  appViewModel.getKittyLiveData().getValue().getColor() != null){
                binding.imageHead.setImageResource(AppConfig.INSTANCE.getCatHeadle(appViewModel.getKittyLiveData().getValue().getColor()));
            }
            appViewModel.saveKitty();
            String jsonArray = GsonUtils.getInstance().getGson().toJson(appViewModel.getKittyLiveData().getValue());
            LogUtils.INSTANCE.debugLongInfo("zdl", "catInfoByNative: " + "\n" + jsonArray);
            CocosManager.INSTANCE.catInfoByNative(this, jsonArray);
        }
    }

    /**
     * Shows a wait dialog from a worker thread and two seconds later re-enables the recharge
     * button and closes the dialog.
     */
    private void openCheckoutView() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    WaitDialog.show("");
                    Thread.sleep(2000);
                    CocosManager.INSTANCE.rechargeCanClick(AppActivity.this);
                    WaitDialog.dismiss();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    private void showAd() {
        AppLovinMaxManager.INSTANCE.showSplashAD(this, null, true);
    }

    @Override
    protected void adShow() {
        getIntent().getBooleanExtra("ad", false);
        // The splash ad shows when there is no ad config or when its coldStartAdFlag is 1; any
        // other flag skips it.
        AdListBean adConfig = AppConfig.INSTANCE.getAdConfig();
        if (adConfig != null && adConfig.getColdStartAdFlag() != 1) {
            return;
        }
        showAd();
    }

    //截取当前猫咪装扮的图片，已存在则跳过
    private void startCatCapture() {
        // Lists the capture folder and starts a new capture only when the image for the current
        // color and costume is missing. For "粉色" with costume 12 it looks for
        // "cat_00@Fen_se@wan_mao_qiu@#12#_1.png". Colors not in this list never trigger a capture.
        Log.i("zdl", "=============startCatCapture==========");
        List<String> list = new ArrayList<>();
        String path = SpUtils.INSTANCE.getString("sdcard", "");
        if (path.length() > 0) {
            File[] files = new File(path).listFiles();
            if (files != null) {
                for (File file : files) {
                    list.add(file.getName());
                }
            }
        }
        Kitty kitty = appViewModel.getKittyLiveData().getValue();
        if (kitty != null) {
            String suffix = "_se@wan_mao_qiu@#" + kitty.getCostumeID() + "#_1.png";
            if (kitty.getColor().equals("粉色") && !list.contains("cat_00@Fen" + suffix)) {
                CocosManager.INSTANCE.startScreenCatCapture(this);
            } else if (kitty.getColor().equals("橘色") && !list.contains("cat_01@Huang" + suffix)) {
                CocosManager.INSTANCE.startScreenCatCapture(this);
            } else if (kitty.getColor().equals("黑色") && !list.contains("cat_02@Hei" + suffix)) {
                CocosManager.INSTANCE.startScreenCatCapture(this);
            } else if (kitty.getColor().equals("白色") && !list.contains("cat_03@Bai" + suffix)) {
                CocosManager.INSTANCE.startScreenCatCapture(this);
            } else if (kitty.getColor().equals("布偶") && !list.contains("cat_04@Bu" + suffix)) {
                CocosManager.INSTANCE.startScreenCatCapture(this);
            }
        }
    }

    //把当前猫咪已有的截图名称传给cocos比对
    private void startCompare() {
        // With no kitty a full capture is requested. Otherwise the capture names holding both the
        // color prefix and the costume id are sent without ".png", so Cocos can re-capture only
        // the missing ones. Colors not in this list keep the "cat_00" prefix.
        Kitty kitty = appViewModel.getKittyLiveData().getValue();
        if (kitty == null) {
            CocosManager.INSTANCE.startScreenCapture(this);
            return;
        }
        String costumeID = kitty.getCostumeID();
        boolean isPink = kitty.getColor().equals("粉色");
        String catPrefix = "cat_00";
        if (!isPink) {
            if (kitty.getColor().equals("橘色")) {
                catPrefix = "cat_01";
            } else if (kitty.getColor().equals("黑色")) {
                catPrefix = "cat_02";
            } else if (kitty.getColor().equals("白色")) {
                catPrefix = "cat_03";
            } else if (kitty.getColor().equals("布偶")) {
                catPrefix = "cat_04";
            }
        }
        List<String> list = new ArrayList<>();
        String path = SpUtils.INSTANCE.getString("sdcard", "");
        if (path.length() > 0) {
            File[] files = new File(path).listFiles();
            if (files != null) {
                for (File file : files) {
                    String name = file.getName();
                    if (name.contains(catPrefix) && name.contains(costumeID)) {
                        list.add(name.replace(".png", ""));
                    }
                }
            }
        }
        // The list goes to Gson and then to JSONObject.quote, so Cocos receives a quoted string
        // literal: ["a"] becomes "[\"a\"]".
        String jsonArray = GsonUtils.getInstance().getGson().toJson(list);
        CocosManager.INSTANCE.startCompareScreenCapture(this, JSONObject.quote(jsonArray));
    }

    private void subscribeBug() {
        // Needs "subscribe_test_1" cached by subscribeProject. Without it the buy fails with a
        // toast before any order is made.
        ProductDetails productDetails = productHashMap.get("subscribe_test_1");
        if (productDetails != null) {
            appViewModel.googleOrderCreate(this, 109, 10,
                    orderNo -> buySubscription(productDetails, "subscribe_test_1", orderNo),
                    () -> subscribeBugDone());
        } else {
            ToastUtils.showShort(AppConfig.INSTANCE.getLanguageValueStr("失败"));
            CocosManager.INSTANCE.rechargeCanClick(this);
        }
    }

    private void subscribeProject() {
        ArrayList<String> list = new ArrayList<>();
        list.add("subscribe_test_1");
        LogUtils.INSTANCE.debugLongInfo("srh", "subscribeProject==============");
        // Queries the single test subscription in mode 1 and hands its prices to
        // sendProductPrices, which replaces productHashMap.
        helper.connectAndRequest(map -> sendProductPrices(list, map), list, 1);
    }

    //用于debug的功能按钮
    @Override
    public void catDebugButton(int tag) {
        // Each tag forces one kitty value for testing; tag 9 and values above 13 change nothing.
        // The rings are then redrawn and the kitty pushed, so Cocos shows the change at once.
        if (tag == 1) {
            appViewModel.getKittyLiveData().getValue().setCurrentPoopsNumber(3);

        }else if (tag == 2) {
            appViewModel.getKittyLiveData().getValue().setCurrentCleanPercentage(0);
        }else if (tag == 3) {
            appViewModel.getKittyLiveData().getValue().setCurrentCleanPercentage(0.4f);
        }else if (tag == 4) {
            appViewModel.getKittyLiveData().getValue().setCurrentFoodPercentage(0);
        }else if (tag == 5) {
            appViewModel.getKittyLiveData().getValue().setCurrentWaterPercentage(0);
        }else if (tag == 6) {
            appViewModel.statuBann();
        }else if (tag == 7) {
            appViewModel.getKittyLiveData().getValue().getCatNeedsInfo().setNextTime(0);
            appViewModel.getKittyLiveData().getValue().getKittyLocation().getStatus().setImageUrl("bubble_eat");
        }else if (tag == 8) {
            appViewModel.getKittyLiveData().getValue().setCurrentMoodPercentage(0);
        }else if (tag == 10) {
            appViewModel.getKittyLiveData().getValue().setCurrentFoodPercentage(0.01f);
        }else if (tag == 11) {
            appViewModel.getKittyLiveData().getValue().setCurrentWaterPercentage(0.01f);
        }else if (tag == 12) {
            appViewModel.getKittyLiveData().getValue().setCurrentFoodPercentage(0.11f);
        }else if (tag == 13) {
            appViewModel.getKittyLiveData().getValue().setCurrentWaterPercentage(0.11f);
        }
        updateFoodUi();
        catInfoByNative();
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is wrapped with the saved language, so every resource string this
        // activity loads uses that language.
        super.attachBaseContext(LanguageUtil.Companion.setLanguageUtils(newBase, AppConfig.INSTANCE.getLanguage()));
    }

    /**
     * join for Android Widget
     */
    @Override
    protected View addAndroidWidget() {
        // Sets dark status-bar and navigation icons, then inflates the overlay layout that every
        // binding call needs.
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarDarkIcon(true).init();
        binding = ActivityAppBinding.inflate(getLayoutInflater());
        // The top padding equals the action bar height, so overlay controls stay below the system
        // bar area.
        int barHeight = ImmersionBar.getActionBarHeight(this);
        binding.constraintLayout.setPadding(0, barHeight, 0, 0);

        return binding.getRoot();
    }

    //cat alpha bottom navigator
    @SuppressLint("NotifyDataSetChanged")
    public void bottomTab(int tabNum, boolean isDebug) {
        // The subscription flags are refreshed before any guard returns, so even a refused tap
        // updates the list badges.
        itemShopAdp.setSubscribeTo(appViewModel.isSubscribeTo());
        itemShopAdp.setNoAd(appViewModel.isNoAd());
        // When getCatGoOutInfo().isHome() is true, the traveling toast is shown, and a sleeping
        // cat gets the sleep toast. Calls with isDebug set skip both checks, but not the
        // isBottomTab lock.
        if (appViewModel.getKittyLiveData().getValue() != null && !isDebug && appViewModel.getKittyLiveData().getValue().getCatGoOutInfo() != null && appViewModel.getKittyLiveData().getValue().getCatGoOutInfo().isHome()) {
            ToastUtils.showShort(getResources().getString(R.string.toast_traveling));
            return;
        }
        if (appViewModel.sleepBoolean() && !isDebug) {
            ToastUtils.showShort(getResources().getString(R.string.toast_cat_sleep));
            return;
        }
        if (isBottomTab)return;
        // Tapping a new tab opens it; tapping the open tab again flips isCheckButton and closes
        // it. For example, food, then food again, opens and then closes the list.
        if (tabNum != appViewModel.getBottomTab()){
            appViewModel.setBottomTab(tabNum);
            appViewModel.setCheckButton(true);
        }else {
            appViewModel.setCheckButton(!appViewModel.isCheckButton());
        }
        if (appViewModel.isCheckButton()) {
            setBottomTabAlpha();
            binding.imageFinishClone.setVisibility(View.VISIBLE);
            binding.imageTable.setVisibility(View.VISIBLE);

            // The list is emptied and startBoolean set before categoryData is requested;
            // moodFoodWaterBethe fills the list from the reply and plays the slide-in.
            itemShopAdp.getData().clear();
            startBoolean = true;
            itemShopAdp.notifyDataSetChanged();
            appViewModel.categoryData();
        }else visitionBathe();
    }

    @Override
    public void RedDotTransformUI() {
        // Reloading the ad list refreshes the red-dot state that Cocos asked for.
        appViewModel.adList();
    }

    private void translateAnimation() {
        // The list starts one of its own widths to the right and slides into place in 500 ms. The
        // repeat count stays at 0, so it plays once.
        translateAniShow = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        translateAniShow.setRepeatMode(Animation.REVERSE);
        translateAniShow.setDuration(500);
    }

    //刷新心情、食物、水、清洁的百分比显示
    private void updateFoodUi() {
        // The kitty stores each stat as a fraction, which is shown as a truncated percent: 0.876
        // becomes 87, drawn in the ring and written as "87%".
        if (appViewModel.getKittyLiveData().getValue() != null) {
            binding.imageMoodState.setImageResource(appViewModel.getMoodResource2());
            int mood = (int) (appViewModel.getKittyLiveData().getValue().getCurrentMoodPercentage() * 100);
            int food = (int) (appViewModel.getKittyLiveData().getValue().getCurrentFoodPercentage() * 100);
            int water = (int) (appViewModel.getKittyLiveData().getValue().getCurrentWaterPercentage() * 100);
            int clean = (int) (appViewModel.getKittyLiveData().getValue().getCurrentCleanPercentage() * 100);
            binding.waveCircleViewMood.animateProgress(mood);
            binding.waveCircleViewFood.animateProgress(food);
            binding.waveCircleViewWater.animateProgress(water);
            binding.waveCircleViewBathe.animateProgress(clean);
            binding.fontTextMood.setText(mood + "%");
            binding.fontTextFood.setText(food + "%");
            binding.fontTextWater.setText(water + "%");
            binding.fontTextBathe.setText(clean + "%");
        }
    }

    /**
     * 食物和水
     */
    private void waterIsAd2(int isWaterOrFood) {
        //选择食物和水界面Ui直接调用Cocos食物和水的方法
        if (isWaterOrFood == 1){
            //存在喂食操作
            if (appViewModel.getSaveFood() != null) {
                // Paid path after coins were deducted: isWaterOrFood 1 adds the saved food's
                // hunger value, anything else the saved water's thirst value. Cocos is told with
                // "-1", and the list then closes.
                appViewModel.addFoodValue(appViewModel.getSaveFood().getHungry(), this);
                vWidget(0,appViewModel.getSaveFood().getHungry(),0,0);
            }
            CocosManager.INSTANCE.onReciveNativeFood(this, "-1", appViewModel);
        }else {
            if (appViewModel.getSaveWater() != null) {
                appViewModel.addWaterValue(appViewModel.getSaveWater().getThirsty(), this);
                vWidget(0,0,appViewModel.getSaveWater().getThirsty(),0);
            }
            CocosManager.INSTANCE.onReciveNativeWater(this, "-1", appViewModel);
        }

        updateFoodUi();
        visitionBathe();
    }

    @Override
    protected void initView() {
        // The slide-in is built before any list reply can arrive, and setCocosInterface runs
        // before Cocos can reach the static bridges.
        translateAnimation();
        setCocosInterface(this);
        // The view model and the language setup are created only the first time. onNewIntent may
        // already have created the view model, and then this step is skipped.
        if (appViewModel == null) {
            appViewModel = new ViewModelProvider.AndroidViewModelFactory(getApplication()).create(AppViewModel.class);
            LanguageUtil.Companion.setLanguageUtils(this, AppConfig.INSTANCE.getLanguage());
            appViewModel.languageAll();
            LanguageViewUtils.INSTANCE.appActiityLanguage(binding);

        }


        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);//获取系统震动服务
        appViewModel.userRetentionReport(this);
        // getInit replies into onCocosPermission, which builds the main screen only when a kitty
        // is stored. initEvent then registers all click handlers and creates a new pay helper, and
        // it does so on every initView.
        appViewModel.getInit(init -> onCocosPermission(init));
        initEvent();
    }

    public void isLogin() {
        // Runs on every onResume. With no stored kitty, a user with no login data goes to
        // LoginActivity, and a logged-in user whose adopt flag is set goes to AdoptActivity after
        // the registration time is recorded. A login without the flag opens nothing.
        String kitty = SpUtils.INSTANCE.getString("kitty", "");
        if (kitty.isEmpty()) {
            String login = SpUtils.INSTANCE.getString("login", "");
            if (login.isEmpty()) {
                safedkStartActivity(this, new Intent(this, LoginActivity.class));
            } else {
                LoginInforBean loginInForBean = GsonUtils.getInstance().getGson().fromJson(login, LoginInforBean.class);
                if (loginInForBean.getAdoptFlag()) {
                    SpUtils.INSTANCE.putLong("registerTime", System.currentTimeMillis());
                    safedkStartActivity(this, new Intent(this, AdoptActivity.class));
                }


            }
        }
    }

    @Override
    public void checkInOrNoUI() {
        // The share tip and the name label are refreshed whenever Cocos asks; the handbook then
        // opens only on the very first run.
        if (appViewModel.getConditionsBean().getValue() != null) {
            shareButtonTip();
        }
        if (appViewModel.getLoginforBean().getValue() != null
                && !appViewModel.getLoginforBean().getValue().getNewPersonTaskFlag()) {
            binding.imageShare.setVisibility(View.GONE);
            binding.imageShareText.setVisibility(View.GONE);
        }
        if (appViewModel.getKittyLiveData().getValue() != null) {
            binding.fontTextView2.setText(appViewModel.getKittyLiveData().getValue().getName());
        }
        // The parenting handbook is shown only once
        if (!SpUtils.INSTANCE.getBoolean("guide", false)) {
            SpUtils.INSTANCE.putBoolean("guide", true);
            DialogUtils.INSTANCE.parentingHandbookDialog(this, 1, appViewModel, () -> onCheckInOrNoUiDone());
            // First run only: the guide flag is saved before the handbook opens, so the handbook
            // never opens twice even if the dialog is cut short.
            appViewModel.onReciveNativeCleanNew();
        }
    }

    public void eatWater() {
        // A free water use is spent first. When none is left, an ad config with adFreeItemNum 1
        // lets non-subscribers watch a video; everyone else pays coins, and onWaterRewardPaid
        // takes 50 gold. A missing config counts as 0, so it pays coins.
        if (itemShopAdp.getRemainFreeCount() > 0) {
            waterIsAd(2, false);
        } else {
            if ((AppConfig.INSTANCE.getAdConfig() != null ? AppConfig.INSTANCE.getAdConfig().getAdFreeItemNum() : 0) == 1) {
                if (!appViewModel.isSubscribeTo() && !appViewModel.isNoAd()) {
                    runOnUiThread(() -> requestWaterAd());
                } else {
                    appViewModel.coinDeduction(map -> onWaterRewardPaid(map));
                }
            } else {
                appViewModel.coinDeduction(map -> onWaterRewardPaid(map));
            }
        }
    }

    public void eatFood() {
        // Food counterpart of eatWater: a free use first, then a video or coins under the same
        // rules, and onFoodRewardPaid takes 50 gold.
        if (itemShopAdp.getRemainFreeCount() > 0) {
            waterIsAd(1, false);
        } else {
            if ((AppConfig.INSTANCE.getAdConfig() != null ? AppConfig.INSTANCE.getAdConfig().getAdFreeItemNum() : 0) == 1) {
                if (!appViewModel.isSubscribeTo() && !appViewModel.isNoAd()) {
                    runOnUiThread(() -> requestFoodAd());
                } else {
                    appViewModel.coinDeduction(map -> onFoodRewardPaid(map));
                }
            } else {
                appViewModel.coinDeduction(map -> onFoodRewardPaid(map));
            }
        }

    }

    //点击猫的上层UI
    @Override
    public void clickCatBubbleUI() {
        runOnUiThread(() -> showCatBubbleToast());

    }

    @Override
    public void clickWindowUI(boolean model) {
        runOnUiThread(() -> applyWindowState(model));
    }

    @Override
    public void clickShovelShUI() {

        runOnUiThread(() -> shovelPoop());
    }

    @Override
    public void clickPacksackUI() {
        ThreadUtils.runOnUiThread(() -> openInventory());
    }

    @Override
    public void clickHandbookUI() {
        ThreadUtils.runOnUiThread(() -> openParentingHandbook());

    }

    @Override
    public void clickRouseCatUI() {
        runOnUiThread(() -> openRouseItem());
    }

    @Override
    public void clickRecallCatUI() {
        runOnUiThread(() -> openRecallItem());

    }

    @Override
    public void cloneDialog() {
        CocosManager.INSTANCE.showTravelTipsEffect(this);
    }

    @Override
    public void clickRuaCatUI() {
        runOnUiThread(() -> startPetting());


    }


    /**
     * 点击拍照功能
     */
    @Override
    public void clickPictureUI() {
        runOnUiThread(() -> showCatIdCard());
    }


    @Override
    public void clickFeedFoodActionUI() {
        // Food counterpart of loadWaterCategory. The difference is that with no free uses left the
        // food tab opens after a one-second delay on a background thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                appViewModel.categoryData(1, new MoodFoodWaterBetheInterface() {
                    @Override
                    public void moodFoodWaterBethe(@NonNull CategoryDataBean categoryData) {
                        if (categoryData.getFreeInstantItem() != null) {
                            isFoodeCommit = true;
                            appViewModel.setSaveFood(categoryData.getFreeInstantItem());
                            itemShopAdp.setRemainFreeCount(categoryData.getRemainFreeCount());
                            itemShopAdp.notifyItemChanged(0);
                            // A free use left means the food bowl is filled at once, with static
                            // flag, kitty state, prop id and movement report, and waterIsAd(1,
                            // false) then spends the free item.
                            if (itemShopAdp.getRemainFreeCount() > 0) {
                                foodState = "1";
                                appViewModel.getKittyLiveData().getValue().setFoodState("1");
                                appViewModel.setupbottom(1);
                                CatMovementsApi.INSTANCE.catMovementsApi1(appViewModel);
                                CocosManager.INSTANCE.isCanUseProp(AppActivity.this, 1,
                                        categoryData.getFreeInstantItem().getId());
                                waterIsAd(1, false);
                            } else {
                                new Thread() {
                                    @Override
                                    public void run() {
                                        super.run();
                                        try {
                                            sleep(1000);
                                            runOnUiThread(() -> {
                                                bottomTab(1, false);
                                            });
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }


                                }.start();
                            }
                        }
                    }
                });
            }
        });

    }

    @Override
    public void clickFeedWaterActionUI() {
        runOnUiThread(() -> loadWaterCategory());
    }


    @Override
    public void languageUi() {
        // Rewrites the receive label, the age text and the whole overlay in the new language, then
        // sends the device language to Cocos.
        binding.textLingqu.setText(getResources().getString(R.string.text_receive));
        binding.fontTextView3.setText(getResources().getString(R.string.user_age) + ":" + DateUtils.INSTANCE.getOldContrastNew(appViewModel.getKittyLiveData().getValue().getBirthDate()) + getResources().getString(R.string.text_day));
        appViewModel.language();
        LanguageViewUtils.INSTANCE.appActiityLanguage(binding);
        CocosManager.INSTANCE.pushDeviceLanuage(AppActivity.this);
    }

    @Override
    public void moodFoodWaterBethe(@NonNull CategoryDataBean categoryDatabean) {
        // Tabs 1 and 2 store the free count on the kitty and put the free item first. Tab 3 adds
        // the petting label, and tab 4 the bath and cleaning labels. Instant products and package
        // goods always follow, so row 0 is whatever the tab added first.
        switch (appViewModel.getBottomTab()) {
            case 1:
            case 2:
                if (appViewModel.getBottomTab() == 1) {
                    appViewModel.getKittyLiveData().getValue().setFoodCount(categoryDatabean.getRemainFreeCount());

                } else {
                    appViewModel.getKittyLiveData().getValue().setWaterCount(categoryDatabean.getRemainFreeCount());
                }
                appViewModel.saveKitty();
                if (categoryDatabean.getFreeInstantItem() != null) {
                    itemShopAdp.addData(categoryDatabean.getFreeInstantItem());
                }
                break;
            case 3:
                itemShopAdp.addData("揉猫");
                break;
            case 4:
                itemShopAdp.addData("洗澡");
                itemShopAdp.addData("铲屎");
                break;

        }
        itemShopAdp.setBottomTab(appViewModel.getBottomTab());
        itemShopAdp.setRemainFreeCount(categoryDatabean.getRemainFreeCount());
        itemShopAdp.notifyItemChanged(0);
        binding.recyclerTab.setVisibility(View.VISIBLE);
        binding.recyclerTab.clearAnimation();
        itemShopAdp.addData(categoryDatabean.getInstantProductList().getItems());
        itemShopAdp.addData(categoryDatabean.getPackageGoodsList());
        // startBoolean is false when visitionBathe ran while the request was pending; the list is
        // then hidden instead of sliding in over a closed panel.
        if (startBoolean) {
            binding.recyclerTab.startAnimation(translateAniShow);
        } else {
            binding.recyclerTab.setVisibility(View.GONE);
        }
    }


    @Override
    public void isNoticeNativeShowUI() {
        ThreadUtils.runOnUiThread(() -> showNoticeNativeUi());
    }

    @Override
    public void nativeBuriedPointUI(String eventKey, String eventType) {
        UMEventObject.INSTANCE.cocosAdEvent(this, eventKey, eventType);
    }

    @Override
    public void countDownTimerLimit(int leftTime) {
        // A restart cancels the running timer, so only one limited-gift countdown ever updates the
        // label.
        if (countDownTimerLimit != null) {
            countDownTimerLimit.cancel();
        }
        countDownTimerLimit = new CountDownTimer(leftTime * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (millisUntilFinished > 0) {
                    // Under a minute left, both pulses restart at 400 ms on every tick, twice as
                    // fast as the 800 ms set in initUi.
                    if (millisUntilFinished < 60 * 1000) {
                        animatorSet.cancel();
                        animatorSet.setDuration(400);
                        animatorSet.start();
                        animatorSet2.cancel();
                        animatorSet2.setDuration(400);
                        animatorSet2.start();
                    }
                    // getTime drops the seconds once an hour or more remains: 3725 seconds shows
                    // "01:02", and 75 seconds shows "01:15".
                    binding.imageLimitGiftText.setText(getTime((int) millisUntilFinished / 1000));
                }
            }

            @Override
            public void onFinish() {
                // At zero the limited offer is switched off in storage and updateLimitStatus hides
                // it.
                SpUtils.INSTANCE.putBoolean("isShowLimit", false);
                updateLimitStatus();
            }
        };
        countDownTimerLimit.start();
    }

    @Override
    public void entryFloorFunsUp(int numFloor) {
        // Floor 2 sets the kitty's floor to 3, reports the movement and loads scene 3; floor 1
        // returns to floor 0 and scene 0. Other values do nothing.
        if (numFloor == 2) {
            appViewModel.getKittyLiveData().getValue().setSecondFloor(3);
            CatMovementsApi.INSTANCE.catMovementsApi29(appViewModel);
            CocosManager.INSTANCE.loadScene(this, 3, appViewModel);
        } else if (numFloor == 1) {
            appViewModel.getKittyLiveData().getValue().setSecondFloor(0);
            CocosManager.INSTANCE.loadScene(this, 0, appViewModel);
        }
    }

    @Override
    public void foodAndWaterCat(Kitty kittyValue) {
        // The kitty passed in is the one serialized and sent, while saveKitty persists the view
        // model's kitty; the rings are redrawn last.
        appViewModel.saveKitty();
        String catDetails = GsonUtils.getInstance().getGson().toJson(kittyValue);
        CocosManager.INSTANCE.catInfoByNative(this, catDetails);
        updateFoodUi();
    }

    @Override
    public void comebackGainDialog(@Nullable ArrayList<ConsumablesPool> list,@NonNull String returnDay) {
        // returnDay is not used; only the reward list reaches the dialog.
        runOnUiThread(() -> {
            showComebackRewards(list);
        });

    }

    @Override
    public void getSigninDialog(@Nullable DailyAttendanceBean dailyAttendanceBean, @Nullable ArrayList<DailyListBean> taskList, @NonNull String signErrTost) {
        // A non-empty error text is shown as a toast and stops the flow before the bean is read.
        if (!TextUtils.isEmpty(signErrTost)) {
            showToastUI(signErrTost);
            return;
        }
        if (null == dailyAttendanceBean) {
            return;
        }
        cocosBckground = false;
        // The due flag from isSingIn is stored on the conditions holder, which must be loaded. The
        // dialog here always opens, whether or not sign-in is due.
        boolean checkInOrNot = isSingIn(dailyAttendanceBean, taskList);
        appViewModel.getConditionsBean().getValue().setCheckInOrNot(checkInOrNot);
        appViewModel.setDialogSignIn(dailyAttendanceBean);
        appViewModel.setTaskListDialog(taskList);
        DialogUtils.INSTANCE.continuousCheckIn4Dialog(this, appViewModel, () -> onSigninDialogDone());
        appViewModel.singIntSave();
    }

    @Override
    public void getSigninDialog2(@org.jetbrains.annotations.Nullable DailyAttendanceBean dailyAttendanceBean, @org.jetbrains.annotations.Nullable ArrayList<DailyListBean> taskList, @NotNull Function0<Unit> function) {

        // A missing bean or a sign-in that is not due continues through the callback without a
        // dialog. The dialog also needs the guide to be finished, so it never shows during the
        // first-run guide.
        if (null == dailyAttendanceBean) {
            function.invoke();
            return;
        }
        cocosBckground = false;
        boolean checkInOrNot = isSingIn(dailyAttendanceBean, taskList);
        appViewModel.getConditionsBean().getValue().setCheckInOrNot(checkInOrNot);
        appViewModel.setDialogSignIn(dailyAttendanceBean);
        appViewModel.setTaskListDialog(taskList);

        boolean guideShown = SpUtils.INSTANCE.getBoolean("guide", false);
        if (checkInOrNot && guideShown) {
            // The due flag is cleared before the dialog opens, and the dialog receives the
            // continuation, so the callback runs after it closes instead of at once.
            appViewModel.getConditionsBean().getValue().setCheckInOrNot(false);
            DialogUtils.INSTANCE.continuousCheckIn4Dialog(this, appViewModel, function);
        } else {
            function.invoke();
        }

        appViewModel.singIntSave();
    }

    @Override
    public void currentCocosScreenCaptureWithActionNameUI(@NonNull String stateName,@NonNull String stateKey) {
        runOnUiThread(() -> {
            // The state name becomes widgetBgNum and the key becomes actionName, and both are
            // saved and broadcast to the widget.
            broadcastWidgetUpdate(stateName, stateKey);
        });

    }

    @Override
    public void cocosToast(@NonNull String tostContent) {
        showToastUI(tostContent);
    }

    @Override
    public int getCatIDUi() {
        Kitty kitty = (Kitty) appViewModel.getKittyLiveData().getValue();
        if (kitty != null) {
            Log.i("zdl", "=============getCatIDUi==========" + kitty.getId());
        } else {
            Log.i("zdl", "=============getCatIDUi==========" + -1);
        }
        return kitty == null ? -1 : kitty.getId();
    }

    @Override
    public int isRuaAndBathEndUi(int type) {
        // Returns 1 when that operation has been done before and 0 the first time, then marks it
        // as done. For example, two type-1 calls return 0 and then 1. Types other than 1 and 2
        // return 0 and mark nothing.
        int flag = 0;
        if (type == 1) {
            flag = SpUtils.INSTANCE.getBoolean("hsaOperateRua", false) ? 1 : 0;
            SpUtils.INSTANCE.putBoolean("hsaOperateRua", true);
        }
        if (type == 2) {
            flag = SpUtils.INSTANCE.getBoolean("hsaOperateBath", false) ? 1 : 0;
            SpUtils.INSTANCE.putBoolean("hsaOperateBath", true);
        }

        return flag;
    }

    /**
     * 底部道具点击
     */


    public void daoju() {

        // Acts only when upBottom is 3, which the count and coin child clicks set. An item with no
        // owned copies is bought and used, and the price is taken from the gold on success; an
        // owned item is consumed directly.
        if (appViewModel.getUpBottom() == 3) {
            List<Item> itemsDao = itemShopAdp.getData();
            Item item = itemsDao.get(tagPosition);
            appViewModel.setCurrentPrice(itemsDao.get(tagPosition).getCurrentPrice());
            articleId = itemsDao.get(tagPosition).getId();
            if (item.getOwnerNumber() == 0) {
                appViewModel.buyAndUse(articleId, result -> onDaojuPurchased(item, result), AppActivity::onDaojuFailed);
            } else {
                appViewModel.consumeItem2(item.getGoods(), result -> onDaojuUsed(item, result), AppActivity::onDaojuFailed);
            }
        }


    }

    @Override
    public void initCocos() {
        // Cocos readiness work touches views and the kitty, so it runs on the UI thread.
        runOnUiThread(() -> onCocosReady());

    }

    public void changeCat() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    // Waits four seconds, then tells Cocos the guide is done, starts newGuide7 and
                    // removes the blocking top view.
                    sleep(4000);
                    runOnUiThread(() -> {
                        Kitty kittyValue = (Kitty) appViewModel.getKittyLiveData().getValue();
                        SpUtils.INSTANCE.getString("ab_test_config", "");
                        CocosManager.INSTANCE.completedNativeGuide(AppActivity.this, true);
                        newGuide7();
                        binding.viewTop.setVisibility(View.GONE);
                    });

                } catch (InterruptedException e) {
                    e.printStackTrace();
                    binding.viewTop.setVisibility(View.GONE);
                }
            }
        }.start();
    }

    public String getTime(int time) {
        String timeText = "";
        // With an hour or more left it shows zero-padded hours and minutes, otherwise zero-padded
        // minutes and seconds: 59 seconds shows "00:59".
        if (time / (3600) > 0) {
            timeText += ((time / (3600) > 9) ? "" : "0") + time / (3600) + ":";
            timeText += ((time % 3600 / 60) > 9 ? "" : "0") + time % 3600 / 60;
        } else {
            timeText += ((time % 3600 / 60) > 9 ? "" : "0") + time % 3600 / 60 + ":";
            timeText += ((time % 60) > 9 ? "" : "0") + time % 60;
        }
        return timeText;
    }


    public String getTimeS(int time) {
        String timeText = "";
        // Same split as getTime without padding: 61 seconds shows "1:1", and 3725 seconds shows
        // "1:2".
        if (time / (3600) > 0) {
            timeText += time / (3600) + ":";
            timeText += +time % 3600 / 60;
        } else {
            timeText += time % 3600 / 60 + ":";
            timeText +=  time % 60;
        }
        return timeText;
    }

    public int dip2px(float dpValue) {
        //获取当前手机的像素密度
        final float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel: 20 dp at density 3.0 gives
        // 60.5, which becomes 60.
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The dispatcher hears the change before super. changeOrientation has an empty body, so
        // only those two steps have an effect.
        ActivityEventDispatcher.getInstance().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
        changeOrientation(newConfig.orientation);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityEventDispatcher.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 返回键不关闭页面，而是回到桌面
     */
    @Override
    public void onBackPressed() {
        // The activity is not finished: the home screen is brought up instead, and
        // SuspensionService is flagged that the app is in the background.
        ActivityEventDispatcher.getInstance().onBackPressed();
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.HOME");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        safedkStartActivity(this, intent);
        SuspensionService.isAppInBackground = true;
    }

    /**
     * js回调安卓，打开猫的换装拍照页
     */
    @Override
    public void noticeNativeCatCostumeChangeAndClothsUI() {
        startCatCapture();
    }

    /**
     * js回调安卓，猫替换后重新获取猫信息
     */
    @Override
    public void noticeNativeCatReplacementUI() {
        // number only counts the notices for the log; each notice reloads the cat info.
        number++;
        Log.d("AppActivity", "==============number============" + number);
        appViewModel.catinfo2(success -> onCatReplacementCaptured(success));
    }

    /**
     * js回调安卓，任务完成后上报对应的猫动作
     */
    @Override
    public void noticeNativeMissionCompleteUI(int type) {
        // Type 3 reports a movement for the floor in addition, one for floor 0 and another for any
        // other floor; types above 4 report nothing.
        if (type == 1) {
            CatMovementsApi.INSTANCE.catMovementsApi8(appViewModel);
        } else if (type == 2) {
            CatMovementsApi.INSTANCE.catMovementsApi33(appViewModel);
        } else if (type == 3) {
            CatMovementsApi api = CatMovementsApi.INSTANCE;
            api.catMovementsApi15(appViewModel);
            if (appViewModel.getKittyLiveData().getValue().getSecondFloor() == 0) {
                api.catMovementsApi35(appViewModel);
            } else {
                api.catMovementsApi36(appViewModel);
            }
        } else if (type == 4) {
            CatMovementsApi.INSTANCE.catMovementsApi16(appViewModel);
        }
    }

    /**
     * js回调安卓，打开隐私政策弹窗
     */
    @Override
    public void noticeNativeOpenPrivacyPopupUi() {
        runOnUiThread(() -> openPrivacyPopupAgreement());
    }

    /**
     * js回调安卓，打开用户协议
     */
    @Override
    public void noticeNativeOpenAgreementUi() {
        runOnUiThread(() -> openAgreementPage());
    }

    /**
     * js回调安卓，打开网页
     */
    @Override
    public void noticeNativeOpenWebUrlUi(String url) {
        runOnUiThread(() -> openWebUrlAgreement(url));
    }

    /**
     * 新手礼包返回后
     */
    @Override
    public void newcomerGiftPackageData(@Nullable ArrayList<ConsumablesPool> list, @NotNull String first_time, @NotNull Function0<Unit> unitFunction0) {
        // A null list continues through the callback at once; otherwise the gift dialog receives
        // the callback and calls it when it is done.
        if (list == null) {
            if (SpUtils.INSTANCE.getBoolean("guide", false)) {
                TextUtils.isEmpty(first_time);
            }
            unitFunction0.invoke();
        } else {
            cocosBckground = false;
            DialogUtils.INSTANCE.newcomerGiftPackageDialog(this, list, appViewModel, unitFunction0);
        }
    }

    /**
     * 装修信息回调
     */
    @Override
    public void noticeFitmentInfoUI(String ls) {
        runOnUiThread(() -> applyFitmentInfo(ls));
    }

    /**
     * 猫动作界面就绪后，恢复食盆水盆状态、小组件动作，并执行从小组件带来的操作
     */
    @Override
    public void onCatMovementsUi() {
        // After 800 ms on a background thread, Cocos is told which bowls the kitty has marked
        // full, so the scene restores bowl contents after a resume or a load.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Thread.sleep(800L);
                    if (appViewModel.getKittyLiveData().getValue() != null) {
                        if (appViewModel.getKittyLiveData().getValue().getWaterState() != null
                                && appViewModel.getKittyLiveData().getValue().getWaterState().equals("1")) {
                            CocosManager.INSTANCE.onReceiveNativeWaterBowlStatus(AppActivity.this);
                        }
                        if (appViewModel.getKittyLiveData().getValue().getFoodState() != null
                                && appViewModel.getKittyLiveData().getValue().getFoodState().equals("1")) {
                            CocosManager.INSTANCE.onReceiveNativeFoodBowlStatus(AppActivity.this);
                        }
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
        SpUtils utils = SpUtils.INSTANCE;
        widgetBgNum = utils.getString("widgetBgNum", "1");
        actionName = utils.getString("actionName", "zou_lu_dai_ji");
        // Replays the widget's cat action only after Cocos is ready and only once cocosBckground
        // is set, which happens on create, new intent, pause and state save. widgetBgNum must be
        // numeric text for Integer.valueOf.
        if (isInitBool && cocosBckground && widgetBgNum.length() > 0) {
            int intValue = Integer.valueOf(widgetBgNum);
            if (intValue == 7) {
                actionName = "MPJ_Sleep";
            }
            CocosManager.INSTANCE.catActionChangByModule(this, intValue, actionName);
            // After another 800 ms, catFindByNative runs on the worker thread.
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    try {
                        Thread.sleep(800L);
                        CocosManager.INSTANCE.catFindByNative(AppActivity.this);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        }
        // pendingWidgetAction holds an operation carried over from the widget; it is ignored while
        // homeBoolean() is true and stays set for a later call.
        if (!TextUtils.isEmpty(pendingWidgetAction)) {
            if (appViewModel.homeBoolean()) {
                return;
            }
            // Feed and drink open their tab after 500 ms. The other two actions wait 4000 ms,
            // presumably so the scene is fully ready before loading a new scene. Each branch
            // clears pendingWidgetAction only on success; on an early return the value is kept.
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    try {
                        // Two of the four escaped labels open the food tab and the water tab; the
                        // other two start the petting or bathing scene with the same checks and
                        // views as the bottom list.
                        if (pendingWidgetAction.equals("\u5582\u98df")) {
                            Thread.sleep(500L);
                            runOnUiThread(() -> {
                                bottomTab(1, false);
                                pendingWidgetAction = "";
                            });
                        } else if (pendingWidgetAction.equals("\u559d\u6c34")) {
                            Thread.sleep(500L);
                            runOnUiThread(() -> {
                                bottomTab(2, false);
                                pendingWidgetAction = "";
                            });
                        } else if (pendingWidgetAction.equals("\u63c9\u732b")) {
                            Thread.sleep(4000L);
                            runOnUiThread(() -> {
                                if (appViewModel.sleepBoolean()) {
                                    ToastUtils.showShort(getResources().getString(R.string.toast_cat_sleep));
                                    return;
                                }
                                if (appViewModel.homeBoolean()) {
                                    ToastUtils.showShort(getResources().getString(R.string.the_cat_is_out));
                                    return;
                                }
                                if (itemShopAdp.getRuaLong() > 0) {
                                    ToastUtils.showShort(getResources().getString(R.string.toast_cooling));
                                    return;
                                }
                                isBottomTab = true;
                                itemShopAdp.setRuaLong2();
                                itemShopAdp.notifyItemChanged(0);
                                appViewModel.setCatSceneState(0);
                                UMEventObject.INSTANCE.lumao(AppActivity.this);
                                binding.groupBatheLayout.setVisibility(View.INVISIBLE);
                                binding.limitGroup.setVisibility(View.INVISIBLE);
                                isShowTab = false;
                                binding.imageRightTopTag.setVisibility(View.INVISIBLE);
                                binding.imageShareTip.setVisibility(View.INVISIBLE);
                                binding.imageShare.setVisibility(View.GONE);
                                binding.imageShareText.setVisibility(View.GONE);
                                binding.imageShareText.setVisibility(View.GONE);
                                visitionBathe();
                                CocosManager.INSTANCE.loadScene(AppActivity.this, 2, appViewModel);
                                widgetCenter(true);
                                binding.imageMoodTab.setImageAlpha(255);
                                binding.imageFood.setImageAlpha(51);
                                binding.imageWater.setImageAlpha(51);
                                binding.imageBathe.setImageAlpha(51);
                                binding.waveCircleViewMood.setViewAlpha(false);
                                binding.waveCircleViewFood.setViewAlpha(true);
                                binding.waveCircleViewWater.setViewAlpha(true);
                                binding.waveCircleViewBathe.setViewAlpha(true);
                                pendingWidgetAction = "";
                            });
                        } else if (pendingWidgetAction.equals("\u6d17\u6fa1")) {
                            Thread.sleep(4000L);
                            runOnUiThread(() -> {
                                if (appViewModel.sleepBoolean()) {
                                    ToastUtils.showShort(getResources().getString(R.string.toast_cat_sleep));
                                    return;
                                }
                                if (appViewModel.homeBoolean()) {
                                    ToastUtils.showShort(getResources().getString(R.string.the_cat_is_out));
                                    return;
                                }
                                if (itemShopAdp.getBetheLong() > 0) {
                                    ToastUtils.showShort(getResources().getString(R.string.toast_cooling));
                                    return;
                                }
                                isBottomTab = true;
                                itemShopAdp.setBetheLong2();
                                itemShopAdp.notifyItemChanged(0);
                                UMEventObject.INSTANCE.xizao(AppActivity.this);
                                appViewModel.setCatSceneState(1);
                                binding.groupBatheLayout.setVisibility(View.INVISIBLE);
                                binding.limitGroup.setVisibility(View.INVISIBLE);
                                isShowTab = false;
                                binding.imageRightTopTag.setVisibility(View.INVISIBLE);
                                binding.imageShareTip.setVisibility(View.INVISIBLE);
                                binding.imageShare.setVisibility(View.GONE);
                                binding.imageShareText.setVisibility(View.GONE);
                                binding.imageShareText.setVisibility(View.GONE);
                                visitionBathe();
                                CocosManager.INSTANCE.loadScene(AppActivity.this, 1, appViewModel);
                                widgetCenter(true);
                                binding.imageMoodTab.setImageAlpha(51);
                                binding.imageFood.setImageAlpha(51);
                                binding.imageWater.setImageAlpha(51);
                                binding.imageBathe.setImageAlpha(255);
                                binding.waveCircleViewMood.setViewAlpha(true);
                                binding.waveCircleViewFood.setViewAlpha(true);
                                binding.waveCircleViewWater.setViewAlpha(true);
                                binding.waveCircleViewBathe.setViewAlpha(false);
                                pendingWidgetAction = "";
                            });
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        }
    }


    /**
     * 新手引导第一步：指向猫粮按钮；已完成引导时直接加载用户数据
     */
    public void newGuide() {
        // Cleared first, so showNoticeNativeUi runs the guide at most once per activity instance.
        isNewGuide = false;
        if (!SpUtils.INSTANCE.getBoolean("guide", false)) {
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    try {
                        Thread.sleep(1000L);
                        runOnUiThread(() -> {
                            // viewTop is shown with a click listener that does nothing, so it
                            // swallows taps on the screen behind the guide.
                            binding.viewTop.setVisibility(View.VISIBLE);
                            binding.viewTop.setOnClickListener(view -> {
                                //什吗也不干
                            });
                            // Step 1 points at the food ring. Tapping the mask opens the food tab
                            // with isDebug true, so sleep and travel cannot block the guide, and
                            // then starts step 2. If the dialog cannot be shown, the guide is
                            // marked done.
                            try {
                                GuideAnimatorDialog.build(R.mipmap.icon_new_gravity)
                                        .setAlignBaseViewGravity(binding.waveCircleViewFood, Gravity.TOP | Gravity.CENTER_HORIZONTAL)
                                        .setAlign(CustomDialog.ALIGN.BOTTOM)
                                        .setBaseViewMarginBottom(dip2px(20))
                                        .setOnBackgroundMaskClickListener((dialog, v) -> {
                                            bottomTab(1, true);
                                            newGuide2();
                                            return false;
                                        })
                                        .show();
                            } catch (Exception e) {
                                SpUtils.INSTANCE.putBoolean("guide", true);
                            }
                        });
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        binding.viewTop.setVisibility(View.GONE);
                    }
                }
            }.start();
        } else {
            // After the guide, the user list loads first and the custom order opens when it
            // arrives.
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    ThreadUtils.runOnUiThread(() -> {
                        appViewModel.userList(() -> {
                            appViewModel.customOrder4(AppActivity.this);
                            return null;
                        });
                    });

                }
            }.start();
        }
    }


    /**
     * 弹出第二步引导弹窗，点击后投喂猫粮
     */
    public void newGuide2() {
      
        // Steps 2 to 6 each wait a fixed delay on a worker thread so the previous step's animation
        // can finish: 500 ms here, then 4000, 1000, 4000 and 1000 ms.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Thread.sleep(500L);
                    runOnUiThread(() -> {
                        GuideAnimatorDialog.build(R.mipmap.icon_new_gravity)
                                .setAlignBaseViewGravity(binding.includeLast.iamgeGray, Gravity.TOP | Gravity.CENTER_HORIZONTAL)
                                .setAlign(CustomDialog.ALIGN.BOTTOM)
                                .setBaseViewMarginBottom(dip2px(20))
                                .setOnBackgroundMaskClickListener((dialog, v) -> {
                                    // Feeds through Cocos with "-1", closes the list and starts
                                    // step 3.
                                    CocosManager.INSTANCE.onReciveNativeFood(AppActivity.this, "-1", appViewModel);
                                    visitionBathe();
                                    newGuide3();
                                    return false;
                                })
                                .show();
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    binding.viewTop.setVisibility(View.GONE);
                }
            }
        }.start();
    }

    /**
     * 弹出第三步引导弹窗，指向喝水按钮
     */
    public void newGuide3() {
      
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    // Step 3 points at the water icon. Tapping opens the water tab with isDebug
                    // true and starts step 4.
                    Thread.sleep(4000L);
                    runOnUiThread(() -> {
                        GuideAnimatorDialog.build(R.mipmap.icon_new_gravity)
                                .setAlignBaseViewGravity(binding.imageWater, Gravity.TOP | Gravity.CENTER_HORIZONTAL)
                                .setAlign(CustomDialog.ALIGN.BOTTOM)
                                .setBaseViewMarginBottom(dip2px(20))
                                .setOnBackgroundMaskClickListener((dialog, v) -> {
                                    bottomTab(2, true);
                                    newGuide4();
                                    return false;
                                })
                                .show();
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    binding.viewTop.setVisibility(View.GONE);
                }
            }
        }.start();
    }

    /**
     * 弹出第四步弹窗，并点击喝水
     */
    public void newGuide4() {
      
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Thread.sleep(1000L);
                    runOnUiThread(() -> {
                        GuideAnimatorDialog.build(R.mipmap.icon_new_gravity)
                                .setAlignBaseViewGravity(binding.includeLast.iamgeGray, Gravity.TOP | Gravity.CENTER_HORIZONTAL)
                                .setAlign(CustomDialog.ALIGN.BOTTOM)
                                .setBaseViewMarginBottom(dip2px(20))
                                .setOnBackgroundMaskClickListener((dialog, v) -> {
                                    // Gives water through Cocos, closes the list and starts step
                                    // 5.
                                    CocosManager.INSTANCE.onReciveNativeWater(AppActivity.this, "-1", appViewModel);
                                    visitionBathe();
                                    newGuide5();
                                    return false;
                                })
                                .show();
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    binding.viewTop.setVisibility(View.GONE);
                }
            }
        }.start();
    }

    /**
     * 弹出第五步引导弹窗，指向洗澡按钮
     */
    public void newGuide5() {
       
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Thread.sleep(4000);
                    runOnUiThread(() -> {
                        GuideAnimatorDialog.build(R.mipmap.icon_new_gravity)
                                .setAlignBaseViewGravity(binding.imageBathe, Gravity.TOP | Gravity.CENTER_HORIZONTAL)
                                .setAlign(CustomDialog.ALIGN.BOTTOM)
                                .setBaseViewMarginBottom(dip2px(20))
                                .setOnBackgroundMaskClickListener((dialog, v) -> {
                                    // Step 5 opens the bath tab with isDebug true, and step 6 then
                                    // points at the cleaning row.
                                    bottomTab(4, true);
                                    newGuide6();
                                    return false;
                                })
                                .show();
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    binding.viewTop.setVisibility(View.GONE);
                }
            }
        }.start();
    }

    /**
     * 弹出第六步引导弹窗，点击后铲屎
     */
    public void newGuide6() {

        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Thread.sleep(1000);
                    runOnUiThread(() -> {
                        GuideAnimatorDialog.build(R.mipmap.icon_new_gravity)
                                .setAlignBaseViewGravity(binding.includeTwo.iamgeGray, Gravity.TOP | Gravity.CENTER_HORIZONTAL)
                                .setAlign(CustomDialog.ALIGN.BOTTOM)
                                .setBaseViewMarginBottom(dip2px(20))
                                .setOnBackgroundMaskClickListener((dialog, v) -> {
                                    //点击铲屎
                                    UMEventObject.INSTANCE.yindao(AppActivity.this);
                                    // Cleans through Cocos and clears the poops in the kitty
                                    // directly, because shovelPoop skips local cleanup before the
                                    // guide flag is set; changeCat then ends the guide.
                                    CocosManager.INSTANCE.onReciveNativeClean(AppActivity.this, appViewModel);
                                    Kitty kittyLiveData = appViewModel.getKittyLiveData().getValue();
                                    kittyLiveData.setCurrentPoopsNumber(0);
                                    visitionBathe();
                                    changeCat();
                                    return false;
                                })
                                .show();
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    binding.viewTop.setVisibility(View.GONE);
                }
            }
        }.start();
    }

    /**
     * Final guide step: the kitty is pushed to Cocos first, and the custom order opens only after
     * order1 replies.
     */
    public void newGuide7() {
        catInfoByNative();
        // openCustomOrderNewGuide runs only once order1 invokes its callback; catInfoByNative is
        // requested before it.
        appViewModel.order1(this, () -> openCustomOrderNewGuide());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Counts granted notification, accessibility and usage-stats permissions. With two or
        // more, for example notifications and accessibility, the screen may rotate; otherwise it
        // is locked to portrait. Devices on API 26 keep the manifest setting.
        int count = 0;
        if (PermissionUtils.isNotificationEnabled()) count++;
        if (PermissionUtils.hasAccessibilityPermission(this)) count++;
        if (PermissionUtils.hasUsageStatsPermission(this)) count++;
        // API 26 上不设置屏幕方向
        if (Build.VERSION.SDK_INT != 26) {
            if (count >= 2) {
                // 至少两项权限已开启, 允许旋转, 根据屏幕方向来决定横竖屏
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            } else {
                // 否则固定竖屏
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
        // The Cocos host gets the current configuration before any view is bound.
        CocosHostManager.getInstance()
                .applyConfiguration(getResources().getConfiguration());
        changeOrientation(getResources().getConfiguration().orientation);


        // The widget action and the launch source come from this intent's extras; onNewIntent
        // reads them again for later launches.
        pendingWidgetAction = getIntent().getStringExtra("value");
        cocosBckground = true;

        isCompleted = true;
        // Reset so that catInfoByNative waits for onCocosReady again after a fresh create.
        isInitBool = false;
        pendingWidgetAction = getIntent().getStringExtra("value");
        isFromComponent = getIntent().getBooleanExtra("isFromComponent", false);
        AppManager.getInstance().addActivity(this);

        // Attaches the Cocos host to this activity, then has the application run its
        // initialization.
        CocosHostManager.getInstance().attach(this);
        RensaRoApplication app = (RensaRoApplication) getApplication();
        app.getInitApplication();

    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // Requests an RGB565 surface with no alpha, a 16-bit depth buffer and an 8-bit stencil
        // buffer before the host binds the view.
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        CocosHostManager.getInstance().bindView(glSurfaceView, this);
        return glSurfaceView;
    }






    @Override
    protected void onDestroy() {
        // Reports a movement, unregisters from EventBus and shuts down the Cocos host before
        // super; the timers are cancelled afterward so no tick touches the finished activity.
        CatMovementsApi.INSTANCE.catMovementsApi17(2, appViewModel);
        EventBus.getDefault().unregister(this);
        AppManager.getInstance().finishTopActivity();
        CocosHostManager.getInstance().onDestroyed();
        super.onDestroy();

        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (countDownTimerLimit != null) {
            countDownTimerLimit.cancel();
            countDownTimerLimit = null;
        }


    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // lowList is refilled on every new intent, so low-tier reporting works only after at least
        // one onNewIntent.
        lowList.clear();
        lowList.add("new_user_gift");
        lowList.add("daily_gift");
        lowList.add("zmm_iap_01");
        lowList.add("zmm_iap_02");
        lowList.add("zmm_iap_06");
        lowList.add("zmm_iap_12");
        setCocosInterface(this);
        // setIntent makes later getIntent calls, such as in initUi and onCocosReady, see the new
        // extras.
        setIntent(intent);

        pendingWidgetAction = getIntent().getStringExtra("value");
        isFromComponent = getIntent().getBooleanExtra("isFromComponent", false);
        Uri data = getIntent().getData();

        if (appViewModel == null) {
            appViewModel = (new ViewModelProvider.AndroidViewModelFactory(getApplication())).create(AppViewModel.class);

        }
        cocosBckground = true;

        CocosHostManager.getInstance().onNewIntent(intent);
        if (appViewModel != null) {
            // Sets the queue tag, then runs initView again, which re-registers click handlers and
            // replaces the pay helper.
            appViewModel.setQueueTag(true);
        }
        initView();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Marks the Cocos side as backgrounded and lets the next travel award open its popup.
        cocosBckground = true;
        isShowYouli = true;
        CocosHostManager.getInstance().onPause();
        CocosManager.INSTANCE.didEnterBackground(this);


    }

    @Override
    protected void onRestart() {
        super.onRestart();
        CocosHostManager.getInstance().onRestart();

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        CocosHostManager.getInstance().onRestoreState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);

    }


    @Override
    protected void onResume() {
        super.onResume();

        // On each resume: check login, reapply the language, unlock recharge, wake Cocos, replay
        // bowl and widget state, then refresh travel, gold, share rewards and subscription badges.
        isLogin();
        LanguageUtil.Companion.setLanguageUtils(this,
                AppConfig.INSTANCE.getLanguage());
        CocosManager.INSTANCE.rechargeCanClick(this);
        CocosManager.INSTANCE.willEnterForeground(this);
        CocosHostManager.getInstance().onResume();



        if (cocosInterface != null) {
            cocosInterface.onCatMovementsUi();
        }
        SuspensionService.sessionActive = false;

        // Travel info is requested only after the first travelInterface reply has cleared
        // isOnCreate.
        if (!isOnCreate) {
            travelRadPoint();
        }
        CocosManager.INSTANCE.refreshGoldCount(this);
        // A pending share reward is paid once and the flag cleared, so it is not paid twice.
        if (RensaRoApplication.Companion.isShare()) {
            RensaRoApplication.Companion.setShare(false);
            appViewModel.shareCoin(this);
        }
        appViewModel.autoRenewStatus(map -> refreshShopAdapterRenew(map));
        // A splash ad requested while the app was away is shown once on return.
        if (SpUtils.INSTANCE.getBoolean("isShowAd", false)) {
            showAd();
            SpUtils.INSTANCE.putBoolean("isShowAd", false);
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {

        // Saves the Cocos state and sets the same flags as onNewIntent, so the next
        // onCatMovementsUi can replay widget actions.
        CocosHostManager.getInstance().onSaveState(outState);
        cocosBckground = true;
        if (appViewModel != null) {
            appViewModel.setQueueTag(true);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        // The Cocos host starts before super.onStart, while onStop stops it after super.
        CocosHostManager.getInstance().onStart();
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        CocosHostManager.getInstance().onStop();
    }

    @Override
    public void openInventoryDialog(@NonNull ArrayList<ConsumablesPool> dataList, @NonNull String jsonObject) {
        // A non-empty message means the request failed and is shown as a toast instead of the
        // dialog.
        if (!TextUtils.isEmpty(jsonObject)) {
            showToastUI(jsonObject);
        }  else {
            isContent=true;
            isContent2=true;
            visitionBathe();
            // Tag 2 needs an item with id 12 in the list and tag 3 an item with id 13; if it is
            // missing, the no-props toast is shown and no dialog opens.
            if (appViewModel.getPackageTag() == 2) {
                for (int i = 0; i < dataList.size(); i++) {
                    if (dataList.get(i).getId() == 12) {
                        isContent = false;

                    }
                }
                if (isContent) {
                    showToastUI(getResources().getString(R.string.toast_no_props));
                    return;
                }
            }
            if (appViewModel.getPackageTag() == 3) {
                for (int i = 0; i < dataList.size(); i++) {
                    if (dataList.get(i).getId() == 13) {
                        isContent2 = false;

                    }
                }
                if (isContent2) {
                    showToastUI(getResources().getString(R.string.toast_no_props));
                    return;
                }
            }
            DialogUtils.INSTANCE.inventoryDialog(this, dataList, appViewModel);
        }

    }

    @Override
    public void playCallback(@NonNull String productId, String result, int type) {
        // A missing product fails at once. result must be numeric text, because it is parsed as
        // the order type, and type becomes the gift box that buyProduct closes.
        ProductDetails productDetails = productHashMap.get(productId);
        if (productDetails != null) {
            WaitDialog.show("wating...");

            appViewModel.googleOrderCreate(this, Integer.valueOf(result), 6,
                    orderId -> buyProduct(productDetails, productId, type, orderId),
                    () -> playCallbackDone());

        } else {
            UMEventObject.INSTANCE.payFail(this, "qurey fail");
            ToastUtils.showShort(AppConfig.INSTANCE.getLanguageValueStr("失败"));
            CocosManager.INSTANCE.rechargeCanClick(AppActivity.this);
        }
    }




    public void readTraveTip(boolean imageTraveTip) {
        if (imageTraveTip) {
            binding.imageTipTravel.setVisibility(View.VISIBLE);
        } else {
            binding.imageTipTravel.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void ruaCatStageUI(String str) {
        this.runOnUiThread(() -> showCatStage(str));
    }

    @Override
    public void screenshotCallback(@NonNull String imageName, @NonNull String  imageFile) {
        Log.d("zdl", "=============path============" + imageFile);

        // imageName is a JSON array of capture names, and imageFile is joined to each name
        // directly, so it must end with a path separator.
        JsonList parse = JsonList.parse(imageName);
        List<String> specialList = new ArrayList<>();
        for (int i = 0; i < parse.size(); i++) {
            Log.d("zdl", "============猫咪图片名字==========" + parse.getString(i));
            File file = new File(imageFile + parse.getString(i) + ".png");
            if (file.exists() && file.isFile()) {
                try {
                    FileInputStream fis = new FileInputStream(file);
                    FileChannel fc = fis.getChannel();
                    // Files under 1024 bytes, or missing ones, are put on the re-capture list,
                    // because such images are treated as failed captures.
                    if (fc.size() < 1 * 1024) { // 1 KB == 1024 byte
                        //图片小于1KB 重新截图
                        specialList.add(parse.getString(i));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                //图片不存在 重新截图
                specialList.add(parse.getString(i));
            }
        }
        // Anything to redo goes to Cocos as a JSON array. Only when all files are good is the
        // folder saved as the capture path; the widget theme reloads either way.
        if (specialList.size() > 0) {
            String[] strings = specialList.toArray(new String[0]);
            String json = GsonUtils.getInstance().getGson().toJson(strings);
            CocosManager.INSTANCE.startSpecialScreenCapture(this, json);
        } else {
            //无需重新截图时保存路径
            SpUtils.INSTANCE.putString("sdcard", imageFile);
        }

        WidgetThemeBean.INSTANCE.getSdFile();
    }


    public void setBottomTabAlpha() {
        binding.imageMoodTab.setImageAlpha(255);
        binding.imageFood.setImageAlpha(255);
        binding.imageWater.setImageAlpha(255);
        binding.imageBathe.setImageAlpha(255);
        binding.waveCircleViewMood.setViewAlpha(false);
        binding.waveCircleViewFood.setViewAlpha(false);
        binding.waveCircleViewWater.setViewAlpha(false);
        binding.waveCircleViewBathe.setViewAlpha(false);
        // All tabs are first restored to full alpha, then every tab except the chosen one is
        // dimmed: 1 keeps food, 2 water, 3 mood and 4 bath. Other values leave all four at full
        // alpha.
        switch (appViewModel.getBottomTab()) {
            case 1: {
                binding.imageMoodTab.setImageAlpha(51);
                binding.imageWater.setImageAlpha(51);
                binding.imageBathe.setImageAlpha(51);

                binding.waveCircleViewMood.setViewAlpha(true);
                binding.waveCircleViewWater.setViewAlpha(true);
                binding.waveCircleViewBathe.setViewAlpha(true);

            }
            break;
            case 2: {
                binding.imageMoodTab.setImageAlpha(51);
                binding.waveCircleViewMood.setViewAlpha(true);
                binding.imageFood.setImageAlpha(51);
                binding.waveCircleViewFood.setViewAlpha(true);
                binding.imageBathe.setImageAlpha(51);
                binding.waveCircleViewBathe.setViewAlpha(true);

            }
            break;
            case 3: {
                binding.imageFood.setImageAlpha(51);
                binding.imageWater.setImageAlpha(51);
                binding.imageBathe.setImageAlpha(51);

                binding.waveCircleViewFood.setViewAlpha(true);
                binding.waveCircleViewWater.setViewAlpha(true);
                binding.waveCircleViewBathe.setViewAlpha(true);

            }
            break;

            case 4: {
                binding.imageMoodTab.setImageAlpha(51);
                binding.imageFood.setImageAlpha(51);
                binding.imageWater.setImageAlpha(51);
                binding.waveCircleViewMood.setViewAlpha(true);
                binding.waveCircleViewFood.setViewAlpha(true);
                binding.waveCircleViewWater.setViewAlpha(true);

            }
            break;


        }


    }

    /**
     * The share button shows only for users with the new-person task flag while isShowTab allows
     * it; with no login data nothing changes.
     */
    public void shareButtonTip() {
        if (appViewModel.getLoginforBean().getValue() != null) {
            if (appViewModel.getLoginforBean().getValue().getNewPersonTaskFlag() && isShowTab) {
                binding.imageShare.setVisibility(View.VISIBLE);
                binding.imageShareText.setVisibility(View.VISIBLE);
            } else {
                binding.imageShare.setVisibility(View.GONE);
                binding.imageShareText.setVisibility(View.GONE);
            }
        }
    }

    public void showDialogCommit() {

        // Nothing happens before the guide has finished. Each call then starts its own thread that
        // checks the new-user gift status four seconds later.
        if (SpUtils.INSTANCE.getBoolean("guide", false)) {

            Thread threadGuide = new Thread() {
                @Override
                public void run() {
                    super.run();
                    try {
                        Thread.sleep(4000);
                        AppActivity.this.runOnUiThread(() -> {
                            completeGuideAndHideTop();
                        });
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                private void completeGuideAndHideTop() {
                    AppActivity appActivity = AppActivity.this;
                    appViewModel.getNewUserGiftStatus(appActivity);
                }
            };
            threadGuide.start();

            // The review dialog needs food, water and cleaning all done. A stored "fankui" entry
            // with a nonzero time suppresses it for 72 hours on API 26 and above; for example, 50
            // hours after the entry nothing shows. On older APIs it shows only if isButton was
            // false. No entry or a zero time shows it.
            if (isFoodeCommit && isWarterCommit && popCommit) {
//判断是否显示好评弹窗
                String strFankui = SpUtils.INSTANCE.getString("fankui", "");
                boolean isFankuiTag = true;
                if (!TextUtils.isEmpty(strFankui)) {
                    JsonMap parse = JsonMap.parse(strFankui);
                    boolean isButton = parse.getBoolean("isButton", false);
                    long time = parse.getLong("time", 0);
                    if (time != 0) {
                        if (Build.VERSION.SDK_INT >= 26) {
                            Instant nowInstant = Instant.now();
                            Instant reviewInstant = Instant.ofEpochMilli(time);

                            Duration duration = Duration.between(reviewInstant, nowInstant);
                            if (duration.toHours() >= 72) {
                                isFankuiTag = true;
                            } else {
                                isFankuiTag = false;
                            }
                        } else {
                            isFankuiTag = !isButton;

                        }


                    }
                }
                if (isFankuiTag) {
                    DialogUtils.INSTANCE.positiveDialog(this);
                }
            }
        }
    }


    @Override
    public void showExpressFullscreenVideoUi() {
        ThreadUtils.runOnUiThread(() -> {
            showExpressVideoOnUi();
        });


    }

    public void showRedAndShake() {
        long gameRedPoint = SpUtils.INSTANCE.getLong("gameRedPoint", 0);

        // The game badge hides once it was opened today or while mini games are off. Otherwise it
        // shakes endlessly, but only while the overlay shows.
        if (DateUtils.INSTANCE.isSameDay(gameRedPoint, System.currentTimeMillis()) || !SpUtils.INSTANCE.getBoolean("isMiniGames", false)) {
            binding.imageTagGame.setVisibility(View.INVISIBLE);
            objectAnimatorGame.setRepeatCount(1);

            binding.imageCatHouse.setRotationX(0);
            binding.imageCatHouse.setRotationY(0);
        } else {
            if (androidUI) {
                binding.imageTagGame.setVisibility(View.VISIBLE);
                objectAnimatorGame.setRepeatCount(-1);
                objectAnimatorGame.start();
            } else {
                binding.imageTagGame.setVisibility(View.INVISIBLE);
                objectAnimatorGame.setRepeatCount(1);
                binding.imageCatHouse.setRotationX(0);
                binding.imageCatHouse.setRotationY(0);
            }


        }
    }

    @Override
    public void showRewardedVideoAdUI() {
        Log.d("zdl", "=========showRewardedVideoAdUI=============");
        // Subscribers and no-ad users get the reward and close events at once, so Cocos follows
        // the same path as after a video.
        if (appViewModel.isSubscribeTo() || appViewModel.isNoAd()) {
            CocosManager.INSTANCE.rewardDidSucceed(AppActivity.this);
            CocosManager.INSTANCE.rewardedVideoAdDidClose(AppActivity.this);
        } else {
            AppActivity.this.runOnUiThread(() -> showRewardedVideoOnUi());
        }

    }
     /**
      * Holds one tag, waits 500 ms off the UI thread, then asks Cocos to pick up the gift for that
      * tag on the UI thread.
      */
     class TaskTagThread extends Thread {
        private int data;

        public TaskTagThread(int data) {
            this.data = data;
        }

        private void updateUi(int data) {
            CocosManager.INSTANCE.pickUpGift(AppActivity.this, data);
        }

        @Override
        public void run() {
            super.run();
            try {
                Thread.sleep(500);
                AppActivity.this.runOnUiThread(() -> updateUi(data));
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void taskTag(int tag) {
        Log.d("zdl", "========dailyListBean.taskTag=======2=======" + tag);

        Thread threadT = new TaskTagThread(tag);
        threadT.start();
    }


    @Override
    public void sleepCat() {
        // The view model puts the cat to sleep when Cocos turns off the light.
        appViewModel.catSleep();

    }

    @Override
    public void speciesUI() {
        // Adds 100 gold in Cocos; showSettlementViewUI calls it after a petting or bathing
        // settlement.
        CocosManager.INSTANCE.addGold(this, 100);

    }

    @Override
    public void showSettlementViewUI(String str) {
        // Waits 500 ms so the settlement view can appear, then hides all overlay controls. Only
        // "1" brings any of them back.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Thread.sleep(500);
                    AppActivity.this.runOnUiThread(() -> {
                        applySettlementLayout(str);
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            private void applySettlementLayout(String str) {
                Log.d("zdl", "==========showSettlementViewUI==============" + str);
                binding.groupBatheLayout.setVisibility(View.INVISIBLE);
                binding.groupAllLayout.setVisibility(View.INVISIBLE);

                binding.limitGroup.setVisibility(View.INVISIBLE);

                binding.imageRightTopTag.setVisibility(View.INVISIBLE);
                binding.imageTagTurntable.setVisibility(View.INVISIBLE);
                binding.imageTagCloset.setVisibility(View.INVISIBLE);
                binding.imageTagGame.setVisibility(View.INVISIBLE);
                isShowTab = false;
                binding.imageShareTip.setVisibility(View.INVISIBLE);
                binding.imageShare.setVisibility(View.GONE);
                binding.imageShareText.setVisibility(View.GONE);
                binding.imageFinishClone.setVisibility(View.INVISIBLE);
                binding.imageTable.setVisibility(View.INVISIBLE);
                binding.recyclerTab.setVisibility(View.INVISIBLE);
                if (str.equals("1")) {
                    androidUI = true;
                    // After petting (0) or bathing (1) the overlay returns without the bath group
                    // and limit group, 100 gold is added, and the widget stays centered. Any other
                    // scene state gets the overlay with full alpha and no centering.
                    if (appViewModel.getCatSceneState() == 0 || appViewModel.getCatSceneState() == 1) {
                        binding.groupAllLayout.setVisibility(View.VISIBLE);
                        binding.groupBatheLayout.setVisibility(View.INVISIBLE);
                        binding.limitGroup.setVisibility(View.INVISIBLE);

                        isShowTab = false;
                        speciesUI();
                        widgetCenter(true);
                    } else {
                        showViewTag = 0;
                        binding.imageTable.setVisibility(View.INVISIBLE);
                        binding.recyclerTab.setVisibility(View.INVISIBLE);
                        androidUI = false;
                        binding.groupAllLayout.setVisibility(View.VISIBLE);
                        binding.groupBatheLayout.setVisibility(View.INVISIBLE);
                        binding.limitGroup.setVisibility(View.INVISIBLE);

                        isShowTab = false;
                        widgetCenter(false);
                        binding.imageRightTopTag.setVisibility(View.INVISIBLE);
                        binding.imageShare.setVisibility(View.GONE);
                        binding.imageShareText.setVisibility(View.GONE);
                        binding.imageMoodTab.setImageAlpha(255);
                        binding.imageFood.setImageAlpha(255);
                        binding.imageWater.setImageAlpha(255);
                        binding.imageBathe.setImageAlpha(255);
                        binding.waveCircleViewMood.setViewAlpha(false);
                        binding.waveCircleViewFood.setViewAlpha(false);
                        binding.waveCircleViewWater.setViewAlpha(false);
                        binding.waveCircleViewBathe.setViewAlpha(false);
                    }
                }
            }
        }.start();


    }

    @Override
    public void startFoodAndWaterUI(int type) {
        this.runOnUiThread(() -> startFoodAndWater(type));
    }

    public static int isRuaAndBathEnd(int probe) {
        // Delegates to isRuaAndBathEndUi, which also marks the operation as done.
        return cocosInterface.isRuaAndBathEndUi(probe);
    }


    public static void isInitOkByCCC() {
        // Cocos calls this once its scripts are loaded; initCocos then runs onCocosReady on the UI
        // thread.
        cocosInterface.initCocos();
    }


    private void initEvent() {

        // Every call replaces the helper. Old purchases are restored only after the billing query
        // has finished.
        helper = new GooglePayHelper(this);
        // restoreOldPurchases runs only after the billing connection has been made and the query has
        // completed.
        helper.connectAndQuery(() -> restoreOldPurchases());


        /**
         *  预加激励视频
         */
        AppLovinMaxManager.INSTANCE.showRewardAD(this, null, false);


        // clickNoRepeat ignores repeat taps within 800 ms (2000 ms for the game button), so a
        // double tap cannot open a popup twice. The four stat tabs use plain listeners, and
        // bottomTab's toggle handles their repeats.
        SystemServiceExtKt.clickNoRepeat(binding.imageCatTravel, 800L, view -> onExploreClick(view));

        SystemServiceExtKt.clickNoRepeat(binding.imageLuckTurntable, 800L, view -> onTurntableClick(view));

        SystemServiceExtKt.clickNoRepeat(binding.imageCloset, 800L, view -> onClosetClick(view));

        SystemServiceExtKt.clickNoRepeat(binding.imageView15, 800L, view -> onPackageTabClick(view));

        //限时礼包
        SystemServiceExtKt.clickNoRepeat(binding.imageLimitGift, 800L, view -> onGiftBoxClick(view));

        SystemServiceExtKt.clickNoRepeat(binding.imageShareBtn, 800L, view -> onUserListClick(view));

        SystemServiceExtKt.clickNoRepeat(binding.imaegNameBg, 800L, view -> onSettingsClick(view));

        binding.imageMoodTab.setOnClickListener(view -> onTab3Click(view));
        //食物
        binding.imageFood.setOnClickListener(view -> onTab1Click(view));
        //水壶
        binding.imageWater.setOnClickListener(view -> onTab2Click(view));
        //洗澡
        binding.imageBathe.setOnClickListener(view -> onTab4Click(view));

        SystemServiceExtKt.clickNoRepeat(binding.imageShare, 800L, view -> onShareClick(view));

        SystemServiceExtKt.clickNoRepeat(binding.imageRenovation, 800L, view -> onFitmentClick(view));

        SystemServiceExtKt.clickNoRepeat(binding.imageMall, 800L, view -> onShopClick(view));

        binding.imageFinishClone.setOnClickListener(view -> onTabResetClick(view));

        //调试按钮
        binding.buttonDebug.setOnClickListener(view -> onCatSettingClick(view));

        binding.buttonFullAd.setOnClickListener(view -> onFullScreenAdClick(view));

        //签到界面
        SystemServiceExtKt.clickNoRepeat(binding.imageSigninBtn, 800L, view -> onDailyClick(view));

        // Bottom item list: free items, the rub / bathe / clean actions and consumables
        itemShopAdp.setOnItemClickListener(new ThrottledItemClickListener() {
            // Marks food or water as done for the review prompt, using the open tab, then applies
            // the consumed item at tagPosition and closes the list.
            private Unit onItemConsumed(List list, String message) {
                if (appViewModel.getBottomTab() == 1) {
                    isFoodeCommit = Boolean.TRUE;
                } else if (appViewModel.getBottomTab() == 2) {
                    isWarterCommit = Boolean.TRUE;
                }
                showDialogCommit();
                usingItems((ConsumablesPool) list.get(AppActivity.this.tagPosition), "");
                visitionBathe();
                return null;
            }

            @Override
            protected void onValidItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int tagPosition) {
                Object item = itemShopAdp.getData().get(tagPosition);
                Log.d("AppActivity", "========onSingleClick===============");
                // tagPosition is stored before any branch, so the consume callbacks read the row
                // that was tapped.
                AppActivity.this.tagPosition = tagPosition;
                // Free items fill the food bowl on tab 1 and the water bowl on any other tab, then
                // go through eatFood or eatWater.
                if (item instanceof FreeInstantItem) {
                    FreeInstantItem freeItem = (FreeInstantItem) item;
                    if (appViewModel.getBottomTab() == 1) {
                        foodState = "1";
                        appViewModel.setSaveFood(freeItem);
                        appViewModel.getKittyLiveData().getValue().setFoodState("1");
                        appViewModel.setupbottom(1);
                        CocosManager.INSTANCE.isCanUseProp(AppActivity.this, 1, freeItem.getId());
                        appViewModel.saveKitty();
                        eatFood();
                        isFoodeCommit = Boolean.TRUE;
                        showDialogCommit();
                    } else {
                        isWarterCommit = Boolean.TRUE;
                        waterState = "1";
                        appViewModel.setSaveWater(freeItem);
                        appViewModel.getKittyLiveData().getValue().setWaterState("1");
                        appViewModel.setupbottom(2);
                        CocosManager.INSTANCE.isCanUseProp(AppActivity.this, 2, freeItem.getId());
                        appViewModel.saveKitty();
                        eatWater();
                        showDialogCommit();
                    }
                } else if (item instanceof String) {
                    String label = (String) item;
                    // Each escaped label runs a different action. This one checks sleep, travel
                    // and the rua cooldown with a toast for each, then starts the scene-2
                    // interaction like startPetting and also redraws row 0 so the cooldown shows.
                    if (label.equals("\u63c9\u732b")) {
                        if (appViewModel.sleepBoolean()) {
                            ToastUtils.showShort(getResources().getString(R.string.toast_cat_sleep));
                            return;
                        }
                        if (appViewModel.homeBoolean()) {
                            ToastUtils.showShort(getResources().getString(R.string.the_cat_is_out));
                            return;
                        }
                        if (itemShopAdp.getRuaLong() > 0) {
                            ToastUtils.showShort(getResources().getString(R.string.toast_cooling));
                            return;
                        }
                        isBottomTab = true;
                        itemShopAdp.setRuaLong2();
                        itemShopAdp.notifyItemChanged(0);
                        appViewModel.setCatSceneState(0);
                        UMEventObject.INSTANCE.lumao(AppActivity.this);
                        binding.groupBatheLayout.setVisibility(View.INVISIBLE);
                        binding.limitGroup.setVisibility(View.INVISIBLE);
                        isShowTab = false;
                        binding.imageRightTopTag.setVisibility(View.INVISIBLE);
                        binding.imageShareTip.setVisibility(View.INVISIBLE);
                        binding.imageShare.setVisibility(View.GONE);
                        binding.imageShareText.setVisibility(View.GONE);
                        visitionBathe();
                        CocosManager.INSTANCE.loadScene(AppActivity.this, 2, appViewModel);
                        widgetCenter(true);
                        binding.imageMoodTab.setImageAlpha(255);
                        binding.waveCircleViewMood.setViewAlpha(false);
                        binding.imageFood.setImageAlpha(51);
                        binding.waveCircleViewFood.setViewAlpha(true);
                        binding.imageWater.setImageAlpha(51);
                        binding.waveCircleViewWater.setViewAlpha(true);
                        binding.imageBathe.setImageAlpha(51);
                        binding.waveCircleViewBathe.setViewAlpha(true);
                    } else if (label.equals("\u6d17\u6fa1")) {
                        if (appViewModel.sleepBoolean()) {
                            ToastUtils.showShort(getResources().getString(R.string.toast_cat_sleep));
                            return;
                        }
                        if (appViewModel.homeBoolean()) {
                            ToastUtils.showShort(getResources().getString(R.string.the_cat_is_out));
                            return;
                        }
                        if (itemShopAdp.getBetheLong() > 0) {
                            ToastUtils.showShort(getResources().getString(R.string.toast_cooling));
                            return;
                        }
                        isBottomTab = true;
                        itemShopAdp.setBetheLong2();
                        itemShopAdp.notifyItemChanged(0);
                        UMEventObject.INSTANCE.xizao(AppActivity.this);
                        appViewModel.setCatSceneState(1);
                        binding.groupBatheLayout.setVisibility(View.INVISIBLE);
                        binding.limitGroup.setVisibility(View.INVISIBLE);
                        isShowTab = false;
                        binding.imageRightTopTag.setVisibility(View.INVISIBLE);
                        binding.imageShareTip.setVisibility(View.INVISIBLE);
                        binding.imageShare.setVisibility(View.GONE);
                        binding.imageShareText.setVisibility(View.GONE);
                        visitionBathe();
                        CocosManager.INSTANCE.loadScene(AppActivity.this, 1, appViewModel);
                        widgetCenter(true);
                        binding.imageMoodTab.setImageAlpha(51);
                        binding.waveCircleViewMood.setViewAlpha(true);
                        binding.imageFood.setImageAlpha(51);
                        binding.waveCircleViewFood.setViewAlpha(true);
                        binding.imageWater.setImageAlpha(51);
                        binding.waveCircleViewWater.setViewAlpha(true);
                        binding.imageBathe.setImageAlpha(255);
                        binding.waveCircleViewBathe.setViewAlpha(false);
                    } else if (label.equals("\u94f2\u5c4e")) {
                        popCommit = Boolean.TRUE;
                        showDialogCommit();
                        visitionBathe();
                        appViewModel.setCatClean(false);
                        binding.imageTable.setVisibility(View.INVISIBLE);
                        if (appViewModel.getKittyLiveData().getValue().getCurrentPoopsNumber() == 0) {
                            showToastUI(getResources().getString(R.string.toast_master_meow));
                            return;
                        }
                        appViewModel.onReciveNativeClean();
                        CocosManager.INSTANCE.onReciveNativeClean(AppActivity.this, appViewModel);
                        updateFoodUi();
                        catInfoByNative();
                    }
                } else if (item instanceof ConsumablesPool) {
                    Log.d("AppActivity", "========ConsumablesPool=============");
                    CatMovementsApi.INSTANCE.catItem(appViewModel.getBottomTab(), appViewModel);
                    // setupbottom(4) marks a consumable in use; after consumeItem2 succeeds,
                    // onItemConsumed applies the item at tagPosition, and failures are ignored.
                    appViewModel.setupbottom(4);
                    List data = itemShopAdp.getData();
                    appViewModel.consumeItem2((ConsumablesPool) data.get(AppActivity.this.tagPosition),
                            message -> onItemConsumed(data, message), error -> onConsumeError(error));
                } else if (item instanceof Item) {
                    // Plain items need no action on a single click
                }
            }

            private Unit onConsumeError(AppException error) {
                return null;
            }

            // Left empty, so any click the listener routes here does nothing.
            @Override
            protected void onRapidItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {}
        });
        // Only the ad, coin and count views on a row send child clicks to onShopItemChildClick.
        itemShopAdp.addChildClickViewIds(R.id.image_ad, R.id.text_coin, R.id.text_count);
        itemShopAdp.setOnItemChildClickListener((adapter, view, position) -> onShopItemChildClick(adapter, view, position));
        binding.imageAssembly.setOnClickListener(view -> onParentingClick(view));
        binding.imageCatHouse.setOnClickListener(view -> onCatCostumeClick(view));
        SystemServiceExtKt.clickNoRepeat(binding.imageGame, 2000L, view -> onGameRedPointClick(view));
    }

    // Sets up the main screen once the kitty data is available
    private void initUi() {
        // Builds the main screen; every step needs a loaded kitty. The floating window service
        // intent is created once, and the service starts when "suspension_boolean" is set.
        appViewModel.halfAnHour(this, this);
        if (appViewModel.getKittyLiveData().getValue() != null) {
            if (appViewModel.getFloatViewService() == null) {
                appViewModel.setFloatViewService(new Intent(this, SuspensionService.class));
                if (SpUtils.INSTANCE.getBoolean("suspension_boolean", false)) {
                    appViewModel.suspension(this);
                }
            }

            ViewAnimUtils.startShakeWithMode(binding.textLingqu, 7f, 3000, false);

            // The static bowl flags take their values from the kitty, so Cocos sees saved bowl
            // contents through getCurrentBowlStatus.
            foodState = appViewModel.getKittyLiveData().getValue().getFoodState();
            waterState = appViewModel.getKittyLiveData().getValue().getWaterState();

            LanguageUtil.Companion.setLanguageUtils(this, AppConfig.INSTANCE.getLanguage());


            //领取免费领取
            binding.textLingqu.setText(getResources().getString(R.string.text_receive));
            binding.fontTextView3.setText(getResources().getString(R.string.user_age) + ":" + DateUtils.INSTANCE.getOldContrastNew(appViewModel.getKittyLiveData().getValue().getBirthDate()) + getResources().getString(R.string.text_day));

            //饥饿度
            updateFoodUi();
            catInfoByNative();


            //加载配置动画和定时器
            //幸运转盘的动画
            objectAnimatorTurntable = ObjectAnimator.ofPropertyValuesHolder(binding.imageLuckTurntable, rotateValuesHolder);
            // The four badge animators share rotateValuesHolder, last 3000 ms and repeat forever,
            // but each starts only when its red dot asks for it.
            objectAnimatorTurntable.setDuration(3000);
            objectAnimatorTurntable.setRepeatCount(ValueAnimator.INFINITE);
            objectAnimatorTurntable.setRepeatMode(ValueAnimator.RESTART);
            //签到按钮的动画
            objectAnimatorSigninBtn = ObjectAnimator.ofPropertyValuesHolder(binding.imageSigninBtn, rotateValuesHolder);
            objectAnimatorSigninBtn.setRepeatCount(ValueAnimator.INFINITE);
            objectAnimatorSigninBtn.setRepeatMode(ValueAnimator.RESTART);
            objectAnimatorSigninBtn.setDuration(3000);
            //衣柜的动画
            objectAnimatorCloset = ObjectAnimator.ofPropertyValuesHolder(binding.imageCloset, rotateValuesHolder);
            objectAnimatorCloset.setRepeatCount(ValueAnimator.INFINITE);
            objectAnimatorCloset.setRepeatMode(ValueAnimator.RESTART);
            objectAnimatorCloset.setDuration(3000);
            //游戏按钮的动画
            objectAnimatorGame = ObjectAnimator.ofPropertyValuesHolder(binding.imageGame, rotateValuesHolder);
            objectAnimatorGame.setRepeatCount(ValueAnimator.INFINITE);
            objectAnimatorGame.setRepeatMode(ValueAnimator.RESTART);
            objectAnimatorGame.setDuration(3000);


            // The text grows to 1.1 and back while the background below shrinks to 0.9 and back.
            // Both repeat forever at 800 ms until countDownTimerLimit speeds them up.
            ObjectAnimator imageLimitGiftText_animator_w = ObjectAnimator.ofFloat(binding.imageLimitGiftText, "scaleX", 1f, 1.1f, 1f);
            ObjectAnimator imageLimitGiftText_animator_h = ObjectAnimator.ofFloat(binding.imageLimitGiftText, "scaleY", 1f, 1.1f, 1f);
            imageLimitGiftText_animator_w.setRepeatCount(ObjectAnimator.INFINITE);
            //RESTART或REVERSE
            imageLimitGiftText_animator_w.setRepeatMode(ObjectAnimator.RESTART);
            imageLimitGiftText_animator_h.setRepeatCount(ObjectAnimator.INFINITE);
            imageLimitGiftText_animator_h.setRepeatMode(ObjectAnimator.RESTART);
            animatorSet = new AnimatorSet();
            animatorSet.playTogether(imageLimitGiftText_animator_w, imageLimitGiftText_animator_h);
            animatorSet.setDuration(800);
            animatorSet.start();


            ObjectAnimator imageLimitGift_animator_w = ObjectAnimator.ofFloat(binding.imageLimitBg, "scaleX", 1f, 0.9f, 1f);
            ObjectAnimator imageLimitGift_animator_h = ObjectAnimator.ofFloat(binding.imageLimitBg, "scaleY", 1f, 0.9f, 1f);
            imageLimitGift_animator_w.setRepeatCount(ObjectAnimator.INFINITE);
            //RESTART或REVERSE
            imageLimitGift_animator_w.setRepeatMode(ObjectAnimator.RESTART);
            imageLimitGift_animator_h.setRepeatCount(ObjectAnimator.INFINITE);
            imageLimitGift_animator_h.setRepeatMode(ObjectAnimator.RESTART);
            animatorSet2 = new AnimatorSet();
            animatorSet2.playTogether(imageLimitGift_animator_w, imageLimitGift_animator_h);
            animatorSet2.setDuration(800);
            animatorSet2.start();

            binding.imageHead.setImageResource(AppConfig.INSTANCE.getCatHeadle(appViewModel.getKittyLiveData().getValue().getColor()));
            binding.fontTextView2.setText(appViewModel.getKittyLiveData().getValue().getName());

            // The list scrolls horizontally and is bound to itemShopAdp; bottomTab and
            // moodFoodWaterBethe fill it.
            binding.recyclerTab.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            binding.recyclerTab.setAdapter(itemShopAdp);
            if (appViewModel.getLoginforBean().getValue() != null && !appViewModel.getLoginforBean().getValue().getNewPersonTaskFlag()) {
                binding.imageShare.setVisibility(View.GONE);
                binding.imageShareText.setVisibility(View.GONE);
            }

            // A "login" extra of "1" refreshes the token and requests a full capture; without the
            // extra, only the missing captures are compared.
            String loginIn = getIntent().getStringExtra("login");
            if (loginIn != null) {
                if (loginIn.equals("1")) {
                    CocosManager.INSTANCE.refreshToken(AppActivity.this);
                    jietu = true;
                    CocosManager.INSTANCE.startScreenCapture(AppActivity.this);
                }
            } else {
                startCompare();
            }

        }
    }


    private void invite() {
        String inviteCreateId = SpUtils.INSTANCE.getString("fromCode", "");
        String fromUserId = SpUtils.INSTANCE.getString("userId", "");
        // Reports the invite only when both the code and the user id are stored, then stores null
        // for both so the invite is sent once.
        if (!TextUtils.isEmpty(inviteCreateId) && !TextUtils.isEmpty(fromUserId)) {
            appViewModel.inviteCreate(AppActivity.this, inviteCreateId, fromUserId);
            SpUtils.INSTANCE.putString("fromCode", null);
            SpUtils.INSTANCE.putString("userId", null);
        }
    }

    private void broadcastWidgetUpdate(String widgetBgNum, String actionName) {
        // The values are saved before the broadcast, so the widget reads the new state. setPackage
        // limits the broadcast to this app's own receivers.
        SpUtils.INSTANCE.putString("widgetBgNum", widgetBgNum);
        SpUtils.INSTANCE.putString("actionName", actionName);

        Intent broadcastIntent = new Intent("rensaro.appwidget.action.UPDATE");
        broadcastIntent.setPackage(getPackageName());
        sendBroadcast(broadcastIntent);

        Log.i("dddddd", "AppAct发送了广播");
    }

    private Unit onDaojuPurchased(Item item, String s) {
        if (appViewModel.getBottomTab() == 1) {
            isFoodeCommit = true;
        } else if (appViewModel.getBottomTab() == 2) {
            isWarterCommit = true;
        }
        showDialogCommit();
        usingItems(item.getGoods(), "");
        visitionBathe();
        // After buyAndUse succeeds, the item is applied and the price set by daoju is taken from
        // the gold shown in Cocos.
        CocosManager.INSTANCE.addGold(this, -appViewModel.getCurrentPrice());
        return null;
    }

    private static Unit showDaojuError(AppException appexecption) {

        // The server error message is passed through getLanguageValueStr before it is shown as a
        // long toast.
        ToastUtils.showLong(AppConfig.INSTANCE.getLanguageValueStr(appexecption.getErrorMsg()));
        return null;
    }

    private Unit onDaojuUsed(Item item, String s) {
        showDialogCommit();
        usingItems(item.getGoods(), "");
        visitionBathe();
        return null;
    }

    private void onFoodRewardPaid(JsonMap param) {
        // Coin payment: 50 gold is taken in Cocos, then the saved food is applied through
        // waterIsAd2(1).
        CocosManager.INSTANCE.addGold(this, -50);
        waterIsAd2(1);
    }

    private void requestFoodAd() {
        AdUtils.INSTANCE.incentiveAd(this, appViewModel, new AdUtils.Lister() {
            @Override
            public void onClick(int type) {
                // Type 1 spends the food item through the ad path (is true); type 2 only tells
                // Cocos the video closed.
                if (type == 1) {
                    waterIsAd(1, true);
                } else if (type == 2) {
                    CocosManager.INSTANCE.rewardedVideoAdDidClose(AppActivity.this);
                }
            }

        });
    }

    private void onWaterRewardPaid(JsonMap param) {
        // Coin payment: 50 gold is taken in Cocos, then the saved water is applied through
        // waterIsAd2(2).
        CocosManager.INSTANCE.addGold(this, -50);

        waterIsAd2(2);
    }

    private void requestWaterAd() {
        AdUtils.INSTANCE.incentiveAd(this, appViewModel, new AdUtils.Lister() {
            @Override
            public void onClick(int type) {
                // Type 1 spends the water item through the ad path; type 2 only tells Cocos the
                // video closed.
                if (type == 1) {
                    waterIsAd(2, true);
                } else if (type == 2) {
                    CocosManager.INSTANCE.rewardedVideoAdDidClose(AppActivity.this);
                }
            }

        });
    }

    private void onCocosReady() {
        UMEventObject.INSTANCE.loadMain(this);
        CocosManager.INSTANCE.onReceiveAndroidWorldConfig(this);

        // From here on catInfoByNative sends data. The order matters: the flag is set first, then
        // the movements replay and catInfoByNative push the kitty, and only then does the capture
        // or compare start.
        isInitBool = true;
        if (isCompleted) {
            String login = getIntent().getStringExtra("login");
            if (login != null && login.equals("1")) {

                CocosManager.INSTANCE.refreshToken(this);
            }
        }


        // Both sound settings default to "1" when nothing is stored.
        String operate_sound = SpUtils.INSTANCE.getString("operate_sound", "1");
        String bg_sound = SpUtils.INSTANCE.getString("bg_sound", "1");

        // The stored operate_sound value goes to closeOperationSound and bg_sound to
        // closeBackSound; both default to "1" when unset.
        CocosManager.INSTANCE.closeOperationSound(this, operate_sound);
        CocosManager.INSTANCE.closeBackSound(this, bg_sound);
        if (cocosInterface != null) {
            cocosInterface.onCatMovementsUi();
        }
        catInfoByNative();
        String sdcard = SpUtils.INSTANCE.getString("sdcard", "");
        CocosManager.INSTANCE.completedNativeGuide(this, false);
        // With no capture folder saved, all images are captured; otherwise only the missing ones
        // are compared.
        if (sdcard.length() <= 0) {
            CocosManager.INSTANCE.startScreenCapture(this);
        } else {
            startCompare();
        }

        CocosManager.INSTANCE.pushDeviceLanuage(this);
    }

    /**
     * Opens the full inventory after closing the bottom list.
     */
    private Unit onPackageTabClick(View it) {
        appViewModel.setPackageTag(1);
        visitionBathe();
        appViewModel.packageList();
        return null;
    }

    /**
     * Opens gift box 7, the limited gift that buyProduct closes and switches off.
     */
    private Unit onGiftBoxClick(View it) {
        CocosManager.INSTANCE.openGiftBox(this, 7);

        return null;
    }

    private Unit onShareClick(View it) {
        DialogShare.INSTANCE.shareDialog(this);

        return null;
    }

    private void openCatFind() {
        CocosManager.INSTANCE.catFindByNative(this);
    }

    /**
     * Clearing cocosBckground stops the widget replay while settings are open. The dialog's
     * callback runs catFindByNative.
     */
    private Unit onSettingsClick(View it) {
        cocosBckground = false;
        DialogUtils.INSTANCE.settingsMyDialog(this, appViewModel, this::openCatFind);
        return null;
    }


    /**
     * The mood button opens tab 3, food tab 1, water tab 2 and bath tab 4; bottomTab applies the
     * guards and the toggle.
     */
    private void onTab3Click(View it) {
        bottomTab(3, false);
    }


    private void onTab1Click(View it) {
        bottomTab(1, false);
    }


    private void onTab2Click(View it) {
        bottomTab(2, false);

    }


    private void onTab4Click(View it) {
        bottomTab(4, false);
    }

    /**
     * Refreshes the list badges after old purchases were restored.
     */
    private void refreshShopAdapter(JsonMap json) {
        itemShopAdp.setSubscribeTo(appViewModel.isSubscribeTo());
        itemShopAdp.setNoAd(appViewModel.isNoAd());
        itemShopAdp.notifyDataSetChanged();

    }


    /**
     * Without login data the tap does nothing. Otherwise the user list loads first and the custom
     * order opens when it arrives.
     */
    private Unit onUserListClick(View it) {
        Object value = appViewModel.getLoginforBean().getValue();
        if (value != null) {
            visitionBathe();
            appViewModel.userList(() -> openCustomOrderAfterList());
        }
        return null;
    }


    private Unit onFitmentClick(View it) {
        UMEventObject.INSTANCE.zhuangxiu(this);
        visitionBathe();
        CocosManager.INSTANCE.onEnterFitment(this, appViewModel);
        return null;
    }

    /**
     * The list is set to GONE, not INVISIBLE, before the shop opens in Cocos.
     */
    private Unit onShopClick(View it) {
        visitionBathe();
        binding.recyclerTab.setVisibility(View.GONE);
        CocosManager.INSTANCE.onEnterShop(this);
        return null;
    }


    /**
     * Tab -1 matches no real tab, so the next tab tap counts as a change and opens the list.
     */
    private void onTabResetClick(View it) {
        appViewModel.setBottomTab(-1);
        visitionBathe();
    }

    private void onCatSettingClick(View it) {
        DialogUtils.INSTANCE.settingCatDialot(this, appViewModel);
    }


    private void onFullScreenAdClick(View it) {
        AppLovinMaxManager.INSTANCE.showFullScreenAD(this, null, true);
    }

    private Unit onDailyClick(View it) {
        UMEventObject.INSTANCE.qiandao(this);
        visitionBathe();
        appViewModel.dailyList();
        return null;
    }

    /**
     * Type 1 applies the item and reloads the ad list; type 2 only tells Cocos the video closed.
     */
    private void showRewardAd(Object o) {
        AdUtils.INSTANCE.incentiveAd(this, appViewModel, new AdUtils.Lister() {
            @Override
            public void onClick(int type) {
                if (type == 1) {
                    showDialogCommit();
                    usingItems(((Item) o).getGoods(), "");
                    appViewModel.adList();
                } else if (type == 2) {
                    CocosManager.INSTANCE.rewardedVideoAdDidClose(AppActivity.this);
                }
            }

        });
    }

    /**
     * Subscribers and no-ad users get the item without a video; others watch one first on the UI
     * thread.
     */
    private void onConvertMenuAd(Object o) {
        if (appViewModel.isSubscribeTo() || appViewModel.isNoAd()) {
            showDialogCommit();
            usingItems(((Item) o).getGoods(), "");
            appViewModel.adList();
        } else {
            runOnUiThread(() -> showRewardAd(o));
        }
    }

    /**
     * Marks food or water as done according to the open tab, applies the item's goods and closes
     * the list.
     */
    private Unit onConsumeItemDone(Object o, String s) {
        if (appViewModel.getBottomTab() == 1) {
            isFoodeCommit = true;
        } else if (appViewModel.getBottomTab() == 2) {
            isWarterCommit = true;
        }
        showDialogCommit();
        usingItems(((Item) o).getGoods(), "");
        visitionBathe();
        return null;
    }

    private void onShopItemChildClick(BaseQuickAdapter adapte, View view, int position) {
        Object o = itemShopAdp.getData().get(position);
        visitionBathe();
        // The ad button on a free item fills the matching bowl, as a row tap does; on an Item it
        // asks the view model whether an ad is needed before applying it.
        if (view.getId() == R.id.image_ad) {
            if (o instanceof FreeInstantItem) {
                if (appViewModel.getBottomTab() == 1) {
                    foodState = "1";
                    appViewModel.setSaveFood((FreeInstantItem) o);
                    appViewModel.getKittyLiveData().getValue().setFoodState("1");
                    appViewModel.setupbottom(1);
                    CocosManager.INSTANCE.isCanUseProp(this, 1, ((FreeInstantItem) o).getId());
                    appViewModel.saveKitty();
                    eatFood();
                    isFoodeCommit = true;

                    showDialogCommit();

                } else {
                    isWarterCommit = true;
                    waterState = "1";
                    appViewModel.setSaveWater((FreeInstantItem) o);
                    appViewModel.getKittyLiveData().getValue().setWaterState("1");
                    appViewModel.setupbottom(2);
                    CocosManager.INSTANCE.isCanUseProp(this, 2, ((FreeInstantItem) o).getId());
                    appViewModel.saveKitty();
                    eatWater();

                    showDialogCommit();

                }
            } else if (o instanceof Item) {
                CatMovementsApi.INSTANCE.catItem(appViewModel.getBottomTab(), appViewModel);
                appViewModel.convertMenuAd(() -> onConvertMenuAd(o));
            }
        } else if (view.getId() == R.id.text_count || view.getId() == R.id.text_coin) {
            // setupbottom(3) allows daoju to act. Free items then change it to 1 or 2. An owned
            // Item is consumed at once; an unowned one goes to daoju, which buys it.
            tagPosition = position;
            appViewModel.setupbottom(3);
            if (o instanceof FreeInstantItem) {
                if (appViewModel.getBottomTab() == 1) {
                    foodState = "1";
                    appViewModel.setSaveFood((FreeInstantItem) o);
                    appViewModel.getKittyLiveData().getValue().setFoodState("1");
                    appViewModel.setupbottom(1);
                    CocosManager.INSTANCE.isCanUseProp(this, 1, ((FreeInstantItem) o).getId());
                    appViewModel.saveKitty();
                    eatFood();
                    isFoodeCommit = true;

                    showDialogCommit();

                } else {
                    isWarterCommit = true;
                    waterState = "1";
                    appViewModel.setSaveWater((FreeInstantItem) o);
                    appViewModel.getKittyLiveData().getValue().setWaterState("1");
                    appViewModel.setupbottom(2);
                    CocosManager.INSTANCE.isCanUseProp(this, 2, ((FreeInstantItem) o).getId());
                    appViewModel.saveKitty();
                    eatWater();

                    showDialogCommit();
                }
            } else if (o instanceof Item) {
                CatMovementsApi.INSTANCE.catItem(appViewModel.getBottomTab(), appViewModel);
                if (((Item) o).getOwnerNumber() != 0) {
                    Log.d("zdl", "=========Item======================" + appViewModel.getBottomTab());

                    appViewModel.consumeItem2(((Item) o).getGoods(), s -> {
                        onConsumeItemDone(o, s);
                        return null;
                    }, exception -> {
                        showDaojuError(exception);
                        return null;
                    });
                } else {
                    Log.d("zdl", "=========道具======================" + appViewModel.getBottomTab());
                    daoju();
                }
            }
        }

    }

    /**
     * Opens the handbook in mode 3 and reports the tap.
     */
    private void onParentingClick(View view) {
        UMEventObject.INSTANCE.zujian(this);
        DialogUtils.INSTANCE.parentingHandbookDialog(this, 3, appViewModel, () -> onClickHandbookUiDone());

    }

    /**
     * Closes the list first, then opens the cat-change popup in Cocos.
     */
    private void onCatCostumeClick(View view) {
        visitionBathe();
        UMEventObject.INSTANCE.maoguan(this);
        CocosManager.INSTANCE.showChangeCatPopup(this, appViewModel);
    }

    /**
     * Saves the tap time, so showRedAndShake hides the game badge for the rest of the day.
     */
    private Unit onGameRedPointClick(View view) {
        SpUtils.INSTANCE.putLong("gameRedPoint", System.currentTimeMillis());
        showRedAndShake();
        CocosManager.INSTANCE.unpackMiniGamesCentre(this);
        return null;
    }

    private void refreshShopAdapterRenew(JsonMap json) {
        itemShopAdp.setSubscribeTo(appViewModel.isSubscribeTo());
        itemShopAdp.setNoAd(appViewModel.isNoAd());
        itemShopAdp.notifyDataSetChanged();

    }


    /**
     * A null list does nothing. Rewards of type 3 set the dialog's flag; any type-6 reward skips
     * the dialog and only reloads the subscription state.
     */
    private Unit onOldPurchasesDealt(ArrayList arrayList) {
        if (arrayList != null) {
            boolean h6 = false;
            boolean s6 = false;
            Iterator iterator = arrayList.iterator();

            while (iterator.hasNext()) {
                ConsumablesPool bean = (ConsumablesPool) iterator.next();
                if (bean.getRewardType() == 3) {
                    h6 = true;
                } else if (bean.getRewardType() == 6) {
                    s6 = true;
                }
            }
            if (!s6) {
                DialogUtils.INSTANCE.congratulationsOnObtaining(this, arrayList, appViewModel, 1, h6);
            } else {
                appViewModel.autoRenewStatus(this::refreshShopAdapter);
            }
        }
        return null;
    }

    /**
     * Same reward scan as the old purchases, but the subscription state reloads and Cocos is told
     * about the subscription whether or not the dialog shows.
     */
    private Unit onOldSubscribeDealt(ArrayList arrayList) {
        if (arrayList != null) {
            boolean s6 = false;
            boolean h6 = false;
            Iterator iterator = arrayList.iterator();

            while (iterator.hasNext()) {
                ConsumablesPool bean = (ConsumablesPool) iterator.next();
                if (bean.getRewardType() == 3) {
                    h6 = true;
                } else if (bean.getRewardType() == 6) {
                    s6 = true;
                }
            }
            if (!s6) {
                DialogUtils.INSTANCE.congratulationsOnObtaining(this, arrayList, appViewModel, 1, h6);
            }
            appViewModel.autoRenewStatus(this::refreshShopAdapterRenew);
            CocosManager.INSTANCE.subscribeToSucceed(this);
        }

        return null;
    }

    private void restoreOldPurchases() {
        // Old purchases are stored as a JSON map under "purchase_list"; an empty value yields a
        // null map, which is passed on as is.
        String str = SpUtils.INSTANCE.getString("purchase_list", "");
        Type type = new TypeToken<HashMap<String, String>>() {
        }.getType();
        HashMap<String, String> hashMap = (HashMap) GsonUtils.getInstance().getGson().fromJson(str, type);
        appViewModel.dealOldPurchases(hashMap, null, list -> onOldPurchasesDealt(list));
        appViewModel.dealOldSubcribe(null, list -> onOldSubscribeDealt(list));
    }

    /**
     * Closes the list, reports the tap and opens the explore popup in Cocos.
     */
    private Unit onExploreClick(View view) {
        visitionBathe();
        UMEventObject.INSTANCE.youli(this);
        //探索弹窗
        CocosManager.INSTANCE.showExplorePopup(this);
        return null;
    }

    /**
     * Closes the list and opens the turntable in Cocos.
     */
    private Unit onTurntableClick(View view) {
        visitionBathe();
        //转盘
        CocosManager.INSTANCE.onOpenTurntable(this);
        return null;
    }

    /**
     * Closes the list, reports the tap and opens the closet in Cocos.
     */
    private Unit onClosetClick(View view) {
        visitionBathe();
        UMEventObject.INSTANCE.yichu(this);
        CocosManager.INSTANCE.OpenCloset(this);
        return null;
    }

    private void showKittyUi() {
        // initUi runs only when a kitty JSON is stored, so a new user without a cat gets no
        // main-screen setup.
        String kitty = SpUtils.INSTANCE.getString("kitty", "");

        if (kitty.length() > 0) {
            initUi();
        }
    }

    private void onCocosPermission(boolean isHas) {
        // The permission result is ignored; the stored kitty alone decides whether the screen is
        // built.
        runOnUiThread(this::showKittyUi);
    }

    private Unit openCustomOrder() {
        appViewModel.customOrder4(AppActivity.this);
        return null;
    }

    /**
     * Hides the blocking view, runs the guide once or loads the user list and custom order, and
     * then shows the overlay, with the limit group only if it is enabled.
     */
    private void showNoticeNativeUi() {
        LogUtils.INSTANCE.debugLongInfo("srh HttpLog", "isNoticeNativeShowUI");
        binding.viewTop.setVisibility(View.GONE);
        if (isNewGuide) {
            newGuide();
        } else {
            appViewModel.userList(this::openCustomOrder);

        }
        binding.groupBatheLayout.setVisibility(View.VISIBLE);
        binding.groupAllLayout.setVisibility(View.VISIBLE);
        if (SpUtils.INSTANCE.getBoolean("isShowLimit", false)) {
            binding.limitGroup.setVisibility(View.VISIBLE);
        }
    }

    private Unit openCustomOrderNewGuide() {
        appViewModel.customOrder4(AppActivity.this);
        return null;
    }

    private Unit openCustomOrderAfterList() {
        appViewModel.customOrder4(AppActivity.this);
        return null;
    }

    private Unit loadUserListForGuide() {
        appViewModel.userList(this::openCustomOrderAfterList);
        return null;
    }

    private void applyFitmentInfo(String info) {
        JsonMap json = JsonMap.parse(info);
        // Only fitmentType "3002001" is saved on the kitty; any other type is ignored.
        if (json.getString("fitmentType").equals("3002001")) {
            appViewModel.getKittyLiveData().getValue().setFitmentType(json.getString("fitmentType"));
            appViewModel.getKittyLiveData().getValue().setFitmentID(json.getString("fitmentID"));
            appViewModel.saveKitty();
        }
    }

    private void refreshCatInfoUi() {
        // Wakes the cat locally by clearing its sleep info and status bubble, pushes it, and
        // refreshes name, head and age.
        appViewModel.getKittyLiveData().getValue().getCatSleepInfo().setWakeUpTime("0");
        appViewModel.getKittyLiveData().getValue().getCatSleepInfo().setTime(0);
        appViewModel.getKittyLiveData().getValue().getKittyLocation().getStatus().setImageUrl("");
        catInfoByNative();
        binding.fontTextView2.setText(appViewModel.getKittyLiveData().getValue().getName());

        int catHeadle = AppConfig.INSTANCE.getCatHeadle(appViewModel.getKittyLiveData().getValue().getColor());
        binding.imageHead.setImageResource(catHeadle);

        binding.fontTextView3.setText(getResources().getString(R.string.user_age) + "：" + DateUtils.INSTANCE.getOldContrastNew(appViewModel.getKittyLiveData().getValue().getBirthDate()) + getResources().getString(R.string.text_day));

    }

    private void onCatReplacementCaptured(boolean isHas) {
        // A failed reload does nothing. The UI refresh is posted to the UI thread, while the
        // capture check and the floating window rebuild run right away on the calling thread.
        if (!isHas) {
            return;
        }
        ThreadUtils.runOnUiThread(this::refreshCatInfoUi);

        startCatCapture();

        // Restore the floating window if it was enabled and overlay permission is granted
        if (SpUtils.INSTANCE.getBoolean("suspension_boolean", false) && FloatPermissionUtils.hasOverlayPermission(this)) {
            appViewModel.cloneSuspension(this);
            appViewModel.suspension(this);
        }
    }

    /**
     * tagPage 2 opens the user agreement page in AgreementActivity.
     */
    private void openAgreementPage() {
        Intent intent1 = new Intent(this, AgreementActivity.class);
        intent1.putExtra("tagPage", 2);
        safedkStartActivity(this, intent1);
    }

    @Override
    public void travelInterface(@NonNull TravelBean travelBean) {
        // The first reply clears isOnCreate, so onResume polls travel from then on. The label
        // defaults to idle before the status is read.
        isOnCreate = false;
        if (isShowTab) {
            binding.imageBottomText.setVisibility(View.VISIBLE);
        }
        travelTextType = 0;
        readTraveTip(travelBean.getRedPoint());
        // Status 1 with a zero time leaves the label idle. With an end time it starts the
        // countdown and shows the travel tip with the seconds in "djs"; without one it hides the
        // tip.
        if (travelBean.getTravelStatus() == 1) {
            if (travelBean.getTravelLastTime()==0) {
                //时间未开始
            }else{
                if (travelBean.getTravelEndTime() != null) {
                    countDownTimer(travelBean.getTravelLastTime());
                    JsonMap jsonMap = new JsonMap();
                    jsonMap.put("isShow", true);
                    jsonMap.put("djs", travelBean.getTravelLastTime());
                    CatMovementsApi.INSTANCE.catMovementsApi7( appViewModel);
                    CocosManager.INSTANCE.showTravelTips(this, jsonMap);
                } else {
                    JsonMap jsonMap = new JsonMap();
                    jsonMap.put("isShow", false);
                    jsonMap.put("djs", 0);
                    CocosManager.INSTANCE.showTravelTips(this, jsonMap);
                }
            }
        } else {
            // A finished trip with award status 1 stops the countdown, opens the explore popup
            // once per isShowYouli, and shows the receive label (type 1); otherwise the label
            // returns to idle.
            if (travelBean.getAwardStatus() == 1) {
                if (countDownTimer != null) countDownTimer.cancel();
                //弹窗
                if (isShowYouli) {
                    CocosManager.INSTANCE.showExplorePopup(AppActivity.this);
                    isShowYouli = false;
                }
                if (isShowTab) {
                    binding.textDaojishi.setVisibility(View.GONE);
                    binding.textLingqu.setVisibility(View.VISIBLE);
                    binding.imageBottomText.setVisibility(View.GONE);
                }
                travelTextType = 1;
            } else {
                if (countDownTimer != null) countDownTimer.cancel();
                if (isShowTab) {
                    binding.textLingqu.setVisibility(View.INVISIBLE);
                    binding.textDaojishi.setVisibility(View.INVISIBLE);
                    binding.imageBottomText.setVisibility(View.VISIBLE);
                }
                travelTextType = 0;
            }
        }

        catInfoByNative();
    }
    @Override
    public void travelRadPoint() {
        // Asks the view model for travel info; its reply comes back through travelInterface.
        appViewModel.travelV2Info( );
    }
    @Override
    public void turntableUI(JsonMap jsonMap) {
        // A value of 2 shows a red dot. The turntable and closet badges show only while androidUI
        // is true; the task badge only while showViewTag is 1. A hidden badge stops its animator
        // and clears the button's translation.
        if (jsonMap.getInt("luckyRedPoint") == 2) {
            if(androidUI){
                binding.imageTagTurntable.setVisibility(View.VISIBLE);
                objectAnimatorTurntable.start();
            }else {
                binding.imageTagTurntable.setVisibility(View.INVISIBLE);
                objectAnimatorTurntable.cancel();
                binding.imageLuckTurntable.setTranslationX(0);
                binding.imageLuckTurntable.setTranslationY(0);
            }

        } else {
            binding.imageTagTurntable.setVisibility(View.INVISIBLE);
            objectAnimatorTurntable.cancel();
            binding.imageLuckTurntable.setTranslationX(0);
            binding.imageLuckTurntable.setTranslationY(0);
        }
        if (jsonMap.getInt("cupBoardRedPoint") == 2) {
            if(androidUI){
                binding.imageTagCloset.setVisibility(View.VISIBLE);
                objectAnimatorCloset.start();
            }else {
                binding.imageTagCloset.setVisibility(View.INVISIBLE);
                objectAnimatorCloset.cancel();
                binding.imageCloset.setTranslationX(0);
                binding.imageCloset.setTranslationY(0);
            }

        } else {
            binding.imageTagCloset.setVisibility(View.INVISIBLE);
            objectAnimatorCloset.cancel();
            binding.imageCloset.setTranslationX(0);
            binding.imageCloset.setTranslationY(0);
        }

        if (showViewTag == 1) {
            if (jsonMap.getInt("taskRedPoint") == 2) {
                binding.imageRightTopTag.setVisibility(View.VISIBLE);
                objectAnimatorSigninBtn.start();
            } else {
                binding.imageRightTopTag.setVisibility(View.INVISIBLE);
                objectAnimatorSigninBtn.cancel();
                binding.imageSigninBtn.setTranslationX(0);
                binding.imageSigninBtn.setTranslationY(0);
            }
        } else {
            binding.imageRightTopTag.setVisibility(View.INVISIBLE);
            objectAnimatorSigninBtn.cancel();
            binding.imageSigninBtn.setTranslationX(0);
            binding.imageSigninBtn.setTranslationY(0);
        }
        showRedAndShake();
    }

    @Override
    public void unpackMiniGamesOrShopWithjumpTypeUi(int jumpType, @NonNull String str) {
        runOnUiThread(() -> unpackMiniGamesOrShop(jumpType, str));
    }

    @Override
    public void updateCat() {
        // Pushes the kitty and the skin change, requests a full capture, marks the guide done in
        // Cocos, then runs newGuide7.
        Kitty kitty = appViewModel.getKittyLiveData().getValue();
        if (kitty != null) {
            binding.fontTextView2.setText(kitty.getName());
            Gson gson = GsonUtils.getInstance().getGson();
            String jsonString = gson.toJson(kitty);
            CocosManager.INSTANCE.catInfoByNative(AppActivity.this, jsonString);
        }
        CocosManager.INSTANCE.nativeNoticeChangeCatSkin(this, appViewModel);
        CocosManager.INSTANCE.startScreenCapture(AppActivity.this);
        CocosManager.INSTANCE.completedNativeGuide( this, true);
        newGuide7();
    }

    public static void addPros() {
    }

    @Override
    public void updateLimitStatus() {
        // The limit group shows only when the offer is enabled and the overlay is up; otherwise it
        // is hidden.
        if (SpUtils.INSTANCE.getBoolean("isShowLimit", false)) {
            if (androidUI) {
                binding.limitGroup.setVisibility(View.VISIBLE);
            }else {
                binding.limitGroup.setVisibility(View.INVISIBLE);
            }
        } else {
            binding.limitGroup.setVisibility(View.INVISIBLE);
        }

    }

    public void tipToast(String s) {
        showToastUI(s);
    }

    @Override
    public void usingItems(@Nullable ConsumablesPool consumablesPool, @NonNull String msg) {
        // A non-empty message is an error and is only shown as a toast. On success consumablesPool
        // must not be null.
        if (!TextUtils.isEmpty(msg)) {
            showToastUI(msg);
        } else {
            //使用成功
            //埋点===喂养
            UMEventObject.INSTANCE.weiyang(this);
            CocosManager.INSTANCE.onReciveNativeUseProp(this,""+consumablesPool.getId());
            // Item 12 ends the going-out state, and item 13 wakes the cat. Any other item adds its
            // stats, shows the deltas, and clears the cat's status bubble when its statusId
            // matches the item's.
            if (consumablesPool.getId() == 12) {
              //使用外出券
                Objects.requireNonNull(appViewModel.getKittyLiveData().getValue())
                        .getCatGoOutInfo().setHomeTime("0");
                appViewModel.getKittyLiveData().getValue().getCatGoOutInfo().setHome(false);
                appViewModel.isStateBooleanUpdate();
            }else if(consumablesPool.getId() == 13){
                //使用安眠曲
                Objects.requireNonNull(appViewModel.getKittyLiveData().getValue()).getCatSleepInfo().setWakeUpTime("0");
                appViewModel.getKittyLiveData().getValue().getCatSleepInfo().setTime(0);
                appViewModel.getKittyLiveData().getValue().getKittyLocation().getStatus().setImageUrl("");
                appViewModel.isStateBooleanUpdate();
            }else {
                appViewModel.addState(consumablesPool, this);
                vWidget(consumablesPool.getMood(),
                        consumablesPool.getHungry(),
                        consumablesPool.getThirsty(),
                        consumablesPool.getClean());
                if (appViewModel.getKittyLiveData().getValue() != null && appViewModel.getKittyLiveData().getValue().getKittyLocation() != null) {
                    OrnamentPool ornamentPool = appViewModel.getKittyLiveData().getValue().getKittyLocation();
                    if (ornamentPool.getStatus() != null) {
                        if (ornamentPool.getStatus().getStatusId() == consumablesPool.getStatus().getStatusId()) {
                            ornamentPool.getStatus().setStatusId(0);
                            ornamentPool.getStatus().setImageUrl("");
                            ornamentPool.getStatus().setNeeds(false);
                        }
                    }
                }
            }
            // All three branches then recalculate the bath stage, clear the pending bottom action,
            // reload the package list, redraw the rings and push the kitty.
            appViewModel.setBathDecrementStage();
            appViewModel.setupbottom(-1);
            appViewModel.packageList2();
            updateFoodUi();
            catInfoByNative();
        }

    }

    private  void changeOrientation(int ori) {


    }

    public void waterIsAd(int statusId, boolean is) {
        // statusId 1 is food and 2 water; is says whether an ad was watched. A successful use runs
        // onFoodOrWaterAdReward, and failures are ignored.
        appViewModel.useFreeItem(statusId, is, s -> onFoodOrWaterAdReward(statusId, s), e -> onFreeItemFailed(e));

    }

    public void vWidget(int Mood, int Hunger, int clean, int watercontent) {
        // Posts to the UI thread so callers on any thread can show deltas; the third argument
        // fills the water label and the fourth the clean label.
        runOnUiThread(() -> applyWidgetValues(Mood, Hunger, clean, watercontent));

    }

    public void visitionBathe() {
        // Closes the bottom panel: startBoolean is cleared so a pending list reply stays hidden,
        // touch and clean modes end, and all tabs return to full alpha.
        startBoolean = false;
        appViewModel.setTocherCat(false);
        appViewModel.setCatClean(false);
        binding.imageFinishClone.setVisibility(View.INVISIBLE);
        binding.recyclerTab.clearAnimation();
        binding.recyclerTab.setVisibility(View.INVISIBLE);
        binding.imageTable.setVisibility(View.INVISIBLE);
        binding.imageMoodTab.setImageAlpha(255);
        binding.imageFood.setImageAlpha(255);
        binding.imageWater.setImageAlpha(255);
        binding.imageBathe.setImageAlpha(255);
        binding.waveCircleViewMood.setViewAlpha(false);
        binding.waveCircleViewFood.setViewAlpha(false);
        binding.waveCircleViewWater.setViewAlpha(false);
        binding.waveCircleViewBathe.setViewAlpha(false);

    }

    @Override
    public void visitionUI(boolean isShowShop) {
        // true brings back the overlay and false hides it for a scene; the work runs on the UI
        // thread.
        runOnUiThread(() -> applyVisitionUi(isShowShop));
    }

    public static void noticeCollectiblesStatusChange() {
    }


    public void widgetCenter(boolean center) {
        Log.d("zdl", "===========widgetCenter==================" + center);
        // Does nothing without a kitty. Otherwise it sets isCheckButton to the argument, shows the
        // side tab views only when centered, and rewrites only the mood and clean percents.
        if (appViewModel.getKittyLiveData().getValue() != null) {
            appViewModel.setCheckButton(center);
            binding.viewTabLeft.setVisibility(center ? View.VISIBLE : View.GONE);
            binding.viewTabRight.setVisibility(center ? View.VISIBLE : View.GONE);
            int moody = (int) (appViewModel.getKittyLiveData().getValue().getCurrentMoodPercentage() * 100);
            int cleanliness = (int) (appViewModel.getKittyLiveData().getValue().getCurrentCleanPercentage() * 100);
            binding.fontTextMood.setText(moody + "%");
            binding.fontTextBathe.setText(cleanliness + "%");
            // Centered means a scene is running: red dots and the travel tip are hidden. Not
            // centered restores overlay mode, the share button, the ad list and the travel tip.
            if (center) {
                showViewTag = 0;
                androidUI = false;
                binding.imageRightTopTag.setVisibility(View.INVISIBLE);
                binding.imageTagTurntable.setVisibility(View.INVISIBLE);
                binding.imageTagCloset.setVisibility(View.INVISIBLE);
                binding.imageTagGame.setVisibility(View.INVISIBLE);
                binding.imageShareTip.setVisibility(View.INVISIBLE);
                readTraveTip(false);
            } else {
                androidUI = true;
                showViewTag = 1;
                shareButtonTip();
                appViewModel.adList();
                if (appViewModel.getTravelBean().getValue() != null) {
                    readTraveTip(Objects.requireNonNull(appViewModel.getTravelBean().getValue()).getRedPoint());
                }
            }
        }

    }

    @Override
    public void vibrate() {
        // Vibrates only when "vibration" is stored as true and the device has a vibrator; a repeat
        // index of -1 plays the pattern once.
        if (SpUtils.INSTANCE.getBoolean("vibration",false)) {
            if (vibrator.hasVibrator()) {
                /**
                 * 震动 参数一：震动时间数组（毫秒）， 从0开始，[静置时间，震动时间，静置时间，震动时间，...]
                 */
                long[] pattern = new long[]{10, 500};
                vibrator.vibrate(pattern, -1);
            }
        }
    }

    // No-op callbacks handed to view model requests in other parts of this activity.
    private static Unit onCheckInOrNoUiDone() {
        return null;
    }

    private static Unit onClickHandbookUiDone() {
        return null;
    }

    private static Unit onDaojuFailed(AppException e) {
        return null;
    }

    private static Unit onSigninDialogDone() {
        return null;
    }

    private static Unit onInitEventDone() {
        return null;
    }

    private static Unit onInitEventFailed(AppException e) {
        return null;
    }

    private static Unit onInitEventFinished() {
        return null;
    }

    private static Unit onFreeItemFailed(AppException e) {
        return null;
    }

    public static void safedkStartActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        // A null intent is ignored. Otherwise the intent is logged and passed to
        // BrandSafetyUtils.detectAdClick before startActivity.
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "org.coco2dx");
        activity.startActivity(intent);
    }

    public static String transmitversion() {
        return "20.0.9";
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every touch is passed to DetectTouchUtils before normal dispatch, and the return value
        // of the normal dispatch is kept.
        DetectTouchUtils.activityOnTouch("org.coco2dx", event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void jietuCat() {
    }

    @Override
    public void judgeUsePropUI(boolean use) {
    }
}
