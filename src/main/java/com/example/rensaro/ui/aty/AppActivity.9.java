package com.example.rensaro.ui.aty;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.rensaro.R;
import com.example.rensaro.ad.AdUtils;
import com.example.rensaro.ad.AppLovinMaxManager;
import com.example.rensaro.api.CatMovementsApi;
import com.example.rensaro.base.BaseCocosActivity;
import com.example.rensaro.bean.ConsumablesPool;
import com.example.rensaro.bean.FreeInstantItem;
import com.example.rensaro.bean.Item;
import com.example.rensaro.bean.Kitty;
import com.example.rensaro.config.AppConfig;
import com.example.rensaro.databinding.ActivityAppBinding;
import com.example.rensaro.network.AppException;
import com.example.rensaro.ui.adp.ItemShopAdp;
import com.example.rensaro.ui.dialog.DialogShare;
import com.example.rensaro.ui.dialog.DialogUtils;
import com.example.rensaro.utils.DateUtils;
import com.example.rensaro.utils.LogUtils;
import com.example.rensaro.utils.SpUtils;
import com.example.rensaro.utils.UMEventObject;
import com.example.rensaro.utils.GsonUtils;
import com.example.rensaro.viewmodel.AppViewModel;
import com.example.rensaro.viewmodel.CatActionInterface;
import com.example.rensaro.viewmodel.CocosInterface;
import com.example.rensaro.viewmodel.CocosManager;
import com.google.gson.reflect.TypeToken;
import com.kongzue.baseokhttp.util.JsonMap;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import kotlin.Unit;

import permission.FloatPermissionUtils;

public class AppActivity extends BaseCocosActivity implements CocosInterface, CatActionInterface {
    public static Boolean cocosBckground = false;
    public static Boolean isInitBool = false;
    public static String waterState = "0";
    public static String foodState = "0";
    public boolean isNewGuide = true;
    public int tagPosition = -1;
    public boolean isCompleted = true;
    private static CocosInterface cocosInterface;
    ActivityAppBinding binding;
    AppViewModel appViewModel;
    final ItemShopAdp itemShopAdp = new ItemShopAdp<>();
    Boolean isWarterCommit, isFoodeCommit;

    private void broadcastWidgetUpdate(String widgetBgNum, String actionName) {
        SpUtils.INSTANCE.putString("widgetBgNum", widgetBgNum);
        SpUtils.INSTANCE.putString("actionName", actionName);

        Intent broadcastIntent = new Intent("rensaro.appwidget.action.UPDATE");
        broadcastIntent.setPackage(getPackageName());
        sendBroadcast(broadcastIntent);

        Log.i("dddddd", "AppAct发送了广播");
    }

    /**
     * Bills only after marking the tab's commit flag, applying the item and closing the bath view;
     * the price is read from the view model at this point, so it must still hold the purchased
     * item's price.
     */
    private Unit onDaojuPurchased(Item item, String s) {
        if (appViewModel.getBottomTab() == 1) {
            isFoodeCommit = true;
        } else if (appViewModel.getBottomTab() == 2) {
            isWarterCommit = true;
        }
        showDialogCommit();
        usingItems(item.getGoods(), "");
        visitionBathe();
        // Gold is deducted by passing the negated price to addGold, for example a price of 30
        // becomes addGold(-30).
        CocosManager.INSTANCE.addGold(this, -appViewModel.getCurrentPrice());
        return null;
    }

    private static Unit showDaojuError(AppException appexecption) {

        ToastUtils.Q(AppConfig.INSTANCE.getLanguageValueStr(appexecption.getErrorMsg()));
        return null;
    }

    /**
     * Same flow as a purchase but without touching the commit flags or gold, for an item the
     * player already owns.
     */
    private Unit onDaojuUsed(Item item, String s) {
        showDialogCommit();
        usingItems(item.getGoods(), "");
        visitionBathe();
        return null;
    }

    /**
     * A flat 50 gold is taken for the food reward, then waterIsAd2 is called with 1, the food
     * code; the water path below uses 2.
     */
    private void onFoodRewardPaid(JsonMap param) {
        CocosManager.INSTANCE.addGold(this, -50);
        waterIsAd2(1);
    }

