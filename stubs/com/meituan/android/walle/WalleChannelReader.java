// Stand-in for Walle's channel reader (com.meituan.android.walle, not served). Walle reads a
// channel that its build plugin writes into the APK signing block; this build writes none.
package com.meituan.android.walle;

import android.content.Context;

public class WalleChannelReader {

    /** The APK's channel, or null when it has none (always, here). */
    public static String getChannel(Context context) {
        return null;
    }
}
