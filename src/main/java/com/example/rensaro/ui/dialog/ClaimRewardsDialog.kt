package com.example.rensaro.ui.dialog

import android.view.View
import android.widget.FrameLayout
import com.example.rensaro.ad.AdUtils
import com.example.rensaro.bean.ConsumablesPool
import com.example.rensaro.config.AppConfig
import com.example.rensaro.databinding.DialogGoOutToClaimRewardsBinding
import com.example.rensaro.ui.aty.AppActivity
import com.example.rensaro.utils.GlideUtils
import com.example.rensaro.viewmodel.AppViewModel
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import java.util.ArrayList

/**
 * Shows the last reward in list; tag 1 hides the extra-claim button so a second ad reward cannot
 * be chained.
 */
open class ClaimRewardsDialog(
    tag: Int,
    binding: DialogGoOutToClaimRewardsBinding,
    list: ArrayList<ConsumablesPool>,
    activity: AppActivity,
    appViewModel: AppViewModel,
    layout: FrameLayout
) : OnBindView<CustomDialog>(layout) {
    private val tag = tag
    private val binding = binding
    private val list = list
    private val activity = activity
    private val appViewModel = appViewModel

    override fun onBind(dialog: CustomDialog?, v: View?) {
        if (tag == 1) { // 2次
            binding.viewGone.visibility = View.GONE
            binding.textSure.visibility = View.GONE
        } else {
            binding.viewGone.visibility = View.VISIBLE
            binding.textSure.visibility = View.VISIBLE
        }

        // A success callback may still deliver an empty list; the dialog then shows no item.
        list?.run {
            lastOrNull()?.run {
                binding.textTitleName.text = AppConfig.getLanguageValueStr(name)
                GlideUtils.setImages(activity, imageUrl, binding.imageInventory)
                binding.imageColorLine2.visibility = View.GONE
                binding.textColor.text = AppConfig.getLanguageValueStr(description)
            }
        }

        // Closing without claiming still restarts the travel animation, matching the claim paths.
        binding.textCloneBox.setOnClickListener {
            dialog?.dismiss()
            appViewModel.travelStartAnimat()
        }
        binding.textSure.setOnClickListener {//点击区域获取广告奖励
            // Subscribers and ad-free users claim without watching an ad.
            if (appViewModel.isSubscribeTo() || appViewModel.isNoAd()) {  //VIP免看弹窗广告
                dialog?.dismiss()
                appViewModel.travelStartAnimat()
                // The result reopens this dialog with tag 1, hiding the claim button on the
                // follow-up.
                appViewModel.comebackGainAd(
                    ClaimRewardsReturnCallback(activity, appViewModel),
                    ClaimRewardsErrorIgnore
                )
            } else {
                // The dialog stays open until the ad listener reports a completed view.
                AdUtils.incentiveAd(activity, appViewModel, ClaimRewardsAdListener(dialog, appViewModel, activity))
            }

        }

    }
}
