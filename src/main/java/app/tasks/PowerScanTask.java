/*
 * Walks through a list of apps and opens each one's system details screen about once a second.
 * When the accessibility service is running, each screen also sets it to press force stop. Before
 * the loop, onPreExecute puts the service's overlay window over the whole screen and starts its
 * scan animation, whose completion dismisses the overlay. After the last app, a
 * ResultScreenRunnable is posted to open the main screen on the power-saving result.
 * ForceStopAccessibility.instance, its state and its startTime are shared with the service, and
 * this task moves state from DO_NOTHING to PRESS_FORCE_STOP.
 */
package app.tasks;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.mirilio.smart.service.ForceStopAccessibility;
import com.mirilio.smart.util.AppUtils;
import com.mirilio.smart.window.DeepboostWindowmanager;

import app.model.AppInfoItem;

import java.util.ArrayList;
import java.util.List;

public class PowerScanTask extends AsyncTask<Void, AppInfoItem, Void> {

    public Context context;
    public List<AppInfoItem> apps;

    protected void onPreExecute() {
        super.onPreExecute();

        // With no service instance or no overlay, no window is shown, but doInBackground still
        // opens each details screen.
        ForceStopAccessibility service = ForceStopAccessibility.instance;
        if (service != null) {

            List<AppInfoItem> apps = this.apps;
            DeepboostWindowmanager boostManager = service.overlay;

            if (boostManager != null) {

                WindowManager windowManager = boostManager.windowManager;
                View view = boostManager.view;

                int layoutFlag;
                // From Android O on, only the application overlay type is allowed for such
                // windows; older versions use the system error type.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    layoutFlag = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                else
                    layoutFlag = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;

                WindowManager systemWindowManager = (WindowManager) boostManager.context.getSystemService(Context.WINDOW_SERVICE);
                // The window height is the display height plus the status bar, the navigation bar
                // and 100 extra pixels, so the overlay reaches past both bars, e.g. 1920 + 63 +
                // 126 + 100 = 2209.
                int height = systemWindowManager.getDefaultDisplay().getHeight();
                int statusBarHeight = AppUtils.getStatusBarHeight(boostManager.context, true);

                // devices without hardware back/home keys have a navigation bar
                int navHeight = 0;
                Resources res = boostManager.context.getResources();
                boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
                boolean hasHomeKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_HOME);
                // A navigation bar is assumed when the hardware lacks either the back key or the
                // home key. Its height comes from the platform dimension and stays 0 when that
                // resource is absent.
                if (!hasBackKey || !hasHomeKey) {
                    int resId = res.getIdentifier("navigation_bar_height", "dimen", "android");
                    if (resId > 0) {
                        navHeight = res.getDimensionPixelSize(resId);
                    }
                }

                // Not focusable and not touchable, so keys and touches pass to the windows below;
                // the layout flags let the window extend past the screen edges.
                WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        height + statusBarHeight + navHeight + 100,
                        layoutFlag,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE |
                                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                        PixelFormat.TRANSLUCENT);
                // Anchored to the top, so the extra height spills below the screen rather than
                // above it.
                params.gravity = Gravity.TOP;

                windowManager.addView(view, params);
                boostManager.mPowerScanView.setAlpha(1f);
                boostManager.mPowerScanView.setVisibility(View.VISIBLE);
                // The scan view runs over the same list, and its completion callback dismisses the
                // overlay.
                boostManager.mPowerScanView.startScan(apps, 1000, () -> {
                    boostManager.dismiss();
                });
            }
        }
    }

    protected Void doInBackground(Void... voidArr) {

        // A copy is looped over, so the loop works on the list as it was when the task started.
        List<AppInfoItem> tempList = new ArrayList<>(apps);

        for (int i = 0; i < tempList.size(); i++) {
            publishProgress(tempList.get(i));
            try {
                // Each app gets one second, during which its details screen opens and the service
                // can act on it.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    protected void onProgressUpdate(AppInfoItem... appInfoItemArr) {
        super.onProgressUpdate(appInfoItemArr);
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.parse("package:" + appInfoItemArr[0].applicationInfo.packageName));
        context.startActivity(intent);

        ForceStopAccessibility service = ForceStopAccessibility.instance;
        // The service is armed only when it is idle, and startTime records when. A screen opened
        // while the service is busy with another app gets no new request.
        if (service != null && service.state == ForceStopAccessibility.State.DO_NOTHING) {
            service.state = ForceStopAccessibility.State.PRESS_FORCE_STOP;
            service.startTime = System.currentTimeMillis();
        }
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        // The result screen opens 300 ms after the loop ends; the Handler is created here on the
        // main thread, where onPostExecute runs.
        new Handler().postDelayed(new ResultScreenRunnable(this), 300);
    }

    public PowerScanTask(Context context, List<AppInfoItem> list) {
        this.context = context;
        apps = list;
    }
}
