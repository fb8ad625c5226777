// Stand-in for the Google Mobile Ads SDK's interstitial type; the app only declares fields of it.
package com.google.android.gms.ads;

public class InterstitialAd {
}
