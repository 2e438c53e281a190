/*
 * Adds view binding, locale and orientation handling to the view-model activity base. initDataBind
 * runs from the parent's onCreate: it inflates the binding type argument by reflection, picks the
 * allowed orientation from device traits, then calls the changeOrientation hook before returning
 * the root view for setContentView. The locale is applied to the base context on attach and again
 * in onCreate.
 */
package com.example.rensaro.base

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.example.rensaro.config.AppConfig
import com.example.rensaro.utils.DeviceUtils
import com.example.rensaro.utils.LanguageUtil
import com.kongzue.dialogx.dialogs.WaitDialog
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class BaseActivity<VB: ViewBinding,VM:BaseViewModel> : BaseVMActivity<VM>() {
    lateinit var binding: VB

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(
            LanguageUtil.setLanguageUtils(
            newBase,
            AppConfig.language
        ))
    }

    override fun layoutId(): Int = 0

    override fun initDataBind(): View? {
        // Subclasses must extend BaseActivity directly with a concrete binding class; otherwise
        // binding is never set and reading binding.root below throws.
        val type = javaClass.genericSuperclass
        if (type is ParameterizedType) {
            //解析出来当前类中的第一个泛型VB，通过反射调用VB的inflate方法
            val vbClass: Type = type.actualTypeArguments[0]
            binding = (vbClass as Class<VB>)
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, layoutInflater) as VB
        }
        // Counts tablet, foldable and notch traits: two or more unlock rotation, so a notched
        // tablet (2) may rotate while a foldable without a notch that is not a tablet (1) stays
        // portrait.
        var count = 0
        if (DeviceUtils.isTablet()) {
            count += 1
        }
        if (DeviceUtils.isFoldable(this)) {
            count += 1
        }
        if (DeviceUtils.hasNotch(this)) {
            count += 1
        }
        // On Android 8.0 (API 26) the requested orientation is left untouched.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = if (count >= 2) {
                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            } else {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
        changeOrientation(resources.configuration.orientation)
        return binding.root
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        changeOrientation(newConfig.orientation)
    }

    /**
     * Empty hook, called once with the initial orientation and again on each configuration change.
     */
    open fun changeOrientation(orientation: Int) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val language = AppConfig.language
        LanguageUtil.setLanguageUtils(this, language)
        Log.d(
            "zdl",
            "==========getLanguage==============" + AppConfig.language
        )
    }

    override fun showLoading(message: String) {
        WaitDialog.show(message)
    }

    override fun dismissLoading() {
        WaitDialog.dismiss()
    }
}
