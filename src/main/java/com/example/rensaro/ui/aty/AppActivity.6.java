package com.example.rensaro.ui.aty;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import androidx.annotation.Nullable;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.rensaro.R;
import com.example.rensaro.api.CatMovementsApi;
import com.example.rensaro.base.BaseCocosActivity;
import com.example.rensaro.bean.ConsumablesPool;
import com.example.rensaro.bean.Kitty;
import com.example.rensaro.databinding.ActivityAppBinding;
import com.example.rensaro.service.ActivityEventDispatcher;
import com.example.rensaro.service.SuspensionService;
import com.example.rensaro.ui.adp.ItemShopAdp;
import com.example.rensaro.ui.dialog.DialogUtils;
import com.example.rensaro.utils.GuideAnimatorDialog;
import com.example.rensaro.utils.SpUtils;
import com.example.rensaro.utils.UMEventObject;
import com.example.rensaro.viewmodel.AppViewModel;
import com.example.rensaro.viewmodel.CatActionInterface;
import com.example.rensaro.viewmodel.CocosInterface;
import com.example.rensaro.viewmodel.CocosManager;
import com.kongzue.dialogx.dialogs.CustomDialog;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import org.jetbrains.annotations.NotNull;

/**
 * Bridges the Cocos/JS layer to native UI: JS callbacks arrive here through CocosInterface and
 * CatActionInterface, and most handlers either post work to the UI thread or start short delayed
 * threads before calling back into CocosManager.
 */
public class AppActivity extends BaseCocosActivity implements CocosInterface, CatActionInterface {
    /**
     * Static, so it outlives this instance. It is reset to false before the newcomer gift dialog
     * is shown, which suppresses the widget action replay in onCatMovementsUi until it is set
     * again.
     */
    public static Boolean cocosBckground = false; // js加载完成回调后为true，第一次进入桌面小窗页后判断用
    /**
     * Read together with cocosBckground in onCatMovementsUi; the widget action is replayed only
     * when both are true.
     */
    public static Boolean isInitBool = false; // 第一次进入桌面小窗页时为true，判断是否是启动应用
    ActivityAppBinding binding;
    AppViewModel appViewModel; //公共ViewModel
    /**
     * Stored as a string and parsed with Integer.valueOf in onCatMovementsUi; a non-numeric saved
     * value would throw there, and an empty one is skipped by the length check.
     */
    public String widgetBgNum = ""; //桌面角标数1~7
    public String actionName = ""; //要播放的动作
   public boolean isNewGuide = true; //第一次进入应用时是否播放新手引导
   public boolean isBottomTab = false; //是否已触发一次性bottomtab事件
    final ItemShopAdp itemShopAdp = new ItemShopAdp<>(); //道具商店适配器，包含道具的cd时间
    String valueCaset;
    /**
     * Only incremented and logged, so it counts how many replacement notices arrived since this
     * instance was created.
     */
    int number = 0; //收到猫替换通知的次数
    private boolean isShowTab = true;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The dispatcher is notified before super so its listeners see the new configuration
        // before this activity's own handling and changeOrientation run.
        ActivityEventDispatcher.getInstance().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
        changeOrientation(newConfig.orientation);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded after super so listeners registered with the dispatcher also receive results
        // that the base class handled.
        ActivityEventDispatcher.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 返回键不关闭页面，而是回到桌面
     */
    @Override
    public void onBackPressed() {
        ActivityEventDispatcher.getInstance().onBackPressed();
        // Sends the user to the launcher instead of finishing, so the Cocos scene and this
        // activity stay alive; the service flag below marks the app as backgrounded.
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.HOME");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivitySafely(this, intent);
        SuspensionService.isAppInBackground = true;
    }

    /**
     * js回调安卓，打开猫的换装拍照页
     */
    @Override
    public void noticeNativeCatCostumeChangeAndClothsUI() {
        startCatCapture();
    }

