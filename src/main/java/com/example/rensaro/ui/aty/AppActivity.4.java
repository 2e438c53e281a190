package com.example.rensaro.ui.aty;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;

import com.android.billingclient.api.ProductDetails;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.rensaro.R;
import com.example.rensaro.ad.AppLovinMaxManager;
import com.example.rensaro.base.BaseCocosActivity;
import com.example.rensaro.bean.AdListBean;
import com.example.rensaro.bean.Kitty;
import com.example.rensaro.config.AppConfig;
import com.example.rensaro.databinding.ActivityAppBinding;
import com.example.rensaro.pay.GooglePayHelper;
import com.example.rensaro.ui.adp.ItemShopAdp;
import com.example.rensaro.ui.dialog.DialogUtils;
import com.example.rensaro.ui.dialog.OnStringListener;
import com.example.rensaro.utils.GsonUtils;
import com.example.rensaro.utils.LanguageUtil;
import com.example.rensaro.utils.LogUtils;
import com.example.rensaro.utils.SpUtils;
import com.example.rensaro.utils.UMEventObject;
import com.example.rensaro.viewmodel.AppViewModel;
import com.example.rensaro.viewmodel.CatActionInterface;
import com.example.rensaro.viewmodel.CocosInterface;
import com.example.rensaro.viewmodel.CocosManager;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialogx.dialogs.WaitDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.json.JSONObject;

public class AppActivity extends BaseCocosActivity implements CocosInterface, CatActionInterface {

