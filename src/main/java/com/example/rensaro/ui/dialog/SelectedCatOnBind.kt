/*
 * Binds a DialogX cat-colour picker in which skinType 1 is yellow and 2 is pink. Taps change
 * skinType and the selected state of the two views, and the confirm button dismisses the dialog
 * and passes a colour label to setOnClickDialog.
 */
package com.example.rensaro.ui.dialog

import android.view.View
import android.widget.LinearLayout
import com.example.rensaro.databinding.DialogSelectedCatBinding
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

/**
 * 选择猫咪
 */
open class SelectedCatOnBind(
    private val binding: DialogSelectedCatBinding,
    private var skinType: Int,
    private val setOnClickDialog: OnStringListener?,
    layout: LinearLayout,
) : OnBindView<CustomDialog>(
    layout
) {
    override fun onBind(dialog: CustomDialog?, view: View?) {
        binding.catYellow.isSelected = skinType == 1
        binding.catPink.isSelected = skinType == 2
        binding.catYellow.setOnClickListener {
            skinType = 1
            binding.catYellow.isSelected = true
            binding.catPink.isSelected = false
        }
        binding.catPink.setOnClickListener {
            skinType = 2
            binding.catYellow.isSelected = false
            binding.catPink.isSelected = true
        }
        binding.imageSure.setOnClickListener {
            dialog?.dismiss()
            // Any skinType other than 2 maps to "橘色", so a starting value such as 0 that the user
            // never changes also reports it.
            setOnClickDialog?.onClickListener(if (skinType == 2) "粉色" else "橘色")
        }
    }
}
