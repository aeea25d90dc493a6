/*
 * One screen for three features chosen by the "data open function" extra: phone boost, CPU cooler
 * and power saving. onCreate reads the category and run mode, starts the matching scan animation
 * and runs a ScanTask whose BraviRoListener gets this activity. appList and isScanning are public
 * for that listener. AppCheckAdapter reports checkbox changes through updateCount, which keeps the
 * count and the select-all box in step. boost kills background apps and opens the result screen,
 * except for power saving, which needs the accessibility service and overlay permission before
 * PowerScanTask runs.
 */
package com.mirilio.smart.screen.braviro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.mirilio.smart.R;
import com.mirilio.smart.adapter.AppCheckAdapter;
import com.mirilio.smart.screen.listAppSelect.AppSelectActivity;
import com.mirilio.smart.service.ForceStopAccessibility;
import com.mirilio.smart.widget.CpuScanView;
import com.mirilio.smart.widget.PowerScanView;
import com.mirilio.smart.widget.RocketScanView;

import app.braviro.BraviRoListener;
import app.cleaner.core.base.FeatureHostActivity;
import app.cleaner.core.optimizer.analysis.AnalysisResultType;
import app.cleaner.core.optimizer.analysis.AnalysisResultType.FeatureCategory;
import app.model.AppInfoItem;
import app.optimizer.RunMode;
import app.tasks.KillBackgroundAppsTask;
import app.tasks.PowerScanTask;
import app.tasks.ScanTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Phone boost, CPU cooler and battery saver: scans the running user apps, lets the user pick them
 * and stops the picked ones.
 */
public class BraviRoActivity extends FeatureHostActivity {

    public RocketScanView mRocketScanView;
    public CpuScanView mCpuScanView;
    public PowerScanView mPowerScanView;
    public TextView tvToolbar;
    public ImageView imBack;
    public TextView tvNumberAppKill;
    public RelativeLayout llPhoneBooster;
    public RecyclerView rcvAppRunning;
    public CheckBox cbSelectAll;
    public TextView tvContentHeader;
    public TextView tvSelectAll;
    public TextView tvBoost;
    public ImageView imMenuToolbar;

    /**
     * Read from the intent; launch stores category.key, and fromId maps it back.
     */
    public FeatureCategory scanType;
    public RunMode mode;
    /**
     * Starts true, and boost returns early until something outside this class sets it false.
     */
    public boolean isScanning = true;
    public List<AppInfoItem> appList = new ArrayList<>();
    public AppCheckAdapter appAdapter;

    public static void launch(Activity activity, FeatureCategory category, RunMode mode) {
        Intent intent = new Intent(activity, BraviRoActivity.class);
        // These extra keys must match the ones read in onCreate.
        intent.putExtra("data open function", category.key);
        intent.putExtra("function_launch_mode", mode.name());
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_braviro);
        ButterKnife.bind(this);
        // Yields 0 when the extra is missing; fromId decides what that maps to.
        scanType = AnalysisResultType.fromId(getIntent().getIntExtra("data open function", 0));
        // valueOf throws on a missing or unknown mode name.
        mode = RunMode.valueOf(getIntent().getStringExtra("function_launch_mode"));
        tvToolbar.setText(scanType.title);
        appAdapter = new AppCheckAdapter(appList, this::updateCount);
        rcvAppRunning.setAdapter(appAdapter);
        // The listener tears down the view that matches the scan type.
        if (scanType == FeatureCategory.CPU_COOLER) {
            mCpuScanView.startScan();
        } else if (scanType == FeatureCategory.POWER_SAVING) {
            mPowerScanView.startScan();
        } else {
            mRocketScanView.startScan();
        }
        new ScanTask(new BraviRoListener(this)).execute();
    }

    public void setAllSelected(boolean selected) {
        for (AppInfoItem app : appList) {
            app.selected = selected;
        }
        // Refreshes the count but not the rows; click calls notifyDataSetChanged itself.
        updateCount();
    }

    /** Shows how many apps are selected; the select-all box is checked when all of them are. */
    public void updateCount() {
        List<AppInfoItem> selected = selectedApps();
        tvNumberAppKill.setText(String.valueOf(selected.size()));
        // With an empty appList, 0 equals 0 and the box shows checked.
        cbSelectAll.setChecked(selected.size() == appList.size());
    }

    public List<AppInfoItem> selectedApps() {
        List<AppInfoItem> selected = new ArrayList<>();
        for (AppInfoItem app : appList) {
            if (app.selected) {
                selected.add(app);
            }
        }
        return selected;
    }

    public void click(View v) {
        switch (v.getId()) {
            case R.id.cb_select_all:
                // The box has already toggled when the click arrives, so its new state is applied
                // to every app.
                setAllSelected(cbSelectAll.isChecked());
                appAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_boost:
                boost();
                break;
            case R.id.id_menu_toolbar:
                AppSelectActivity.launch(this, AppSelectActivity.SelectType.IGNORE);
                break;
        }
    }

    public void boost() {
        if (isScanning) {
            return;
        }
        if (scanType != FeatureCategory.POWER_SAVING) {
            // KillBackgroundAppsTask receives the whole appList, not selectedApps.
            new KillBackgroundAppsTask(this, appList).execute();
            // The result screen opens at once, and this activity finishes while the kill task runs
            // on.
            openResultScreenWithMode(scanType, mode);
            finish();
        } else if (ForceStopAccessibility.instance == null) {
            openAccessibilitySettings();
        } else {
            // The stop screen is drawn over other apps while their settings pages open.
            try {
                askOverlayPermission(() -> {
                    // selectedApps is read inside the callback, so it takes the selection as it
                    // stands when the callback runs.
                    new PowerScanTask(this, selectedApps()).execute();
                    return null;
                });
            } catch (Exception e) {
                // Any exception from askOverlayPermission is only logged, and the screen stays as
                // it is.
                e.printStackTrace();
            }
        }
    }
}
