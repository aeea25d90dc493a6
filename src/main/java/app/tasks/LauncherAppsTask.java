/*
 * Builds, in the background, a list of non-system apps that have a launcher activity, sorted by
 * label, and delivers it to the callback on the main thread.
 */
package app.tasks;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;

import app.model.AppInfoItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LauncherAppsTask extends AsyncTask<Void, Void, List<AppInfoItem>> {

    public Context context;
    public AppsCallback callback;

    public interface AppsCallback {
        void onAppsLoaded(List<AppInfoItem> list);
    }

    public LauncherAppsTask(Context mContext, AppsCallback callback) {
        this.context = mContext;
        this.callback = callback;
    }

    protected List<AppInfoItem> doInBackground(Void... voidArr) {

        List<AppInfoItem> tempList;
        Context context = this.context;
        Intent intent = new Intent("android.intent.action.MAIN", null);
        intent.addCategory("android.intent.category.LAUNCHER");
        List<ResolveInfo> queryIntentActivities = context.getPackageManager()
                .queryIntentActivities(intent, 0);

        tempList = new ArrayList<>();
        for (ResolveInfo resolveInfo : queryIntentActivities) {
            try {
                ApplicationInfo applicationInfo =
                        context.getPackageManager().getApplicationInfo(resolveInfo.activityInfo.packageName, 0);

                // Apps carrying FLAG_SYSTEM are dropped, and that includes updated system apps,
                // which keep the flag. A package that is gone by the time of the second lookup is
                // skipped.
                if ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                    tempList.add(new AppInfoItem(context, applicationInfo));
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        // Sorts by label ignoring case, e.g. "apple" comes before "Banana".
        Collections.sort(tempList, (AppInfoItem appInfoItem, AppInfoItem appInfoItem2) ->
                appInfoItem.getLabel().compareToIgnoreCase(appInfoItem2.getLabel()));

        return tempList;
    }

    @Override
    protected void onPostExecute(List<AppInfoItem> list) {
        super.onPostExecute(list);
        if (callback != null) {
            callback.onAppsLoaded(list);
        }
    }
}
