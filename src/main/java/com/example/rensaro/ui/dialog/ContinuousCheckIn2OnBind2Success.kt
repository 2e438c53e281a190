package com.example.rensaro.ui.dialog

import com.example.rensaro.bean.ConsumablesPool
import com.example.rensaro.ui.aty.AppActivity
import com.example.rensaro.viewmodel.AppViewModel
import com.example.rensaro.viewmodel.RequestInterface
import com.kongzue.dialogx.dialogs.CustomDialog
import java.util.ArrayList
import kotlin.jvm.internal.Ref

/**
 * obtaintype is a shared Ref, so its value is read when success runs, not when this object is
 * built. dialog?.dismiss() runs even when list is null, and then no reward dialog follows.
 */
class ContinuousCheckIn2OnBind2Success(
    private val dialog: CustomDialog?,
    private val activity: AppActivity,
    private val appViewModel: AppViewModel,
    private val obtaintype: Ref.IntRef
) : RequestInterface {
    override fun success(list: ArrayList<ConsumablesPool>?) {
        dialog?.dismiss()
        //弹获得框
        if (list != null) {
            DialogUtils.congratulationsOnObtaining(activity, list, appViewModel,obtaintype.element)
        }
    }

}
