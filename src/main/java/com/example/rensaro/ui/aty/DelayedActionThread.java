/*
 * Runs one queued UI action after a short delay: run sleeps 500 ms off the main thread, then posts
 * dispatchAction(action) to the UI thread. dispatchAction maps an integer code to a change on the
 * owning AppActivity, such as switching bottom tabs, loading a Cocos scene, opening the shop or
 * showing a popup. Most codes are first gated by the view model's sleep and away checks, and two
 * also by a cooldown on the adapter. Code 37 may show a rewarded ad, whose outcome comes back
 * through AdResultListener. Every branch reads or writes the owner's shared state: appViewModel,
 * itemShopAdp, binding, isBottomTab and pendingWidgetAction.
 */
package com.example.rensaro.ui.aty;

import android.view.View;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.rensaro.R;
import com.example.rensaro.ad.AdUtils;
import com.example.rensaro.api.CatMovementsApi;
import com.example.rensaro.config.AppConfig;
import com.example.rensaro.utils.UMEventObject;
import com.example.rensaro.viewmodel.CocosManager;

public class DelayedActionThread extends Thread {
    /**
     * Activity whose view model, adapter and view bindings every branch works on; AdResultListener
     * also reaches it through this field.
     */
    final AppActivity owner;
    /**
     * Set in the constructor; run dispatches this code once.
     */
    final int action;

    public DelayedActionThread(AppActivity activity, int action) {
        owner = activity;
        this.action = action;
    }

    /**
     * 展示激励广告
     */
    private void showIncentiveAd() {
        // The listener receives this thread so its callback can reach owner; a watched ad then
        // leads to the same API call as the no-ad path of code 37.
        AdUtils.INSTANCE.incentiveAd(owner, owner.appViewModel, new AdResultListener(this));

    }

