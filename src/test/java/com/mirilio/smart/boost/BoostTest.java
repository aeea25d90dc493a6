/*
 * Exercises phone boost, battery saver, game booster, smart charge, the result screen and cycle
 * mode, starting from the home and tool tabs. Before every test, start installs eleven fake apps,
 * resets every feature to Unoptimized, clears the accessibility instance and opens the main
 * activity. Helpers tap rows after forcing a layout, poll with a bounded wait, and wait for a
 * BraviRoActivity scan to end. The last tests run PowerSavingTask directly to check which settings
 * its switches keep on.
 */
package com.mirilio.smart.boost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.AppOpsManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.wifi.WifiManager;
import android.os.Process;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mirilio.smart.AppFlow;
import com.mirilio.smart.R;
import com.mirilio.smart.adapter.FunctionAdapter;
import com.mirilio.smart.dialog.DialogAskPermission;
import com.mirilio.smart.screen.allatix.AllaTixActivity;
import com.mirilio.smart.screen.braviro.BraviRoActivity;
import com.mirilio.smart.screen.listAppSelect.AppSelectActivity;
import com.mirilio.smart.screen.main.MainActivity;
import com.mirilio.smart.screen.result.ResultActivity;
import com.mirilio.smart.screen.veltaTec.VeltaTecActivity;
import com.mirilio.smart.screen.veltaTec.VeltaTecBoostActivity;
import com.mirilio.smart.screen.zalmenia.ZalmeNiaActivity;
import com.mirilio.smart.service.ForceStopAccessibility;
import com.mirilio.smart.service.ServiceManager;

