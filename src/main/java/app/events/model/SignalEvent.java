/*
 * Another field-less event type, distinguished from the others only by its class.
 */
package app.events.model;

public class SignalEvent extends AppEvent {
}
