/*
 * Dismisses the optional CustomDialog and passes any returned list to the reward popup. The obtain
 * type is read from a shared IntRef when the result arrives, so changes made after construction
 * are used.
 */
package com.example.rensaro.ui.dialog

import com.example.rensaro.bean.ConsumablesPool
import com.example.rensaro.ui.aty.AppActivity
import com.example.rensaro.viewmodel.AppViewModel
import com.example.rensaro.viewmodel.RequestInterface
import com.kongzue.dialogx.dialogs.CustomDialog

import kotlin.jvm.internal.Ref

internal class CheckInDialog1BindSuccess(
    private val dialog: CustomDialog?,
    private val activity: AppActivity,
    private val appViewModel: AppViewModel,
    private val obtaintype: Ref.IntRef,
) : RequestInterface {
    override fun success(list: ArrayList<ConsumablesPool>?) {
        dialog?.dismiss()
        list?.let {
            // Unlike the other success handlers, this one passes an empty list on as well and
            // leaves qiandaoDialogIsShow untouched.
            DialogUtils.congratulationsOnObtaining(activity, it, appViewModel, obtaintype.element)
        }
    }
}
