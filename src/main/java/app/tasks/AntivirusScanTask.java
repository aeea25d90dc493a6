/*
 * Runs the scan on a background thread. doInBackground filters the installed packages and
 * classifies each one, then publishes per-app progress, which onProgressUpdate forwards to the
 * callback on the main thread. onPostExecute hands over both result lists when the loop ends or is
 * interrupted. A virus match is checked first, so an app never lands in both lists.
 */
package app.tasks;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import com.mirilio.smart.R;
import com.mirilio.smart.util.AppUtils;

import app.cleaner.core.prefs.AppSettings;
import app.model.AppInfoItem;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Checks every installed user app, except this one and the whitelisted ones: a package named in
 * res/raw/virus_packages is a virus, an app that requests one of the permissions in
 * R.array.dangerous_permissions is dangerous.
 */
public class AntivirusScanTask extends AsyncTask<Void, String, Void> {

    public interface AntivirusScanCallback {
        void onScanProgress(String appLabel, String virusCount, String dangerousCount, String progress);
        void onScanFinished(List<AppInfoItem> viruses, List<AppInfoItem> suspicious);
    }

    /**
     * Used from the background thread to reach the package manager and resources.
     */
    public Context context;
    public AntivirusScanCallback callback;
    /**
     * Filled by doInBackground and handed to the callback in onPostExecute.
     */
    public List<AppInfoItem> viruses = new ArrayList<>();
    public List<AppInfoItem> suspicious = new ArrayList<>();

    public AntivirusScanTask(Context context, AntivirusScanCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        PackageManager pm = context.getPackageManager();
        List<String> whitelist = getWhitelist();
        // Loaded once before the loop, so each app costs only a set lookup.
        Set<String> virusPackages = virusPackages(context);
        List<PackageInfo> apps = new ArrayList<>();
        // GET_PERMISSIONS fills requestedPermissions, which isDangerous needs.
        for (PackageInfo info : pm.getInstalledPackages(PackageManager.GET_PERMISSIONS)) {
            if (info.applicationInfo != null && AppUtils.isUserApp(info.applicationInfo)
                    && !info.packageName.equals(context.getPackageName())
                    && !whitelist.contains(info.packageName)) {
                apps.add(info);
            }
        }
        // Cancellation takes effect at the next app. A cancelled AsyncTask calls onCancelled
        // instead of onPostExecute, so the callback then gets no result.
        for (int i = 0; i < apps.size() && !isCancelled(); i++) {
            // With 3 apps, the progress strings read 33, 66 and 100. The loop doesn't run on an
            // empty list, so the division never sees 0.
            PackageInfo info = apps.get(i);
            AppInfoItem item = new AppInfoItem(context, info.applicationInfo);
            if (virusPackages.contains(info.packageName)) {
                viruses.add(item);
            } else if (isDangerous(context, info.requestedPermissions)) {
                suspicious.add(item);
            }
            // An empty virus count keeps the virus row hidden.
            publishProgress(item.getLabel(), viruses.isEmpty() ? "" : String.valueOf(viruses.size()),
                    String.valueOf(suspicious.size()), String.valueOf((i + 1) * 100 / apps.size()));
            try {
                // keeps each app on screen for a moment
                Thread.sleep(100);
            } catch (InterruptedException e) {
                // An interrupt ends the scan early, and the lists found so far still reach
                // onScanFinished.
                break;
            }
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(String... values) {
        // The values arrive in publishProgress order: label, virus count, dangerous count,
        // percent.
        callback.onScanProgress(values[0], values[1], values[2], values[3]);
    }

    @Override
    protected void onPostExecute(Void result) {
        callback.onScanFinished(viruses, suspicious);
    }

    /** The packages saved through AppSettings.saveWhiteListVirus (a JSON array). */
    public static List<String> getWhitelist() {
        // A missing key reads as an empty JSON array, and the result is a mutable copy.
        String json = AppSettings.preferences.getString("whitelist", "[]");
        return new ArrayList<>(Arrays.asList(AppSettings.gson.fromJson(json, String[].class)));
    }

    /** The package names listed in res/raw/virus_packages, one a line. */
    public static Set<String> virusPackages(Context context) {
        Set<String> packages = new HashSet<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getResources().openRawResource(R.raw.virus_packages)))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines are trimmed, so stray spaces or a trailing carriage return don't break
                // matches. A blank line adds an empty string.
                packages.add(line.trim());
            }
        } catch (IOException e) {
            // A read error keeps whatever was read so far, and the scan then runs with that
            // partial set.
            e.printStackTrace();
        }
        return packages;
    }

    public static boolean isDangerous(Context context, String[] requestedPermissions) {
        // A package requesting no permissions reports a null array, not an empty one.
        if (requestedPermissions == null) {
            return false;
        }
        // Reloaded from resources on every call, which means once per scanned app.
        List<String> dangerous = Arrays.asList(context.getResources().getStringArray(R.array.dangerous_permissions));
        for (String permission : requestedPermissions) {
            if (dangerous.contains(permission)) {
                return true;
            }
        }
        return false;
    }
}
