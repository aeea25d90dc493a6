/*
 * Keeps a String setting in AppSettings.preferences under its key.
 */
package app.config.remote;

import app.cleaner.core.prefs.AppSettings;

public class StringSetting extends ConfigSetting<String> {
    public StringSetting(String key) {
        super(key);
    }

    @Override
    public String getValue() {
        // A missing key reads as an empty string, not null.
        return AppSettings.preferences.getString(key, "");
    }

    @Override
    public void setValue(String value) {
        AppSettings.preferences.edit().putString(key, value).apply();
    }
}
