/*
 * Fills a seven-slot continuous check-in dialog from a DailyAttendanceBean and wires its claim,
 * ad-claim and close buttons. onBind first walks the task list, writing each task's name, image,
 * reward count, background and status icon into the slot for its position. It then looks at the
 * task at taskIndex to choose between the received marker and the two claim buttons. A plain claim
 * calls appViewModel.dailyGain(false, ...) with CheckInDialog1BindSuccess and
 * CheckInDialog1BindError. An ad claim runs an incentive ad first and, on callback type 1, calls
 * dailyGain(true, ...).
 */
package com.example.rensaro.ui.dialog

import android.view.View
import android.widget.FrameLayout
import com.blankj.utilcode.util.ToastUtils
import com.example.rensaro.ad.AdUtils
import com.example.rensaro.bean.ConsumablesPool
import com.example.rensaro.bean.DailyAttendanceBean
import com.example.rensaro.bean.Task
import com.example.rensaro.config.AppConfig
import com.example.rensaro.databinding.DialogContinuousCheckInBinding
import com.example.rensaro.ui.aty.AppActivity
import com.example.rensaro.utils.GlideUtils
import com.example.rensaro.viewmodel.AppViewModel
import com.example.rensaro.viewmodel.CocosManager
import com.example.rensaro.viewmodel.RequestInterface
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import kotlin.jvm.internal.Ref

/**
 * The binding is held in a Ref.ObjectRef and read through element on each access, so it must be
 * assigned before onBind runs.
 */