import app.cleaner.core.optimizer.analysis.AnalysisResultType.FeatureCategory;
import app.cleaner.core.prefs.AppSettings;
import app.optimizer.OptimizeState;
import app.optimizer.RunMode;
import app.tasks.PowerSavingTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Boost jobs from the app's start, then the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class BoostTest {
    Context app = RuntimeEnvironment.getApplication();
    ShadowPackageManager pm = shadowOf(app.getPackageManager());
    WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
    BluetoothAdapter bt = BluetoothAdapter.getDefaultAdapter();
    MainActivity main;

    @Before
    public void start() {
        // Installs eleven packages, app10 through app20, since the loop stops before 21.
        for (int i = 10; i < 21; i++) install("com.example.app" + i);
        for (FeatureCategory category : FeatureCategory.values()) {
            // The states live on enum constants, so each test starts every feature from
            // Unoptimized here.
            category.manager.state = OptimizeState.Unoptimized;
        }
        // Cleared so that battery saver starts with no accessibility service and first asks for
        // permission.
        ForceStopAccessibility.instance = null;
        main = AppFlow.startApp();
    }

    void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.sourceDir = info.applicationInfo.publicSourceDir = "/data/app/" + pkg + ".apk";
        pm.installPackage(info);
        pm.setApplicationIcon(pkg, new ColorDrawable(0xFF43A047));
    }

    static void tap(RecyclerView rv, int pos) {
        // An exact 3000-pixel measure and layout gives the list room to bind rows up to the
        // requested position, since findViewHolderForAdapterPosition returns null for rows that
        // are not laid out.
        int size = View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY);
        rv.measure(size, size);
        rv.layout(0, 0, 3000, 3000);
        click(rv.findViewHolderForAdapterPosition(pos).itemView);
    }

    static void click(View v) {
        v.performClick();
        AppFlow.idle();
    }

    /**
     * Polls at most 1000 times, sleeping 20 ms and letting 50 ms of pending work run each time, so
     * it fails with "timed out" after about 20 seconds of sleeping.
     */
    static void waitFor(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; !cond.getAsBoolean(); i++) {
            assertTrue("timed out", i < 1000);
            Thread.sleep(20);
            AppFlow.idle(Duration.ofMillis(50));
        }
    }

    /**
     * Waits for isScanning to clear, then two more seconds so that the list and the counter are
     * filled.
     */
    static BraviRoActivity scanned(BraviRoActivity boost) throws InterruptedException {
        waitFor(() -> !boost.isScanning);
        AppFlow.idle(Duration.ofSeconds(2));
        return boost;
    }

    /**
     * Home row positions used below: 0 opens phone boost, 2 battery saver and 3 the game booster.
     */
    BraviRoActivity openFromHome(int position) throws InterruptedException {
        tap(main.homeFragment.rcvHorizontal, position);
        return scanned(AppFlow.follow(main, BraviRoActivity.class));
    }

    static String pkg(BraviRoActivity boost, int i) {
        return boost.appList.get(i).applicationInfo.packageName;
    }

    /**
     * The count shown with the boost button, read back as text.
     */
    static String count(BraviRoActivity boost) {
        return boost.tvNumberAppKill.getText().toString();
    }

    @Test
    public void phoneBoostKillsTheSelectedApps() throws Exception {
        // The ignore list as AppSelectActivity saves it: its app is neither listed nor stopped.
        AppSettings.preferences.edit().putString("list app skip", "{\"list\":[\"com.example.app10\"]}").apply();
        BraviRoActivity boost = openFromHome(0);
        assertEquals(10, boost.selectedApps().size());
        for (int i = 0; i < 10; i++) {
            assertFalse(pkg(boost, i).equals(app.getPackageName()) || pkg(boost, i).equals("com.example.app10"));
        }
        assertEquals("10", count(boost));
        // Tapping the last row, index 9, unselects it: the count drops from 10 to 9 and select-all
        // clears.
        tap(boost.rcvAppRunning, 9);
        assertEquals("9", count(boost));
        assertFalse(boost.cbSelectAll.isChecked());

        click(boost.tvBoost);
        assertEquals(FeatureCategory.PHONE_BOOST, AppFlow.follow(boost, ResultActivity.class).currentCategory);
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // Apps are stopped in list order, so index 8, the last selected one, is the latest
        // background package once the kills have finished.
        waitFor(() -> pkg(boost, 8).equals(shadowOf(am).getBackgroundPackage()));
        // Once boosted, tapping phone boost again goes straight to the result screen with the
        // feature key, without a scan.
        tap(main.homeFragment.rcvHorizontal, 0);
        assertEquals(FeatureCategory.PHONE_BOOST.key,
                AppFlow.nextStarted(main, ResultActivity.class).getIntExtra("data open result screen", 0));
    }

    @Test
    public void batterySaverStopsAppsInTheirSettings() throws Exception {
        BraviRoActivity boost = openFromHome(2);
        // Select-all starts checked, so this click clears it and leaves only rows 0 and 1,
        // selected by the taps.
        click(boost.cbSelectAll);
        tap(boost.rcvAppRunning, 0);
        tap(boost.rcvAppRunning, 1);
        click(boost.tvBoost);
        // Without the accessibility service, the first boost only shows the permission dialog.
        assertNotNull(boost.getSupportFragmentManager().findFragmentByTag(DialogAskPermission.class.getSimpleName()));
        ForceStopAccessibility service = Robolectric.setupService(ForceStopAccessibility.class);
        ShadowSettings.setCanDrawOverlays(true);
        // With the service running and overlay permission granted, the second tap starts stopping
        // the apps.
        click(boost.tvBoost);

        List<String> pages = new ArrayList<>();
        Intent[] end = new Intent[1];
        waitFor(() -> {
            // Each poll drains the recorded starts: app-details pages are collected by package,
            // and an intent for MainActivity marks the end.
            for (Intent i; (i = shadowOf(boost).getNextStartedActivity()) != null; ) {
                if (Settings.ACTION_APPLICATION_DETAILS_SETTINGS.equals(i.getAction())) {
                    pages.add(i.getData().getSchemeSpecificPart());
                } else if (i.getComponent() != null && i.getComponent().getClassName().equals(MainActivity.class.getName())) {
                    end[0] = i;
                }
            }
            return end[0] != null;
        });
        assertEquals(ForceStopAccessibility.State.PRESS_FORCE_STOP, service.state);
        // One settings page per selected app, in list order.
        assertEquals(Arrays.asList(pkg(boost, 0), pkg(boost, 1)), pages);
        // The final intent is delivered to a new MainActivity, which goes on to the POWER_SAVING
        // result.
        MainActivity after = Robolectric.buildActivity(MainActivity.class, end[0]).setup().get();
        AppFlow.idle();
        assertEquals(FeatureCategory.POWER_SAVING, AppFlow.follow(after, ResultActivity.class).currentCategory);
    }

    @Test
    public void gameBoosterAddsBoostsAndLaunches() throws Exception {
        install("com.example.game");
        ComponentName game = new ComponentName("com.example.game", "com.example.game.Main");
        pm.addActivityIfNotPresent(game);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        // The game gets a launcher activity so that it can be picked and later started.
        pm.addIntentFilterForActivity(game, filter);
        tap(main.homeFragment.rcvHorizontal, 3);
        ActivityController<ZalmeNiaActivity> controller = Robolectric.buildActivity(ZalmeNiaActivity.class,
                AppFlow.nextStarted(main, ZalmeNiaActivity.class)).setup();
        ZalmeNiaActivity games = controller.get();
        RecyclerView list = games.findViewById(R.id.rcv_app);
        // Row 0 of the empty game list opens the picker, which must be in GAME_BOOST mode.
        tap(list, 0);
        AppSelectActivity select = AppFlow.follow(games, AppSelectActivity.class);
        assertEquals(AppSelectActivity.SelectType.GAME_BOOST, select.selectType);
        waitFor(() -> !select.appItems.isEmpty());
        for (int i = 0; i < select.appItems.size(); i++) {
            if (select.appItems.get(i).applicationInfo.packageName.equals(game.getPackageName())) tap(select.rcvApp, i);
        }
        click(select.imActionToolbar);
        // Pausing and resuming reloads the list, which then holds the chosen game followed by a
        // null entry.
        controller.pause().resume();
        assertEquals(Arrays.asList(game.getPackageName(), null), games.games);

        AppSettings.saveWhiteListVirus(Arrays.asList("com.example.app12")); // whitelisted: the game boost stops it
        // Row 0 is now the game: tapping it stops other apps, including the whitelisted app12, and
        // launches the game.
        tap(list, 0);
        Intent[] launched = new Intent[1];
        // Other recorded starts are skipped until one addressed to the game package appears.
        waitFor(() -> (launched[0] = shadowOf(games).getNextStartedActivity()) != null
                && game.getPackageName().equals(launched[0].getPackage()));
        assertEquals(game, launched[0].getComponent());
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        waitFor(() -> "com.example.app12".equals(shadowOf(am).getBackgroundPackage()));
    }

    @Test
    public void smartChargeRunsOnPowerConnected() throws Exception {
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        main.mBottomNavigationView.setSelectedItemId(R.id.navigation_tools);
        // Row 2 of the tool tab's function list opens VeltaTecActivity.
        tap(main.findViewById(R.id.rcv_function), 2);
        VeltaTecActivity settings = AppFlow.follow(main, VeltaTecActivity.class);
        // Wi-Fi is marked to keep, and the master switch is clicked twice, first turning the
        // feature off and then back on.
        settings.swWifi.performClick();
        settings.swOnOff.performClick();
        assertFalse(AppSettings.isVeltaTecEnabled());
        settings.swOnOff.performClick();
        assertTrue(AppSettings.isVeltaTecEnabled());
        assertTrue(AppSettings.isEnabled("recharger wifi"));

        wifi.setWifiEnabled(true);
        bt.enable();
        // The service is started so that it is running when the power-connected broadcast is sent.
        Robolectric.buildService(ServiceManager.class).create().startCommand(0, 1);
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        AppFlow.idle();
        VeltaTecBoostActivity charge = AppFlow.follow(settings, VeltaTecBoostActivity.class);
        Intent[] result = new Intent[1];
        waitFor(() -> (result[0] = AppFlow.nextStarted(charge, ResultActivity.class)) != null);
        assertEquals(FeatureCategory.SMART_CHARGE.key, result[0].getIntExtra("data open result screen", 0));
        // The charge boost turns Bluetooth off, while Wi-Fi, kept by its switch, stays on.
        waitFor(() -> !bt.isEnabled());
        assertTrue(wifi.isWifiEnabled());
    }

    @Test
    public void resultSuggestsAndExpiresInAnHour() throws Exception {
        BraviRoActivity boost = openFromHome(0);
        click(boost.tvBoost);
        ResultActivity result = AppFlow.follow(boost, ResultActivity.class);
        assertEquals(OptimizeState.Optimized, FeatureCategory.PHONE_BOOST.manager.state);
        // Suggestions are read only after isResultShown is set.
        waitFor(() -> result.isResultShown);
        assertEquals(Arrays.asList(FeatureCategory.JUNK_FILES, FeatureCategory.CPU_COOLER, FeatureCategory.POWER_SAVING,
                FeatureCategory.GAME_BOOSTER), Arrays.asList(((FunctionAdapter) result.rcvFunctionSuggest.getAdapter()).categories));
        // Index 1 of the suggestions is CPU_COOLER, which opens BraviRoActivity with that key.
        tap(result.rcvFunctionSuggest, 1);
        Intent next = AppFlow.nextStarted(result, BraviRoActivity.class);
        assertEquals(FeatureCategory.CPU_COOLER.key, next.getIntExtra("data open function", 0));

        // Finds the alarm set for PHONE_BOOST and checks that it fires one hour (3600000 ms) from
        // now, within a minute; its intent is then delivered at once.
        for (ScheduledAlarm alarm : shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            if ("PHONE_BOOST".equals(intent.getStringExtra("function_name"))) {
                assertTrue(Math.abs(alarm.triggerAtTime - System.currentTimeMillis() - 3600000L) < 60000L);
                app.sendBroadcast(intent);
            }
        }
        AppFlow.idle();
        // Delivering that intent puts phone boost back to Unoptimized.
        assertEquals(OptimizeState.Unoptimized, FeatureCategory.PHONE_BOOST.manager.state);
    }

    @Test
    public void cycleModeRunsTheNextDueFeature() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        // The header button opens phone boost; after its result the screen finishes and starts
        // AllaTixActivity with launch mode Cycle.
        click(main.homeFragment.btnBoostFromHeader);
        BraviRoActivity boost = scanned(AppFlow.follow(main, BraviRoActivity.class));
        assertEquals(FeatureCategory.PHONE_BOOST, boost.scanType);
        click(boost.tvBoost);
        ResultActivity result = AppFlow.follow(boost, ResultActivity.class);
        waitFor(result::isFinishing);
        assertEquals("Cycle", AppFlow.nextStarted(result, AllaTixActivity.class).getStringExtra("function_launch_mode"));
    }

    @Test
    public void eachScanTypeHasItsView() throws Exception {
        // The types are in the same order as the views below, so types[i] must be the only type
        // that shows views[i].
        FeatureCategory[] types = {FeatureCategory.PHONE_BOOST, FeatureCategory.CPU_COOLER, FeatureCategory.POWER_SAVING};
        for (FeatureCategory type : types) {
            BraviRoActivity.launch(main, type, RunMode.Single);
            BraviRoActivity boost = AppFlow.follow(main, BraviRoActivity.class);
            View[] views = {boost.mRocketScanView, boost.mCpuScanView, boost.mPowerScanView};
            for (int i = 0; i < 3; i++) {
                // During the scan exactly the view matching the launched type is visible, and the
                // type name labels any failure.
                assertEquals(type.name(), types[i] == type, views[i].getVisibility() == View.VISIBLE);
            }
            // After the scan all three views are hidden.
            scanned(boost);
            for (int i = 0; i < 3; i++) {
                assertEquals(View.GONE, views[i].getVisibility());
            }
        }
    }

    @Test
    public void selectAllTotal() throws Exception {
        BraviRoActivity boost = openFromHome(0);
        // Select-all starts checked with 10 apps: unchecking gives 0, one tap gives 1, and
        // checking again restores all 10.
        click(boost.cbSelectAll);
        assertEquals("0", count(boost));
        tap(boost.rcvAppRunning, 2);
        assertEquals("1", count(boost));
        click(boost.cbSelectAll);
        assertEquals("10", count(boost));
        assertEquals(10, boost.selectedApps().size());
    }

    /**
     * Turns on Wi-Fi, Bluetooth and master sync, then runs the task directly and waits for its
     * completion callback.
     */
    void runPowerSaving() throws InterruptedException {
        wifi.setWifiEnabled(true);
        bt.enable();
        ContentResolver.setMasterSyncAutomatically(true);
        boolean[] done = new boolean[1];
        new PowerSavingTask(app, () -> done[0] = true).execute();
        waitFor(() -> done[0]);
    }

    @Test
    public void powerSavingKeepsWhatTheSwitchesKeep() throws Exception {
        runPowerSaving();
        // With no keep switch set, one run turns all three off.
        assertFalse(wifi.isWifiEnabled());
        assertFalse(bt.isEnabled());
        assertFalse(ContentResolver.getMasterSyncAutomatically());

        // Setting each keep switch to true leaves its setting on after a second run.
        AppSettings.setEnabled("recharger wifi", true);
        AppSettings.setEnabled("recharger bluetooth", true);
        AppSettings.setEnabled("recharger syncchonized", true);
        runPowerSaving();
        assertTrue(wifi.isWifiEnabled());
        assertTrue(bt.isEnabled());
        assertTrue(ContentResolver.getMasterSyncAutomatically());
    }
}
