/*
 * Shows a splash ad over the welcome layout and closes its own task when the ad is closed, when it
 * fails, or when a short timer runs out. A Timer posts a message every second to a handler that
 * holds the activity weakly. On the main thread the handler lowers duration and, once it drops
 * below zero, stops the timer and calls taskComplete. taskComplete is guarded by isFinish, so the
 * ad callbacks and the timer can all reach it but finishAndRemoveTask runs once. changeOrientation
 * picks a landscape or portrait background image.
 */
package com.example.rensaro.ui.aty

import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Message
import com.bumptech.glide.Glide
import com.example.rensaro.R
import com.example.rensaro.ad.AdListener
import com.example.rensaro.ad.AppLovinMaxManager
import com.example.rensaro.base.BaseActivity
import com.example.rensaro.databinding.ActivityWelcomeBinding
import com.example.rensaro.viewmodel.LoginViewModel
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask

class ForegroundAdActivity : BaseActivity<ActivityWelcomeBinding, LoginViewModel>() {
    private val mHandler = MyHandler(this)
    private var mTimer: Timer? = null
    private var mTask: TimerTask? = null
    /**
     * The first tick comes at delay 0, so with duration 1 the ticks at about 0s and 1s take it to
     * 0 and then to -1. The timer therefore ends the screen after about one second unless an ad
     * callback ends it first.
     */
    private var duration: Int = 1// 计时总共时长
    private var isFinish = false
    /**
     * The handler never reads msg.what, so any message it receives counts as a tick.
     */
    private val WHAT_DAO_COUNT_DOWN = 1// 开启倒计时
    private fun startCountDown() {
        mTimer = Timer()
        mTask = object : TimerTask() {
            override fun run() {
                mHandler.sendEmptyMessage(WHAT_DAO_COUNT_DOWN)

            }
        }
        // The task runs on the Timer's own thread, so it only posts a message and never touches
        // the activity directly.
        mTimer!!.schedule(mTask, 0, 1000)// 打开定时器，执行操作
    }

    private fun stopCountDown() {
        // Both fields are set to null, so a second call, from onDestroy after taskComplete, does
        // nothing.
        if (mTask != null) {
            mTask!!.cancel()
            mTask = null
        }
        if (mTimer != null) {
            mTimer!!.cancel()
            mTimer = null
        }
    }

    private class MyHandler(activity: ForegroundAdActivity) : Handler() {
        /**
         * The weak reference lets the activity be collected while messages are still queued. A
         * cleared reference simply drops the tick.
         */
        private val weakReference: WeakReference<ForegroundAdActivity>? = WeakReference(activity)
        override fun handleMessage(msg: Message) {
            val activity: ForegroundAdActivity? = weakReference?.get()
            if (activity != null) {
                activity.duration = activity.duration - 1
                if (activity.duration < 0) {
                    activity.stopCountDown()
                    activity.taskComplete()
                }
            }
        }
    }

    private fun taskComplete() {
        if (!isFinish) {
            isFinish = true
            finishAndRemoveTask()
        }
    }

    override fun changeOrientation(requestedOrientation: Int) {
        super.changeOrientation(requestedOrientation)
        if (requestedOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            Glide.with(this).load(R.drawable.layer_splash2).into(binding.bgImg)
        } else {
            Glide.with(this).load(R.drawable.layer_splash).into(binding.bgImg)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Only onError and onAdClose end the screen. The other callbacks do nothing.
        AppLovinMaxManager.showSplashAD(this, object : AdListener {
            override fun onLoadSuccess() {

            }

            override fun onError(code: Int?, msg: String?) {
                taskComplete()
            }

            override fun onAdShow() {

            }

            override fun onAdClick() {

            }

            override fun onRewardVerify() {

            }

            override fun onAdClose() {
                taskComplete()
            }

        }, true)
        // The timer starts right after the ad request, so the screen closes on time even if no ad
        // callback ever arrives.
        startCountDown()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the timer stops new ticks from being posted after the activity is destroyed.
        stopCountDown()
    }
}
