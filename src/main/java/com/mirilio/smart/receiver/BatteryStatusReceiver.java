/*
 * Tracks charger and battery broadcasts. Power connect and disconnect store a "power connected"
 * flag in preferences. Battery-changed intents copy their extras into the batteryInfo field. When
 * the battery reports full while that flag and the full-notification setting are both on, it posts
 * a custom-layout notification and plays the default notification sound, at most once per five
 * minutes. On power connect, if the VeltaTec setting is enabled and ServiceManager is running, it
 * also opens VeltaTecBoostActivity. The full-battery check depends on the flag written by the two
 * power cases, so this receiver must also get those broadcasts.
 */
package com.mirilio.smart.receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.mirilio.smart.R;
import com.mirilio.smart.screen.veltaTec.VeltaTecBoostActivity;
import com.mirilio.smart.service.ServiceManager;

import app.cleaner.core.battery.BatteryInfo;
import app.cleaner.core.notification.NotificationHelper;
import app.cleaner.core.prefs.AppSettings;

public class BatteryStatusReceiver extends BroadcastReceiver {

    /**
     * Kept for the life of this receiver object and overwritten field by field on every
     * battery-changed broadcast.
     */
    public BatteryInfo batteryInfo = new BatteryInfo();

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        // Broadcasts without an action are ignored.
        if (action == null) {
            return;
        }

        switch (action) {
            case Intent.ACTION_BATTERY_CHANGED: {
                Log.i("jdoe_bat", "receive battery");
                // Missing extras fall back to 0 for level and -1 for the other integers;
                // technology can come back null.
                batteryInfo.level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                batteryInfo.scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                batteryInfo.temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1);
                batteryInfo.voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1);
                batteryInfo.technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);
                batteryInfo.status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);

                // Any status other than full only updates batteryInfo and shows nothing.
                if (batteryInfo.status == BatteryManager.BATTERY_STATUS_FULL) {
                    if (AppSettings.preferences.getBoolean("power connected", false)
                            && AppSettings.preferences.getBoolean("turn on notifi battery full", false)) {
                        NotificationHelper.getInstance();
                        // At most one battery full reminder every five minutes
                        if (System.currentTimeMillis() - AppSettings.preferences.getLong("notification battery full", 0L) > 300000L) {
                            // The timestamp is stored before the AppSettings.isReminderEnabled() check. The 300000 ms (5
                            // minute) window therefore restarts even when nothing is shown.
                            AppSettings.preferences.edit().putLong("notification battery full", System.currentTimeMillis()).apply();

                            if (AppSettings.isReminderEnabled()) {
                                NotificationManager mNotifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                                // Channels are needed from Android O on; creating the same id
                                // again on each reminder leaves the existing channel in place.
                                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                                    CharSequence name = context.getString(R.string.app_name);
                                    int importance = NotificationManager.IMPORTANCE_HIGH;
                                    NotificationChannel mChannel = new NotificationChannel("10003", name, importance);
                                    mNotifyMgr.createNotificationChannel(mChannel);
                                }


                                RemoteViews layout;
                                // The custom RemoteViews layout supplies all the visible content,
                                // so the builder sets no title or text.
                                layout = new RemoteViews(context.getPackageName(), R.layout.layout_notification_battery_full);

                                // Uses the same "10003" channel id as created above; older
                                // versions ignore the channel id.
                                NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "10003");
                                mBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
                                mBuilder.setContent(layout);
                                mBuilder.setSmallIcon(R.drawable.ic_charge_full_reminder);

                                // The fixed id 10003 makes each new reminder replace the previous
                                // one instead of stacking.
                                mNotifyMgr.notify(10003, mBuilder.build());

                                // The sound is played separately from the notification. Any
                                // exception here, such as when no ringtone can be obtained, is
                                // only printed, and the notification stays posted.
                                try {
                                    Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                                    Ringtone ringtone = RingtoneManager.getRingtone(context, soundUri);
                                    ringtone.play();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }
            break;
            case Intent.ACTION_POWER_CONNECTED:
                // This flag is read by the full-battery branch above.
                AppSettings.preferences.edit().putBoolean("power connected", true).apply();
                if (AppSettings.isVeltaTecEnabled()) {
                    // Launched from the running service's context, which needs NEW_TASK because it
                    // is outside an activity. If the service is not running, no screen opens, but
                    // the flag is still saved.
                    Service service = ServiceManager.instance;
                    if (service != null) {
                        Intent intentActivity = new Intent(service, VeltaTecBoostActivity.class);
                        intentActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        service.startActivity(intentActivity);
                    }
                }
                break;
            case Intent.ACTION_POWER_DISCONNECTED:
                // Clearing the flag stops full-battery reminders until the charger is connected
                // again.
                AppSettings.preferences.edit().putBoolean("power connected", false).apply();
                break;
        }

    }
}
