/*
 * Runs a ScanTask as soon as the screen is created, with a VeltaTecBoostListener that holds this
 * activity and receives the scan's results. finish is overridden so that every close made through
 * it marks the screen cancelled.
 */
package com.mirilio.smart.screen.veltaTec;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mirilio.smart.R;
import com.mirilio.smart.widget.PinChargerView;

import app.cleaner.core.base.FeatureHostActivity;
import app.tasks.ScanTask;
import app.veltatec.VeltaTecBoostListener;

/**
 * Shown when a charger is plugged in with smart charge on: analyzes the apps, then saves power.
 */
public class VeltaTecBoostActivity extends FeatureHostActivity {

    public ImageView imBackToolbar;
    public TextView tvTitleToolbar;
    public PinChargerView mPinChargerView;
    public ImageView imMenuToolbar;
    public boolean openedMain;
    /** Set once the screen is left, so the finished scan opens no result. */
    public boolean isCancelled;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_velta_tec_boost);
        ButterKnife.bind(this);
        tvTitleToolbar.setText(R.string.feature_smart_charge);
        imMenuToolbar.setVisibility(View.VISIBLE);
        // The scan starts on every creation of this screen.
        new ScanTask(new VeltaTecBoostListener(this)).execute();
    }

    @Override
    public void finish() {
        // Set before the base finish runs, and for every close that goes through finish, including
        // one the listener makes itself.
        isCancelled = true;
        super.finish();
    }
}
