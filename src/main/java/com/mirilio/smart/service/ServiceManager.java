/*
 * Runs a long-lived service that owns the app's persistent status-bar notification and its runtime
 * broadcast receivers. onCreate schedules reminder alarms with random delays and puts the service
 * in the foreground, while onStartCommand registers battery, package, alarm and screen-on
 * receivers once each, and onDestroy unregisters them. The notification's buttons send a click
 * broadcast handled by clickReceiver, which opens MainActivity with a feature key unless that
 * screen is already in front. When the task is removed, or on destroy while restartOnDestroy is
 * still true, an "action_repeat_service" alarm is set one second out.
 */
package com.mirilio.smart.service;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.mirilio.smart.CleanMasterApp;
import com.mirilio.smart.R;
import com.mirilio.smart.receiver.AlarmReceiver;
import com.mirilio.smart.receiver.BatteryStatusReceiver;
import com.mirilio.smart.receiver.PackageRecerver;
import com.mirilio.smart.receiver.ScreenOnReceiver;
import com.mirilio.smart.screen.ixviTo.NotificationCleanActivity;
import com.mirilio.smart.screen.allatix.AllaTixActivity;
import com.mirilio.smart.screen.main.MainActivity;
import com.mirilio.smart.screen.braviro.BraviRoActivity;
import com.mirilio.smart.util.AppUtils;

import app.analytics.AnalyticsLogger;
import app.cleaner.core.optimizer.analysis.AnalysisResultType.FeatureCategory;
import app.cleaner.core.notification.NotificationHelper;
import app.cleaner.core.prefs.AppSettings;

import app.analytics.AnalyticsEvent;

import java.util.List;
import java.util.Random;

public class ServiceManager extends Service {
    /**
     * Set by the first onStartCommand and cleared in onDestroy; while it is null, the next start
     * rebuilds the foreground notification.
     */
    public static ServiceManager instance;

    public PackageRecerver packageReceiver;
    public BatteryStatusReceiver batteryReceiver;
    public ScreenOnReceiver screenOnReceiver;
    public AlarmReceiver alarmReceiver;
    public NotificationManager notificationManager;

    /**
     * Starts true and is set to false by the first onStartCommand that finds instance null, so
     * onDestroy sets the repeat alarm only when no such start happened on this object.
     */
    public boolean restartOnDestroy = true;

