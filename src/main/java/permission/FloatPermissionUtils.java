/*
 * Checks the overlay permission and, when it is missing, sends the user to the system settings
 * page for this package; below API 23 the permission always counts as granted.
 */
package permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * The "draw over other apps" permission the floating cat needs.
 */
public class FloatPermissionUtils {

    /**
     * The settings page returns to the activity's onActivityResult with this code; the grant
     * itself is read again with hasOverlayPermission.
     */
    public static final int REQUEST_CODE = 10013;

    /** The app may show windows over other apps. */
    public static boolean hasOverlayPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    public static boolean hasPermission(Context context) {
        return hasOverlayPermission(context);
    }

    /** Opens the system page where the user grants the permission to this app. */
    public static void requestPermission(Activity activity) {
        // Already granted, which includes every device below API 23, so no page opens and no
        // result arrives.
        if (hasOverlayPermission(activity)) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
