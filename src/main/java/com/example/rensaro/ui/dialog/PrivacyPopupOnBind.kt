/*
 * Binds the DialogX privacy prompt: it joins five string resources into one TextView text, makes
 * the second and fourth parts tappable links, and reports each user choice to listener.onConfirm
 * as an int code. The codes are 1 for cancel, 2 for confirm, 3 and 4 for the two links, and 5 for
 * a long press on cancel. Only codes 1 and 2 dismiss the dialog here.
 */
package com.example.rensaro.ui.dialog

import android.app.Activity
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import com.example.rensaro.R
import com.example.rensaro.databinding.DialogYinsiBinding
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

/**
 * 隐私弹出框
 */
open class PrivacyPopupOnBind(
    private val activity: Activity,
    private val binding:DialogYinsiBinding,
    private val listener: OnConfirmListener,
    layout: FrameLayout
) : OnBindView<CustomDialog>(layout) {

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onBind(dialog: CustomDialog?, view: View?) {
        val value1 = activity.resources.getString(R.string.xieyi_value1)
        val value2 = activity.resources.getString(R.string.xieyi_value2)
        val value3 = activity.resources.getString(R.string.xieyi_value3)
        val value4 = activity.resources.getString(R.string.xieyi_value4)
        val value5 = activity.resources.getString(R.string.xieyi_value5)

        val text = value1 + value2 + value3 + value4 + value5
        val spanableInfo = SpannableString(text)
        val color = ContextCompat.getColor(activity,R.color.color_ff5757)
        // Span offsets are running lengths: with parts of length 4, 6, 3, 8 and 5, this link
        // covers [4, 10) and the next covers [13, 21), with the end index excluded.
        spanableInfo.setSpan(object : MyClickSpan(color, true) {
            override fun onClick(widget: View) {
                listener.onConfirm(3) // 第二段文字
            }
        }, value1.length, value1.length+value2.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        val color1 = ContextCompat.getColor(activity,R.color.color_ff5757)
        spanableInfo.setSpan(object : MyClickSpan(color1, false) {
            override fun onClick(widget: View) {
                listener.onConfirm(4) // 第四段文字
            }
        }, value1.length+value2.length+value3.length, value1.length+value2.length+value3.length+value4.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        binding.textContent.text = spanableInfo
        //添加此行代码后,TextView中的ClickableSpan才可以响应点击事件
        binding.textContent.movementMethod = LinkMovementMethod.getInstance()

        //取消
        binding.tvCancel.setOnClickListener {
            dialog?.dismiss()
            listener.onConfirm(1)
        }
        //长按取消
        binding.tvCancel.setOnLongClickListener {
            // Returning true consumes the long press, so the click listener above does not also
            // fire and the dialog stays open.
            listener.onConfirm(5)
            true
        }

        //确定
        binding.tvConfirm.setOnClickListener {
            dialog?.dismiss()
            listener.onConfirm(2)
        }
    }
}
