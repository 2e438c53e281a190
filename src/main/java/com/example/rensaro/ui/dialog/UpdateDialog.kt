/*
 * Shows an app-update dialog filled from an UpdateInfo, where updateType 2 makes the update
 * mandatory. The close icon and the "later" link both store the current time under updateLater,
 * run the caller's action and dismiss. The update button opens a store page or a URL and leaves
 * the dialog up.
 */
package com.example.rensaro.ui.dialog

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.example.rensaro.bean.UpdateInfo
import com.example.rensaro.databinding.DialogUpdateBinding
import com.example.rensaro.utils.MarketUtils
import com.example.rensaro.utils.SpUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

open class UpdateDialog(private val updateInfo: UpdateInfo,
                   private val binding: DialogUpdateBinding,
                   private val action : ()-> Unit,
                   private val activity: Activity,
                   layout: ConstraintLayout) : OnBindView<CustomDialog>(layout) {
    override fun onBind(dialog: CustomDialog?, v: View?) {
        // For type 2 the close icon is removed and "later" is only hidden, keeping its space in
        // the layout; any other type shows both.
        if (updateInfo.updateType == 2){
            binding.imageFinish.setVisibility(View.GONE)
            binding.textLater.setVisibility(View.INVISIBLE)
        }else{
            binding.imageFinish.setVisibility(View.VISIBLE)
            binding.textLater.setVisibility(View.VISIBLE)
        }
        binding.textTitle.text =  updateInfo.versionMessage?.title
        binding.textSubTitle.text =  updateInfo.versionMessage?.subTitle
        binding.textContent.text =  updateInfo.versionMessage?.description
        binding.imageFinish.setOnClickListener{
            // A second guard: with type 2 a click on this icon does nothing.
            if (updateInfo.updateType != 2){
                SpUtils.putLong("updateLater",System.currentTimeMillis())
                action()
                dialog?.dismiss()
            }
        }
        binding.textUpdate.setOnClickListener{
            // A null or empty url falls back to the app market; any other value is opened with a
            // view intent.
            if (updateInfo.url.isNullOrEmpty()){
                MarketUtils.startMarket(activity)
            }else{
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(updateInfo.url)))
            }

        }
        binding.textLater.setOnClickListener{
            SpUtils.putLong("updateLater",System.currentTimeMillis())
            action()
            dialog?.dismiss()
        }

    }
}
