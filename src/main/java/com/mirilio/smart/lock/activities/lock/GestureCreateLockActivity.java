/*
 * Hosts the pattern view and wires it to GestureCreateListener. Presenter holds the first draw
 * between attempts and saves the confirmed pattern through PatternChecker. Once the pattern is
 * saved, onPatternCreated either opens MainLockActivity or, when EXTRA_CHANGE is true, only
 * finishes.
 */
package com.mirilio.smart.lock.activities.lock;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.mirilio.smart.R;
import com.mirilio.smart.lock.activities.main.MainLockActivity;
import com.mirilio.smart.lock.widget.LockPatternView;

import app.lib.core.lock.pattern.PatternChecker;
import app.lock.gesture.GestureCreateListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates the unlock pattern, then opens the lock list (or, with EXTRA_CHANGE, just closes).
 */
public class GestureCreateLockActivity extends AppCompatActivity {
    public static final String EXTRA_CHANGE = "change_pattern";

    public LockPatternView lockPatternView;
    public TextView lockTip;
    /**
     * Holds firstPattern for as long as the activity lives.
     */
    public Presenter presenter = new Presenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gesture_create);
        lockPatternView = findViewById(R.id.lock_pattern_view);
        lockTip = findViewById(R.id.tv_lock_tip);
        lockPatternView.setOnPatternListener(new GestureCreateListener(this));
    }

    public void onPatternCreated() {
        // First-time setup continues to the lock list, while a change returns to whichever screen
        // started this one.
        if (!getIntent().getBooleanExtra(EXTRA_CHANGE, false)) {
            startActivity(new Intent(this, MainLockActivity.class));
        }
        finish();
    }

    /**
     * Draw, then draw the same again to confirm. A draw of fewer than four dots is refused; a
     * different second draw starts over.
     */
    public class Presenter {
        /**
         * Null until a valid first draw, and reset to null after a mismatch.
         */
        public List<LockPatternView.Cell> firstPattern;

        public void handlePattern(List<LockPatternView.Cell> pattern, LockPatternView view, TextView tip) {
            // Checked first, so a short draw neither sets nor clears firstPattern.
            if (pattern.size() < 4) {
                refuse(view, tip, R.string.lock_tip_short);
            } else if (firstPattern == null) {
                // Copied so later changes to the view's list cannot alter the saved first draw.
                firstPattern = new ArrayList<>(pattern);
                tip.setText(R.string.lock_tip_again);
                view.clearPattern();
            } else if (!firstPattern.equals(pattern)) {
                firstPattern = null;
                refuse(view, tip, R.string.lock_tip_mismatch);
            } else {
                new PatternChecker().savePattern(pattern);
                view.setDisplayMode(LockPatternView.DisplayMode.Correct);
                onPatternCreated();
            }
        }

        public void refuse(LockPatternView view, TextView tip, int message) {
            tip.setText(message);
            view.setDisplayMode(LockPatternView.DisplayMode.Wrong);
            // The pattern stays visible in the wrong state for 500 ms before it clears.
            view.postDelayed(view::clearPattern, 500);
        }
    }
}
