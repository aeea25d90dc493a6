/*
 * Event carrying a list of notification items, kept by reference exactly as passed in.
 */
package app.events.model;

import app.cleaner.core.notification.NotificationItem;

import java.util.List;

public class ListEvent extends AppEvent {
    public List<NotificationItem> items;

    public ListEvent(List<NotificationItem> items) {
        this.items = items;
    }
}
