/*
 * Runs a timed progress loop in the background. At set steps it switches off Wi-Fi, Bluetooth and
 * automatic sync and sets brightness to automatic, each unless its own setting is enabled. These
 * actions happen in onProgressUpdate, so they run on the main thread in step order. The callback
 * is told once the loop has finished.
 */
package app.tasks;

import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.provider.Settings;

import com.mirilio.smart.util.AppUtils;

import app.cleaner.core.prefs.AppSettings;

public class PowerSavingTask extends AsyncTask<Void, Integer, Void> {

    public Context context;
    public DoneCallback listener = null;

    public interface DoneCallback {
        void onDone();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(Void... voidArr) {

        // Progress runs from 0 to 99. Steps 0 to 40 sleep 50 ms and the rest sleep 30 ms, about 41
        // × 50 + 59 × 30 = 3820 ms in all.
        for (int i = 0; i < 100; i++) {
            publishProgress(i);
            try {
                Thread.sleep(i <= 40 ? 50 : 30);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    protected void onProgressUpdate(Integer... numArr) {

        super.onProgressUpdate(numArr);
        try {
            // Only the exact values 15, 30, 60 and 70 trigger an action; every other step just
            // passes. An exception from any action is swallowed, so later steps still run.
            if (numArr[0] == 15) {
                if (!AppSettings.isEnabled("recharger wifi")) {
                    WifiManager wifiManager =
                            (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                    if (wifiManager != null) {
                        wifiManager.setWifiEnabled(false);
                    }
                }
            } else if (numArr[0] == 30) {
                // Step 30: Bluetooth is turned off unless "recharger bluetooth" is enabled.
                if (!AppSettings.isEnabled("recharger bluetooth")) {

                    BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
                    if (defaultAdapter != null) {
                        defaultAdapter.disable();
                    }
                }
            } else if (numArr[0] == 60) {
                if (!AppSettings.isEnabled("recharger syncchonized")) {
                    // This turns off automatic sync for all accounts on the device, not just this
                    // app.
                    ContentResolver.setMasterSyncAutomatically(false);
                }
            } else if (numArr[0] == 70) {
                if (!AppSettings.isEnabled("recharger brightness")) {
                    // The brightness mode is written only when the app may write system settings.
                    if (AppUtils.canWriteSettings(context)) {
                        Settings.System.putInt(context.getContentResolver(),
                                "screen_brightness_mode", Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
                    }
                }
            }
        } catch (Exception e) {
            /* ignore exception */
        }
    }

    @Override
    protected void onPostExecute(Void result) {

        // Called after all 100 steps have been published.
        if (listener != null) {
            listener.onDone();
        }
    }

    public PowerSavingTask(Context context, DoneCallback callback) {
        this.context = context;
        this.listener = callback;
    }
}
