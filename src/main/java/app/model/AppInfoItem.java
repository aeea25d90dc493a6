/*
 * Wraps an ApplicationInfo with its display label, resolved once through the PackageManager when
 * the item is built; selected starts false.
 */
package app.model;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * An installed app in the app lists; selected marks the ones the user picked.
 */
public class AppInfoItem {
    public ApplicationInfo applicationInfo;
    public String label;
    public boolean selected;

    public AppInfoItem(Context context, ApplicationInfo applicationInfo) {
        this.applicationInfo = applicationInfo;
        CharSequence name = context.getPackageManager().getApplicationLabel(applicationInfo);
        // Falls back to the package name when the PackageManager gives no label.
        this.label = name != null ? name.toString() : applicationInfo.packageName;
    }

    public String getLabel() {
        return label;
    }
}
