/*
 * Listens to notifications posted by other apps and either collects them into a shared list or,
 * when that mode is off, swaps some of them for a replacement of its own. A timer started in
 * onCreate samples the foreground package every 2 seconds into currentPackage, which the hide path
 * reads. When the listener setting is on, posts from watched packages are cancelled, wrapped as
 * NotificationItem entries in notificationItems and announced with an EventBus ListEvent; an empty
 * list triggers a full reload through LoadNotificationsTask instead. onListenerConnected must run
 * before any reload or refresh, because it sets connected and packageManager, which those steps
 * rely on.
 */
package com.mirilio.smart.service;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.IBinder;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.mirilio.smart.R;
import com.mirilio.smart.util.AppUtils;

import app.cleaner.core.notification.NotificationItem;
import app.cleaner.core.notification.NotificationHelper;
import app.cleaner.core.prefs.AppSettings;

import app.events.EventBus;
import app.events.model.ListEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.litepal.LitePalApplication;

public class NotificationListener extends NotificationListenerService
{
    /**
     * Set to this service in onListenerConnected and not cleared by onListenerDisconnected or
     * onDestroy.
     */
    public static NotificationListener instance;
    /**
     * Assigned only in onListenerConnected; refreshNotifications dereferences it, so it stays null
     * until the listener has connected.
     */
    public PackageManager packageManager;
    public ActivityManager activityManager;
    /**
     * Newest-first list of collected notifications; a reload clears and refills it, and each
     * watched post is merged into it one item at a time.
     */
    public List<NotificationItem> notificationItems = new ArrayList();
    /**
     * True between onListenerConnected and onListenerDisconnected; loadActiveNotifications does
     * nothing while it is false.
     */
    public boolean connected = false;
    public Timer timer;
    /**
     * Written by the timer thread and read by onNotificationPosted; it starts empty and never
     * returns to empty, because only non-empty values are stored.
     */
    public String currentPackage = "";

