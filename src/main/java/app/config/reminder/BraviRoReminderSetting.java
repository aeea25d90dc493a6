/*
 * Same on/off scheme as the battery reminder, applied to the phone boost reminder. AppSettings
 * holds a delay that is zero when off. Changing the state either stores a fresh random delay and
 * sets the "alarm phone boost" alarm, or stores zero and cancels it.
 */
package app.config.reminder;

import com.mirilio.smart.util.AppUtils;
import app.cleaner.core.prefs.AppSettings;
import app.config.remote.ConfigSetting;

import java.util.Random;

import org.litepal.LitePalApplication;

public class BraviRoReminderSetting extends ConfigSetting<Boolean> {
    public BraviRoReminderSetting(String key) {
        super(key);
    }

    @Override
    public Boolean getValue() {
        // Any nonzero stored delay reads as on.
        return AppSettings.getBraviRoReminderTime() != 0L;
    }

    @Override
    public void setValue(Boolean value) {
        Boolean currentValue = AppSettings.getBraviRoReminderTime() != 0L;
        // Repeated saves of the current state leave the stored delay and the alarm alone.
        if (value != currentValue) {
            if (value) {
                // Random delay of under 30 minutes, in milliseconds.
                long time = (new Random().nextInt(29) + 1) * 60 * 1000;
                // 1 to 29 minutes, so a draw of 7 gives 7*60*1000 = 420000 ms. Never 0, which
                // getValue reads as off.
                AppSettings.setBraviRoReminderTime(time);
                AppUtils.setAlarm(LitePalApplication.getContext(), "alarm phone boost", time);
            } else {
                AppSettings.setBraviRoReminderTime(0L);
                AppUtils.cancelAlarm(LitePalApplication.getContext(), "alarm phone boost");
            }
        }
    }
}
