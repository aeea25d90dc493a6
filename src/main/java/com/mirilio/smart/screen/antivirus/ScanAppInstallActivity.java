/*
 * Builds on ScanAppUpdateActivity's layout and packageName. onCreate reads the new package's
 * requested permissions and picks one of three messages, checking the virus package list first and
 * the dangerous-permission rule second. The clean button, relabelled uninstall, shows only for a
 * non-safe result. clean opens the system uninstall prompt.
 */
package com.mirilio.smart.screen.antivirus;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.mirilio.smart.R;

import app.tasks.AntivirusScanTask;

/** Scans the app just installed with the antivirus rules; clean uninstalls it. */
public class ScanAppInstallActivity extends ScanAppUpdateActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PackageManager pm = getPackageManager();
        try {
            // GET_PERMISSIONS fills requestedPermissions, which isDangerous reads below.
            PackageInfo info = pm.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
            CharSequence label = info.applicationInfo.loadLabel(pm);
            int message = R.string.scan_install_safe;
            // A listed virus takes precedence, so a package on the list never gets the dangerous
            // message.
            if (AntivirusScanTask.virusPackages(this).contains(packageName)) {
                message = R.string.scan_install_virus;
            } else if (AntivirusScanTask.isDangerous(this, info.requestedPermissions)) {
                message = R.string.scan_install_dangerous;
            }
            tvContent.setText(getString(message, label));
            tvClean.setText(R.string.apps_uninstall);
            tvClean.setVisibility(message == R.string.scan_install_safe ? View.GONE : View.VISIBLE);
        } catch (PackageManager.NameNotFoundException e) {
            // With no such package installed, the screen closes instead of showing.
            finish();
        }
    }

    @Override
    public void clean() {
        // ACTION_DELETE with a package: URI opens the system uninstall confirmation. This screen
        // finishes without waiting for the answer.
        startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName)));
        finish();
    }
}
