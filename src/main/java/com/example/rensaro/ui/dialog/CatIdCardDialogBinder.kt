/*
 * Shows the current cat's ID card from kittyLiveData: a head image chosen by colour, the name, and
 * the breed plus age in days. Values are read once in onBind; when kittyLiveData is null, the
 * labels keep their layout text but the buttons still work. Tapping the edit icon or the name
 * closes the card and opens the name-edit dialog, so a new name shows only after the card is
 * opened again.
 */
package com.example.rensaro.ui.dialog

import android.app.Activity
import android.os.Build
import android.view.View
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import com.example.rensaro.R
import com.example.rensaro.bean.Kitty
import com.example.rensaro.config.AppConfig
import com.example.rensaro.databinding.DialogCatIdCardBinding
import com.example.rensaro.utils.DateUtils
import com.example.rensaro.viewmodel.AppViewModel
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

/**
 *描述:猫咪ID名片
 */
open class CatIdCardDialogBinder(
    private val binding: DialogCatIdCardBinding,
    private val appViewModel: AppViewModel,
    private val activity: Activity,
    rootView: ConstraintLayout
) : OnBindView<CustomDialog>(rootView) {
    /**
     * onBind must only run on API 26 or higher.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun onBind(dialog: CustomDialog?, v: View?) {

        //编辑
        binding.imageEditDialog.setOnClickListener {
            // Dismissing first keeps the edit dialog from stacking over the card.
            dialog?.dismiss()
            DialogUtils.editNameDialog(activity, appViewModel)
        }

        // The name label opens the same edit flow as the edit icon.
        binding.textName.setOnClickListener {
            dialog?.dismiss()
            DialogUtils.editNameDialog(activity, appViewModel)
        }

        //设置信息
        appViewModel.kittyLiveData.value?.let { kitty ->
            binding.imageHead.setImageResource(AppConfig.getCatHeadle2(kitty.color))
            // Label and value are joined with a full-width colon, e.g. the cat_name string
            // followed by "：Kiki".
            binding.textName.text = activity.resources.getString(R.string.cat_name) + "：" + kitty.name
            // Two lines of text: breed, then age in days, e.g. "Age：12" followed by the day
            // string.
            binding.textSex.text = activity.resources.getString(R.string.cat_breed) + "：" +
                    AppConfig.getLanguageValueStr(kitty.variety) + "\n"+
                    activity.resources.getString(R.string.user_age) + "：" +
                    DateUtils.getOldContrastNew(kitty.birthDate) + "" +
                    activity.resources.getString(R.string.text_day)
        }

        // Closing through this button restarts the travel animation.
        binding.imageView16.setOnClickListener {
            dialog?.dismiss()
            appViewModel.travelStartAnimat()
        }
    }

}
