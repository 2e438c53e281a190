/*
 * Keeps WidgetServiceLarge2 alive for as long as this widget is on the home screen. The service
 * starts when the first instance is enabled and stops when the last one is disabled. Each
 * "rensaro.appwidget.action.UPDATE" broadcast starts it again. Options, delete and update
 * callbacks only defer to AppWidgetProvider.
 */
package com.example.rensaro.ui.aty

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.example.rensaro.service.WidgetServiceLarge2

class WidgetLarge2 : AppWidgetProvider() {
    override fun onAppWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
    }

    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        context.stopService(Intent(context, WidgetServiceLarge2::class.java))
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        try {
            // Android O and later need a foreground start here. The empty catch lets widget
            // enabling finish even if the start throws.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                context!!.startForegroundService(Intent(context, WidgetServiceLarge2::class.java))
            } else {
                context!!.startService(Intent(context, WidgetServiceLarge2::class.java))
            }
        } catch (e: Exception) {

        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // super handles the standard widget actions before the custom action is checked.
        super.onReceive(context, intent)
        // Only this exact action string restarts WidgetServiceLarge2, with a foreground start on
        // Android O and later.
        if (intent?.action == "rensaro.appwidget.action.UPDATE") {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                context?.startForegroundService(Intent(context, WidgetServiceLarge2::class.java))
            } else {
                context?.startService(Intent(context, WidgetServiceLarge2::class.java))
            }
        }
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }
}
