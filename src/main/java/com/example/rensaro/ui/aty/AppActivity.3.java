package com.example.rensaro.ui.aty;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.blankj.utilcode.util.ToastUtils;
import com.example.rensaro.R;
import com.example.rensaro.ad.AdUtils;
import com.example.rensaro.ad.AppLovinMaxManager;
import com.example.rensaro.base.BaseCocosActivity;
import com.example.rensaro.bean.ConsumablesPool;
import com.example.rensaro.config.AppConfig;
import com.example.rensaro.databinding.ActivityAppBinding;
import com.example.rensaro.pay.GooglePayHelper;
import com.example.rensaro.ui.adp.ItemShopAdp;
import com.example.rensaro.ui.dialog.DialogUtils;
import com.example.rensaro.utils.GsonUtils;
import com.example.rensaro.utils.LogUtils;
import com.example.rensaro.utils.MarketUtils;
import com.example.rensaro.utils.SpUtils;
import com.example.rensaro.utils.UMEventObject;
import com.example.rensaro.viewmodel.AppViewModel;
import com.example.rensaro.viewmodel.CatActionInterface;
import com.example.rensaro.viewmodel.CocosInterface;
import com.example.rensaro.viewmodel.CocosManager;
import com.kongzue.baseokhttp.util.JsonMap;
import com.kongzue.dialogx.dialogs.WaitDialog;
import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;

/**
 * Cocos-facing activity; the static bridge methods below forward into the instance stored in
 * cocosInterface, so they fail with a NullPointerException if called before that field is set.
 */
public class AppActivity extends BaseCocosActivity implements CocosInterface, CatActionInterface {
    private static CocosInterface cocosInterface;
    AppViewModel appViewModel;
    ActivityAppBinding binding;
    private ArrayList<String> lowList = new ArrayList<>();
    final ItemShopAdp itemShopAdp = new ItemShopAdp<>();
    private HashMap<String, ProductDetails> productHashMap = new HashMap<>();
    private GooglePayHelper helper = null;
    public boolean androidUI = true;

    private int modeStage = 0;
    public int showViewTag = 1;
    private int travelTextType = 0;
    private boolean isShowTab = true;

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

    private Unit playCallbackDone() {
        WaitDialog.dismiss();
        CocosManager.INSTANCE.rechargeCanClick(this);
        return null;
    }

    private Unit subscribeBugDone() {
        CocosManager.INSTANCE.rechargeCanClick(this);
        return null;
    }