    /**
     * js回调安卓，猫替换后重新获取猫信息
     */
    @Override
    public void noticeNativeCatReplacementUI() {
        number++;
        Log.d("AppActivity", "==============number============" + number);
        // The count is bumped before the request, so it also counts replacements whose reload
        // later fails.
        appViewModel.catinfo2(success -> onCatReplacementResult(success));
    }

    /**
     * js回调安卓，任务完成后上报对应的猫动作
     */
    @Override
    public void noticeNativeMissionCompleteUI(int type) {
        // Each mission type maps to its own movement report; any type other than 1 to 4 reports
        // nothing.
        if (type == 1) {
            CatMovementsApi.INSTANCE.catMovementsApi8(appViewModel);
        } else if (type == 2) {
            CatMovementsApi.INSTANCE.catMovementsApi33(appViewModel);
        } else if (type == 3) {
            CatMovementsApi api = CatMovementsApi.INSTANCE;
            api.catMovementsApi15(appViewModel);
            // Assumes the kitty value is already loaded; a null value here throws a
            // NullPointerException on the JS callback thread.
            if (appViewModel.getKittyLiveData().getValue().getSecondFloor() == 0) {
                api.catMovementsApi35(appViewModel);
            } else {
                api.catMovementsApi36(appViewModel);
            }
        } else if (type == 4) {
            CatMovementsApi.INSTANCE.catMovementsApi16(appViewModel);
        }
    }

    /**
     * js回调安卓，打开隐私政策弹窗
     */
    @Override
    public void noticeNativeOpenPrivacyPopupUi() {
        // JS callbacks do not arrive on the main thread, so every dialog or view change is posted
        // with runOnUiThread.
        runOnUiThread(() -> showPrivacyPopup());
    }

    /**
     * js回调安卓，打开用户协议
     */
    @Override
    public void noticeNativeOpenAgreementUi() {
        runOnUiThread(() -> showAgreementDialog());
    }

    /**
     * js回调安卓，打开网页
     */
    @Override
    public void noticeNativeOpenWebUrlUi(String url) {
        runOnUiThread(() -> openWebUrl(url));
    }

    /**
     * 新手礼包返回后
     */
    @Override
    public void newcomerGiftPackageData(@Nullable ArrayList<ConsumablesPool> list, @NotNull String first_time, @NotNull Function0<Unit> unitFunction0) {
        // A null list means there is no gift to show, so the continuation runs at once. Otherwise
        // the dialog takes ownership of the continuation and must invoke it itself.
        if (list == null) {
            if (SpUtils.INSTANCE.getBoolean("guide", false)) {
                // The result of this check is discarded, so this branch has no effect.
                TextUtils.isEmpty(first_time);
            }
            unitFunction0.invoke();
        } else {
            // Cleared so the widget action replay in onCatMovementsUi does not run while the gift
            // dialog is up.
            cocosBckground = false;
            DialogUtils.INSTANCE.newcomerGiftPackageDialog(this, list, appViewModel, unitFunction0);
        }
    }

    /**
     * 装修信息回调
     */
    @Override
    public void noticeFitmentInfoUI(String ls) {
        runOnUiThread(() -> applyFitmentInfo(ls));
    }

