/*
 * Binds a DialogX rating prompt with three exits: open the app's store page, open
 * FeedbackActivity, or close. Each exit dismisses the dialog and saves a JsonMap, created once per
 * bind, as a string under the SpUtils key "fankui". Both buttons record isButton as true, while
 * closing records the current time instead.
 */
package com.example.rensaro.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ToastUtils
import com.example.rensaro.R
import com.example.rensaro.databinding.DialogPositiveBinding
import com.example.rensaro.ui.aty.FeedbackActivity
import com.example.rensaro.utils.MarketUtils
import com.example.rensaro.utils.SpUtils
import com.kongzue.baseokhttp.util.JsonMap
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

/**
 * 五星好评对话框
 */
open class PositiveDialogOnBind(
    private val binding: DialogPositiveBinding,private val activity: Activity,layout: ConstraintLayout
) : OnBindView<CustomDialog>(layout) {
    @SuppressLint("SetTextI18n")
    override fun onBind(dialog: CustomDialog?, view: View?) {
        // The three handlers below share this map, so a value put by one click stays in it for any
        // later write in the same bind.
        val jsonMap = JsonMap()
        val pkName: String = activity.packageName
        binding.textPositive.setOnClickListener {
            // The dialog is dismissed before the store intent starts, so it is closed even when no
            // store app can handle the link.
            dialog?.dismiss()
            jsonMap.put("isButton", true)
            SpUtils.putString("fankui", jsonMap.toString())
            //调用appstore
            try {
                // 跳转到应用商店
                val uri: Uri = Uri.parse("${MarketUtils.schemaUrl}$pkName")
                val intent = Intent(Intent.ACTION_VIEW,uri)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(intent)
            } catch (e: Exception) {
                ToastUtils.showShort(activity.resources.getString(R.string.no_application_market))
                e.printStackTrace()
            }

        }
        binding.textFeedback.setOnClickListener {
            dialog?.dismiss()
            jsonMap.put("isButton", true)
            SpUtils.putString("fankui", jsonMap.toString())
            //直接跳转到反馈页面
            val intent = Intent(activity, FeedbackActivity::class.java)
            activity.startActivity(intent)
        }
        binding.imageView16.setOnClickListener {
            // Closing stores the close time in milliseconds rather than isButton, so the saved
            // string tells a dismissal apart from a button press.
            jsonMap.put("time", System.currentTimeMillis())
            SpUtils.putString("fankui", jsonMap.toString())
            dialog?.dismiss()
        }
    }
}