    private Unit buySubscription(ProductDetails productDetails, String strId, String orderId) {
        helper.buy(this, productDetails, orderId, new GooglePayHelper.BuyAndConsumeListener() {
            @Override
            public void onCancel() {
                ToastUtils.U(getString(R.string.google_pay_cancel));
                CocosManager.INSTANCE.rechargeCanClick(AppActivity.this);
            }

            @Override
            public void onError() {
                ToastUtils.U(AppConfig.INSTANCE.getLanguageValueStr("失败"));
                CocosManager.INSTANCE.rechargeCanClick(AppActivity.this);
            }

            @Override
            public void onBuy(@NonNull Purchase purchase) {
                // Low/high split here is by substring of the product id ("01", "02", "03" anywhere
                // in it), unlike buyProduct, which checks membership in lowList; an id such as
                // "sub_10301" counts as low.
                if (strId.contains("01") || strId.contains("02") || strId.contains("03")) {
                    UMEventObject.INSTANCE.inAppPurchaseLow(AppActivity.this, strId);
                } else {
                    UMEventObject.INSTANCE.inAppPurchaseHigh(AppActivity.this, strId);
                }
                // Analytics must not block reward delivery: missing offer details or an empty
                // offer or pricing-phase list throws, is swallowed, and the server check below
                // still runs.
                try {
                    if (productDetails != null) {
                        if ("inapp".equals(productDetails.getProductType())) {
                            UMEventObject.INSTANCE.inAppPurchase(AppActivity.this, helper.showCurrencyText(productDetails));
                            UMEventObject.INSTANCE.purchase(AppActivity.this, productDetails.getOneTimePurchaseOfferDetails().getPriceAmountMicros(), productDetails.getOneTimePurchaseOfferDetails().getPriceCurrencyCode(), strId);
                        } else if ("subs".equals(productDetails.getProductType())) {
                            UMEventObject.INSTANCE.inAppSubscribe(AppActivity.this, helper.showCurrencyText(productDetails));
                            // Takes the first pricing phase of the first offer; with a free trial
                            // as the first phase this reports the trial price rather than the
                            // recurring one.
                            UMEventObject.INSTANCE.subscribe(AppActivity.this, productDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getPriceAmountMicros(), productDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getPriceCurrencyCode(), strId);

                        }
                    }
                } catch (Exception e) {
                }
                // The recharge button is re-enabled on every server result, success or failure, so
                // the shop never stays locked after a purchase attempt.
                appViewModel.googleSubscribe(orderId, purchase, (code, subsRPurchase) -> {
                    CocosManager.INSTANCE.rechargeCanClick(AppActivity.this);
                    if (code != null && code == 0) {
                        if (subsRPurchase != null) {
                            boolean specialFlag = false;
                            boolean isList = false;
                            // Reward type 3 marks a list-style reward for the dialog; type 6 marks
                            // a special item, and any type-6 entry suppresses the congratulations
                            // dialog for the whole batch.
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
                            return null;
                        });

                        CocosManager.INSTANCE.refreshRecharge(AppActivity.this);
                        CocosManager.INSTANCE.subscribeToSucceed(AppActivity.this);
                    } else if (code != null && code.equals(3001007)) {
                        ToastUtils.U(getString(R.string.google_pay_wait));
                    } else {
                        ToastUtils.U(AppConfig.INSTANCE.getLanguageValueStr("失败"));
                    }
                    return null;
                }, 0);
            }
        });
        return null;
    }

    private Unit buyProduct(ProductDetails productDetails, String strId, int rewardType, String orderId) {
        helper.buy(this, productDetails, orderId, new GooglePayHelper.BuyAndConsumeListener() {
            @Override
            public void onCancel() {
                ToastUtils.U(getString(R.string.google_pay_cancel));
                WaitDialog.dismiss();
                CocosManager.INSTANCE.rechargeCanClick(AppActivity.this);
            }

            @Override
            public void onError() {
                ToastUtils.U(AppConfig.INSTANCE.getLanguageValueStr("失败"));
                WaitDialog.dismiss();
                CocosManager.INSTANCE.rechargeCanClick(AppActivity.this);
            }

            @Override
            public void onBuy(@NonNull Purchase purchase) {
                // Low/high analytics bucket comes from lowList; an id missing from it is always
                // counted as high.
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
                // Unlike the subscription path, the wait dialog is dismissed here as well, since
                // buyProduct's cancel and error paths also dismiss it.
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
                                // The gift box is closed only after the dialog finishes, so the
                                // dialog is not shown over a box that has already gone away.
                                DialogUtils.INSTANCE.congratulationsOnObtaining(AppActivity.this, subsRPurchase, appViewModel, 1, isGold, () -> closeGiftBoxAfterDialog(rewardType));
                            } else {
                                // With no dialog, the shop state is refreshed immediately instead
                                // of by the dialog's own flow.
                                appViewModel.autoRenewStatus((x) -> {
                                    refreshShopAdp(x);
                                    return null;
                                });
                                CocosManager.INSTANCE.closeGiftBox(AppActivity.this, rewardType);
                            }
                        } else {
                            CocosManager.INSTANCE.closeGiftBox(AppActivity.this, rewardType);
                        }
                        CocosManager.INSTANCE.refreshRecharge(AppActivity.this);

                        // Reward type 7 is the limited offer: after a successful buy the flag is
                        // cleared so the limit group stays hidden on later visitor UI refreshes.
                        if (rewardType == 7) {
                            SpUtils.INSTANCE.putBoolean("isShowLimit", false);
                            updateLimitStatus();
                        }


                    } else if (code != null && code.equals(3001007)) {
                        ToastUtils.U(getString(R.string.google_pay_wait));
                        // A rewardType of -1 means no gift box is open, so there is nothing to
                        // close.
                        if (rewardType != -1) {
                            CocosManager.INSTANCE.closeGiftBox(AppActivity.this, rewardType);
                        }
                    } else {
                        ToastUtils.U(AppConfig.INSTANCE.getLanguageValueStr("失败"));
                        if (rewardType != -1) {
                            CocosManager.INSTANCE.closeGiftBox(AppActivity.this, rewardType);
                        }
                    }
                    return null;
                }, 0);
            }

            // Inner copies of these helpers shadow the outer methods inside this listener; both do
            // the same work.
            private Unit closeGiftBoxAfterDialog(int rewardType) {
                if (rewardType != -1) {
                    CocosManager.INSTANCE.closeGiftBox(AppActivity.this, rewardType);
                }
                return null;
            }

            private void refreshShopAdp(JsonMap jsonMap) {
                itemShopAdp.setSubscribeTo(appViewModel.isSubscribeTo());
                itemShopAdp.setNoAd(appViewModel.isNoAd());
                itemShopAdp.notifyDataSetChanged();
            }
        });
        return null;
    }


    private void openPrivacyPopupAgreement() {
        Intent shareIntent = new Intent(this, AgreementActivity.class);
        shareIntent.putExtra("tagPage", 1);
        safeStartActivity(this, shareIntent);
    }

    private void openWebUrlAgreement(String url) {
        Intent shareIntent = new Intent(this, AgreementActivity.class);
        shareIntent.putExtra("tagPage", 4);
        shareIntent.putExtra("url", url);
        safeStartActivity(this, shareIntent);
    }

    private void unpackMiniGamesOrShop(int sceneId, String url) {
        if (sceneId == 1) {
            gotoWeb(url);
        } else if (sceneId == 2) {
            MarketUtils.INSTANCE.startMarket(this, url);
        }
    }

    private void applyVisitionUi(boolean isVisitor) {
        Log.i("zdl", "=============visitionUI=====1401====" + isVisitor);

        // Both binding and the conditions data must exist before any view is touched; otherwise
        // the call is a no-op.
        if (binding == null || appViewModel.getConditionsBean() == null) return;

        // Everything is hidden first, then only what the current mode needs is shown again, so no
        // state from the previous mode is left visible.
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
            // Leaving visitor mode hands the screen to Cocos: showViewTag 0 and androidUI false
            // mark native UI as inactive.
            showViewTag = 0;
            androidUI = false;
            readTraveTip(false);


            isShowTab = false;

            binding.imageShareTip.setVisibility(View.INVISIBLE);
            binding.imageShare.setVisibility(View.GONE);
            binding.imageShareText.setVisibility(View.GONE);
        }
    }


    private void refreshShopAdp(JsonMap jsonMap) {
        itemShopAdp.setSubscribeTo(appViewModel.isSubscribeTo());
        itemShopAdp.setNoAd(appViewModel.isNoAd());
        itemShopAdp.notifyDataSetChanged();
    }

    private void ruaCatStage(String s) {
        LogUtils.INSTANCE.debugLongInfo("zdl", "jswrapper====ruaCatStageUI:" + s);
        // "66" ends a petting session: the remaining mood is granted in one step, 80 - stage*20.
        // For example, with stage 1 already reached, 60 is added, so the total is 80 however far
        // the session got.
        if (s.equals("66")) {
            appViewModel.addMoodValue(80 - modeStage * 20, this);
            updateFoodUi();
            appViewModel.deleteRuaBubble();
            catInfoByNative();
            modeStage = 0;
        } else {
            try {
                // A non-numeric stage resets to 0 and still grants the usual 20 mood.
                modeStage = Integer.parseInt(s);
            } catch (Exception e) {
                modeStage = 0;
            }

            appViewModel.addMoodValue(20, this);
            updateFoodUi();
            appViewModel.deleteRuaBubble();
            catInfoByNative();

            // Stages wrap after 4, so the next "66" bonus is computed from 0.
            if (modeStage >= 4) {
                modeStage = 0;
            }
        }
    }

    private void showExpressFullscreenVideo() {
        // Interstitials are shown only to users who neither subscribe nor own no-ads.
        if (!appViewModel.isSubscribeTo()) {
            if (!appViewModel.isNoAd()) {
                AppLovinMaxManager.INSTANCE.showFullScreenAD(this, null, true);
            }
        }
    }

    private void showRewardedVideoAd() {
        AdUtils.INSTANCE.incentiveAd(this, appViewModel, type -> {
            // Type 1 means the reward was earned: the reward is reported before the close, so
            // Cocos grants it before it tears down the ad state. Type 2 is a close without reward.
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

    private Unit onFoodOrWaterAdReward(int statu, String type) {
        UMEventObject.INSTANCE.weiyang(this);
        // statu 1 is food, any other value is water; the saved item may be null, in which case no
        // value is added but Cocos is still told with "-1".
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
            // Clearing runs only when the kitty data is loaded; any exception is swallowed so the
            // reset cannot crash the screen.
            if (appViewModel.getKittyLiveData().getValue() != null) {
                if (typeW == 1) {
                    // Food state is reset only when it was set, but water state is always
                    // overwritten.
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

                appViewModel.setupbottom(-1);
                updateFoodUi();
                catInfoByNative();
            }
        } catch (Exception e) {

        }
    }

    public static void noticeFitmentInfo(String value) {
        Log.d("zdl", "============noticeFitmentInfo=========" + value);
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

}
