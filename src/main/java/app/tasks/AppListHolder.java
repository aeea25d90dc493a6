/*
 * Holds a shared list of ApplicationInfo objects and the callback type used to hand such a list
 * over.
 */
package app.tasks;

import android.content.pm.ApplicationInfo;

import java.util.ArrayList;
import java.util.List;

public class AppListHolder {

    public List<ApplicationInfo> apps = new ArrayList<>();

    public interface AppListCallback {
        void onAppsLoaded(List<ApplicationInfo> list);
    }
}
