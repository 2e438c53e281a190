/*
 * Supplies a device identifier that is looked up once, stored under the deviceId key and then
 * reused; normalizeDeviceId adds a Base64 round trip. Two private helpers produce a SHA1 digest
 * and uppercase hex text.
 */
package com.example.rensaro.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Locale;

public class DeviceIdUtils {
    /**
     * The do-while runs twice per byte, high nibble then low, so 0xA3 becomes a3 and then A3 after
     * uppercasing. The 0x0F mask keeps the nibbles of negative bytes in 0..15.
     */
    private static String bytesToHex(byte[] data) {
        StringBuilder buf = new StringBuilder();
        for (int i = 0; i < data.length; i++) {
            int halfbyte = (data[i] >>> 4) & 0x0F;
            int two_halfs = 0;
            do {
                buf.append((0 <= halfbyte) && (halfbyte <= 9) ? (char) ('0' + halfbyte) : (char) ('a' + (halfbyte - 10)));
                halfbyte = data[i] & 0x0F;
            } while ((two_halfs++) < 1);
        }
        return buf.toString().toUpperCase(Locale.CHINA);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static String normalizeDeviceId(Context context) throws IOException {
        String originId = getDeviceId(context); // 获取原始ID
        // Base64 decode followed by re-encode only normalizes padding and alphabet; an ID that is
        // not valid Base64, such as the timestamp fallback, is returned as it is.
        try {
            // For example, YQ decodes to one byte and comes back as YQ==, since the decoder does
            // not require padding.
            byte[] decodedBytes = Base64.getDecoder().decode(originId);
            return Base64.getEncoder().encodeToString(decodedBytes);
        } catch (IllegalArgumentException e) {
            return originId;
        }
    }

    public static String getDeviceId(Context context) {
        String androidID = SpUtils.INSTANCE.getString("deviceId", "");
        // Whichever value is chosen, including the millisecond-time fallback, is written back
        // under the same key.
        if (TextUtils.isEmpty(androidID)) {
            String identification = com.tendcloud.tenddata.TalkingDataSDK.getDeviceId(context);
            // 取不到设备标识时以当前时间戳代替
            if (TextUtils.isEmpty(identification)) {
                androidID = "" + System.currentTimeMillis();
            } else {
                androidID = identification;
            }
            SpUtils.INSTANCE.putString("deviceId", androidID);
        }
        return androidID;
    }

    /**
     * Gives the 20-byte digest of the UTF-8 text, or an empty array if any step throws.
     */
    private static byte[] sha1(String text) {
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("SHA1");
            md.reset();
            md.update(text.getBytes("UTF-8"));
            return md.digest();
        } catch (Exception exception) {
            return "".getBytes();
        }
    }
}
