/*
 * Error screen built on BaseActivity with an empty initView and no-op loading hooks, so
 * showLoading and dismissLoading display nothing here.
 */
package com.example.rensaro.ui.aty

import android.os.Bundle
import com.example.rensaro.base.BaseActivity
import com.example.rensaro.base.BaseViewModel
import com.example.rensaro.databinding.ActivityErrorBinding

class ErrorActivity : BaseActivity<ActivityErrorBinding,BaseViewModel>() {
    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }
}
