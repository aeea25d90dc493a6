/*
 * Lists the installed apps in an expandable list. onCreate only sets the layout and title.
 * onResume starts a thread running InstalledAppsLoader, whose callback hops to the UI thread to
 * hide the progress bar, set a new AppManagerList with an AppManagerListener, and expand the first
 * group.
 */
package com.mirilio.smart.screen.appManager;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jpardogo.android.googleprogressbar.library.GoogleProgressBar;
import com.mirilio.smart.R;
import com.mirilio.smart.widget.AnimatedExpandableListView;

import app.adapter.AppManagerList;
import app.appmanager.AppManagerListener;
import app.cleaner.core.base.FeatureHostActivity;
import app.tasks.AppListHolder;
import app.tasks.InstalledAppsLoader;

/** The installed apps, user apps then system apps; a tap opens DialogAppInfor. */
public class AppManagerActivity extends FeatureHostActivity {
    public AnimatedExpandableListView appListView;
    public ImageView imBackToolbar;
    public TextView tvToolbar;
    public GoogleProgressBar mGoogleProgressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_manager);
        ButterKnife.bind(this);
        tvToolbar.setText(R.string.app_manager_title);
    }

    /** Loads the list each time the screen comes to the front, so an uninstalled app is gone from it. */
    @Override
    public void onResume() {
        super.onResume();
        // Loading runs on a plain thread, and the callback moves back with runOnUiThread because
        // views can only be changed there.
        new Thread(new InstalledAppsLoader(new AppListHolder(), this, apps -> runOnUiThread(() -> {
            mGoogleProgressBar.setVisibility(View.GONE);
            appListView.setAdapter(new AppManagerList(this, apps, new AppManagerListener(this)));
            // Only group 0 is expanded, so the user apps show open and the rest start collapsed.
            appListView.expandGroup(0);
        }))).start();
    }
}
