/*
 * Edits the notification cleaner's settings through AppSettings. The two switches save as soon as
 * they change. The watched and hidden package lists are copied out of AppSettings and changed by
 * two check boxes on each row of a list of launcher apps; this app's own package is left out. Both
 * lists are written back after every change. Done reloads the listener's active notifications and
 * reopens the cleaner, but only while the listener is enabled.
 */
package com.mirilio.smart.screen.ixviTo;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.mirilio.smart.R;
import com.mirilio.smart.service.NotificationListener;

import app.cleaner.core.base.FeatureHostActivity;
import app.cleaner.core.prefs.AppSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * The notification cleaner's settings: the listener on/off and the apps it cleans; hiding
 * notifications on/off and the apps during whose use other apps' notifications are hidden.
 */
public class NotificationCleanSettingActivity extends FeatureHostActivity {
    /**
     * Working copies of the saved package lists that the check boxes edit in place; bindCheckBox
     * saves both after each change.
     */
    public List<String> watched;
    public List<String> hidden;
    public List<ResolveInfo> apps = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_clean_setting);
        watched = new ArrayList<>(AppSettings.getWatchedPackages());
        hidden = new ArrayList<>(AppSettings.getHiddenPackages());
        Switch listenerSwitch = findViewById(R.id.sw_listener);
        listenerSwitch.setChecked(AppSettings.isListenerEnabled());
        listenerSwitch.setOnCheckedChangeListener((button, checked) -> AppSettings.setListenerEnabled(checked));
        Switch hideSwitch = findViewById(R.id.sw_hide);
        // The hide switch reads and writes its preference key directly rather than through an
        // AppSettings accessor; it defaults to off.
        hideSwitch.setChecked(AppSettings.preferences.getBoolean("hide notification", false));
        hideSwitch.setOnCheckedChangeListener((button, checked) -> AppSettings.preferences.edit().putBoolean("hide notification", checked).apply());
        findViewById(R.id.btn_done).setOnClickListener(v -> {
            NotificationListener listener = NotificationListener.instance;
            // With the listener off, Done only closes this screen.
            if (AppSettings.isListenerEnabled()) {
                if (listener != null) {
                    listener.loadActiveNotifications();
                }
                startActivity(new Intent(this, NotificationCleanActivity.class));
            }
            finish();
        });
        PackageManager pm = getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // A package with several launcher activities is listed once per activity. Those rows show
        // the same package, so their boxes edit the same list entry.
        for (ResolveInfo info : pm.queryIntentActivities(launcher, 0)) {
            if (!info.activityInfo.packageName.equals(getPackageName())) {
                apps.add(info);
            }
        }
        ((ListView) findViewById(R.id.list_app)).setAdapter(new ArrayAdapter<ResolveInfo>(this, R.layout.item_notification_setting_app, R.id.tv_app_name, apps) {
            // Rows are recycled, so every call sets the label, the icon and both boxes for the
            // row's current app.
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                ResolveInfo info = getItem(position);
                ((TextView) view.findViewById(R.id.tv_app_name)).setText(info.loadLabel(pm));
                ((ImageView) view.findViewById(R.id.im_icon)).setImageDrawable(info.loadIcon(pm));
                bindCheckBox(view.findViewById(R.id.cb_watch), watched, info.activityInfo.packageName);
                bindCheckBox(view.findViewById(R.id.cb_hide), hidden, info.activityInfo.packageName);
                return view;
            }
        });
    }

    /**
     * The box shows whether the package is in the list; checking it adds it and saves both lists.
     */
    public void bindCheckBox(CheckBox checkBox, List<String> list, String packageName) {
        // The old listener is cleared first. Otherwise setChecked on a recycled box would fire the
        // listener of the app the row showed before, adding or removing that app's package.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(list.contains(packageName));
        checkBox.setOnCheckedChangeListener((button, checked) -> {
            // Removing first keeps a package in the list at most once. For example, a checked
            // event for a package already listed removes it and adds it back, leaving one entry.
            list.remove(packageName);
            if (checked) {
                list.add(packageName);
            }
            // Both lists are saved whichever one changed, because the box holds only its own list.
            AppSettings.setWatchedPackages(watched);
            AppSettings.setHiddenPackages(hidden);
        });
    }
}
