package com.example.rensaro.ui.dialog

import android.app.Activity
import android.text.InputFilter
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ToastUtils
import com.example.rensaro.R
import com.example.rensaro.ad.AdUtils
import com.example.rensaro.config.AppConfig
import com.example.rensaro.databinding.DialogEditTextNameBinding
import com.example.rensaro.viewmodel.AppViewModel
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

/**
 * Binds the rename dialog; an empty colorStr renames the cat directly, otherwise the trimmed name
 * goes to onClick, behind a rewarded ad unless subscribed or ad-free.
 */
open class EditNameDialogHelper(
    appViewModel: AppViewModel,
    binding: DialogEditTextNameBinding,
    colorStr: String,
    activity: Activity,
    onClick: OnStringListener,
    layout: ConstraintLayout
) : OnBindView<CustomDialog>(layout) {
    private val appViewModel = appViewModel
    private val binding = binding
    private val colorStr = colorStr
    private val activity = activity
    private val onClick = onClick

    override fun onBind(dialog: CustomDialog?, v: View?) {
        appViewModel.kittyLiveData.value?.let { cat ->
            Log.d("zdl", "=====it.color============" + cat.color)
            // Throws if the cat's color is null, since the value is forced with !!.
            binding.imageCat?.setImageResource(AppConfig.getCatLeft(cat?.color!!))
        }

        // Caps input at 10 characters; the empty check below trims first, so spaces alone count as
        // empty.
        binding.editTextName.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(10))

        val imageSave = binding.imageEditSave
        imageSave.setOnClickListener {
            if (binding.editTextName.text.toString().trim().isNotEmpty()) {
                // The dialog is dismissed before the name is sent or an ad is shown, so a failed
                // request does not reopen it.
                dialog?.dismiss()
                if (colorStr.isEmpty()) {
                    appViewModel.travelStartAnimat()
                    appViewModel.upName(binding.editTextName.text.toString().trim(),
                        EditNameDialogSuccessListener(appViewModel, activity),
                        EditNameDialogErrorHandler()
                    )
                } else {
                    // Subscribers and ad-free users skip the rewarded ad and get the name
                    // immediately.
                    if (appViewModel.isSubscribeTo() || appViewModel.isNoAd()) {
                        onClick.onClickListener(binding.editTextName.text.toString().trim())
                    } else {
                        AdUtils.incentiveAd(activity, appViewModel, EditNameDialogClickListener( onClick, binding))
                    }
                }
            } else {
                // Blank or whitespace-only input keeps the dialog open and only shows a toast.
                ToastUtils.showShort(activity.resources.getString(R.string.toast_cannot_be_empty))
            }

        }
    }
}
