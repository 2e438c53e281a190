/*
 * Runtime permission helpers: requestPermissionsIfNeeded checks a group and starts the system
 * request if any permission is missing, and allGranted reads the result array the activity gets
 * back. The constants hold a request code and two permission groups for these calls.
 */
package permission.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class ActivityRequestHelper {

    public static boolean requestPermissionsIfNeeded(Activity activity, String[] permissions, int requestCode) {
        // Below Android 6.0, permissions are granted at install time, so the method returns true
        // without checking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Check the SDK version and whether the permission is already granted or not.
            int perm = 0;
            // The loop stops at the first missing permission; an empty array leaves perm at 0,
            // which equals PERMISSION_GRANTED, so nothing is requested.
            for (String p : permissions) {
                perm = ContextCompat.checkSelfPermission(activity, p);
                if (perm != PackageManager.PERMISSION_GRANTED) {
                    break;
                }
            }
            if (perm != PackageManager.PERMISSION_GRANTED) {
                // A permission is not granted, request permission.
                ActivityCompat.requestPermissions(activity,
                        permissions,
                        requestCode);
                // False means the request is pending and its outcome arrives asynchronously.
                return false;
            }
        }
        return true;
    }

    public static boolean allGranted(int[] grantResults) {
        // A null array counts as not granted, while an empty array counts as granted.
        if (grantResults != null) {
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * 请求码，在 requestPermissions 时使用 requestCode，统一管理
     */
    public static final int permissionRequestCode = 10012;

    /**
     * 读取设备信息、存储空间权限
     */
    public static final String[] phoneAndStoragePermissions = new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    /**
     * 定位权限
     */
    public static final String[] locationPermissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
    };
}
