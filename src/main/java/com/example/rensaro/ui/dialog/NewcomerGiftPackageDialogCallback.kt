/*
 * Shows the newcomer gift dialog: a horizontal row of the given items, a close button and a claim
 * button. Both buttons dismiss the dialog first. Close runs the follow-up action itself, while
 * claim passes that action to appViewModel.userGain inside a reward callback and a failure
 * callback, which then decide when it runs.
 */
package com.example.rensaro.ui.dialog

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.rensaro.R
import com.example.rensaro.bean.ConsumablesPool
import com.example.rensaro.databinding.DialogNewcomerGiftPackageBinding
import com.example.rensaro.ui.adp.NewComerGiftPackageAdp
import com.example.rensaro.ui.aty.AppActivity
import com.example.rensaro.viewmodel.AppViewModel
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

open class NewcomerGiftPackageDialogCallback(
    private val list: ArrayList<ConsumablesPool>,
    private val binding: DialogNewcomerGiftPackageBinding,
    private val action: () -> Unit,
    private val appViewModel: AppViewModel,
    private val activity: AppActivity,
    v: View
) :
    OnBindView<CustomDialog>(v) {
    /**
     * Closing or claiming both dismiss first; action runs exactly once, either directly or through
     * the reward or failure callbacks.
     */
    override fun onBind(dialog: CustomDialog?, v: View?) {
        // Created outside the let block so setNewData below can reach it.
        val adapter = NewComerGiftPackageAdp<ConsumablesPool>()
        // Layout setup needs a view; data is set on the adapter even when v is null.
        v?.let {
            binding.newGiftLayout.setBackgroundResource(R.drawable.icon_newcomer_gift_package_bg2)
            binding.recyclerViewReward.layoutManager =
                LinearLayoutManager(v.context, RecyclerView.HORIZONTAL, false)
            binding.recyclerViewReward.adapter = adapter
        }
        adapter.setNewData(list)
        binding.imageFinish.setOnClickListener {
            dialog?.dismiss()
            action()
        }
        binding.imageBindingUp.setOnClickListener {
            dialog?.dismiss()
            // On success with items, the reward callback opens the obtained dialog, which takes
            // over the action; empty success and failure both run the action directly.
            appViewModel.userGain(
                NewcomerGiftPackageRewardCallback(appViewModel, activity, action),
                NewcomerGiftPackageFailureCallback(action)
            )
        }
    }
}
