/*
 * Shows a full-screen splash layout, then after a fixed delay starts
 * EarnGiftCard_Start_MainActivity and finishes itself. The delayed Runnable is posted to a Handler
 * owned by the activity. onDestroy clears that Handler's queue, so a splash closed early never
 * launches the dashboard.
 */
package com.gartevo.freegiftcodegenerator.EarnGiftCard_ActivityClass;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import com.gartevo.freegiftcodegenerator.R;

public class EarnGiftCard_SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        getSupportActionBar().hide();
        setContentView(R.layout.earngiftcard_splash);
        // After splashDelay ms (2000, i.e. 2 s), opens the dashboard. finish() keeps the splash
        // off the back stack. Leaving the splash first cancels it (see onDestroy).
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {



                Intent i = new Intent(EarnGiftCard_SplashActivity.this, EarnGiftCard_Start_MainActivity.class);
                startActivity(i);
                finish();
                // close this activity
            }
        }, splashDelay);


    }

    /**
     * Field initializers run when the activity is constructed, before onCreate, so this value is
     * already set when postDelayed reads it, even though it is declared below.
     */
    private final int splashDelay = 2000; //2 seconds

    /**
     * The no-argument Handler binds to the looper of the thread constructing the activity (the
     * main thread), so the delayed Runnable runs on the UI thread.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message on this handler, including the
        // splash Runnable.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
