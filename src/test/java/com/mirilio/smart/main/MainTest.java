/*
 * Exercises the main screen's jobs from the app's start, then the rules under them. These cover
 * splash, the home counters and launch buttons, the tools and personal tabs, and launch extras.
 * They also cover back handling, the service notification and receivers, the screen-on popups and
 * the battery full reminder. Static state is reset before every test because the FeatureCategory
 * managers, CleanMasterApp.instance and ServiceManager.instance outlive a test. Started activities
 * are read from the shadow application's queue, so countStarted drains it and later lookups see
 * only newer starts. AsyncTasks run inline and clicks idle afterwards, so every assertion sees
 * finished work.
 */
package com.mirilio.smart.main;

import static app.cleaner.core.optimizer.analysis.AnalysisResultType.FeatureCategory.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Environment;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirilio.smart.AppFlow;
import com.mirilio.smart.CleanMasterApp;
import com.mirilio.smart.R;
import com.mirilio.smart.receiver.BatteryStatusReceiver;
import com.mirilio.smart.receiver.ScreenOnReceiver;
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
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import app.cleaner.core.notification.NotificationHelper;
import app.cleaner.core.optimizer.analysis.AnalysisResultType;
import app.cleaner.core.optimizer.analysis.AnalysisResultType.FeatureCategory;
import app.cleaner.core.prefs.AppSettings;
import app.optimizer.OptimizeState;
import app.optimizer.style.OptimizeStyle;

