package app.tasks;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;

/**
 * Reads one battery value from the sticky broadcast; key picks "level" or "temperature", anything
 * else yields 0.
 */
public class BatteryInfoTask extends AsyncTask<Void, Void, Integer> {

    public Context context;
    public IntCallback listener;
    public String key;

    public interface IntCallback {
        void onResult(int i);
    }

    public BatteryInfoTask(Context context, String str, IntCallback listener) {
        this.context = context;
        this.listener = listener;
        key = str;
    }

    protected Integer doInBackground(Void... voidArr) {

        Intent registerReceiver;
        int intExtra;
        int intExtra2;
        if (key.equals("level")) {
            Context context = this.context;
            int i = 50;
            try {
                // A null receiver does not register anything; it just returns the last sticky
                // intent, or null, which the catch turns into the default.
                registerReceiver = context.getApplicationContext()
                        .registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
                intExtra = registerReceiver.getIntExtra("level", -1);
                intExtra2 = registerReceiver.getIntExtra("scale", -1);

                // Level 45 on scale 50 gives 90; a missing extra falls back to 50.
                i = (intExtra == -1 || intExtra2 == -1) ? 50 : (int) (((float) intExtra / intExtra2) * 100.0f);
            } catch (Exception e) {
                // keep the default value
            }
            return i;

        } else if (key.equals("temperature")) {
            Context context = this.context;
            int i = 20;
            try {
                int intExtra3 = context.getApplicationContext()
                        .registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"))
                        .getIntExtra("temperature", -1);

                // The extra is in tenths of a degree Celsius: 325 becomes 32.5, ceil(3250) / 100 =
                // 32.5, and the int cast gives 32; a missing extra gives 20.
                i = intExtra3 != -1 ? (int) (Math.ceil(((intExtra3 / 10.0f) * 100.0f)) / 100.0d) : 20;
            } catch (Exception e) {
                // keep the default value
            }
            return i;
        }
        return 0;
    }

    @Override
    protected void onPostExecute(Integer num) {
        super.onPostExecute(num);
        if (listener != null)
            listener.onResult(num);
    }
}
