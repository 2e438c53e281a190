// Stand-in for the Google Mobile Ads SDK's load error (no served version fits).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
