/*
 * Returns one of "WIFI", "MOBILE", "ETHERNET", "OTHER" or "NONE". On API 23 and up it reads the
 * active network's transports; below that it returns the upper-cased type name of the active
 * NetworkInfo.
 */
package com.example.rensaro.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

/**
 * The kind of network the device is on, for user feedback.
 */
object NetworkTypeUtils {

    @Suppress("DEPRECATION")
    fun getNetworkType(context: Context): String {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return "NONE"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return "NONE"
            return when {
                // Checked in this order, so a network carrying both Wi-Fi and cellular reports
                // "WIFI".
                caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
                caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "MOBILE"
                caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ETHERNET"
                else -> "OTHER"
            }
        }
        // A known but disconnected network also counts as "NONE".
        val info = cm.activeNetworkInfo ?: return "NONE"
        return if (info.isConnected) info.typeName.uppercase() else "NONE"
    }
}
