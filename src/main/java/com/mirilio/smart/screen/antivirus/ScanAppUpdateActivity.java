/*
 * Base screen for package install and removal results. onCreate sets the shared layout, binds its
 * views and reads the package name from the "package recerver data" extra. click routes the
 * layout's taps: tv_clean calls clean, which subclasses override, and any other routed view
 * finishes. This base clean only closes the screen.
 */
package com.mirilio.smart.screen.antivirus;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mirilio.smart.R;

import app.cleaner.core.base.FeatureHostActivity;

/**
 * The screen PackageRecerver opens for an installed or removed package ("package recerver data").
 * Clean runs the subclass's action; cancel and the space around the card close it.
 */
public class ScanAppUpdateActivity extends FeatureHostActivity {
    public View llDeleting;
    public View llContent;
    public ImageView imFan;
    public TextView tvContent;
    public TextView tvClean;
    public String packageName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_app_update);
        ButterKnife.bind(this);
        tvClean = findViewById(R.id.tv_clean);
        // Null when the extra is missing; subclasses build paths and lookups from it.
        packageName = getIntent().getStringExtra("package recerver data");
    }

    /**
     * Every view other than tv_clean that is routed here closes the screen.
     */
    public void click(View v) {
        if (v.getId() == R.id.tv_clean) {
            clean();
        } else {
            finish();
        }
    }

    public void clean() {
        finish();
    }
}
