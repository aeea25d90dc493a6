/*
 * Queries ActivityManager off the main thread and returns a {used, total} pair, which
 * onPostExecute unpacks for the callback.
 */
package app.tasks;

import android.app.ActivityManager;
import android.content.Context;
import android.os.AsyncTask;

import com.mirilio.smart.CleanMasterApp;

/**
 * Reads the used and total RAM in bytes and hands them to the callback on the main thread.
 */
public class MemoryUsageTask extends AsyncTask<Void, Void, long[]> {

    public interface UsageCallback {
        void onResult(long used, long total);
    }

    public UsageCallback callback;

    public MemoryUsageTask(UsageCallback callback) {
        this.callback = callback;
    }

    @Override
    protected long[] doInBackground(Void... voids) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) CleanMasterApp.instance.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        // Used memory is total minus available: 4 GB total with 1.5 GB available gives 2.5 GB.
        return new long[]{info.totalMem - info.availMem, info.totalMem};
    }

    @Override
    protected void onPostExecute(long[] result) {
        // With a null callback, the result is simply dropped.
        if (callback != null) {
            callback.onResult(result[0], result[1]);
        }
    }
}
