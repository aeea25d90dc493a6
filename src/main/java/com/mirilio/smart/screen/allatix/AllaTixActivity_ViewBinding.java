/*
 * Wires an AllaTixActivity to its layout in the Butter Knife style: the constructor looks up each
 * required view in source, stores it in a field of the target, and puts a debounced click handler
 * on the clean-up button. A click gathers the checked junk children from all groups. With none
 * checked it runs an AllaTixCleanListener at once. Otherwise it shows the clean view, plays a
 * clipped Lottie segment and drives a ValueAnimator that hands each frame to
 * CleanAllaTixView.updateCleanProgress. unbind() nulls every bound field and detaches the button's
 * listener.
 */
package com.mirilio.smart.screen.allatix;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.mirilio.smart.R;
import com.mirilio.smart.widget.AnimatedExpandableListView;
import com.mirilio.smart.widget.CleanAllaTixView;
import com.mirilio.smart.widget.RotateLoading;

import app.callbacks.VoidAction;

import app.allatix.AllaTixCleanListener;

import app.model.JunkChild;
import app.model.JunkGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Binds AllaTixActivity's views and the clean-up click handler. unbind() reverses this and may
 * run only once.
 */
public class AllaTixActivity_ViewBinding implements Unbinder {
    /**
     * Bound activity; unbind() sets it to null and treats an already-null value as a second
     * unbind.
     */
    public AllaTixActivity target;
    /**
     * Clean-up button kept here only so unbind() can remove its click listener.
     */
    public View view;

    public AllaTixActivity_ViewBinding(AllaTixActivity target, View source) {
        this.target = target;

        target.junkListView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'junkListView'", AnimatedExpandableListView.class);
        target.mTvTotalCache = Utils.findRequiredViewAsType(source, R.id.tvTotalCache, "field 'mTvTotalCache'", TextView.class);
        target.mTvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'mTvType'", TextView.class);
        target.mTvNoJunk = Utils.findRequiredViewAsType(source, R.id.tvNoJunk, "field 'mTvNoJunk'", TextView.class);
        // The description names both the field and the click method, so a missing btnCleanUp
        // reports both in the Butter Knife error.
        View view = Utils.findRequiredView(source, R.id.btnCleanUp, "field 'mBtnCleanUp' and method 'clickClean'");
        target.mBtnCleanUp = Utils.castView(view, R.id.btnCleanUp, "field 'mBtnCleanUp'", Button.class);
        this.view = view;
        // Butter Knife's debouncing listener drops repeat clicks that arrive before the first one
        // is handled, so one burst of taps starts one clean-up.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Collect every checked junk item, then animate their removal
                List<JunkChild> selected = new ArrayList<>();
                // junkGroups is read when the click happens, so it reflects the list as scanned at
                // that time; a group with no checked children adds nothing.
                Iterator<JunkGroup> iterator = target.junkGroups.iterator();
                while (iterator.hasNext()) {
                    for (JunkChild child : iterator.next().children) {
                        if (child.isChecked) {
                            selected.add(child);
                        }
                    }
                }
                // mCleanAllaTixView is bound further down in this constructor, so it must be read
                // here at click time, not when the listener is created.
                CleanAllaTixView cleanView = target.mCleanAllaTixView;
                AllaTixCleanListener cleanListener = new AllaTixCleanListener(target, selected);
                // The same listener object, typed as the callback that updateCleanProgress
                // receives.
                VoidAction onFinished = cleanListener;
                // An empty selection skips the animation entirely, which also avoids building
                // ValueAnimator.ofInt(0, -1) with a zero duration.
                if (selected.size() == 0) {
                    cleanListener.run();
                } else {
                    cleanView.setVisibility(View.VISIBLE);
                    YoYo.with(Techniques.FadeIn).duration(1000L).playOn(cleanView);
                    // Restricts the Lottie playback of avCleanJunk to frames 30 through 40.
                    cleanView.avCleanJunk.setMaxFrame(40);
                    cleanView.avCleanJunk.setMinFrame(30);
                    cleanView.avCleanJunk.playAnimation();
                    // Animates an index over the selection; for example, 5 selected items give
                    // values 0..4 over 500 ms, and 1 item gives ofInt(0, 0) over 100 ms.
                    ValueAnimator animator = ValueAnimator.ofInt(0, selected.size() - 1);
                    animator.setDuration((long) selected.size() * 100);
                    animator.setInterpolator(new AccelerateDecelerateInterpolator());
                    // On every frame the view gets the selection, the completion callback, the
                    // animator and the current frame, so progress handling lives in
                    // CleanAllaTixView.
                    animator.addUpdateListener(animation -> cleanView.updateCleanProgress(selected, onFinished, animator, animation));
                    animator.start();
                }
            }
        });
        target.mViewLoading = Utils.findRequiredView(source, R.id.viewLoading, "field 'mViewLoading'");
        target.mRotateloadingApks = Utils.findRequiredViewAsType(source, R.id.rotateloadingApks, "field 'mRotateloadingApks'", RotateLoading.class);
        target.mRotateloadingCache = Utils.findRequiredViewAsType(source, R.id.rotateloadingCache, "field 'mRotateloadingCache'", RotateLoading.class);
        target.mRotateloadingDownloadFiles = Utils.findRequiredViewAsType(source, R.id.rotateloadingDownload, "field 'mRotateloadingDownloadFiles'", RotateLoading.class);
        target.mRotateloadingLargeFiles = Utils.findRequiredViewAsType(source, R.id.rotateloadingLargeFiles, "field 'mRotateloadingLargeFiles'", RotateLoading.class);
        target.tvPkgName = Utils.findRequiredViewAsType(source, R.id.tv_pkg_name, "field 'tvPkgName'", TextView.class);
        target.avProgress = Utils.findRequiredViewAsType(source, R.id.av_progress, "field 'avProgress'", LottieAnimationView.class);
        target.tvCalculating = Utils.findRequiredViewAsType(source, R.id.tv_calculating, "field 'tvCalculating'", TextView.class);
        target.tvToolbar = Utils.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tvToolbar'", TextView.class);
        target.imBack = Utils.findRequiredViewAsType(source, R.id.im_back_toolbar, "field 'imBack'", ImageView.class);
        target.mCleanAllaTixView = Utils.findRequiredViewAsType(source, R.id.cleanAllaTixView, "field 'mCleanAllaTixView'", CleanAllaTixView.class);
    }

    @Override
    public void unbind() {
        AllaTixActivity target = this.target;
        // A second unbind() fails here instead of clearing fields on an activity that may already
        // be rebound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.junkListView = null;
        target.mTvTotalCache = null;
        target.mTvType = null;
        target.mTvNoJunk = null;
        target.mBtnCleanUp = null;
        target.mViewLoading = null;
        target.mRotateloadingApks = null;
        target.mRotateloadingCache = null;
        target.mRotateloadingDownloadFiles = null;
        target.mRotateloadingLargeFiles = null;
        target.tvPkgName = null;
        target.avProgress = null;
        target.tvCalculating = null;
        target.tvToolbar = null;
        target.imBack = null;
        target.mCleanAllaTixView = null;

        // Removing the listener drops the anonymous handler, which holds a reference to the
        // activity through target.
        view.setOnClickListener(null);
        view = null;

    }
}
