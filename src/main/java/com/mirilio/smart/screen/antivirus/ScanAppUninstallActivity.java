/*
 * Runs after a package removal. onCreate looks for the package's folders under Android/data,
 * Android/obb and Android/media on external storage, sums their sizes and shows either the total
 * or a nothing-left message. clean swaps to the deleting view, spins the fan, and deletes the
 * folders on a pool thread, finishing when done.
 */
package com.mirilio.smart.screen.antivirus;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.Formatter;
import android.view.View;

import com.mirilio.smart.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Finds what a removed app left under external storage; clean deletes it. */
public class ScanAppUninstallActivity extends ScanAppUpdateActivity {
    /**
     * Filled in onCreate on the UI thread and read later by clean's pool thread.
     */
    public List<File> leftovers = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File root = Environment.getExternalStorageDirectory();
        long size = 0;
        // For a package named com.example.app, this checks root/Android/data/com.example.app and
        // the matching obb and media paths.
        for (String dir : new String[]{"Android/data/", "Android/obb/", "Android/media/"}) {
            File file = new File(root, dir + packageName);
            if (file.exists()) {
                leftovers.add(file);
                size += sizeOf(file);
            }
        }
        // With nothing found, the clean button is hidden, so clean is never reached with an empty
        // list.
        if (leftovers.isEmpty()) {
            tvContent.setText(getString(R.string.scan_uninstall_nothing, packageName));
            tvClean.setVisibility(View.GONE);
        } else {
            tvContent.setText(getString(R.string.scan_uninstall_found, Formatter.formatFileSize(this, size), packageName));
        }
    }

    @Override
    public void clean() {
        llContent.setVisibility(View.GONE);
        llDeleting.setVisibility(View.VISIBLE);
        // 3600 degrees over 10 seconds is ten turns. It is only visual; finish runs when deletion
        // ends, even mid-spin.
        imFan.animate().rotation(3600).setDuration(10000);
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            for (File file : leftovers) {
                delete(file);
            }
            // finish is posted back to the UI thread, since the loop runs on a pool thread.
            runOnUiThread(this::finish);
        });
    }

    /**
     * listFiles returns null for a plain file, whose length is counted. A directory adds only its
     * children, so a folder holding files of 3 and 5 bytes sums to 8.
     */
    static long sizeOf(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }

    /**
     * Children go first because File.delete removes only empty directories. Failed deletes are
     * ignored.
     */
    static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
