package permission;

import android.app.Activity;

import permission.util.ActivityRequestHelper;

/**
 * The runtime permission the desktop widgets ask for before one is added.
 */
public class PermissionUtils {

    /** Adding a widget or shortcut to the launcher. */
    public static final String[] permission = new String[]{"com.android.launcher.permission.INSTALL_SHORTCUT"};

    /** Asks for the permissions that are not granted yet; true when all are granted already. */
    public static boolean requestPermission(Activity activity, String[] permissions, int requestCode) {
        return ActivityRequestHelper.requestPermissionsIfNeeded(activity, permissions, requestCode);
    }
}
