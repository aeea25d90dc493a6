/*
 * doInBackground filters the installed list, marks items found in the saved whitelist as selected
 * and pauses 300 ms per app so that progress can be shown. Labels reach onProgress and the final
 * list reaches onComplete, both on the main thread. The context is taken from the application
 * instance when the task object is created.
 */
package app.tasks;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import com.mirilio.smart.CleanMasterApp;
import com.mirilio.smart.util.AppUtils;

import app.model.AppInfoItem;
import app.cleaner.core.prefs.AppSettings;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Collects up to 10 installed apps other than this one and those of the ignore list, reporting each
 * to the callback as it is found.
 */
public class ScanTask extends AsyncTask<Void, AppInfoItem, List<AppInfoItem>> {

    public Context context = CleanMasterApp.instance;
    public ScanCallback callback;

    public interface ScanCallback {
        void onProgress(String label);
        void onComplete(List<AppInfoItem> list);
    }

    public ScanTask(ScanCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
    }

    protected List<AppInfoItem> doInBackground(Void... voidArr) {

        List<AppInfoItem> apps = new ArrayList<>();
        String packageName = context.getPackageName();
        PackageManager packageManager = context.getPackageManager();
        // Packages saved in the "list app skip" list are never collected.
        List<String> ignored = AppSettings.getList("list app skip");
        for (ApplicationInfo applicationInfo : packageManager.getInstalledApplications(PackageManager.GET_META_DATA)) {
            // The cap is checked before each package, so at most 10 items are collected and the
            // rest of the installed list is not examined.
            if (apps.size() == 10) {
                break;
            }
            // Only apps that AppUtils.isUserApp accepts pass here, and the next check excludes
            // this app's own package.
            if (AppUtils.isUserApp(applicationInfo) && !ignored.contains(applicationInfo.packageName)) {
                if (!applicationInfo.packageName.equals(packageName)) {
                    try {
                        // The icon is fetched only to test that it loads; a NameNotFoundException
                        // skips the package before anything is added.
                        packageManager.getApplicationIcon(applicationInfo.packageName);

                        AppInfoItem appInfoItem = new AppInfoItem(context, applicationInfo);

                        List<String> whitelist = null;
                        // The whitelist is read and parsed again for every candidate. With no
                        // saved entry it stays null, and the app stays unselected.
                        if (AppSettings.preferences.contains("whitelist")) {
                            String whitelistJson = AppSettings.preferences.getString("whitelist", null);
                            List<String> savedPackages =
                                    Arrays.asList(AppSettings.gson.fromJson(whitelistJson, String[].class));
                            whitelist = new ArrayList<>(savedPackages);
                        }
                        boolean inWhitelist = false;
                        if (whitelist != null) {
                            for (String whitelistedPackage : whitelist) {
                                // An app is selected when its own package is in the whitelist.
                                if (whitelistedPackage.equals(applicationInfo.packageName)) {
                                    inWhitelist = true;
                                    break;
                                }
                            }
                        }
                        // Only whitelisted packages start out selected, e.g. with a whitelist of
                        // ["a.b"], only the app whose package is a.b is preselected.
                        appInfoItem.selected = inWhitelist;

                        long sizeInMb = new File(applicationInfo.publicSourceDir).length() / 1048576;
                        try {
                            // Each app found adds a 300 ms pause, so 10 apps take at least 3
                            // seconds; an interrupt only ends that pause early.
                            Thread.sleep(300);
                        } catch (InterruptedException e) {
                        }

                        apps.add(appInfoItem);
                        // publishProgress sends the item to onProgressUpdate on the main thread,
                        // which passes on only its label.
                        publishProgress(appInfoItem);
                    } catch (PackageManager.NameNotFoundException e) {
                        // skip packages whose icon cannot be loaded
                    }
                }
            }
        }
        return apps;
    }

    @Override
    protected void onProgressUpdate(AppInfoItem... appInfoItemArr) {
        super.onProgressUpdate(appInfoItemArr);
        if (callback != null) {
            callback.onProgress(appInfoItemArr[0].getLabel());
        }
    }

    @Override
    protected void onPostExecute(List<AppInfoItem> list) {
        super.onPostExecute(list);
        if (callback != null) {
            // Receives the same list that doInBackground returned, with at most 10 items.
            callback.onComplete(list);
        }
    }
}