    /**
     * 猫动作界面就绪后，恢复食盆水盆状态、小组件动作，并执行从小组件带来的操作
     */
    @Override
    public void onCatMovementsUi() {
        // The 800 ms delay gives the scene time to settle before bowl states are pushed. Only the
        // string "1" restores a bowl; null or any other value leaves it as it is.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Thread.sleep(800L);
                    // The LiveData value is read afresh for each check, so a change on another
                    // thread between reads can make later reads differ or become null.
                    if (appViewModel.getKittyLiveData().getValue() != null) {
                        if (appViewModel.getKittyLiveData().getValue().getWaterState() != null
                                && appViewModel.getKittyLiveData().getValue().getWaterState().equals("1")) {
                            CocosManager.INSTANCE.onReceiveNativeWaterBowlStatus(AppActivity.this);
                        }
                        if (appViewModel.getKittyLiveData().getValue().getFoodState() != null
                                && appViewModel.getKittyLiveData().getValue().getFoodState().equals("1")) {
                            CocosManager.INSTANCE.onReceiveNativeFoodBowlStatus(AppActivity.this);
                        }
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
        SpUtils utils = SpUtils.INSTANCE;
        // Defaults are the widget background "1" and a walking idle action, used when nothing has
        // been saved yet.
        widgetBgNum = utils.getString("widgetBgNum", "1");
        actionName = utils.getString("actionName", "zou_lu_dai_ji");
        if (isInitBool && cocosBckground && widgetBgNum.length() > 0) {
            int intValue = Integer.valueOf(widgetBgNum);
            // Background 7 always forces the sleep action, overriding the saved action name.
            if (intValue == 7) {
                actionName = "MPJ_Sleep";
            }
            CocosManager.INSTANCE.catActionChangByModule(this, intValue, actionName);
            // The find request is delayed 800 ms so it runs after the action change has reached
            // the scene.
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    try {
                        Thread.sleep(800L);
                        CocosManager.INSTANCE.catFindByNative(AppActivity.this);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        }
        // valueCaset holds an operation carried over from the widget; it is ignored while
        // homeBoolean() is true and stays set for a later call.
        if (!TextUtils.isEmpty(valueCaset)) {
            if (appViewModel.homeBoolean()) {
                return;
            }
            // Feed and drink open their tab after 500 ms. The other two actions wait 4000 ms,
            // presumably so the scene is fully ready before loading a new scene. Each branch
            // clears valueCaset only on success; on an early return the value is kept.
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    try {
                        if (valueCaset.equals("\u5582\u98df")) {
                            Thread.sleep(500L);
                            runOnUiThread(() -> {
                                bottomTab(1, false);
                                valueCaset = "";
                            });
                        } else if (valueCaset.equals("\u559d\u6c34")) {
                            Thread.sleep(500L);
                            runOnUiThread(() -> {
                                bottomTab(2, false);
                                valueCaset = "";
                            });
                        } else if (valueCaset.equals("\u63c9\u732b")) {
                            Thread.sleep(4000L);
                            runOnUiThread(() -> {
                                if (appViewModel.sleepBoolean()) {
                                    ToastUtils.U(getResources().getString(R.string.toast_cat_sleep));
                                    return;
                                }
                                if (appViewModel.homeBoolean()) {
                                    ToastUtils.U(getResources().getString(R.string.the_cat_is_out));
                                    return;
                                }
                                // A positive remaining cooldown blocks the action, so it cannot be
                                // started again until the timer runs out.
                                if (itemShopAdp.getRuaLong() > 0) {
                                    ToastUtils.U(getResources().getString(R.string.toast_cooling));
                                    return;
                                }
                                isBottomTab = true;
                                // The cooldown is started before the scene switch, and item 0 is
                                // refreshed so the adapter shows the new timer.
                                itemShopAdp.setRuaLong2();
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
                                binding.imageShareText.setVisibility(View.GONE);
                                visitionBathe();
                                CocosManager.INSTANCE.loadScene(AppActivity.this, 2, appViewModel);
                                widgetCenter(true);
                                // Alpha 255 marks the active tab and 51, about 20% of 255, dims
                                // the others; setViewAlpha(false) likewise leaves only the active
                                // wave circle undimmed.
                                binding.imageMoodTab.setImageAlpha(255);
                                binding.imageFood.setImageAlpha(51);
                                binding.imageWater.setImageAlpha(51);
                                binding.imageBathe.setImageAlpha(51);
                                binding.waveCircleViewMood.setViewAlpha(false);
                                binding.waveCircleViewFood.setViewAlpha(true);
                                binding.waveCircleViewWater.setViewAlpha(true);
                                binding.waveCircleViewBathe.setViewAlpha(true);
                                valueCaset = "";
                            });
                        } else if (valueCaset.equals("\u6d17\u6fa1")) {
                            Thread.sleep(4000L);
                            runOnUiThread(() -> {
                                if (appViewModel.sleepBoolean()) {
                                    ToastUtils.U(getResources().getString(R.string.toast_cat_sleep));
                                    return;
                                }
                                if (appViewModel.homeBoolean()) {
                                    ToastUtils.U(getResources().getString(R.string.the_cat_is_out));
                                    return;
                                }
                                // Same guard order as the rua branch: sleeping, then out of home,
                                // then cooldown, each with its own toast.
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
                                binding.imageShareText.setVisibility(View.GONE);
                                visitionBathe();
                                // Scene 1 is loaded here and scene 2 in the rua branch; the scene
                                // id must match the cat scene state set above, which is 1 here and
                                // 0 there.
                                CocosManager.INSTANCE.loadScene(AppActivity.this, 1, appViewModel);
                                widgetCenter(true);
                                binding.imageMoodTab.setImageAlpha(51);
                                binding.imageFood.setImageAlpha(51);
                                binding.imageWater.setImageAlpha(51);
                                binding.imageBathe.setImageAlpha(255);
                                binding.waveCircleViewMood.setViewAlpha(true);
                                binding.waveCircleViewFood.setViewAlpha(true);
                                binding.waveCircleViewWater.setViewAlpha(true);
                                binding.waveCircleViewBathe.setViewAlpha(false);
                                valueCaset = "";
                            });
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        }
    }


    /**
     * 新手引导第一步：指向猫粮按钮；已完成引导时直接加载用户数据
     */
    public void newGuide() {
        // Cleared first, so the guide is started only once per instance, whichever branch runs.
        isNewGuide = false;
        if (!SpUtils.INSTANCE.getBoolean("guide", false)) {
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    try {
                        Thread.sleep(1000L);
                        runOnUiThread(() -> {
                            binding.viewTop.setVisibility(View.VISIBLE);
                            // An empty click listener makes the overlay consume touches, so the
                            // user can only press the guide targets.
                            binding.viewTop.setOnClickListener(view -> {
                                //什吗也不干
                            });
                            try {
                                GuideAnimatorDialog.i3(R.mipmap.icon_new_gravity)
                                        .t1(binding.waveCircleViewFood, Gravity.TOP | Gravity.CENTER_HORIZONTAL)
                                        .q1(CustomDialog.ALIGN.BOTTOM)
                                        .z1(dip2px(20))
                                        .R1((dialog, v) -> {
                                            bottomTab(1, true);
                                            newGuide2();
                                            return false;
                                        })
                                        .i0();
                            } catch (Exception e) {
                                // If the guide dialog cannot be built, the guide is marked done so
                                // it is skipped on later launches rather than failing again.
                                SpUtils.INSTANCE.putBoolean("guide", true);
                            }
                        });
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        // This runs on a background thread. The overlay is hidden only when the
                        // sleep is interrupted, and in the other steps the overlay is left
                        // visible.
                        binding.viewTop.setVisibility(View.GONE);
                    }
                }
            }.start();
        } else {
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    // Loading the user list is posted to the UI thread; customOrder4 runs only
                    // after the list callback fires.
                    ThreadUtils.runOnUiThread(() -> {
                        appViewModel.userList(() -> {
                            appViewModel.customOrder4(AppActivity.this);
                            return null;
                        });
                    });

                }
            }.start();
        }
    }


