/*
 * Shows a short toast confirming which desktop widget size was added, chosen by the action of the
 * incoming broadcast.
 */
package com.example.rensaro.ui.aty

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.ToastUtils
import com.example.rensaro.R

class ReceiverAddWidgetResult : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or any other action shows nothing. A null context makes the string null
        // before it reaches ToastUtils.
        when (intent?.action) {
            "android.appwidget.action.AddWidgetSmall" -> {
                ToastUtils.showShort(context?.resources?.getString(R.string.add_small_to_desktop))
            }
            "android.appwidget.action.AddWidgetMiddle" -> {
                ToastUtils.showShort(context?.resources?.getString(R.string.add_to_desktop_in))
            }
            "android.appwidget.action.AddWidgetLarge" -> {
                ToastUtils.showShort(context?.resources?.getString(R.string.large_add_to_desktop))
            }
        }
    }

}
