/*
 * Lists every launchable app except this one. Each row shows a label, an icon and a switch that is
 * read from and written to LockStore's lock list. The settings button opens the pattern check for
 * this app's own screens, with "lock_from_setting" as the origin. LockService is started each time
 * the activity is created.
 */
package com.mirilio.smart.lock.activities.main;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.mirilio.smart.R;
import com.mirilio.smart.lock.activities.lock.GestureSelfUnlockLockActivity;
import com.mirilio.smart.lock.services.LockService;

import app.lib.core.lock.util.LockStore;

import java.util.ArrayList;
import java.util.List;

/**
 * The lock list: every launchable app with its lock switch. Starts LockService, which guards the
 * locked ones.
 */
public class MainLockActivity extends AppCompatActivity {
    public LockStore lockStore = new LockStore();
    public List<ResolveInfo> apps = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_lock);
        // Starting a service that is already running only delivers another start command to it.
        startService(new Intent(this, LockService.class));
        findViewById(R.id.im_setting).setOnClickListener(v -> {
            Intent intent = new Intent(this, GestureSelfUnlockLockActivity.class);
            intent.putExtra(GestureSelfUnlockLockActivity.EXTRA_ACTION_FROM, "lock_from_setting");
            // This app's own package, so the check screen shows this app's icon.
            intent.putExtra(GestureSelfUnlockLockActivity.EXTRA_PACKAGE_NAME, getPackageName());
            startActivity(intent);
        });
        PackageManager pm = getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // Returns one ResolveInfo per launcher activity, so an app with two launcher activities
        // gets two rows.
        for (ResolveInfo info : pm.queryIntentActivities(launcher, 0)) {
            if (!info.activityInfo.packageName.equals(getPackageName())) {
                apps.add(info);
            }
        }
        ((ListView) findViewById(R.id.list_app)).setAdapter(new ArrayAdapter<ResolveInfo>(this, R.layout.item_lock_app, R.id.tv_app_name, apps) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                ResolveInfo info = getItem(position);
                String packageName = info.activityInfo.packageName;
                ((TextView) view.findViewById(R.id.tv_app_name)).setText(info.loadLabel(pm));
                ((ImageView) view.findViewById(R.id.im_icon)).setImageDrawable(info.loadIcon(pm));
                Switch lockSwitch = view.findViewById(R.id.sw_lock);
                // Cleared before setChecked because rows are recycled; otherwise restoring the
                // state would fire the previous row's listener and save that app.
                lockSwitch.setOnCheckedChangeListener(null);
                // Reads the stored list rather than the in-memory unlocked set, so an app that was
                // let through still shows as locked.
                lockSwitch.setChecked(lockStore.isInLockList(packageName));
                lockSwitch.setOnCheckedChangeListener((button, checked) -> lockStore.saveLock(packageName, checked));
                return view;
            }
        });
    }
}