    @Override
    public void onCreate() {
        super.onCreate();
        // A stored time of zero means no alarm is set for that reminder.
        if (AppSettings.getBraviRoReminderTime() != 0) {
            // 1 to 29 minutes, so the delay is 60,000 to 1,740,000 ms. For example, a draw of 7
            // gives 420,000 ms. Never 0, which would skip this block on later creations.
            long delay = (new Random().nextInt(29) + 1) * 60 * 1000;
            AppSettings.setBraviRoReminderTime(delay);
            AppUtils.setAlarm(this, "alarm phone boost", delay);
        }
        // Same 1 to 29 minute draw as above but made independently, so the reminders rarely land
        // on the same minute.
        if (AppSettings.getCpuCoolerReminderTime() != 0) {
            long delay = (new Random().nextInt(29) + 1) * 60 * 1000;
            AppSettings.setCpuCoolerReminderTime(delay);
            AppUtils.setAlarm(this, "alarm cpu cooler", delay);
        }
        if (AppSettings.getBatterySaverReminderTime() != 0) {
            long delay = (new Random().nextInt(29) + 1) * 60 * 1000;
            AppSettings.setBatterySaverReminderTime(delay);
            AppUtils.setAlarm(this, "alarm battery save", delay);
        }
        if (AppSettings.getAllaTixTime() != 0) {
            // The junk reminder keeps its stored value; its delay comes from
            // AppUtils.getJunkReminderDelay instead of a random draw.
            AppUtils.setAlarm(this, "alarm junk file", AppUtils.getJunkReminderDelay(true));
        }
        // The notification is also rebuilt from onStartCommand while instance is null;
        // startForegroundNotification unregisters clickReceiver before registering it, so both
        // calls leave one registration.
        startForegroundNotification();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // A one-second repeat alarm is set when the task is removed, before the default handling
        // runs.
        AppUtils.setAlarm(this, "action_repeat_service", 1000);
        super.onTaskRemoved(rootIntent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clickReceiver may not be registered yet, and the exception from unregistering it is
        // ignored.
        try {
            unregisterReceiver(clickReceiver);
        } catch (Exception e) {
        }
        // Each receiver is unregistered and nulled only if onStartCommand created it, so a service
        // destroyed before any start skips them.
        if (batteryReceiver != null) {
            unregisterReceiver(batteryReceiver);
            batteryReceiver = null;
        }
        if (packageReceiver != null) {
            unregisterReceiver(packageReceiver);
            packageReceiver = null;
        }
        if (alarmReceiver != null) {
            unregisterReceiver(alarmReceiver);
            alarmReceiver = null;
        }
        if (screenOnReceiver != null) {
            unregisterReceiver(screenOnReceiver);
            screenOnReceiver = null;
        }
        // Clearing instance makes the next onStartCommand treat the service as freshly started.
        instance = null;
        if (restartOnDestroy)
            AppUtils.setAlarm(this, "action_repeat_service", 1000);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (instance == null) {
            restartOnDestroy = false;
            instance = ServiceManager.this;
            startForegroundNotification();
        }
        // Receivers are created lazily and kept until onDestroy, so repeated start commands
        // register each one only once.
        if (batteryReceiver == null) {
            batteryReceiver = new BatteryStatusReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_POWER_CONNECTED);
            intentFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
            intentFilter.addAction(Intent.ACTION_BATTERY_LOW);
            // ACTION_BATTERY_CHANGED is sticky, so registering delivers the current battery state
            // right away.
            intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
            registerReceiver(batteryReceiver, intentFilter);
        }

        if (packageReceiver == null) {
            packageReceiver = new PackageRecerver();
            Log.i("dev_popup", "on create receiver");
            IntentFilter receiverFilter = new IntentFilter();
            receiverFilter.addAction("android.intent.action.PACKAGE_ADDED");
            receiverFilter.addAction("android.intent.action.PACKAGE_FULLY_REMOVED");
            // Package broadcasts carry a package: URI, and without this data scheme the filter
            // would match none of them.
            receiverFilter.addDataScheme("package");
            registerReceiver(packageReceiver, receiverFilter);
        }

        if (alarmReceiver == null) {
            alarmReceiver = new AlarmReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.app.action.alarmmanager");
            registerReceiver(alarmReceiver, intentFilter);
        }
        if (screenOnReceiver == null) {
            screenOnReceiver = new ScreenOnReceiver();
            IntentFilter intentFilter = new IntentFilter();
            // ACTION_SCREEN_ON reaches only receivers registered in code, not those declared in
            // the manifest.
            intentFilter.addAction(Intent.ACTION_SCREEN_ON);
            registerReceiver(screenOnReceiver, intentFilter);
        }
        // START_STICKY asks the system to recreate the service after it is killed and call
        // onStartCommand again with a null intent, which this method does not read.
        return START_STICKY;
    }

