// Stand-in for BaseOkHttp's global settings (com.kongzue.baseokhttp, not served).
package com.kongzue.baseokhttp.util;

public class BaseOkHttp {

    /** Logs every request and answer. */
    public static boolean DEBUGMODE;

    /** Prefix of every relative request URL. */
    public static String serviceUrl;

    /** Headers sent with every request. */
    public static Parameter overallHeader;
}
