/*
 * Handles a repeating alarm broadcast while holding a short partial wake lock. It first restarts
 * the ServiceManager service if it is not running and the extras ask for that. It then runs one
 * reminder check, picked by boolean extras. Each of the first three checks sets its next alarm for
 * half an hour, reads a device value on the thread pool, and posts a notification when the value
 * crosses a threshold and reminders are enabled. The junk-file check sets its next alarm with a
 * delay from AppUtils and notifies right away. The flags are tested in a fixed order and the first
 * true one returns, so an intent carrying several flags serves only the first.
 */
package com.mirilio.smart.receiver;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;

import androidx.core.content.ContextCompat;

import com.mirilio.smart.service.ServiceManager;
import com.mirilio.smart.util.AppUtils;

import app.tasks.BatteryInfoTask;
import app.tasks.MemoryUsageTask;
import app.cleaner.core.notification.NotificationHelper;
import app.cleaner.core.prefs.AppSettings;

public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, Intent intent) {

        // Only this custom action is handled; any other action does nothing, and no wake lock is
        // taken.
        if(intent.getAction().equals("com.app.action.alarmmanager")) {
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "NAG");
            // Released by itself after 10 s, time for the check started below.
            wakeLock.acquire(10 * 1000L);

            Bundle bundle = intent.getExtras();

            // Without extras nothing runs, not even the service check, and the wake lock is left
            // to time out.
            if(bundle != null ) {

                boolean isServiceActive = false;

                //Services Check
                ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                // Integer.MAX_VALUE asks for every running service, so the limit cannot hide
                // ServiceManager; matching is by class name and stops at the first hit.
                for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                    if (ServiceManager.class.getName().equals(service.service.getClassName())) {
                        isServiceActive = true;
                        break;
                    }
                }

                if(!isServiceActive) {
                    // A restart needs both a stopped service and a true "action_repeat_service"
                    // extra.
                    if(bundle.getBoolean("action_repeat_service", false)) {
                        try {
                            // The static instance left behind gets onDestroy before the new start;
                            // any exception there is swallowed so the restart still goes ahead.
                            if (ServiceManager.instance != null) ServiceManager.instance.onDestroy();
                        } catch (Exception e){}
                        Intent serviceIntent = new Intent(context, ServiceManager.class);
                        // From Android O on, a background start must go through
                        // startForegroundService, and the started service is then expected to call
                        // startForeground soon.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            ContextCompat.startForegroundService(context, serviceIntent);
                        } else {
                            context.startService(new Intent(context, ServiceManager.class));
                        }
                    }
                }

                if(bundle.getBoolean("alarm phone boost", false)) {
                    // The next alarm is set before the check, so the reminder keeps repeating even
                    // when this check finds nothing to report.
                    AppSettings.setAlarmDelay(AlarmManager.INTERVAL_HALF_HOUR);
                    AppUtils.setAlarm(context, "alarm phone boost", AlarmManager.INTERVAL_HALF_HOUR);

                    new MemoryUsageTask((used, total) -> {
                        // For example, used 3 GB of total 4 GB gives 75 percent, above 70, so
                        // notification 10004 is shown if reminders are on.
                        float percentRAM = (float) used / (float) total * 100f;

                        if (percentRAM > 70f && AppSettings.isReminderEnabled()) {
                            NotificationHelper.getInstance().showNotification(context, 10004);
                        }
                    }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    // Returning here means flags that come later in the same bundle are not
                    // checked.
                    return;
                }

                if(bundle.getBoolean("alarm cpu cooler", false)) {
                    AppSettings.setAlarmDelay(AlarmManager.INTERVAL_HALF_HOUR);
                    AppUtils.setAlarm(context, "alarm cpu cooler", AlarmManager.INTERVAL_HALF_HOUR);

                    // The callback receives the temperature value, and any reading above 40
                    // triggers the reminder.
                    new BatteryInfoTask(context, BatteryManager.EXTRA_TEMPERATURE, (value) -> {
                        if (value > 40 && AppSettings.isReminderEnabled()) {
                            NotificationHelper.getInstance().showNotification(context, 10005);
                        }
                    }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    return;
                }

                if(bundle.getBoolean("alarm battery save", false)) {
                    AppSettings.setAlarmDelay(AlarmManager.INTERVAL_HALF_HOUR);
                    AppUtils.setAlarm(context, "alarm battery save", AlarmManager.INTERVAL_HALF_HOUR);

                    // Same flow with the battery level extra, but here a reading below 20 triggers
                    // the reminder.
                    new BatteryInfoTask(context, BatteryManager.EXTRA_LEVEL, (value) -> {
                        if (value < 20 && AppSettings.isReminderEnabled()) {
                            NotificationHelper.getInstance().showNotification(context, 10006);
                        }
                    }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    return;
                }

                if(bundle.getBoolean("alarm junk file", false)){

                    // Unlike the other branches, the delay comes from getJunkReminderDelay(false),
                    // setAlarmDelay is not called, and the notification is shown without measuring
                    // anything.
                    AppUtils.setAlarm(context, "alarm junk file", AppUtils.getJunkReminderDelay(false));
                    if (AppSettings.isReminderEnabled()) {
                        NotificationHelper.getInstance().showNotification(context, 10007);
                    }

                    return;
                }

            }
        }
    }
}
