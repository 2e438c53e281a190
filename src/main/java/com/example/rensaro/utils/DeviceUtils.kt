/*
 * Three independent checks the orientation policy combines: screen size from the system
 * configuration, a hinge sensor feature, and a cutout in the activity's window insets.
 */
package com.example.rensaro.utils

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Build

/**
 * Device traits that decide the screen orientation policy.
 */
object DeviceUtils {

    /** The smallest screen width is at least 600dp. */
    fun isTablet(): Boolean =
        Resources.getSystem().configuration.smallestScreenWidthDp >= 600

    /** The device reports a hinge sensor (foldables do). */
    fun isFoldable(context: Context): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
            context.packageManager.hasSystemFeature("android.hardware.sensor.hinge_angle")

    /** The display has a cutout. */
    fun hasNotch(activity: Activity): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return false
        // rootWindowInsets is null until the decor view is attached, so an early call, such as one
        // in onCreate, reports no notch.
        val insets = activity.window?.decorView?.rootWindowInsets ?: return false
        return insets.displayCutout != null
    }

}
