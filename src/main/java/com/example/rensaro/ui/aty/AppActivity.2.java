package com.example.rensaro.ui.aty;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.blankj.utilcode.util.ToastUtils;
import com.example.rensaro.R;
import com.example.rensaro.ad.AdUtils;
import com.example.rensaro.api.CatMovementsApi;
import com.example.rensaro.base.BaseCocosActivity;
import com.example.rensaro.bean.CategoryDataBean;
import com.example.rensaro.bean.ConsumablesPool;
import com.example.rensaro.bean.DailyAttendanceBean;
import com.example.rensaro.bean.DailyListBean;
import com.example.rensaro.bean.Kitty;
import com.example.rensaro.config.AppConfig;
import com.example.rensaro.databinding.ActivityAppBinding;
import com.example.rensaro.pay.GooglePayHelper;
import com.example.rensaro.ui.adp.ItemShopAdp;
import com.example.rensaro.ui.dialog.DialogUtils;
import com.example.rensaro.utils.GsonUtils;
import com.example.rensaro.utils.LogUtils;
import com.example.rensaro.utils.SpUtils;
import com.example.rensaro.utils.UMEventObject;
import com.example.rensaro.viewmodel.AppViewModel;
import com.example.rensaro.viewmodel.CatActionInterface;
import com.example.rensaro.viewmodel.CocosInterface;
import com.example.rensaro.viewmodel.CocosManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kongzue.baseokhttp.util.JsonMap;
import com.kongzue.dialogx.dialogs.WaitDialog;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

import floatwindow.FloatPermissionUtils;

public class AppActivity extends BaseCocosActivity implements CocosInterface, CatActionInterface {
    private static CocosInterface cocosInterface;
    /**
     * This chained assignment also sets isInitBool to FALSE.
     */
    public static Boolean cocosBckground = isInitBool = Boolean.FALSE;
    public static String waterState = "0";
    ActivityAppBinding binding;
    AppViewModel appViewModel;
    public boolean isCompleted = true;//洗澡和撸猫引导是否完成
    public boolean isBottomTab = false;//底部tab是否可以点击
    final ItemShopAdp itemShopAdp = new ItemShopAdp();
    Boolean isWarterCommit, popCommit;
    private HashMap<String, ProductDetails> productHashMap = new HashMap<>();
    private GooglePayHelper helper = null;
    private boolean isShowTab = true;

    /**
     * Returns true when the current daily-attendance task can still be claimed, or when any entry
     * in dailyList has status 1. The task index is capped at 6, so from the seventh day on, the
     * task at index 6 is always the one checked. An award status of 2 counts as not signable; any
     * other status counts as signable. dailyList is iterated without a null check, so callers must
     * pass a list.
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

    public static void judgeUseProp(boolean is) {
        cocosInterface.judgeUsePropUI(is);
    }

    /**
     * Last bath stage reported by the scene. It is used to reduce the final bath reward and is
     * reset to 0 when the bath ends.
     */
    private int cleanStage = 0;

    //======================UI=======================
    private void _lambda$PushCostumeIDUI$98(String costumeId) {
        // The kitty value is not null-checked here, so a kitty must already be loaded when the
        // costume id arrives.
        appViewModel.getKittyLiveData().getValue().setCostumeID(costumeId);
        appViewModel.saveKitty();
    }

    private void _lambda$SettlementCompletedUI$45(String type) {
        // Leaving the bath or petting scene clears the guide, bottom-tab and background flags
        // before the home scene is loaded again.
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
        Kitty value = appViewModel.getKittyLiveData().getValue();
        // If no kitty is loaded, floor 0 is loaded.
        int secondFloor = value != null ? value.getSecondFloor() : 0;
        cocosInterface.visitionUI(true);
        CocosManager.INSTANCE.loadScene(this, secondFloor, appViewModel);
        catInfoByNative();
    }

    private void _lambda$adPlayCallback$87(JsonMap it) {
        // Recharge is unlocked and refreshed on both the success path and the failure path of an
        // ad reward.
        CocosManager.INSTANCE.rechargeCanClick(this);
        CocosManager.INSTANCE.refreshRecharge(this);
        CocosManager.INSTANCE.addGold(this, it.getInt("number"));
    }

    private void _lambda$adPlayCallback$88(boolean it) {
        CocosManager.INSTANCE.rechargeCanClick(this);
        CocosManager.INSTANCE.refreshRecharge(this);
        ToastUtils.U(AppConfig.INSTANCE.getLanguageValueStr("失败"));
    }

    private void _lambda$adPlayCallback$89(String adId) {
        AdUtils.INSTANCE.incentiveAd(this, appViewModel, new AdUtils.Lister() {
            @Override
            public void onClick(int type) {
                // The reward is requested from the server only when the ad reports type 1.
                if (type == 1) {
                    appViewModel.adPay(adId, result -> _lambda$adPlayCallback$87(result), result -> _lambda$adPlayCallback$88(result));
                }
            }
        });
    }

