// Stand-in for the TalkingData SDK's device-id getter (com.tendcloud.tenddata, not served; the
// code called it by its shrunk name c_2.a): the id comes from the device's ANDROID_ID.
package com.tendcloud.tenddata;

import android.content.Context;
import android.provider.Settings;

public class TalkingDataSDK {

    /** The device id, or "" when the device gives none. */
    public static String getDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId == null ? "" : androidId;
    }
}
