/*
 * Builds and shows the app's pop-up dialogs from one singleton. Most entry points inflate a view
 * binding and pass it, with its root view, the Activity and often the AppViewModel, to a DialogX
 * CustomDialog binder. A few build a plain Android Dialog and wire its views and clicks in place:
 * the daily sign-in dialog, the callback variant of the language list and the reward dialog. The
 * sign-in dialog reads dialogSignIn and taskListDialog from the view model and claims through
 * dailyGain, whose success callback refreshes state and dismisses. Public flags on the object,
 * such as qiandaoDialogIsShow and isLoginFailure, are shared state read before showing. Small
 * helpers at the end supply animations, badge and grid resources, and a null-checked
 * startActivity.
 */
package com.example.rensaro.ui.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.example.rensaro.R
import com.example.rensaro.ad.AdUtils
import com.example.rensaro.api.CatMovementsApi
import com.example.rensaro.bean.CatNewInitInfo
import com.example.rensaro.bean.ConsumablesPool
import com.example.rensaro.bean.DailyAttendanceBean
import com.example.rensaro.bean.Task
import com.example.rensaro.bean.UpdateInfo
import com.example.rensaro.config.AppConfig
import com.example.rensaro.config.languageList
import com.example.rensaro.databinding.Dialog2ContinuousCheckInBinding
import com.example.rensaro.databinding.Dialog3ContinuousCheckInBinding
import com.example.rensaro.databinding.DialogAbDebugBinding
import com.example.rensaro.databinding.DialogAboutUsBinding
import com.example.rensaro.databinding.DialogAccountSecurityBinding
import com.example.rensaro.databinding.DialogBecomeDueBinding
import com.example.rensaro.databinding.DialogCatIdCardBinding
import com.example.rensaro.databinding.DialogCongratulationsOnObtainingBinding
import com.example.rensaro.databinding.DialogContinuousCheckInBinding
import com.example.rensaro.databinding.DialogEditTextNameBinding
import com.example.rensaro.databinding.DialogGoOutToClaimRewardsBinding
import com.example.rensaro.databinding.DialogInventoryBinding
import com.example.rensaro.databinding.DialogLanguageBinding
import com.example.rensaro.databinding.DialogMySettingsBinding
import com.example.rensaro.databinding.DialogNameAndSexBinding
import com.example.rensaro.databinding.DialogNewcomerGiftPackageBinding
import com.example.rensaro.databinding.DialogNotificationBinding
import com.example.rensaro.databinding.DialogParentingHandbookBinding
import com.example.rensaro.databinding.DialogPositiveBinding
import com.example.rensaro.databinding.DialogSelectedCatBinding
import com.example.rensaro.databinding.DialogSettingsCatBinding
import com.example.rensaro.databinding.DialogSoundEffectSettingsBinding
import com.example.rensaro.databinding.DialogUpdateBinding
import com.example.rensaro.databinding.DialogYinsiBinding
import com.example.rensaro.ui.adp.ContinuousDialogAdp
import com.example.rensaro.ui.adp.DialogTaskAdp
import com.example.rensaro.ui.adp.LanguageAdp
import com.example.rensaro.ui.adp.NewComerGiftPackageAdp
import com.example.rensaro.ui.aty.AppActivity
import com.example.rensaro.utils.GlideUtils
import com.example.rensaro.utils.LanguageViewUtils
import com.example.rensaro.utils.LogUtils
import com.example.rensaro.utils.SpUtils
import com.example.rensaro.viewmodel.AppViewModel
import com.example.rensaro.viewmodel.CocosManager
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.BottomDialog
import com.safedk.android.utils.Logger

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.ArrayList
import kotlin.jvm.internal.Ref

import org.cocos2dx.lib.Cocos2dxActivity

/**
 * A Kotlin object, so the var flags declared below exist once per process and are shared by every
 * caller and every Activity; they are plain fields with no synchronization.
 */
object DialogUtils {
    /**
     * Toast.makeText needs a thread with a Looper, normally the main thread, so callers are
     * expected to be on it.
     */
    fun windowNotification(context: Context, value: String) {
        Toast.makeText(context, value.toString(), Toast.LENGTH_LONG)
            .show()
    }

    /**
     * 隐私弹窗
     */
    fun privacyPopup(activity: Activity, listener: OnConfirmListener) {
        // The binding is inflated from the Activity's inflater and passed to the binder together
        // with binding.root, so the binder works on the same view tree the dialog displays.
        val binding = DialogYinsiBinding.inflate(activity.layoutInflater)
        // Each CustomDialog.show call in this object passes an anonymous subclass of a binder with
        // an empty body and sets the same black80 mask colour; the behaviour lives in the binder's
        // constructor arguments.
        CustomDialog.show(object :
            PrivacyPopupOnBind(activity, binding, listener, binding.root) {})
            .setMaskColor(ContextCompat.getColor(activity, R.color.black80))
            .setBkgInterceptTouch(false)
    }

    /**
     * 系统信息提示
     */
    fun notificationDialog(activity: Activity) {
        // Same shape as privacyPopup, but this call leaves the background touch behaviour at its
        // default.
        val binding = DialogNotificationBinding.inflate(activity.layoutInflater)
        CustomDialog.show(object :
            NotificationDialogCallback(binding, activity, binding.root) {
        })
            .setMaskColor(ContextCompat.getColor(activity, R.color.black80))
    }

    /**
     * The A/B debug dialog only needs the binding and its root; no view model is passed.
     */
    fun debugAbDialog(activity: Activity) {
        val binding = DialogAbDebugBinding.inflate(activity.layoutInflater)
        CustomDialog.show(object :
            DebugAbDialog(binding, binding.root) {
        }).setMaskColor(ContextCompat.getColor(activity, R.color.black80))
    }

