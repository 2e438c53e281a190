/*
 * Gives the main screen two buttons that control SuspensionService: the open button starts it and
 * the close button stops it, both using one Intent built in initView.
 */
package com.example.rensaro.ui.aty

import android.content.Intent
import android.os.Bundle
import com.example.rensaro.base.BaseActivity
import com.example.rensaro.base.BaseViewModel
import com.example.rensaro.databinding.ActivityMainBinding
import com.example.rensaro.service.SuspensionService

class MainActivity : BaseActivity<ActivityMainBinding, BaseViewModel>() {

    /**
     * Built once in initView and reused, so both buttons address the same service component.
     */
    private var floatViewService: Intent? = null

    override fun initView(savedInstanceState: Bundle?) {
        floatViewService = Intent(this, SuspensionService::class.java)
        binding.buttonOpen.setOnClickListener {
            startService(floatViewService)
        }
        binding.buttonClone.setOnClickListener {
            stopService(floatViewService)
        }
    }


}
