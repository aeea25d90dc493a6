/*
 * On each broadcast it receives, decides whether to show one of two popups, based on how long ago
 * the booster and battery features were last used, as stored in AppSettings. The booster popup
 * comes first: it needs booster idle for at least a day, battery idle for at least an hour, and
 * the phone-boost feature enabled. Otherwise the battery popup needs the reverse idle times, a
 * current charge of at most 30 percent, and power saving enabled. At most one popup is shown per
 * broadcast.
 */
package com.mirilio.smart.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.util.Log;

import com.mirilio.smart.screen.popup.PopupWindowBatteryLow;
import com.mirilio.smart.screen.popup.PopupWindowScreenOn;

import app.cleaner.core.optimizer.analysis.AnalysisResultType;
import app.cleaner.core.prefs.AppSettings;

public class ScreenOnReceiver extends BroadcastReceiver {

    /**
     * Durations are in milliseconds; oneDay works out to 86,400,000.
     */
    public static long oneMinute = 1000 * 60;
    public static long oneHour = oneMinute * 60;
    public static long oneDay = oneHour * 24;

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean canShowBooster = false;
        boolean canShowBattery = false;
        Log.i("jdoe_on", "on Receive");
        Log.i("jdoe_on", "one day = " + (oneDay / 1000) + "s");

        //Booster check
        Log.i("jdoe_on", "can show booster?");
        // Each idle getter reads the clock on its own, so the two checks use slightly different
        // times.
        if (getBoosterIdleTime() >= oneDay && getBatteryIdleTime() >= oneHour) {
            Log.i("jdoe_on", "can use booster: " + (AppSettings.isFeatureEnabled(AnalysisResultType.FeatureCategory.PHONE_BOOST)));
            canShowBooster = AppSettings.isFeatureEnabled(AnalysisResultType.FeatureCategory.PHONE_BOOST);
        }
        if(canShowBooster) {
            Log.i("jdoe_on", "Show window Booster");
            PopupWindowScreenOn.start(context);
            return;
        }

        //Battery check
        Log.i("jdoe_on", "can show battery?");
        if (getBatteryIdleTime() >= oneDay && getBoosterIdleTime() >= oneHour) {
            // Passing a null receiver returns the last sticky battery intent without registering
            // anything.
            Intent batteryStatus = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            int level = batteryStatus != null ? batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) : -1;
            int scale = batteryStatus != null ? batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1) : -1;
            // For example, level 25 with scale 100 gives 0.25, or 25 percent, which is within 30.
            // With no battery intent both values are -1, the ratio is 1.0, and no popup is shown.
            float batteryPct = level / (float) scale;
            Log.i("jdoe_on", "Battery level " + (batteryPct * 100));
            // The cast truncates, so 30.9 percent counts as 30 and passes.
            if((int)(batteryPct * 100) <= 30) {
                Log.i("jdoe_on", "can use battery: " + (AppSettings.isFeatureEnabled(AnalysisResultType.FeatureCategory.POWER_SAVING)));
                canShowBattery = AppSettings.isFeatureEnabled(AnalysisResultType.FeatureCategory.POWER_SAVING);
            }
        }
        if(canShowBattery) {
            Log.i("jdoe_on", "Show window Battery");
            PopupWindowBatteryLow.start(context);
            return;
        }
    }

    /**
     * Milliseconds elapsed since the battery time stored in AppSettings.
     */
    public final long getBatteryIdleTime() {
        Log.i("jdoe_on", "Time space battery = " + (((System.currentTimeMillis() - AppSettings.getLastBatteryTime()) / 1000)) + "s");
        return System.currentTimeMillis() - AppSettings.getLastBatteryTime();
    }

    /**
     * Milliseconds elapsed since the booster time stored in AppSettings.
     */
    public final long getBoosterIdleTime() {
        Log.i("jdoe_on", "Time space booster = " + (((System.currentTimeMillis() - AppSettings.getLastBoosterTime()) / 1000)) + "s");
        return System.currentTimeMillis() - AppSettings.getLastBoosterTime();
    }
}