    /**
     * Touches views and shows toasts, so it is called on the UI thread (run posts it there). Codes
     * with no case, for example 0 or 99, fall to default and do nothing.
     */
    public void dispatchAction(int jumbAction) {
        switch (jumbAction) {
            case 24:// 发现
                // The sleep check runs before the away check, so a cat that is both asleep and out
                // gets the sleep toast.
                if (owner.appViewModel.sleepBoolean()) {
                    ToastUtils.showShort(owner.getResources().getString(R.string.toast_cat_sleep));
                } else if (owner.appViewModel.homeBoolean()) {
                    ToastUtils.showShort(owner.getResources().getString(R.string.the_cat_is_out));
                } else {
                    CocosManager.INSTANCE.catFindByNative(owner);
                    // After the find call, the same bathe-related refresh used by the bathe and
                    // stroke branches runs before the explore popup opens.
                    owner.visitionBathe();
                    // 弹出探索弹窗
                    CocosManager.INSTANCE.showExplorePopup(owner);
                }
                break;
            case 16:// 寻找猫
                if (owner.appViewModel.sleepBoolean()) {
                    ToastUtils.showShort(owner.getResources().getString(R.string.toast_cat_sleep));
                } else if (owner.appViewModel.homeBoolean()) {
                    ToastUtils.showShort(owner.getResources().getString(R.string.the_cat_is_out));
                } else {
                    CocosManager.INSTANCE.catFindByNative(owner);
                }
                break;
            // Paired codes share one branch. The tab index passed on does not follow the code:
            // 1/12 give tab 1, 2/13 tab 2, 11 tab 3 and 3/14 tab 4.
            case 1:
            case 12:
                if (owner.appViewModel.sleepBoolean()) {
                    ToastUtils.showShort(owner.getResources().getString(R.string.toast_cat_sleep));
                } else if (owner.appViewModel.homeBoolean()) {
                    ToastUtils.showShort(owner.getResources().getString(R.string.the_cat_is_out));
                } else {
                    owner.bottomTab(1, false);
                }
                break;
            case 2:
            case 13:
                if (owner.appViewModel.sleepBoolean()) {
                    ToastUtils.showShort(owner.getResources().getString(R.string.toast_cat_sleep));
                } else if (owner.appViewModel.homeBoolean()) {
                    ToastUtils.showShort(owner.getResources().getString(R.string.the_cat_is_out));
                } else {
                    owner.bottomTab(2, false);
                }
                break;
            case 3:
            case 14:
                if (owner.appViewModel.sleepBoolean()) {
                    ToastUtils.showShort(owner.getResources().getString(R.string.toast_cat_sleep));
                } else if (owner.appViewModel.homeBoolean()) {
                    ToastUtils.showShort(owner.getResources().getString(R.string.the_cat_is_out));
                } else {
                    owner.bottomTab(4, false);
                }
                break;
            case 11:
                if (owner.appViewModel.sleepBoolean()) {
                    ToastUtils.showShort(owner.getResources().getString(R.string.toast_cat_sleep));
                } else if (owner.appViewModel.homeBoolean()) {
                    ToastUtils.showShort(owner.getResources().getString(R.string.the_cat_is_out));
                } else {
                    owner.bottomTab(3, false);
                }
                break;
            case 4:// 洗澡
                if (owner.appViewModel.sleepBoolean()) {
                    ToastUtils.showShort(owner.getResources().getString(R.string.toast_cat_sleep));
                } else if (owner.appViewModel.homeBoolean()) {
                    ToastUtils.showShort(owner.getResources().getString(R.string.the_cat_is_out));
                } else if (owner.itemShopAdp.getBetheLong() > 0) { // 洗澡的冷却时间
                    ToastUtils.showShort(owner.getResources().getString(R.string.toast_cooling));
                } else {
                    // With no kitty loaded, nothing happens and no toast is shown; the cooldown is
                    // not started either.
                    if (owner.appViewModel.getKittyLiveData().getValue() != null) {
                        owner.isBottomTab = true;
                        // Starts the bathe cooldown before the scene loads, and redraws adapter
                        // item 0 so the new cooldown shows at once.
                        owner.itemShopAdp.setBetheLong2();
                        owner.itemShopAdp.notifyItemChanged(0);
                        // UM 埋点(洗澡)
                        UMEventObject.INSTANCE.xizao(owner);
                        // The scene state here is 1, while loadScene gets 1 in this branch and 2
                        // in the stroke branch, where the state is 0; the two numbers are not the
                        // same mapping.
                        owner.appViewModel.setCatSceneState(1);
                        owner.binding.groupBatheLayout.setVisibility(View.INVISIBLE);
                        owner.binding.limitGroup.setVisibility(View.INVISIBLE);
                        owner.binding.imageShareTip.setVisibility(View.INVISIBLE);
                        owner.visitionBathe();

                        CocosManager.INSTANCE.loadScene(owner, 1, owner.appViewModel);
                        owner.widgetCenter(true);
                        // Alpha 51 out of 255 shows the icon at 20% opacity; only the bathe icon
                        // stays fully opaque at 255.
                        owner.binding.imageMoodTab.setImageAlpha(51);
                        owner.binding.imageFood.setImageAlpha(51);
                        owner.binding.imageWater.setImageAlpha(51);
                        owner.binding.imageBathe.setImageAlpha(255);
                        // The wave views follow the icons: true for the three dimmed stats and
                        // false for the selected bathe one.
                        owner.binding.waveCircleViewMood.setViewAlpha(true);
                        owner.binding.waveCircleViewFood.setViewAlpha(true);
                        owner.binding.waveCircleViewWater.setViewAlpha(true);
                        owner.binding.waveCircleViewBathe.setViewAlpha(false);

                        // Reset only on the path that actually enters the scene; a toast or a null
                        // kitty leaves the pending action unchanged.
                        owner.pendingWidgetAction = "";
                    }
                }
                break;
            case 5:// 撸猫
                if (owner.appViewModel.sleepBoolean()) {
                    ToastUtils.showShort(owner.getResources().getString(R.string.toast_cat_sleep));
                } else if (owner.appViewModel.homeBoolean()) {
                    ToastUtils.showShort(owner.getResources().getString(R.string.the_cat_is_out));
                } else if (owner.itemShopAdp.getRuaLong() > 0) {// 撸猫的冷却时间
                    ToastUtils.showShort(owner.getResources().getString(R.string.toast_cooling));
                } else {
                    if (owner.appViewModel.getKittyLiveData().getValue() != null) {
                        owner.isBottomTab = true;
                        // Starts the stroke cooldown and refreshes item 0, as the bathe branch
                        // does.
                        owner.itemShopAdp.setRuaLong2();
                        owner.itemShopAdp.notifyItemChanged(0);
                        owner.appViewModel.setCatSceneState(0);
                        // UM 埋点(撸猫)
                        UMEventObject.INSTANCE.lumao(owner);
                        owner.binding.groupBatheLayout.setVisibility(View.INVISIBLE);
                        owner.binding.limitGroup.setVisibility(View.INVISIBLE);
                        owner.binding.imageShareTip.setVisibility(View.INVISIBLE);
                        owner.visitionBathe();

                        CocosManager.INSTANCE.loadScene(owner, 2, owner.appViewModel);
                        owner.widgetCenter(true);
                        // The mood icon is the selected one here, so it stays at 255 and the other
                        // three drop to 51.
                        owner.binding.imageMoodTab.setImageAlpha(255);
                        owner.binding.imageFood.setImageAlpha(51);
                        owner.binding.imageWater.setImageAlpha(51);
                        owner.binding.imageBathe.setImageAlpha(51);
                        owner.binding.waveCircleViewMood.setViewAlpha(false);
                        owner.binding.waveCircleViewFood.setViewAlpha(true);
                        owner.binding.waveCircleViewWater.setViewAlpha(true);
                        owner.binding.waveCircleViewBathe.setViewAlpha(true);

                        owner.pendingWidgetAction = "";
                    }
                }
                break;
            // Shop codes skip the sleep and away checks. GONE removes the tab bar from the layout,
            // not just from view.
            case 32:
            case 33:
                owner.visitionBathe();
                owner.binding.recyclerTab.setVisibility(View.GONE);
                CocosManager.INSTANCE.onEnterShop(owner);
                break;
            case 40:// 装修
                CocosManager.INSTANCE.onEnterFitment(owner, owner.appViewModel);
                break;
            case 35:
                // Reading the kitty is null-checked first, so a missing kitty ends the case
                // silently.
                if (owner.appViewModel.getKittyLiveData().getValue() == null) {
                    break;
                }
                // The reward flow runs only when getSecondFloor() returns 0; any other value shows
                // the looked-up failure text.
                if (owner.appViewModel.getKittyLiveData().getValue().getSecondFloor() == 0) {
                    CocosManager.INSTANCE.gpsAdReward(owner, owner.appViewModel);
                } else {
                    ToastUtils.showShort(AppConfig.INSTANCE.getLanguageValueStr("失败"));
                }
                break;
            case 37:
                // Subscribed or no-ad users get the API call directly; everyone else must watch a
                // rewarded ad first.
                if (owner.appViewModel.isSubscribeTo() || owner.appViewModel.isNoAd()) {
                    CatMovementsApi.INSTANCE.catMovementsApi37(owner.appViewModel);
                } else {
                    //展示激励广告
                    owner.runOnUiThread(this::showIncentiveAd);
                }
                break;
            case 28:// 开关灯
                // Only the away state blocks the light switch; a sleeping cat does not.
                if (owner.appViewModel.homeBoolean()) {
                    ToastUtils.showShort(owner.getResources().getString(R.string.the_cat_is_out));
                } else {
                    CocosManager.INSTANCE.switchOfLight(owner, owner.appViewModel);
                }
                break;
            case 27:// 换猫
                // No sleep, away or kitty check guards the cat-change popup.
                CocosManager.INSTANCE.showChangeCatPopup(owner, owner.appViewModel);
                break;
            case 29:// 自动切换场景
                if (owner.appViewModel.sleepBoolean()) {
                    ToastUtils.showShort(owner.getResources().getString(R.string.toast_cat_sleep));
                } else if (owner.appViewModel.homeBoolean()) {
                    ToastUtils.showShort(owner.getResources().getString(R.string.the_cat_is_out));
                } else {
                    // Auto scene change uses the same sleep-then-away gating as the tab codes.
                    CocosManager.INSTANCE.autoChangeScene(owner, owner.appViewModel);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void run() {
        // The thread was built without a Runnable, so Thread.run has no target and does nothing
        // here.
        super.run();
        try {
            // The delay runs on this background thread so the UI thread is not blocked. If the
            // thread is interrupted while sleeping, the stack trace is printed and the action is
            // never dispatched.
            sleep(500);
            //在主线程里面执行
            ThreadUtils.runOnUiThread(() -> dispatchAction(action));

        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
