/*
 * Background task that asks the ActivityManager to kill the background processes of each selected
 * app in the given list.
 */
package app.tasks;

import android.app.ActivityManager;
import android.content.Context;
import android.os.AsyncTask;

import app.model.AppInfoItem;

import java.util.ArrayList;
import java.util.List;

public class KillBackgroundAppsTask extends AsyncTask<Void, Void, Void> {

    public List<AppInfoItem> apps;
    public ActivityManager activityManager;

    public KillBackgroundAppsTask(Context context, List<AppInfoItem> list) {

        apps = list;
        activityManager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    }

    protected Void doInBackground(Void... voidArr) {

        // Loops over a copy taken at the start, so later changes to the caller's list are not seen
        // by the loop; unselected items are skipped.
        for (AppInfoItem app : new ArrayList<>(apps)) {
            if (app.selected) {
                activityManager.killBackgroundProcesses(app.applicationInfo.packageName);
            }
        }
        return null;
    }
}
