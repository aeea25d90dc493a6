/*
 * Application subclass that sets up the app each time one of its processes starts. It stores
 * itself in a static field and starts analytics logging. On Android P and later it finds the
 * current process name by matching its pid among running processes; a process named differently
 * from the package gets its own WebView data directory suffix and returns early. The process that
 * continues sets up settings, the interstitial manager, Firebase, remote config, the first-launch
 * time, lock preferences and the shared activity list. getTopActivity reads that list, so it needs
 * this setup to have finished.
 */
package com.mirilio.smart;

import android.app.ActivityManager;
import android.os.Build;
import android.webkit.WebView;

import app.ads.InterstitialManager;
import app.analytics.AnalyticsLogger;
import app.lib.core.lock.util.LockPreferences;
import app.config.remote.RemoteConfigManager;
import app.cleaner.core.base.FeatureHostActivity;
import app.cleaner.core.prefs.AppSettings;

import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePalApplication;

public class CleanMasterApp extends LitePalApplication {

    public static CleanMasterApp instance;
    public InterstitialManager interstitialManager;
    /**
     * Created empty at the end of onCreate; the last element is treated as the top activity.
     */
    public static List<FeatureHostActivity> activities;

    @Override
    public void onCreate() {
        super.onCreate();
        // The first onCreate to run publishes itself; later calls leave the field as it is.
        if (instance == null) {
            synchronized (CleanMasterApp.class) {
                instance = this;
            }
        }
        AnalyticsLogger.init(this);
        // Stays true below Android P, so on older versions every process runs the full setup.
        boolean isPrimaryProcess = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = null;
            ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> runningProcessList = activityManager.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo appProcess : runningProcessList) {
                if (appProcess.pid == android.os.Process.myPid()) {
                    processName = appProcess.processName;
                    break;
                }
            }
            // If no running process matches this pid, processName stays null and the process is
            // treated as primary.
            if (!getPackageName().equals(processName) && processName != null) {
                isPrimaryProcess = false;
                // WebView DataDirectory được seperated ra một thư mục cho mỗi process.
                WebView.setDataDirectorySuffix(processName);
            }
        }
        // Secondary processes stop here. Settings, ads, analytics and activities are set up only
        // in the process named after the package.
        if (!isPrimaryProcess) {
            return;
        }
        AppSettings.init(this);
        interstitialManager = new InterstitialManager(this);
        FirebaseApp.initializeApp(this);
        AnalyticsLogger.enableCollection(this);
        RemoteConfigManager.initialize();
        // Zero means no launch has been recorded yet, so the timestamp is written once and kept on
        // later starts.
        if (AppSettings.getFirstLaunchTime() == 0) {
            AppSettings.setFirstLaunchTime(System.currentTimeMillis());
        }
        // instance is already this process's application, set at the top of onCreate.
        LockPreferences.getInstance().init(instance);
        activities = new ArrayList<>();
    }

    /**
     * getMyMemoryState fills in the importance of the calling process; only IMPORTANCE_FOREGROUND
     * counts, so visible or service levels return false.
     */
    public static boolean isAppInForeground() {
        ActivityManager.RunningAppProcessInfo appProcessInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(appProcessInfo);
        return appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }

    /**
     * Returns the most recently added activity, or null when the list is empty.
     */
    public FeatureHostActivity getTopActivity() {
        if (activities.isEmpty()) return null;
        return activities.get(activities.size() - 1);
    }
}
