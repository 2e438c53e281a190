/*
 * Three independent checks, each read from system state at call time: notifications through
 * NotificationManagerCompat, accessibility through the secure setting, and usage access through
 * AppOpsManager.
 */
package com.example.rensaro.utils;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.example.rensaro.base.RensaRoApplication;

/**
 * Which of the special permissions the user has granted to the app.
 */
public class PermissionUtils {

    /** Notifications are allowed for the app. */
    public static boolean isNotificationEnabled() {
        // Takes the application context rather than a caller's, so it can be called from anywhere
        // once that context is set; a null context yields false.
        Context context = RensaRoApplication.Companion.getContext();
        return context != null && NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** One of the app's accessibility services is switched on. */
    public static boolean hasAccessibilityPermission(Context context) {
        String enabled = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        // The setting lists enabled services as "package/class" names joined by colons, so any
        // service of this package matches; null means none are enabled.
        return enabled != null && enabled.contains(context.getPackageName() + "/");
    }

    /** The app may read usage statistics. */
    public static boolean hasUsageStatsPermission(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        if (appOps == null) {
            return false;
        }
        int mode;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From API 29 the non-deprecated unsafeCheckOpNoThrow is used; both calls return the
            // op's mode without throwing.
            mode = appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName());
        } else {
            mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName());
        }
        // Only MODE_ALLOWED counts; MODE_DEFAULT, MODE_IGNORED and MODE_ERRORED all read as not
        // granted.
        return mode == AppOpsManager.MODE_ALLOWED;
    }
}
