/*
 * Loads remote configuration and copies it into app settings. initialize builds the seven static
 * settings, creates a manager and sets up its remoteConfig. It then parses key/value defaults from
 * the remote_config_default XML resource into a map and passes the map on as a JSONObject. Finally
 * it attaches onFetchComplete to that defaults task and onActivateComplete to the task from
 * remoteConfig.a(). Both listeners end in saveConfigValues, which reads each key from remoteConfig
 * and writes it through the matching setting, updating preferences and setting or cancelling
 * reminder alarms.
 */
package app.config.remote;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.mirilio.smart.CleanMasterApp;
import com.mirilio.smart.R;

import app.config.reminder.BatteryReminderSetting;
import app.config.reminder.CpuCoolerReminderSetting;
import app.config.reminder.BraviRoReminderSetting;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import d.g.d.w.e_2;
import d.g.d.w.g_2;
import d.g.d.w.l;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class RemoteConfigManager {

    /**
     * Assigned in initialize and read by both listeners and by saveConfigValues; null until then.
     */
    public g_2 remoteConfig;

    /**
     * saveConfigValues needs every one of these assigned, which initialize does before any
     * listener is attached.
     */
    public static ConfigSetting<Boolean> allChecksInRow;
    public static ConfigSetting<Boolean> batteryReminder;
    public static ConfigSetting<Boolean> cpuCoolerReminder;
    public static ConfigSetting<Boolean> braviRoReminder;
    public static ConfigSetting<String> showInStart;
    public static ConfigSetting<String> showInAnyPlace;
    public static ConfigSetting<String> subsShowingMode;

    /**
     * The interstitial manager receives the config only when task.isSuccessful() is true.
     */
    public static void updateInterstitialManager(RemoteConfigManager manager, Task task) {
        if (task.isSuccessful()) {
            CleanMasterApp.instance.interstitialManager.updateAdIds(manager.remoteConfig);
        }
    }

    /**
     * Runs when the defaults task finishes, whether it succeeded or failed, and saves without
     * checking the task, unlike onActivateComplete.
     */
    public void onFetchComplete(Task task) {
        saveConfigValues();
    }

    /**
     * Applies and saves only when task.isSuccessful() is true, and logs the outcome either way.
     */
    public void onActivateComplete(Task task) {
        String result;
        if (task.isSuccessful()) {
            // Ad ids are updated before the values are saved, and only on success.
            CleanMasterApp.instance.interstitialManager.updateAdIds(remoteConfig);
            saveConfigValues();
            result = "Task successful: config params updated : " + task.getResult();
        }
        else {
            result = "Task not successful.";
        }
        Log.i("tag_config", result);
    }

    public static void initialize() {

        // Kept alive only by the method references handed to the two listeners at the end.
        RemoteConfigManager manager = new RemoteConfigManager();

        // These keys are the same literals saveConfigValues reads from remoteConfig. The Boolean
        // and String settings also use them as preference keys, so a rename must change both
        // places.
        allChecksInRow = new BooleanSetting("all_checks_go_in_a_row");
        showInStart = new StringSetting("show_in_start");
        showInAnyPlace = new StringSetting("show_in_any_place");
        subsShowingMode = new StringSetting("subs_showing_mode");
        braviRoReminder = new BraviRoReminderSetting("phone_boost_reminder_on");
        cpuCoolerReminder = new CpuCoolerReminderSetting("cpu_cooler_reminder_on");
        batteryReminder = new BatteryReminderSetting("battery_saver_reminder_on");

        manager.remoteConfig = g_2.d();
        l.b_2 configSettings = new l.b_2();
        configSettings.a(3600);
        l settings = new l(configSettings, null);
        g_2 settingsConfig = manager.remoteConfig;
        // The returned Task is not kept, so the defaults step below does not wait for it.
        Tasks.call(settingsConfig.c, new e_2(settingsConfig, settings));

        g_2 defaultsConfig = manager.remoteConfig;
        Context context = defaultsConfig.a;
        // Stays empty if the resources are missing. After a parse error it keeps the entries read
        // before the error.
        HashMap<String, String> defaults = new HashMap<>();
        // Read the key/value entries of the defaults XML resource.
        try {
            Resources resources = context.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlResourceParser xml = resources.getXml(R.xml.remote_config_default);
                int eventType = xml.getEventType();
                // tagName holds the last opened tag; key and value collect the text of the current
                // entry.
                String tagName = null;
                String key = null;
                String value = null;
                for (; eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                    // Trace for an entry with key show_in_start and value x: the key text sets
                    // key, the end of key clears tagName, the value text sets value, and the end
                    // of entry stores show_in_start=x.
                    if (eventType == XmlPullParser.START_TAG) {
                        tagName = xml.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (xml.getName().equals("entry")) {
                            // An entry lacking a key or a value is skipped with a warning. A
                            // repeated key overwrites the earlier value in the map.
                            if (key != null && value != null) {
                                defaults.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            // Reset for each entry so a half-filled entry cannot lend its key or
                            // value to the next one.
                            key = null;
                            value = null;
                        }
                        // Clearing on every end tag means text between tags, such as whitespace
                        // after a closing key tag, is ignored rather than taken as a key or value.
                        tagName = null;
                    } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                        if (tagName.equals("key")) {
                            key = xml.getText();
                        } else if (tagName.equals("value")) {
                            value = xml.getText();
                        } else {
                            Log.w("FirebaseRemoteConfig",
                                    "Encountered an unexpected tag while parsing the defaults XML.");
                        }
                    }
                }
                xml.close();
            }
        } catch (XmlPullParserException | IOException e) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }

        // Store the parsed defaults in the defaults cache.
        d.g.d.w.r.f_2 defaultsContainer = null;
        try {
            d.g.d.w.r.f_2.b_2 containerBuilder = d.g.d.w.r.f_2.b();
            // The map holds only strings, so every default goes in as a string.
            containerBuilder.a = new JSONObject(defaults);
            defaultsContainer = new d.g.d.w.r.f_2(containerBuilder.a, containerBuilder.b, containerBuilder.c,
                    containerBuilder.d_5);
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
        }
        Task defaultsTask;
        if (defaultsContainer == null) {
            // A completed task with a null result, so onFetchComplete still runs when no defaults
            // were built.
            defaultsTask = Tasks.forResult(null);
        } else {
            // onSuccessTask chains only after success. A failure passes through to the resulting
            // task, and the complete listener fires either way.
            defaultsTask = defaultsConfig.f.e(defaultsContainer).onSuccessTask(d.g.d.w.f_2.a);
        }

        // Both listeners can fire, so saveConfigValues may run twice, in either order. Reminder
        // settings act only on a change, so the second run does not redraw their delays.
        defaultsTask.addOnCompleteListener(manager::onFetchComplete);
        manager.remoteConfig.a().addOnCompleteListener(manager::onActivateComplete);

    }

    /**
     * Writes one setting at a time. If one throws, the settings before it are already saved and
     * those after it are skipped.
     */
    public final void saveConfigValues() {
        try {
            allChecksInRow.setValue(remoteConfig.c("all_checks_go_in_a_row"));
            showInStart.setValue(remoteConfig.e("show_in_start"));
            showInAnyPlace.setValue(remoteConfig.e("show_in_any_place"));
            subsShowingMode.setValue(remoteConfig.e("subs_showing_mode"));
            braviRoReminder.setValue(remoteConfig.c("phone_boost_reminder_on"));
            cpuCoolerReminder.setValue(remoteConfig.c("cpu_cooler_reminder_on"));
            batteryReminder.setValue(remoteConfig.c("battery_saver_reminder_on"));
            // Values are read back through getValue, so this logs what was stored rather than what
            // remoteConfig returned.
            Log.i("tag_config",
                    "New config values saved: "
                    + "\n" + "AD INTER = " + allChecksInRow.getValue().toString()
                    + "\n" + "AD INTER START = " + allChecksInRow.getValue().toString()
                    + "\n" + "AD BANNER = " + allChecksInRow.getValue().toString()
                    + "\n" + "AD NATIVE = " + allChecksInRow.getValue().toString()
                    + "\n" + "SHOW_IN_ROW = " + allChecksInRow.getValue().toString()
                    + "\n" + "SHOW_IN_START = " + showInStart.getValue()
                    + "\n" + "SHOW_IN_ANY_PLACE = " + showInAnyPlace.getValue()
                    + "\n" + "SUBS_SHOWING_MODE = " + subsShowingMode.getValue()
                    + "\n" + "BOOSTER_ON = " + braviRoReminder.getValue().toString()
                    + "\n" + "CPU_ON = " + cpuCoolerReminder.getValue()
                    + "\n" + "BATTERY_ON = " + batteryReminder.getValue());
        }
        catch (Exception e) {
            // Only the exception message is logged, with no stack trace, and nothing is rethrown.
            Log.i("tag_config", "Error" + "\n\n" + e.getMessage());
        }
    }
}
