/*
 * Home screen that shows memory and storage use as two circular percentages, lists feature
 * shortcuts in two adapters, and restyles its header once every optimizer is done. onCreateView
 * binds the views and registers this fragment on the shared EventBus. It also adds one
 * HomeFragmentListener to each feature category's OptimizeManager, then starts loadUsageData;
 * onDestroyView undoes these registrations. onOptimizationChanged recomputes the style and the
 * completed-count text. attachedContext is set in onAttach and cleared in onDetach, and
 * updateCompletedText and applyState do nothing while it is null.
 */
package com.mirilio.smart.screen.main.home;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.mirilio.smart.CleanMasterApp;
import com.mirilio.smart.R;
import com.mirilio.smart.adapter.FunctionAdapter;
import com.mirilio.smart.screen.main.MainActivity;
import com.mirilio.smart.widget.circularprogressindicator.CircularProgressIndicator;

import app.analytics.AnalyticsEvent;
import app.ads.InterstitialManager;
import app.analytics.AnalyticsLogger;
import app.events.EventBus;
import app.events.EventListener;
import app.events.model.RefreshEvent;
import app.optimizer.OptimizeManager;
import app.optimizer.OptimizeState;
import app.optimizer.RunMode;
import app.cleaner.core.optimizer.analysis.AnalysisResultType;
import app.cleaner.core.optimizer.analysis.AnalysisResultType.FeatureCategory;
import app.optimizer.style.OptimizeStyle;
import app.tasks.MemoryUsageTask;
import com.mirilio.smart.task.StorageUsageTask;
import app.cleaner.core.base.FeatureHostActivity;
import app.cleaner.core.base.FeatureHostFragment;
import app.home.callback.HomeFragmentListener;
import com.mirilio.smart.util.ButtonAnimator;

import java.util.Random;

