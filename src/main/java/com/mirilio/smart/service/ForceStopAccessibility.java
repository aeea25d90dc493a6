/*
 * Drives a two-step tap sequence on the app details page as a small state machine. Other code
 * starts it by setting state to PRESS_FORCE_STOP and setting startTime. Each accessibility event
 * then looks for the force stop button and taps it, waits for the dialog's positive button and
 * taps that, and finally goes back. instance is the static handle to the service while it runs.
 */
package com.mirilio.smart.service;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.mirilio.smart.window.DeepboostWindowmanager;

import java.util.ArrayList;
import java.util.List;

/**
 * Presses "Force stop" and then "OK" on the app settings page that PowerScanTask opens. Runs only
 * while the user has turned it on in the accessibility settings.
 */
public class ForceStopAccessibility extends AccessibilityService {

    public static ForceStopAccessibility instance;

    public DeepboostWindowmanager overlay;
    public State state = State.DO_NOTHING;
    /**
     * Start of the current sequence in milliseconds. The two-second limit counts from it, so it
     * must be set together with state.
     */
    public long startTime;

    public enum State {
        DO_NOTHING,
        PRESS_FORCE_STOP,
        PRESS_OK
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        overlay = new DeepboostWindowmanager(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        overlay.dismiss();
        instance = null;
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        if (state == State.DO_NOTHING) {
            return;
        }
        // A press whose button has not shown within two seconds is given up.
        if (System.currentTimeMillis() - startTime > 2000) {
            state = State.DO_NOTHING;
            return;
        }
        AccessibilityNodeInfo root = getRootInActiveWindow();
        if (root == null) {
            return;
        }
        if (state == State.PRESS_FORCE_STOP) {
            // Matches buttons both by the settings view id and by the English label, so a page
            // that offers either one is handled.
            List<AccessibilityNodeInfo> buttons = new ArrayList<>(root.findAccessibilityNodeInfosByViewId("com.android.settings:id/force_stop_button"));
            buttons.addAll(root.findAccessibilityNodeInfosByText("Force stop"));
            for (AccessibilityNodeInfo button : buttons) {
                // A disabled button means the app is already stopped.
                if (button.isEnabled() && button.performAction(AccessibilityNodeInfo.ACTION_CLICK)) {
                    state = State.PRESS_OK;
                } else {
                    done();
                }
                return;
            }
        } else {
            // button1 is the dialog's positive button. Until it appears, later events try again
            // until the two seconds run out.
            for (AccessibilityNodeInfo button : root.findAccessibilityNodeInfosByViewId("android:id/button1")) {
                button.performAction(AccessibilityNodeInfo.ACTION_CLICK);
                done();
                return;
            }
        }
    }

    /**
     * State is reset first so the events caused by going back are ignored.
     */
    public void done() {
        state = State.DO_NOTHING;
        performGlobalAction(GLOBAL_ACTION_BACK);
    }

    @Override
    public void onInterrupt() {
    }
}
