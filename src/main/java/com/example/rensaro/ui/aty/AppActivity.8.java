package com.example.rensaro.ui.aty;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.rensaro.R;
import com.example.rensaro.ad.AppLovinMaxManager;
import com.example.rensaro.api.CatMovementsApi;
import com.example.rensaro.base.BaseCocosActivity;
import com.example.rensaro.bean.ConsumablesPool;
import com.example.rensaro.bean.FreeInstantItem;
import com.example.rensaro.bean.Item;
import com.example.rensaro.config.AppConfig;
import com.example.rensaro.databinding.ActivityAppBinding;
import com.example.rensaro.network.AppException;
import com.example.rensaro.pay.GooglePayHelper;
import com.example.rensaro.service.SuspensionService;
import com.example.rensaro.ui.adp.ItemShopAdp;
import com.example.rensaro.utils.DateUtils;
import com.example.rensaro.utils.LanguageUtil;
import com.example.rensaro.utils.SpUtils;
import com.example.rensaro.utils.SystemServiceExtKt;
import com.example.rensaro.utils.ThrottledItemClickListener;
import com.example.rensaro.utils.UMEventObject;
import com.example.rensaro.utils.ViewAnimUtils;
import com.example.rensaro.viewmodel.AppViewModel;
import com.example.rensaro.viewmodel.CatActionInterface;
import com.example.rensaro.viewmodel.CocosInterface;
import com.example.rensaro.viewmodel.CocosManager;
import java.util.List;

import kotlin.Unit;

public class AppActivity extends BaseCocosActivity implements CocosInterface, CatActionInterface {
    public static int isRuaAndBathEnd(int probe) {
        // Relies on the static cocosInterface having been assigned first; it is a static field, so
        // the call goes to whichever instance set it last.
        return cocosInterface.isRuaAndBathEndUi(probe);
    }


    public static void isInitOkByCCC() {
        cocosInterface.initCocos();
    }

    public int tagPosition = -1;
    public boolean jietu = true;

    PropertyValuesHolder rotateValuesHolder;//值轴扭曲
    public boolean isBottomTab = false;


    AppViewModel appViewModel;
    ActivityAppBinding binding;


    public static String waterState = "0";
    public static String foodState = "0";
    ObjectAnimator objectAnimatorTurntable;
    ObjectAnimator objectAnimatorCloset;
    ObjectAnimator objectAnimatorGame;
    ObjectAnimator objectAnimatorSigninBtn;

    AnimatorSet animatorSet;
    AnimatorSet animatorSet2;


    private static CocosInterface cocosInterface;


    final ItemShopAdp itemShopAdp = new ItemShopAdp();


    private GooglePayHelper helper = null;

    private boolean isShowTab = true;

    Boolean isFoodeCommit;

    Boolean isWarterCommit;

    Boolean popCommit;