/** The main screen's jobs, each from the app's start, then the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
    /**
     * The home counter and the header button work over this list, so the counter reads n out of
     * CATEGORIES.length.
     */
    static final FeatureCategory[] CATEGORIES = AnalysisResultType.categories;
    /**
     * The int extra naming the feature whose result screen opens.
     */
    static final String RESULT = "data open result screen";
    Application app;
    NotificationManager notifications;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Points the static instance at this test's application so that code reaching
        // CleanMasterApp.instance uses the current one.
        CleanMasterApp.instance = (CleanMasterApp) app;
        // Cleared so that a ServiceManager instance from an earlier test cannot carry into this
        // one.
        ServiceManager.instance = null;
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        for (FeatureCategory category : FeatureCategory.values()) { // enum state outlives a test
            category.manager.state = OptimizeState.Unoptimized;
            category.manager.listeners.clear();
        }
    }

    /** Counts started activities of cls, emptying the queue. */
    static int countStarted(Class<?> cls) {
        // Loops until the queue returns null, so it consumes every started activity, those of
        // other classes included. Call it only after all the starts being checked have been looked
        // up.
        int n = 0;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) n++;
        }
        return n;
    }

    static Intent started(Class<?> cls) {
        // Fails with the class name as the message when no start of cls is queued.
        Intent intent = AppFlow.nextStarted(null, cls);
        assertNotNull(cls.getName(), intent);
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

    MainActivity open(Intent extras) {
        // setClass aims an extras-only intent at MainActivity. setup runs create, start and
        // resume, so the extras are handled before open returns.
        return Robolectric.buildActivity(MainActivity.class, extras.setClass(app, MainActivity.class)).setup().get();
    }

    ServiceManager startService() {
        // Takes the service start that MainActivity queued and checks that it targets
        // ServiceManager before building it. startCommand(0, 1) passes no flags and start id 1.
        Intent intent = shadowOf(app).getNextStartedService(); // MainActivity started it
        assertEquals(ServiceManager.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildService(ServiceManager.class, intent).create().startCommand(0, 1).get();
    }

    void broadcast(Intent intent) {
        // Idles after sending so that the receivers handle the broadcast before the test checks.
        app.sendBroadcast(intent);
        AppFlow.idle();
    }

    static Intent full() {
        // A battery-changed broadcast with only the status set to FULL.
        return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_FULL);
    }

    static int function(Intent intent) {
        // Returns 0 when the extra is absent, a value no category key uses.
        return intent.getIntExtra("data open function", 0);
    }

    @Test
    public void splashOpensMainOnce() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Forty seconds of clock covers the splash's timed work. A count of exactly one shows that
        // nothing opens MainActivity a second time.
        AppFlow.idle(Duration.ofSeconds(40));
        assertEquals(1, countStarted(MainActivity.class));
    }

    @Test
    public void homeShowsUsageCountsAndLaunchesFeatures() {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4000;
        // 1000 free out of 4000 leaves 3000 used, which is 75 percent, so tvMemoryUsed must read
        // "75".
        memory.availMem = 1000;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        // 100 blocks with 40 free and 40 available leaves 60 of 100 used, so tvStorageUsed reads
        // "60".
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100, 40, 40);
        FragmentHome home = AppFlow.startApp().homeFragment;
        assertEquals("75", home.tvMemoryUsed.getText().toString());
        assertEquals("60", home.tvStorageUsed.getText().toString());
        assertTrue(home.tvCompleted.getText().toString().startsWith("0/" + CATEGORIES.length + " "));
        // Making every manager Optimized must lift the counter to CATEGORIES.length out of
        // CATEGORIES.length and switch the header style to Optimized.
        for (FeatureCategory category : CATEGORIES) category.manager.setState(OptimizeState.Optimized);
        assertEquals(OptimizeStyle.Optimized, home.currentState);
        assertTrue(home.tvCompleted.getText().toString().startsWith(CATEGORIES.length + "/"));

        // Item 1 of the horizontal list opens BraviRoActivity with MEMORY[1]'s key.
        tap(home.rcvHorizontal, 1);
        assertEquals(AnalysisResultType.MEMORY[1].key, function(started(BraviRoActivity.class)));
        click(home.btnBoostFromHeader);
        Intent boost = started(BraviRoActivity.class);
        // The manager states alone do not stop the header from choosing CATEGORIES[0]. Only after
        // setFeatureOptimized records every category as run does the button open the deep clean
        // screen.
        assertEquals(CATEGORIES[0].key, function(boost));
        assertEquals("Cycle", boost.getStringExtra("function_launch_mode"));
        for (FeatureCategory category : CATEGORIES) AppSettings.setFeatureOptimized(category);
        click(home.btnBoostFromHeader);
        started(com.testapp.duplicatefileremover.MainActivity.class);
    }

    @Test
    public void toolsAndPersonalTabs() {
        MainActivity main = AppFlow.startApp();
        main.mBottomNavigationView.setSelectedItemId(R.id.navigation_tools);
        // Tools is page 1 of the pager and personal is page 2.
        assertEquals(1, main.mViewPagerHome.getCurrentItem());
        tap(main.findViewById(R.id.rcv_tool), 1);
        started(AppManagerActivity.class);
        click(main.findViewById(R.id.ll_antivirus));
        started(AntivirusActivity.class);

        main.mBottomNavigationView.setSelectedItemId(R.id.navigation_persional);
        assertEquals(2, main.mViewPagerHome.getCurrentItem());
        String storeLink = "https://play.google.com/store/apps/details?id=" + app.getPackageName();
        click(main.findViewById(R.id.ll_share));
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The share goes out as a chooser wrapping the real intent, whose text must end with
        // storeLink. Upgrade opens that same storeLink as the intent's data.
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).endsWith(storeLink));
        click(main.findViewById(R.id.ll_upgrade));
        assertEquals(Uri.parse(storeLink), shadowOf(app).getNextStartedActivity().getData());
        click(main.findViewById(R.id.ll_settings));
        CompoundButton scan = AppFlow.follow(main, SettingActivity.class).findViewById(R.id.sw_scan_install);
        // Scan on install starts checked, and one click must store false in settings.
        assertTrue(scan.isChecked());
        scan.performClick();
        assertFalse(AppSettings.isScanInstallEnabled());
    }

    @Test
    public void launchExtrasOpenTheirScreens() {
        AppFlow.startApp();
        open(new Intent().putExtra(RESULT, CPU_COOLER.key)
                .putExtra("data open function", APP_UNINSTALL.key)); // the first extra wins
        // With both extras set, only ResultActivity opens and AppManagerActivity never starts.
        assertEquals(CPU_COOLER.key, started(ResultActivity.class).getIntExtra(RESULT, 0));
        assertEquals(0, countStarted(AppManagerActivity.class));

        MainActivity main = open(new Intent().putExtra("data open function", APP_UNINSTALL.key));
        // Opening a feature that lives on the tools tab also switches the pager to page 1.
        assertEquals(1, main.mViewPagerHome.getCurrentItem());
        started(AppManagerActivity.class);

        open(new Intent().putExtra("alarm open funtion", PHONE_BOOST.key));
        started(BraviRoActivity.class);
        // Opening from the reminder must store 7200000 ms, two hours, under "alarm delay".
        assertEquals(7200000L, AppSettings.preferences.getLong("alarm delay", 0));

        main = open(new Intent().putExtra("result deep clean data", true));
        // The deep clean result extra also switches to the tools tab and opens the result with the
        // DEEP_CLEAN key.
        assertEquals(1, main.mViewPagerHome.getCurrentItem());
        assertEquals(DEEP_CLEAN.key, started(ResultActivity.class).getIntExtra(RESULT, 0));
    }

    @Test
    public void backOffersTheFirstDueFeatureOrExits() {
        MainActivity main = AppFlow.startApp();
        main.mBottomNavigationView.setSelectedItemId(R.id.navigation_tools);
        // The first back on a non-home tab returns to the home tab instead of leaving the screen.
        main.onBackPressed();
        assertEquals(0, main.mViewPagerHome.getCurrentItem());

        main.onBackPressed();
        // On the home tab, back shows a dialog naming the first category, and its OK button
        // launches that category.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.tv_content)).getText().toString()
                .contains(main.getString(CATEGORIES[0].title)));
        click(dialog.findViewById(R.id.tv_ok));
        assertEquals(CATEGORIES[0].key, function(started(BraviRoActivity.class)));

        for (FeatureCategory category : CATEGORIES) AppSettings.setFeatureOptimized(category);
        // Once every category is recorded as run, nothing is offered and back opens ExitActivity.
        main.onBackPressed();
        started(ExitActivity.class);
    }

    @Test
    public void serviceShowsShortcutsAndRegistersReceivers() throws Exception {
        AppFlow.startApp();
        ServiceManager service = startService();
        assertNotNull(shadowOf(notifications).getNotification(1000));
        // The count runs before each send. Sending the home shortcut must start no MainActivity,
        // so the check before the boost send still finds 0, and only the boost shortcut starts
        // MainActivity.
        for (int id : new int[]{R.id.ll_home, R.id.ll_boost}) { // home is already in front
            assertEquals(0, countStarted(MainActivity.class));
            NotificationHelper.getInstance().getPendingIntent(service, id).send();
            AppFlow.idle();
        }
        assertEquals(PHONE_BOOST.key, function(started(MainActivity.class)));

        AppSettings.setNotificationShown(false);
        // With the setting off, calling startForegroundNotification again must take notification
        // 1000 away rather than post it again.
        service.startForegroundNotification();
        assertNull(shadowOf(notifications).getNotification(1000));
    }

    @Test
    public void screenOnShowsTheBoostPopup() {
        MainActivity main = AppFlow.startApp();
        startService();
        broadcast(new Intent(Intent.ACTION_SCREEN_ON));
        // The screen-on broadcast brings up the popup, and its clean button opens MainActivity on
        // phone boost.
        click(AppFlow.follow(main, PopupWindowScreenOn.class).findViewById(R.id.tv_clean));
        assertEquals(PHONE_BOOST.key, function(started(MainActivity.class)));
    }

    @Test
    public void batteryReceiverOpensChargeBoostAndRemindsWhenFull() {
        AppFlow.startApp();
        startService();
        broadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        // Plugging in the charger opens VeltaTecBoostActivity.
        started(VeltaTecBoostActivity.class);

        AppSettings.setBatteryFullReminder(true);
        broadcast(full());
        assertNotNull(shadowOf(notifications).getNotification(10003));
        // Cancelling the first notice means a second post would show up in the check below.
        notifications.cancel(10003);
        broadcast(full()); // within five minutes
        assertNull(shadowOf(notifications).getNotification(10003));
    }

    @Test
    public void packageReceiverPostsItsNotice() throws Exception {
        AppFlow.startApp();
        startService();
        broadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.new.app")));
        assertNotNull(shadowOf(notifications).getNotification(10008));
        // The package name is taken from the data URI and passed on under "package recerver data".
        assertEquals("com.new.app", started(ScanAppInstallActivity.class).getStringExtra("package recerver data"));

        AppSettings.setDeleteApkEnabled(true); // the installed package's downloaded APK goes, nothing else
        File download = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS);
        download.mkdirs();
        File installer = new File(download, "smart.apk");
        Files.copy(Paths.get("target/android/resources.ap_"), installer.toPath()); // package com.mirilio.smart
        File other = Files.write(new File(download, "other.apk").toPath(), new byte[10]).toFile();
        broadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + app.getPackageName())));
        // Only the installed package's APK is removed, and the ten-byte other.apk remains.
        assertFalse(installer.exists());
        assertTrue(other.exists());

        AppSettings.setScanUninstallEnabled(false);
        broadcast(new Intent(Intent.ACTION_PACKAGE_FULLY_REMOVED, Uri.parse("package:com.old.app")));
        // With scan on uninstall off, a removal posts nothing and starts no scan screen.
        assertNull(shadowOf(notifications).getNotification(10009));
        assertEquals(0, countStarted(ScanAppUninstallActivity.class));
    }

    void screenOn(long boosterAgo, long batteryAgo, int level) {
        long now = System.currentTimeMillis();
        // The last-shown times are stored as strings of epoch milliseconds, set back by the given
        // ages.
        AppSettings.preferences.edit().putString("last_time_show_on_screen", String.valueOf(now - boosterAgo))
                .putString("last_time_show_battery_low", String.valueOf(now - batteryAgo)).apply();
        // With a scale of 100 the level is a percentage. The broadcast is sticky, so the current
        // battery state can still be read after it was sent.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100));
        // The receiver is called directly, so no registration is needed.
        new ScreenOnReceiver().onReceive(app, new Intent(Intent.ACTION_SCREEN_ON));
    }

    @Test
    public void screenOnPopupsKeepTheirDistance() {
        long hour = ScreenOnReceiver.oneHour, day = ScreenOnReceiver.oneDay;
        // None of the three calls may show a popup. A popup shown half an hour ago blocks both
        // kinds, and a boost popup shown today with battery at 40 leaves nothing to show.
        screenOn(day, hour / 2, 10); // battery popup half an hour ago
        screenOn(day / 2, day, 40); // boost popup today, battery above 30%
        screenOn(hour / 2, day, 10); // boost popup half an hour ago
        assertEquals(0, countStarted(PopupWindowScreenOn.class) + countStarted(PopupWindowBatteryLow.class));

        AppSettings.setFeatureOptimized(PHONE_BOOST); // boost not due: battery may show
        // Exactly 30 percent counts as low, so with boost not due the battery popup starts and the
        // boost popup does not.
        screenOn(day, day, 30);
        PopupWindowBatteryLow battery = Robolectric.buildActivity(PopupWindowBatteryLow.class,
                started(PopupWindowBatteryLow.class)).setup().get();
        assertEquals(0, countStarted(PopupWindowScreenOn.class));
        click(battery.findViewById(R.id.tv_cancel));
        // Cancel must finish the popup activity.
        assertTrue(battery.isFinishing());
    }

    @Test
    public void batteryFullReminderNeedsChargerSettingAndReminders() {
        AppFlow.startApp();
        BatteryStatusReceiver receiver = new BatteryStatusReceiver();
        AppSettings.setBatteryFullReminder(true);
        receiver.onReceive(app, new Intent(Intent.ACTION_POWER_CONNECTED));
        receiver.onReceive(app, new Intent(Intent.ACTION_POWER_DISCONNECTED));
        // A full broadcast after the disconnect records nothing, so "notification battery full"
        // stays 0.
        receiver.onReceive(app, full()); // charger out
        assertEquals(0, AppSettings.preferences.getLong("notification battery full", 0));
        AppSettings.setReminderEnabled(false);
        receiver.onReceive(app, new Intent(Intent.ACTION_POWER_CONNECTED));
        receiver.onReceive(app, full()); // reminders off, but the five minutes restart
        assertNull(shadowOf(notifications).getNotification(10003));
        // The timestamp is written even though no notification was posted.
        assertTrue(AppSettings.preferences.getLong("notification battery full", 0) > 0);
    }
}
