package com.mirilio.smart.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.BatteryManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirilio.smart.AppFlow;
import com.mirilio.smart.CleanMasterApp;
import com.mirilio.smart.R;
import com.mirilio.smart.screen.ExitActivity;
import com.mirilio.smart.screen.antivirus.AntivirusActivity;
import com.mirilio.smart.screen.antivirus.ScanAppInstallActivity;
import com.mirilio.smart.screen.antivirus.ScanAppUninstallActivity;
import com.mirilio.smart.screen.appManager.AppManagerActivity;
import com.mirilio.smart.screen.braviro.BraviRoActivity;
import com.mirilio.smart.screen.main.MainActivity;
import com.mirilio.smart.screen.main.home.FragmentHome;
import com.mirilio.smart.screen.popup.PopupWindowBatteryLow;
import com.mirilio.smart.screen.popup.PopupWindowScreenOn;
import com.mirilio.smart.screen.result.ResultActivity;
import com.mirilio.smart.screen.setting.SettingActivity;
import com.mirilio.smart.screen.splash.SplashActivity;
import com.mirilio.smart.screen.veltaTec.VeltaTecBoostActivity;
import com.mirilio.smart.service.ServiceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;

import app.cleaner.core.notification.NotificationHelper;
import app.cleaner.core.optimizer.analysis.AnalysisResultType;
import app.cleaner.core.optimizer.analysis.AnalysisResultType.FeatureCategory;
import app.cleaner.core.prefs.AppSettings;
import app.optimizer.OptimizeState;
import app.optimizer.style.OptimizeStyle;

