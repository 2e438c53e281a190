/*
 * Keeps WidgetServiceLarge running while at least one large widget exists. The service starts when
 * the first instance is enabled, stops when the last one is disabled, and is started again on each
 * "rensaro.appwidget.action.UPDATE" broadcast. Options, delete and update callbacks only defer to
 * AppWidgetProvider.
 */
package com.example.rensaro.ui.aty

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.example.rensaro.service.WidgetServiceLarge

class WidgetLarge : AppWidgetProvider() {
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
        context.stopService(Intent(context, WidgetServiceLarge::class.java))
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        try {
            // From Android O the service is started in the foreground, because ordinary background
            // starts are restricted there. Any exception is swallowed, so adding the widget still
            // completes.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                context!!.startForegroundService(Intent(context, WidgetServiceLarge::class.java))
            } else {
                context!!.startService(Intent(context, WidgetServiceLarge::class.java))
            }
        } catch (e: Exception) {

        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // super runs first so standard widget broadcasts still reach onEnabled, onUpdate and the
        // rest.
        super.onReceive(context, intent)
        // Only the app's own update action restarts the service; other actions are left to super.
        if (intent?.action == "rensaro.appwidget.action.UPDATE") {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                context?.startForegroundService(Intent(context, WidgetServiceLarge::class.java))
            } else {
                context?.startService(Intent(context, WidgetServiceLarge::class.java))
            }
            Log.i("dddddd", "4x4 large widget onReceive 接收到主应用更新广播")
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