    /**
     * 每日签到弹窗
     */
    var qiandaoDialogIsShow = false
    /**
     * Shows the seven-day sign-in sheet built from appViewModel.dialogSignIn, with the task list
     * on top and claim buttons at the bottom; function runs after every dismissal.
     */
    fun continuousCheckIn4Dialog(
        activity: AppActivity, appViewModel: AppViewModel,
        function: () -> Unit = {}
    ) {
        // This flag blocks a second sign-in dialog while one is open. It is set just before show()
        // and cleared by the dismiss listener, whichever way the dialog is closed.
        if (qiandaoDialogIsShow) {
            return
        }
        // When dialogSignIn is null the let block is skipped, so nothing is shown, the flag stays
        // false and function is never invoked, because the dismiss listener is only attached
        // inside let.
        val data = appViewModel.dialogSignIn
        data?.let { signIn ->
            val binding = Dialog3ContinuousCheckInBinding.inflate(activity.layoutInflater)
            // A plain Dialog with the dialog3 style rather than a CustomDialog, because the
            // window's size, gravity and animation are set by hand below.
            val dialog = Dialog(activity, R.style.dialog3)
            dialog.setContentView(binding.root) //自定义布局
            dialog.setCancelable(true) //用户可以点击后退键关闭Dialog
            dialog.setCanceledOnTouchOutside(true) //用户可以点击外部关闭Dialog

            // An Activity-based Dialog creates its window in the constructor, so the !! holds
            // here.
            val window: Window = dialog.window!!
            window.setWindowAnimations(R.style.bottomToTopAnim)
            // MATCH_PARENT for width and height with BOTTOM gravity makes the window cover the
            // screen, and bottomToTopAnim is used as its enter and exit animation.
            val layoutParams: WindowManager.LayoutParams = window.attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.gravity = Gravity.BOTTOM
            window.attributes = layoutParams

            // Setting qiandaoDialogIsShow false before calling function means a caller may open
            // the sign-in dialog again from inside function.
            dialog.setOnDismissListener { qiandaoDialogIsShow = false; function.invoke() }

            // Only languageZh and languagerTW get the default artwork; any other language falls
            // through to the _en images.
            if (AppConfig.language == AppConfig.languageZh
                || AppConfig.language == AppConfig.languagerTW
            ) {
                binding.imageBg.setImageResource(R.mipmap.icon_dialog3_bg)
                binding.bottomTitle.setImageResource(R.mipmap.icon_task_bottom_title)
            } else {
                binding.imageBg.setImageResource(R.mipmap.icon_dialog3_bg_en)
                binding.bottomTitle.setImageResource(R.mipmap.icon_task_bottom_title_en)
            }
            // taskListDialog fills a vertical list. A tap on R.id.text_tag in a row goes to
            // CheckIn4Dialog28ItemClickListener (claim, or start the task).
            binding.recyclerTask.layoutManager = LinearLayoutManager(activity)
            val taskAdp = DialogTaskAdp()
            binding.recyclerTask.adapter = taskAdp
            taskAdp.setList(appViewModel.taskListDialog)

            // taskIndex is read again from the view model rather than from signIn, and falls back
            // to 0 if the property has become null.
            val tasksAdp =
                ContinuousDialogAdp(appViewModel.dialogSignIn?.taskIndex ?: 0)
            // The grid has three columns and only indices 0 to 5 are added, so the first six days
            // fill two rows; example: with seven tasks, tasks 0–5 go to the grid and task 6 is
            // drawn separately below.
            binding.recyclerDialog.layoutManager = GridLayoutManager(activity, 3)
            binding.recyclerDialog.adapter = tasksAdp
            for (i in signIn.tasks.indices) {
                if (i <= 5) {
                    val task1 = signIn.tasks[i]
                    tasksAdp.addData(task1)
                }
            }
            var adTag7 = false
            // With exactly seven tasks last() is the same entry as tasks[6]; last() throws if
            // tasks is empty.
            val task = signIn.tasks.last()
            // Only taskIndex 6 highlights the seventh-day background; any other index, including
            // values above 6, uses the plain one.
            if (signIn.taskIndex == 6) {
                binding.imageDayBg.setImageResource(R.drawable.icon_7_select_day)
            } else {
                binding.imageDayBg.setImageResource(R.drawable.icon_7_day)
            }
            // task.image must be non-empty, since first() throws NoSuchElementException on an
            // empty list.
            LogUtils.debugInfo("zdl", "imageCat====" + task.image.first())
            GlideUtils.setImages(activity, task.image.first(), binding.imageCat)
            // A seventh-day task with awardStatus 2 shows the imageState badge over it.
            if (task.awardStatus == 2) {
                binding.imageState.visibility = View.VISIBLE
            } else {
                binding.imageState.visibility = View.GONE
            }
            // For obtainType 7, 8 or 9 each value picks its own Lottie folder and json for the
            // looping top animation, the two-button row is hidden, imageQiandao is the only
            // action, and fontTextView loses all its compound drawables.
            if (task.obtainType == 7 || task.obtainType == 8 || task.obtainType == 9) {
                if (task.obtainType == 7) {
                    binding.lottieTop.imageAssetsFolder = "lottie/images_sign_in_top_yellow"
                    binding.lottieTop.setAnimation("lottie/yellow_bao_xiang.json")
                    binding.lottieTop.playAnimation()
                    binding.lottieTop.loop(true)
                } else if (task.obtainType == 8) {
                    binding.lottieTop.imageAssetsFolder = "lottie/images_sign_in_top_pink"
                    binding.lottieTop.setAnimation("lottie/pink_bao_xiangdata.json")
                    binding.lottieTop.playAnimation()
                    binding.lottieTop.loop(true)
                } else if (task.obtainType == 9) {
                    binding.lottieTop.imageAssetsFolder = "lottie/images_sign_in_top_jinbi"
                    binding.lottieTop.setAnimation("lottie/jinbi_bao_xiang_data.json")
                    binding.lottieTop.playAnimation()
                    binding.lottieTop.loop(true)
                }
                binding.llBottomTwo.visibility = View.GONE
                binding.imageQiandao.visibility = View.VISIBLE
                ContextCompat.getDrawable(activity, R.mipmap.icon_tab_ad)
                Log.d("zdl", "=============data.taskIndex==========" + signIn.taskIndex)

                binding.fontTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            } else {
                // Every other obtainType uses the baoxiang animation; the bottom then depends on
                // the account: subscribed or no-ad users see only imageDingyueButton, everyone
                // else sees llBottomTwo.
                binding.lottieTop.imageAssetsFolder = "lottie/images_sign_in_top_baoxiang"
                binding.lottieTop.setAnimation("lottie/baoxiang_bao_xiang_data.json")
                binding.lottieTop.playAnimation()
                binding.lottieTop.loop(true)
                if (appViewModel.isSubscribeTo() || appViewModel.isNoAd()) {
                    binding.llBottomTwo.visibility = View.GONE
                    binding.imageQiandao.visibility = View.GONE
                    binding.imageDingyueButton.visibility = View.VISIBLE
                } else {
                    binding.llBottomTwo.visibility = View.VISIBLE
                    binding.imageQiandao.visibility = View.GONE
                    binding.imageDingyueButton.visibility = View.GONE
                }
            }
            // This check runs after the choices above and overrides them: if the current day's
            // task has awardStatus 2, every action hides and imageReceivedBottom shows. The index
            // is capped at 6; example: taskIndex 9 checks tasks[6], taskIndex 3 checks tasks[3].
            if (signIn.taskIndex >= 6) {
                val currentTask = signIn.tasks[6]
                if (currentTask.awardStatus == 2) {
                    binding.llBottomTwo.visibility = View.GONE
                    binding.imageQiandao.visibility = View.GONE
                    binding.imageReceivedBottom.visibility = View.VISIBLE
                    binding.imageDingyueButton.visibility = View.GONE
                }
            } else {
                val currentTask = signIn.tasks[signIn.taskIndex]
                if (currentTask.awardStatus == 2) {
                    binding.llBottomTwo.visibility = View.GONE
                    binding.imageQiandao.visibility = View.GONE
                    binding.imageReceivedBottom.visibility = View.VISIBLE
                    binding.imageDingyueButton.visibility = View.GONE
                }
            }
            // Reports through catMovementsApi6 first, then claims only when the current task's
            // awardStatus is not 2, otherwise shows toast_signed_in. adTag7 chooses between
            // claiming after a rewarded ad with dailyGain(true, …) and claiming directly with
            // dailyGain(false, …).
            binding.imageQiandao.setOnClickListener {
                CatMovementsApi.catMovementsApi6(appViewModel)
                // typeId is read at tap time, before the asynchronous claim, so the success
                // callback tests the type the user actually claimed.
                val typeId = signIn.tasks[signIn.taskIndex].obtainType
                val taskStatus = signIn.tasks[signIn.taskIndex].awardStatus
                if (taskStatus != 2) {
                    if (adTag7) {
                        AdUtils.incentiveAd(activity, appViewModel) {
                            // On success the native day state is refreshed, the flag cleared and,
                            // for obtainType 7, 8 or 9, postRefaulchGift(3) is sent before
                            // dismiss; on failure the dialog stays open and a toast shows the
                            // translated server message or the fixed fallback key.
                            appViewModel.dailyGain(true, {
                                appViewModel.onReciveNativeDayRefresh()
                                qiandaoDialogIsShow = false
                                val taskTypeId = typeId
                                if (taskTypeId == 7 || taskTypeId == 8 || taskTypeId == 9) {
                                    appViewModel.postRefaulchGift(3)
                                }
                                dialog.dismiss()
                            }, { result ->
                                ToastUtils.showShort(AppConfig.getLanguageValueStr(result.message ?: "网络连接错误"))
                            })

                        }
                    } else {
                        appViewModel.dailyGain(false, {
                            appViewModel.onReciveNativeDayRefresh()
                            qiandaoDialogIsShow = false
                            val taskTypeId = typeId
                            if (taskTypeId == 7 || taskTypeId == 8 || taskTypeId == 9) {
                                appViewModel.postRefaulchGift(3)
                            }
                            dialog.dismiss()
                        }, { result ->
                            ToastUtils.showShort(AppConfig.getLanguageValueStr(result.message ?: "网络连接错误"))
                        })
                    }
                } else {
                    ToastUtils.showShort(activity.resources.getString(R.string.toast_signed_in))
                }
            }
            // The close button starts the travel animation, then dismisses; the dismiss listener
            // also clears the flag and runs function.
            binding.imageIconDialog2Clone.setOnClickListener {
                appViewModel.travelStartAnimat()
                qiandaoDialogIsShow = false
                dialog.dismiss()
            }
            // Same claim as the direct path of imageQiandao: dailyGain(false, …), the same success
            // steps, and toast_signed_in when awardStatus is already 2.
            binding.imageClaimRewardsSure.setOnClickListener {
                CatMovementsApi.catMovementsApi6(appViewModel)
                val typeId = signIn.tasks[signIn.taskIndex].obtainType
                val taskStatus = signIn.tasks[signIn.taskIndex].awardStatus
                if (taskStatus != 2) {
                    appViewModel.dailyGain(false, {
                        appViewModel.onReciveNativeDayRefresh()
                        qiandaoDialogIsShow = false
                        val taskTypeId = typeId
                        if (taskTypeId == 7 || taskTypeId == 8 || taskTypeId == 9) {
                            appViewModel.postRefaulchGift(3)
                        }
                        dialog.dismiss()
                    }, { result ->
                        ToastUtils.showShort(AppConfig.getLanguageValueStr(result.message ?: "网络连接错误"))
                    })
                } else {
                    ToastUtils.showShort(activity.resources.getString(R.string.toast_signed_in))
                }
            }
            // Shown only to subscribed or no-ad users. It calls rewardedVideoAdDidClose before
            // claiming with dailyGain(true, …); when awardStatus is already 2 the tap shows no
            // toast.
            binding.imageDingyueButton.setOnClickListener {
                CatMovementsApi.catMovementsApi6(appViewModel)
                CocosManager.rewardedVideoAdDidClose(activity)
                val typeId = signIn.tasks[signIn.taskIndex].obtainType
                val taskStatus = signIn.tasks[signIn.taskIndex].awardStatus
                if (taskStatus != 2) {
                    appViewModel.dailyGain(true, {
                        appViewModel.onReciveNativeDayRefresh()
                        qiandaoDialogIsShow = false
                        val taskTypeId = typeId
                        if (taskTypeId == 7 || taskTypeId == 8 || taskTypeId == 9) {
                            appViewModel.postRefaulchGift(3)
                        }
                        dialog.dismiss()
                    }, { result ->
                        ToastUtils.showShort(AppConfig.getLanguageValueStr(result.message ?: "网络连接错误"))
                    })
                }
            }
            // Subscribed or no-ad users claim with dailyGain(true, …) and no ad. Other users first
            // watch a rewarded ad; its callback dismisses the dialog before calling dailyGain, so
            // function runs before the claim reports back, and a failure toast appears after the
            // sheet has closed.
            binding.imageTwoAdRight.setOnClickListener {
                CatMovementsApi.catMovementsApi6(appViewModel)
                if (appViewModel.isSubscribeTo() || appViewModel.isNoAd()) {
                    val typeId = signIn.tasks[signIn.taskIndex].obtainType
                    val taskStatus = signIn.tasks[signIn.taskIndex].awardStatus
                    if (taskStatus != 2) {
                        appViewModel.dailyGain(true, {
                            appViewModel.onReciveNativeDayRefresh()
                            qiandaoDialogIsShow = false
                            val taskTypeId = typeId
                            if (taskTypeId == 7 || taskTypeId == 8 || taskTypeId == 9) {
                                appViewModel.postRefaulchGift(3)
                            }
                            dialog.dismiss()
                        }, { result ->
                            ToastUtils.showShort(AppConfig.getLanguageValueStr(result.message ?: "网络连接错误"))
                        })
                    }
                } else {
                    AdUtils.incentiveAd(activity, appViewModel) {
                        qiandaoDialogIsShow = false
                        dialog.dismiss()
                        appViewModel.dailyGain(true, {
                            appViewModel.onReciveNativeDayRefresh()
                            qiandaoDialogIsShow = false
                            dialog.dismiss()
                        }, { result ->
                            ToastUtils.showShort(AppConfig.getLanguageValueStr(result.message ?: "网络连接错误"))
                        })
                    }
                }
            }
            // R.id.text_tag must be registered as a child click id, or the listener set on the
            // next line never receives taps on it.
            taskAdp.addChildClickViewIds(R.id.text_tag)
            taskAdp.setOnItemChildClickListener(
                CheckIn4Dialog28ItemClickListener(taskAdp, appViewModel, binding, dialog, activity)
            )
            qiandaoDialogIsShow = true
            dialog.show()
        }
    }

