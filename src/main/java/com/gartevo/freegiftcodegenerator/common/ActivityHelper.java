package com.gartevo.freegiftcodegenerator.common;

import android.app.Activity;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

/**
 * The StartApp set-up that the screens share: prepare initialises the SDK for a screen, apply
 * shows an interstitial over it.
 */
public class ActivityHelper {

    /**
     * Call before apply on the same screen.
     */
    public static void prepare(Activity activity) {
        StartAppSDK.init(activity, "YOUR_STARTAPP_APP_ID", true);
    }

    public static void apply(Activity activity) {
        // Every callback is empty, so the screen carries on the same way whether or not the ad
        // shows.
        new StartAppAd(activity).showAd(new AdDisplayListener() {
            public void adHidden(Ad ad) {
            }

            public void adDisplayed(Ad ad) {
            }

            public void adClicked(Ad ad) {
            }

            public void adNotDisplayed(Ad ad) {
            }
        });
    }
}
