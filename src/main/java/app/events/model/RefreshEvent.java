/*
 * Event type with no fields; listeners tell it apart by class alone.
 */
package app.events.model;

public class RefreshEvent extends AppEvent {
}