    /**
     * 每日签到奖励弹窗
     */
    fun continuousCheckIn2Dialog(
        activity: AppActivity, data: DailyAttendanceBean,
        appViewModel: AppViewModel
    ) {
        // The binder receives the binding wrapped in a Ref.ObjectRef whose element is set to it,
        // plus the same binding's root as the dialog content.
        val binding = Dialog2ContinuousCheckInBinding.inflate(activity.layoutInflater)
        CustomDialog.show(object :
            ContinuousCheckIn2Bind(
                Ref.ObjectRef<Dialog2ContinuousCheckInBinding>().apply { element = binding },
                data,
                activity,
                appViewModel,
                binding.root
            ) {
        })
            .setMaskColor(ContextCompat.getColor(activity, R.color.black80))
    }

    /**
     * 登录失效弹窗
     */
    var isLoginFailure = false
    /**
     * A null context shows nothing. Within this object isLoginFailure is only ever set to true, so
     * after the first show further calls return at once; because it is a public var, showing
     * another login-failure dialog needs a caller to set it back to false.
     */
    fun loginFailureDialog(context: Context?) {
        if (context != null) {
            if (!isLoginFailure) {
                isLoginFailure = true
                // LoginFailureDialogCallback takes no arguments; the context is used only to
                // resolve the mask colour.
                CustomDialog.show(object : LoginFailureDialogCallback() {
                }).setMaskColor(ContextCompat.getColor(context, R.color.black80))
                    .setBkgInterceptTouch(false)
            }
        }
    }

