/*
 * Reads one battery value in the background from the sticky battery broadcast and hands it to a
 * callback on the main thread. The key picks the value: "level" gives a percentage, "temperature"
 * gives whole degrees Celsius, and any other key gives 0.
 */
package app.tasks;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;

public class BatteryInfoTask extends AsyncTask<Void, Void, Integer> {

    public Context context;
    public IntCallback listener;
    public String key;

    public interface IntCallback {
        void onResult(int value);
    }

    public BatteryInfoTask(Context context, String key, IntCallback listener) {
        this.context = context;
        this.listener = listener;
        this.key = key;
    }

    protected Integer doInBackground(Void... voidArr) {

        Intent batteryIntent;
        int level;
        int scale;
        if (key.equals("level")) {
            Context context = this.context;
            int percent = 50;
            try {
                // Registering a null receiver for this action only returns the last sticky
                // broadcast; it does not subscribe to updates.
                batteryIntent = context.getApplicationContext()
                        .registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
                level = batteryIntent.getIntExtra("level", -1);
                scale = batteryIntent.getIntExtra("scale", -1);

                // Missing extras give 50; otherwise the result is level over scale as a truncated
                // percent, e.g. level 3 with scale 4 gives 75. Any exception, such as from a null
                // intent, leaves the default of 50.
                percent = (level == -1 || scale == -1) ? 50 : (int) (((float) level / scale) * 100.0f);
            } catch (Exception e) {
                // keep the default value
            }
            return percent;

        } else if (key.equals("temperature")) {
            Context context = this.context;
            int celsius = 20;
            try {
                int temperatureTenths = context.getApplicationContext()
                        .registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"))
                        .getIntExtra("temperature", -1);

                // The extra is in tenths of a degree. The value is divided by 10, scaled by 100,
                // rounded up and divided back, and the int cast then leaves whole degrees, e.g.
                // 312 gives 31.2 and then 31. A missing extra or an exception gives 20.
                celsius = temperatureTenths != -1 ? (int) (Math.ceil(((temperatureTenths / 10.0f) * 100.0f)) / 100.0d) : 20;
            } catch (Exception e) {
                // keep the default value
            }
            return celsius;
        }
        return 0;
    }

    @Override
    protected void onPostExecute(Integer num) {
        super.onPostExecute(num);
        // onPostExecute runs on the main thread, so the listener receives the value there.
        if (listener != null)
            listener.onResult(num);
    }
}
