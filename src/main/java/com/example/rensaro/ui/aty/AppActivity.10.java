package com.example.rensaro.ui.aty;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.example.rensaro.api.CatMovementsApi;
import com.example.rensaro.base.BaseCocosActivity;
import com.example.rensaro.bean.ConsumablesPool;
import com.example.rensaro.bean.Kitty;
import com.example.rensaro.bean.OrnamentPool;
import com.example.rensaro.bean.TravelBean;
import com.example.rensaro.databinding.ActivityAppBinding;
import com.example.rensaro.network.AppException;
import com.example.rensaro.utils.GsonUtils;
import com.example.rensaro.utils.SpUtils;
import com.example.rensaro.utils.UMEventObject;
import com.example.rensaro.viewmodel.AppViewModel;
import com.example.rensaro.viewmodel.CatActionInterface;
import com.example.rensaro.viewmodel.CocosInterface;
import com.example.rensaro.viewmodel.CocosManager;
import com.google.gson.Gson;
import com.kongzue.baseokhttp.util.JsonMap;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.utils.Logger;

import java.util.Objects;

import kotlin.Unit;
import org.json.JSONObject;

public class AppActivity  extends BaseCocosActivity implements CocosInterface , CatActionInterface {
    ActivityAppBinding binding;
    AppViewModel appViewModel;
    CountDownTimer countDownTimer;
    ObjectAnimator objectAnimatorCloset;
    ObjectAnimator objectAnimatorSigninBtn;
    ObjectAnimator objectAnimatorTurntable;
    Vibrator vibrator;
    public boolean startBoolean = true;
    public boolean isOnCreate = true;
    public boolean androidUI = true;
    private boolean isShowYouli = false;
    public int showViewTag = 1;
    private int travelTextType = 0;
    private boolean isShowTab = true;

