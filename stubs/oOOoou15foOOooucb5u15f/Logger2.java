// Stand-in for the OneH5 ad SDK's logger (missing from the sources).
package oOOoou15foOOooucb5u15f;

import android.util.Log;

public class Logger2 {

    private static final String TAG = "OneH5Sdk";

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }
}
