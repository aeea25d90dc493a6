/*
 * Builds a blue, centred column in code: a looping Lottie animation, an app icon and a label. The
 * one-argument startScan shows the view and plays the power saving animation. The list version
 * also posts one main-thread callback per app at i × stepMs to show that app's icon and label,
 * then posts onDone one step after the last app.
 */
package com.mirilio.smart.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

import app.cleaner.core.optimizer.analysis.AnalysisResultType.FeatureCategory;
import app.model.AppInfoItem;

import java.util.List;

/**
 * Battery saver scan: the category's animation, and while apps are stopped, each app's icon and
 * name in turn.
 */
public class PowerScanView extends LinearLayout {

    public LottieAnimationView animationScan;
    public ImageView imIcon;
    public TextView tvContent;

    public PowerScanView(Context context) {
        this(context, null);
    }

    public PowerScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xFF1565C0);
        animationScan = new LottieAnimationView(context);
        animationScan.setRepeatCount(LottieDrawable.INFINITE);
        // These sizes are raw pixels, not dp, so they appear smaller on dense screens.
        addView(animationScan, new LayoutParams(400, 400));
        imIcon = new ImageView(context);
        addView(imIcon, new LayoutParams(120, 120));
        tvContent = new TextView(context);
        tvContent.setTextColor(Color.WHITE);
        addView(tvContent);
    }

    public void startScan() {
        setVisibility(View.VISIBLE);
        animationScan.setAnimation(FeatureCategory.POWER_SAVING.animationFile);
        animationScan.playAnimation();
    }

    /** Shows the apps one every stepMs, then runs onDone. */
    public void startScan(List<AppInfoItem> apps, long stepMs, Runnable onDone) {
        startScan();
        // new Handler() binds to the calling thread's looper, so this must be called on a thread
        // with a looper, normally the main thread, for the view updates to be legal.
        Handler handler = new Handler();
        for (int i = 0; i < apps.size(); i++) {
            AppInfoItem app = apps.get(i);
            // Each app gets its own delayed post, e.g. three apps at 500 ms show at 0, 500 and
            // 1000 ms.
            handler.postDelayed(() -> {
                imIcon.setImageDrawable(app.applicationInfo.loadIcon(getContext().getPackageManager()));
                tvContent.setText(app.getLabel());
            }, i * stepMs);
        }
        // onDone comes one step after the last app, e.g. at 1500 ms for three apps; with an empty
        // list it is posted with no delay.
        handler.postDelayed(onDone, apps.size() * stepMs);
    }

    public void finishScan() {
        setVisibility(View.GONE);
    }
}
