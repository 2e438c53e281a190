/*
 * Binds the expiry prompt: it loads catImage into the cat view and sets the shared
 * DialogUtils.isBecomeDueCat flag while the prompt is up.
 */
package com.example.rensaro.ui.dialog

import android.view.View
import android.widget.FrameLayout
import com.example.rensaro.databinding.DialogBecomeDueBinding
import com.example.rensaro.ui.aty.AppActivity
import com.example.rensaro.utils.GlideUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

/**
 *描述:提示消失
 */
open class BecomeDueDialogBinder(
    private val activity : AppActivity,
    private val catImage: String,
    private val binding: DialogBecomeDueBinding,
    private val onclick: OnConfirmListener,
    rootView: FrameLayout
) : OnBindView<CustomDialog>(rootView) {
    override fun onBind(dialog: CustomDialog?, v: View?) {
        GlideUtils.setImages(activity, catImage, binding.imageCat)
        DialogUtils.isBecomeDueCat = true
        binding.fontTextSure.setOnClickListener {
            // The flag is cleared and the dialog dismissed before onConfirm(1) runs; this handler
            // is the only code here that resets the flag.
            DialogUtils.isBecomeDueCat = false
            dialog?.dismiss()
            onclick.onConfirm(1)
        }
    }

}