    private void initEvent() {

        helper = new GooglePayHelper(this);
        // onPayQueryDone runs only after the billing connection has been made and the query has
        // completed.
        helper.connectAndQuery(() -> onPayQueryDone());


        /**
         *  预加激励视频
         */
        AppLovinMaxManager.INSTANCE.showRewardAD(this, null, false);


        SystemServiceExtKt.clickNoRepeat(binding.imageCatTravel, 800L, view -> onCatTravelClick(view));

        SystemServiceExtKt.clickNoRepeat(binding.imageLuckTurntable, 800L, view -> onLuckTurntableClick(view));

        SystemServiceExtKt.clickNoRepeat(binding.imageCloset, 800L, view -> onClosetClick(view));

        SystemServiceExtKt.clickNoRepeat(binding.imageView15, 800L, view -> onImageView15Click(view));

        //限时礼包
        SystemServiceExtKt.clickNoRepeat(binding.imageLimitGift, 800L, view -> onLimitGiftClick(view));

        SystemServiceExtKt.clickNoRepeat(binding.imageShareBtn, 800L, view -> onShareBtnClick(view));

        SystemServiceExtKt.clickNoRepeat(binding.imaegNameBg, 800L, view -> onNameBgClick(view));

        binding.imageMoodTab.setOnClickListener(view -> onMoodTabClick(view));
        //食物
        binding.imageFood.setOnClickListener(view -> onFoodClick(view));
        //水壶
        binding.imageWater.setOnClickListener(view -> onWaterClick(view));
        //洗澡
        binding.imageBathe.setOnClickListener(view -> onBatheClick(view));

        SystemServiceExtKt.clickNoRepeat(binding.imageShare, 800L, view -> onShareClick(view));

        SystemServiceExtKt.clickNoRepeat(binding.imageRenovation, 800L, view -> onRenovationClick(view));

        SystemServiceExtKt.clickNoRepeat(binding.imageMall, 800L, view -> onMallClick(view));

        binding.imageFinishClone.setOnClickListener(view -> onFinishCloneClick(view));

        //调试按钮
        binding.buttonDebug.setOnClickListener(view -> onDebugClick(view));

        binding.buttonFullAd.setOnClickListener(view -> onFullAdClick(view));

        //签到界面
        SystemServiceExtKt.clickNoRepeat(binding.imageSigninBtn, 800L, view -> onSigninClick(view));

        // Bottom item list: free items, the rub / bathe / clean actions and consumables
        itemShopAdp.setOnItemClickListener(new ThrottledItemClickListener() {
            private Unit onItemConsumed(List list, String message) {
                // Tab 1 marks the food change for the commit dialog and tab 2 the water change;
                // any other tab sets neither flag.
                if (appViewModel.getBottomTab() == 1) {
                    isFoodeCommit = Boolean.TRUE;
                } else if (appViewModel.getBottomTab() == 2) {
                    isWarterCommit = Boolean.TRUE;
                }
                showDialogCommit();
                // The position is read from the activity field when consumeItem2 reports back, not
                // when the click happened, so it is the last row tapped at callback time.
                usingItems((ConsumablesPool) list.get(AppActivity.this.tagPosition), "");
                visitionBathe();
                return null;
            }

            @Override
            protected void onSingleClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int tagPosition) {
                Object item = itemShopAdp.getData().get(tagPosition);
                Log.d("AppActivity", "========onSingleClick===============");
                // Stored before branching because the consumable path reads it back later, once
                // the asynchronous consume finishes.
                AppActivity.this.tagPosition = tagPosition;
                if (item instanceof FreeInstantItem) {
                    FreeInstantItem freeItem = (FreeInstantItem) item;
                    if (appViewModel.getBottomTab() == 1) {
                        foodState = "1";
                        appViewModel.setSaveFood(freeItem);
                        // Assumes the kitty value is already loaded; initUi only builds this
                        // screen when it is non-null.
                        appViewModel.getKittyLiveData().getValue().setFoodState("1");
                        appViewModel.setupbottom(1);
                        // The tab number passed here (1 food, 2 water) matches the setupbottom
                        // call just above.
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
                    if (label.equals("\u63c9\u732b")) {
                        if (appViewModel.sleepBoolean()) {
                            ToastUtils.U(getResources().getString(R.string.toast_cat_sleep));
                            return;
                        }
                        if (appViewModel.homeBoolean()) {
                            ToastUtils.U(getResources().getString(R.string.the_cat_is_out));
                            return;
                        }
                        // A remaining cooldown above zero blocks the action; setRuaLong2 below
                        // starts a new cooldown and row 0 is redrawn to show it.
                        if (itemShopAdp.getRuaLong() > 0) {
                            ToastUtils.U(getResources().getString(R.string.toast_cooling));
                            return;
                        }
                        isBottomTab = true;
                        itemShopAdp.setRuaLong2();
                        // Only row 0 is refreshed, so the cooldown display is expected in the
                        // first row.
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
                        // 255 is fully opaque and 51 is 51/255 = 20%, so only the active stat icon
                        // stays bright while the rest fade.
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
                            ToastUtils.U(getResources().getString(R.string.toast_cat_sleep));
                            return;
                        }
                        if (appViewModel.homeBoolean()) {
                            ToastUtils.U(getResources().getString(R.string.the_cat_is_out));
                            return;
                        }
                        // Uses the same cooldown rule as the branch above, but with its own
                        // separate timer.
                        if (itemShopAdp.getBetheLong() > 0) {
                            ToastUtils.U(getResources().getString(R.string.toast_cooling));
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
                        // The commit flag, dialog and hidden table happen before the poop count
                        // check, so they still apply when the toast path returns early.
                        popCommit = Boolean.TRUE;
                        showDialogCommit();
                        visitionBathe();
                        appViewModel.setCatClean(false);
                        binding.imageTable.setVisibility(View.INVISIBLE);
                        // With zero poops nothing is cleaned and neither the native side nor the
                        // Cocos side is notified.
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
                    // Reports the tab that is current at click time, before setupbottom(4) changes
                    // the bottom state.
                    CatMovementsApi.INSTANCE.catItem(appViewModel.getBottomTab(), appViewModel);
                    appViewModel.setupbottom(4);
                    List data = itemShopAdp.getData();
                    // The success callback gets the same list reference, so the ConsumablesPool
                    // cast there assumes the list has not been replaced in the meantime.
                    appViewModel.consumeItem2((ConsumablesPool) data.get(AppActivity.this.tagPosition),
                            message -> onItemConsumed(data, message), error -> onConsumeError(error));
                } else if (item instanceof Item) {
                    // Plain items need no action on a single click
                }
            }

            private Unit onConsumeError(AppException error) {
                // Returns null because the callback is typed to return Kotlin Unit. A failed
                // consume changes no commit flags.
                return null;
            }

            @Override
            protected void onRepeatedClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {}
        });
        // Taps on these child views go to onItemChildClick instead of the throttled row click.
        itemShopAdp.addChildClickViewIds(R.id.image_ad, R.id.text_coin, R.id.text_count);
        itemShopAdp.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        binding.imageAssembly.setOnClickListener(view -> onAssemblyClick(view));
        binding.imageCatHouse.setOnClickListener(view -> onCatHouseClick(view));
        // The game button uses a longer 2000 ms guard than the 800 ms used for the other buttons.
        SystemServiceExtKt.clickNoRepeat(binding.imageGame, 2000L, view -> onGameClick(view));
    }

    // Sets up the main screen once the kitty data is available
    private void initUi() {
        // Runs on every call, including when the kitty data is not loaded yet and the rest of the
        // setup is skipped.
        appViewModel.halfAnHour(this, this);
        if (appViewModel.getKittyLiveData().getValue() != null) {
            // The service intent is created only once per view model, so a later initUi call does
            // not restart the floating view.
            if (appViewModel.getFloatViewService() == null) {
                appViewModel.setFloatViewService(new Intent(this, SuspensionService.class));
                // The floating view starts only if the user enabled it earlier; if the key is
                // missing, it stays off.
                if (SpUtils.INSTANCE.getBoolean("suspension_boolean", false)) {
                    appViewModel.suspension(this);
                }
            }

            ViewAnimUtils.startShakeWithMode(binding.textLingqu, 7f, 3000, false);

            // Copies the stored states into the static fields that the free item clicks also
            // overwrite.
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


            ObjectAnimator imageLimitGiftText_animator_w = ObjectAnimator.ofFloat(binding.imageLimitGiftText, "scaleX", 1f, 1.1f, 1f);
            ObjectAnimator imageLimitGiftText_animator_h = ObjectAnimator.ofFloat(binding.imageLimitGiftText, "scaleY", 1f, 1.1f, 1f);
            imageLimitGiftText_animator_w.setRepeatCount(ObjectAnimator.INFINITE);
            //RESTART或REVERSE
            imageLimitGiftText_animator_w.setRepeatMode(ObjectAnimator.RESTART);
            imageLimitGiftText_animator_h.setRepeatCount(ObjectAnimator.INFINITE);
            imageLimitGiftText_animator_h.setRepeatMode(ObjectAnimator.RESTART);
            animatorSet = new AnimatorSet();
            animatorSet.playTogether(imageLimitGiftText_animator_w, imageLimitGiftText_animator_h);
            // The set duration applies to both children, so one 1 to 1.1 to 1 pulse takes 800 ms
            // and then repeats without end.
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
            // Same timing as above, but this pulse shrinks to 0.9 instead of growing.
            animatorSet2.setDuration(800);
            animatorSet2.start();

            binding.imageHead.setImageResource(AppConfig.INSTANCE.getCatHeadle(appViewModel.getKittyLiveData().getValue().getColor()));
            binding.fontTextView2.setText(appViewModel.getKittyLiveData().getValue().getName());

            binding.recyclerTab.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            binding.recyclerTab.setAdapter(itemShopAdp);
            // The share entry is hidden only when login info exists and its task flag is false; if
            // login info is null, the share entry stays visible.
            if (appViewModel.getLoginforBean().getValue() != null && !appViewModel.getLoginforBean().getValue().getNewPersonTaskFlag()) {
                binding.imageShare.setVisibility(View.GONE);
                binding.imageShareText.setVisibility(View.GONE);
            }

            // The "1" value refreshes the token and starts a screen capture, and no extra at all
            // runs startCompare. Any other non-null value does neither.
            String loginIn = getIntent().getStringExtra("login");
            if (loginIn != null) {
                if (loginIn.equals("1")) {
                    CocosManager.INSTANCE.refreshToken(AppActivity.this);
                    // Set before the capture starts so the capture sees it as true.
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
        // Both stored values must be non-empty before the invite is sent.
        if (!TextUtils.isEmpty(inviteCreateId) && !TextUtils.isEmpty(fromUserId)) {
            appViewModel.inviteCreate(AppActivity.this, inviteCreateId, fromUserId);
            // Both values are cleared after the request is issued, so the invite is sent once
            // rather than on every call. They are cleared whether or not the request succeeds.
            SpUtils.INSTANCE.putString("fromCode", null);
            SpUtils.INSTANCE.putString("userId", null);
        }
    }
}