    var isBecomeDueCat = false
    fun becomeDueDialog(
        activity: AppActivity,
        catImage: String,
        onclick: OnConfirmListener
    ) {
        // This method only reads isBecomeDueCat and never sets it, so the guard depends on
        // whatever assigns the flag.
        if (isBecomeDueCat) {
            return
        }
        val binding = DialogBecomeDueBinding.inflate(activity.layoutInflater)
        // setCancelable(false) keeps the back key from closing the dialog, so it closes only
        // through the binder's own controls.
        CustomDialog.show(object :
            BecomeDueDialogBinder(activity, catImage, binding, onclick, binding.root) {
        }).setCancelable(false)
            .setMaskColor(ContextCompat.getColor(activity, R.color.black80))
    }

    /**
     * 设置页面
     */
    interface MySettings {
        /**
         * A single callback with no arguments, for the cat search action.
         */
        //搜索
        fun searchingForCats()
    }

    /**
     * Needs a Cocos2dxActivity rather than any Activity; mySettings is handed to the binder, which
     * decides when searchingForCats is called.
     */
    fun settingsMyDialog(
        activity: Cocos2dxActivity,
        appViewModel: AppViewModel,
        mySettings: MySettings
    ) {
        val binding = DialogMySettingsBinding.inflate(activity.layoutInflater)
        CustomDialog.show(object :
            MySettingsBindView(binding, appViewModel, activity, mySettings, binding.root) {
        })
            .setMaskColor(ContextCompat.getColor(activity, R.color.black80))
    }

    /**
     * 猫信息
     */
    fun catIDCardDialog(
        activity: Activity,
        appViewModel: AppViewModel,
    ) {
        // Shows the cat ID card; all data comes from the view model passed to the binder.
        val binding = DialogCatIdCardBinding.inflate(activity.layoutInflater)
        CustomDialog.show(object :
            CatIdCardDialogBinder(binding, appViewModel, activity, binding.root) {
        })
            .setMaskColor(ContextCompat.getColor(activity, R.color.black80))
    }

