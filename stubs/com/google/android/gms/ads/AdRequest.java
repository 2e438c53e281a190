// Stand-in for the Google Mobile Ads SDK's ad request (no served version fits: 19.0.1 has the old
// rewarded API, 25.5.0's dependencies are not served).
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
