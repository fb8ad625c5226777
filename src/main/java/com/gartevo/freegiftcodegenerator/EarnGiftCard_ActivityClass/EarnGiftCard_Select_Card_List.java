/*
 * Lists six fixed amounts, $25.00 to $200.00, for the card type chosen on the previous screen,
 * read from the "Cardtype" extra. Tapping a row forwards that card type and the row's amount
 * string to EarnGiftCard_Country, then finishes this screen. setupRecyclerView must run before
 * populateGiftCards, because the latter notifies the adapter the former creates. Both share the
 * giftCards list, and filling that list in place is what fills the view.
 */
package com.gartevo.freegiftcodegenerator.EarnGiftCard_ActivityClass;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartevo.freegiftcodegenerator.R;
import com.gartevo.freegiftcodegenerator.adapter.GiftCardAdapter;
import com.gartevo.freegiftcodegenerator.model.GiftCard;
import com.gartevo.freegiftcodegenerator.common.ActivityHelper;
import com.gartevo.freegiftcodegenerator.listener.RecyclerItemClickListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.util.ArrayList;
import java.util.List;

public class EarnGiftCard_Select_Card_List extends AppCompatActivity {

    String label, value, currency, country, detail, code;
    CardView cardView25, cardView50, cardView75, cardView100;
    boolean adShown = false;
    Intent intent;
    TextView titleView, subtitleView, valueView, detailView, statusView, footerView;
    LinearLayout footerLayout;
    Context context;
    InterstitialAd interstitialAd;
    private InterstitialAd fullscreenAd;
    private RewardedVideoAd rewardedVideoAd;
    private AdView adView;
    private StartAppAd startAppAd = new StartAppAd(this);
    private RecyclerView recyclerView;
    private GiftCardAdapter giftCardAdapter;
    /**
     * The same list object is handed to the adapter and later filled in place; the field is never
     * reassigned.
     */
    private List<GiftCard> giftCards = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();
        setContentView(R.layout.earngiftcard_select_card);
        ActivityHelper.prepare(this);
        ActivityHelper.apply(this);

        setupRecyclerView();
        populateGiftCards();

        // Only the ad request depends on connectivity; the AdView keeps whatever visibility the
        // layout gives it.
        if (isNetworkAvailable()) {
            adView = (AdView) findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
            adView.loadAd(adRequest);
        }

        // Assigned only after list and ad setup, so neither of those steps relies on this field.
        context = this;


    }


    private void populateGiftCards() {
        // A missing extra falls back to 0, the first card type in the catalogue's order.
        int cardType = getIntent().getIntExtra("Cardtype", 0);

        // Every card carries the same card type and differs only in amount; insertion order is
        // list order, so position 0 is $25.00 and position 5 is $200.00.
        GiftCard card1 = new GiftCard();
        card1.setCardType(cardType);
        card1.setAmount("$25.00");
        giftCards.add(card1);

        GiftCard card2 = new GiftCard();
        card2.setCardType(cardType);
        card2.setAmount("$50.00");
        giftCards.add(card2);

        GiftCard card3 = new GiftCard();
        card3.setCardType(cardType);
        card3.setAmount("$75.00");
        giftCards.add(card3);

        GiftCard card4 = new GiftCard();
        card4.setCardType(cardType);
        card4.setAmount("$100.00");
        giftCards.add(card4);

        GiftCard card5 = new GiftCard();
        card5.setCardType(cardType);
        card5.setAmount("$150.00");
        giftCards.add(card5);

        GiftCard card6 = new GiftCard();
        card6.setCardType(cardType);
        card6.setAmount("$200.00");
        giftCards.add(card6);

        // Needed because the adapter was attached while the list was still empty.
        giftCardAdapter.notifyDataSetChanged();
    }

    private void setupRecyclerView() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        giftCardAdapter = new GiftCardAdapter(giftCards,EarnGiftCard_Select_Card_List.this);
        // A span count of 1 lays the amounts out in a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(EarnGiftCard_Select_Card_List.this, 1));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(giftCardAdapter);
        giftCardAdapter.notifyDataSetChanged();

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Example: tapping position 2 sends the unchanged card type and "Dollor" =
                // "$75.00"; the amount travels as a display string, not a number.
                Intent intent = new Intent(EarnGiftCard_Select_Card_List.this, EarnGiftCard_Country.class);
                intent.putExtra("Cardtype",giftCards.get(position).getCardType());
                intent.putExtra("Dollor",giftCards.get(position).getAmount());
                startActivity(intent);
                // Finishing here keeps this screen off the back stack, like the catalogue before
                // it.
                finish();
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));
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


}
