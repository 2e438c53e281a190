package com.example.rensaro.ui.aty;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.android.billingclient.api.ProductDetails;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.rensaro.R;
import com.example.rensaro.api.CatMovementsApi;
import com.example.rensaro.base.BaseCocosActivity;
import com.example.rensaro.base.RensaRoApplication;
import com.example.rensaro.bean.ConsumablesPool;
import com.example.rensaro.bean.WidgetThemeBean;
import com.example.rensaro.config.AppConfig;
import com.example.rensaro.databinding.ActivityAppBinding;
import com.example.rensaro.service.CocosHostManager;
import com.example.rensaro.service.SuspensionService;
import com.example.rensaro.ui.dialog.DialogUtils;
import com.example.rensaro.utils.AppManager;
import com.example.rensaro.utils.DateUtils;
import com.example.rensaro.utils.GsonUtils;
import com.example.rensaro.utils.LanguageUtil;
import com.example.rensaro.utils.PermissionUtils;
import com.example.rensaro.utils.SpUtils;
import com.example.rensaro.utils.UMEventObject;
import com.example.rensaro.viewmodel.AppViewModel;
import com.example.rensaro.viewmodel.CatActionInterface;
import com.example.rensaro.viewmodel.CocosInterface;
import com.example.rensaro.viewmodel.CocosManager;
import com.kongzue.baseokhttp.util.JsonList;
import com.kongzue.baseokhttp.util.JsonMap;
import com.kongzue.dialogx.dialogs.WaitDialog;

import java.io.File;
import java.io.FileInputStream;
import java.nio.channels.FileChannel;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.greenrobot.eventbus.EventBus;

public class AppActivity extends BaseCocosActivity implements CocosInterface, CatActionInterface {
    private static CocosInterface cocosInterface;
    public static Boolean isInitBool = false;
    public static Boolean cocosBckground = false;

    AppViewModel appViewModel;

    ActivityAppBinding binding;

    CountDownTimer countDownTimer;
    CountDownTimer countDownTimerLimit;
    ObjectAnimator objectAnimatorGame;

    public boolean isOnCreate = true;
    public boolean isCompleted = true;

    boolean isContent = true;
    boolean isContent2 = true;

    private ArrayList<String> lowList = new ArrayList<>();



    private HashMap<String, ProductDetails> productHashMap = new HashMap<String, ProductDetails>();




    public boolean androidUI = true;


    public static boolean isFromComponent = false;

