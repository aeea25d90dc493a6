/*
 * Receiver for objects posted on the event bus, typed by event.
 */
package app.events;

public interface EventListener<T> {
    void onEvent(T event);
}
