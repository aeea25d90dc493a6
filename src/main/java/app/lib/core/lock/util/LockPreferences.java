/*
 * Eager singleton wrapping the private "app_lock" SharedPreferences file; preferences stays null
 * until init is called with a Context.
 */
package app.lib.core.lock.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds the app lock's preferences.
 */
public class LockPreferences {
    private static final LockPreferences INSTANCE = new LockPreferences();
    public SharedPreferences preferences;

    public static LockPreferences getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        preferences = context.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
    }
}
