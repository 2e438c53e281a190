package com.example.rensaro.ui.aty;

import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import com.blankj.utilcode.util.ThreadUtils;
import com.example.rensaro.R;
import com.example.rensaro.api.CatMovementsApi;
import com.example.rensaro.base.BaseCocosActivity;
import com.example.rensaro.bean.CategoryDataBean;
import com.example.rensaro.bean.ConditionsBean;
import com.example.rensaro.bean.ConsumablesPool;
import com.example.rensaro.bean.DailyAttendanceBean;
import com.example.rensaro.bean.DailyListBean;
import com.example.rensaro.bean.Item;
import com.example.rensaro.bean.Kitty;
import com.example.rensaro.bean.LoginInforBean;
import com.example.rensaro.config.AppConfig;
import com.example.rensaro.databinding.ActivityAppBinding;
import com.example.rensaro.ui.adp.ItemShopAdp;
import com.example.rensaro.ui.dialog.DialogUtils;
import com.example.rensaro.utils.DateUtils;
import com.example.rensaro.utils.GsonUtils;
import com.example.rensaro.utils.LanguageUtil;
import com.example.rensaro.utils.LanguageViewUtils;
import com.example.rensaro.utils.SpUtils;
import com.example.rensaro.utils.UMEventObject;
import com.example.rensaro.viewmodel.AppViewModel;
import com.example.rensaro.viewmodel.CatActionInterface;
import com.example.rensaro.viewmodel.CocosInterface;
import com.example.rensaro.viewmodel.CocosManager;
import com.example.rensaro.viewmodel.MoodFoodWaterBetheInterface;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public class AppActivity extends BaseCocosActivity implements CocosInterface, CatActionInterface {
    ActivityAppBinding binding;
    public static String foodState = "0";
    AppViewModel appViewModel;
    public int articleId = -1;

    public int tagPosition = -1;
    public boolean startBoolean = true;
    TranslateAnimation translateAniShow;
    Vibrator vibrator;
    final ItemShopAdp itemShopAdp = new ItemShopAdp();
    /**
     * The chained assignment also sets isInitBool to false, so both flags start false when this
     * class is first loaded.
     */
    public static Boolean cocosBckground = AppActivity.isInitBool = false;
    CountDownTimer countDownTimerLimit;
    AnimatorSet animatorSet;
    AnimatorSet animatorSet2;
    Boolean isFoodeCommit;

    @Override
    protected void initView() {
        translateAnimation();
        setCocosInterface(this);
        // The view model, language and translated labels are set up only on the first initView
        // call; later calls reuse the existing view model.
        if (appViewModel == null) {
            appViewModel = new ViewModelProvider.AndroidViewModelFactory(getApplication()).create(AppViewModel.class);
            LanguageUtil.Companion.setLanguageUtils(this, AppConfig.INSTANCE.getLanguage());
            appViewModel.languageAll();
            LanguageViewUtils.INSTANCE.appActiityLanguage(binding);

        }


        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);//获取系统震动服务
        appViewModel.userRetentionReport(this);
        appViewModel.getInit(init -> onInitResult(init));
        initEvent();
    }

    /**
     * The login screen is shown only when neither a stored cat nor a stored login exists. If a
     * login exists with the adopt flag set, the register time is recorded before opening the adopt
     * screen; otherwise nothing is opened.
     */
    public void isLogin() {
        String kitty = SpUtils.INSTANCE.getString("kitty", "");
        if (kitty.isEmpty()) {
            String login = SpUtils.INSTANCE.getString("login", "");
            if (login.isEmpty()) {
                safeStartActivity(this, new Intent(this, LoginActivity.class));
            } else {
                LoginInforBean loginInForBean = GsonUtils.getInstance().getGson().fromJson(login, LoginInforBean.class);
                if (loginInForBean.getAdoptFlag()) {
                    SpUtils.INSTANCE.putLong("registerTime", System.currentTimeMillis());
                    safeStartActivity(this, new Intent(this, AdoptActivity.class));
                }


            }
        }
    }

    @Override
    public void checkInOrNoUI() {
        if (appViewModel.getConditionsBean().getValue() != null) {
            shareButtonTip();
        }
        if (appViewModel.getLoginforBean().getValue() != null
                && !((LoginInforBean) appViewModel.getLoginforBean().getValue()).getNewPersonTaskFlag()) {
            binding.imageShare.setVisibility(View.GONE);
            binding.imageShareText.setVisibility(View.GONE);
        }
        if (appViewModel.getKittyLiveData().getValue() != null) {
            binding.fontTextView2.setText(((Kitty) appViewModel.getKittyLiveData().getValue()).getName());
        }
        // The parenting handbook is shown only once
        if (!SpUtils.INSTANCE.getBoolean("guide", false)) {
            SpUtils.INSTANCE.putBoolean("guide", true);
            DialogUtils.INSTANCE.parentingHandbookDialog(this, 1, appViewModel, () -> onHandbookDialogClosed());
            appViewModel.onReciveNativeCleanNew();
        }
    }

    /**
     * A free count left in the shop adapter is used first. Without free items, the ad dialog is
     * offered only when the ad config allows exactly one ad-free item and the user neither
     * subscribes nor has no-ad; every other case pays with coins. A missing ad config counts as 0.
     */
    public void eatWater() {
        if (itemShopAdp.getRemainFreeCount() > 0) {
            waterIsAd(2, false);
        } else {
            if ((AppConfig.INSTANCE.getAdConfig() != null ? AppConfig.INSTANCE.getAdConfig().getAdFreeItemNum() : 0) == 1) {
                if (!appViewModel.isSubscribeTo() && !appViewModel.isNoAd()) {
                    runOnUiThread(() -> showWaterAdDialog());
                } else {
                    appViewModel.coinDeduction(map -> onWaterCoinDeducted(map));
                }
            } else {
                appViewModel.coinDeduction(map -> onWaterCoinDeducted(map));
            }
        }
    }

    /**
     * Follows the same decision order as eatWater, but for food (type 1).
     */
    public void eatFood() {
        if (itemShopAdp.getRemainFreeCount() > 0) {
            waterIsAd(1, false);
        } else {
            if ((AppConfig.INSTANCE.getAdConfig() != null ? AppConfig.INSTANCE.getAdConfig().getAdFreeItemNum() : 0) == 1) {
                if (!appViewModel.isSubscribeTo() && !appViewModel.isNoAd()) {
                    runOnUiThread(() -> showFoodAdDialog());
                } else {
                    appViewModel.coinDeduction(map -> onFoodCoinDeducted(map));
                }
            } else {
                appViewModel.coinDeduction(map -> onFoodCoinDeducted(map));
            }
        }

    }

    //点击猫的上层UI
    @Override
    public void clickCatBubbleUI() {
        runOnUiThread(() -> showCatBubbleUi());

    }

    @Override
    public void clickWindowUI(boolean model) {
        runOnUiThread(() -> clickWindowOnUi(model));
    }

    @Override
    public void clickShovelShUI() {

        runOnUiThread(() -> shovelShOnUi());
    }

    @Override
    public void clickPacksackUI() {
        ThreadUtils.runOnUiThread(() -> openPacksack());
    }

    @Override
    public void clickHandbookUI() {
        ThreadUtils.runOnUiThread(() -> openHandbook());

    }

    @Override
    public void clickRouseCatUI() {
        runOnUiThread(() -> rouseCatOnUi());
    }

    @Override
    public void clickRecallCatUI() {
        runOnUiThread(() -> recallCatOnUi());

    }

    @Override
    public void cloneDialog() {
        CocosManager.INSTANCE.showTravelTipsEffect(this);
    }

    @Override
    public void clickRuaCatUI() {
        runOnUiThread(() -> ruaCatOnUi());


    }


    /**
     * 点击拍照功能
     */
    @Override
    public void clickPictureUI() {
        runOnUiThread(() -> takePictureOnUi());
    }


    @Override
    public void clickFeedFoodActionUI() {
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
                            if (itemShopAdp.getRemainFreeCount() > 0) {
                                foodState = "1";
                                ((Kitty) appViewModel.getKittyLiveData().getValue()).setFoodState("1");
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
        runOnUiThread(() -> feedWaterOnUi());
    }


    @Override
    public void languageUi() {
        binding.textLingqu.setText(getResources().getString(R.string.text_receive));
        binding.fontTextView3.setText(getResources().getString(R.string.user_age) + ":" + DateUtils.INSTANCE.getOldContrastNew(((Kitty) appViewModel.getKittyLiveData().getValue()).getBirthDate()) + getResources().getString(R.string.text_day));
        appViewModel.language();
        LanguageViewUtils.INSTANCE.appActiityLanguage(binding);
        CocosManager.INSTANCE.pushDeviceLanuage(AppActivity.this);
    }

    @Override
    public void moodFoodWaterBethe(@NonNull CategoryDataBean categoryDatabean) {
        // Tabs 1 and 2 store the remaining free count on the cat as food or water before adding
        // the free item. Tabs 3 and 4 add fixed action entries. The order of addData calls sets
        // the list order, and position 0 is the one refreshed.
        switch (appViewModel.getBottomTab()) {
            case 1:
            case 2:
                if (appViewModel.getBottomTab() == 1) {
                    ((Kitty) appViewModel.getKittyLiveData().getValue()).setFoodCount(categoryDatabean.getRemainFreeCount());

                } else {
                    ((Kitty) appViewModel.getKittyLiveData().getValue()).setWaterCount(categoryDatabean.getRemainFreeCount());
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
        // When startBoolean is false, the list is filled but kept hidden.
        if (startBoolean) {
            binding.recyclerTab.startAnimation(translateAniShow);
        } else {
            binding.recyclerTab.setVisibility(View.GONE);
        }
    }


    @Override
    public void isNoticeNativeShowUI() {
        ThreadUtils.runOnUiThread(() -> noticeNativeShowOnUi());
    }

    @Override
    public void nativeBuriedPointUI(String eventKey, String eventType) {
        UMEventObject.INSTANCE.cocosAdEvent(this, eventKey, eventType);
    }

    @Override
    public void countDownTimerLimit(int leftTime) {
        if (countDownTimerLimit != null) {
            countDownTimerLimit.cancel();
        }
        // Any running countdown is cancelled first so only one timer ever updates the gift label.
        // leftTime is in seconds; it is widened to long before multiplying, so large values do not
        // overflow int.
        countDownTimerLimit = new CountDownTimer(leftTime * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (millisUntilFinished > 0) {
                    // In the last minute both animator sets are restarted on every tick at 400 ms.
                    // They must already be set before this timer is started, or this line throws.
                    if (millisUntilFinished < 60 * 1000) {
                        animatorSet.cancel();
                        animatorSet.setDuration(400);
                        animatorSet.start();
                        animatorSet2.cancel();
                        animatorSet2.setDuration(400);
                        animatorSet2.start();
                    }
                    // The cast to int happens before the division; this stays correct while the
                    // remaining time fits in an int of milliseconds, roughly 24 days.
                    binding.imageLimitGiftText.setText(getTime((int) millisUntilFinished / 1000));
                }
            }

            @Override
            public void onFinish() {
                // When the countdown ends the limit flag is cleared before the UI is refreshed, so
                // updateLimitStatus sees the gift as no longer shown.
                SpUtils.INSTANCE.putBoolean("isShowLimit", false);
                updateLimitStatus();
            }
        };
        countDownTimerLimit.start();
    }

    @Override
    public void entryFloorFunsUp(int numFloor) {
        // Floor 2 sets the cat's secondFloor to 3 and loads scene 3; floor 1 sets it back to 0 and
        // loads scene 0. Any other value does nothing.
        if (numFloor == 2) {
            ((Kitty) appViewModel.getKittyLiveData().getValue()).setSecondFloor(3);
            CatMovementsApi.INSTANCE.catMovementsApi29(appViewModel);
            CocosManager.INSTANCE.loadScene(this, 3, appViewModel);
        } else if (numFloor == 1) {
            ((Kitty) appViewModel.getKittyLiveData().getValue()).setSecondFloor(0);
            CocosManager.INSTANCE.loadScene(this, 0, appViewModel);
        }
    }

    @Override
    public void foodAndWaterCat(Kitty kittyValue) {
        appViewModel.saveKitty();
        String catDetails = GsonUtils.getInstance().getGson().toJson(kittyValue);
        // The JSON is quoted into a string literal so it can be passed as a single string argument
        // into the Cocos side.
        String cat_details_str = JSONObject.quote(catDetails);
        CocosManager.INSTANCE.catInfoByNative(this, cat_details_str);
        updateFoodUi();
    }

    @Override
    public void comebackGainDialog(@Nullable ArrayList<ConsumablesPool> list,@NonNull String returnDay) {
        runOnUiThread(() -> {
            showComebackGainDialog(list);
        });

    }

    @Override
    public void getSigninDialog(@Nullable DailyAttendanceBean dailyAttendanceBean, @Nullable ArrayList<DailyListBean> taskList, @NonNull String signErrTost) {
        // A sign-in error text takes precedence: it is shown as a toast and no dialog opens.
        if (!TextUtils.isEmpty(signErrTost)) {
            showToastUI(signErrTost);
            return;
        }
        if (null == dailyAttendanceBean) {
            return;
        }
        cocosBckground = false;
        boolean checkInOrNot = isSingIn(dailyAttendanceBean, taskList);
        ((ConditionsBean) appViewModel.getConditionsBean().getValue()).setCheckInOrNot(checkInOrNot);
        appViewModel.setDialogSignIn(dailyAttendanceBean);
        appViewModel.setTaskListDialog(taskList);
        DialogUtils.INSTANCE.continuousCheckIn4Dialog(this, appViewModel, () -> onSigninDialogClosed());
        appViewModel.singIntSave();
    }

    @Override
    public void getSigninDialog2(@org.jetbrains.annotations.Nullable DailyAttendanceBean dailyAttendanceBean, @org.jetbrains.annotations.Nullable ArrayList<DailyListBean> taskList, @NotNull Function0<Unit> function) {

        // The callback must always run exactly once. It runs directly when there is no data or no
        // dialog is needed; otherwise it is passed to the dialog as its close action.
        if (null == dailyAttendanceBean) {
            function.invoke();
            return;
        }
        cocosBckground = false;
        boolean checkInOrNot = isSingIn(dailyAttendanceBean, taskList);
        ((ConditionsBean) appViewModel.getConditionsBean().getValue()).setCheckInOrNot(checkInOrNot);
        appViewModel.setDialogSignIn(dailyAttendanceBean);
        appViewModel.setTaskListDialog(taskList);

        boolean guideShown = SpUtils.INSTANCE.getBoolean("guide", false);
        // The check-in dialog appears only after the handbook guide has been shown, so the two
        // dialogs never stack on first launch. The check-in flag is cleared before it opens.
        if (checkInOrNot && guideShown) {
            ((ConditionsBean) appViewModel.getConditionsBean().getValue()).setCheckInOrNot(false);
            DialogUtils.INSTANCE.continuousCheckIn4Dialog(this, appViewModel, function);
        } else {
            function.invoke();
        }

        appViewModel.singIntSave();
    }

    @Override
    public void currentCocosScreenCaptureWithActionNameUI(@NonNull String stateName,@NonNull String stateKey) {
        runOnUiThread(() -> {
            captureCocosScreenOnUi(stateName, stateKey);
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
        // Returns -1 when no cat is loaded yet.
        return kitty == null ? -1 : kitty.getId();
    }

    @Override
    public int isRuaAndBathEndUi(int type) {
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

        // Works only when the up-bottom state is 3. tagPosition must be a valid index into the
        // adapter data; its default of -1 would throw. An item with no owned stock is bought and
        // used in one step; otherwise an owned one is consumed.
        if (appViewModel.getUpBottom() == 3) {
            List<Item> itemsDao = itemShopAdp.getData();
            Item item = itemsDao.get(tagPosition);
            appViewModel.setCurrentPrice(itemsDao.get(tagPosition).getCurrentPrice());
            articleId = itemsDao.get(tagPosition).getId();
            if (item.getOwnerNumber() == 0) {
                appViewModel.buyAndUse(articleId, result -> onBuyAndUseResult(item, result), AppActivity::onBuyAndUseError);
            } else {
                appViewModel.consumeItem2(item.getGoods(), result -> onConsumeItemResult(item, result), AppActivity::onConsumeItemError);
            }
        }


    }

    @Override
    public void initCocos() {
        runOnUiThread(() -> initCocosOnUi());

    }

    public void changeCat() {
        // Waits 4 seconds before finishing the native guide on the UI thread.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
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
                    // This branch runs on the background thread, not the UI thread.
                    binding.viewTop.setVisibility(View.GONE);
                }
            }
        }.start();
    }

    /**
     * Formats a count of seconds for the limited-gift countdown, padding each field to two digits.
     * With an hour or more it shows hours and minutes only, e.g. 3725 gives "01:02"; under an hour
     * it shows minutes and seconds, e.g. 125 gives "02:05". Hours above 99 are printed in full
     * with no cap.
     */
    public String getTime(int time) {
        String timeText = "";
        if (time / (3600) > 0) {
            timeText += ((time / (3600) > 9) ? "" : "0") + time / (3600) + ":";
            timeText += ((time % 3600 / 60) > 9 ? "" : "0") + time % 3600 / 60;
        } else {
            timeText += ((time % 3600 / 60) > 9 ? "" : "0") + time % 3600 / 60 + ":";
            timeText += ((time % 60) > 9 ? "" : "0") + time % 60;
        }
        return timeText;
    }


    /**
     * Same split as getTime but without zero padding, e.g. 3725 gives "1:2" and 65 gives "1:5".
     */
    public String getTimeS(int time) {
        String timeText = "";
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
        // Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating, e.g.
        // 10 dp at density 2.625 gives 26.75, which becomes 27.
        return (int) (dpValue * scale + 0.5f);
    }
}
