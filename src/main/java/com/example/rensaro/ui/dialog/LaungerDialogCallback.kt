/*
 * Binds the language dialog: the background comes from LanguageViewUtils, and languageList fills a
 * vertical list with the current AppConfig.psotionLanguage row marked through positionTag. A tap
 * moves the mark and calls appViewModel.setLanguage with the tapped index, while the finish icon
 * only dismisses. The binding arrives wrapped in a Ref and is read through element at bind time,
 * so it must be set before the dialog binds.
 */
package com.example.rensaro.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.rensaro.config.AppConfig
import com.example.rensaro.config.languageList
import com.example.rensaro.databinding.DialogLanguageBinding
import com.example.rensaro.ui.adp.LanguageAdp
import com.example.rensaro.utils.LanguageViewUtils
import com.example.rensaro.viewmodel.AppViewModel
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import kotlin.jvm.internal.Ref

/**
 * dialog  语言
 * 点击语言弹窗
 * activity
 * appViewModel
 */
open class LaungerDialogCallback(
    private val binding: Ref.ObjectRef<DialogLanguageBinding>,
    private val appViewModel: AppViewModel,
    private val activity: Activity,
    dialogLanguage: ConstraintLayout,
) :
    OnBindView<CustomDialog>(dialogLanguage) {
    @SuppressLint("CheckResult", "SetTextI18n")
    override fun onBind(dialog: CustomDialog?, v: View?) {
        binding.element.imageAccountSecurityBg.setImageResource(LanguageViewUtils.dialogLanguageResource())
        val psotionLanguage = AppConfig.psotionLanguage
        val languageAdp = LanguageAdp()
        // positionTag is set before setList so the first draw already marks the current language.
        languageAdp.positionTag = psotionLanguage

        binding.element.recyclerView.layoutManager = LinearLayoutManager(v?.context)
        binding.element.recyclerView.adapter = languageAdp
        languageAdp.setList(languageList)

        languageAdp.setOnItemClickListener { _, _, position ->
            languageAdp.positionTag = position
            // A full refresh redraws both the old and the new marked rows, since only the tag
            // changed and not the data.
            languageAdp.notifyDataSetChanged()
            appViewModel.setLanguage(activity, position)
        }
        binding.element.imageFinish.setOnClickListener {
            dialog?.dismiss()
        }
    }
}