    /**
     * 弹出第二步引导弹窗，点击后投喂猫粮
     */
    public void newGuide2() {
      
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Thread.sleep(500L);
                    runOnUiThread(() -> {
                        GuideAnimatorDialog.i3(R.mipmap.icon_new_gravity)
                                .t1(binding.includeLast.iamgeGray, Gravity.TOP | Gravity.CENTER_HORIZONTAL)
                                .q1(CustomDialog.ALIGN.BOTTOM)
                                .z1(dip2px(20))
                                .R1((dialog, v) -> {
                                    // "-1" is passed as the food id during the guide; the same
                                    // value is used for water in step four.
                                    CocosManager.INSTANCE.onReciveNativeFood(AppActivity.this, "-1", appViewModel);
                                    visitionBathe();
                                    newGuide3();
                                    return false;
                                })
                                .i0();
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    binding.viewTop.setVisibility(View.GONE);
                }
            }
        }.start();
    }

    /**
     * 弹出第三步引导弹窗，指向喝水按钮
     */
    public void newGuide3() {
      
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    // The 4000 ms wait lets the feeding animation from step two play out before
                    // the next prompt; step five uses the same wait after drinking.
                    Thread.sleep(4000L);
                    runOnUiThread(() -> {
                        GuideAnimatorDialog.i3(R.mipmap.icon_new_gravity)
                                .t1(binding.imageWater, Gravity.TOP | Gravity.CENTER_HORIZONTAL)
                                .q1(CustomDialog.ALIGN.BOTTOM)
                                .z1(dip2px(20))
                                .R1((dialog, v) -> {
                                    bottomTab(2, true);
                                    newGuide4();
                                    return false;
                                })
                                .i0();
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    binding.viewTop.setVisibility(View.GONE);
                }
            }
        }.start();
    }

    /**
     * 弹出第四步弹窗，并点击喝水
     */
    public void newGuide4() {
      
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Thread.sleep(1000L);
                    runOnUiThread(() -> {
                        GuideAnimatorDialog.i3(R.mipmap.icon_new_gravity)
                                .t1(binding.includeLast.iamgeGray, Gravity.TOP | Gravity.CENTER_HORIZONTAL)
                                .q1(CustomDialog.ALIGN.BOTTOM)
                                .z1(dip2px(20))
                                .R1((dialog, v) -> {
                                    CocosManager.INSTANCE.onReciveNativeWater(AppActivity.this, "-1", appViewModel);
                                    visitionBathe();
                                    newGuide5();
                                    return false;
                                })
                                .i0();
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    binding.viewTop.setVisibility(View.GONE);
                }
            }
        }.start();
    }

    /**
     * 弹出第五步引导弹窗，指向洗澡按钮
     */
    public void newGuide5() {
       
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Thread.sleep(4000);
                    runOnUiThread(() -> {
                        GuideAnimatorDialog.i3(R.mipmap.icon_new_gravity)
                                .t1(binding.imageBathe, Gravity.TOP | Gravity.CENTER_HORIZONTAL)
                                .q1(CustomDialog.ALIGN.BOTTOM)
                                .z1(dip2px(20))
                                .R1((dialog, v) -> {
                                    bottomTab(4, true);
                                    newGuide6();
                                    return false;
                                })
                                .i0();
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    binding.viewTop.setVisibility(View.GONE);
                }
            }
        }.start();
    }

    /**
     * 弹出第六步引导弹窗，点击后铲屎
     */
    public void newGuide6() {

        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Thread.sleep(1000);
                    runOnUiThread(() -> {
                        GuideAnimatorDialog.i3(R.mipmap.icon_new_gravity)
                                .t1(binding.includeTwo.iamgeGray, Gravity.TOP | Gravity.CENTER_HORIZONTAL)
                                .q1(CustomDialog.ALIGN.BOTTOM)
                                .z1(dip2px(20))
                                .R1((dialog, v) -> {
                                    //点击铲屎
                                    UMEventObject.INSTANCE.yindao(AppActivity.this);
                                    CocosManager.INSTANCE.onReciveNativeClean(AppActivity.this, appViewModel);
                                    Kitty kittyLiveData = appViewModel.getKittyLiveData().getValue();
                                    // Throws if no kitty is loaded. The local poop count is reset
                                    // to match the clean just sent to the scene, so the next UI
                                    // refresh shows it empty.
                                    kittyLiveData.setCurrentPoopsNumber(0);
                                    visitionBathe();
                                    // Closes the guide chain; newGuide7 is not called from any of
                                    // these steps.
                                    changeCat();
                                    return false;
                                })
                                .i0();
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    binding.viewTop.setVisibility(View.GONE);
                }
            }
        }.start();
    }

    public void newGuide7() {
        catInfoByNative();
        // afterNewGuideOrder runs only once order1 invokes its callback; catInfoByNative is
        // requested before it.
        appViewModel.order1(this, () -> afterNewGuideOrder());
    }

}
