/*
 * Shows the catalogue of card types as a one-column list, with one row for each entry of
 * CardIcons.ICONS. A tapped row's position is sent on to EarnGiftCard_Select_Card_List as the
 * "Cardtype" extra. That position is the only link between the screens, so the order of ICONS
 * decides which card type each index means further on. onCreate also loads a banner when a network
 * is connected, offers a retry-or-quit dialog when offline, and registers a repeating one-minute
 * alarm that broadcasts to EarnGiftCard_BroadcastReceiverClass.
 */
package com.gartevo.freegiftcodegenerator.EarnGiftCard_ActivityClass;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.gartevo.freegiftcodegenerator.EarnGiftCard_ReciverClass.EarnGiftCard_BroadcastReceiverClass;
import com.gartevo.freegiftcodegenerator.R;
import com.gartevo.freegiftcodegenerator.common.ActivityHelper;
import com.gartevo.freegiftcodegenerator.adapter.CardTypeAdapter;
import com.gartevo.freegiftcodegenerator.model.CardType;
import com.gartevo.freegiftcodegenerator.util.NetworkUtil;
import com.gartevo.freegiftcodegenerator.listener.RecyclerItemClickListener;
import com.gartevo.freegiftcodegenerator.network.CardIcons;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class EarnGiftCard_MainActivity extends AppCompatActivity {

    /**
     * Set to this activity in onCreate; the offline dialog and its retry handler build and restart
     * through it.
     */
    Context context;
    /**
     * Holds the latest no-connection dialog; each retry that still finds no network overwrites it
     * with a new one.
     */
    AlertDialog dialog;
    private AdView adView;
    LinearLayout adcontainer;
    RecyclerView mRecyclerView;
    CardTypeAdapter mAdapter;
    /**
     * One entry per icon, in icon order, so list index equals the card-type index passed on a tap.
     */
    private List<CardType> cardTypes;
    GridView gridView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, otherwise the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        getSupportActionBar().hide();
        setContentView(R.layout.earngiftcard__main);
        ActivityHelper.prepare(this);
        ActivityHelper.apply(this);

        context = this;

        // The banner container only becomes visible when isNetworkAvailable reports a connected
        // network; otherwise it keeps its layout visibility.
        adcontainer=(LinearLayout)findViewById(R.id.lv_adview);
        if (isNetworkAvailable()) {
            adcontainer.setVisibility(View.VISIBLE);
            adView = (AdView) findViewById(R.id.ad_view);
            AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
            adView.loadAd(adRequest);
        }
        // When NetworkUtil reports no connection, the blocking dialog is shown, but the rest of
        // onCreate still runs and builds the list behind it.
        if (!NetworkUtil.isConnected(context))
            showNoInternetDialog();


           // First fire is now, then every 60000 ms (1000 * 60), waking the device; with request
           // code 0 and the same Intent, repeated onCreate calls yield an equal PendingIntent, so
           // setRepeating replaces the earlier alarm instead of adding one.
           AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            Intent i = new Intent(EarnGiftCard_MainActivity.this, EarnGiftCard_BroadcastReceiverClass.class);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, i, 0);
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 1000 * 60, pendingIntent);


        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        cardTypes = this.loadCardTypes();
        mAdapter = new CardTypeAdapter(cardTypes, this);
        // A span count of 1 gives a single column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(EarnGiftCard_MainActivity.this, 1)); // Layout type
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter); // Initial Adapter
        mAdapter.notifyDataSetChanged();
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, mRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped position is the card-type index; finish() drops this screen, so Back
                // from the next screen does not return here.
                Intent intent = new Intent(EarnGiftCard_MainActivity.this, EarnGiftCard_Select_Card_List.class);
                intent.putExtra("Cardtype", position);
                startActivity(intent);
                finish();
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));

    }

    /**
     * Builds one card type for each entry of the icon list.
     *
     * @return - list of card types
     */
    public List<CardType> loadCardTypes() {
        // The result size equals ICONS.length, e.g. 5 icons give CardType entries at indices 0–4;
        // an empty icon array yields an empty list.
        List<CardType> listcard = new ArrayList<>();

        for (int i = 0; i < CardIcons.ICONS.length; i++) {
            listcard.add(new CardType(CardIcons.ICONS[i]));

        }


        return listcard;
    }

    public void showNoInternetDialog() {
        dialog = new AlertDialog.Builder(context).create();
        dialog.setMessage("No Internet Connection\nPlease check your Internet connection and try again!");
        // Non-cancelable, so Back or an outside touch cannot dismiss it; the user must pick Retry
        // or the negative button.
        dialog.setCancelable(false);

        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Retry", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
                // If connected, the activity finishes and restarts with its own intent so onCreate
                // runs again with ads; otherwise a fresh dialog is shown, looping until connected
                // or quit.
                if (NetworkUtil.isConnected(context)) {


                    finish();
                    context.startActivity(getIntent());
                } else
                    showNoInternetDialog();
            }
        });
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancle", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // System.exit(0) ends the whole process, not just this activity.
                System.exit(0);
            }
        });
        dialog.show();
    }

    /**
     * True only when an active network exists and reports connected; with no active network (e.g.
     * airplane mode) it is null and this returns false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


}
