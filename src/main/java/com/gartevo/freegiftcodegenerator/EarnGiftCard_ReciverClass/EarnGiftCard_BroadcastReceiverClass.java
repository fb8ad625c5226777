package com.gartevo.freegiftcodegenerator.EarnGiftCard_ReciverClass;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.gartevo.freegiftcodegenerator.EarnGiftCard_ActivityClass.EarnGiftCard_SplashActivity;
import com.gartevo.freegiftcodegenerator.R;

/**
 * Receives the card list's repeating alarm and posts the reminder notification. It always uses the
 * same id, so a repeat replaces the earlier one; tapping it opens the app at its splash.
 */
public class EarnGiftCard_BroadcastReceiverClass extends BroadcastReceiver {

    /**
     * Every reminder uses this one id, so a repeat replaces the notification already shown instead
     * of adding another.
     */
    private static final int NOTIFICATION_ID = 1;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent on every alarm,
        // updating it rather than creating a new one.
        PendingIntent open = PendingIntent.getActivity(context, 0,
                new Intent(context, EarnGiftCard_SplashActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
        // Auto-cancel removes the notification once it is tapped.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.reminder_text))
                .setContentIntent(open)
                .setAutoCancel(true);
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(NOTIFICATION_ID, builder.build());
    }
}
