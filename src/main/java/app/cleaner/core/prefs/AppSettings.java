/*
 * Static facade over one SharedPreferences file. init must run before any accessor, and every
 * getter passes a default, so a missing key reads as that default. Values are flags, timestamps
 * and reminder delays under fixed string keys, plus package lists stored as Gson JSON through
 * StringList. Writes use apply, so the in-memory value changes at once and the disk write follows
 * in the background.
 */
package app.cleaner.core.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.cleaner.core.model.StringList;
import app.cleaner.core.optimizer.analysis.AnalysisResultType.FeatureCategory;

/**
 * The app's settings, kept in SharedPreferences. Every default lets its job run on a new install.
 */
public class AppSettings {
    /**
     * Null until init runs. Only isFeatureEnabled and isReminderEnabled check for that; every
     * other accessor would throw NullPointerException.
     */
    public static SharedPreferences preferences;
    public static Gson gson = new Gson();

    /** A feature is due to run again once this long has passed since it last ran. */
    public static final long FEATURE_INTERVAL = 3600000L;

    public static void init(Context context) {
        preferences = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }

    public static long getFirstLaunchTime() {
        // Reads 0 until setFirstLaunchTime has stored a value.
        return preferences.getLong("time install app", 0L);
    }

    public static void setFirstLaunchTime(long time) {
        preferences.edit().putLong("time install app", time).apply();
    }

    /** Whether the category is due to run again: not run within the last hour. */
    public static boolean isFeatureEnabled(FeatureCategory category) {
        // Without init, every feature counts as due, so a call made too early never blocks a
        // feature.
        if (preferences == null) {
            return true;
        }
        long lastRun = preferences.getLong("last run " + category.key, 0L);
        // A category that has never run reads 0, so the gap is the whole epoch time and it is due.
        // If it ran at time T, it is not due at T + 1800000 and is due again at T + 3600000. A
        // clock set back before T gives a negative gap, so the category is not due.
        return System.currentTimeMillis() - lastRun >= FEATURE_INTERVAL;
    }

    /** Records that the category has just run (its result was shown). */
    public static void setFeatureOptimized(FeatureCategory category) {
        // Keyed by category.key, the same key isFeatureEnabled reads, so each feature has its own
        // timer.
        preferences.edit().putLong("last run " + category.key, System.currentTimeMillis()).apply();
    }

    /** A smart-charge switch ("recharger wifi", ...). */
    public static boolean isEnabled(String key) {
        // Any key that was never written reads false.
        return preferences.getBoolean(key, false);
    }

    public static void setEnabled(String key, boolean enabled) {
        preferences.edit().putBoolean(key, enabled).apply();
    }

    public static boolean shouldShowGuide(FeatureCategory category) {
        // Stays true until setGuideShown has written false under this category's key.
        return preferences.getBoolean("show guide " + category.key, true);
    }

    public static void setGuideShown(FeatureCategory category) {
        preferences.edit().putBoolean("show guide " + category.key, false).apply();
    }

    // Reminder times: the delay of the reminder's next alarm; 0 means the reminder is off.
    public static long getBraviRoReminderTime() {
        // Defaults to 1800000, which is nonzero, so this reminder is on from a new install.
        return preferences.getLong("reminder time phone boost", 1800000L);
    }

    public static void setBraviRoReminderTime(long time) {
        preferences.edit().putLong("reminder time phone boost", time).apply();
    }

    public static long getCpuCoolerReminderTime() {
        return preferences.getLong("reminder time cpu cooler", 1800000L);
    }

    public static void setCpuCoolerReminderTime(long time) {
        preferences.edit().putLong("reminder time cpu cooler", time).apply();
    }

    public static long getBatterySaverReminderTime() {
        return preferences.getLong("reminder time battery save", 1800000L);
    }

    public static void setBatterySaverReminderTime(long time) {
        preferences.edit().putLong("reminder time battery save", time).apply();
    }

    public static long getAllaTixTime() {
        // Reads the junk-file reminder key, with the same 1800000 default.
        return preferences.getLong("reminder time junk file", 1800000L);
    }

