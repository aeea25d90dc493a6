package com.mirilio.smart.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

import app.cleaner.core.optimizer.analysis.AnalysisResultType.FeatureCategory;

/**
 * CPU cooler scan: the category's animation loops until the scan ends.
 */
public class CpuScanView extends FrameLayout {

    public LottieAnimationView llAnimationScan;

    public CpuScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        llAnimationScan = new LottieAnimationView(context);
        llAnimationScan.setRepeatCount(LottieDrawable.INFINITE);
        addView(llAnimationScan);
    }

    public void startScan() {
        setVisibility(View.VISIBLE);
        llAnimationScan.setAnimation(FeatureCategory.CPU_COOLER.animationFile);
        llAnimationScan.playAnimation();
    }

    public void finishScan() {
        setVisibility(View.GONE);
    }
}
