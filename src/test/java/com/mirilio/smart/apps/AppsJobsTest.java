/*
 * Drives the antivirus, the install and removal scans, the app manager and the whitelist picker
 * through the app's own screens. Each test fakes installed packages with install, opens the app
 * through AppFlow and clicks real views. It then follows the intents each screen starts and
 * compares package names via packages or packagesOf. Uninstall requests are checked through
 * nextDelete. The fixtures are static so that AppsRulesTest reuses them.
 */
package com.mirilio.smart.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.fragment.app.FragmentManager;


import com.mirilio.smart.AppFlow;
import com.mirilio.smart.R;
import com.mirilio.smart.dialog.DialogAppInfor;
import com.mirilio.smart.screen.antivirus.AntivirusActivity;
import com.mirilio.smart.screen.antivirus.ScanAppInstallActivity;
import com.mirilio.smart.screen.antivirus.ScanAppUninstallActivity;
import com.mirilio.smart.screen.antivirus.fragment.ListAppDangerousFragment;
import com.mirilio.smart.screen.antivirus.fragment.ListAppVirusFragment;
import com.mirilio.smart.screen.appManager.AppManagerActivity;
import com.mirilio.smart.screen.listAppSelect.AppSelectActivity;
import com.mirilio.smart.screen.main.MainActivity;
import com.mirilio.smart.screen.main.tool.FragmentTool;
import com.mirilio.smart.service.ServiceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.adapter.AppManagerList;
import app.cleaner.core.optimizer.analysis.AnalysisResultType.FeatureCategory;
import app.cleaner.core.prefs.AppSettings;
import app.model.AppInfoItem;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The jobs of the antivirus, the package scans, the app manager and the app selection, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class AppsJobsTest {
    /**
     * These names are meant to sort apart: VIRUS is expected in the virus list, SMS in the
     * dangerous list because of SEND_SMS, and NOTES in neither.
     */
    static final String VIRUS = "com.free.sms.bonus";
    static final String SMS = "com.example.sms";
    static final String NOTES = "com.example.notes";
    final Application app = RuntimeEnvironment.getApplication();

    /** Installs a launchable app with the given flags and requested permissions. */
    static void install(String pkg, int flags, String... permissions) {
        // Each package gets a label equal to its name and version 1.0; the app manager test reads
        // both back from its info dialog.
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionName = "1.0";
        info.requestedPermissions = permissions;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = pkg;
        info.applicationInfo.flags = flags;
        info.applicationInfo.sourceDir = info.applicationInfo.publicSourceDir = "/system/framework/" + pkg + ".apk";
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).installPackage(info);
        // A MAIN/LAUNCHER activity is registered so that queries for launcher intents see the
        // package as launchable.
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
    }

    static List<String> packages(List<AppInfoItem> items) {
        List<String> list = new ArrayList<>();
        for (AppInfoItem item : items) list.add(item.applicationInfo.packageName);
        return list;
    }

    /**
     * Opens the antivirus from the tool tab and returns only after isScanFinished is set and two
     * more seconds of pending work have run, so the result fragments exist before they are read.
     */
    AntivirusActivity scanFromToolTab() throws InterruptedException {
        MainActivity main = AppFlow.startApp();
        main.findViewById(R.id.ll_antivirus).performClick();
        AntivirusActivity antivirus = AppFlow.follow(main, AntivirusActivity.class);
        AppFlow.waitFor(() -> antivirus.isScanFinished);
        AppFlow.idle(Duration.ofSeconds(2));
        return antivirus;
    }

    @Test
    public void antivirusScanListsVirusesAndDangerousApps_backAndSkipAll() throws Exception {
        // NOTES asks only for INTERNET and is expected in neither result list.
        install(VIRUS, 0, "android.permission.INTERNET");
        install(SMS, 0, "android.permission.SEND_SMS");
        install(NOTES, 0, "android.permission.INTERNET");
        AntivirusActivity antivirus = scanFromToolTab();

        assertEquals("100%", antivirus.mAntivirusScanView.tvProgress.getText().toString());
        assertEquals(View.GONE, antivirus.mAntivirusScanView.getVisibility());
        assertEquals(Arrays.asList(VIRUS), packages(antivirus.virusApps));
        assertEquals(Arrays.asList(SMS), packages(antivirus.suspiciousApps));
        FragmentManager fm = antivirus.getSupportFragmentManager();
        ListAppVirusFragment virus = (ListAppVirusFragment) fm.findFragmentByTag(ListAppVirusFragment.class.getName());
        // The virus list is shown first; its back arrow removes it and leaves the dangerous-app
        // list in place.
        assertEquals(1, virus.rcvApp.getAdapter().getItemCount());

        virus.imBackToolbar.performClick();
        AppFlow.idle();
        assertNull(fm.findFragmentByTag(ListAppVirusFragment.class.getName()));
        ListAppDangerousFragment dangerous = (ListAppDangerousFragment) fm.findFragmentByTag(ListAppDangerousFragment.class.getName());
        assertEquals(1, dangerous.rcvApp.getAdapter().getItemCount());
        // Skipping all dangerous apps leaves nothing to show, and the activity finishes.
        dangerous.getView().findViewById(R.id.tv_skip_all).performClick();
        AppFlow.idle();
        assertTrue(antivirus.isFinishing());
    }

    @Test
    public void whitelistSelectionSavesTheCheckedPackages() throws Exception {
        install(SMS, 0, "android.permission.SEND_SMS");
        AntivirusActivity antivirus = scanFromToolTab();
        // After back the toolbar menu must be visible, because it is the entry to the whitelist
        // picker.
        antivirus.onBackPressed();
        AppFlow.idle();
        assertEquals(View.VISIBLE, antivirus.imMenuToolbar.getVisibility());
        antivirus.imMenuToolbar.performClick();
        AppSelectActivity select = AppFlow.follow(antivirus, AppSelectActivity.class);
        // The picker fills its list asynchronously, so the test waits for items before looking up
        // the SMS row.
        AppFlow.waitFor(() -> !select.appItems.isEmpty());
        AppFlow.idle();
        int row = packages(select.appItems).indexOf(SMS);
        assertFalse(select.appItems.get(row).selected);

        // The row starts unselected, and tapping it selects it; the toolbar action then saves the
        // selection and closes the picker.
        select.rcvApp.findViewHolderForAdapterPosition(row).itemView.performClick();
        select.imActionToolbar.performClick();
        AppFlow.idle();
        // The whitelist is stored as a JSON string array under "whitelist"; one checked package
        // gives ["com.example.sms"].
        assertEquals("[\"" + SMS + "\"]", AppSettings.preferences.getString("whitelist", null));
        assertTrue(select.isFinishing());
    }

    @Test
    public void packageReceiverStartsTheInstallAndRemovalScans() throws Exception {
        install(SMS, 0, "android.permission.SEND_SMS");
        // This leftover folder belongs to a package that is never installed, and the removal scan
        // is expected to delete it; mkdirs must succeed or the final exists check would prove
        // nothing.
        File leftover = new File(Environment.getExternalStorageDirectory(), "Android/data/com.gone.app/cache");
        assertTrue(leftover.mkdirs());
        MainActivity main = AppFlow.startApp();
        // The static instance left by the app's start is cleared before a fresh service is created
        // and started to receive the package broadcasts below.
        ServiceManager.instance = null;
        Robolectric.buildService(ServiceManager.class).create().startCommand(0, 1);

        // The added package is SMS, whose SEND_SMS permission makes the install scan show it as
        // dangerous.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + SMS)));
        AppFlow.idle();
        ScanAppInstallActivity install = AppFlow.follow(main, ScanAppInstallActivity.class);
        assertEquals(install.getString(R.string.scan_install_dangerous, SMS), install.tvContent.getText().toString());
        install.findViewById(R.id.tv_clean).performClick();
        // Clean on the install screen asks the system uninstaller to remove the package instead of
        // removing it directly.
        assertEquals("package:" + SMS, nextDelete(install).getDataString());

        // The removed package matches the leftover folder created above.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_FULLY_REMOVED, Uri.parse("package:com.gone.app")));
        AppFlow.idle();
        ScanAppUninstallActivity removal = AppFlow.follow(main, ScanAppUninstallActivity.class);
        removal.findViewById(R.id.tv_clean).performClick();
        AppFlow.idle();
        assertEquals(View.VISIBLE, removal.llDeleting.getVisibility());
        // The deleting state shows first and the screen finishes afterwards, so the folder check
        // waits for the finish.
        AppFlow.waitFor(removal::isFinishing);
        assertFalse(new File(Environment.getExternalStorageDirectory(), "Android/data/com.gone.app").exists());
    }

    @Test
    public void appManagerListsAppsAndItsDialogUninstalls() throws Exception {
        install(NOTES, 0, "android.permission.INTERNET", "android.permission.CAMERA");
        MainActivity main = AppFlow.startApp();
        // The tool fragment is found among the main activity's fragments and asked to open the
        // uninstall feature directly, instead of through a click.
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentTool) ((FragmentTool) f).onFeatureClick(FeatureCategory.APP_UNINSTALL);
        }
        // The started intent is only recorded, so the app manager is built from it; the controller
        // is kept to drive the lifecycle at the end.
        ActivityController<AppManagerActivity> screen = Robolectric.buildActivity(AppManagerActivity.class,
                AppFlow.nextStarted(main, AppManagerActivity.class)).setup();
        AppManagerActivity manager = screen.get();
        // Rows are read only once an adapter has been attached to the list.
        AppFlow.waitFor(() -> manager.appListView.getExpandableListAdapter() != null);
        AppManagerList list = (AppManagerList) manager.appListView.getExpandableListAdapter();
        int row = packagesOf(list).indexOf(NOTES);
        assertTrue(row >= 0);

        // Group 0 holds the listed apps, the same group packagesOf reads; clicking the NOTES child
        // view opens the info dialog.
        list.getChildView(0, row, false, null, manager.appListView).performClick();
        DialogAppInfor dialog = (DialogAppInfor) ShadowDialog.getLatestDialog();
        assertEquals(NOTES, dialog.tvAppName.getText().toString());
        assertEquals("1.0", dialog.tvVersion.getText().toString());
        // The two requested permissions, INTERNET and CAMERA, give two rows.
        assertEquals(2, dialog.rcvPermisson.getAdapter().getItemCount());
        dialog.findViewById(R.id.tv_uninstall).performClick();
        AppFlow.idle();
        assertEquals("package:" + NOTES, nextDelete(manager).getDataString());

        // The system uninstaller removes it; back on the screen the list no longer holds it.
        shadowOf(app.getPackageManager()).deletePackage(NOTES);
        // Stopping and restarting the screen is what the test relies on to reload the list, which
        // must then leave out the deleted package.
        screen.pause().stop().restart().start().resume();
        AppFlow.waitFor(() -> !packagesOf((AppManagerList) manager.appListView.getExpandableListAdapter()).contains(NOTES));
    }

    /** The next uninstall request the activity sent. */
    static Intent nextDelete(Activity activity) {
        Intent intent;
        // Recorded starts are drained in order, and those that are not ACTION_DELETE are
        // discarded, so each call consumes everything it passes over.
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            if (Intent.ACTION_DELETE.equals(intent.getAction())) return intent;
        }
        throw new AssertionError("no uninstall request");
    }

    static List<String> packagesOf(AppManagerList list) {
        List<String> names = new ArrayList<>();
        // Only the first group is read; apps in any other group are not returned.
        for (ApplicationInfo info : list.groups.get(0)) names.add(info.packageName);
        return names;
    }
}
