/*
 * Holder that pairs a captured StatusBarNotification with its source app's display name and icon,
 * so a list can show them without looking the app up again.
 */
package app.cleaner.core.notification;

import android.graphics.drawable.Drawable;
import android.service.notification.StatusBarNotification;

/**
 * One captured notification of another app.
 */
public class NotificationItem {
    public String appName;
    public Drawable icon;
    public StatusBarNotification statusBarNotification;

    public NotificationItem(String appName, Drawable icon, StatusBarNotification statusBarNotification) {
        this.appName = appName;
        this.icon = icon;
        this.statusBarNotification = statusBarNotification;
    }
}
