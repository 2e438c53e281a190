/*
 * Reads the phone model, the OS name and release, and a local IPv4 address from Build and the
 * network interfaces, each as a plain string for a feedback form; every call reads them anew.
 */
package com.example.rensaro.utils

import android.content.Context
import android.os.Build
import java.net.Inet4Address
import java.net.NetworkInterface

/**
 * Device facts sent with user feedback.
 */
object DeviceInfoUtils {

    fun getPhoneModel(): String = "${Build.MANUFACTURER} ${Build.MODEL}"

    fun getPlatform(): String = "Android"

    fun getSystemVersion(): String = Build.VERSION.RELEASE ?: ""

    /** The first non-loopback IPv4 address of the device, "" when there is none. */
    @Suppress("UNUSED_PARAMETER")
    fun getIpAddress(context: Context): String {
        return try {
            // Any failure while listing interfaces, such as a SocketException, yields "" just like
            // a device with no address.
            NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
                .flatMap { it.inetAddresses.toList() }
                .firstOrNull { !it.isLoopbackAddress && it is Inet4Address }
                ?.hostAddress ?: ""
        } catch (e: Exception) {
            ""
        }
    }
}
