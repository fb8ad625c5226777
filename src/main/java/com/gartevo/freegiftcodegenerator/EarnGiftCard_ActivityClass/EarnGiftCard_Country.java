/*
 * Displays the gift card picked on the amount list: a full-screen page with no title or action bar
 * that runs the shared ad set-up and then shows the icon of the card type index in the "Cardtype"
 * extra (0 when absent) and the amount text in "Dollor".
 */
package com.gartevo.freegiftcodegenerator.EarnGiftCard_ActivityClass;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartevo.freegiftcodegenerator.R;
import com.gartevo.freegiftcodegenerator.common.ActivityHelper;
import com.gartevo.freegiftcodegenerator.network.CardIcons;

/**
 * Shows the card and the amount picked on the amount list ("Cardtype" and "Dollor").
 */
public class EarnGiftCard_Country extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();
        setContentView(R.layout.earngiftcard_country);
        ActivityHelper.prepare(this);
        ActivityHelper.apply(this);

        ((ImageView) findViewById(R.id.iv_card_icon)).setImageResource(CardIcons.ICONS[getIntent().getIntExtra("Cardtype", 0)]);
        ((TextView) findViewById(R.id.tv_amount)).setText(getIntent().getStringExtra("Dollor"));
    }
}
