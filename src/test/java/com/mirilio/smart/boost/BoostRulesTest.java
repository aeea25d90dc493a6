package com.mirilio.smart.boost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.view.View;

import com.mirilio.smart.AppFlow;
import com.mirilio.smart.dialog.DialogAskPermission;
import com.mirilio.smart.screen.braviro.BraviRoActivity;
import com.mirilio.smart.screen.main.MainActivity;

import app.cleaner.core.optimizer.analysis.AnalysisResultType.FeatureCategory;
import app.cleaner.core.prefs.AppSettings;
import app.optimizer.RunMode;
import app.tasks.PowerSavingTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the boost jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class BoostRulesTest {
    Context app = RuntimeEnvironment.getApplication();
    MainActivity main;

    @Before
    public void start() {
        for (int i = 0; i < 10; i++) {
            Boost.install("com.example.app" + (10 + i), false);
        }
        main = AppFlow.startApp();
    }

    BraviRoActivity launch(FeatureCategory category) {
        BraviRoActivity.launch(main, category, RunMode.Single);
        return AppFlow.follow(main, BraviRoActivity.class);
    }

    @Test
    public void eachScanTypeShowsItsOwnScanViewUntilTheScanEnds() {
        FeatureCategory[] types = {FeatureCategory.PHONE_BOOST, FeatureCategory.CPU_COOLER, FeatureCategory.POWER_SAVING};
        for (FeatureCategory type : types) {
            BraviRoActivity boost = launch(type);
            View[] views = {boost.mRocketScanView, boost.mCpuScanView, boost.mPowerScanView};
            for (int i = 0; i < 3; i++) {
                assertEquals(type + " view " + i, types[i] == type, views[i].getVisibility() == View.VISIBLE);
            }
            Boost.scanned(boost);
            for (View view : views) {
                assertEquals(View.GONE, view.getVisibility());
            }
        }
    }

    @Test
    public void selectAllSetsEveryAppAndTheTotal() {
        BraviRoActivity boost = Boost.scanned(launch(FeatureCategory.PHONE_BOOST));
        assertEquals(10, boost.appList.size());
        Boost.click(boost.cbSelectAll);
        assertEquals("0", boost.tvNumberAppKill.getText().toString());
        assertTrue(boost.selectedApps().isEmpty());
        Boost.tap(boost.rcvAppRunning, 2);
        assertEquals("1", boost.tvNumberAppKill.getText().toString());
        Boost.click(boost.cbSelectAll);
        assertEquals("10", boost.tvNumberAppKill.getText().toString());
        assertEquals(10, boost.selectedApps().size());
        Boost.tap(boost.rcvAppRunning, 0);
        Boost.tap(boost.rcvAppRunning, 0);
        assertTrue(boost.cbSelectAll.isChecked());
    }

    @Test
    public void batterySaverWithoutTheServiceAsksForAccessibility() {
        BraviRoActivity boost = Boost.scanned(launch(FeatureCategory.POWER_SAVING));
        Boost.click(boost.tvBoost);
        assertNotNull(boost.getSupportFragmentManager().findFragmentByTag(DialogAskPermission.class.getSimpleName()));
        assertFalse(boost.isFinishing());
    }

    void runPowerSaving() {
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        BluetoothAdapter.getDefaultAdapter().enable();
        ContentResolver.setMasterSyncAutomatically(true);
        boolean[] done = new boolean[1];
        new PowerSavingTask(app, null) {
            @Override
            protected void onPostExecute(Void result) {
                done[0] = true;
            }
        }.execute();
        Boost.waitFor(() -> done[0]);
    }

    @Test
    public void powerSavingTurnsOffOnlyWhatTheSwitchesDoNotKeep() {
        runPowerSaving();
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        assertFalse(wifi.isWifiEnabled());
        assertFalse(BluetoothAdapter.getDefaultAdapter().isEnabled());
        assertFalse(ContentResolver.getMasterSyncAutomatically());

        AppSettings.setEnabled("recharger wifi", true);
        AppSettings.setEnabled("recharger bluetooth", true);
        AppSettings.setEnabled("recharger syncchonized", true);
        runPowerSaving();
        assertTrue(wifi.isWifiEnabled());
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
        assertTrue(ContentResolver.getMasterSyncAutomatically());
    }
}