    /**
     * The ad callback type 1 means the reward was earned and type 2 means the ad closed; any other
     * type does nothing.
     */
    private void requestFoodAd() {
        AdUtils.INSTANCE.incentiveAd(this, appViewModel, new AdUtils.Lister() {
            @Override
            public void onClick(int type) {
                if (type == 1) {
                    waterIsAd(1, true);
                } else if (type == 2) {
                    CocosManager.INSTANCE.rewardedVideoAdDidClose(AppActivity.this);
                }
            }

        });
    }

    private void onWaterRewardPaid(JsonMap param) {
        CocosManager.INSTANCE.addGold(this, -50);

        waterIsAd2(2);
    }

    private void requestWaterAd() {
        AdUtils.INSTANCE.incentiveAd(this, appViewModel, new AdUtils.Lister() {
            @Override
            public void onClick(int type) {
                if (type == 1) {
                    waterIsAd(2, true);
                } else if (type == 2) {
                    CocosManager.INSTANCE.rewardedVideoAdDidClose(AppActivity.this);
                }
            }

        });
    }

    /**
     * Runs once the Cocos side is ready. isInitBool is set only after the world config has been
     * pushed, so code checking it can assume the scene is configured.
     */
    private void onCocosReady() {
        UMEventObject.INSTANCE.loadMain(this);
        CocosManager.INSTANCE.onReceiveAndroidWorldConfig(this);

        isInitBool = true;
        if (isCompleted) {
            // A token refresh is requested only when the launch intent carries login equal to "1"
            // and isCompleted is still true; a missing extra skips it.
            String login = getIntent().getStringExtra("login");
            if (login != null && login.equals("1")) {

                CocosManager.INSTANCE.refreshToken(this);
            }
        }


        String operate_sound = SpUtils.INSTANCE.getString("operate_sound", "1");
        String bg_sound = SpUtils.INSTANCE.getString("bg_sound", "1");

        // The stored operate_sound value goes to closeBackSound and bg_sound to
        // closeOperationSound; both default to "1" when unset.
        CocosManager.INSTANCE.closeBackSound(this, operate_sound);
        CocosManager.INSTANCE.closeOperationSound(this, bg_sound);
        if (cocosInterface != null) {
            cocosInterface.onCatMovementsUi();
        }
        catInfoByNative();
        // An empty stored sdcard value starts a new screen capture; any non-empty value goes
        // straight to comparison.
        String sdcard = SpUtils.INSTANCE.getString("sdcard", "");
        CocosManager.INSTANCE.completedNativeGuide(this, false);
        if (sdcard.length() <= 0) {
            CocosManager.INSTANCE.startScreenCapture(this);
        } else {
            startCompare();
        }

        CocosManager.INSTANCE.pushDeviceLanuage(this);
    }

    private Unit onPackageTabClick(View it) {
        appViewModel.setPackageTag(1);
        visitionBathe();
        appViewModel.packageList();
        return null;
    }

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

    private Unit onSettingsClick(View it) {
        cocosBckground = false;
        DialogUtils.INSTANCE.settingsMyDialog(this, appViewModel, this::openCatFind);
        return null;
    }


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
     * Rebuilds the shop rows from the current subscription and no-ad flags; the JSON argument is
     * ignored.
     */
    private void refreshShopAdapter(JsonMap json) {
        itemShopAdp.setSubscribeTo(appViewModel.isSubscribeTo());
        itemShopAdp.setNoAd(appViewModel.isNoAd());
        itemShopAdp.notifyDataSetChanged();

    }


    private Unit onUserListClick(View it) {
        // The user list is loaded only when login info is present; otherwise the click does
        // nothing.
        Object value = appViewModel.getLoginforBean().getValue();
        if (value != null) {
            visitionBathe();
            appViewModel.userList(() -> onUserListLoaded());
        }
        return null;
    }


