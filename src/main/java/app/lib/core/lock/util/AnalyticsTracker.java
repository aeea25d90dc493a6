package app.lib.core.lock.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds the app lock's preferences.
 */
public class AnalyticsTracker {
    private static final AnalyticsTracker INSTANCE = new AnalyticsTracker();
    public SharedPreferences preferences;

    public static AnalyticsTracker getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        preferences = context.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
    }
}