open class ContinuousCheckInDialog(private val attendance: DailyAttendanceBean,
                              private val binding: Ref.ObjectRef<DialogContinuousCheckInBinding>,
                              private val activity: AppActivity,
                              private val appViewModel: AppViewModel,layout: FrameLayout) : OnBindView<CustomDialog>(layout){

    /**
     * Called when the dialog binds its layout; every view setup and click listener here depends on
     * attendance.taskIndex being a valid index into attendance.tasks.
     */
    override fun onBind(dialog: CustomDialog?, v: View?) {
        // Only positions 0 to 6 match a branch; an eighth task or later is skipped, and with fewer
        // than seven tasks the remaining slots keep their layout defaults.
        for (i in 0 until attendance.tasks.size) {
            val task =  attendance.tasks[i]
            when (i) {
                0 -> {
                    binding.element.fontTextViewOne.text = task.name
                    // Each task needs at least one image entry, because first() throws on an empty
                    // list; a null first entry is replaced by an empty path.
                    GlideUtils.setImages(activity, task.image.first() ?: "", binding.element.imageInventoryOne)
                    // Shows the first goods entry's count as, for example, "x5\t" when number is
                    // 5, so goodsList must not be empty.
                    binding.element.textSumOne.text = "x" + task.goodsList.first().number + "\t"
                    // The background is chosen from both the current taskIndex and this slot's
                    // position, so slots before, at and after today can differ.
                    binding.element.imageBgOne.setImageResource(DialogUtils.getResourceMipmap(attendance.taskIndex,i))
                    // Sets the status icon for this slot from its awardStatus.
                    DialogUtils.getStateResourceMipmap(binding.element.imageStateOne,task.awardStatus)
                }
                1 -> {
                    binding.element.fontTextViewTwo.text = task.name
                    GlideUtils.setImages(activity, task.image.first() ?: "", binding.element.imageInventoryTwo)
                    binding.element.textSumTwo.text = "x" + task.goodsList.first().number + "\t"
                    binding.element.imageBgTwo.setImageResource(DialogUtils.getResourceMipmap(attendance.taskIndex,i))
                    DialogUtils.getStateResourceMipmap(binding.element.imageStateTwo,task.awardStatus)
                }
                2 -> {
                    binding.element.fontTextViewThree.text = task.name
                    GlideUtils.setImages(activity, task.image.first() ?: "", binding.element.imageInventoryThree)
                    binding.element.textSumThree.text = "x" + task.goodsList.first().number + "\t"
                    binding.element.imageBgThree.setImageResource(DialogUtils.getResourceMipmap(attendance.taskIndex,i))
                    DialogUtils.getStateResourceMipmap(binding.element.imageStateThree,task.awardStatus)
                }
                3 -> {
                    binding.element.fontTextViewFour.text = task.name
                    GlideUtils.setImages(activity, task.image.first() ?: "", binding.element.imageInventoryFour)
                    binding.element.textSumFour.text = "x" + task.goodsList.first().number + "\t"
                    binding.element.imageBgFour.setImageResource(DialogUtils.getResourceMipmap(attendance.taskIndex,i))
                    DialogUtils.getStateResourceMipmap(binding.element.imageStateFour,task.awardStatus)
                }
                4 -> {
                    binding.element.fontTextViewFive.text = task.name
                    GlideUtils.setImages(activity, task.image.first() ?: "", binding.element.imageInventoryFive)
                    binding.element.textSumFive.text = "x" + task.goodsList.first().number + "\t"
                    binding.element.imageBgFive.setImageResource(DialogUtils.getResourceMipmap(attendance.taskIndex,i))
                    DialogUtils.getStateResourceMipmap(binding.element.imageStateFive,task.awardStatus)
                }
                5 -> {
                    binding.element.fontTextViewSix.text = task.name
                    GlideUtils.setImages(activity, task.image.first() ?: "", binding.element.imageInventorySix)
                    binding.element.textSumSix.text = "x" + task.goodsList.first().number + "\t"
                    binding.element.imageBgSix.setImageResource(DialogUtils.getResourceMipmap(attendance.taskIndex,i))
                    DialogUtils.getStateResourceMipmap(binding.element.imageStateSix,task.awardStatus)
                }
                6 -> {
                    binding.element.fontTextViewSeven.text = task.name
                    GlideUtils.setImages(activity, task.image.first() ?: "", binding.element.imageInventorySeven)
                    binding.element.textSumSeven.text = "x" + task.goodsList.first().number + "\t"
                    binding.element.imageBgSeven.setImageResource(DialogUtils.getResourceMipmap(attendance.taskIndex,6))
                    DialogUtils.getStateResourceMipmap(binding.element.imageStateSeven,task.awardStatus)
                }
            }
        }
        // Award status 2: today's reward has already been received
        if (attendance.tasks[attendance.taskIndex].awardStatus == 2){
            // Already received: only the received marker shows, and both claim buttons are hidden
            // but keep their space.
            binding.element.imageReceivedBottom.visibility = View.VISIBLE
            binding.element.imageTwoAdRight.visibility = View.INVISIBLE
            binding.element.imageClaimRewardsSure.visibility = View.INVISIBLE
            // Marks the check-in as done on the current conditions value; nothing happens when
            // that value is null.
            appViewModel.conditionsBean.value?.checkInOrNot = true
        }else{
            binding.element.imageReceivedBottom.visibility = View.INVISIBLE
            binding.element.imageTwoAdRight.visibility = View.VISIBLE
            binding.element.imageClaimRewardsSure.visibility = View.VISIBLE
        }
        // Plain claim: requests the reward only while today's task is not yet received, passing
        // obtainType wrapped in an IntRef to the success handler.
        binding.element.imageClaimRewardsSure.setOnClickListener {
            val index = if (attendance.taskIndex == 2) {
                2
            }else{
                attendance.taskIndex
            }
            // obtainType is read before the request so the handler gets the type of today's task.
            var obtainType =   attendance.tasks[attendance.taskIndex].obtainType
            if (attendance.tasks[attendance.taskIndex].awardStatus != 2){
                appViewModel.dailyGain(false,CheckInDialog1BindSuccess(dialog,activity,appViewModel,Ref.IntRef().apply { element = obtainType }),CheckInDialog1BindError)
            }
        }
        // Ad claim: the reward is requested only after the incentive ad reports back.
        binding.element.imageTwoAdRight.setOnClickListener {
            AdUtils.incentiveAd(activity,appViewModel, object : AdUtils.Lister{
                override fun onClick(type: Int) {
                    // Only callback type 1 leads to a claim; any other type is ignored.
                    if (type == 1){
                        // Notifies the game side that the rewarded video closed before the reward
                        // is requested.
                        CocosManager.rewardedVideoAdDidClose(activity)
                        val index = if (attendance.taskIndex == 2) {
                            2
                        }else{
                            attendance.taskIndex
                        }
                        var obtainType =   attendance.tasks[attendance.taskIndex].obtainType
                        if (attendance.tasks[attendance.taskIndex].awardStatus != 2){
                            // dailyGain gets true here and false in the plain claim; on success
                            // the dialog closes and, when gainList is not null, the obtained items
                            // are shown with the captured obtainType.
                            appViewModel.dailyGain(true,object : RequestInterface{ override fun success(gainList: ArrayList<ConsumablesPool>?) {
                                dialog?.dismiss()
                                // On failure a short toast shows the localized error message, or a
                                // fixed fallback text when the message is null.
                                gainList?.let { DialogUtils.congratulationsOnObtaining(activity, it,appViewModel,obtainType) } } },
                                { ToastUtils.showShort(AppConfig.getLanguageValueStr(it.message?:"失败"))})
                        }
                    }
                }
            })
        }
        // Closes the dialog without claiming.
        binding.element.imageFinish.setOnClickListener {
            dialog?.dismiss()
        }
    }

}
