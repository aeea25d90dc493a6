/*
 * Builds a looping Lottie view in code. startScan shows the view, loads the CPU cooler category's
 * animation file and plays it, and finishScan only hides the view.
 */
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

    public LottieAnimationView animationScan;

    public CpuScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        animationScan = new LottieAnimationView(context);
        // The repeat count is set once here, so the animation loops for as long as it plays.
        animationScan.setRepeatCount(LottieDrawable.INFINITE);
        addView(animationScan);
    }

    public void startScan() {
        setVisibility(View.VISIBLE);
        animationScan.setAnimation(FeatureCategory.CPU_COOLER.animationFile);
        animationScan.playAnimation();
    }

    public void finishScan() {
        setVisibility(View.GONE);
    }
}