    public static void setAlarmDelay(long delay) {
        // Stored under its own key, separate from the reminder times above.
        preferences.edit().putLong("alarm delay", delay).apply();
    }

    /** Reminder notifications on (settings screen). */
    public static boolean isReminderEnabled() {
        // Reads as on when init has not run, matching the stored default of true.
        return preferences == null || preferences.getBoolean("reminder notification", true);
    }

    public static void setReminderEnabled(boolean enabled) {
        preferences.edit().putBoolean("reminder notification", enabled).apply();
    }

    /** The foreground shortcut notification. */
    public static boolean isNotificationShown() {
        return preferences.getBoolean("show notification", true);
    }

    public static void setNotificationShown(boolean shown) {
        preferences.edit().putBoolean("show notification", shown).apply();
    }

    public static boolean isScanInstallEnabled() {
        return preferences.getBoolean("scan install", true);
    }

    public static void setScanInstallEnabled(boolean enabled) {
        preferences.edit().putBoolean("scan install", enabled).apply();
    }

    public static boolean isScanUninstallEnabled() {
        return preferences.getBoolean("scan uninstall", true);
    }

    public static void setScanUninstallEnabled(boolean enabled) {
        preferences.edit().putBoolean("scan uninstall", enabled).apply();
    }

    public static boolean isDeleteApkEnabled() {
        // Off by default, unlike the two scan switches above.
        return preferences.getBoolean("delete apk", false);
    }

    public static void setDeleteApkEnabled(boolean enabled) {
        preferences.edit().putBoolean("delete apk", enabled).apply();
    }

    /** The battery-full reminder (read by BatteryStatusReceiver under this key). */
    public static void setBatteryFullReminder(boolean enabled) {
        preferences.edit().putBoolean("turn on notifi battery full", enabled).apply();
    }

    /** Smart charge: the charging screen on power connected. */
    public static boolean isVeltaTecEnabled() {
        return preferences.getBoolean("smart charge", true);
    }

    public static void setVeltaTecEnabled(boolean enabled) {
        preferences.edit().putBoolean("smart charge", enabled).apply();
    }

    /** The notification cleaner's listener. */
    public static boolean isListenerEnabled() {
        return preferences.getBoolean("notification listener", true);
    }

    public static void setListenerEnabled(boolean enabled) {
        preferences.edit().putBoolean("notification listener", enabled).apply();
    }

    public static List<String> getWatchedPackages() {
        return getList("list app notification");
    }

    public static void setWatchedPackages(List<String> list) {
        // Stored in StringList's object form, so getList can read it back.
        preferences.edit().putString("list app notification", gson.toJson(new StringList(list))).apply();
    }

    public static List<String> getHiddenPackages() {
        return getList("list app hide notification");
    }

    public static void setHiddenPackages(List<String> list) {
        preferences.edit().putString("list app hide notification", gson.toJson(new StringList(list))).apply();
    }

    /** A list stored in StringList's JSON form, empty when unset. */
    public static List<String> getList(String key) {
        // The value is parsed anew on each call, so the returned list is a fresh object; changing
        // it stores nothing until the matching setter runs.
        String s = preferences.getString(key, null);
        StringList list = s == null ? null : gson.fromJson(s, StringList.class);
        // Covers an unset key, a stored JSON null and an object without a list field; each gives
        // an empty, modifiable list.
        return list == null || list.list == null ? new ArrayList<>() : list.list;
    }

    /** When the booster popup last showed (PopupWindowScreenOn stores it as a String). */
    public static long getLastBoosterTime() {
        // The stored value is a String and must parse as a long; a key that was never set reads as
        // 0.
        return Long.parseLong(preferences.getString("last_time_show_on_screen", "0"));
    }

    /** When the battery popup last showed (PopupWindowBatteryLow stores it as a String). */
    public static long getLastBatteryTime() {
        return Long.parseLong(preferences.getString("last_time_show_battery_low", "0"));
    }

    /** The antivirus whitelist, as the JSON array ScanTask reads. */
    public static void saveWhiteListVirus(List<String> list) {
        // Written as a bare JSON array, not in StringList's object form, so getList is not the
        // reader for this key.
        preferences.edit().putString("whitelist", gson.toJson(list)).apply();
    }
}