    /**
     * Static hook that the static notice methods below forward to. It must be set through
     * setCocosInterface before any of them is called, or they dereference null.
     */
    private static CocosInterface cocosInterface;
    public static void setCocosInterface(CocosInterface cocosInterface) {
        AppActivity.cocosInterface = cocosInterface;
    }
    AppViewModel appViewModel;
    ActivityAppBinding binding;
    public boolean startBoolean = true;
    public boolean isBottomTab = false;
    TranslateAnimation translateAniShow;
    final ItemShopAdp itemShopAdp = new ItemShopAdp<>();
    private boolean firstLaunch;
    //是否初始化过
    public static Boolean isInitBool;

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
        // The kitty is read back from the stored JSON on every call, so this reflects the last
        // saved state rather than the live data in the view model.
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
        // Percentages are stored as fractions from 0 to 1 and truncated, not rounded, when scaled.
        // For example, 0.456 becomes 45. Any type other than 1 to 4 returns 0.
        return (int) (percentage * 100);
    }

    //产品价格刷新
    @Override
    public void callNativeQueryPriceSubUi(@NonNull String productId) {
        runOnUiThread(() -> queryPriceSubOnUi(productId));
    }
    private HashMap<String, ProductDetails> productHashMap = new HashMap<>();
    //产品价格刷新
    @Override
    public void callNativeQueryPriceUi(@NonNull String productId){
        runOnUiThread(() -> queryPriceOnUi(productId));
    }
    @Override
    public void bathCatStageUI(String jsonString) {
        runOnUiThread(() -> bathCatStageOnUi(jsonString));
    }
    @Override
    public void PushCostumeIDUI(@NonNull String costumeID) {
        Log.i("zdl","=============PushCostumeIDUI:=========="+costumeID);
        runOnUiThread(() -> pushCostumeIdOnUi(costumeID));
    }

    @Override
    public void adPlayCallback(@NonNull String hashMapJson) {
        Log.d("zdl", "=============adPlayCallback===================="+appViewModel.isSubscribeTo());
        if (appViewModel.isSubscribeTo() || appViewModel.isNoAd()){
            // Subscribers and no-ad users never see the rewarded video; their request goes
            // straight to adPay instead.
            appViewModel.adPay(hashMapJson, map -> onAdPayResult(map), status -> onAdPayStatus(status));
        }else {
            runOnUiThread(() -> showRewardAd(hashMapJson));
        }
    }
    @Override
    public void adPlayDyCallback(@NonNull String skuId, String productType) {
        // productHashMap only holds products that a previous price query stored. An unknown skuId
        // takes the failure path, which re-enables the recharge button so the user can try again.
        ProductDetails productDetails = productHashMap.get(skuId);
        if (productDetails != null) {
            //提示用户请稍后
            WaitDialog.P2("wating...");
            // productType must be a decimal integer string; anything else makes Integer.valueOf
            // throw before the order is created.
            appViewModel.googleOrderCreate(this, Integer.valueOf(productType), 10,
                    orderNo -> onDyOrderCreated(productDetails, skuId, orderNo),
                    () -> onDyOrderFailed());
        } else {
            UMEventObject.INSTANCE.payFail(this,"qurey fail");
            ToastUtils.U(AppConfig.INSTANCE.getLanguageValueStr("失败"));
            CocosManager.INSTANCE.rechargeCanClick(this);
        }
    }
    public static void noticeNativeOpenWebUrl(String jsonString) {
        cocosInterface.noticeNativeOpenWebUrlUi(jsonString);
    }

    private GooglePayHelper helper = null;

    @Override
    public void SettlementCompletedUI(String jsonString) {
        Log.d("zdl", "=================场景结算=================="+jsonString);
        runOnUiThread(() -> settlementCompletedOnUi(jsonString));

    }

    @Override
    public void catSkinAdExp(String bean) {
        DialogUtils.INSTANCE.becomeDueDialog(this, bean, result -> onCatSkinAdExpResult(result));
    }
    // 改名
    @Override
    public void ChangeTheNameUI(String color) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.i("zdl","===========ChangeTheNameUI=============");
                DialogUtils.INSTANCE.editNameDialog(AppActivity.this,appViewModel,color,new OnStringListener() {
                    @Override
                    public void onClickListener(@NonNull String stringJson) {
                        // The new name is applied only if the dialog's color still matches the
                        // current cat. Cocos is notified of the name change either way.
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
        ThreadUtils.runOnUiThread(() -> showCatExpireDialog());
    }

    @Override
    public void callNativeLoadSceneFinishUp(int sceneType) {
        // Scene type 2 sets the second-floor flag once and fires the first-entry notice only on
        // that transition. The saveKitty call at the end persists the flag.
        if (sceneType == 2 && !appViewModel.getKittyLiveData().getValue().isSecondFloor()){
            appViewModel.getKittyLiveData().getValue().setSecondFloor(true);
            CocosManager.INSTANCE.FirstEntryToTheSecondFloor(AppActivity.this);
        }
        // The screenshot comparison is skipped while firstLaunch is true, then the flag is
        // cleared, so it runs on every later scene load.
        if (!firstLaunch){
            startCompare();
        }
        firstLaunch = false;
        appViewModel.saveKitty();
    }

    //Native端把猫的状态回传给cocos
    public void catInfoByNative() {
        // The cat state is only pushed to Cocos after initialization.
        if (isInitBool){
            appViewModel.setBathDecrementStage();
            if (appViewModel.getKittyLiveData().getValue() != null  &&  appViewModel.getKittyLiveData().getValue().getColor() != null){
                binding.imageHead.setImageResource(AppConfig.INSTANCE.getCatHeadle(appViewModel.getKittyLiveData().getValue().getColor()));
            }
            appViewModel.saveKitty();
            String jsonArray = GsonUtils.getInstance().getGson().toJson(appViewModel.getKittyLiveData().getValue());
            LogUtils.INSTANCE.debugLongInfo("zdl", "catInfoByNative: " + "\n" + jsonArray);
            // JSONObject.quote wraps the JSON in a quoted, escaped string literal, so Cocos
            // receives it as one string argument.
            CocosManager.INSTANCE.catInfoByNative(this, JSONObject.quote(jsonArray));
        }
    }

    private void openCheckoutView() {
        // Runs on a plain background thread: it shows the wait dialog, holds for 2 seconds,
        // re-enables the recharge button, then dismisses the dialog.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    WaitDialog.P2("");
                    Thread.sleep(2000);
                    CocosManager.INSTANCE.rechargeCanClick(AppActivity.this);
                    WaitDialog.p1();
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
        AdListBean adConfig = AppConfig.INSTANCE.getAdConfig();
        // The splash ad is skipped only when a config exists and its cold-start flag is not 1.
        // With no config the ad is shown.
        if (adConfig != null && adConfig.getColdStartAdFlag() != 1) {
            return;
        }
        showAd();
    }

    //截取当前猫咪装扮的图片，已存在则跳过
    private void startCatCapture() {
        Log.i("zdl", "=============startCatCapture==========");
        List<String> list = new ArrayList<>();
        // An empty "sdcard" path, or a directory that cannot be listed, leaves the list empty, so
        // every known color triggers a capture.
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
            // Screenshot names follow prefix plus suffix. For a pink cat with costume "5", the
            // expected file is "cat_00@Fen_se@wan_mao_qiu@#5#_1.png". A capture starts only when
            // that file is absent, and a color outside the five listed never triggers one.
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
        Kitty kitty = appViewModel.getKittyLiveData().getValue();
        if (kitty == null) {
            // With no kitty, a full screen capture is requested instead of a comparison.
            CocosManager.INSTANCE.startScreenCapture(this);
            return;
        }
        String costumeID = kitty.getCostumeID();
        boolean isPink = kitty.getColor().equals("粉色");
        // Colors outside the four checked below keep the "cat_00" prefix.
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
                    // Matching uses substrings, so any file containing both the prefix and the
                    // costume ID counts, including IDs that merely contain this one.
                    if (name.contains(catPrefix) && name.contains(costumeID)) {
                        // The ".png" extension is stripped so Cocos compares bare names.
                        list.add(name.replace(".png", ""));
                    }
                }
            }
        }
        String jsonArray = GsonUtils.getInstance().getGson().toJson(list);
        CocosManager.INSTANCE.startCompareScreenCapture(this, JSONObject.quote(jsonArray));
    }

    private void subscribeBug() {
        // The product must already be in productHashMap from an earlier query. Otherwise the user
        // gets a failure toast and the recharge button is re-enabled.
        ProductDetails productDetails = productHashMap.get("subscribe_test_1");
        if (productDetails != null) {
            appViewModel.googleOrderCreate(this, 109, 10,
                    orderNo -> onSubscribeOrderCreated(productDetails, "subscribe_test_1", orderNo),
                    () -> onSubscribeOrderFailed());
        } else {
            ToastUtils.U(AppConfig.INSTANCE.getLanguageValueStr("失败"));
            CocosManager.INSTANCE.rechargeCanClick(this);
        }
    }

    private void subscribeProject() {
        ArrayList<String> list = new ArrayList<>();
        list.add("subscribe_test_1");
        LogUtils.INSTANCE.debugLongInfo("srh", "subscribeProject==============");
        // The list holds the single subscription ID that is queried. The result callback receives
        // the same list together with the returned product map.
        helper.connectAndRequest(map -> onSubscribeProductsQueried(list, map), list, 1);
    }

    //用于debug的功能按钮
    @Override
    public void catDebugButton(int tag) {
        // Debug-only overrides of the cat state. Tags without a branch, such as 9, only refresh
        // the UI and resend the state.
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
        // After any change the gauges are redrawn and the new state is pushed to Cocos, so both
        // sides stay in sync.
        updateFoodUi();
        catInfoByNative();
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // The configured app language is applied to the base context before the activity inflates
        // any resources.
        super.attachBaseContext(LanguageUtil.Companion.setLanguageUtils(newBase, AppConfig.INSTANCE.getLanguage()));
    }

    /**
     * join for Android Widget
     */
    @Override
    protected View addAndroidWidget() {
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarDarkIcon(true).init();
        binding = ActivityAppBinding.inflate(getLayoutInflater());
        int barHeight = ImmersionBar.getActionBarHeight(this);
        // Top padding equal to the action bar height keeps content clear of the bar area after
        // ImmersionBar makes the system bars immersive.
        binding.constraintLayout.setPadding(0, barHeight, 0, 0);

        return binding.getRoot();
    }

    //cat alpha bottom navigator
    @SuppressLint("NotifyDataSetChanged")
    public void bottomTab(int tabNum, boolean isDebug) {
        itemShopAdp.setSubscribeTo(appViewModel.isSubscribeTo());
        itemShopAdp.setNoAd(appViewModel.isNoAd());
        // Outside debug mode, the tabs stay closed while the cat's go-out info reports isHome, and
        // again below while the cat sleeps.
        if (appViewModel.getKittyLiveData().getValue() != null && !isDebug && appViewModel.getKittyLiveData().getValue().getCatGoOutInfo() != null && appViewModel.getKittyLiveData().getValue().getCatGoOutInfo().isHome()) {
            ToastUtils.U(getResources().getString(R.string.toast_traveling));
            return;
        }
        if (appViewModel.sleepBoolean() && !isDebug) {
            ToastUtils.U(getResources().getString(R.string.toast_cat_sleep));
            return;
        }
        // While isBottomTab is set, taps are ignored after the subscription and no-ad flags have
        // been refreshed.
        if (isBottomTab)return;
        // Tapping a different tab always opens it. Tapping the current tab toggles it open or
        // closed.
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

            // The adapter is emptied and refreshed before categoryData refills it, so items from
            // the previous tab are not shown.
            itemShopAdp.getData().clear();
            startBoolean = true;
            itemShopAdp.notifyDataSetChanged();
            appViewModel.categoryData();
        }else visitionBathe();
    }

    @Override
    public void RedDotTransformUI() {
        appViewModel.adList();
    }

    private void translateAnimation() {
        // Slides the view in from one full width to the right of its own position to its place,
        // with no vertical movement.
        translateAniShow = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        // Reverse repeat mode only takes effect if a repeat count is also set on the animation.
        translateAniShow.setRepeatMode(Animation.REVERSE);
        translateAniShow.setDuration(500);
    }

    //刷新心情、食物、水、清洁的百分比显示
    private void updateFoodUi() {
        if (appViewModel.getKittyLiveData().getValue() != null) {
            binding.imageMoodState.setImageResource(appViewModel.getMoodResource2());
            // Each value is a 0 to 1 fraction truncated to a whole percent. For example, 0.999
            // shows as 99%.
            int mood = (int) (appViewModel.getKittyLiveData().getValue().getCurrentMoodPercentage() * 100);
            int food = (int) (appViewModel.getKittyLiveData().getValue().getCurrentFoodPercentage() * 100);
            int water = (int) (appViewModel.getKittyLiveData().getValue().getCurrentWaterPercentage() * 100);
            int clean = (int) (appViewModel.getKittyLiveData().getValue().getCurrentCleanPercentage() * 100);
            binding.waveCircleViewMood.n(mood);
            binding.waveCircleViewFood.n(food);
            binding.waveCircleViewWater.n(water);
            binding.waveCircleViewBathe.n(clean);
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
                // The feed is applied only when a saved food exists. The vWidget arguments follow
                // the order mood, food, water, clean.
                appViewModel.addFoodValue(appViewModel.getSaveFood().getHungry(), this);
                vWidget(0,appViewModel.getSaveFood().getHungry(),0,0);
            }
            // Cocos is told about the feed with "-1" even when no saved food existed.
            CocosManager.INSTANCE.onReciveNativeFood(this, "-1", appViewModel);
        }else {
            if (appViewModel.getSaveWater() != null) {
                appViewModel.addWaterValue(appViewModel.getSaveWater().getThirsty(), this);
                vWidget(0,0,appViewModel.getSaveWater().getThirsty(),0);
            }
            // Same as the food path: Cocos is notified with "-1" whether or not water was added.
            CocosManager.INSTANCE.onReciveNativeWater(this, "-1", appViewModel);
        }

        updateFoodUi();
        // The gauges are refreshed before visitionBathe runs.
        visitionBathe();
    }
}
