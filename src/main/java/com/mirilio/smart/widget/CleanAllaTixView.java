/*
 * Shows a cleaning animation over a label. updateCleanProgress is driven from an animator's update
 * listener whose animated value is an index into the junk list. The label steps through the paths,
 * and the finish callback runs when the animation reaches its end.
 */
package com.mirilio.smart.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.mirilio.smart.R;

import app.callbacks.VoidAction;
import app.model.JunkChild;

import java.util.List;

/** The cleaning overlay: an animation and the name of the file being cleaned. */
public class CleanAllaTixView extends FrameLayout {
    public LottieAnimationView avCleanJunk;
    public TextView tvCleanJunk;

    public CleanAllaTixView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.view_clean_junk, this);
        avCleanJunk = findViewById(R.id.av_clean_junk);
        tvCleanJunk = findViewById(R.id.tv_clean_junk);
    }

    /** Shows the item the animated index points at; at the end runs onFinished once. */
    public void updateCleanProgress(List<JunkChild> items, VoidAction onFinished, ValueAnimator animator, ValueAnimator animation) {
        // The animated value must be an Integer within the list's bounds, e.g. from
        // ValueAnimator.ofInt(0, size - 1); a float value would fail the cast.
        tvCleanJunk.setText(items.get((int) animation.getAnimatedValue()).path);
        if (animation.getAnimatedFraction() >= 1f) {
            // Removing the update listeners first stops any later frame from calling onFinished
            // again.
            animator.removeAllUpdateListeners();
            avCleanJunk.cancelAnimation();
            onFinished.run();
        }
    }
}
