package com.mirilio.smart.boost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import androidx.recyclerview.widget.RecyclerView;

import com.mirilio.smart.AppFlow;
import com.mirilio.smart.R;
import com.mirilio.smart.adapter.FunctionAdapter;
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
import app.model.AppInfoItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowSettings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The boost family's jobs, each from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class BoostJobsTest {
    Context app = RuntimeEnvironment.getApplication();
    MainActivity main;

    @Before
    public void start() {
        for (int i = 0; i < 11; i++) {
            Boost.install("com.example.app" + (10 + i), false);
        }
        for (FeatureCategory category : FeatureCategory.values()) {
            category.manager.state = OptimizeState.Unoptimized;
        }
        main = AppFlow.startApp();
    }

    @After
    public void stop() {
        ForceStopAccessibility.instance = null;
    }

    BraviRoActivity openFromHome(int position) {
        Boost.tap(main.homeFragment.rcvHorizontal, position);
        return Boost.scanned(AppFlow.follow(main, BraviRoActivity.class));
    }

    @Test
    public void phoneBoostKillsTheSelectedAppsThenShowsTheResult() {
        BraviRoActivity boost = openFromHome(0);
        assertEquals(10, boost.appList.size());
        for (AppInfoItem item : boost.appList) {
            assertTrue(item.selected);
            assertFalse(item.applicationInfo.packageName.equals(app.getPackageName()));
        }
        assertEquals("10", boost.tvNumberAppKill.getText().toString());
        Boost.tap(boost.rcvAppRunning, 9);
        assertEquals("9", boost.tvNumberAppKill.getText().toString());
        assertFalse(boost.cbSelectAll.isChecked());

        Boost.click(boost.tvBoost);
        ResultActivity result = AppFlow.follow(boost, ResultActivity.class);
        assertEquals(FeatureCategory.PHONE_BOOST, result.currentCategory);
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        String lastSelected = boost.appList.get(8).applicationInfo.packageName;
        Boost.waitFor(() -> lastSelected.equals(shadowOf(am).getBackgroundPackage()));
    }

    @Test
    public void aFeatureThatIsNotDueOpensTheResultAtOnce() {
        AppSettings.setFeatureOptimized(FeatureCategory.CPU_COOLER);
        Boost.tap(main.homeFragment.rcvHorizontal, 1);
        Intent result = AppFlow.nextStarted(main, ResultActivity.class);
        assertEquals(FeatureCategory.CPU_COOLER.key, result.getIntExtra("data open result screen", 0));
        assertNull(AppFlow.nextStarted(main, BraviRoActivity.class));
    }

    @Test
    public void batterySaverForceStopsAppsThroughTheirSettingsPages() {
        ForceStopAccessibility service = Robolectric.setupService(ForceStopAccessibility.class);
        ShadowSettings.setCanDrawOverlays(true);
        BraviRoActivity boost = openFromHome(2);
        Boost.click(boost.cbSelectAll);
        Boost.tap(boost.rcvAppRunning, 0);
        Boost.tap(boost.rcvAppRunning, 1);
        Boost.click(boost.tvBoost);

        List<String> pages = new ArrayList<>();
        Intent[] end = new Intent[1];
        Boost.waitFor(() -> {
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
        assertEquals(Arrays.asList(boost.appList.get(0).applicationInfo.packageName,
                boost.appList.get(1).applicationInfo.packageName), pages);
        MainActivity after = Robolectric.buildActivity(MainActivity.class, end[0]).setup().get();
        AppFlow.idle();
        assertEquals(FeatureCategory.POWER_SAVING, AppFlow.follow(after, ResultActivity.class).currentCategory);
    }

    @Test
    public void gameBoosterAddsAGameThenBoostsAndLaunchesIt() {
        Boost.install("com.example.game", true);
        Boost.tap(main.homeFragment.rcvHorizontal, 3);
        ActivityController<ZalmeNiaActivity> controller = Robolectric.buildActivity(ZalmeNiaActivity.class,
                AppFlow.nextStarted(main, ZalmeNiaActivity.class)).setup();
        ZalmeNiaActivity games = controller.get();
        RecyclerView list = games.findViewById(R.id.rcv_app);
        Boost.tap(list, 0);
        AppSelectActivity select = AppFlow.follow(games, AppSelectActivity.class);
        assertEquals(AppSelectActivity.SelectType.GAME_BOOST, select.selectType);
        Boost.waitFor(() -> !select.appItems.isEmpty());
        for (int i = 0; i < select.appItems.size(); i++) {
            if (select.appItems.get(i).applicationInfo.packageName.equals("com.example.game")) {
                Boost.tap(select.rcvApp, i);
            }
        }
        Boost.click(select.imActionToolbar);
        controller.pause().resume();
        assertEquals(Arrays.asList("com.example.game", null), games.games);

        Boost.tap(list, 0);
        Intent[] launched = new Intent[1];
        Boost.waitFor(() -> (launched[0] = shadowOf(games).getNextStartedActivity()) != null
                && "com.example.game".equals(launched[0].getPackage()));
        assertEquals("com.example.game.Main", launched[0].getComponent().getClassName());
    }

    @Test
    public void smartChargeRunsOnPowerConnectedWithTheStoredSwitches() {
        main.mBottomNavigationView.setSelectedItemId(R.id.navigation_tools);
        shadowOf((android.app.AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                android.app.AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), app.getPackageName(),
                android.app.AppOpsManager.MODE_ALLOWED);
        Boost.tap(main.findViewById(R.id.rcv_function), 2);
        VeltaTecActivity settings = AppFlow.follow(main, VeltaTecActivity.class);
        settings.swWifi.performClick();
        settings.swOnOff.performClick();
        assertFalse(AppSettings.isVeltaTecEnabled());
        settings.swOnOff.performClick();
        assertTrue(AppSettings.isVeltaTecEnabled());
        assertTrue(AppSettings.isEnabled("recharger wifi"));
        assertFalse(AppSettings.isEnabled("recharger bluetooth"));

        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        BluetoothAdapter.getDefaultAdapter().enable();
        Robolectric.buildService(ServiceManager.class).create().startCommand(0, 1);
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        AppFlow.idle();
        VeltaTecBoostActivity charge = AppFlow.follow(settings, VeltaTecBoostActivity.class);
        Intent[] result = new Intent[1];
        Boost.waitFor(() -> (result[0] = AppFlow.nextStarted(charge, ResultActivity.class)) != null);
        assertEquals(FeatureCategory.SMART_CHARGE.key, result[0].getIntExtra("data open result screen", 0));
        Boost.waitFor(() -> !BluetoothAdapter.getDefaultAdapter().isEnabled());
        assertTrue(wifi.isWifiEnabled());
    }

    @Test
    public void resultSuggestsTheOtherDueFeaturesAndTurnsUnoptimizedAnHourLater() {
        BraviRoActivity boost = openFromHome(0);
        Boost.click(boost.tvBoost);
        ResultActivity result = AppFlow.follow(boost, ResultActivity.class);
        assertEquals(OptimizeState.Optimized, FeatureCategory.PHONE_BOOST.manager.state);
        Boost.waitFor(() -> result.isResultShown);
        FunctionAdapter suggestions = (FunctionAdapter) result.rcvFunctionSuggest.getAdapter();
        assertEquals(Arrays.asList(FeatureCategory.JUNK_FILES, FeatureCategory.CPU_COOLER,
                FeatureCategory.POWER_SAVING, FeatureCategory.GAME_BOOSTER), Arrays.asList(suggestions.categories));
        Boost.tap(result.rcvFunctionSuggest, 1);
        Intent next = AppFlow.nextStarted(result, BraviRoActivity.class);
        assertEquals(FeatureCategory.CPU_COOLER.key, next.getIntExtra("data open function", 0));

        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        for (ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            if ("PHONE_BOOST".equals(intent.getStringExtra("function_name"))) {
                assertTrue(Math.abs(alarm.triggerAtTime - System.currentTimeMillis() - 3600000L) < 60000L);
                app.sendBroadcast(intent);
            }
        }
        AppFlow.idle();
        assertEquals(OptimizeState.Unoptimized, FeatureCategory.PHONE_BOOST.manager.state);
    }

    @Test
    public void cycleModeRunsTheNextDueFeatureInstead() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        Boost.click(main.homeFragment.btnBoostFromHeader);
        BraviRoActivity boost = Boost.scanned(AppFlow.follow(main, BraviRoActivity.class));
        assertEquals(FeatureCategory.PHONE_BOOST, boost.scanType);
        Boost.click(boost.tvBoost);
        ResultActivity result = AppFlow.follow(boost, ResultActivity.class);
        Boost.waitFor(result::isFinishing);
        Intent next = AppFlow.nextStarted(result, AllaTixActivity.class);
        assertNotNull(next);
        assertEquals("Cycle", next.getStringExtra("function_launch_mode"));
    }
}
