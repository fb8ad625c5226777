/*
 * Shows a fixed promotional message ending with the app's Play Store link, built from
 * getPackageName(). The user can copy the message to the clipboard or send it through the system
 * share chooser. The text is built once in onCreate into shareText, and both the copy and the
 * share handlers read that field. A banner ad is requested only when a network is connected.
 */
package com.gartevo.freegiftcodegenerator.EarnGiftCard_ActivityClass;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gartevo.freegiftcodegenerator.R;
import com.gartevo.freegiftcodegenerator.common.ActivityHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class EarnGiftCard_Share_Apps extends AppCompatActivity implements Animation.AnimationListener {

    Animation animation;
    LinearLayout clipboardLayout;
    Context context;
    Button shareButton;
    /**
     * Built once in onCreate before either click listener is attached, so both handlers always see
     * the finished text.
     */
    String shareText;
    TextView messageView;
    int counter = 0;
    private AdView adView;
    LinearLayout adcontainer;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        getSupportActionBar().hide();
        setContentView(R.layout.earngiftcard_share_apps);
        context = this;

        // The installed package name completes the store link, so the message points to the store
        // page of whichever build is running.
        shareText = "Free Gift Card Generator is a platform for content discovery. Hundreds of free games & application with Gift Cards are waiting for you to try. https://play.google.com/store/apps/details?id=" + getPackageName();
        messageView = (TextView) findViewById(R.id.tv_shared_msg);
        messageView.setText(shareText);
        shareButton = (Button) findViewById(R.id.b_share);
        clipboardLayout = (LinearLayout) findViewById(R.id.linear_clipboard);

        clipboardLayout.setOnClickListener(new View.OnClickListener() {
            // Writes shareText as plain text through the framework ClipboardManager, then confirms
            // with a long toast.
            public void onClick(View view) {
                ActivityHelper.prepare(EarnGiftCard_Share_Apps.this);
                ActivityHelper.apply(EarnGiftCard_Share_Apps.this);
                ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setText(shareText);
                // The toast is shown straight after the clipboard write, without checking the
                // result.
                Toast.makeText(EarnGiftCard_Share_Apps.this, "Text Copied Successfully.", Toast.LENGTH_LONG).show();

            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SEND with text/plain; wrapping it in createChooser shows the picker on
                // every tap, even if the user has set a default app.
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "#Promo #Code");
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                startActivity(Intent.createChooser(sendIntent, "Share via..."));
            }
        });

        // Runs after the listeners are wired but before the ad setup.
        ActivityHelper.prepare(this);
        ActivityHelper.apply(this);

        adcontainer=(LinearLayout)findViewById(R.id.lv_adview);
        // The container only becomes visible and the ad is only requested when isNetworkAvailable
        // reports a connected network.
        if (isNetworkAvailable()) {
            adcontainer.setVisibility(View.VISIBLE);
            this.adView = (AdView) findViewById(R.id.ad_view);
            AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
            this.adView.loadAd(adRequest);
        }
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
    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {

    }
}
