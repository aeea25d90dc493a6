package app.common.text.util;

import android.content.SharedPreferences;

/**
 * Small text and preference helpers.
 */
public class HtmlTextBuilder {
    public static StringBuilder start(String s) {
        return new StringBuilder(s);
    }

    public static void putBoolean(SharedPreferences prefs, String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
