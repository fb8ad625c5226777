// Stand-in for the StartApp SDK's interstitial and splash ads: no ad can be had here, so no splash
// shows and every interstitial reports that it was not displayed.
package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.startapp.android.publish.ads.splash.SplashConfig;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

public class StartAppAd {

    /** Runs as a field initializer before onCreate, so it does not touch the context. */
    public StartAppAd(Context context) {
    }

    public static void showSplash(Activity activity, Bundle savedInstanceState, SplashConfig config) {
    }

    public void showAd(AdDisplayListener listener) {
        listener.adNotDisplayed(new Ad());
    }
}
