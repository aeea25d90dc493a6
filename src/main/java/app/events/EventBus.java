/*
 * Lazily created shared bus: post hands every event, of any type, to each registered listener in
 * list order on the calling thread.
 */
package app.events;

import java.util.ArrayList;
import java.util.List;

public class EventBus {
    public List<EventListener> listeners = new ArrayList<>();

    public static EventBus instance;

    public static EventBus getInstance() {
        if (instance == null) {
            instance = new EventBus();
        }
        return instance;
    }

    public void post(Object event) {
        for (EventListener listener : listeners) {
            listener.onEvent(event);
        }
    }
}
