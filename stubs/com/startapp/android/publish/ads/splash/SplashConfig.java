// Stand-in for the StartApp SDK's splash settings; the splash stand-in shows nothing with them.
package com.startapp.android.publish.ads.splash;

public class SplashConfig {

    public enum Theme { SKY }

    public SplashConfig setTheme(Theme theme) {
        return this;
    }

    public SplashConfig setLogo(int logo) {
        return this;
    }

    public SplashConfig setAppName(String appName) {
        return this;
    }
}
