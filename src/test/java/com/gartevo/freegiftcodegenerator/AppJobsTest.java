/*
 * Robolectric tests that drive the app's screens: each test opens an activity with open(), acts on
 * it through clicks, row taps or a fired alarm, and then checks the intent it started via
 * started() or sharedBy(), the rows its adapters bind via rowAt(), or the notifications, dialogs,
 * clipboard and toasts it produced. Screens are chained by hand, the intent one screen started
 * being used to open the next. Several tests set the connectivity manager's active network to null
 * to exercise offline behaviour.
 */
package com.gartevo.freegiftcodegenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartevo.freegiftcodegenerator.EarnGiftCard_ActivityClass.*;
import com.gartevo.freegiftcodegenerator.network.CardIcons;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Robolectric runs the Android framework on the JVM and gives each test a fresh application, so
 * settings changed in one test do not reach the next.
 */
@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {

    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.gartevo.freegiftcodegenerator";
    /**
     * Exactly the share screen's text; the dashboard's share text wraps the store link in extra
     * spaces and line breaks.
     */
    private static final String SHARE_TEXT = "Free Gift Card Generator is a platform for content discovery. Hundreds of free games"
            + " & application with Gift Cards are waiting for you to try. " + STORE_PAGE;

    private final Context app = RuntimeEnvironment.getApplication();
    private final ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);

    /**
     * setup() runs create, start and resume and makes the activity visible, so everything the
     * screen does in onCreate has happened on return.
     */
    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private Intent started(Activity activity) {
        // Runs work queued on the main looper first, so an activity started from posted code is
        // recorded; getNextStartedActivity removes the intent it returns, so a second call gives
        // the next one or null.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private Intent sharedBy(Activity activity) {
        Intent chooser = started(activity);
        // A share goes through a chooser, which carries the ACTION_SEND intent in EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        return send;
    }

    private void assertBannerOnlyOnline(Class<? extends Activity> screen) {
        // Robolectric's default active network counts as connected, so the first screen shows its
        // banner; the second is opened only after the network is removed.
        assertEquals(View.VISIBLE, open(screen, null).findViewById(R.id.lv_adview).getVisibility());
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals(View.GONE, open(screen, null).findViewById(R.id.lv_adview).getVisibility());
    }

    /** Taps a row through the app's own item touch listener: a touch down and up on it. */
    private static void tapRow(RecyclerView list, int position) {
        // Null, and so a NullPointerException here, when the row is not laid out; only rows on
        // screen can be tapped.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // Row centre in the list's coordinates, since getX and getY are relative to the parent
        // RecyclerView.
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Up 50 ms after down at the same point is well inside the long-press timeout, so the
        // detector sees a single tap and RecyclerItemClickListener calls onItemClick on this
        // event.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Binds the row at position, on screen or not. */
    @SuppressWarnings("unchecked")
    private static View rowAt(Activity screen, int position) {
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recycler_view);
        // A new holder is bound directly, bypassing layout, so rows off screen can be checked;
        // view type 0 suits CardTypeAdapter and GiftCardAdapter, which ignore the view type.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static int iconOf(View view) {
        // getCreatedFromResId gives the resource id passed to setImageResource, comparable with
        // CardIcons entries.
        return shadowOf(((ImageView) view.findViewById(R.id.iv_card_icon)).getDrawable()).getCreatedFromResId();
    }

    private static String amountOf(View view) {
        return ((TextView) view.findViewById(R.id.tv_amount)).getText().toString();
    }

    // Launch and dashboard

    @Test
    public void splashOpensDashboardAfterTwoSecondsAndFinishes() {
        // The manifest's launcher intent, as the system would start the app.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = open(EarnGiftCard_SplashActivity.class, launch);
        // At 1800 ms nothing has started; 200 ms more reaches 2000 ms, when the dashboard is
        // started and the splash finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1800));
        assertNull(shadowOf(splash).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(EarnGiftCard_Start_MainActivity.class.getName(), started(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // A second splash is left with back and destroyed before its 2000 ms are up; idling past
        // that must start nothing.
        ActivityController<EarnGiftCard_SplashActivity> left = Robolectric.buildActivity(EarnGiftCard_SplashActivity.class, launch).setup();
        left.get().onBackPressed();
        left.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertNull(shadowOf(left.get()).getNextStartedActivity());
    }

    @Test
    public void dashboardBannerShowsOnlyWhenConnected() {
        assertBannerOnlyOnline(EarnGiftCard_Start_MainActivity.class);
    }

    @Test
    public void giftCardOpensCardListAndDashboardStays() {
        Activity dashboard = open(EarnGiftCard_Start_MainActivity.class, null);
        dashboard.findViewById(R.id.lv_giftcard).performClick();
        assertEquals(EarnGiftCard_MainActivity.class.getName(), started(dashboard).getComponent().getClassName());
        // The dashboard stays on the back stack under the card list.
        assertFalse(dashboard.isFinishing());
    }

    @Test
    public void rateUsOpensStorePage() {
        Activity dashboard = open(EarnGiftCard_Start_MainActivity.class, null);
        dashboard.findViewById(R.id.lv_rateus).performClick();
        Intent intent = started(dashboard);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The rate link uses plain http rather than https.
        assertEquals(STORE_PAGE.replace("https:", "http:"), intent.getDataString());
    }

    @Test
    public void moreAppsOpensMarketOrElseWebPage() {
        Activity dashboard = open(EarnGiftCard_Start_MainActivity.class, null);
        dashboard.findViewById(R.id.lv_moreapps).performClick();
        // Without checkActivities, Robolectric lets any intent start, so the market link is the
        // one sent.
        assertEquals("market://developer?id=Example+Publisher", started(dashboard).getDataString());

        // Only a browser is installed: nothing takes market:// links.
        String web = "https://play.google.com/store/apps/developer?id=Sample+Developer";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // With checkActivities on, startActivity throws ActivityNotFoundException for intents no
        // activity resolves; only the browser resolves the web address, so the market link fails
        // and the screen falls back to the web page.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        dashboard.findViewById(R.id.lv_moreapps).performClick();
        assertEquals(web, started(dashboard).getDataString());
    }

    @Test
    public void shareSendsAppTextThroughChooser() {
        Activity dashboard = open(EarnGiftCard_Start_MainActivity.class, null);
        dashboard.findViewById(R.id.lv_shareapps).performClick();
        Intent send = sharedBy(dashboard);
        assertEquals("Free Gift Card Generator", send.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The dashboard text puts " \n " before the store link and a blank line after it, and ends
        // with a website line followed by its link.
        assertTrue(text, text.startsWith(SHARE_TEXT.replace(STORE_PAGE, " \n " + STORE_PAGE + "\n\n")));
        assertTrue(text, text.endsWith("website\n\nhttp://website.example"));
    }

    // Card choice

    @Test
    public void cardListShowsEachCardTypeAndTapOpensAmountList() {
        Activity cardList = open(EarnGiftCard_MainActivity.class, null);
        // One row per CardIcons entry, four in all.
        assertEquals(CardIcons.ICONS.length, ((RecyclerView) cardList.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals(CardIcons.ICONS[2], iconOf(rowAt(cardList, 2)));

        // Tapping the third row passes its index 2 on as "Cardtype", and the card list finishes
        // instead of staying behind the amount list.
        tapRow((RecyclerView) cardList.findViewById(R.id.recycler_view), 2);
        Intent next = started(cardList);
        assertEquals(EarnGiftCard_Select_Card_List.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("Cardtype", -1));
        assertTrue(cardList.isFinishing());
    }

    @Test
    public void offlineCardListAsksToRetryUntilOnline() {
        // Saved so the test can restore the connection later.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // Removed before opening, so the screen is offline from onCreate on.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Activity cardList = open(EarnGiftCard_MainActivity.class, null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("No Internet Connection"));

        // Retrying while still offline starts nothing and shows a fresh dialog, not the old one.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertNull(started(cardList));
        assertNotSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        // Once back online, retry restarts the card list with its own intent and finishes the old
        // instance.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(cardList.getIntent(), started(cardList));
        assertTrue(cardList.isFinishing());
    }

    @Test
    public void amountListShowsSixAmountsAndPickShowsOnCountryScreen() {
        // Card type 3 is the last of the four ICONS entries, so every row must show ICONS[3].
        Intent pick = new Intent(app, EarnGiftCard_Select_Card_List.class).putExtra("Cardtype", 3);
        Activity amounts = open(EarnGiftCard_Select_Card_List.class, pick);
        String[] expected = {"$25.00", "$50.00", "$75.00", "$100.00", "$150.00", "$200.00"};
        assertEquals(expected.length, ((RecyclerView) amounts.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], amountOf(rowAt(amounts, i)));
            assertEquals(CardIcons.ICONS[3], iconOf(rowAt(amounts, i)));
        }

        // Row 1 is the second amount, "$50.00", which must reach the country screen.
        tapRow((RecyclerView) amounts.findViewById(R.id.recycler_view), 1);
        Intent next = started(amounts);
        assertEquals(EarnGiftCard_Country.class.getName(), next.getComponent().getClassName());
        assertTrue(amounts.isFinishing());
        // Opened with the very intent the amount list sent, so its extras are the ones
        // EarnGiftCard_Country reads.
        Activity country = open(EarnGiftCard_Country.class, next);
        // Searching from the decor view finds the views anywhere in the screen's layout.
        assertEquals(CardIcons.ICONS[3], iconOf(country.getWindow().getDecorView()));
        assertEquals("$50.00", amountOf(country.getWindow().getDecorView()));

        // With no "Cardtype" extra the amount list falls back to type 0, the first icon.
        Activity withoutCardType = open(EarnGiftCard_Select_Card_List.class, new Intent(app, EarnGiftCard_Select_Card_List.class));
        assertEquals(CardIcons.ICONS[0], iconOf(rowAt(withoutCardType, 0)));
    }

    // Reminder alarm

    @Test
    public void cardListAlarmPostsOneReminderThatOpensTheApp() throws Exception {
        open(EarnGiftCard_MainActivity.class, null);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        // The reminder repeats every 60 000 ms, one minute.
        assertEquals(60_000, alarm.getIntervalMs());
        // Firing twice and then idling delivers both broadcasts; only one notification remains
        // because the receiver posts each under the same id.
        alarm.operation.send();
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        Notification reminder = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals(app.getString(R.string.app_name), shadowOf(reminder).getContentTitle());
        assertEquals(app.getString(R.string.reminder_text), shadowOf(reminder).getContentText());
        // Tapping the reminder opens the app at its splash.
        assertEquals(EarnGiftCard_SplashActivity.class.getName(),
                shadowOf(reminder.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    // Share screen

    @Test
    public void shareScreenCopiesItsTextWithStoreLink() {
        Activity share = open(EarnGiftCard_Share_Apps.class, null);
        assertEquals(SHARE_TEXT, ((TextView) share.findViewById(R.id.tv_shared_msg)).getText().toString());
        share.findViewById(R.id.linear_clipboard).performClick();
        // The copy button puts the exact shown text on the clipboard and confirms it with a toast.
        assertEquals(SHARE_TEXT, ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        assertEquals("Text Copied Successfully.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareScreenSendsPromoThroughChooser() {
        Activity share = open(EarnGiftCard_Share_Apps.class, null);
        share.findViewById(R.id.b_share).performClick();
        Intent send = sharedBy(share);
        // Unlike the dashboard, the share screen sends its text unchanged, under its own subject.
        assertEquals("#Promo #Code", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(SHARE_TEXT, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void shareScreenBannerShowsOnlyWhenConnected() {
        assertBannerOnlyOnline(EarnGiftCard_Share_Apps.class);
    }
}
