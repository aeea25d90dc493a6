/*
 * Closes out a finished feature and decides what comes after it. onCreate reads the category id
 * and run mode from the intent and marks that category optimized, both in AppSettings and on its
 * manager. It then finds the first enabled category. ResultAnimationListener reacts to the done
 * animation and uses ResultSettings to tell whether results should show.
 */
package com.mirilio.smart.screen.result;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.mirilio.smart.R;

import app.cleaner.core.base.FeatureHostActivity;
import app.cleaner.core.optimizer.analysis.AnalysisResultType;
import app.cleaner.core.optimizer.analysis.AnalysisResultType.FeatureCategory;
import app.cleaner.core.prefs.AppSettings;
import app.optimizer.OptimizeState;
import app.optimizer.RunMode;
import app.result.ResultAnimationListener;

/**
 * The end of a feature: marks it optimized, plays the done animation, then shows the suggestions
 * or, in Cycle mode, runs the next due feature.
 */
public class ResultActivity extends FeatureHostActivity {

    public RecyclerView rcvFunctionSuggest;
    public TextView tvToolbar;
    public ImageView imBack;
    public LottieAnimationView imgDone;
    public LottieAnimationView imCongratulation;
    public NestedScrollView scvInfor;
    public View llDone;
    public View llMainResut;
    public View llBackground;
    public View llToolbar;
    public TextView tvTitle;
    public TextView tvDone;

    public FeatureCategory currentCategory;
    /** The first feature still due after this one, or null. */
    public FeatureCategory resultData;
    public RunMode mode;
    public ResultSettings settings = new ResultSettings();
    public boolean isResultShown;

    public class ResultSettings {
        /** In Cycle mode the next due feature runs instead, while there is one. */
        public boolean shouldShowResult() {
            // Single mode always shows the result. Any other mode shows it only when the scan in
            // onCreate found no enabled category.
            return mode.isSingle() || resultData == null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        ButterKnife.bind(this);
        // A missing extra gives id 0. When fromId returns null, the marking and titles below are
        // skipped.
        currentCategory = AnalysisResultType.fromId(getIntent().getIntExtra("data open result screen", 0));
        String launchMode = getIntent().getStringExtra("function_launch_mode");
        // A missing mode means Single; a name that matches no mode makes valueOf throw.
        mode = launchMode == null ? RunMode.Single : RunMode.valueOf(launchMode);
        if (currentCategory != null) {
            AppSettings.setFeatureOptimized(currentCategory);
            currentCategory.manager.setState(OptimizeState.Optimized);
            tvToolbar.setText(currentCategory.title);
            tvTitle.setText(currentCategory.title);
        }
        // Takes the first category, in AnalysisResultType order, that AppSettings reports as
        // enabled. The current category is not excluded here.
        for (FeatureCategory category : AnalysisResultType.categories) {
            if (AppSettings.isFeatureEnabled(category)) {
                resultData = category;
                break;
            }
        }
        // The listener is added before playback so that it is in place when the animation ends.
        imgDone.addAnimatorListener(new ResultAnimationListener(this));
        imgDone.setAnimation("restult_like.json");
        imgDone.playAnimation();
    }
}
