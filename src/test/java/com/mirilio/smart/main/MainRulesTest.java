package com.mirilio.smart.main;

import static com.mirilio.smart.main.MainJobsTest.countStarted;
import static com.mirilio.smart.main.MainJobsTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.mirilio.smart.AppFlow;
import com.mirilio.smart.CleanMasterApp;
import com.mirilio.smart.R;
import com.mirilio.smart.receiver.BatteryStatusReceiver;
import com.mirilio.smart.receiver.ScreenOnReceiver;
import com.mirilio.smart.screen.main.MainActivity;
import com.mirilio.smart.screen.popup.PopupWindowBatteryLow;
import com.mirilio.smart.screen.popup.PopupWindowScreenOn;
import com.mirilio.smart.screen.result.ResultActivity;
import com.mirilio.smart.screen.splash.SplashActivity;
import com.mirilio.smart.service.ServiceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.cleaner.core.notification.NotificationHelper;
import app.cleaner.core.optimizer.analysis.AnalysisResultType;
import app.cleaner.core.optimizer.analysis.AnalysisResultType.FeatureCategory;
import app.cleaner.core.prefs.AppSettings;

/** The rules the main screen, popups and receivers rest on. */
@RunWith(RobolectricTestRunner.class)
public class MainRulesTest {
    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        CleanMasterApp.instance = (CleanMasterApp) app;
        ServiceManager.instance = null;
    }

    void screenOn(long boosterAgo, long batteryAgo, int level) {
        long now = System.currentTimeMillis();
        AppSettings.preferences.edit().putString("last_time_show_on_screen", String.valueOf(now - boosterAgo))
                .putString("last_time_show_battery_low", String.valueOf(now - batteryAgo)).apply();
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100));
        new ScreenOnReceiver().onReceive(app, new Intent(Intent.ACTION_SCREEN_ON));
    }

    @Test
    public void screenOnPopupsKeepTheirDistance() {
        long hour = ScreenOnReceiver.oneHour, day = ScreenOnReceiver.oneDay;
        screenOn(day, hour / 2, 10); // battery popup shown half an hour ago
        screenOn(day / 2, day, 40); // boost popup shown today, battery above 30%
        screenOn(hour / 2, day, 10); // boost popup shown half an hour ago
        assertEquals(0, countStarted(PopupWindowScreenOn.class) + countStarted(PopupWindowBatteryLow.class));

        AppSettings.setFeatureOptimized(FeatureCategory.PHONE_BOOST); // boost not due: battery may show
        screenOn(day, day, 30);
        assertEquals(0, countStarted(PopupWindowScreenOn.class));
        started(PopupWindowBatteryLow.class);
    }

    @Test
    public void splashWaitsWhileHidden() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.pause();
        AppFlow.idle(Duration.ofSeconds(20));
        assertEquals(0, countStarted(MainActivity.class));
        splash.resume();
        AppFlow.idle();
        assertEquals(1, countStarted(MainActivity.class));
    }

    @Test
    public void firstLaunchExtraWins() {
        AppFlow.startApp();
        Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)
                .putExtra("data open result screen", FeatureCategory.CPU_COOLER.key)
                .putExtra("data open function", FeatureCategory.APP_UNINSTALL.key)).setup();
        started(ResultActivity.class);
        assertEquals(0, countStarted(com.mirilio.smart.screen.appManager.AppManagerActivity.class));
    }

    @Test
    public void boostButtonFallsBackToDeepClean() {
        MainActivity main = AppFlow.startApp();
        for (FeatureCategory category : AnalysisResultType.categories) AppSettings.setFeatureOptimized(category);
        main.homeFragment.btnBoostFromHeader.performClick();
        started(com.testapp.duplicatefileremover.MainActivity.class);
    }

    @Test
    public void shortcutTapOpensOnlyWhatIsNotOnScreen() throws Exception {
        MainActivity main = AppFlow.startApp();
        ServiceManager service = Robolectric.buildService(ServiceManager.class).create().startCommand(0, 1).get();
        countStarted(MainActivity.class);
        NotificationHelper.getInstance().getPendingIntent(service, R.id.ll_home).send();
        AppFlow.idle();
        assertEquals(0, countStarted(MainActivity.class)); // home is already in front
        NotificationHelper.getInstance().getPendingIntent(service, R.id.ll_cleanup).send();
        AppFlow.idle();
        assertEquals(FeatureCategory.JUNK_FILES.key, started(MainActivity.class).getIntExtra("data open function", 0));
    }

    @Test
    public void batteryFullReminderNeedsChargerSettingAndReminders() {
        AppFlow.startApp();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        BatteryStatusReceiver receiver = new BatteryStatusReceiver();
        Intent full = new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_FULL);
        AppSettings.setBatteryFullReminder(true);
        receiver.onReceive(app, new Intent(Intent.ACTION_POWER_CONNECTED));
        receiver.onReceive(app, new Intent(Intent.ACTION_POWER_DISCONNECTED));
        receiver.onReceive(app, full); // charger out
        AppSettings.setReminderEnabled(false);
        receiver.onReceive(app, new Intent(Intent.ACTION_POWER_CONNECTED));
        receiver.onReceive(app, full); // reminders off, but the five minutes restart
        assertNull(shadowOf(notifications).getNotification(10003));
        assertTrue(AppSettings.preferences.getLong("notification battery full", 0) > 0);
    }
}
