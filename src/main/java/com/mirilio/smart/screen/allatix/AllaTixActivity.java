/*
 * Scans external storage for junk on a background thread and fills an expandable list of groups.
 * scan runs four passes in a fixed order, sharing one seen set of absolute paths, so a file taken
 * by an earlier pass is left out of later ones. Each pass ends with addGroup, which stops that
 * group's spinner and adds the group on the UI thread. showResult, queued after the last pass,
 * hides the loading views and shows the list or the empty message. processItems deletes the given
 * children and opens the result screen with the launch mode.
 */
package com.mirilio.smart.screen.allatix;

import android.os.Bundle;
import android.os.Environment;
import android.text.format.Formatter;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.mirilio.smart.R;
import com.mirilio.smart.widget.AnimatedExpandableListView;
import com.mirilio.smart.widget.CleanAllaTixView;
import com.mirilio.smart.widget.RotateLoading;

import app.adapter.ExpandableJunkList;
import app.allatix.AllaTixExpandListener;
import app.cleaner.core.base.FeatureHostActivity;
import app.cleaner.core.optimizer.analysis.AnalysisResultType.FeatureCategory;
import app.model.JunkChild;
import app.model.JunkGroup;
import app.optimizer.RunMode;
import app.tasks.FileSizeComparator;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Junk files: scans external storage for APK files, app caches, downloads and large files, lists
 * them by group, and deletes the checked ones.
 */
public class AllaTixActivity extends FeatureHostActivity {
    /** Files from this size on count as large. */
    public static final long LARGE_FILE_SIZE = 10L * 1024 * 1024;

    public AnimatedExpandableListView junkListView;
    public TextView mTvTotalCache;
    public TextView mTvType;
    public TextView mTvNoJunk;
    public Button mBtnCleanUp;
    public View mViewLoading;
    public RotateLoading mRotateloadingApks;
    public RotateLoading mRotateloadingCache;
    public RotateLoading mRotateloadingDownloadFiles;
    public RotateLoading mRotateloadingLargeFiles;
    public TextView tvPkgName;
    public LottieAnimationView avProgress;
    public TextView tvCalculating;
    public TextView tvToolbar;
    public ImageView imBack;
    public CleanAllaTixView mCleanAllaTixView;

    /**
     * Changed only on the UI thread, through runOnUiThread in addGroup, so the adapter never sees
     * it change from the scan thread.
     */
    public List<JunkGroup> junkGroups = new ArrayList<>();
    public ExpandableJunkList junkAdapter;
    /**
     * Byte total of the groups that start checked; only addGroup adds to it here.
     */
    public long selectedSize;
    public RunMode mode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_junk_file);
        ButterKnife.bind(this);
        // valueOf throws when the launch-mode extra is missing or names no RunMode constant.
        mode = RunMode.valueOf(getIntent().getStringExtra("function_launch_mode"));
        tvToolbar.setText(R.string.feature_junk_files);
        junkAdapter = new ExpandableJunkList(this, junkGroups, new AllaTixExpandListener(this));
        junkListView.setAdapter(junkAdapter);
        mRotateloadingApks.start();
        mRotateloadingCache.start();
        mRotateloadingDownloadFiles.start();
        mRotateloadingLargeFiles.start();
        // Scanning walks the whole storage tree, so it runs off the UI thread.
        new Thread(this::scan).start();
    }

    /** Four passes, one a group; a file goes to the first group that takes it. */
    public void scan() {
        // Pass order decides where a file lands. A 20 MiB APK in Download goes to the APK group,
        // because seen already holds its path when the downloads and large-file passes reach it.
        File root = Environment.getExternalStorageDirectory();
        Set<String> seen = new HashSet<>();
        addGroup(R.string.junk_apk_files, true, collect(root, f -> f.getName().endsWith(".apk"), seen), mRotateloadingApks);
        List<File> caches = new ArrayList<>();
        // Each app folder under Android/data is searched for a cache subfolder. listFiles returns
        // null when Android/data is missing or unreadable.
        File[] appDirs = new File(root, "Android/data").listFiles();
        if (appDirs != null) {
            for (File appDir : appDirs) {
                caches.addAll(collect(new File(appDir, "cache"), f -> true, seen));
            }
        }
        addGroup(R.string.junk_app_cache, true, caches, mRotateloadingCache);
        addGroup(R.string.junk_downloads, false,
                collect(new File(root, Environment.DIRECTORY_DOWNLOADS), f -> true, seen), mRotateloadingDownloadFiles);
        // Walks the whole tree again; only files of at least 10 MiB not taken by the earlier
        // passes are added.
        List<File> large = collect(root, f -> f.length() >= LARGE_FILE_SIZE, seen);
        // Sorted by FileSizeComparator before becoming children, so the group lists them in that
        // order.
        Collections.sort(large, new FileSizeComparator());
        addGroup(R.string.junk_large_files, false, large, mRotateloadingLargeFiles);
        // Posted after every addGroup post, so the UI queue runs all group additions before
        // showResult.
        runOnUiThread(this::showResult);
    }

    /**
     * Depth-first walk. Directories themselves are never returned, only files that pass the filter
     * and whose path is new to seen.
     */
    public List<File> collect(File dir, FileFilter filter, Set<String> seen) {
        List<File> found = new ArrayList<>();
        File[] files = dir.listFiles();
        // Null for a missing or unreadable directory or a plain file, which ends that branch with
        // an empty list.
        if (files == null) {
            return found;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                found.addAll(collect(file, filter, seen));
            } else if (filter.accept(file) && seen.add(file.getAbsolutePath())) {
                found.add(file);
                // Posts each found path to tvPkgName as scan progress.
                runOnUiThread(() -> tvPkgName.setText(file.getAbsolutePath()));
            }
        }
        return found;
    }

    /**
     * Builds the child rows on the scan thread, reading file lengths there, and posts only the
     * list change.
     */
    public void addGroup(int title, boolean checked, List<File> files, RotateLoading loading) {
        List<JunkChild> children = new ArrayList<>();
        for (File file : files) {
            // Every child starts with the group's checked flag: APKs and caches checked, downloads
            // and large files not.
            children.add(new JunkChild(file.getName(), file.getAbsolutePath(), file.length(), checked));
        }
        JunkGroup group = new JunkGroup(getString(title), children, checked);
        runOnUiThread(() -> {
            loading.stop();
            // An empty group is never added, but its spinner still stops.
            if (!children.isEmpty()) {
                junkGroups.add(group);
                if (checked) {
                    // Only groups that start checked count toward selectedSize.
                    selectedSize += group.totalSize;
                }
            }
        });
    }

    public void showResult() {
        mViewLoading.setVisibility(View.GONE);
        avProgress.cancelAnimation();
        if (junkGroups.isEmpty()) {
            mTvNoJunk.setVisibility(View.VISIBLE);
        } else {
            junkListView.setVisibility(View.VISIBLE);
        }
        // The adapter holds junkGroups itself, so one notify after all groups are added shows
        // them.
        junkAdapter.notifyDataSetChanged();
        updateSelectedSize();
    }

    public void updateSelectedSize() {
        mTvTotalCache.setText(Formatter.formatFileSize(this, selectedSize));
    }

    /** Deletes the given files, then opens the result screen. */
    public void processItems(List<JunkChild> items) {
        for (JunkChild item : items) {
            // The delete result is ignored; a file that could not be removed still leads to the
            // result screen.
            new File(item.path).delete();
        }
        openResultScreenWithMode(FeatureCategory.JUNK_FILES, mode);
        // Finishing leaves the result screen in front, so back does not return to this list.
        finish();
    }
}