    private Unit _lambda$adPlayDyCallback$90(ProductDetails subProductDetails, String productId, String goodsId) {
        helper.buy(this, subProductDetails, goodsId, new GooglePayHelper.BuyAndConsumeListener() {
            @Override
            public void onBuy(@NonNull Purchase purchase) {
                // Analytics are wrapped so that a missing offer or pricing phase cannot stop the
                // purchase from being reported to the server below.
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
                appViewModel.googleSubscribe(goodsId, purchase, (count, subscribeData) -> {
                    // Recharge is re-enabled on every result path, whether success, failure or
                    // pending, so the buy button never stays locked.
                    CocosManager.INSTANCE.rechargeCanClick(AppActivity.this);
                    WaitDialog.dismiss();
                    // A count of 0 is the only success. A null count is treated as a failure. Code
                    // 3001007 shows the "payment pending" message instead of the generic failure
                    // text.
                    if (count == null || count != 0) {
                        if (count != null && count == 3001007) {
                            ToastUtils.U(getString(R.string.google_pay_wait));
                            return null;
                        }
                        ToastUtils.U(AppConfig.INSTANCE.getLanguageValueStr("失败"));
                        return null;
                    }

                    if (subscribeData != null) {
                        boolean isAllocation = false;
                        boolean isWeek = false;
                        // A reward of type 6 suppresses the congratulations dialog entirely. A
                        // reward of type 3 makes the dialog show its weekly variant.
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
                    // The shop items are refreshed only after the renewal status returns, so the
                    // subscribed and no-ad flags match the server.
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

            // Cancel and error both dismiss the wait dialog and unlock recharge, the same as the
            // purchase callback does.
            @Override
            public void onCancel() {
                WaitDialog.dismiss();
                ToastUtils.U(getString(R.string.google_pay_cancel));
                CocosManager.INSTANCE.rechargeCanClick(AppActivity.this);
            }

            @Override
            public void onError() {
                WaitDialog.dismiss();
                ToastUtils.U(AppConfig.INSTANCE.getLanguageValueStr("失败"));
                CocosManager.INSTANCE.rechargeCanClick(AppActivity.this);
            }
        });
        return null;
    }

    /**
     * This runs when the purchase cannot start. It still unlocks recharge so the user can try
     * again.
     */
    private Unit _lambda$adPlayDyCallback$91() {
        WaitDialog.dismiss();
        CocosManager.INSTANCE.rechargeCanClick(this);
        return null;
    }

    private void _lambda$bathCatStageUI$44(String data) {
        LogUtils.INSTANCE.debugLongInfo("zdl", "jswrapper====bathCatStageUI:" + data);
        // "66" marks the end of the whole bath. It grants only the remainder that the intermediate
        // stages did not grant. Each stage gives 2 mood and 16 clean, so a full run totals 10 and
        // 80. For example, if the bath ends after stage 3, the finish adds 10 - 6 = 4 mood and 80
        // - 48 = 32 clean.
        if (data.equals("66")) {
            appViewModel.addMoodValue(10 - (cleanStage * 2), this);
            appViewModel.addCleanValue(80 - (cleanStage * 16), this);
            updateFoodUi();
            appViewModel.deleteBathe();
            catInfoByNative();
            cleanStage = 0;
        } else {
            // Any other value is the stage number just reached. Text that does not parse counts as
            // stage 0, so the final grant would then be the full 10 and 80.
            try {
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
            // resets for the next bath.
            if (cleanStage >= 5) {
                cleanStage = 0;
            }
        }

    }

    /**
     * This caches the details by product id so a later purchase can look them up in
     * productHashMap. Existing entries with the same id are overwritten.
     */
    private void _lambda$callNativeQueryPriceSubUi$83(HashMap result) {
        Set<String> keySet = result.keySet();
        for (String key : keySet) {
            ProductDetails value = (ProductDetails) result.get(key);
            productHashMap.put(key, value);
        }
    }

    private void _lambda$callNativeQueryPriceSubUi$84(String data) {
        try {
            LogUtils.INSTANCE.debugLongInfo("srh", "productIdList==============" + data);
            ArrayList<String> productIdList = new ArrayList<>();
            String productIdListStr = data;
            // Blank ids are dropped. A null or empty JSON list still calls the query, with no ids.
            // A parse error is only logged, and no query is made.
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

    private void _lambda$callNativeQueryPriceUi$81(ArrayList productIdList, HashMap result) {
        HashMap<String, String> productDetailMap = new HashMap<>();
        Set<String> keySet1 = result.keySet();
        for (String key : keySet1) {
            ProductDetails value = (ProductDetails) result.get(key);
            productHashMap.put(key, value);
        }

        // Every requested id gets a key in the map. If a product has no details or no price text,
        // its value is an empty string, so the scene always receives one entry per id.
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
            // productIdList is passed to the callback so the reply can be built in the order of
            // the requested ids.
            helper.connectAndRequest((result) -> _lambda$callNativeQueryPriceUi$81(productIdList, result), productIdList, 0);
        } catch (Exception e) {
            LogUtils.INSTANCE.debugLongInfo("srh", "productIdListException==============" + e.getMessage());
        }
    }

    private void _lambda$catExpireViewEndUi$94(boolean it) {
        // This does nothing unless the cat info refresh succeeded.
        if (!it) return;
        catInfoByNative();
        startCatCapture();
        // The floating window is rebuilt only when the user enabled it and overlay permission is
        // still granted. It is cloned before it is shown again.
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

    private void _lambda$catExpireViewEndUi$95() {
        appViewModel.catinfo2(it -> _lambda$catExpireViewEndUi$94(it));
    }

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

    private void _lambda$catSkinAdExp$97(int it) {
        appViewModel.catinfo2(result -> _lambda$catSkinAdExp$96(result));
    }

    private void _lambda$clickCatBubbleUI$56() {
        if (appViewModel.getKittyLiveData().getValue() == null) {
            return;
        }
        if (appViewModel.getKittyLiveData().getValue().getKittyLocation() == null) {
            return;
        }
        if (appViewModel.getKittyLiveData().getValue().getKittyLocation().getStatus() == null) {
            return;
        }
        // Bath and petting bubbles start their own flows, so only the other statuses show their
        // toast text.
        if (!appViewModel.getKittyLiveData().getValue().getKittyLocation().getStatus().getImageUrl().equals("bubble_bath") && !appViewModel.getKittyLiveData().getValue().getKittyLocation().getStatus().getImageUrl().equals("bubble_rua")) {
            tipToast(appViewModel.getKittyLiveData().getValue().getKittyLocation().getStatus().getToast());
        }
    }

    private void _lambda$clickFeedWaterActionUI$49(CategoryDataBean it) {
        if (it.getFreeInstantItem() != null) {
            isWarterCommit = Boolean.TRUE;
            appViewModel.setSaveWater(it.getFreeInstantItem());
            itemShopAdp.setRemainFreeCount(it.getRemainFreeCount());
            itemShopAdp.notifyItemChanged(0);
            // With free uses left, water is applied right away. Otherwise the water tab opens so
            // an item can be chosen.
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

    private void _lambda$clickFeedWaterActionUI$50() {
        appViewModel.categoryData(2, it -> _lambda$clickFeedWaterActionUI$49(it));
    }

    private void _lambda$clickHandbookUI$47() {
        DialogUtils.INSTANCE.parentingHandbookDialog(this, 2, appViewModel, () -> _lambda$clickHandbookUI$46());
    }

    private void _lambda$clickPacksackUI$48() {
        appViewModel.setPackageTag(1);
        appViewModel.packageList();
    }

    private void _lambda$clickPictureUI$53() {
        visitionBathe();
        DialogUtils.INSTANCE.catIDCardDialog(this, appViewModel);
    }

    private void _lambda$clickRecallCatUI$52() {
        appViewModel.setPackageTag(2);
        appViewModel.packageList();
    }

    private void _lambda$clickRouseCatUI$55() {
        appViewModel.setPackageTag(3);
        appViewModel.packageList();
    }

    private void _lambda$clickRuaCatUI$74() {
        // Petting is ignored while the cat sleeps or while an earlier petting timer is still
        // running.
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

    private void _lambda$clickShovelShUI$51() {
        if (appViewModel.getKittyLiveData().getValue() == null) {
            return;
        }
        try {
            popCommit = Boolean.TRUE;
            boolean guide = SpUtils.INSTANCE.getBoolean("guide", false);
            // With zero poops only a toast is shown. Otherwise the scene is always told to clean,
            // but the local data is updated here only after the guide has been completed.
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

    private void _lambda$clickWindowUI$54(boolean it) {
        try {
            if (appViewModel.getKittyLiveData().getValue() == null) return;
            // The window state changes only when the cat is not at home.
            if (!appViewModel.homeBoolean()) {
                appViewModel.getKittyLiveData().getValue().setOpenWindow(it);
                catInfoByNative();
            }
        } catch (Exception e) {
            // Any failure while toggling the window rebuilds the view.
            initView();
        }
    }

    private void _lambda$comebackGainDialog$78(ArrayList rewardList) {
        DialogUtils.INSTANCE.goOutToClaimRewards(this, appViewModel, rewardList, 0);
    }

}