    /**
     * 库存
     */
    fun inventoryDialog(
        activity: Activity,
        list: ArrayList<ConsumablesPool>,
        appViewModel: AppViewModel
    ) {
        // The consumables list is passed as the same ArrayList instance, so changes the binder
        // makes to it are visible to the caller.
        val binding = DialogInventoryBinding.inflate(activity.layoutInflater)
        CustomDialog.show(object :
            InventoryDialogCallback(
                binding,
                list,
                appViewModel,
                activity,
                binding.root
            ) {
        }).setMaskColor(ContextCompat.getColor(activity, R.color.black80))
    }

    /**
     * 库存 设置
     */
    fun settingCatDialot(
        activity: Activity,
        appViewModel: AppViewModel,
    ) {
        // Passes the same arguments as catIDCardDialog to CatSettingsBindView.
        val binding = DialogSettingsCatBinding.inflate(activity.layoutInflater)
        CustomDialog.show(object :
            CatSettingsBindView(binding, appViewModel, activity, binding.root) {
        })
            .setMaskColor(ContextCompat.getColor(activity, R.color.black80))
    }

    /**
     * 关于我们
     */
    fun aboutUsDialog(activity: Activity) {
        val binding = DialogAboutUsBinding.inflate(activity.layoutInflater)
        CustomDialog.show(object :
            AboutUsDialogBinder(binding, activity, binding.root) {
        }).setMaskColor(ContextCompat.getColor(activity, R.color.black80))
    }

    /**
     * 积极性测试
     */
    fun positiveDialog(activity: Activity) {
        val binding = DialogPositiveBinding.inflate(activity.layoutInflater)
        CustomDialog.show(object :
            PositiveDialogOnBind(binding, activity, binding.root) {
        }).setMaskColor(ContextCompat.getColor(activity, R.color.black80))
    }

    /**
     * 语言
     */
    fun laungerDialog(activity: Activity, appViewModel: AppViewModel) {
        // The view-model overload: selection handling is left to LaungerDialogCallback, which
        // receives the binding wrapped in a Ref.ObjectRef.
        val binding = DialogLanguageBinding.inflate(activity.layoutInflater)
        CustomDialog.show(object :
            LaungerDialogCallback(Ref.ObjectRef<DialogLanguageBinding>().apply { element = binding }, appViewModel, activity, binding.root) {
        }).setMaskColor(ContextCompat.getColor(activity, R.color.black80))
    }

