// Stand-in for the Google Mobile Ads SDK's rewarded video type; the app only declares a field of it.
package com.google.android.gms.ads.reward;

public interface RewardedVideoAd {
}
