/*
 * Measures the data partition in the background and returns {used, total} bytes, used first, for
 * MemoryUsageTask to hand to its callback.
 */
package com.mirilio.smart.task;

import android.os.Environment;
import android.os.StatFs;

import app.tasks.MemoryUsageTask;

/**
 * Reads the used and total internal storage in bytes and hands them to the callback on the main
 * thread, as MemoryUsageTask does for RAM.
 */
public class StorageUsageTask extends MemoryUsageTask {

    public StorageUsageTask(MemoryUsageTask.UsageCallback callback) {
        super(callback);
    }

    @Override
    protected long[] doInBackground(Void... voids) {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long total = statFs.getTotalBytes();
        // Used is total minus available, e.g. 64 GB total and 20 GB available give {44 GB, 64 GB}.
        return new long[]{total - statFs.getAvailableBytes(), total};
    }
}