    /**
     * 语言
     */
    fun laungerDialog(activity: Activity, action: (Int, Int) -> Unit) {
        // The callback overload reports through action instead of a view model: action(1,
        // position) on every row tap and action(0, 0) once when the sheet closes by any route.
        // Example: tapping the third row calls action(1, 2); closing afterwards calls action(0,
        // 0).
        val binding = DialogLanguageBinding.inflate(activity.layoutInflater)
        val dialog = Dialog(activity, R.style.dialog3)
        dialog.setContentView(binding.root) //自定义布局
        dialog.setCancelable(true) //用户可以点击后退键关闭Dialog
        dialog.setCanceledOnTouchOutside(true) //用户可以点击外部关闭Dialog

        val window: Window = dialog.window!!
        window.setWindowAnimations(R.style.bottomToTopAnim)
        val layoutParams: WindowManager.LayoutParams = window.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.gravity = Gravity.BOTTOM
        window.attributes = layoutParams

        // Because this listener fires on back, outside touch and imageFinish alike, the caller
        // cannot tell those routes apart; all of them arrive as (0, 0).
        dialog.setOnDismissListener { action.invoke(0, 0) }

        binding.imageAccountSecurityBg.setImageResource(LanguageViewUtils.dialogLanguageResource())
        // The row marked on opening is AppConfig.psotionLanguage, not the last tapped row from an
        // earlier opening.
        val psotionLanguage = AppConfig.psotionLanguage
        val languageAdp = LanguageAdp()
        languageAdp.positionTag = psotionLanguage
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = languageAdp
        languageAdp.setList(languageList)
        // A tap moves positionTag and redraws the whole list so the old mark clears, but leaves
        // the sheet open; several taps produce several action(1, …) calls.
        languageAdp.setOnItemClickListener { _, _, position ->
            languageAdp.positionTag = position
            languageAdp.notifyDataSetChanged()
            action.invoke(1, position)
        }
        binding.imageFinish.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * 连续签到:入口
     */
    fun continuousCheckInDialog(
        activity: AppActivity,
        data: DailyAttendanceBean,
        appViewModel: AppViewModel
    ) {
        // Entry to the streak dialog; data and the wrapped binding go to ContinuousCheckInDialog
        // unchanged.
        val binding = DialogContinuousCheckInBinding.inflate(activity.layoutInflater)
        CustomDialog.show(object :
            ContinuousCheckInDialog(
                data,
                Ref.ObjectRef<DialogContinuousCheckInBinding>().apply { element = binding },
                activity,
                appViewModel,
                binding.root
            ) {
        })
            .setMaskColor(ContextCompat.getColor(activity, R.color.black80))
    }

    /**
     * 购买商品后恭喜获得弹窗
     */
    fun congratulationsOnObtaining(
        activity: AppActivity,
        goodsList: ArrayList<ConsumablesPool>,
        appViewModel: AppViewModel,
        typeId: Int = 0,
        isVip: Boolean = false
    ) {
        // Calls the overload further down with an empty action. A call without an action argument
        // resolves to this version, because the other overload has no default for action.
        congratulationsOnObtaining(
            activity,
            goodsList,
            appViewModel,
            typeId, isVip,
            action = {
            })
    }

    /**
     * 跳转MIUI应用权限页面
     */
    @SuppressLint("LongLogTag")
    fun goMIUIAppPermissionPage(context: Context) {
        // The MIUI version name decides which permission editor Activity is targeted; only exactly
        // V6 or V7 get AppPermissionsEditorActivity. A null version, when the property read fails,
        // takes the else branch. Any exception, such as ActivityNotFoundException, is caught and
        // ignored, so the call then does nothing.
        try {
            val miuiVersion = getMiuiVersion()
            Log.i("shortcutPermissionTipDialog", "getMiuiVersion:$miuiVersion")
            val localIntent = Intent()
            if ("V6" == miuiVersion || "V7" == miuiVersion) {
                localIntent.action = "miui.intent.action.APP_PERM_EDITOR"
                localIntent.setClassName(
                    "com.miui.securitycenter",
                    "com.miui.permcenter.permissions.AppPermissionsEditorActivity"
                )
                // Both branches use the same action and put this app's package name under
                // extra_pkgname, so the editor opens on this app.
                localIntent.putExtra("extra_pkgname", context.packageName)
            } else {
                localIntent.action = "miui.intent.action.APP_PERM_EDITOR"
                localIntent.setClassName(
                    "com.miui.securitycenter",
                    "com.miui.permcenter.permissions.PermissionsEditorActivity"
                )
                localIntent.putExtra("extra_pkgname", context.packageName)
            }
            safedkStartActivity(context, localIntent)
        } catch (e: Exception) {
        }
    }


    /**
     * Runs getprop as a separate process and returns the first line of its output; any failure
     * leaves line null, so the result is null.
     */
    private fun getMiuiVersion(): String? {
        val propName = "ro.miui.ui.version.name"
        var line: String? = null
        var input: BufferedReader? = null
        try {
            val p = Runtime.getRuntime().exec("getprop $propName")
            input = BufferedReader(InputStreamReader(p.inputStream), 1024)
            line = input.readLine()
        } catch (ex: Exception) {
        } finally {
            // The reader is closed in finally whether or not readLine succeeded, and an
            // IOException while closing is ignored so it cannot replace the return value.
            if (input != null) {
                try {
                    input.close()
                } catch (e: IOException) {
                }
            }
        }
        return line
    }

    /**
     * 出去领取奖励
     */
    fun goOutToClaimRewards(
        activity: AppActivity,
        appViewModel: AppViewModel,
        list: ArrayList<ConsumablesPool>,
        typeId: Int = 0
    ) {
        // typeId defaults to 0 and is passed first to ClaimRewardsDialog along with the reward
        // list.
        val binding = DialogGoOutToClaimRewardsBinding.inflate(activity.layoutInflater)
        CustomDialog.show(object :
            ClaimRewardsDialog(
                typeId,
                binding,
                list,
                activity,
                appViewModel,
                binding.root
            ) {
        })
            .setMaskColor(ContextCompat.getColor(activity, R.color.black80))
    }

    /**
     * 命名
     */
    var isUpload = false
    /**
     * The default onClick is a listener that ignores the name, so callers that don't care about
     * the result can omit it.
     */
    fun editNameDialog(
        activity: Activity,
        appViewModel: AppViewModel,
        colorStr: String = "",
        onClick: OnStringListener = object : OnStringListener {
            override fun onClickListener(name: String) {
            }
        }
    ) {
        val binding = DialogEditTextNameBinding.inflate(activity.layoutInflater)
        CustomDialog.show(object :
            EditNameDialogHelper(
                appViewModel, binding, colorStr, activity, onClick, binding.root
            ) {
        })
            .setMaskColor(ContextCompat.getColor(activity, R.color.black80))
    }

    /**
     * 选猫
     */
    fun selectedCatDialog(
        activity: Activity,
        list: ArrayList<CatNewInitInfo>?, listener: OnStringListener? = null
    ) {
        // The binder is given the constant 1 and the optional listener; setCancelable(false)
        // blocks the back key.
        val binding = DialogSelectedCatBinding.inflate(activity.layoutInflater)
        CustomDialog.show(object :
            SelectedCatOnBind(binding, 1, listener, binding.root) {
        })
            .setCancelable(false)
            .setMaskColor(ContextCompat.getColor(activity, R.color.black80))
    }

    /**
     * 父母手册
     */
    fun parentingHandbookDialog(
        activity: Cocos2dxActivity,
        typeId: Int,
        appViewModel: AppViewModel,
        action: () -> Unit = {}
    ) {
        // action defaults to a no-op. The reward dialog below calls this with typeId 1 and no
        // action on the first accept.
        val binding = DialogParentingHandbookBinding.inflate(activity.layoutInflater)
        CustomDialog.show(object :
            ParentingHandbookDialogOnBind(
                appViewModel, binding, typeId, activity, action, binding.root
            ) {
        })
            .setMaskColor(ContextCompat.getColor(activity, R.color.black80))
    }

    fun setNameAndSexDialog(
        activity: Activity,
        dialog: SetOnClickDialog? = null
    ) {
        // dialog is nullable and passed through unchanged, so NameAndSexOnBind must accept null.
        val binding = DialogNameAndSexBinding.inflate(activity.layoutInflater)
        CustomDialog.show(object :
            NameAndSexOnBind(binding, activity, 1, dialog, binding.root) {
        }).setMaskColor(ContextCompat.getColor(activity, R.color.black80))
    }

    /**
     * 账号安全
     */
    fun accountSecurityDialog(activity: Activity, appViewModel: AppViewModel) {
        // Passes the view model first, then the binding, the Activity and the root.
        val binding = DialogAccountSecurityBinding.inflate(activity.layoutInflater)
        CustomDialog.show(object :
            AccountSecurityDialogBinder(
                appViewModel,
                binding,
                activity,
                binding.root
            ) {
        }).setMaskColor(ContextCompat.getColor(activity, R.color.black80))
    }

    /**
     * 猫猫抽盲盒
     */
    fun congratulationsOnObtaining(
        activity: AppActivity,
        goodsList: ArrayList<ConsumablesPool>,
        appViewModel: AppViewModel,
        typeId: Int = 0,
        isVip: Boolean = false, action: () -> Unit
    ) {
        // Reward sheet built as a plain full-screen Dialog, like the sign-in dialog; action runs
        // after every dismissal, including back and outside touches.
        val binding = DialogCongratulationsOnObtainingBinding.inflate(activity.layoutInflater)

        val dialog = Dialog(activity, R.style.dialog3)
        dialog.setContentView(binding.root) //自定义布局
        dialog.setCancelable(true) //用户可以点击后退键关闭Dialog
        dialog.setCanceledOnTouchOutside(true) //用户可以点击外部关闭Dialog


        val window: Window = dialog.window!!
        window.setWindowAnimations(R.style.bottomToTopAnim)
        val layoutParams: WindowManager.LayoutParams = window.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT
        layoutParams.gravity = Gravity.BOTTOM
        window.attributes = layoutParams

        dialog.setOnDismissListener { action.invoke() }

        binding.imageView14.setImageResource(R.drawable.icon_congratulations_bg)
        binding.imageAccept.text = activity.resources.getString(R.string.text_accept)
        // typeId picks the reveal: 7 and 8 show a cat animation, 2 and 4 show a spinning chest
        // that opens on tap, and 9 or any other value shows the reward panel constraintLayout at
        // once.
        when (typeId) {
            7 -> {
                binding.includeYellowTreasureChest.lottieAnimationView.visibility = View.INVISIBLE
                binding.includeYellowTreasureChest.flTranslate.visibility = View.INVISIBLE
                binding.constraintLayout.visibility = View.INVISIBLE

                binding.constraintCat.visibility = View.VISIBLE
                // Type 7 plays an intro animation on imageCat and an idle one on imageCat2; after
                // 3000 ms the idle view replaces the intro. Type 8 sets and loops only imageCat2
                // before the same swap.
                binding.imageCat.imageAssetsFolder = "lottie/images_yellow_1"
                binding.imageCat.setAnimation("lottie/yellow_in_huangse.json")
                binding.imageCat.playAnimation()
                binding.imageCat2.imageAssetsFolder = "lottie/images_yellow_1"
                binding.imageCat2.setAnimation("lottie/yellow_idle_huangse.json")
                binding.imageCat2.playAnimation()

                // The 3-second wait sleeps on a new background thread so the UI thread stays free;
                // the visibility change is posted back because views may only be touched on the UI
                // thread.
                Thread {
                    Thread.sleep(3000)
                    ThreadUtils.runOnUiThread {
                        binding.imageCat2.visibility = View.VISIBLE
                        binding.imageCat.visibility = View.INVISIBLE
                    }
                }.start()
            }

            8 -> {
                binding.includeYellowTreasureChest.lottieAnimationView.visibility = View.INVISIBLE
                binding.includeYellowTreasureChest.flTranslate.visibility = View.INVISIBLE
                binding.constraintLayout.visibility = View.INVISIBLE

                binding.constraintCat.visibility = View.VISIBLE
                binding.imageCat2.imageAssetsFolder = "lottie/images_pink_1"
                binding.imageCat2.setAnimation("lottie/pink_idle_fense.json")
                binding.imageCat2.playAnimation()
                binding.imageCat2.loop(true)

                Thread {
                    Thread.sleep(3000)
                    ThreadUtils.runOnUiThread {
                        binding.imageCat2.visibility = View.VISIBLE
                        binding.imageCat.visibility = View.INVISIBLE
                    }
                }.start()
            }

            9 -> {
                binding.includeYellowTreasureChest.lottieAnimationView.visibility = View.INVISIBLE
                binding.includeYellowTreasureChest.flTranslate.visibility = View.INVISIBLE
                binding.constraintLayout.visibility = View.VISIBLE
            }

            // Type 2 spins the green chest image until tapped; a tap plays its Lottie animation,
            // hides the chest, and 1000 ms later hides the animation and shows the reward panel.
            2 -> {
                binding.includeGreenTreasureChest.flTranslate.visibility = View.VISIBLE
                val imageBg = binding.includeGreenTreasureChest.imageBg
                viewRotate(imageBg)
                binding.includeGreenTreasureChest.imageBg.setOnClickListener {
                    binding.includeGreenTreasureChest.lottieAnimationView.playAnimation()
                    binding.includeGreenTreasureChest.flTranslate.visibility = View.GONE
                    binding.includeGreenTreasureChest.lottieAnimationView.visibility = View.VISIBLE
                    Thread {
                        Thread.sleep(1000)
                        activity.runOnUiThread {
                            binding.includeGreenTreasureChest.lottieAnimationView.visibility =
                                View.GONE
                            binding.constraintLayout.visibility = View.VISIBLE
                        }
                    }.start()
                }
            }

            // Type 4 repeats type 2's sequence with the yellow chest and hides the green one.
            4 -> {
                binding.includeGreenTreasureChest.flTranslate.visibility = View.GONE
                binding.includeYellowTreasureChest.flTranslate.visibility = View.VISIBLE
                val imageBg = binding.includeYellowTreasureChest.imageBg
                viewRotate(imageBg)
                binding.includeYellowTreasureChest.imageBg.setOnClickListener {
                    binding.includeYellowTreasureChest.lottieAnimationView.playAnimation()
                    binding.includeYellowTreasureChest.flTranslate.visibility = View.GONE
                    binding.includeYellowTreasureChest.lottieAnimationView.visibility = View.VISIBLE
                    Thread {
                        Thread.sleep(1000)
                        activity.runOnUiThread {
                            binding.includeYellowTreasureChest.lottieAnimationView.visibility =
                                View.GONE
                            binding.constraintLayout.visibility = View.VISIBLE
                        }
                    }.start()
                }
            }

            else -> {
                binding.includeYellowTreasureChest.lottieAnimationView.visibility = View.INVISIBLE
                binding.includeYellowTreasureChest.flTranslate.visibility = View.INVISIBLE
                binding.constraintLayout.visibility = View.VISIBLE
            }
        }

        // Prizes scroll in one horizontal row, in the order of goodsList.
        val adapter = NewComerGiftPackageAdp<ConsumablesPool>()
        binding.recyclerViewPrize.layoutManager = LinearLayoutManager(
            activity,
            LinearLayoutManager.HORIZONTAL, false
        )
        binding.recyclerViewPrize.adapter = adapter
        adapter.setList(goodsList)

        // imageAccept2 adds 100 gold only for VIP rewards, then closes and starts the travel
        // animation.
        binding.imageAccept2.setOnClickListener {
            if (isVip) {
                CocosManager.addGold(activity, 100)
            }
            dialog.dismiss()
            appViewModel.travelStartAnimat()
        }
        binding.imageAccept.setOnClickListener {
            // 100 gold is added when typeId is 2, 3, 4, 5, 6, 9 or 11, or when isVip is true.
            // Example: typeId 7 without VIP adds nothing; typeId 4 adds 100.
            if (typeId == 2 || typeId == 3 || typeId == 4 || typeId == 5 || typeId == 6 || typeId == 9 || typeId == 11 || isVip) {
                CocosManager.addGold(activity, 100)
            }
            // Dismissing first runs action through the dismiss listener, before the travel
            // animation starts.
            dialog.dismiss()
            appViewModel.travelStartAnimat()
            // The "guide" flag is written before the handbook opens, so the handbook and
            // onReciveNativeCleanNew happen only while the stored flag is false. Passing activity
            // here compiles only because AppActivity is a Cocos2dxActivity.
            val guide = SpUtils.getBoolean("guide", false)
            if (!guide) {
                SpUtils.putBoolean("guide", true)
                parentingHandbookDialog(activity, 1, appViewModel)
                appViewModel.onReciveNativeCleanNew()
            }
        }

        dialog.show()
    }

    /**
     * 新手礼包
     */
    fun newcomerGiftPackageDialog(
        activity: AppActivity,
        list: ArrayList<ConsumablesPool>,
        appViewModel: AppViewModel, action: () -> Unit = {}
    ) {
        // Non-cancelable, so the back key cannot skip the newcomer gift; action is handed to the
        // binder.
        val binding = DialogNewcomerGiftPackageBinding.inflate(activity.layoutInflater)
        CustomDialog.show(object :
            NewcomerGiftPackageDialogCallback(
                list, binding, action,
                appViewModel, activity, binding.root
            ) {
        })
            .setCancelable(false)
            .setMaskColor(ContextCompat.getColor(activity, R.color.black80))
    }

    /**
     * 快捷方式权限提示
     */
    @RequiresApi(23)
    fun shortcutPermissionTipDialog(activity: Activity) {
        // activity.getColor(int) exists only from API 23, which @RequiresApi(23) passes on to
        // callers. The BottomDialog gets null title and message, so its content comes from the
        // binder alone.
        BottomDialog(null, null, object :
            ShortcutPermissionTipDialog(activity) {
        }).setBackgroundColor(activity.getColor(R.color.white)).show()
    }

    /**
     * 音效设置
     */
    fun soundEffectSettingsDialog(activity: Cocos2dxActivity) {
        // Needs a Cocos2dxActivity, like the other dialogs that pass Cocos-side settings.
        val binding = DialogSoundEffectSettingsBinding.inflate(activity.layoutInflater)
        CustomDialog.show(object :
            SoundEffectSettingsDialog(binding, activity, binding.root) {
        })
            .setMaskColor(ContextCompat.getColor(activity, R.color.black80))
    }

    /**
     * 版本更新
     */
    fun updateDialog(activity: Activity, updateInfo: UpdateInfo, action: () -> Unit) {
        // setCancelable(false) blocks the back key, so the update prompt closes only through
        // UpdateDialog's own controls; action goes to that binder.
        val bingingUpdate = DialogUpdateBinding.inflate(activity.layoutInflater)
        CustomDialog.show(object :
            UpdateDialog(updateInfo, bingingUpdate, action, activity, bingingUpdate.root) {
        }).setCancelable(false)
            .setMaskColor(ContextCompat.getColor(activity, R.color.black80))
    }

    /**
     * One full turn takes 5500 ms. Animation.INFINITE has the same value as
     * ValueAnimator.INFINITE, so the turn repeats forever, and the default interpolator makes each
     * turn speed up and slow down.
     */
    fun viewRotate(iamgeView: ImageView) {
        val objectAnimator =
            ObjectAnimator.ofFloat(iamgeView, View.ROTATION, 0f, 360F).setDuration(5500)
        //设置动画循环播放，次数
        objectAnimator.repeatCount = Animation.INFINITE
        objectAnimator.start()
    }

    /*用于缩放效果*/
    fun animationScale(view: View) {
        // The four values are evenly spaced over 1000 ms: 0.1 to 1.2 to 0.8 to 1.0, about 333 ms
        // for each step, giving an overshoot-and-settle pop. ObjectAnimator finds setScaleX and
        // setScaleY from the property names.
        val animatorX: ObjectAnimator? =
            ObjectAnimator.ofFloat(view, "ScaleX", 0.1f, 1.2f, 0.8f, 1.0f)
        val animatorY: ObjectAnimator? =
            ObjectAnimator.ofFloat(view, "ScaleY", 0.1f, 1.2f, 0.8f, 1.0f)
        val animatorSet = AnimatorSet().apply {
            //两个动画一起播放
            playTogether(animatorX, animatorY)
            //设置动画执行时间
            duration = 1000
        }
        //开启动画
        animatorSet.start()
    }

    /**
     * 状态角标：2已领取 3已失效，其他隐藏
     */
    fun getStateResourceMipmap(imageView: ImageView, state: Int) {
        // The view is made visible first so a reused row that was hidden before shows again;
        // example: state 2 shows the received badge, state 0 ends GONE.
        imageView.visibility = View.VISIBLE
        when (state) {
            2 -> imageView.setImageResource(R.mipmap.icon_received_top)
            3 -> imageView.setImageResource(R.mipmap.icon_lose_efficacy)
            else -> imageView.visibility = View.GONE
        }
    }

    /**
     * 签到格子背景，第七天单独一套
     */
    fun getResourceMipmap(selectedIndex: Int, position: Int): Int {
        // Position 6 uses the seventh-day pair and every other position the normal pair. Example:
        // selectedIndex 2 at position 2 gives icon_selected_bg; at position 6 it gives
        // icon_selected_no_7.
        return if (position == 6) {
            if (selectedIndex == position) R.mipmap.icon_selected_7 else R.mipmap.icon_selected_no_7
        } else {
            if (selectedIndex == position) R.mipmap.icon_selected_bg else R.mipmap.icon_selected_no
        }
    }

    @JvmStatic
    fun safedkStartActivity(context: Context, intent: Intent?) {
        // The fixed log line is written before the null check, so it is logged even when nothing
        // is started.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
        if (intent == null) {
            return
        }
        // From a non-Activity context Android expects FLAG_ACTIVITY_NEW_TASK on the intent;
        // goMIUIAppPermissionPage calls this inside its try block, so such a failure is ignored
        // there.
        context.startActivity(intent)
    }
}
