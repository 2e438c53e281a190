// Stand-in for the TikTok Business SDK's content-event constants (com.tiktok, not served).
package com.tiktok.appevents.contents;

public class TTContentsEventConstants {

    public enum Currency {
        /**
         * The TikTok SDK's Currency lists many currencies; only USD is here, so naming any other
         * currency does not compile against this class.
         */
        USD
    }
}
