/*
 * First-run guide for the notification cleaner. The start button records the guide as seen, then
 * asks for notification listener access with a callback that opens the cleaner and closes this
 * screen.
 */
package com.mirilio.smart.screen.ixviTo;

import android.os.Bundle;

import com.mirilio.smart.R;

import app.cleaner.core.base.FeatureHostActivity;
import app.cleaner.core.optimizer.analysis.AnalysisResultType.FeatureCategory;
import app.cleaner.core.prefs.AppSettings;

/**
 * First visit of the notification cleaner: explains it, then asks for notification access.
 */
public class NotificationCleanGuildActivity extends FeatureHostActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_clean_guild);
        findViewById(R.id.btn_start).setOnClickListener(v -> {
            // Recorded before the request, so the guide counts as shown even if the request
            // throws.
            AppSettings.setGuideShown(FeatureCategory.NOTIFICATION_MANAGER);
            try {
                // The callback returns null to satisfy its return type. An exception from the
                // request is only printed.
                askNotificationListenerPermission(() -> {
                    openNotificationClean();
                    finish();
                    return null;
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
}
