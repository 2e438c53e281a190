// Stand-in for the TikTok Business SDK (com.tiktok, JitPack only, not served): events are logged
// here instead of being sent to TikTok.
package com.tiktok;

import android.content.Context;
import android.util.Log;

import com.tiktok.appevents.base.EventName;
import com.tiktok.appevents.base.TTBaseEvent;

public class TikTokBusinessSdk {

    private static final String TAG = "TikTokBusinessSdk";
    private static TTConfig config;
    private static boolean tracking;

    public static void initializeSdk(TTConfig ttConfig) {
        config = ttConfig;
        Log.d(TAG, "initialized for app " + ttConfig.appId + " / TikTok app " + ttConfig.ttAppId);
    }

    public static void startTrack() {
        tracking = config != null;
    }

    public static void trackTTEvent(EventName event) {
        log(event.toString(), "{}");
    }

    public static void trackTTEvent(TTBaseEvent event) {
        log(event.getEventName(), event.getProperties().toString());
    }

    private static void log(String name, String properties) {
        Log.d(TAG, (tracking ? "event " : "event (not tracking) ") + name + " " + properties);
    }

    public static class TTConfig {
        final Context context;
        String appId;
        String ttAppId;
        /**
         * This flag is only stored here, and nothing in this class reads it; in the TikTok SDK,
         * enabling it makes the SDK track Play in-app purchases by itself.
         */
        boolean autoIapTrack;

        public TTConfig(Context context) {
            this.context = context;
        }

        public TTConfig setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public TTConfig setTTAppId(String ttAppId) {
            this.ttAppId = ttAppId;
            return this;
        }

        public TTConfig enableAutoIapTrack() {
            this.autoIapTrack = true;
            return this;
        }
    }
}
