/*
 * Fills the seven-day check-in dialog when DialogX binds its custom layout. It picks the
 * background by language, lists the first six tasks in a three-column grid and draws the last task
 * as a separate day-seven slot. The day-seven task's obtainType chooses the looping Lottie chest
 * and which bottom buttons show, and a later pass replaces those buttons with the received image
 * when the current task is already claimed. Every claim button reads data.tasks[data.taskIndex]
 * when tapped and calls appViewModel.dailyGain, handing the task's obtainType to the success
 * callback.
 */
package com.example.rensaro.ui.dialog

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.example.rensaro.R
import com.example.rensaro.ad.AdUtils
import com.example.rensaro.bean.ConsumablesPool
import com.example.rensaro.bean.DailyAttendanceBean
import com.example.rensaro.bean.Task
import com.example.rensaro.config.AppConfig
import com.example.rensaro.databinding.Dialog2ContinuousCheckInBinding
import com.example.rensaro.ui.adp.ContinuousDialogAdp
import com.example.rensaro.ui.aty.AppActivity
import com.example.rensaro.utils.GlideUtils
import com.example.rensaro.utils.UMEventObject
import com.example.rensaro.viewmodel.AppViewModel
import com.example.rensaro.viewmodel.CocosManager
import com.example.rensaro.viewmodel.RequestInterface
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import kotlin.jvm.internal.Ref
import java.util.ArrayList

/**
 * The binding is held in a Ref.ObjectRef and read through element at each use, including inside
 * the click listeners.
 */
