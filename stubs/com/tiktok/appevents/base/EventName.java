// Stand-in for the TikTok Business SDK's standard event names (com.tiktok, not served).
package com.tiktok.appevents.base;

/**
 * The TikTok SDK's EventName lists many more standard events; only these four are here.
 */
public enum EventName {
    IN_APP_AD_CLICK,
    IN_APP_AD_IMPR,
    LOGIN,
    SUBSCRIBE
}
