package com.example.rensaro.ui.aty

import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import com.example.rensaro.service.WidgetServiceMiddle2

/**
 * Second 4x2 widget whose content is drawn by WidgetServiceMiddle2, as WidgetLarge does with its
 * service: the service starts with the first instance, restarts on the app's update broadcast and
 * stops with the last.
 */
class WidgetMiddle2 : AppWidgetProvider() {

    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        context.stopService(Intent(context, WidgetServiceMiddle2::class.java))
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        // A failed start leaves the widget empty until the next update broadcast.
        try {
            startService(context)
        } catch (e: Exception) {

        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        if (context != null && intent?.action == "rensaro.appwidget.action.UPDATE") {
            startService(context)
        }
    }

    private fun startService(context: Context) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            context.startForegroundService(Intent(context, WidgetServiceMiddle2::class.java))
        } else {
            context.startService(Intent(context, WidgetServiceMiddle2::class.java))
        }
    }
}
