/*
 * Singleton that builds and posts the app's notifications on one high-importance channel. Each
 * public method chooses the text and the tap target, then wraps the target in a PendingIntent
 * whose request code is the notification id. post then builds an auto-cancelling notification and
 * posts it under that same id, so reposting an id replaces the earlier notification.
 * showNotification also logs the matching analytics event.
 */
package app.cleaner.core.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.service.notification.StatusBarNotification;

import androidx.core.app.NotificationCompat;

import com.mirilio.smart.CleanMasterApp;
import com.mirilio.smart.R;
import com.mirilio.smart.screen.ixviTo.NotificationCleanActivity;
import com.mirilio.smart.screen.main.MainActivity;

import app.analytics.AnalyticsEvent;
import app.cleaner.core.optimizer.analysis.AnalysisResultType.FeatureCategory;

/**
 * Posts the app's notifications: the reminders (10004 boost, 10005 cpu, 10006 battery, 10007 junk),
 * the package notices (10008 installed, 10009 removed) and the cleaned-notifications count (10002).
 */
public class NotificationHelper {
    private static final String CHANNEL = "reminder";
    private static NotificationHelper instance;

    /**
     * Created lazily on the first call and shared afterwards; the helper holds no other state.
     */
    public static NotificationHelper getInstance() {
        if (instance == null) {
            instance = new NotificationHelper();
        }
        return instance;
    }

    private static int flags() {
        // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent.
        // FLAG_IMMUTABLE is added only from API 23, the first level that has it.
        return PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
    }

    private NotificationManager manager(Context context) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26. Creating a channel that already exists does not
        // duplicate it, so calling this before every post is allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH));
        }
        return nm;
    }

    private void post(Context context, int id, String text, PendingIntent contentIntent) {
        // Auto-cancel removes the notification when it is tapped. The channel's high importance
        // covers API 26 and up; setPriority covers older levels.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(R.drawable.icon_small)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(text)
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH);
        manager(context).notify(id, builder.build());
    }

    /** Posts reminder id; its tap opens MainActivity on that feature. */
    public void showNotification(Context context, int id) {
        FeatureCategory category;
        int text;
        // Only the four reminder ids are handled; any other id returns before anything is posted
        // or logged.
        switch (id) {
            case 10004: category = FeatureCategory.PHONE_BOOST; text = R.string.reminder_phone_boost; break;
            case 10005: category = FeatureCategory.CPU_COOLER; text = R.string.reminder_cpu_cooler; break;
            case 10006: category = FeatureCategory.POWER_SAVING; text = R.string.reminder_power_saving; break;
            case 10007: category = FeatureCategory.JUNK_FILES; text = R.string.reminder_junk_files; break;
            default: return;
        }
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The extra holds the feature's key, not its ordinal: id 10007 sends JUNK_FILES's key 1.
        intent.putExtra("alarm open funtion", category.key);
        // Using id as the request code keeps the four reminder PendingIntents apart. Their Intents
        // differ only in extras, which PendingIntent matching ignores, so with one shared code
        // FLAG_UPDATE_CURRENT would overwrite another reminder's extra.
        post(context, id, context.getString(text), PendingIntent.getActivity(context, id, intent, flags()));
        // The event is indexed by its offset from 10004, so NotificationShowEvent's first four
        // constants must follow the case order above; 10006 uses index 2.
        AnalyticsEvent.NotificationShowEvent.values()[id - 10004].logEvent(context);
    }

    /** The reminder id has been acted on (its feature is showing): it leaves the status bar. */
    public void show(int id) {
        cancel(id);
    }

    /** Notice of an installed (10008) or removed (10009) package; its tap opens the app. */
    public void showPackageNotification(Context context, String packageName, int id) {
        // Falls back to the raw package name when the lookup throws, as it does for a package that
        // is no longer installed.
        String name = packageName;
        try {
            PackageManager pm = context.getPackageManager();
            name = pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString();
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        String text = context.getString(id == 10008 ? R.string.notice_app_installed : R.string.notice_app_removed, name);
        post(context, id, text, PendingIntent.getActivity(context, id, intent, flags()));
    }

    /** How many notifications the cleaner holds; its tap opens the notification cleaner. */
    public void notifyCount(StatusBarNotification sbn, int count) {
        // Uses the application-wide instance rather than a passed context, so that instance must
        // already be set when this runs.
        Context context = CleanMasterApp.instance;
        Intent intent = new Intent(context, NotificationCleanActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        post(context, 10002, context.getString(R.string.notice_notifications_cleaned, count),
                PendingIntent.getActivity(context, 10002, intent, flags()));
    }

    /** The broadcast a tap on the shortcut notification's view sends to ServiceManager. */
    public PendingIntent getPendingIntent(Context context, int viewId) {
        Intent intent = new Intent("acction click notification");
        // Limiting the broadcast to this package keeps other apps from receiving it. Using viewId
        // as the request code keeps each button's PendingIntent separate.
        intent.setPackage(context.getPackageName());
        intent.putExtra("extra click button", viewId);
        return PendingIntent.getBroadcast(context, viewId, intent, flags());
    }

    public void cancel(int id) {
        NotificationManager nm = (NotificationManager) CleanMasterApp.instance.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancel(id);
    }
}
