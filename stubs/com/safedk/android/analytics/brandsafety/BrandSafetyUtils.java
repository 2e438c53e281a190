// Stand-in for SafeDK's ad-click detection (injected by AppLovin's build plugin, no Maven
// artifact): it only logs the intent an ad click starts.
package com.safedk.android.analytics.brandsafety;

import android.content.Intent;
import android.util.Log;

public class BrandSafetyUtils {

    public static void detectAdClick(Intent intent, String sdkPackage) {
        Log.d("SafeDK", "ad click check by " + sdkPackage + ": " + intent);
    }
}
