/*
 * Runnable that collects the installed applications that have a launch intent, stores them in the
 * holder and passes them to the callback on whichever thread runs it.
 */
package app.tasks;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class InstalledAppsLoader implements Runnable {

    public final AppListHolder.AppListCallback callback;
    public final Context context;
    public final AppListHolder holder;

    public InstalledAppsLoader(AppListHolder holder, Context context, AppListHolder.AppListCallback callback) {
        this.holder = holder;
        this.context = context;
        this.callback = callback;
    }

    public void run() {

        AppListHolder holder = this.holder;
        Context context = this.context;
        List<ApplicationInfo> installedApplications = context.getPackageManager()
                .getInstalledApplications(PackageManager.GET_META_DATA);

        List<ApplicationInfo> launchableApps = new ArrayList<>();
        for (ApplicationInfo app : installedApplications) {
            try {
                // Only packages the package manager can launch are kept; an error on one package
                // is printed and that package is skipped.
                if (context.getPackageManager()
                        .getLaunchIntentForPackage(app.packageName) != null) {
                    launchableApps.add(app);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The holder's list is replaced, not added to, so after each run it holds only this run's
        // result.
        holder.apps = launchableApps;
        if (callback != null) {
            callback.onAppsLoaded(this.holder.apps);
        }
    }
}
