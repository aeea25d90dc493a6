/*
 * Binds each switch to an AppSettings value through one helper, which sets the saved state before
 * it attaches the listener. Only the notification switch does more than save: it also asks a
 * running ServiceManager to redo its foreground notification.
 */
package com.mirilio.smart.screen.setting;

import android.os.Bundle;
import android.widget.CompoundButton;

import com.mirilio.smart.R;
import com.mirilio.smart.service.ServiceManager;

import app.cleaner.core.base.FeatureHostActivity;
import app.cleaner.core.prefs.AppSettings;

/**
 * Switches for the app's own settings: shortcut notification, scans of new and removed apps,
 * deleting the APK after install, the battery-full reminder and reminder notifications.
 */
public class SettingActivity extends FeatureHostActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        bind(R.id.sw_notification, AppSettings.isNotificationShown(), (b, on) -> {
            AppSettings.setNotificationShown(on);
            // The running service posts the notification again, or removes it when off.
            if (ServiceManager.instance != null) {
                ServiceManager.instance.startForegroundNotification();
            }
        });
        bind(R.id.sw_scan_install, AppSettings.isScanInstallEnabled(), (b, on) -> AppSettings.setScanInstallEnabled(on));
        bind(R.id.sw_scan_uninstall, AppSettings.isScanUninstallEnabled(), (b, on) -> AppSettings.setScanUninstallEnabled(on));
        bind(R.id.sw_delete_apk, AppSettings.isDeleteApkEnabled(), (b, on) -> AppSettings.setDeleteApkEnabled(on));
        // This switch reads its preference key directly but saves through setBatteryFullReminder.
        // VeltaTecActivity uses the same key and setter, so both screens control one reminder.
        bind(R.id.sw_battery_full, AppSettings.preferences.getBoolean("turn on notifi battery full", false),
                (b, on) -> AppSettings.setBatteryFullReminder(on));
        bind(R.id.sw_reminder, AppSettings.isReminderEnabled(), (b, on) -> AppSettings.setReminderEnabled(on));
    }

    /**
     * The state is set before the listener is attached, so loading it does not save it back or
     * restart the notification. For example, a saved true just checks the box without calling any
     * setter.
     */
    private void bind(int id, boolean checked, CompoundButton.OnCheckedChangeListener listener) {
        CompoundButton button = findViewById(id);
        button.setChecked(checked);
        button.setOnCheckedChangeListener(listener);
    }
}
