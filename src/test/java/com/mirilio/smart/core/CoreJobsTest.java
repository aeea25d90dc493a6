/*
 * Runs the alarm-driven jobs through the real receivers and services. The service that
 * MainActivity starts arms a phone boost reminder, and firing that reminder posts a notification
 * and schedules the next one. An Optimized feature arms an alarm that turns it Unoptimized again,
 * and remote config switches the boost reminder off and back on. find locates a scheduled alarm by
 * the intent its PendingIntent saved, and CoreRulesTest reuses it. AsyncTasks run inline so that
 * their effects can be checked right after each call.
 */
package com.mirilio.smart.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.mirilio.smart.AppFlow;
import com.mirilio.smart.function.makefunctionunopt.SetFunctionUnoptimizedReceiver;
import com.mirilio.smart.screen.braviro.BraviRoActivity;
import com.mirilio.smart.screen.main.MainActivity;
import com.mirilio.smart.service.ServiceManager;
import com.mirilio.smart.util.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPowerManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import app.cleaner.core.optimizer.analysis.AnalysisResultType.FeatureCategory;
import app.cleaner.core.prefs.AppSettings;
import app.config.remote.RemoteConfigManager;
import app.optimizer.OptimizeState;
import app.optimizer.alarm.UnoptimizedAlarmListener;

/** Core jobs: alarm reminders, Unoptimized again, reminder settings. */
@RunWith(RobolectricTestRunner.class)
public class CoreJobsTest {
    Application app;
    AlarmManager alarms;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // With Runnable::run as the executor, every AsyncTask runs at once on the calling thread,
        // so no background queue has to be drained.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** The scheduled alarm whose broadcast carries extra key (or targets receiver cls), or null. */
    static ScheduledAlarm find(AlarmManager alarms, String key, Class<?> cls) {
        // Returns the first match in scheduled order. With a key it matches an alarm whose intent
        // has that boolean extra set to true. Without a key it compares the target class name,
        // skipping intents that have no component.
        for (ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            if (key != null ? intent.getBooleanExtra(key, false)
                    : intent.getComponent() != null && intent.getComponent().getClassName().equals(cls.getName())) {
                return alarm;
            }
        }
        return null;
    }

    @Test
    public void boostReminderFiresReArmsAndOpensBoost() {
        MainActivity main = AppFlow.startApp();
        // The service MainActivity started arms the reminders and registers AlarmReceiver.
        Robolectric.buildService(ServiceManager.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        ScheduledAlarm alarm = find(alarms, "alarm phone boost", null);
        assertNotNull(alarm);

        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4000;
        memory.availMem = 800; // 80% used, past the 70% threshold
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        shadowOf(alarms).fireAlarm(alarm);
        AppFlow.idle();

        // A trigger time later than the fired alarm's shows that the receiver armed a new reminder
        // rather than leaving the old one.
        ScheduledAlarm next = find(alarms, "alarm phone boost", null);
        assertNotNull(next);
        assertTrue(next.triggerAtTime > alarm.triggerAtTime); // 30 minutes on
        Notification reminder = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(10004);
        assertNotNull(reminder);
        // Eleven seconds of clock lets any timed release of the wake lock run before the check.
        AppFlow.idle(Duration.ofSeconds(11));
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld()); // the alarm's wake lock

        // The content intent is what a tap on the reminder sends, so building MainActivity from it
        // replays that tap.
        Intent tap = shadowOf(reminder.contentIntent).getSavedIntent();
        assertEquals(FeatureCategory.PHONE_BOOST.key, tap.getIntExtra("alarm open funtion", 0));
        MainActivity opened = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        AppFlow.idle();
        assertNotNull(AppFlow.nextStarted(opened, BraviRoActivity.class));
    }

    @Test
    public void optimizedCategoryTurnsUnoptimizedAgain() {
        AppFlow.startApp();
        // The second creation shares the enum's manager, so the count proves that MainActivity
        // does not add another UnoptimizedAlarmListener.
        Robolectric.buildActivity(MainActivity.class).setup(); // created again: still one listener
        assertEquals(1, FeatureCategory.CPU_COOLER.manager.listeners.stream()
                .filter(listener -> listener instanceof UnoptimizedAlarmListener).count());
        // Setting Unoptimized first makes the next call a change into Optimized, whatever state
        // the enum carried from earlier tests. That change arms the alarm aimed at
        // SetFunctionUnoptimizedReceiver.
        FeatureCategory.CPU_COOLER.manager.setState(OptimizeState.Unoptimized);
        FeatureCategory.CPU_COOLER.manager.setState(OptimizeState.Optimized);
        ScheduledAlarm alarm = find(alarms, null, SetFunctionUnoptimizedReceiver.class);
        assertNotNull(alarm);

        shadowOf(alarms).fireAlarm(alarm);
        AppFlow.idle();
        assertEquals(OptimizeState.Unoptimized, FeatureCategory.CPU_COOLER.manager.state);
    }

    @Test
    public void reminderSettingsArmAndCancelAlarms() throws Exception {
        AppFlow.startApp();
        // 1800000 ms is 30 minutes.
        AppUtils.setAlarm(app, "alarm phone boost", 1800000); // armed while the reminder is on (a new install)
        // The replacement server publishes the reminder off; the start's fetch-and-activate applies it.
        Files.write(new File(app.getFilesDir(), "remote_config.json").toPath(),
                "{\"phone_boost_reminder_on\":\"false\"}".getBytes(StandardCharsets.UTF_8));
        // initialize runs only after the file is written, so it applies the false value. That must
        // cancel the alarm armed above and reset the stored reminder time to 0.
        RemoteConfigManager.initialize();
        AppFlow.idle();
        assertEquals(0L, AppSettings.getBraviRoReminderTime());
        assertNull(find(alarms, "alarm phone boost", null));

        // No other call follows setValue, so changing the config value alone re-arms the alarm.
        RemoteConfigManager.braviRoReminder.setValue(true);
        assertNotNull(find(alarms, "alarm phone boost", null));
    }
}