    @Override
    public void travelInterface(@NonNull TravelBean travelBean) {
        isOnCreate = false;
        if (isShowTab) {
            binding.imageBottomText.setVisibility(View.VISIBLE);
        }
        travelTextType = 0;
        readTraveTip(travelBean.getRedPoint());
        if (travelBean.getTravelStatus() == 1) {
            // Status 1 means travel is running. A last time of 0 means it has not started, so no
            // countdown and no tip are sent.
            if (travelBean.getTravelLastTime()==0) {
                //时间未开始
            }else{
                // With no end time the tip is hidden with a zero countdown, so Cocos does not show
                // a stale "djs" value.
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
            if (travelBean.getAwardStatus() == 1) {
                // The countdown is cancelled in both non-running branches so an old timer cannot
                // keep ticking after travel ends.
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
                // travelTextType 1 marks the award as claimable. Every other path resets it to 0.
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

        // The cat info is pushed to Cocos after every travel update, whatever the branch.
        catInfoByNative();
    }
    @Override
    public void travelRadPoint() {
        appViewModel.travelV2Info( );
    }
    @Override
    public void turntableUI(JsonMap jsonMap) {
        // Only a red point value of 2 shows a badge. While androidUI is false, as in the centred
        // widget view, the badge stays hidden even when the value is 2.
        if (jsonMap.getInt("luckyRedPoint") == 2) {
            if(androidUI){
                binding.imageTagTurntable.setVisibility(View.VISIBLE);
                objectAnimatorTurntable.start();
            }else {
                binding.imageTagTurntable.setVisibility(View.INVISIBLE);
                objectAnimatorTurntable.cancel();
                // Cancelling an animator can leave the view partly translated, so the offset is
                // reset to 0 by hand.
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

        // The task badge is only shown while showViewTag is 1. widgetCenter sets it to 0 when the
        // widget is centred.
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
        runOnUiThread(() -> openMiniGamesOrShop(jumpType, str));
    }

    @Override
    public void updateCat() {
        Kitty kitty = appViewModel.getKittyLiveData().getValue();
        if (kitty != null) {
            binding.fontTextView2.setText(kitty.getName());
            Gson gson = GsonUtils.getInstance().getGson();
            String jsonString = gson.toJson(kitty);
            // The JSON is quoted into a string literal before it is handed to the Cocos side, for
            // example {"a":1} becomes "{\"a\":1}".
            String quotedString = JSONObject.quote(jsonString);
            CocosManager.INSTANCE.catInfoByNative(AppActivity.this, quotedString);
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

    }

    @Override
    public void usingItems(@Nullable ConsumablesPool consumablesPool, @NonNull String msg) {
        // A non-empty msg means the item was not used. The message is shown and none of the state
        // below changes.
        if (!TextUtils.isEmpty(msg)) {
            showToastUI(msg);
        } else {
            //使用成功
            //埋点===喂养
            UMEventObject.INSTANCE.weiyang(this);
            // consumablesPool is dereferenced here with no null check, even though the parameter
            // is @Nullable. On the success path it must not be null.
            CocosManager.INSTANCE.onReciveNativeUseProp(this,""+consumablesPool.getId());
            // Id 12 sends the cat home by zeroing its outing state. Id 13 clears the sleep state.
            // Any other id applies its stat effects.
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
                        // The cat's current need is cleared only when it matches the status this
                        // item fixes.
                        if (ornamentPool.getStatus().getStatusId() == consumablesPool.getStatus().getStatusId()) {
                            ornamentPool.getStatus().setStatusId(0);
                            ornamentPool.getStatus().setImageUrl("");
                            ornamentPool.getStatus().setNeeds(false);
                        }
                    }
                }
            }
            // These refreshes run after every successful use, whichever branch was taken.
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
        // If the free item fails, onFreeItemFailed swallows the error and nothing is reported.
        appViewModel.useFreeItem(statusId, is, s -> onFreeItemUsed(statusId, s), e -> onFreeItemFailed(e));

    }

    /**
     * The argument order differs from the call in usingItems, which passes mood, hungry, thirsty,
     * clean.
     */
    public void vWidget(int Mood, int Hunger, int clean, int watercontent) {
        // The widget is updated on the UI thread because this can be called from non-UI callbacks.
        runOnUiThread(() -> showWidgetChange(Mood, Hunger, clean, watercontent));

    }

    public void visitionBathe() {
        // startBoolean false and the 255 alphas put the bottom widgets back to full opacity after
        // bathing.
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
        runOnUiThread(() -> applyVisitionUI(isShowShop));
    }

    public static void noticeCollectiblesStatusChange() {
    }


    /**
     * Nothing happens until a kitty is loaded.
     */
    public void widgetCenter(boolean center) {
        Log.d("zdl", "===========widgetCenter==================" + center);
        if (appViewModel.getKittyLiveData().getValue() != null) {
            appViewModel.setCheckButton(center);
            binding.viewTabLeft.setVisibility(center ? View.VISIBLE : View.GONE);
            binding.viewTabRight.setVisibility(center ? View.VISIBLE : View.GONE);
            // The percentages are stored as fractions, so 0.756 becomes 75 after truncation.
            int moody = (int) (appViewModel.getKittyLiveData().getValue().getCurrentMoodPercentage() * 100);
            int cleanliness = (int) (appViewModel.getKittyLiveData().getValue().getCurrentCleanPercentage() * 100);
            binding.fontTextMood.setText(moody + "%");
            binding.fontTextBathe.setText(cleanliness + "%");
            // Centring hides every badge and turns androidUI off, so turntableUI and
            // updateLimitStatus keep their badges hidden until the widget is uncentred.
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
                // The travel tip is restored only if travel info has already been fetched.
                if (appViewModel.getTravelBean().getValue() != null) {
                    readTraveTip(Objects.requireNonNull(appViewModel.getTravelBean().getValue()).getRedPoint());
                }
            }
        }

    }

    @Override
    public void vibrate() {
        // Vibration is opt-in and defaults to off when the setting is missing.
        if (SpUtils.INSTANCE.getBoolean("vibration",false)) {
            if (vibrator.hasVibrator()) {
                /**
                 * 震动 参数一：震动时间数组（毫秒）， 从0开始，[静置时间，震动时间，静置时间，震动时间，...]
                 */
                long[] pattern = new long[]{10, 500};
                // The pattern waits 10 ms and then vibrates for 500 ms. A repeat index of -1 plays
                // it once.
                vibrator.vibrate(pattern, -1);
            }
        }
    }

    // No-op callbacks handed to view model requests in other parts of this activity.
    private static Unit onCheckInOrNoUiDone() {
        // Kotlin lambdas declared as returning Unit accept null from Java.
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
        // A null intent is ignored instead of being passed to startActivity.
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
        // Every touch is reported to the ad SDK before normal dispatch.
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
