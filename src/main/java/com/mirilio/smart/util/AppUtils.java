/*
 * Static helpers with no shared state. The permission checks ask the system for the current grant
 * on every call, and the status bar helpers measure and recolour the window. The alarm helpers
 * build the same broadcast PendingIntent for a key, so setAlarm and cancelAlarm address one alarm.
 * The remaining methods sort apps into user and system apps, turn an app icon into a Bitmap and
 * write the ads code's log lines under one tag.
 */
package com.mirilio.smart.util;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AppOpsManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.app.NotificationManagerCompat;

/**
 * The app's own small helpers: permissions, status bar, alarms, apps, and the ads code's log lines.
 */
public class AppUtils {

    /** Whether this app may read notifications (notification listener access). */
    public static boolean isNotificationListenerEnabled(Context context) {
        // Checks this package against the list of enabled listeners the system reports now, so it
        // reflects the setting at call time.
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    /** Whether this app has usage access. */
    public static boolean hasUsageAccess(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // A missing AppOpsManager reads as no access, and only MODE_ALLOWED counts, so
        // MODE_DEFAULT is treated as denied.
        return appOps != null && appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }

    /** Whether this app may write system settings. */
    public static boolean canWriteSettings(Context context) {
        // Before API 23 this permission is granted at install, so the check returns true without
        // asking.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.System.canWrite(context);
    }

    /** Status bar height in pixels, 0 when unknown. */
    public static int getStatusBarHeight(Context context) {
        return getStatusBarHeight(context, false);
    }

    /** Status bar height in pixels; with orDefault an unknown height reads as 24dp. */
    public static int getStatusBarHeight(Context context, boolean orDefault) {
        // Looks up the platform's own dimen by name; id 0 means the resource is absent, which
        // leaves the height at 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
        if (height == 0 && orDefault) {
            // The fallback scales 24dp by the display density, e.g. 24 × 2.75 = 66 px; the cast
            // truncates any fraction.
            height = (int) (24 * context.getResources().getDisplayMetrics().density);
        }
        return height;
    }

    /** Draws the activity under a transparent status bar. */
    public static void setTransparentStatusBar(Activity activity) {
        // setStatusBarColor exists from API 21, so older devices and a null activity are left
        // unchanged.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // The window only paints the colour set below while this flag is on.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(0);
        // These layout flags let the content start at the top of the screen, under the bar,
        // instead of below it.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /** The broadcast one alarm sends: "com.app.action.alarmmanager" with the boolean extra key. */
    private static PendingIntent alarmIntent(Context context, String key) {
        Intent intent = new Intent("com.app.action.alarmmanager");
        // setPackage limits delivery of the broadcast to this app's receivers.
        intent.setPackage(context.getPackageName());
        intent.putExtra(key, true);
        // One request code per key, so each key owns one alarm.
        return PendingIntent.getBroadcast(context, key.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0));
    }

    /** Sets (or moves) the alarm of key to fire after delay ms. */
    public static void setAlarm(Context context, String key, long delay) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP with a wall-clock trigger time wakes the device. Calling again for the same
        // key replaces the earlier alarm, because the PendingIntent matches.
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delay, alarmIntent(context, key));
    }

    /** Cancels the alarm of key. */
    public static void cancelAlarm(Context context, String key) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = alarmIntent(context, key);
        alarmManager.cancel(pendingIntent);
        // The PendingIntent is cancelled after the alarm, so the next setAlarm for this key builds
        // a fresh one.
        pendingIntent.cancel();
    }

    /** Delay of the next junk-files reminder: one hour after start-up, then once a day. */
    public static long getJunkReminderDelay(boolean first) {
        // 3,600,000 ms is one hour and 86,400,000 ms is 24 hours.
        return first ? 3600000L : 86400000L;
    }

    /** Whether the app is a user app (not a system app). */
    public static boolean isUserApp(ApplicationInfo applicationInfo) {
        // Only FLAG_SYSTEM is tested, so an updated system app, which keeps that flag, still
        // counts as a system app.
        return (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0;
    }

    /** The icon of the app pkg as a Bitmap, null when the app is unknown. */
    public static Bitmap getAppIconBitmap(Context context, String pkg) {
        try {
            Drawable drawable = context.getPackageManager().getApplicationIcon(pkg);
            if (drawable instanceof BitmapDrawable) {
                // A BitmapDrawable's own bitmap is returned as is, not redrawn.
                return ((BitmapDrawable) drawable).getBitmap();
            }
            // Any other drawable is drawn into a new bitmap at its intrinsic size. A size of -1
            // (no intrinsic size) is raised to 1, so createBitmap still gets a valid size.
            int w = Math.max(1, drawable.getIntrinsicWidth()), h = Math.max(1, drawable.getIntrinsicHeight());
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, w, h);
            drawable.draw(canvas);
            return bitmap;
        } catch (Exception e) {
            // Any failure, such as an unknown package, yields null.
            return null;
        }
    }

    /**
     * All three ad log helpers use the tag "Ads", so their lines can be filtered together.
     */
    public static void logAdError(String msg, Throwable e) {
        Log.e("Ads", msg, e);
    }

    public static void logAdWarning(String msg) {
        Log.w("Ads", msg);
    }

    public static void logAdWarning(String msg, Throwable e) {
        Log.w("Ads", msg, e);
    }
}
