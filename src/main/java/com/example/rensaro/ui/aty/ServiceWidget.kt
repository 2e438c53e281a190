/*
 * A base for widget providers that hand all drawing to a service. Each subclass only passes its
 * service class; the provider starts and stops that service.
 */
package com.example.rensaro.ui.aty

import android.app.Service
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent

/**
 * A widget whose content its service draws, as WidgetLarge does with its service: the service
 * starts with the first instance, restarts on the app's update broadcast and stops with the last.
 */
open class ServiceWidget(private val service: Class<out Service>) : AppWidgetProvider() {

    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        // onDisabled runs when the last instance is removed, so the service stops once no widget
        // is left.
        context.stopService(Intent(context, service))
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
        // Every broadcast reaches the superclass first, so the usual widget callbacks still run;
        // only the app's own update action restarts the service here.
        if (context != null && intent?.action == "rensaro.appwidget.action.UPDATE") {
            startService(context)
        }
    }

    private fun startService(context: Context) {
        // From Android O, a service started while the app is in the background must be started
        // with startForegroundService; the service then has to call startForeground soon after.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            context.startForegroundService(Intent(context, service))
        } else {
            context.startService(Intent(context, service))
        }
    }
}
