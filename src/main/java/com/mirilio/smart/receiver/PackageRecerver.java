/*
 * Reacts to package-installed and package-fully-removed broadcasts. In both cases it takes the
 * package name from the intent data. If the matching scan setting is on and ServiceManager is
 * running, it shows a package notification and opens the install or uninstall scan screen, passing
 * the name as the "package recerver data" extra. On install it can also delete files in the
 * external Download folder whose archive info names the same package.
 */
package com.mirilio.smart.receiver;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.util.Log;

import com.mirilio.smart.screen.antivirus.ScanAppInstallActivity;
import com.mirilio.smart.screen.antivirus.ScanAppUninstallActivity;
import com.mirilio.smart.service.ServiceManager;

import app.cleaner.core.notification.NotificationHelper;
import app.cleaner.core.prefs.AppSettings;

import java.io.File;

public class PackageRecerver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, Intent intent) {
        Log.i("jdoe_popup", "on receive");
        String action = intent.getAction();

        // Broadcasts without an action are ignored.
        if (action == null) {
            return;
        }

        Log.i("jdoe_popup", "on receive action : " + action);

        switch (action) {
            case Intent.ACTION_PACKAGE_ADDED:
                Log.i("jdoe", "PACKAGE ADDED");
                // Package broadcasts carry a package: URI, so the scheme-specific part is the bare
                // package name.
                String packageName = intent.getData().getSchemeSpecificPart();
                if (AppSettings.isScanInstallEnabled()) {
                    Service service = ServiceManager.instance;
                    // The service is used as the context for both the notification and the
                    // activity. When it is null the install is neither notified nor scanned, but
                    // the APK cleanup below still runs.
                    if (service != null) {
                        NotificationHelper.getInstance().showPackageNotification(service, packageName, 10008);

                        Intent intentActivity = new Intent(service, ScanAppInstallActivity.class);
                        intentActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intentActivity.putExtra("package recerver data", packageName);
                        service.startActivity(intentActivity);
                    }
                }
                // Deletes the downloaded APK files of the newly installed package when enabled
                if (AppSettings.isDeleteApkEnabled()) {
                    // The installed copy is out of reach; the installer files lie in Download.
                    File[] files = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS).listFiles();
                    // listFiles returns null when the folder is missing or cannot be read.
                    if (files != null) {
                        for (File file : files) {
                            // Files that do not parse as a package give null and are skipped. Only
                            // files directly inside Download are checked, not subfolders.
                            PackageInfo info = context.getPackageManager().getPackageArchiveInfo(file.getPath(), 0);
                            if (info != null && packageName.equals(info.packageName)) {
                                file.delete();
                            }
                        }
                    }
                }
                break;
            case Intent.ACTION_PACKAGE_FULLY_REMOVED:
                Log.i("jdoe", "PACKAGE FULLY REMOVED");
                // Removal follows the same pattern with id 10009 and the uninstall screen, and
                // does no file cleanup.
                String packageNameD = intent.getData().getSchemeSpecificPart();
                if (AppSettings.isScanUninstallEnabled()) {
                    Service service = ServiceManager.instance;
                    if (service != null) {
                        NotificationHelper.getInstance().showPackageNotification(service, packageNameD, 10009);

                        Intent intentActivity = new Intent(service, ScanAppUninstallActivity.class);
                        intentActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intentActivity.putExtra("package recerver data", packageNameD);
                        service.startActivity(intentActivity);
                    }
                }
                break;
        }


    }
}
