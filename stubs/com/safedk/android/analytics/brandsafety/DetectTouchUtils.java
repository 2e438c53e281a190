// Stand-in for SafeDK's touch detection (injected by AppLovin's build plugin, no Maven artifact):
// touches are only seen, nothing is reported.
package com.safedk.android.analytics.brandsafety;

import android.view.MotionEvent;

public class DetectTouchUtils {

    public static void activityOnTouch(String sdkPackage, MotionEvent event) {
    }
}
