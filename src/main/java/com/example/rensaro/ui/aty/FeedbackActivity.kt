/*
 * Collects a problem description and an optional phone number and passes both to the view model's
 * userFeedBack. A text watcher recolours the submit button as the problem field gains or loses
 * text. The submit click checks the trimmed text again and shows a toast when it is blank. The
 * close icon and the back key both leave by starting AppActivity.
 */
package com.example.rensaro.ui.aty

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.annotation.RequiresApi
import com.blankj.utilcode.util.ToastUtils
import com.example.rensaro.R
import com.example.rensaro.base.BaseActivity
import com.example.rensaro.databinding.ActivityFeedbackBinding
import com.example.rensaro.viewmodel.AppViewModel
import com.gyf.immersionbar.ImmersionBar

class FeedbackActivity : BaseActivity<ActivityFeedbackBinding, AppViewModel>() {

    @RequiresApi(Build.VERSION_CODES.O)
    override fun initView(savedInstanceState: Bundle?) {
        // Top padding equals the action bar height reported by ImmersionBar, so the content starts
        // below that bar.
        binding.llContent.setPadding(
            0,
            ImmersionBar.getActionBarHeight(this),
            0,
            0
        )
        binding.imageFinish.setOnClickListener {
            finish()
            startActivity(Intent(this,AppActivity::class.java))
        }
        // isEdit comes from the untrimmed text, so a run of spaces turns the button coloured. The
        // submit click trims the text, so it still rejects that input.
        var isEdit = false
        binding.editProblem.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                isEdit = s?.toString()?.isNotEmpty() ?: false
                binding.textSure.setBackgroundResource(if (isEdit) R.drawable.bg_fd7e76_radius_100 else R.drawable.bg_grey_radius_100)
            }

        })
        binding.textSure.setOnClickListener {
            if (binding.editProblem.text.toString().trim().isEmpty()){
                ToastUtils.showShort(resources.getString(R.string.toast_cannot_be_empty))
                return@setOnClickListener
            }
            // Both values are trimmed. The phone field is sent even when it is empty, because only
            // the problem text is checked.
            mViewModel.userFeedBack(binding.editProblem.text.toString().trim(),binding.editPhone.text.toString().trim(),this)
        }
    }
    /**
     * 按下back键返回
     *
     */
    override fun onBackPressed() {
        super.onBackPressed()
        // super.onBackPressed finishes this screen first, then AppActivity is started, the same as
        // the close icon does.
        startActivity(Intent(this,AppActivity::class.java))
    }
}