open class ContinuousCheckIn2Bind(
    private val binding: Ref.ObjectRef<Dialog2ContinuousCheckInBinding>,
    private val data: DailyAttendanceBean,
    private val activity: AppActivity,
    private val appViewModel: AppViewModel,
    layout: FrameLayout?
) : OnBindView<CustomDialog?>(layout) {
    override fun onBind(dialog: CustomDialog?, v: View?) {
        //弹窗背景
        if (AppConfig.language == AppConfig.languageZh || AppConfig.language == AppConfig.languagerTW) {
            binding.element.run {
                imageBg?.setImageResource(R.mipmap.icon_dialog2_bg)
            }
        } else {
            binding.element.run {
                imageBg?.setImageResource(R.mipmap.icon_dialog2_bg_en)
            }
        }
        //创建adapter
        val adapter = ContinuousDialogAdp(data.taskIndex)
        binding.element.apply {
            recyclerDialog.layoutManager = GridLayoutManager(activity, 3)
            recyclerDialog.adapter = adapter
            // Only indices 0 to 5 go into the grid. With seven tasks the grid gets six cells in
            // two rows of three, and the seventh is left to the day-seven views below; a shorter
            // list just yields fewer cells.
            for (i in data.tasks.indices) {
                if (i <= 5)
                    adapter.addData(data.tasks[i])
            }
            // The last task is shown as the day-seven slot. last() throws on an empty list.
            val item = data.tasks.last()
            //最后一个显示选中背景
            if (data.taskIndex == 6) {
                // Only a taskIndex of exactly 6 selects this background; any other value,
                // including one above 6, gets the plain one.
                imageDayBg.setImageResource(R.drawable.icon_7_select_day)
            } else {
                imageDayBg.setImageResource(R.drawable.icon_7_day)
            }
            //签到猫猫
            GlideUtils.setImages(activity, item.image.first(), imageCat)
            //已经已经领取显示对号
            if (item.awardStatus == 2) {
                // awardStatus 2 counts as claimed everywhere in this dialog; any other value hides
                // the tick.
                imageState.visibility = View.VISIBLE
            } else imageState.visibility = View.GONE
            //判断第七天是否是订阅和观看广告礼包
            if (item.obtainType == 7 || item.obtainType == 8 || item.obtainType == 9) {
                // Types 7, 8 and 9 each load their own asset folder and animation, and each loops
                // after playAnimation.
                if (item.obtainType == 7) {
                    lottieTop?.setImageAssetsFolder("lottie/images_sign_in_top_yellow")
                    lottieTop?.setAnimation("lottie/yellow_bao_xiang.json")
                    lottieTop?.playAnimation()
                    lottieTop?.loop(true)
                } else if (item.obtainType == 8) {
                    lottieTop?.setImageAssetsFolder("lottie/images_sign_in_top_pink")
                    lottieTop?.setAnimation("lottie/pink_bao_xiangdata.json")
                    lottieTop?.playAnimation()
                    lottieTop?.loop(true)
                } else if (item.obtainType == 9) {
                    lottieTop?.setImageAssetsFolder("lottie/images_sign_in_top_jinbi")
                    lottieTop?.setAnimation("lottie/jinbi_bao_xiang_data.json")
                    lottieTop?.playAnimation()
                    lottieTop?.loop(true)
                }
                // For these types the single imageQiandao button replaces the two-button row;
                // imageDingyueButton keeps the visibility the layout gives it.
                llBottomTwo.visibility = View.GONE
                imageQiandao.visibility = View.VISIBLE
            } else {
                // Any other obtainType gets the generic chest and the two-button row, and the
                // subscription button is hidden.
                lottieTop?.setImageAssetsFolder("lottie/images_sign_in_top_baoxiang")
                lottieTop?.setAnimation("lottie/baoxiang_bao_xiang_data.json")
                lottieTop?.playAnimation()
                lottieTop?.loop(true)
                llBottomTwo.visibility = View.VISIBLE
                imageQiandao.visibility = View.GONE
                imageDingyueButton?.visibility = View.GONE
            }
        }
        //判断如果是第七天并且已经领取显示对号
        if (data.taskIndex >= 6) {
            // From day seven onward the check reads tasks[6] rather than tasks[taskIndex], so a
            // taskIndex above 6 still looks at the seventh task; this branch expects at least
            // seven tasks.
            if (data.tasks[6].awardStatus == 2) {
                // Runs after the obtainType block, so for a claimed task it overrides whatever
                // buttons were shown there and leaves only the received image.
                binding.element.llBottomTwo.visibility = View.GONE
                binding.element.imageQiandao.visibility = View.GONE
                binding.element.imageReceivedBottom.visibility = View.VISIBLE
                binding.element.imageDingyueButton?.visibility = View.GONE
            }
        } else if (data.tasks[data.taskIndex].awardStatus == 2) {
            // Before day seven, the current day's own task decides the same override.
            binding.element.llBottomTwo.visibility = View.GONE
            binding.element.imageQiandao.visibility = View.GONE
            binding.element.imageReceivedBottom.visibility = View.VISIBLE
            binding.element.imageDingyueButton?.visibility = View.GONE
        }
        // The task is read at click time, and its obtainType is wrapped in an IntRef and passed to
        // the success callback along with the dialog, activity and view model. A claimed task only
        // gets the signed-in toast.
        binding.element.imageQiandao.setOnClickListener {
            val obtainTypeImg = data.tasks[data.taskIndex].obtainType
            //没有领取的任务
            if (data.tasks[data.taskIndex].awardStatus != 2) {
                //签到
                appViewModel.dailyGain(
                    false,
                    ContinuousCheckIn2OnBind2Success(
                        dialog,
                        activity,
                        appViewModel, Ref.IntRef().apply { element = obtainTypeImg }),
                    ContinuousCheckIn2OnBind2Error
                )
                //已领取时提示已签到
            } else ToastUtils.showShort(activity.resources.getString(R.string.toast_signed_in))
        }
        binding.element.imageIconDialog2Clone.setOnClickListener {
            appViewModel.travelStartAnimat()
            dialog?.dismiss()
        }
        // Same flow as imageQiandao, but with the Bind4 success and error callbacks.
        binding.element.imageClaimRewardsSure.setOnClickListener {
            val obtainTypeButton = data.tasks[data.taskIndex].obtainType
            //没有领取的任务
            if (data.tasks[data.taskIndex].awardStatus != 2) {
                //领取奖励
                appViewModel.dailyGain(
                    false,
                    ContinuousCheckIn2OnBind4Success(
                        dialog,
                        activity,
                        appViewModel, Ref.IntRef().apply { element = obtainTypeButton }),
                    ContinuousCheckIn2OnBind4Error
                )
                //已领取时提示已签到
            } else ToastUtils.showShort(activity.resources.getString(R.string.toast_signed_in))
        }
        // rewardedVideoAdDidClose is called before the status check, so it runs even for a claimed
        // task, which then gets no toast. This claim passes true to dailyGain, unlike the two
        // buttons above.
        binding.element.imageDingyueButton?.setOnClickListener {
            CocosManager.rewardedVideoAdDidClose(activity)
            val obtainTypeButton = data.tasks[data.taskIndex].obtainType
            //没有领取的任务
            if (data.tasks[data.taskIndex].awardStatus != 2) {
                //观看订阅领取
                appViewModel.dailyGain(
                    true,
                    ContinuousCheckIn2OnBind5Success(
                        dialog,
                        activity,
                        appViewModel, Ref.IntRef().apply { element = obtainTypeButton }),
                    ContinuousCheckIn2OnBind5Error(activity)
                )

            }
        }
        // Logs the check-in ad event, then shows an incentive ad. dailyGain(true) runs only when
        // the listener reports closeAdState 1; any other state leaves the task unclaimed.
        binding.element.imageTwoAdRight.setOnClickListener {
            CocosManager.rewardedVideoAdDidClose(activity)
            val obtainTypeButton = data.tasks[data.taskIndex].obtainType
            //没有领取的任务
            if (data.tasks[data.taskIndex].awardStatus != 2) {
                //观看广告领取
                UMEventObject.qiandaoad(activity)
                AdUtils.incentiveAd(activity, appViewModel, object : AdUtils.Lister {
                    override fun onClick(closeAdState: Int) {
                        if (closeAdState == 1) {
                            appViewModel.dailyGain(
                                true,
                                object : RequestInterface {
                                    override fun success(resultMap: ArrayList<ConsumablesPool>?) {
                                        // The dialog closes on success even when resultMap is
                                        // null; only a non-null list opens the congratulations
                                        // dialog with this task's obtainType.
                                        dialog?.dismiss()
                                        //跳转
                                        if (resultMap != null)
                                            DialogUtils.congratulationsOnObtaining(
                                                activity,
                                                resultMap,
                                                appViewModel,
                                                obtainTypeButton)
                                    }
                                },
                                {
                                    // Shows the error message passed through getLanguageValueStr,
                                    // or the network error string when the message is null.
                                    ToastUtils.showShort(
                                        AppConfig.getLanguageValueStr(
                                            it.message
                                                ?: activity.resources.getString(R.string.network_connection_error)
                                        )
                                    )
                                }
                            )
                        }
                    }
                })
            }
        }
    }
}