    private Unit onFitmentClick(View it) {
        UMEventObject.INSTANCE.zhuangxiu(this);
        visitionBathe();
        CocosManager.INSTANCE.onEnterFitment(this, appViewModel);
        return null;
    }

    private Unit onShopClick(View it) {
        visitionBathe();
        binding.recyclerTab.setVisibility(View.GONE);
        CocosManager.INSTANCE.onEnterShop(this);
        return null;
    }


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
     * Subscribers and no-ad users get the item right away; everyone else must watch a rewarded ad
     * first, shown on the UI thread.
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
     * Marks food or water as committed based on the current bottom tab, tab 1 for food and tab 2
     * for water, before using the item.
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

    /**
     * Handles the ad button and the count or coin labels of a shop row. The position indexes
     * itemShopAdp's data, so it must match the list currently shown.
     */
    private void onShopItemChildClick(BaseQuickAdapter adapte, View view, int position) {
        Object o = itemShopAdp.getData().get(position);
        visitionBathe();
        if (view.getId() == R.id.image_ad) {
            if (o instanceof FreeInstantItem) {
                // Free items: tab 1 feeds the cat and every other tab is treated as water. The
                // static state string, the kitty LiveData value and the saved kitty are all
                // updated before the eat animation runs.
                if (appViewModel.getBottomTab() == 1) {
                    foodState = "1";
                    appViewModel.setSaveFood((FreeInstantItem) o);
                    ((Kitty) appViewModel.getKittyLiveData().getValue()).setFoodState("1");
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
                    ((Kitty) appViewModel.getKittyLiveData().getValue()).setWaterState("1");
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
            // Stores the row position and switches the bottom view to state 3 before the item is
            // handled, so later callbacks can look up the tapped row.
            tagPosition = position;
            appViewModel.setupbottom(3);
            if (o instanceof FreeInstantItem) {
                if (appViewModel.getBottomTab() == 1) {
                    foodState = "1";
                    appViewModel.setSaveFood((FreeInstantItem) o);
                    ((Kitty) appViewModel.getKittyLiveData().getValue()).setFoodState("1");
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
                    ((Kitty) appViewModel.getKittyLiveData().getValue()).setWaterState("1");
                    appViewModel.setupbottom(2);
                    CocosManager.INSTANCE.isCanUseProp(this, 2, ((FreeInstantItem) o).getId());
                    appViewModel.saveKitty();
                    eatWater();

                    showDialogCommit();
                }
            } else if (o instanceof Item) {
                CatMovementsApi.INSTANCE.catItem(appViewModel.getBottomTab(), appViewModel);
                // An owned item, where getOwnerNumber is not 0, is consumed through consumeItem2;
                // at zero the purchase path in daoju runs instead.
                if (((Item) o).getOwnerNumber() != 0) {
                    Log.d("zdl", "=========Item======================" + appViewModel.getBottomTab());

                    appViewModel.consumeItem2(((Item) o).getGoods(), s -> {
                        onConsumeItemDone(o, s);
                        return null;
                    }, exception -> {
                        showConsumeError(exception);
                        return null;
                    });
                } else {
                    Log.d("zdl", "=========道具======================" + appViewModel.getBottomTab());
                    daoju();
                }
            }
        }

    }

    private void onParentingClick(View view) {
        UMEventObject.INSTANCE.zujian(this);
        DialogUtils.INSTANCE.parentingHandbookDialog(this, 3, appViewModel, () -> onParentingDialogDone());

    }

    private void onCatCostumeClick(View view) {
        visitionBathe();
        UMEventObject.INSTANCE.maoguan(this);
        CocosManager.INSTANCE.showChangeCatPopup(this, appViewModel);
    }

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
     * Reward type 3 sets h6 and type 6 marks a subscription. Without a subscription the reward
     * dialog is shown; with one, only the renew status is refreshed. A null list does nothing.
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
     * Unlike the purchase case, the renew status is always refreshed here and subscribeToSucceed
     * is always sent to Cocos, even when no type 6 reward is present.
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

    /**
     * purchase_list is stored as a JSON object of string keys to string values. An empty stored
     * string is passed to Gson, and the resulting map goes to dealOldPurchases as-is.
     */
    private void restoreOldPurchases() {
        String str = SpUtils.INSTANCE.getString("purchase_list", "");
        Type type = new TypeToken<HashMap<String, String>>() {
        }.getType();
        HashMap<String, String> hashMap = (HashMap) GsonUtils.getInstance().getGson().fromJson(str, type);
        appViewModel.dealOldPurchases(hashMap, null, list -> onOldPurchasesDealt(list));
        appViewModel.dealOldSubcribe(null, list -> onOldSubscribeDealt(list));
    }

    private Unit onExploreClick(View view) {
        visitionBathe();
        UMEventObject.INSTANCE.youli(this);
        //探索弹窗
        CocosManager.INSTANCE.showExplorePopup(this);
        return null;
    }

    private Unit onTurntableClick(View view) {
        visitionBathe();
        //转盘
        CocosManager.INSTANCE.onOpenTurntable(this);
        return null;
    }

    private Unit onClosetClick(View view) {
        visitionBathe();
        UMEventObject.INSTANCE.yichu(this);
        CocosManager.INSTANCE.OpenCloset(this);
        return null;
    }

    /**
     * The UI is built only when a kitty has been saved before; with an empty kitty entry nothing
     * is shown yet.
     */
    private void showKittyUi() {
        String kitty = SpUtils.INSTANCE.getString("kitty", "");

        if (kitty.length() > 0) {
            initUi();
        }
    }

    /**
     * The permission result is ignored; the UI check runs on the UI thread in every case.
     */
    private void onCocosPermission(boolean isHas) {
        runOnUiThread(this::showKittyUi);
    }

    private Unit openCustomOrder() {
        appViewModel.customOrder4(AppActivity.this);
        return null;
    }

    /**
     * New players go through the guide. Returning players load the user list first and then open
     * the custom order, which depends on that list.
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

    /**
     * Only fitment type 3002001 is copied into the kitty and saved; other types are ignored.
     */
    private void applyFitmentInfo(String info) {
        JsonMap json = JsonMap.parse(info);
        // getString is called on the parsed map without a null check, so fitmentType must be
        // present in info.
        if (json.getString("fitmentType").equals("3002001")) {
            ((Kitty) appViewModel.getKittyLiveData().getValue()).setFitmentType(json.getString("fitmentType"));
            ((Kitty) appViewModel.getKittyLiveData().getValue()).setFitmentID(json.getString("fitmentID"));
            appViewModel.saveKitty();
        }
    }

    /**
     * Clears the sleep wake-up time, the sleep time and the status image before calling
     * catInfoByNative, so that call sees a reset state, then refreshes the name, head image and
     * age in days.
     */
    private void refreshCatInfoUi() {
        ((Kitty) appViewModel.getKittyLiveData().getValue()).getCatSleepInfo().setWakeUpTime("");
        ((Kitty) appViewModel.getKittyLiveData().getValue()).getCatSleepInfo().setTime(0);
        ((Kitty) appViewModel.getKittyLiveData().getValue()).getKittyLocation().getStatus().setImageUrl("");
        catInfoByNative();
        binding.fontTextView2.setText(((Kitty) appViewModel.getKittyLiveData().getValue()).getName());

        int catHeadle = AppConfig.INSTANCE.getCatHeadle(((Kitty) appViewModel.getKittyLiveData().getValue()).getColor());
        binding.imageHead.setImageResource(catHeadle);

        binding.fontTextView3.setText(getResources().getString(R.string.user_age) + "：" + DateUtils.INSTANCE.getOldContrastNew(((Kitty) appViewModel.getKittyLiveData().getValue()).getBirthDate()) + getResources().getString(R.string.text_day));

    }

    /**
     * Does nothing when the capture failed. The UI refresh is posted to the UI thread, so
     * startCatCapture may run before it.
     */
    private void onCatReplacementCaptured(boolean isHas) {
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

    private void openAgreementPage() {
        Intent intent1 = new Intent(this, AgreementActivity.class);
        intent1.putExtra("tagPage", 2);
        safedkStartActivity(this, intent1);
    }



}
