// Stand-in for SafeDK's logger (injected by AppLovin's build plugin, no Maven artifact).
package com.safedk.android.utils;

import android.util.Log;

public class Logger {

    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