    /**
     * Orientation is chosen before the Cocos host reads the configuration, so the host starts with
     * the orientation that this activity requests.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Counts the enabled permissions, from 0 to 3. Rotation is allowed only when at least two
        // of the three are granted.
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
        // The host gets the current configuration first, then changeOrientation applies it. Keep
        // this order so both use the same orientation value.
        CocosHostManager.getInstance()
                .applyConfiguration(getResources().getConfiguration());
        changeOrientation(getResources().getConfiguration().orientation);


        valueCaset = getIntent().getStringExtra("value");
        cocosBckground = true;

        isCompleted = true;
        isInitBool = false;
        valueCaset = getIntent().getStringExtra("value");
        // Defaults to false when the extra is absent. The field is static, so the latest activity
        // instance decides its value for every reader.
        isFromComponent = getIntent().getBooleanExtra("isFromComponent", false);
        AppManager.getInstance().addActivity(this);

        // Attaches this activity to the shared Cocos host before the application initialisation
        // runs.
        CocosHostManager.getInstance().attach(this);
        RensaRoApplication app = (RensaRoApplication) getApplication();
        app.getInitApplication();

    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        // The EGL config is 5/6/5 RGB with no alpha, a 16-bit depth buffer and an 8-bit stencil
        // buffer. It must be set before the view is bound and starts rendering.
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        CocosHostManager.getInstance().bindView(glSurfaceView, this);
        return glSurfaceView;
    }






    /**
     * The movement call and the host teardown run before super.onDestroy, while this activity and
     * its view model still exist. The timers are cancelled afterwards and nulled, so a second
     * cancel is skipped.
     */
    @Override
    protected void onDestroy() {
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


    String valueCaset;

    /**
     * Rebuilds the product list from scratch on every new intent, so repeated intents never leave
     * duplicate ids in it.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        lowList.clear();
        lowList.add("new_user_gift");
        lowList.add("daily_gift");
        lowList.add("zmm_iap_01");
        lowList.add("zmm_iap_02");
        lowList.add("zmm_iap_06");
        lowList.add("zmm_iap_12");
        setCocosInterface(this);
        // Replaces the stored intent, so every getIntent() below reads the extras and data of the
        // new intent.
        setIntent(intent);

        valueCaset = getIntent().getStringExtra("value");
        isFromComponent = getIntent().getBooleanExtra("isFromComponent", false);
        Uri data = getIntent().getData();

        // The view model is created lazily here if it is still null when a new intent arrives.
        if (appViewModel == null) {
            appViewModel = (new ViewModelProvider.AndroidViewModelFactory(getApplication())).create(AppViewModel.class);

        }
        cocosBckground = true;

        // Forwards the new intent to the host before initView rebuilds the UI.
        CocosHostManager.getInstance().onNewIntent(intent);
        if (appViewModel != null) {
            appViewModel.setQueueTag(true);
        }
        initView();

    }

    @Override
    protected void onPause() {
        super.onPause();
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

    /**
     * Hands the saved bundle to the host before super restores the view state.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        CocosHostManager.getInstance().onRestoreState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);

    }


    @Override
    protected void onResume() {
        super.onResume();

        // The language is applied on every resume, so a language change made while the app was in
        // the background takes effect when it returns.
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

        // isOnCreate starts as true, so the travel red point is refreshed only on resumes where
        // that flag has been cleared.
        if (!isOnCreate) {
            travelRadPoint();
        }
        CocosManager.INSTANCE.refreshGoldCount(this);
        // The share flag is cleared before the coin request is made, so a single share is rewarded
        // once even if onResume runs again.
        if (RensaRoApplication.Companion.isShare()) {
            RensaRoApplication.Companion.setShare(false);
            appViewModel.shareCoin(this);
        }
        appViewModel.autoRenewStatus(map -> handleAutoRenew(map));
        // This is a one-shot flag. It is reset right after the ad is shown, so the next resume
        // does not show the ad again.
        if (SpUtils.INSTANCE.getBoolean("isShowAd", false)) {
            showAd();
            SpUtils.INSTANCE.putBoolean("isShowAd", false);
        }
    }


    /**
     * Host state is saved first, and then the flags are set before super writes the bundle.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {

        CocosHostManager.getInstance().onSaveState(outState);
        cocosBckground = true;
        if (appViewModel != null) {
            appViewModel.setQueueTag(true);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        // The host starts before super.onStart, and it stops only after super.onStop has run.
        CocosHostManager.getInstance().onStart();
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        CocosHostManager.getInstance().onStop();
    }


    public int showViewTag = 1;



    private boolean isShowYouli = false;



    private boolean isShowTab = true;

    /**
     * A non-empty jsonObject is treated as a message and only shown as a toast. An empty one opens
     * the inventory.
     */
    @Override
    public void openInventoryDialog(@NonNull ArrayList<ConsumablesPool> dataList, @NonNull String jsonObject) {
        if (!TextUtils.isEmpty(jsonObject)) {
            showToastUI(jsonObject);
        }  else {
            // Both flags are reset on every call. A value left over from an earlier call would
            // otherwise skip the "no props" check.
            isContent=true;
            isContent2=true;
            visitionBathe();
            // Package tag 2 needs an item with id 12, and tag 3 needs id 13. If the item is
            // absent, the user gets a toast and the dialog is not opened. Any other tag opens the
            // dialog without a check.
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

    /**
     * Only product ids already in productHashMap can be bought. An unknown id reports a failure
     * and re-enables the recharge button.
     */
    @Override
    public void playCallback(@NonNull String productId, String result, int type) {
        ProductDetails productDetails = productHashMap.get(productId);
        if (productDetails != null) {
            WaitDialog.P2("wating...");

            // result must be a decimal integer string, because Integer.valueOf throws
            // NumberFormatException on anything else, including null.
            appViewModel.googleOrderCreate(this, Integer.valueOf(result), 6,
                    orderId -> onGoogleOrderCreated(productDetails, productId, type, orderId),
                    () -> onGoogleOrderFailed());

        } else {
            UMEventObject.INSTANCE.payFail(this, "qurey fail");
            ToastUtils.U(AppConfig.INSTANCE.getLanguageValueStr("失败"));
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

    /**
     * imageName is a JSON array of base names. imageFile is joined directly in front of each name,
     * so it must already end with a path separator. For example, "/a/b/" plus "cat1" gives
     * "/a/b/cat1.png".
     */
    @Override
    public void screenshotCallback(@NonNull String imageName, @NonNull String  imageFile) {
        Log.d("zdl", "=============path============" + imageFile);

        JsonList parse = JsonList.parse(imageName);
        List<String> specialList = new ArrayList<>();
        for (int i = 0; i < parse.size(); i++) {
            Log.d("zdl", "============猫咪图片名字==========" + parse.getString(i));
            File file = new File(imageFile + parse.getString(i) + ".png");
            if (file.exists() && file.isFile()) {
                try {
                    FileInputStream fis = new FileInputStream(file);
                    FileChannel fc = fis.getChannel();
                    // A file under 1024 bytes counts as a failed capture, just like a missing
                    // file, and is queued for a new capture.
                    if (fc.size() < 1 * 1024) { // 1 KB == 1024 byte
                        //图片小于1KB 重新截图
                        specialList.add(parse.getString(i));
                    }
                } catch (Exception e) {
                    // If the file cannot be read, the name is not queued and it counts as
                    // captured.
                    e.printStackTrace();
                }

            } else {
                //图片不存在 重新截图
                specialList.add(parse.getString(i));
            }
        }
        // The directory is stored only when every image passed. Otherwise the failed names are
        // sent back to Cocos as a JSON string array.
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


    /**
     * All four tabs are reset to full opacity first, and then the unselected ones are dimmed to
     * 51/255, which is 20%. Tab 1 keeps food lit, 2 keeps water, 3 keeps mood and 4 keeps bathe.
     * Any other value leaves all four lit.
     */
    public void setBottomTabAlpha() {
        binding.imageMoodTab.setImageAlpha(255);
        binding.imageFood.setImageAlpha(255);
        binding.imageWater.setImageAlpha(255);
        binding.imageBathe.setImageAlpha(255);
        binding.waveCircleViewMood.setViewAlpha(false);
        binding.waveCircleViewFood.setViewAlpha(false);
        binding.waveCircleViewWater.setViewAlpha(false);
        binding.waveCircleViewBathe.setViewAlpha(false);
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
     * Nothing changes while the login bean is still null. The share button shows only when the
     * new-person task flag is set and the tabs are allowed to show.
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


    /**
     * These are boxed Booleans that showDialogCommit unboxes. All three must be set before that
     * method runs.
     */
    Boolean isFoodeCommit;
    Boolean isWarterCommit;
    Boolean popCommit;

    /**
     * This runs only after the guide has been completed. The new-user gift status is requested 4
     * seconds later on the UI thread.
     */
    public void showDialogCommit() {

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

            // The review dialog is considered only when food, water and pop have all been
            // committed.
            if (isFoodeCommit && isWarterCommit && popCommit) {
//判断是否显示好评弹窗
                String strFankui = SpUtils.INSTANCE.getString("fankui", "");
                boolean isFankuiTag = true;
                // With no "fankui" record, the dialog is always shown. A stored time of 0 also
                // leaves it shown.
                if (!TextUtils.isEmpty(strFankui)) {
                    JsonMap parse = JsonMap.parse(strFankui);
                    boolean isButton = parse.getBoolean("isButton", false);
                    long time = parse.getLong("time", 0);
                    if (time != 0) {
                        // On API 26 and later, the dialog shows again once 72 hours have passed
                        // since the stored time. For example, a time stored 71 hours ago gives
                        // false.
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
                            // Below API 26, java.time is not used, so only the stored isButton
                            // flag decides.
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

    /**
     * The red point and shake show only if minigames are enabled and the game red point was not
     * set today. They are also hidden when androidUI is false.
     */
    public void showRedAndShake() {
        long gameRedPoint = SpUtils.INSTANCE.getLong("gameRedPoint", 0);

        if (DateUtils.INSTANCE.isSameDay(gameRedPoint, System.currentTimeMillis()) || !SpUtils.INSTANCE.getBoolean("isMiniGames", false)) {
            binding.imageTagGame.setVisibility(View.INVISIBLE);
            objectAnimatorGame.setRepeatCount(1);

            binding.imageCatHouse.setRotationX(0);
            binding.imageCatHouse.setRotationY(0);
        } else {
            if (androidUI) {
                binding.imageTagGame.setVisibility(View.VISIBLE);
                // A repeat count of -1 is ValueAnimator.INFINITE, so the shake loops until the
                // count is set back to 1.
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
        // Subscribers and no-ad users skip the video. Cocos still gets the success and close
        // callbacks, so its reward flow completes.
        if (appViewModel.isSubscribeTo() || appViewModel.isNoAd()) {
            CocosManager.INSTANCE.rewardDidSucceed(AppActivity.this);
            CocosManager.INSTANCE.rewardedVideoAdDidClose(AppActivity.this);
        } else {
            AppActivity.this.runOnUiThread(() -> showRewardedVideoOnUi());
        }

    }
     /**
      * Waits 500 ms on a worker thread, then calls pickUpGift with the task tag on the UI thread.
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
                // An interrupt during the wait logs the exception and skips the gift call.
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
        appViewModel.catSleep();

    }

    @Override
    public void speciesUI() {
        CocosManager.INSTANCE.addGold(this, 100);

    }

    /**
     * Waits 500 ms off the UI thread and then updates the views on it. Every overlay and tag is
     * hidden first.
     */
    @Override
    public void showSettlementViewUI(String str) {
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
                // Only "1" shows the main group again. Any other value leaves everything hidden.
                // Scene states 0 and 1 also add 100 gold through speciesUI.
                if (str.equals("1")) {
                    androidUI = true;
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
        this.runOnUiThread(() -> startFoodAndWaterOnUi(type));
    }


}
