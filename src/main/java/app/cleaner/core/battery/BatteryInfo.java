/*
 * Plain mutable holder for one battery reading; nothing here fills, checks or converts the values.
 */
package app.cleaner.core.battery;

/**
 * The values of the latest ACTION_BATTERY_CHANGED.
 */
public class BatteryInfo {
    public int level;
    public int scale;
    public int temperature;
    public int voltage;
    public String technology;
    public int status;
}
