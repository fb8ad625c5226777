/*
 * The dashboard opened by the splash. It starts the StartApp SDK, requests that SDK's splash and
 * an interstitial, and loads a banner when connected. Its four tiles open the card-type catalogue,
 * the app's Play Store page, a publisher page in the store app with a web fallback, and a share
 * chooser with a promotional text. Unlike the card screens, opening the catalogue does not finish
 * this activity, so Back from the catalogue returns here.
 */
package com.gartevo.freegiftcodegenerator.EarnGiftCard_ActivityClass;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.gartevo.freegiftcodegenerator.R;
import com.gartevo.freegiftcodegenerator.common.ActivityHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.ads.splash.SplashConfig;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

public class EarnGiftCard_Start_MainActivity extends AppCompatActivity {

    LinearLayout giftCardButton;
    LinearLayout shareAppsButton;
    LinearLayout rateUsButton;
    LinearLayout moreAppsButton;

    LinearLayout adcontainer;
    private AdView adView;
    /**
     * Created at field initialization with this activity as context, before onCreate;
     * showInterstitialAd shows ads through it.
     */
    private StartAppAd startAppAd = new StartAppAd(this);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        getSupportActionBar().hide();
        // SDK initialization comes before showSplash and the interstitial request later in this
        // method.
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);

        // The splash is requested before setContentView, themed SKY, with the launcher icon and
        // the app name from resources.
        StartAppAd.showSplash(this, savedInstanceState,
                new SplashConfig()
                        .setTheme(SplashConfig.Theme.SKY)
                        .setLogo(R.drawable.ic_launcher)
                        .setAppName(getString(R.string.app_name)));

        setContentView(R.layout.earngiftcard_dashboard);

        ActivityHelper.apply(this);

        // Requested on every onCreate, so a recreated activity (e.g. after rotation) asks again.
        showInterstitialAd();

        giftCardButton = (LinearLayout) findViewById(R.id.lv_giftcard);
        shareAppsButton = (LinearLayout) findViewById(R.id.lv_shareapps);
        rateUsButton = (LinearLayout) findViewById(R.id.lv_rateus);
        moreAppsButton = (LinearLayout) findViewById(R.id.lv_moreapps);
        adcontainer = (LinearLayout) findViewById(R.id.lv_adview);


        // The container only becomes visible and the banner is only requested when a network is
        // active and connected.
        if (isNetworkAvailable()) {
            adcontainer.setVisibility(View.VISIBLE);
            adView = (AdView) findViewById(R.id.ad_view);
            AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
            adView.loadAd(adRequest);
        }

        giftCardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    // No finish() here, so this dashboard stays beneath the catalogue.
                    Intent intent = new Intent(EarnGiftCard_Start_MainActivity.this, EarnGiftCard_MainActivity.class);
                    startActivity(intent);

            }
        });


        rateUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The store page link is built from getPackageName(), so it matches the installed
                // build.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        });

        moreAppsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    // The market scheme is only handled by an installed store app; without one,
                    // startActivity throws ActivityNotFoundException and the catch opens the https
                    // page in a browser instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://developer?id=Example+Publisher")));

                } catch (ActivityNotFoundException e) {

                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Developer")));
                }

            }
        });

        shareAppsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The body joins the promo text, the store link built from the package name, and a
                // website line, separated by blank lines.
                String shareBody = "Free Gift Card Generator is a platform for content discovery. Hundreds of free games & application with Gift Cards are waiting for you to try.  \n https://play.google.com/store/apps/details?id=" + getPackageName()
                        + "\n\n If You Want to more free gift card visit our website" + "\n\n" + "http://website.example";


                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Free Gift Card Generator");
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                // createChooser shows the app picker on every tap, even if a default share target
                // exists.
                startActivity(Intent.createChooser(sendIntent, "Share via..."));
            }
        });


    }


    /**
     * Returns true only when an active network exists and reports connected; a null active network
     * gives false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public void showInterstitialAd() {
        // All four callbacks are empty, so whether the ad is shown, hidden, clicked or not
        // displayed does not change the dashboard's flow.
        this.startAppAd.showAd(new AdDisplayListener() {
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
