/*
 * Holds the folder path for restored photos under the external storage root.
 */
package app.restore;

import android.os.Environment;

import java.io.File;

public class StoragePaths {
    /**
     * Resolved once, when the class loads.
     */
    public static final String restoredPhotosPath = Environment.getExternalStorageDirectory() + File.separator + "RestoredPhotos";
}
