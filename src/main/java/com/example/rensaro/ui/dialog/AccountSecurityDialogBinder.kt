/*
 * Fills an account-security dialog from AppViewModel and wires its three buttons. onBind reads
 * loginforBean once for the wxBind and qqBind labels, so later changes to that LiveData do not
 * reach a dialog that is already open. The close button and imageView8 each dismiss the dialog
 * before calling into the view model. imageView9 logs out through SpUtils and the view model, then
 * starts LoginActivity.
 */
package com.example.rensaro.ui.dialog

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.example.rensaro.bean.Kitty
import com.example.rensaro.bean.LoginInforBean
import com.example.rensaro.databinding.DialogAccountSecurityBinding
import com.example.rensaro.ui.aty.LoginActivity
import com.example.rensaro.utils.SpUtils
import com.example.rensaro.viewmodel.AppViewModel
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

/**
 *描述:账户安全
 */
open class AccountSecurityDialogBinder(
    val appViewModel: AppViewModel,
    val binding: DialogAccountSecurityBinding,
    private val activity: Activity,
    rootView: ConstraintLayout
) : OnBindView<CustomDialog>(rootView) {
    override fun onBind(dialog: CustomDialog?, v: View?) {

        (appViewModel.loginforBean.value as LoginInforBean?)?.wxBind?.let {
            // A null login bean or a null value leaves the label with its layout text.
            binding.textView2.text = it
        }

        (appViewModel.loginforBean.value as LoginInforBean?)?.qqBind?.let {
            binding.textQq.text = it
        }

        binding.imageFinish.setOnClickListener {
            dialog?.dismiss()
            appViewModel.travelStartAnimat()
        }

        binding.imageView8.setOnClickListener {
            dialog?.dismiss()
            appViewModel.upConfig(activity)
        }

        binding.imageView9.setOnClickListener {
            // cloneSuspension runs only when suspension_boolean is already stored as true; a
            // missing key reads as false and skips it.
            if (SpUtils.getBoolean("suspension_boolean", false)) {
                SpUtils.putBoolean("suspension_boolean", true)
                appViewModel.cloneSuspension(activity)
            }
            Log.i("zdl","---开始退出--")
            // On logout, a fresh Kitty is set and saved first. Then the stored login, token and
            // per-cat keys are removed, and only after that does LoginActivity start. This
            // activity is not finished here.
            appViewModel.kittyLiveData.value = Kitty()
            appViewModel.saveKitty()
            SpUtils.remove("login")
            SpUtils.remove("token")
            SpUtils.remove("kitty")
            SpUtils.remove("sdcard")
            SpUtils.remove("guide")
            SpUtils.remove("youli")
            SpUtils.remove("poopsTime")
            SpUtils.remove("quarter")
            // This handler does not dismiss the dialog, unlike the other two buttons.
            activity.startActivity(Intent(activity, LoginActivity::class.java))
        }

    }

}
