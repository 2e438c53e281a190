/*
 * Binds the about-us dialog when DialogX shows it. It sets a language-dependent background, a
 * fixed version label and the application channel, and wires click handlers that open
 * AgreementActivity or close the dialog.
 */
package com.example.rensaro.ui.dialog

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.example.rensaro.base.RensaRoApplication
import com.example.rensaro.databinding.DialogAboutUsBinding
import com.example.rensaro.ui.aty.AgreementActivity
import com.example.rensaro.utils.LanguageViewUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

/**
 *描述:关于我们
 */
open class AboutUsDialogBinder(
    val binding: DialogAboutUsBinding,
    private val activity: Activity,
    rootView: ConstraintLayout
) : OnBindView<CustomDialog>(rootView) {
    override fun onBind(dialog: CustomDialog?, v: View?) {
        binding.imageAboutUsBg.setImageResource(LanguageViewUtils.dialogAboutResource())
        // The version is a literal, so it does not follow the installed build.
        binding.textVisotion.text = "V 1.6.1"
        binding.textChannl.text = RensaRoApplication.channel

        binding.textAgreementLeft.setOnClickListener {
            var intent = Intent(activity, AgreementActivity::class.java)
            // Both agreement links start the same activity; only tagPage differs: 1 here, 2 for
            // the right link.
            intent.putExtra("tagPage", 1)
            activity.startActivity(intent)
        }

        binding.textAgreementRight.setOnClickListener {
            var intent = Intent(activity, AgreementActivity::class.java)
            intent.putExtra("tagPage", 2)
            activity.startActivity(intent)
        }

        binding.imageFinish.setOnClickListener {
            // dialog is nullable in onBind, so if it is null this button does nothing.
            dialog?.dismiss()
        }
    }

}