/** The jobs of issue 4, each from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {
    Application app;
    NotificationManager notifications;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        CleanMasterApp.instance = (CleanMasterApp) app;
        ServiceManager.instance = null;
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        for (FeatureCategory category : FeatureCategory.values()) { // enum state outlives a test
            category.manager.state = OptimizeState.Unoptimized;
            category.manager.listeners.clear();
        }
    }

    /** The started intents for cls, taking every started intent off the queue. */
    static int countStarted(Class<?> cls) {
        int n = 0;
        Intent i;
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) n++;
        }
        return n;
    }

    static Intent started(Class<?> cls) {
        Intent intent = AppFlow.nextStarted(null, cls);
        assertNotNull(cls.getSimpleName() + " not started", intent);
        return intent;
    }

    static void click(View view) {
        view.performClick();
        AppFlow.idle();
    }

    static void tap(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    ServiceManager startService(MainActivity main) {
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(ServiceManager.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildService(ServiceManager.class, intent).create().startCommand(0, 1).get();
    }

    @Test
    public void splashOpensMainOnce() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppFlow.idle(Duration.ofSeconds(40));
        assertEquals(1, countStarted(MainActivity.class));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void homeShowsUsageCountsAndLaunchesFeatures() {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4000;
        memory.availMem = 1000;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        MainActivity main = AppFlow.startApp();
        FragmentHome home = main.homeFragment;
        assertEquals("75", home.tvMemoryUsed.getText().toString());
        assertEquals("0/" + AnalysisResultType.categories.length + " " + main.getString(R.string.of_optimizations_are_completed),
                home.tvCompleted.getText().toString());

        for (FeatureCategory category : AnalysisResultType.categories) category.manager.setState(OptimizeState.Optimized);
        assertEquals(OptimizeStyle.Optimized, home.currentState);
        assertTrue(home.tvCompleted.getText().toString().startsWith(AnalysisResultType.categories.length + "/"));

        tap(home.rcvHorizontal, 1);
        Intent boost = started(BraviRoActivity.class);
        assertEquals(FeatureCategory.CPU_COOLER.key, boost.getIntExtra("data open function", 0));

        click(home.btnBoostFromHeader);
        boost = started(BraviRoActivity.class);
        assertEquals(AnalysisResultType.categories[0].key, boost.getIntExtra("data open function", 0));
        assertEquals("Cycle", boost.getStringExtra("function_launch_mode"));
    }

    @Test
    public void toolsAndPersonalTabs() {
        MainActivity main = AppFlow.startApp();
        main.mBottomNavigationView.setSelectedItemId(R.id.navigation_tools);
        assertEquals(1, main.mViewPagerHome.getCurrentItem());
        RecyclerView toolList = main.findViewById(R.id.rcv_tool);
        tap(toolList, 1); // APP_UNINSTALL
        started(AppManagerActivity.class);
        click(main.findViewById(R.id.ll_antivirus));
        started(AntivirusActivity.class);

        main.mBottomNavigationView.setSelectedItemId(R.id.navigation_persional);
        assertEquals(2, main.mViewPagerHome.getCurrentItem());
        click(main.findViewById(R.id.ll_share));
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("details?id=" + app.getPackageName()));
        click(main.findViewById(R.id.ll_upgrade));
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=" + app.getPackageName()),
                shadowOf(app).getNextStartedActivity().getData());
        click(main.findViewById(R.id.ll_settings));
        SettingActivity settings = AppFlow.follow(main, SettingActivity.class);
        CompoundButton scan = settings.findViewById(R.id.sw_scan_install);
        assertTrue(scan.isChecked());
        scan.performClick();
        assertFalse(AppSettings.isScanInstallEnabled());
    }

    @Test
    public void launchExtrasOpenTheirScreens() {
        AppFlow.startApp();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)
                .putExtra("data open result screen", FeatureCategory.CPU_COOLER.key)).setup().get();
        assertEquals(FeatureCategory.CPU_COOLER.key, started(ResultActivity.class).getIntExtra("data open result screen", 0));

        main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)
                .putExtra("data open function", FeatureCategory.APP_UNINSTALL.key)).setup().get();
        assertEquals(1, main.mViewPagerHome.getCurrentItem());
        started(AppManagerActivity.class);

        Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)
                .putExtra("alarm open funtion", FeatureCategory.PHONE_BOOST.key)).setup();
        started(BraviRoActivity.class);
        assertEquals(7200000L, AppSettings.preferences.getLong("alarm delay", 0));

        main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)
                .putExtra("result deep clean data", true)).setup().get();
        assertEquals(1, main.mViewPagerHome.getCurrentItem());
        assertEquals(FeatureCategory.DEEP_CLEAN.key, started(ResultActivity.class).getIntExtra("data open result screen", 0));
    }

    @Test
    public void backOffersTheFirstDueFeatureOrExits() {
        MainActivity main = AppFlow.startApp();
        main.mBottomNavigationView.setSelectedItemId(R.id.navigation_tools);
        main.onBackPressed();
        assertEquals(0, main.mViewPagerHome.getCurrentItem());

        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.tv_content)).getText().toString()
                .contains(main.getString(AnalysisResultType.categories[0].title)));
        click(dialog.findViewById(R.id.tv_ok));
        started(BraviRoActivity.class);

        for (FeatureCategory category : AnalysisResultType.categories) AppSettings.setFeatureOptimized(category);
        main.onBackPressed();
        started(ExitActivity.class);
    }

    @Test
    public void serviceShowsShortcutsAndRegistersReceivers() throws Exception {
        MainActivity main = AppFlow.startApp();
        ServiceManager service = startService(main);
        assertNotNull(shadowOf(notifications).getNotification(1000));
        assertTrue(shadowOf(app).getReceiversForIntent(new Intent(Intent.ACTION_SCREEN_ON)).contains(service.screenOnReceiver));
        assertTrue(shadowOf(app).getReceiversForIntent(new Intent(Intent.ACTION_POWER_CONNECTED)).contains(service.batteryReceiver));
        assertTrue(shadowOf(app).getReceiversForIntent(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:a")))
                .contains(service.packageReceiver));
        assertTrue(shadowOf(app).getReceiversForIntent(new Intent("com.app.action.alarmmanager")).contains(service.alarmReceiver));

        countStarted(MainActivity.class);
        NotificationHelper.getInstance().getPendingIntent(service, R.id.ll_boost).send();
        AppFlow.idle();
        assertEquals(FeatureCategory.PHONE_BOOST.key, started(MainActivity.class).getIntExtra("data open function", 0));

        AppSettings.setNotificationShown(false);
        service.startForegroundNotification();
        assertNull(shadowOf(notifications).getNotification(1000));
    }

    @Test
    public void screenOnShowsBoostThenBatteryPopup() {
        MainActivity main = AppFlow.startApp();
        startService(main);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        AppFlow.idle();
        PopupWindowScreenOn boost = AppFlow.follow(main, PopupWindowScreenOn.class);
        click(boost.findViewById(R.id.tv_clean));
        assertEquals(FeatureCategory.PHONE_BOOST.key, started(MainActivity.class).getIntExtra("data open function", 0));

        // A day after the battery popup and two hours after the boost popup, at 20% battery
        AppSettings.preferences.edit().putString("last_time_show_on_screen",
                String.valueOf(System.currentTimeMillis() - 7200000L)).apply();
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 20).putExtra(BatteryManager.EXTRA_SCALE, 100));
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        AppFlow.idle();
        PopupWindowBatteryLow battery = AppFlow.follow(main, PopupWindowBatteryLow.class);
        click(battery.findViewById(R.id.tv_cancel));
        assertTrue(battery.isFinishing());
    }

    @Test
    public void batteryReceiverOpensChargeBoostAndRemindsWhenFull() {
        MainActivity main = AppFlow.startApp();
        startService(main);
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        AppFlow.idle();
        started(VeltaTecBoostActivity.class);

        AppSettings.setBatteryFullReminder(true);
        Intent full = new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_FULL);
        app.sendBroadcast(full);
        AppFlow.idle();
        assertNotNull(shadowOf(notifications).getNotification(10003));
        notifications.cancel(10003);
        app.sendBroadcast(full);
        AppFlow.idle();
        assertNull(shadowOf(notifications).getNotification(10003));
    }

    @Test
    public void packageReceiverPostsItsNotice() {
        MainActivity main = AppFlow.startApp();
        startService(main);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.new.app")));
        AppFlow.idle();
        assertNotNull(shadowOf(notifications).getNotification(10008));
        assertEquals("com.new.app", started(ScanAppInstallActivity.class).getStringExtra("package recerver data"));

        AppSettings.setScanUninstallEnabled(false);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_FULLY_REMOVED, Uri.parse("package:com.old.app")));
        AppFlow.idle();
        assertNull(shadowOf(notifications).getNotification(10009));
        assertEquals(0, countStarted(ScanAppUninstallActivity.class));
    }
}
