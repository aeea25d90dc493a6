/*
 * Common base type for the event classes here; it carries no data.
 */
package app.events.model;

public class AppEvent {
}
