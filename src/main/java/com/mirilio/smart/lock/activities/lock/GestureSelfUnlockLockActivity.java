/*
 * Reuses the parent's layout and setup, then swaps in GestureSelfUnlockListener. super.onCreate
 * must run first, because it finds lockPatternView and sets the listener being replaced.
 */
package com.mirilio.smart.lock.activities.lock;

import android.os.Bundle;

import app.lock.gesture.GestureSelfUnlockListener;

/**
 * Asks for the pattern before a screen of the app lock itself (actionFrom says which); back just
 * closes it.
 */
public class GestureSelfUnlockLockActivity extends GestureUnlockLockActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lockPatternView.setOnPatternListener(new GestureSelfUnlockListener(this));
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
