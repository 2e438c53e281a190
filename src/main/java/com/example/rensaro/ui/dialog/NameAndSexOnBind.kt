/*
 * Binds a DialogX dialog that asks for a cat's name and sex, with the name field prefilled with
 * "Kitty". Tapping a sex icon updates sexInt and swaps the two icons. The confirm button passes
 * the trimmed name and sexInt to setOnClickDialog, or shows a toast when the name is blank.
 */
package com.example.rensaro.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import com.blankj.utilcode.util.ToastUtils
import com.example.rensaro.R
import com.example.rensaro.databinding.DialogNameAndSexBinding
import com.example.rensaro.utils.UMEventObject
import com.example.rensaro.utils.clickNoRepeat
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

/**
 * 输入猫的名字
 */
open class NameAndSexOnBind(
    private val binding: DialogNameAndSexBinding,
    private val activity: Activity,
    private var sexInt: Int,
    private val setOnClickDialog: SetOnClickDialog?,
    layout: LinearLayout
) : OnBindView<CustomDialog>(layout) {
    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    override fun onBind(dialog: CustomDialog?, view: View?) {
        binding.editName.setText("Kitty")
        // Calls UMEventObject.qimingzi only while the shared DialogUtils.isUpload flag is false,
        // then sets the flag, so later touches skip the call, even in later dialogs. Returning
        // false leaves the touch to the EditText.
        binding.editName.setOnTouchListener { _, _ ->
            if (!DialogUtils.isUpload) {
                UMEventObject.qimingzi(activity)
                DialogUtils.isUpload = true
            }
            false
        }
        binding.imageFinish.setOnClickListener {
            dialog?.dismiss()
        }
        binding.imageFemale.setOnClickListener {
            // In the value passed on at confirm, 1 stands for female and 2 for male.
            sexInt = 1
            binding.imageMale.setImageResource(R.mipmap.icon_sex_male)
            binding.imageFemale.setImageResource(if (sexInt == 1) R.mipmap.icon_sex_female_true else R.mipmap.icon_sex_female)
        }
        binding.imageMale.setOnClickListener {
            sexInt = 2
            binding.imageMale.setImageResource(R.mipmap.icon_sex_male_true)
            binding.imageFemale.setImageResource(if (sexInt == 1) R.mipmap.icon_sex_female_true else R.mipmap.icon_sex_female)
        }
        binding.imageSure.clickNoRepeat(800L) {
            // The name is trimmed first, so "  Tom " is passed as "Tom", and a name of only spaces
            // shows the toast instead.
            if (binding.editName.text.toString().trim().length>0) {
                dialog?.dismiss()
                setOnClickDialog?.OnClickListener(binding.editName.text.toString().trim(), sexInt)
            }else{
                ToastUtils.showShort(activity.resources.getString(R.string.please_give_the_cat_a_name))
            }

        }
    }
}
