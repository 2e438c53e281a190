// Stand-in for the Google Mobile Ads SDK's reward (no served version fits).
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