    /**
     * Builds the notification on channel "1000" with id 1000, wires each button to a pending
     * intent from NotificationHelper and registers clickReceiver for the click action.
     */
    public void startForegroundNotification() {
        String id = "1000";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String name = getString(R.string.app_name);
            // The system keeps a channel's importance fixed after it is first created, so
            // IMPORTANCE_HIGH applies only to the first creation.
            NotificationChannel channel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
            // Kept in a field for cancelForegroundNotification, which does nothing while it is
            // null.
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
        }
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.layout_notification_manager);
        remoteViews.setOnClickPendingIntent(R.id.ll_home, NotificationHelper.getInstance().getPendingIntent(this, R.id.ll_home));
        remoteViews.setOnClickPendingIntent(R.id.ll_cleanup, NotificationHelper.getInstance().getPendingIntent(this, R.id.ll_cleanup));
        remoteViews.setOnClickPendingIntent(R.id.ll_boost, NotificationHelper.getInstance().getPendingIntent(this, R.id.ll_boost));
        remoteViews.setOnClickPendingIntent(R.id.ll_cooldown, NotificationHelper.getInstance().getPendingIntent(this, R.id.ll_cooldown));
        remoteViews.setOnClickPendingIntent(R.id.ll_pin, NotificationHelper.getInstance().getPendingIntent(this, R.id.ll_pin));
        remoteViews.setOnClickPendingIntent(R.id.llGame, NotificationHelper.getInstance().getPendingIntent(this, R.id.llGame));
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("acction click notification");
        // Unregistering first keeps repeated calls from registering clickReceiver twice; on the
        // first call it is not registered yet, and that exception is ignored.
        try {
            unregisterReceiver(clickReceiver);
        } catch (Exception e) {
        }

        registerReceiver(clickReceiver, intentFilter);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, id);
        notificationBuilder.setVisibility(Notification.VISIBILITY_PUBLIC);
        notificationBuilder.setSmallIcon(R.drawable.icon_small);
        notificationBuilder.setContent(remoteViews);
        Notification notification = notificationBuilder.build();
        // startForeground is always called, even when the setting hides the notification. The
        // service then leaves the foreground and the notification is cancelled right away.
        startForeground(1000, notification);
        if (!AppSettings.isNotificationShown()) {
            cancelForegroundNotification();
        }
    }

    /**
     * Resolves the tapped button to a feature category and to whether that feature's screen is
     * already on top, then decides whether to open MainActivity.
     */
    public BroadcastReceiver clickReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean isOpened = false;
            // A missing extra gives -1, which matches no case and leaves featureCategory null, the
            // same as the home button.
            int id = intent.getIntExtra("extra click button", -1);
            FeatureCategory featureCategory = null;
            switch (id) {
                case R.id.ll_home:
                    featureCategory = null;
                    if (CleanMasterApp.instance.getTopActivity() instanceof MainActivity) {
                        isOpened = true;
                    }
                    break;
                case R.id.ll_cleanup:
                    featureCategory = FeatureCategory.JUNK_FILES;
                    if (CleanMasterApp.instance.getTopActivity() instanceof AllaTixActivity) {
                        isOpened = true;
                    }
                    break;
                case R.id.ll_boost:
                    featureCategory = FeatureCategory.PHONE_BOOST;
                    if (CleanMasterApp.instance.getTopActivity() instanceof BraviRoActivity) {
                        isOpened = true;
                    }
                    break;
                case R.id.ll_cooldown:
                    featureCategory = FeatureCategory.CPU_COOLER;
                    // Cooldown and power saving also count as open when BraviRoActivity is the
                    // latest item.
                    if (CleanMasterApp.instance.getTopActivity() instanceof BraviRoActivity) {
                        isOpened = true;
                    }
                    break;
                case R.id.ll_pin:
                    featureCategory = FeatureCategory.POWER_SAVING;
                    if (CleanMasterApp.instance.getTopActivity() instanceof BraviRoActivity) {
                        isOpened = true;
                    }
                    break;
                case R.id.tv_clean_spam:
                    featureCategory = FeatureCategory.NOTIFICATION_MANAGER;
                    if (CleanMasterApp.instance.getTopActivity() instanceof NotificationCleanActivity) {
                        isOpened = true;
                    }
                    break;
                // The game button never sets isOpened, so a tap on it always opens MainActivity.
                case R.id.llGame:
                    featureCategory = FeatureCategory.GAME_BOOSTER_MAIN;
                    break;
            }
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // The app counts as foreground only if a running process named after its package has
            // IMPORTANCE_FOREGROUND; a null process list leaves it false.
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = am.getRunningAppProcesses();
            boolean isForeground = false;
            if (runningAppProcesses != null) {
                String packageName = context.getPackageName();
                for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcesses) {
                    if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        if (processInfo.processName.equals(packageName)) {
                            isForeground = true;
                            break;
                        }
                    }
                }
            }

            // Open the main screen unless the app is in front and already shows the target screen
            if (!isForeground || !isOpened) {
                // For example, tapping boost while the app is in front with BraviRoActivity on top
                // opens nothing; from the home screen it opens MainActivity with the PHONE_BOOST
                // key.
                Intent i = new Intent(ServiceManager.this, MainActivity.class);
                // NEW_TASK is needed to start an activity from a non-activity context, and
                // CLEAR_TOP drops the activities above an existing MainActivity.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                if (featureCategory != null) {
                    i.putExtra("data open function", featureCategory.key);
                }
                startActivity(i);
            }

            AnalyticsLogger.init(context);
            // Logs each tap event whose category matches the tapped one; notification-manager taps
            // log none.
            for (AnalyticsEvent.StatusBarTapEvent event : AnalyticsEvent.StatusBarTapEvent.values()) {
                if (event.category == featureCategory && featureCategory != FeatureCategory.NOTIFICATION_MANAGER) {
                    AnalyticsLogger.logEvent(event.eventName);
                }
            }

            // ACTION_CLOSE_SYSTEM_DIALOGS collapses the notification shade after the tap.
            context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        }
    };


    public void cancelForegroundNotification() {
        // notificationManager is set only in startForegroundNotification on Android O and later,
        // so before O this method does nothing.
        if (notificationManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // A channel in use by a foreground service cannot be deleted, so the service leaves
                // the foreground first, which removes its notification; the cancel clears id 1000.
                stopForeground(true);
                notificationManager.deleteNotificationChannel("1000");
            }
            notificationManager.cancel(1000);
        }
    }
}
