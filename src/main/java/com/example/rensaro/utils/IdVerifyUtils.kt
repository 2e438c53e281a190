/*
 * Two plain dialogs in sequence, a prompt and then the input form, with the passed state kept in
 * SpUtils so that a later check skips both.
 */
package com.example.rensaro.utils

import android.app.Activity
import android.app.Dialog
import com.blankj.utilcode.util.ToastUtils
import com.example.rensaro.R
import com.example.rensaro.databinding.DialogIdVerifyBinding
import com.example.rensaro.databinding.DialogInputIdInfoBinding
import com.example.rensaro.ui.dialog.OnConfirmListener

/**
 * The real-name check: a user who has passed it goes on at once; others are asked for name and ID
 * card number. The listener hears 0 when the check is passed and 1 when the user closes it.
 */
object IdVerifyUtils {

    /**
     * Preference flag of a passed check; only showInput sets it, and only to true, so once it is
     * set the user is never asked again.
     */
    private const val KEY = "idVerified"

    fun showIdVerify(activity: Activity, listener: OnConfirmListener) {
        if (SpUtils.getBoolean(KEY, false)) {
            listener.onConfirm(0)
            return
        }
        val binding = DialogIdVerifyBinding.inflate(activity.layoutInflater)
        val dialog = Dialog(activity, R.style.dialog3)
        dialog.setContentView(binding.root)
        // The back key and outside taps cannot close either dialog, so the listener hears only
        // what the buttons decide.
        dialog.setCancelable(false)
        binding.imageFinish.setOnClickListener {
            dialog.dismiss()
            listener.onConfirm(1)
        }
        binding.tvConfirm.setOnClickListener {
            dialog.dismiss()
            // The prompt is dismissed before the form opens, so only one dialog is up at a time;
            // the same listener is passed on.
            showInput(activity, listener)
        }
        dialog.show()
    }

    private fun showInput(activity: Activity, listener: OnConfirmListener) {
        val binding = DialogInputIdInfoBinding.inflate(activity.layoutInflater)
        val dialog = Dialog(activity, R.style.dialog3)
        dialog.setContentView(binding.root)
        dialog.setCancelable(false)
        binding.imageSure.setOnClickListener {
            val name = binding.editName.text.toString().trim()
            val id = binding.editId.text.toString().trim()
            // Both trimmed fields must pass; on failure the form stays open and the listener hears
            // nothing.
            if (!name.matches(Regex(IdCardValidator.CHINESE_NAME_REGEX)) || !IdCardValidator().isValidIdCard(id)) {
                ToastUtils.showShort("请输入正确的姓名和身份证号")
                return@setOnClickListener
            }
            // Saved before the dismissal, so a check started from inside the listener already
            // finds it passed.
            SpUtils.putBoolean(KEY, true)
            dialog.dismiss()
            listener.onConfirm(0)
        }
        dialog.show()
    }
}
