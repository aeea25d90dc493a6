/*
 * Inflates its layout into itself and exposes the scan animations, the found-item rows and two
 * text views as public fields, so the host screen drives them directly. The setters only format
 * text, and finishScan only hides the view.
 */
package com.mirilio.smart.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.mirilio.smart.R;

/**
 * The antivirus scan in progress: the app being checked, the percent done, and the virus and
 * dangerous rows that fade in when something is found.
 */
public class AntivirusScanView extends LinearLayout {
    public LottieAnimationView animationScan;
    public LottieAnimationView animationProgress;
    public View llVirus;
    public View llDangerous;
    public TextView tvContent;
    public TextView tvProgress;

    public AntivirusScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // inflate attaches the layout under this LinearLayout, so the findViewById calls below
        // search that inflated tree.
        inflate(context, R.layout.view_antivirus_scan, this);
        animationScan = findViewById(R.id.animation_scan);
        animationProgress = findViewById(R.id.animation_progress);
        llVirus = findViewById(R.id.ll_virus);
        llDangerous = findViewById(R.id.ll_dangerous);
        tvContent = findViewById(R.id.tv_scan_content);
        tvProgress = findViewById(R.id.tv_progress);
    }

    public void setContent(String appLabel) {
        tvContent.setText(appLabel);
    }

    public void setProgress(int progress) {
        // Appends a percent sign, e.g. 42 becomes "42%"; nothing is clamped, so values outside
        // 0..100 show as given.
        tvProgress.setText(progress + "%");
    }

    /** Hides the view once its fade-out is over. */
    public void finishScan() {
        setVisibility(GONE);
    }
}
