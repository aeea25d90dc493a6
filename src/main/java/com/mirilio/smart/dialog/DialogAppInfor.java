/*
 * Fills the dialog in its constructor. The icon, label and APK size come from the ApplicationInfo.
 * The version, install date and permissions come from a PackageInfo fetched with GET_PERMISSIONS.
 * Each permission becomes a PermissionItem in a vertical list. click either starts the system
 * uninstall for the app or just closes the dialog.
 */
package com.mirilio.smart.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mirilio.smart.R;
import com.mirilio.smart.adapter.PermissionAppAdapter;

import app.cleaner.core.optimizer.analysis.AnalysisResultType;

import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** One app's icon, name, version, install date, size and requested permissions, with uninstall. */
public class DialogAppInfor extends Dialog {
    public RoundedImageView imIconApp;
    public TextView tvAppName;
    public TextView tvVersion;
    public TextView tvDate;
    public TextView tvSize;
    public RecyclerView rcvPermisson;
    public ApplicationInfo app;

    public DialogAppInfor(Context context, ApplicationInfo app) {
        super(context);
        this.app = app;
        setContentView(R.layout.dialog_app_infor);
        ButterKnife.bind(this);
        PackageManager pm = context.getPackageManager();
        imIconApp.setImageDrawable(app.loadIcon(pm));
        tvAppName.setText(app.loadLabel(pm));
        // Shows the size of the base APK file at sourceDir only, formatted for display (for
        // example 1.5 MB).
        tvSize.setText(Formatter.formatFileSize(context, new File(app.sourceDir).length()));
        List<AnalysisResultType.PermissionItem> permissions = new ArrayList<>();
        try {
            PackageInfo info = pm.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS);
            tvVersion.setText(info.versionName);
            // firstInstallTime is milliseconds since the epoch, shown in the default locale's date
            // format.
            tvDate.setText(DateFormat.getDateInstance().format(new Date(info.firstInstallTime)));
            if (info.requestedPermissions != null) {
                for (String permission : info.requestedPermissions) {
                    // Starts empty so a permission the system cannot look up still gets a row.
                    CharSequence description = "";
                    try {
                        description = pm.getPermissionInfo(permission, 0).loadDescription(pm);
                    } catch (PackageManager.NameNotFoundException e) {
                        // a permission the system does not describe keeps an empty text
                    }
                    // The short name is the text after the last dot, so android.permission.CAMERA
                    // becomes CAMERA. A name with no dot stays whole because lastIndexOf returns
                    // -1. A null description becomes empty text.
                    permissions.add(new AnalysisResultType.PermissionItem(
                            permission.substring(permission.lastIndexOf('.') + 1),
                            description == null ? "" : description.toString()));
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // If the package is gone, the version and date stay unset and the permission list is
            // empty.
            e.printStackTrace();
        }
        rcvPermisson.setLayoutManager(new LinearLayoutManager(context));
        rcvPermisson.setAdapter(new PermissionAppAdapter(permissions));
    }

    /**
     * Any view other than tv_uninstall just closes the dialog.
     */
    public void click(View v) {
        if (v.getId() == R.id.tv_uninstall) {
            // ACTION_DELETE opens the system uninstall confirmation, and the dialog closes either
            // way.
            getContext().startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + app.packageName)));
        }
        dismiss();
    }
}
