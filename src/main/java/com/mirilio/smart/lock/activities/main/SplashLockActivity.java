/*
 * Routes the app-lock entry point. It asks PatternChecker whether a pattern exists, starts either
 * the unlock screen or the pattern-creation screen, and then finishes.
 */
package com.mirilio.smart.lock.activities.main;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.mirilio.smart.lock.activities.lock.GestureCreateLockActivity;
import com.mirilio.smart.lock.activities.lock.GestureSelfUnlockLockActivity;

import app.lib.core.lock.pattern.PatternChecker;

/**
 * Entry of the app lock: the first time a pattern is created, later it is asked before the lock list.
 */
public class SplashLockActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent;
        // A new PatternChecker is made on every launch, and hasPattern alone picks the branch.
        if (new PatternChecker().hasPattern()) {
            intent = new Intent(this, GestureSelfUnlockLockActivity.class);
            // Tags the request with this fixed from-action string, and passes this app's own
            // package name rather than a locked app's.
            intent.putExtra(GestureSelfUnlockLockActivity.EXTRA_ACTION_FROM, "lock_from_lock_main_activity");
            intent.putExtra(GestureSelfUnlockLockActivity.EXTRA_PACKAGE_NAME, getPackageName());
        } else {
            intent = new Intent(this, GestureCreateLockActivity.class);
        }
        startActivity(intent);
        // Finishing right after starting means back from the next screen does not land here.
        finish();
    }
}
