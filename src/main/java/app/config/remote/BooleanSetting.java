/*
 * Keeps a Boolean setting in AppSettings.preferences under its key, logging each read and write.
 */
package app.config.remote;

import android.util.Log;

import app.cleaner.core.prefs.AppSettings;

public class BooleanSetting extends ConfigSetting<Boolean> {
    public BooleanSetting(String key) {
        super(key);
    }

    @Override
    public Boolean getValue() {
        Log.i("jdoe", "Getting boolean " + key + " : " + AppSettings.preferences.getBoolean(key, true));
        // A key that was never written reads as true, so such a flag starts out on.
        return AppSettings.preferences.getBoolean(key, true);
    }

    @Override
    public void setValue(Boolean value) {
        Log.i("jdoe","Setting boolean " + key + " : " + value);
        // apply() writes to disk asynchronously, while later reads through the same preferences
        // see the new value at once.
        AppSettings.preferences.edit().putBoolean(key, value).apply();
    }
}
