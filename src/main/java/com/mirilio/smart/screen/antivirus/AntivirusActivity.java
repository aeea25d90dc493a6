/*
 * Runs an AntivirusScanTask with an AntivirusScanListener that gets this activity. The two lists
 * and isScanFinished are public so that listener and the list fragments can reach them; the
 * fragments read the lists from this activity when they build their views. showScanResult puts
 * both counts in tvResult and stacks a fragment for each non-empty list. The toolbar menu opens
 * AppSelectActivity on the virus whitelist.
 */
package com.mirilio.smart.screen.antivirus;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirilio.smart.R;
import com.mirilio.smart.screen.antivirus.fragment.ListAppDangerousFragment;
import com.mirilio.smart.screen.antivirus.fragment.ListAppVirusFragment;
import com.mirilio.smart.screen.listAppSelect.AppSelectActivity;
import com.mirilio.smart.widget.AntivirusScanView;

import app.antivirus.AntivirusScanListener;
import app.cleaner.core.base.FeatureHostActivity;
import app.model.AppInfoItem;
import app.tasks.AntivirusScanTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Scans the installed apps, then lists the viruses and the dangerous apps, each in its fragment.
 * The menu opens the whitelist, whose apps the scan skips.
 */
public class AntivirusActivity extends FeatureHostActivity {
    public AntivirusScanView mAntivirusScanView;
    public TextView tvToolbar;
    public ImageView imMenuToolbar;
    public TextView tvResult;
    /**
     * Read by ListAppVirusFragment through requireActivity, so it must be filled before that
     * fragment is shown.
     */
    public List<AppInfoItem> virusApps = new ArrayList<>();
    /**
     * Read the same way by ListAppDangerousFragment.
     */
    public List<AppInfoItem> suspiciousApps = new ArrayList<>();
    /**
     * Only read on back, to decide whether the task still needs cancelling.
     */
    public boolean isScanFinished;
    public AntivirusScanTask scanTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_antivirus);
        mAntivirusScanView = findViewById(R.id.antivirus_scan_view);
        tvToolbar = findViewById(R.id.tv_toolbar);
        imMenuToolbar = findViewById(R.id.id_menu_toolbar);
        tvResult = findViewById(R.id.tv_result);
        tvToolbar.setText(R.string.antivirus_scanning);
        imMenuToolbar.setOnClickListener(v -> AppSelectActivity.launch(this, AppSelectActivity.SelectType.WHILE_LIST_VIRUS));
        scanTask = new AntivirusScanTask(this, new AntivirusScanListener(this));
        scanTask.execute();
    }

    /** Shows the counts, then the dangerous list with the virus list above it. */
    public void showScanResult() {
        // The format string gets the virus count first and the dangerous count second.
        tvResult.setText(getString(R.string.antivirus_result, virusApps.size(), suspiciousApps.size()));
        tvResult.setVisibility(View.VISIBLE);
        if (!suspiciousApps.isEmpty()) {
            // The dangerous list goes on first and the virus list on top of it, so back from the
            // virus list shows the dangerous one. With both lists empty, only the counts show.
            showFragmentWithBackStack(new ListAppDangerousFragment(), ListAppDangerousFragment.class.getName());
        }
        if (!virusApps.isEmpty()) {
            showFragmentWithBackStack(new ListAppVirusFragment(), ListAppVirusFragment.class.getName());
        }
    }

    @Override
    public void onBackPressed() {
        if (!isScanFinished) {
            // cancel(true) allows the running scan thread to be interrupted. Once the scan is
            // finished, back just closes.
            scanTask.cancel(true);
        }
        super.onBackPressed();
    }
}
