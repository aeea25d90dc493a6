/*
 * onCreate reads the caller's package name and origin, shows that app's icon, and registers a
 * pre-draw listener that receives the icon. The pattern view reports to GestureUnlockListener. The
 * checker, store, failure counter and clear runnable are held as public fields.
 */
package com.mirilio.smart.lock.activities.lock;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.mirilio.smart.R;
import com.mirilio.smart.lock.widget.LockPatternView;

import app.lib.core.lock.pattern.PatternChecker;
import app.lib.core.lock.util.LockStore;
import app.lock.gesture.DrawableSnapshotListener;
import app.lock.gesture.GestureUnlockListener;

/**
 * Asks for the pattern before a locked app (packageName) is let through; its icon, blurred, is the
 * background. Back goes to the home screen instead.
 */
public class GestureUnlockLockActivity extends AppCompatActivity {
    public static final String EXTRA_ACTION_FROM = "lock_from";
    public static final String EXTRA_PACKAGE_NAME = "lock_package_name";

    public String actionFrom;
    public String packageName;
    public PatternChecker patternChecker = new PatternChecker();
    public LockStore lockStore = new LockStore();
    public LockPatternView lockPatternView;
    public Runnable clearPatternRunnable = () -> lockPatternView.clearPattern();
    public int failedCount;
    public View rootLayout;
    public TextView tipTextView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gesture_unlock);
        actionFrom = getIntent().getStringExtra(EXTRA_ACTION_FROM);
        packageName = getIntent().getStringExtra(EXTRA_PACKAGE_NAME);
        rootLayout = findViewById(R.id.root_layout);
        tipTextView = findViewById(R.id.tv_tip);
        lockPatternView = findViewById(R.id.lock_pattern_view);
        Drawable icon;
        try {
            // A package name that is not installed falls back to this app's own icon.
            icon = getPackageManager().getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            icon = getApplicationInfo().loadIcon(getPackageManager());
        }
        ((ImageView) findViewById(R.id.im_app_icon)).setImageDrawable(icon);
        // Pre-draw runs after layout, so the root's size is known before anything is drawn.
        rootLayout.getViewTreeObserver().addOnPreDrawListener(new DrawableSnapshotListener(this, icon));
        lockPatternView.setOnPatternListener(new GestureUnlockListener(this));
    }

    @Override
    public void onBackPressed() {
        // Sends the user to the home screen instead of back into the locked app beneath; NEW_TASK
        // lets the launcher start in its own task.
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(home);
        // Finishing keeps the lock screen out of the back stack.
        finish();
    }
}
