/*
 * Watches the foreground app through UsageStatsManager and raises the gesture unlock screen for
 * locked packages. A main-looper Handler reruns poll every POLL_MS. Each run compares the newest
 * foreground package with lastPackage, so work happens only on a change. The receiver records the
 * package just let through in unlockedPackage, and the next switch to a different app writes it
 * back as locked in LockStore. onCreate starts both the receiver and the polling, and onDestroy
 * removes both.
 */
package com.mirilio.smart.lock.services;

import android.app.Service;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.mirilio.smart.lock.activities.lock.GestureUnlockLockActivity;

import app.lib.core.lock.util.LockStore;

/**
 * Polls the foreground app every second. A locked app coming to the front gets the unlock screen;
 * the app let through ("UNLOCK_ACTION", LOCK_SERVICE_LASTAPP) is locked again once another app
 * comes to the front.
 */
public class LockService extends Service {
    public static final long POLL_MS = 1000;

    /**
     * With the main looper, poll and the receiver both run on the main thread, so they share
     * lastPackage and unlockedPackage without locking.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public LockStore lockStore = new LockStore();
    /**
     * Starts empty, so the first package seen always counts as a change.
     */
    public String lastPackage = "";
    public String unlockedPackage;

    public BroadcastReceiver unlockReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra yields null, which checkForeground treats as nothing to relock.
            unlockedPackage = intent.getStringExtra("LOCK_SERVICE_LASTAPP");
        }
    };

    public Runnable poll = new Runnable() {
        @Override
        public void run() {
            checkForeground();
            // Reposting after each check keeps a fixed gap between runs. removeCallbacks in
            // onDestroy breaks the chain.
            handler.postDelayed(this, POLL_MS);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Not exported, so only broadcasts from within this app reach the receiver.
        ContextCompat.registerReceiver(this, unlockReceiver, new IntentFilter("UNLOCK_ACTION"), ContextCompat.RECEIVER_NOT_EXPORTED);
        handler.post(poll);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(poll);
        unregisterReceiver(unlockReceiver);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void checkForeground() {
        String top = foregroundPackage();
        // Null means no foreground event fell in the last 10 seconds. The same package again means
        // the user is still in it, so the unlock screen is not raised again each second.
        if (top == null || top.equals(lastPackage)) {
            return;
        }
        lastPackage = top;
        // This app's own screens, the unlock screen among them, are never checked, and reaching
        // them does not relock the app that was let through.
        if (top.equals(getPackageName())) {
            return;
        }
        // Relocking happens only when a different app reaches the front. For example, with A let
        // through and then B coming up, A is stored locked again and unlockedPackage is cleared
        // before B is checked.
        if (unlockedPackage != null && !unlockedPackage.equals(top)) {
            lockStore.setLocked(unlockedPackage, true);
            unlockedPackage = null;
        }
        if (lockStore.isLocked(top)) {
            Intent intent = new Intent(this, GestureUnlockLockActivity.class);
            intent.putExtra(GestureUnlockLockActivity.EXTRA_ACTION_FROM, "lock_from_finish");
            intent.putExtra(GestureUnlockLockActivity.EXTRA_PACKAGE_NAME, top);
            // A service context has no task of its own, so NEW_TASK is needed to start an activity
            // from it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * The package of the last app moved to the front in the past 10 seconds, or null.
     */
    public String foregroundPackage() {
        UsageStatsManager manager = (UsageStatsManager) getSystemService(Context.USAGE_STATS_SERVICE);
        long now = System.currentTimeMillis();
        // Events come in time order, and the loop keeps overwriting top, so the last
        // MOVE_TO_FOREGROUND in the window wins.
        UsageEvents events = manager.queryEvents(now - 10000, now);
        // One Event object is reused, and getNextEvent refills it on each step.
        UsageEvents.Event event = new UsageEvents.Event();
        String top = null;
        while (events.hasNextEvent()) {
            events.getNextEvent(event);
            if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                top = event.getPackageName();
            }
        }
        return top;
    }
}
