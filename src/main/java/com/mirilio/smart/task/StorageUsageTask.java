package com.mirilio.smart.task;

import android.os.AsyncTask;
import android.os.Environment;
import android.os.StatFs;

import app.tasks.MemoryUsageTask;

/**
 * Reads the used and total internal storage in bytes and hands them to the callback on the main
 * thread.
 */
public class StorageUsageTask extends AsyncTask<Void, Void, long[]> {
    public MemoryUsageTask.UsageCallback callback;

    public StorageUsageTask(MemoryUsageTask.UsageCallback callback) {
        this.callback = callback;
    }

    @Override
    protected long[] doInBackground(Void... voids) {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long total = statFs.getTotalBytes();
        return new long[]{total - statFs.getAvailableBytes(), total};
    }

    @Override
    protected void onPostExecute(long[] result) {
        if (callback != null) {
            callback.onResult(result[0], result[1]);
        }
    }
}
