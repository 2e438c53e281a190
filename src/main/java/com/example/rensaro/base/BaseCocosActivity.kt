/*
 * Base for Cocos2d-x activities that applies the stored app language to the context on attach and
 * again in onCreate. onCreate also sets the default toast style, centered with white text on a
 * black background, which the showToastUI helpers then use from any thread by posting to the UI
 * thread.
 */
package com.example.rensaro.base

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ToastUtils
import com.example.rensaro.R
import com.example.rensaro.config.AppConfig
import com.example.rensaro.utils.LanguageUtil
import com.safedk.android.analytics.brandsafety.DetectTouchUtils
import org.cocos2dx.lib.Cocos2dxActivity

abstract class BaseCocosActivity : Cocos2dxActivity() {
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LanguageUtil.setLanguageUtils(newBase, AppConfig.language))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Cold start only, not a re-creation: the subclass decides whether the opening ad plays.
        if (savedInstanceState == null) adShow()
        LanguageUtil.setLanguageUtils(this, AppConfig.language)
        ToastUtils.getDefaultMaker()
            .setGravity(Gravity.CENTER, 0, 0)
            .setTextColor(ContextCompat.getColor(this, R.color.white))
            .setBgColor(ContextCompat.getColor(this, R.color.black))
    }

    /**
     * Empty strings are dropped silently instead of showing a blank toast.
     */
    open fun showToastUI(resId: String){
        runOnUiThread {
            if (resId.isNotEmpty()) {
                ToastUtils.showShort(resId)
            }
        }
    }
    open fun showToastUI(resId: Int){
        runOnUiThread {
            ToastUtils.showShort(resId)
        }
    }
    /**
     * Each touch is passed to DetectTouchUtils with a fixed tag before normal dispatch, whose
     * result is returned unchanged.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        DetectTouchUtils.activityOnTouch("org.coco2dx", event)
        return super.dispatchTouchEvent(event)
    }

    /**
     * Cold-start ad hook, run from onCreate on a fresh start; does nothing by default.
     */
    protected open fun adShow() {
    }
}
