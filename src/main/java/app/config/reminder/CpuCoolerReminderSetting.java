package app.config.reminder;

import com.mirilio.smart.util.AppUtils;
import app.cleaner.core.prefs.AppSettings;
import app.config.remote.ConfigSetting;

import java.util.Random;

import org.litepal.LitePalApplication;

public class CpuCoolerReminderSetting extends ConfigSetting<Boolean> {
    public CpuCoolerReminderSetting(String key) {
        super(key);
    }

    @Override
    public Boolean getValue() {
        return AppSettings.getCpuCoolerReminderTime() != 0L;
    }

    @Override
    public void setValue(Boolean value) {
        Boolean oldValue = AppSettings.getCpuCoolerReminderTime() != 0L;
        // Acts only when the requested state differs from the stored one, so repeating the current
        // value does nothing.
        if (value != oldValue) {
            if (value) {
                // Random delay of under 30 minutes, in milliseconds.
                long time = (new Random().nextInt(29) + 1) * 60 * 1000;
                // 1 to 29 minutes, so a draw of 29 gives 1740000 ms, well within int range. Never 0,
                // which reads as off.
                AppSettings.setCpuCoolerReminderTime(time);
                AppUtils.setAlarm(LitePalApplication.getContext(), "alarm cpu cooler", time);
            } else {
                AppSettings.setCpuCoolerReminderTime(0L);
                AppUtils.cancelAlarm(LitePalApplication.getContext(), "alarm cpu cooler");
            }
        }
    }
}
