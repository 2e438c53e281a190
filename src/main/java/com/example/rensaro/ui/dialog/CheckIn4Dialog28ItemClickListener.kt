/*
 * Handles taps on the text_tag child of each task row and branches on the row's status. Status 2
 * does nothing. Status 1 claims the task through sysTaskGain, with CheckIn4Dialog28GainSuccess
 * updating the row. Any other status forwards actType to catActionInterface after either scrolling
 * the dialog or closing it.
 */
package com.example.rensaro.ui.dialog

import android.app.Dialog
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.example.rensaro.R
import com.example.rensaro.bean.DailyListBean
import com.example.rensaro.databinding.Dialog3ContinuousCheckInBinding
import com.example.rensaro.ui.adp.DialogTaskAdp
import com.example.rensaro.ui.aty.AppActivity
import com.example.rensaro.utils.LogUtils
import com.example.rensaro.viewmodel.AppViewModel

internal class CheckIn4Dialog28ItemClickListener(
    private val adapterTask: DialogTaskAdp,
    private val appViewModel: AppViewModel,
    private val binding: Dialog3ContinuousCheckInBinding,
    private val dialog: Dialog,
    private val activity: AppActivity
) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.text_tag) {
            // The cast assumes every item in adapterTask.data is a DailyListBean, and it reads the
            // item by position from adapterTask rather than from the adapter argument.
            val dailyListBean = adapterTask.data[position] as DailyListBean
            if (dailyListBean.status == 2) {
                return
            } else if (dailyListBean.status == 1) {
                appViewModel.sysTaskGain(
                    dailyListBean.id.toInt(),
                    CheckIn4Dialog28GainSuccess(
                        appViewModel,
                        activity,
                        dailyListBean,
                        adapterTask,
                        position
                    )
                )
            } else {
                // actType 31 keeps the dialog open and smoothly scrolls its scroll view to y=300;
                // every other type dismisses the dialog first.
                if (dailyListBean.actType == 31) {
                    binding.scrollView.smoothScrollTo(0, 300)
                } else {
                    dialog.dismiss()
                }
                LogUtils.debugInfo("srh", "actType:=====${dailyListBean.actType}")
                // When catActionInterface is null, nothing is forwarded, but the scroll or
                // dismissal has already happened.
                appViewModel.catActionInterface?.taskTag(dailyListBean.actType)
            }
            // The status-2 early return skips this reset, so the flag changes only for status 1
            // and the other-status taps.
            DialogUtils.qiandaoDialogIsShow = false
        }
    }
}
