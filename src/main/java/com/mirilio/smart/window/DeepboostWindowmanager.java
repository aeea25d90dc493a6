/*
 * Holds the WindowManager and a PowerScanView that serves as the overlay; view and mPowerScanView
 * are the same object. dismiss removes the view only while it is attached, so calling it twice, or
 * before it is shown, does nothing.
 */
package com.mirilio.smart.window;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.mirilio.smart.widget.PowerScanView;

/**
 * The full-screen battery saver overlay that covers the settings pages while apps are stopped.
 */
public class DeepboostWindowmanager {

    public Context context;
    public WindowManager windowManager;
    public View view;
    public PowerScanView mPowerScanView;

    public DeepboostWindowmanager(Context context) {
        this.context = context;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        view = mPowerScanView = new PowerScanView(context);
    }

    public void dismiss() {
        if (view.getParent() != null) {
            windowManager.removeView(view);
        }
    }
}
