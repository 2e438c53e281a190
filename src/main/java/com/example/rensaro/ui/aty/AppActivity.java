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

public class AppActivity extends BaseCocosActivity  implements CocosInterface ,CatActionInterface{
//主界面
    ActivityAppBinding binding;
    AppViewModel appViewModel;
    AnimatorSet animatorSet;
    AnimatorSet animatorSet2;
    TranslateAnimation translateAniShow;
    public   String widgetBgNum ="";
    public   String actionName ="";
    public    boolean isNewGuide = true;
    public   int articleId = -1;
    public   int tagPosition = -1;
    public boolean startBoolean =true;
    public boolean isOnCreate = true;
    public boolean jietu = true;
    public boolean isCompleted = true;
    public boolean isBottomTab = false;
    boolean  isContent=true;
    boolean  isContent2=true;
    String valueCaset;
    ObjectAnimator objectAnimatorCloset, objectAnimatorSigninBtn;
    ObjectAnimator objectAnimatorGame, objectAnimatorTurntable;
    Vibrator vibrator;
    private ArrayList<String> lowList = new ArrayList<>();

    //商城
    public static  Boolean isInitBool=false;
    public static Boolean  cocosBckground =false;
    final ItemShopAdp itemShopAdp = new ItemShopAdp();
    private HashMap<String, ProductDetails> productHashMap = new HashMap<>();
    private GooglePayHelper helper = null;
    public boolean androidUI = true;
    private boolean isShowYouli = false;
    private int cleanStage = 0;
    private int modeStage = 0;
    public int showViewTag = 1;
    int number = 0;
    private int travelTextType = 0;//0:探险未开始;2:探险倒计时
    CountDownTimer countDownTimer,countDownTimerLimit;
    private boolean isShowTab = true;
    private int countDownSum = 0; //倒计时剩余秒数
    Boolean isFoodeCommit = false;
    Boolean isWarterCommit = false;
    Boolean popCommit = false;
    public int TYPESTYLE = 0;
    public Boolean isNoShowUi = false;
    private boolean firstLaunch = true;

    public static String waterState ="0";
    public static String foodState="0";
    public static boolean isFromComponent = false;
    //cat接口设置
    private static CocosInterface cocosInterface;

    //cocos 调用
    public  static void ChangeTheName(String name){//change name
        Log.i("devA","=========ChangeTheName========="+name);
        cocosInterface.ChangeTheNameUI(name);
    }
    public  static void RedDotTransform(){//red button
        Log.i("devA","=============RedDotTransform==========");
        cocosInterface.RedDotTransformUI();
    }
    public static void bringSubviewToStackTop(){
        Log.i("devA","=============bringSubviewToStackTop=========");
        cocosInterface.visitionUI(false);
    }
    public static void bringSubviewToStackBottom(){
        Log.i("devA","=============bringSubviewToStackBottom=========");
        cocosInterface.visitionUI(true);
    }
    public static void EntryFloorFuns(int floorID) {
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
    /**
     * The food state is reset to "0" before the UI callback runs, so a state read during the
     * callback already sees the reset value.
     */
    public static void StartFood() {
        foodState="0";
        cocosInterface.startFoodAndWaterUI(1);
    }
    /**
     * The water state is reset to "0" before the UI callback, in the same order as StartFood.
     */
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

    /**
     * The capture path is stored under "sdcard" before getSdFile runs. jietuCat is then notified
     * only after the file state is refreshed.
     */
    public static void cocosScreenCaptureWithPath(String path){
        Log.d("devA","=========截图生成完毕================");
         SpUtils.INSTANCE.putString("sdcard",path);
         WidgetThemeBean.INSTANCE.getSdFile();
         cocosInterface.jietuCat();
    }
    /**
     * This stores and refreshes the path like cocosScreenCaptureWithPath, but it never notifies
     * cocosInterface. actionNameStr is not used.
     */
    public static void cocosScreenSpecialCaptureFinish(String actionNameStr, String pathStr){
        SpUtils.INSTANCE.putString("sdcard",pathStr);
        WidgetThemeBean.INSTANCE.getSdFile();
    }
    /**获取当前猫咪ID*/
    public static int getCatID() {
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
        return isFromComponent?2:1;
    }
    /**手动触发获取token**/
    public static String getToken(){
        return    SpUtils.INSTANCE.getString("token","");
    }
    /**广告播放成功*/
    public static void cocosVideoGetCoin(String rewardId){
        LogUtils.INSTANCE.debugLongInfo("devB","cocosVideoGetCoin===========");
        cocosInterface.adPlayCallback(rewardId);
    }
    /**订阅*/
    public static void cocosSubscribe(String id,String data){
        cocosInterface.adPlayDyCallback(id,data);
    }
    /**gp支付回调*/
    public static void cocosRecharge(String payResult,String gPurchase,int reFrom){
        LogUtils.INSTANCE.debugLongInfo("devB","cocosRecharge===========");
        cocosInterface.playCallback(payResult,gPurchase,reFrom);
    }
    //获取内购数据回调cocos
    public static void  callNativeQueryPrice(String jsonstr){
        cocosInterface.callNativeQueryPriceUi(jsonstr);
    }
    public static void callNativeQueryPriceSubscribe(String jsonstr){
        cocosInterface.callNativeQueryPriceSubUi(jsonstr);
    }
    public static void  callNativeLoadSceneFinish(int TYPE){
        cocosInterface.callNativeLoadSceneFinishUp(TYPE);
    }
    /**点击宠物清理*/
    public static void clickShovelShit(){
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
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "alpha", 0f, 1F);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(view, "alpha", 1F, 0f);
        AnimatorSet animSet = new AnimatorSet();
        // The fade out runs only after the fade in ends. setDuration on the set applies 1500 ms to
        // each child, so the whole effect takes about 3000 ms.
        animSet.play(anim).before(anim2);
        animSet.setDuration(1500);
        animSet.start();
    }
    /**
     * This is a shake keyframe set. It swings ±7 degrees at every tenth of the duration and starts
     * and ends at 0, so the view comes back unrotated.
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
    );
    /**探险倒计时，每隔1000毫秒刷新一次剩余时间*/
    private void countDownTimer(int seconds){
        // Any running countdown is cancelled before a new one starts, so two timers never write to
        // textDaojishi and countDownSum at once.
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
                    // The cast applies to millisUntilFinished before the division, so a value
                    // above Integer.MAX_VALUE milliseconds would wrap. Ticks usually arrive a few
                    // milliseconds early, so 61990 ms becomes 61 seconds.
                    int remainSeconds = (int) millisUntilFinished / 1000;
                    activity.countDownSum = remainSeconds;
                    activity.binding.textDaojishi.setText(activity.getTimeS(remainSeconds));
                    // The views are swapped only while isShowTab is true. countDownSum and
                    // travelTextType still update while the tab is hidden.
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
        // getAdvertisingIdInfo blocks, so it runs on a new thread rather than the calling thread.
        // Each call starts a separate thread.
        new Thread() {
            @Override
            public void run() {
                super.run();
                // All three checked failures are only printed, so a missing id leaves no other
                // trace.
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
        // This starts WebActivity through safeStartActivity instead of calling startActivity
        // directly. The URL is passed under the extra "requestUrl".
        safeStartActivity(this, intent);
    }

}
