// Stand-in for the Google Mobile Ads SDK's ad request; the AdView stand-in loads nothing with it.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        /** Adds a test device id. */
        public Builder addTestDevice(String deviceId) {
            // This stub ignores the id, unlike the SDK's builder, which records it as a test
            // device.
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