    @Override
    public IBinder onBind(Intent intent) {
        return super.onBind(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // The timer runs its task on its own background thread and is cancelled in onDestroy.
        timer = new Timer();
        // Polls the package of the app currently in the foreground
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                String foregroundPackage = "";
                // Before Lollipop the top task from getRunningTasks gives the foreground package
                // directly; a null or empty result leaves it empty.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(1);
                    foregroundPackage = (runningTasks == null || runningTasks.isEmpty()) ? "" : runningTasks.get(0).topActivity.getPackageName();
                } else {
                    android.app.usage.UsageStatsManager usageStatsManager = null;
                    long currentTimeMillis = System.currentTimeMillis();
                    // On API 21 usageStatsManager stays null, so foregroundPackage stays empty and
                    // currentPackage is left unchanged.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                        usageStatsManager = (android.app.usage.UsageStatsManager) getSystemService("usagestats");
                    }
                    // One Event object is reused, and getNextEvent overwrites it on each pass of
                    // the loop.
                    android.app.usage.UsageEvents.Event event = new android.app.usage.UsageEvents.Event();
                    if (usageStatsManager != null) {
                        // Looks back 10 seconds. The loop keeps the package of the last
                        // MOVE_TO_FOREGROUND event, so the most recent one wins.
                        android.app.usage.UsageEvents usageEvents = usageStatsManager.queryEvents(currentTimeMillis - 10000, currentTimeMillis);
                        while (usageEvents.hasNextEvent()) {
                            usageEvents.getNextEvent(event);
                            if (event.getEventType() == android.app.usage.UsageEvents.Event.MOVE_TO_FOREGROUND) {
                                foregroundPackage = event.getPackageName();
                            }
                        }
                    }
                    // Maps a null package name from the events to an empty string, so the check
                    // below sees only one kind of empty value.
                    foregroundPackage = TextUtils.isEmpty(foregroundPackage) ? "" : foregroundPackage;
                }
                // Only a non-empty package that differs from the stored one is written, so a
                // 10-second window with no foreground event keeps the previous value.
                if (foregroundPackage!=null&&!foregroundPackage.equals("")&&!currentPackage.equals(foregroundPackage)) {
                    currentPackage = foregroundPackage;
                }
            }
        }, 0, 2000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(timer!=null){
            timer.cancel();
        }
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {

        // Notifications posted by this app's own package are skipped before any other handling.
        if (getPackageName().equalsIgnoreCase(sbn.getPackageName())) {
            return;
        }
        if (AppSettings.isListenerEnabled()) {
            // With nothing collected yet, the whole active set is reloaded instead of handling
            // only this post; the reload applies the watched-package filter itself.
            if (notificationItems.isEmpty()) {
                loadActiveNotifications();
            } else {
                List<StatusBarNotification> fromPosted = new ArrayList<>();
                fromPosted.add(sbn);
                // Only watched packages reach refreshNotifications, which cancels the original
                // from the status bar and adds it to the list.
                if (isWatchedPackage(sbn.getPackageName())) {
                    refreshNotifications(fromPosted);
                }
            }
        } else {
            // Reached only when the listener setting is off; the hide feature also needs its own
            // preference to be set.
            if (AppSettings.preferences.getBoolean("hide notification", false)) {

                String send = sbn.getPackageName();

                // Hidden when the foreground app is in the list and did not post this notification itself
                boolean isHidden = false;
                List<String> list = AppSettings.getHiddenPackages();
                if (!list.isEmpty()) {
                    // Example: with currentPackage P in the hidden list, a post from package Q is
                    // hidden, while a post from P itself is not.
                    for (String pkg : list) {
                        if (pkg.equals(currentPackage) && !send.equals(currentPackage)) {
                            isHidden = true;
                            break;
                        }
                    }
                }

                if (isHidden) {
                    NotificationHelper.getInstance();
                    Context context = LitePalApplication.getContext();

                    try {

                        // The title and text are read as CharSequence, so styled text is kept.
                        CharSequence title = sbn.getNotification().extras.getCharSequence(Notification.EXTRA_TITLE);
                        CharSequence content = sbn.getNotification().extras.getCharSequence(Notification.EXTRA_TEXT);
                        // The notification service is taken from the LitePal application context
                        // rather than from this service.
                        NotificationManager notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
                        NotificationCompat.Builder notificationBuilder;
                        // From Android O a channel is required; it is created on every hidden post
                        // with the app name as its id, and creating it again with the same id adds
                        // no second channel.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            NotificationChannel channel = new NotificationChannel(context.getString(R.string.app_name), "message", NotificationManager.IMPORTANCE_DEFAULT);
                            channel.enableVibration(true);
                            notificationManager.createNotificationChannel(channel);
                            notificationBuilder = new NotificationCompat.Builder(context, context.getString(R.string.app_name));
                        } else {
                            notificationBuilder = new NotificationCompat.Builder(context, (String) null);
                        }

                        // The replacement uses a custom layout that holds the sender's icon, title
                        // and text.
                        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_notification_hide_normal);

                        remoteViews.setImageViewBitmap(R.id.icon_iv, AppUtils.getAppIconBitmap(context, sbn.getPackageName()));
                        remoteViews.setTextViewText(R.id.title_tv, title);
                        remoteViews.setTextViewText(R.id.content_tv, content);

                        // Tapping the replacement fires the original's content intent, so it leads
                        // where the original would have.
                        notificationBuilder.setContentIntent(sbn.getNotification().contentIntent);
                        notificationBuilder.setContent(remoteViews);
                        notificationBuilder.setSmallIcon(R.drawable.ic_notifi_small_hide);
                        notificationBuilder.setOngoing(false);
                        notificationBuilder.setAutoCancel(true);
                        notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
                        notificationBuilder.setTicker("");

                        Notification notification = notificationBuilder.build();
                        // Id 10001 is fixed, so each hidden post replaces the previous replacement
                        // instead of stacking a new one.
                        notificationManager.notify(10001, notification);
                        // The replacement stands in for the original, which is removed.
                        cancelNotification(sbn.getKey());
                    } catch (Exception e) {

                    }
                }
            }
        }
    }

    /**
     * Case-insensitive match against the watched list from settings; a null or empty list means no
     * package is watched.
     */
    public boolean isWatchedPackage(String packageName) {
        List<String> list = AppSettings.getWatchedPackages();
        if (list != null && !list.isEmpty()) {
            for (String s : list) {
                if (s.equalsIgnoreCase(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Removals are not tracked, so notificationItems only changes on posts and reloads.
     */
    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
    }

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        connected = true;
        // connected and packageManager are set before the reload below, because the task checks
        // the first and refreshNotifications needs the second.
        packageManager = getPackageManager();
        instance = this;
        loadActiveNotifications();
    }

    @Override
    public void onListenerDisconnected() {
        super.onListenerDisconnected();
        connected = false;
    }

    /**
     * While disconnected this does nothing and leaves the list as it is.
     */
    public void loadActiveNotifications() {
        if (connected) {
            new LoadNotificationsTask().execute(new Void[0]);
        }
    }

    /**
     * Cancels every given notification, wraps each one in a NotificationItem with its app label
     * and icon, then merges or replaces the list and tells subscribers. An empty input changes
     * nothing and posts no event.
     */
    public void refreshNotifications(List<StatusBarNotification> fromPosted) {
        if (fromPosted.size() > 0) {
            List<NotificationItem> tmpList = new ArrayList();
            for (StatusBarNotification sbn : fromPosted) {
                // Cancelling by key needs Lollipop; older versions cancel by package, tag and id.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    cancelNotification(sbn.getPackageName(), sbn.getTag(), sbn.getId());
                } else {
                    cancelNotification(sbn.getKey());
                }
                try {
                    // Application info is looked up twice, once for the label and once for the
                    // icon; a NameNotFoundException from either drops only that item, after its
                    // notification has already been cancelled.
                    String appName = (String) packageManager.getApplicationLabel(packageManager.getApplicationInfo(sbn.getPackageName(), PackageManager.GET_META_DATA));
                    Drawable ic = packageManager.getApplicationIcon(packageManager.getApplicationInfo(sbn.getPackageName(), PackageManager.GET_META_DATA));
                    NotificationItem item = new NotificationItem(appName, ic, sbn);
                    tmpList.add(item);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }

            // A single item is merged: older entries of the same notification (its key: package, id
            // and tag) are dropped, and the new one goes first. Any other count replaces the whole
            // list.
            if (tmpList.size() == 1) {
                // For example, a reload that finds three watched notifications replaces the list
                // with those three, while a new post whose key is already listed swaps the old
                // entry for the new one at index 0.
                NotificationItem item = tmpList.get(0);
                // xoa tin cu cua thong bao vua moi tai
                for (int i = notificationItems.size() - 1; i >= 0; i--) {
                    if (notificationItems.get(i).statusBarNotification.getKey().equals(item.statusBarNotification.getKey())) {
                        notificationItems.remove(i);
                    }
                }
                // them tin moi vao dau danh sach
                notificationItems.add(0, item);
            } else {
                notificationItems.clear();
                notificationItems.addAll(tmpList);
            }
            // The count uses the first given notification and the list size after the merge; with
            // three listed and a post with a new key it reports four.
            if (AppSettings.isReminderEnabled()) {
                NotificationHelper.getInstance().notifyCount(fromPosted.get(0), notificationItems.size());
            }
            EventBus.getInstance().post(new ListEvent(notificationItems));
        }
    }

    /**
     * getActiveNotifications runs on a background thread, while onPreExecute and onPostExecute run
     * on the main thread, so the list is cleared and refilled there.
     */
    public class LoadNotificationsTask extends AsyncTask<Void, Void, StatusBarNotification[]> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Clearing first means a reload that finds nothing leaves the list empty, and
            // onPostExecute then returns without posting an event.
            notificationItems.clear();
        }

        @Override
        public StatusBarNotification[] doInBackground(Void... voids) {
            StatusBarNotification sbns[] = null;
            try {
                sbns = getActiveNotifications();
            } catch (SecurityException e) {
                e.printStackTrace();
                // A SecurityException, which the call throws when the listener lacks access,
                // becomes an empty result, so onPostExecute returns early.
                sbns = new StatusBarNotification[0];
            }
            return sbns;
        }

        @Override
        public void onPostExecute(StatusBarNotification[] sbns) {
            super.onPostExecute(sbns);
            if (sbns.length == 0) {
                return;
            }
            List<StatusBarNotification> filterList = new ArrayList();
            // With the listener setting off nothing is refilled, and the list stays cleared.
            if (AppSettings.isListenerEnabled()) {
                for (StatusBarNotification sbn : sbns) {
                    // Own-package notifications are dropped here as well, because this path does
                    // not pass through onNotificationPosted.
                    if (isWatchedPackage(sbn.getPackageName()) && !getPackageName().equalsIgnoreCase(sbn.getPackageName())) {
                        filterList.add(sbn);
                    }
                }

                refreshNotifications(filterList);
            }
        }
    }
}
