/*
 * Checks, without starting the app, the rules the core jobs rest on. FeatureCategory's order and
 * keys are fixed. A feature becomes due again an hour after it ran. AppUtils keeps one alarm per
 * key. AlarmReceiver re-arms the junk alarm even with reminders off, but posts only with them on.
 * Alarms are located with CoreJobsTest.find.
 */
package com.mirilio.smart.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.mirilio.smart.receiver.AlarmReceiver;
import com.mirilio.smart.util.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

import app.cleaner.core.optimizer.analysis.AnalysisResultType;
import app.cleaner.core.optimizer.analysis.AnalysisResultType.FeatureCategory;
import app.cleaner.core.prefs.AppSettings;
import app.optimizer.OptimizeManager;
import app.optimizer.OptimizeState;

/** The rules the core jobs rest on: category ids, when a feature is due, one alarm per key. */
@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {
    Application app;
    AlarmManager alarms;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
    }

    @Test
    public void categoryIdsAreNonZeroUniqueAndRoundTrip() {
        // launchFeature and BraviRoListener switch on these ordinals
        assertEquals("[JUNK_FILES, CPU_COOLER, PHONE_BOOST, POWER_SAVING, GAME_BOOSTER, APP_LOCK, SMART_CHARGE, "
                + "DEEP_CLEAN, APP_UNINSTALL, GAME_BOOSTER_MAIN, NOTIFICATION_MANAGER]",
                java.util.Arrays.toString(FeatureCategory.values()));
        Set<Integer> keys = new HashSet<>();
        for (FeatureCategory category : FeatureCategory.values()) {
            // keys.add returns false for a repeated key. && skips the add when the key is 0, so a
            // zero key fails first. fromId must map every key back to its own constant.
            assertTrue(category.key != 0 && keys.add(category.key));
            assertEquals(category, AnalysisResultType.fromId(category.key));
        }
        assertNull(AnalysisResultType.fromId(0)); // a missing extra opens nothing
    }

    @Test
    public void featureIsDueAgainAnHourAfterItRan() {
        assertTrue(AppSettings.isFeatureEnabled(FeatureCategory.JUNK_FILES)); // new install
        // setFeatureOptimized records a run. An OptimizeManager built afterwards starts Optimized
        // from that record, while a category never run starts Unoptimized.
        AppSettings.setFeatureOptimized(FeatureCategory.JUNK_FILES);
        assertFalse(AppSettings.isFeatureEnabled(FeatureCategory.JUNK_FILES));
        assertEquals(OptimizeState.Optimized, new OptimizeManager(FeatureCategory.JUNK_FILES).state);
        assertEquals(OptimizeState.Unoptimized, new OptimizeManager(FeatureCategory.CPU_COOLER).state);
        // ran 61 minutes ago
        AppSettings.preferences.edit().putLong("last run " + FeatureCategory.JUNK_FILES.key,
                System.currentTimeMillis() - 61 * 60000L).apply();
        assertTrue(AppSettings.isFeatureEnabled(FeatureCategory.JUNK_FILES));
    }

    @Test
    public void eachAlarmKeyOwnsOneAlarm() {
        AppUtils.setAlarm(app, "alarm cpu cooler", 1000);
        // The second call for the same key replaces the first, so three calls leave two alarms.
        // The cancel then removes only the cpu cooler one.
        AppUtils.setAlarm(app, "alarm cpu cooler", 5000);
        AppUtils.setAlarm(app, "alarm junk file", 1000);
        assertEquals(2, shadowOf(alarms).getScheduledAlarms().size());
        AppUtils.cancelAlarm(app, "alarm cpu cooler");
        assertNull(CoreJobsTest.find(alarms, "alarm cpu cooler", null));
        assertNotNull(CoreJobsTest.find(alarms, "alarm junk file", null));
    }

    @Test
    public void junkAlarmReArmsButPostsOnlyWhenRemindersAreOn() {
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // onReceive is called directly with the alarm action and extra, without going through
        // AlarmManager.
        Intent alarm = new Intent("com.app.action.alarmmanager").putExtra("alarm junk file", true);
        AppSettings.setReminderEnabled(false);
        // With reminders off the junk alarm is still re-armed, but notification 10007 is not
        // posted.
        new AlarmReceiver().onReceive(app, alarm);
        assertNotNull(CoreJobsTest.find(alarms, "alarm junk file", null));
        assertNull(shadowOf(notifications).getNotification(10007));

        AppSettings.setReminderEnabled(true);
        new AlarmReceiver().onReceive(app, alarm);
        // With reminders on, the posted notification's tap intent must carry the JUNK_FILES key.
        Intent tap = shadowOf(shadowOf(notifications).getNotification(10007).contentIntent).getSavedIntent();
        assertEquals(FeatureCategory.JUNK_FILES.key, tap.getIntExtra("alarm open funtion", 0));
    }
}