public class FragmentHome extends FeatureHostFragment implements FunctionAdapter.OnFeatureClickListener, EventListener {
    @BindView(R.id.ll_header)
    public ConstraintLayout headerContainer;
    @BindView(R.id.btn_boost_from_header)
    public LinearLayout btnBoostFromHeader;
    @BindView(R.id.rcv_home_horizontal)
    public RecyclerView rcvHorizontal;
    @BindView(R.id.rcv_home_vertical)
    public RecyclerView rcvVertical;
    @BindView(R.id.icon_in_center)
    public ImageView iconInCenter;
    @BindView(R.id.icon_memory)
    public View iconMemory;
    @BindView(R.id.icon_storage)
    public View iconStorage;
    @BindView(R.id.tv_opt_completed)
    public TextView tvCompleted;
    @BindView(R.id.prg_storage_used)
    public CircularProgressIndicator prgStorageUsed;
    @BindView(R.id.prg_memory_used)
    public CircularProgressIndicator prgMemoryUsed;
    @BindView(R.id.tv_storage_used)
    public TextView tvStorageUsed;
    @BindView(R.id.tv_memory_used)
    public TextView tvMemoryUsed;
    /**
     * Held from onAttach to onDetach; null means the fragment is detached.
     */
    public Context attachedContext;
    public FunctionAdapter horizontalAdapter;
    public FunctionAdapter verticalAdapter;
    /**
     * Starts as Unoptimized, so applyState changes nothing until a different style arrives.
     */
    public OptimizeStyle currentState = OptimizeStyle.Unoptimized;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_home_new, container, false);
        ButterKnife.bind(this, v);
        EventBus eventBus = EventBus.getInstance();
        // The contains() guard keeps a re-created view from adding this fragment twice. onDestroyView()
        // removes it again.
        if (!eventBus.listeners.contains(this)) {
            eventBus.listeners.add(this);
        }

        //set data view
        prgStorageUsed.setMaxProgress(100);
        prgMemoryUsed.setMaxProgress(100);
        // Memory starts at a random 30 to 49 and storage at 0 to 19; the callbacks started by
        // loadUsageData later replace both with measured percentages.
        int memory = 30 + new Random().nextInt(20);
        tvMemoryUsed.setText(String.valueOf(memory));
        prgMemoryUsed.setCurrentProgress(memory);
        int storage = + new Random().nextInt(20);
        tvStorageUsed.setText(String.valueOf(storage));
        prgStorageUsed.setCurrentProgress(storage);
        Log.d("my_tag", "init data(Home)");
        // The horizontal list is built from the MEMORY type and the vertical list from STORAGE.
        horizontalAdapter = new FunctionAdapter(AnalysisResultType.MEMORY, AnalysisResultType.Mode.HORIZOLTAL);
        rcvHorizontal.setAdapter(horizontalAdapter);
        verticalAdapter = new FunctionAdapter(AnalysisResultType.STORAGE, AnalysisResultType.Mode.VERTICAL);
        rcvVertical.setAdapter(verticalAdapter);

        loadUsageData();

        // For each category a new listener wrapping this fragment is added and given the manager's
        // current state at once, so a state reached before this view existed is still reported.
        for (FeatureCategory category : FeatureCategory.values()) {
            OptimizeManager manager = category.manager;
            HomeFragmentListener listener = new HomeFragmentListener(this);
            if (!manager.listeners.contains(listener)) {
                manager.listeners.add(listener);
            }
            listener.onStateChanged(manager.state);
        }

        // Taps in either list reach onFeatureClick.
        horizontalAdapter.listener = this;
        verticalAdapter.listener = this;


        btnBoostFromHeader.setOnClickListener(view -> {
            AnalyticsLogger.logEvent(AnalyticsEvent.TAP_PHONE_BOOSTER_FROM_HEADER);
            // The cast requires the host to be a FeatureHostActivity; the header button runs the
            // host's enabled feature in Cycle mode.
            FeatureHostActivity activity = (FeatureHostActivity) requireActivity();
            FeatureCategory category = activity.findEnabledFeature();
            openFeatureFromHost(category, RunMode.Cycle);
        });
        // The button stays hidden for 1000 ms and then appears with the up-and-down animation. The
        // BigSmall loop is stopped in onDestroyView().
        btnBoostFromHeader.setVisibility(View.GONE);
        // Animation
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.button_up_and_down);
        // The no-argument Handler uses the current thread's looper, the main thread here, so the
        // runnable may touch views.
        new Handler().postDelayed(() -> {
            btnBoostFromHeader.setVisibility(View.VISIBLE);
            btnBoostFromHeader.startAnimation(animation);
        }, 1000);
        ButtonAnimator.start(getActivity(), btnBoostFromHeader, ButtonAnimator.AnimationType.BigSmall, 5000, 4000);

        return v;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears each manager's whole listener list, which removes the listener added in
        // onCreateView along with any others on it.
        for (FeatureCategory category : AnalysisResultType.categories) {
            OptimizeManager manager = category.manager;
            manager.listeners.clear();
        }

        ButtonAnimator.stop(btnBoostFromHeader);

        // After this, RefreshEvents no longer reach a fragment that has no view.
        EventBus.getInstance().listeners.remove(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // updateCompletedText and applyState return early from now on.
        attachedContext = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recounts optimized categories and rebinds the horizontal list each time the fragment
        // returns to the foreground.
        updateCompletedText();
        horizontalAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFeatureClick(FeatureCategory feat) {
        AnalyticsLogger.logTapEvents(feat);
        // A direct tap runs a single feature, unlike the header button's Cycle mode; a detached
        // fragment ignores the tap.
        RunMode mode = RunMode.Single;
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        ((FeatureHostActivity) activity).launchFeature(feat, mode);
    }

    /**
     * Does nothing when getActivity() is null. Otherwise it throws NullPointerException if the interstitial
     * manager is missing.
     */
    public void checkAppReady() {
        if (getActivity() == null) {
            return;
        }
        InterstitialManager interstitialManager = CleanMasterApp.instance.interstitialManager;
        // fails when the fragment is not attached to an activity
        requireActivity();
        if (interstitialManager == null) {
            throw new NullPointerException();
        }
    }

    /**
     * Counts categories whose manager state is Optimized and shows the count against the total.
     * With 2 of 4 optimized the text is "2/4 " followed by the completion string.
     */
    private void updateCompletedText() {
        Context c = attachedContext;
        if (c == null) {
            return;
        }

        StringBuilder builder = new StringBuilder();
        int optimizedCount = 0;
        for (FeatureCategory category : AnalysisResultType.categories) {
            OptimizeManager manager = category.manager;
            if (manager.state == OptimizeState.Optimized) {
                optimizedCount++;
            }
        }

        builder.append(optimizedCount)
                .append("/")
                .append(AnalysisResultType.categories.length)
                .append(" ")
                .append(getResources().getText(R.string.of_optimizations_are_completed));
        String s = builder.toString();
        tvCompleted.setText(s);
    }

    @Override
    public void onAttach(Context c) {
        super.onAttach(c);
        this.attachedContext = c;
    }

    @Override
    public void onEvent(Object event) {
        // Only RefreshEvent is handled; any other event is ignored.
        if (event instanceof RefreshEvent) {
            loadUsageData();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If the interstitial manager is missing, view creation fails here.
        checkAppReady();
    }

    /**
     * Starts the memory and storage tasks on the shared thread-pool executor, so the two run at
     * the same time and finish in either order. Each callback turns used/total into a whole
     * percent: used 3 and total 4 give 0.75 and then 75. The division is floating point, so a zero
     * total yields Infinity or NaN instead of an exception.
     */
    public void loadUsageData() {
        MemoryUsageTask task = new MemoryUsageTask((used, total) -> {
            prgMemoryUsed.setCurrentProgress(0);
            // Calculate percentage
            float percent = (float) used / total;
            if (tvMemoryUsed != null && prgMemoryUsed != null) {
                int memoryUsed = (int) (percent * 100);
                tvMemoryUsed.setText(String.valueOf(memoryUsed));
                prgMemoryUsed.setCurrentProgress(memoryUsed);
            }
        });
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        // Start async task
        StorageUsageTask asyncTask2 = new StorageUsageTask((used, total) -> {
            prgStorageUsed.setCurrentProgress(0);
            // Calculate percentage
            float percent = (float) used / total;
            if (tvStorageUsed != null && prgStorageUsed != null) {
                int storageUsed = (int) (percent * 100);
                tvStorageUsed.setText(String.valueOf(storageUsed));
                prgStorageUsed.setCurrentProgress(storageUsed);
            }
        });
        asyncTask2.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * The passed state is not read; the style is Optimized only when
     * OptimizeManager.allOptimized() is true.
     */
    public void onOptimizationChanged(OptimizeState state) {
        OptimizeStyle style =
                OptimizeManager.allOptimized() ?
                        OptimizeStyle.Optimized :
                        OptimizeStyle.Unoptimized;

        applyState(style);
        updateCompletedText();
    }

    /**
     * Returns early when detached or when the style equals currentState. Otherwise it records the
     * style and recolors the header, icons and both progress rings. The final step requires the
     * host to be a MainActivity, whose root layout takes the style's primary color.
     */
    private void applyState(OptimizeStyle style) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        Context c = attachedContext;
        if (c == null) {
            return;
        }

        if (currentState == style) {
            return;
        }

        this.currentState = style;

        headerContainer.setBackground(ContextCompat.getDrawable(activity, style.headerBackground));
        iconInCenter.setImageDrawable(ContextCompat.getDrawable(activity, style.icon));
        iconMemory.setBackground(ContextCompat.getDrawable(activity, style.memoryIconBackground));
        iconStorage.setBackground(ContextCompat.getDrawable(activity, style.storageIconBackground));
        prgStorageUsed.setProgressColor(ContextCompat.getColor(activity, style.storageColor));
        prgStorageUsed.setProgressBackgroundColor(ContextCompat.getColor(activity, style.memoryColor));
        prgStorageUsed.setColorStyle(0, style.memoryColor);
        prgMemoryUsed.setProgressColor(ContextCompat.getColor(activity, style.storageColor));
        prgMemoryUsed.setProgressBackgroundColor(ContextCompat.getColor(activity, style.memoryColor));
        prgMemoryUsed.setColorStyle(0, style.memoryColor);
        LinearLayout root = ((MainActivity) activity).findViewById(R.id.ll_activity_main);

        root.setBackgroundColor(ContextCompat.getColor(activity, style.primaryColor));
    }
}
