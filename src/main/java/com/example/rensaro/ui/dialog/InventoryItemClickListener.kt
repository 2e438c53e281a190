package com.example.rensaro.ui.dialog

import android.app.Activity
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.example.rensaro.R
import com.example.rensaro.bean.ConsumablesPool
import com.example.rensaro.viewmodel.AppViewModel
import com.kongzue.dialogx.dialogs.CustomDialog
import kotlin.jvm.internal.Ref

/**
 * Handles using an inventory item; item 12 needs the cat at home, 13 needs it asleep, others need
 * it awake and home.
 */
class InventoryItemClickListener(
    private val inventoryBean: Ref.ObjectRef<ConsumablesPool?>,
    private val appViewModel: AppViewModel,
    private val dialog: CustomDialog?,
    private val activity: Activity
) : (View?) -> Unit {

    override fun invoke(view: View?) {
        inventoryBean.element?.run {
            // Item 12 also opens the cat's window once, setting the flag first so repeated uses
            // skip the action.
            if (this.id == 12) {
                if (appViewModel.homeBoolean()) {
                    appViewModel.kittyLiveData.value?.let {
                        if (!it.isOpenWindow) {
                            appViewModel.kittyLiveData.value?.isOpenWindow = true
                            appViewModel.kittyLiveData.value?.let { it1 ->
                                appViewModel.catActionInterface?.foodAndWaterCat(
                                    it1
                                )
                            }
                        }
                    }
                    dialog?.dismiss()
                    appViewModel.consumeItem(this)
                    return@run
                } else {
                    ToastUtils.showShort(activity.resources.getString(R.string.call_back_the_cat))
                    return@run
                }
            } else if (this.id == 13) {
                if (appViewModel.sleepBoolean()) {
                    dialog?.dismiss()
                    appViewModel.consumeItem(this)
                    return@run
                } else {
                    ToastUtils.showShort(activity.resources.getString(R.string.wake_up_the_cat))
                    return@run
                }
            } else if (appViewModel.sleepBoolean()) {
                ToastUtils.showShort(activity.resources.getString(R.string.toast_cat_sleep))
                return@run
            } else if (appViewModel.homeBoolean()) {
                ToastUtils.showShort(
                    appViewModel.kittyLiveData.value!!.name + activity.resources.getString(
                        R.string.cats_go_out
                    )
                )
                return@run
            }

            dialog?.dismiss()
            appViewModel.consumeItem(this)

        }
        // Runs on every path, including rejections and a null item.
        appViewModel.travelStartAnimat()
    }

}
